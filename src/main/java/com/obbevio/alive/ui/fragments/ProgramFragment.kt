/*
 * Shows a program screen as an accordion of question rows, each with a hidden answer and a
 * plus/minus icon, plus a personalised summary sentence. When the view is created, every answer is
 * hidden, values are read from several private preference files, and the same sentence is put into
 * both summary texts. A tap on a question row goes through configAccordion. That call first
 * toggles the matching answer and closes all the others, then sets each row's icon from the
 * resulting visibility. Two link rows open web pages in an outside app.
 */
package com.obbevio.alive.ui.fragments

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.obbevio.alive.R
import com.obbevio.alive.databinding.FragmentProgramBinding

class ProgramFragment : Fragment() {

  /**
   * Backing field for the view binding; it is non-null only while the view exists.
   */
  private var _binding: FragmentProgramBinding? = null
  lateinit var NameShared: SharedPreferences
  lateinit var NumberOfCigarettesShared: SharedPreferences
  lateinit var horasShared: SharedPreferences
  lateinit var smokesDailyShared: SharedPreferences


  // This property is only valid between onCreateView and
  // onDestroyView.
  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentProgramBinding.inflate(inflater, container, false)
    val root: View = binding.root
    // Runs only after _binding is assigned, because the binding getter throws while the field is
    // null.
    hideEverything()

    NameShared = context?.getSharedPreferences("Name", Context.MODE_PRIVATE)!!

    // Missing values fall back to defaults: an empty name, 0 cigarettes, 0 hours and true for
    // smokesDaily.
    val nameText = NameShared.getString("Name", "").toString()

    NumberOfCigarettesShared =
      context?.getSharedPreferences("NumberOfCigarettes", Context.MODE_PRIVATE)!!
    val cigarettes = NumberOfCigarettesShared.getInt("NumberOfCigarettes", 0)

    horasShared = context?.getSharedPreferences("horas", Context.MODE_PRIVATE)!!
    val horas = horasShared.getInt("horas", 0)

    smokesDailyShared = context?.getSharedPreferences("smokesDaily", Context.MODE_PRIVATE)!!
    val smokesDaily = smokesDailyShared.getBoolean("smokesDaily", true)

    val throughoutTheDay = getString(R.string.throughout_the_day)
    val inSpan = getString(R.string.in_span)
    val hours = getString(R.string.hours)
    val youTold = getString(R.string.you_told)
    val cigarettesThroughoutTheDay = getString(R.string.cigarettes_th_day)
    val moreThan = getString(R.string.more_than)


    // From 20 hours upward the more_than string is added before the period. For example, with 24
    // hours the sentence reads name, you_told, 24 cigarettes_th_day, in_span, 24, hours,
    // more_than, a period and a newline.
    if (horas>=20) {
      // Both copies get identical text; info is tied to answer a1 and infoa to answer a1a.
      binding.info.text = (nameText+", "+youTold+" "+cigarettes+" "+cigarettesThroughoutTheDay+" "+inSpan+" "+ horas +" "+hours+" "+moreThan+".\n ")
      binding.infoa.text = (nameText+", "+youTold+" "+cigarettes+" "+cigarettesThroughoutTheDay+" "+inSpan+" "+ horas +" "+hours+" "+moreThan+".\n ")

    } else {
      binding.info.text = (nameText+", "+youTold+" "+cigarettes+" "+cigarettesThroughoutTheDay+" "+inSpan+" "+ horas +" "+hours + ".\n " )
      binding.infoa.text = (nameText+", "+youTold+" "+cigarettes+" "+cigarettesThroughoutTheDay+" "+inSpan+" "+ horas +" "+hours + ".\n " )

    }



    binding.terms.setOnClickListener {
      val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/terminos-y-condiciones/"))
      startActivity(browserIntent)
    }

    binding.privacy.setOnClickListener {
      val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/politica-de-privacidad/"))
      startActivity(browserIntent)
    }

    // Each question row passes its own answer text and itself as the tapped row.
    binding.q1.setOnClickListener {
      val current = binding.a1
      val color = binding.q1
      configAccordion(current, color)
    }

    binding.q1a.setOnClickListener {
      val current = binding.a1a
      val color = binding.q1a
      configAccordion(current, color)
    }

    binding.q2.setOnClickListener {
      val current = binding.a2
      val color = binding.q2
      configAccordion(current, color)
    }

    binding.q3.setOnClickListener {
      val current = binding.a3
      val color = binding.q3
      configAccordion(current, color)
    }

    binding.q4.setOnClickListener {
      val current = binding.a4
      val color = binding.q4
      configAccordion(current, color)
    }

    binding.q5.setOnClickListener {
      val current = binding.a5
      val color = binding.q5
      configAccordion(current, color)
    }

    binding.q6.setOnClickListener {
      val current = binding.a6
      val color = binding.q6
      configAccordion(current, color)
    }

    binding.q7.setOnClickListener {
      val current = binding.a7
      val color = binding.q7
      configAccordion(current, color)
    }

    binding.q8.setOnClickListener {
      val current = binding.a8
      val color = binding.q8
      configAccordion(current, color)
    }

    return root
  }

  /**
   * Collapses every answer and both summary texts, so the screen starts with all rows closed.
   */
  private fun hideEverything() {
    binding.a1.visibility = View.GONE
    binding.a1a.visibility = View.GONE
    binding.info.visibility = View.GONE
    binding.infoa.visibility = View.GONE
    binding.a2.visibility = View.GONE
    binding.a3.visibility = View.GONE
    binding.a4.visibility = View.GONE
    binding.a5.visibility = View.GONE
    binding.a6.visibility = View.GONE
    binding.a7.visibility = View.GONE
    binding.a8.visibility = View.GONE
  }

  /**
   * Toggles the given answer. The info text follows a1 and the infoa text follows a1a. Every other
   * answer is then forced closed, so at most one answer is open at a time. For example, with a2
   * open, tapping q3 shows a3 and hides a2, while tapping q2 again hides a2.
   */
  fun showCurrent(current: TextView) {
    if (current.visibility == View.GONE) {
      current.visibility = View.VISIBLE
      if (current == binding.a1) {
        binding.info.visibility = View.VISIBLE
      }
      if (current == binding.a1a) {
        binding.infoa.visibility = View.VISIBLE
      }
    } else {
      current.visibility = View.GONE
      if (current == binding.a1) {
        binding.info.visibility = View.GONE
      }
      if (current == binding.a1a) {
        binding.infoa.visibility = View.GONE
      }
    }

    if (current != binding.a1) {
      binding.a1.visibility = View.GONE
      binding.info.visibility = View.GONE
    }

    if (current != binding.a1a) {
      binding.a1a.visibility = View.GONE
      binding.infoa.visibility = View.GONE
    }

    if (current != binding.a2) {
      binding.a2.visibility = View.GONE
    }

    if (current != binding.a3) {
      binding.a3.visibility = View.GONE
    }

    if (current != binding.a4) {
      binding.a4.visibility = View.GONE
    }

    if (current != binding.a5) {
      binding.a5.visibility = View.GONE
    }

    if (current != binding.a6) {
      binding.a6.visibility = View.GONE
    }

    if (current != binding.a7) {
      binding.a7.visibility = View.GONE
    }

    if (current != binding.a8) {
      binding.a8.visibility = View.GONE
    }
  }

  /**
   * Finds the icon and answer that belong to the tapped row, falling back to plus1 and a1 if the
   * row matches none. It shows minus when that answer is now visible and plus otherwise, then
   * resets every other row's icon to plus. The result reflects the visibility left by showCurrent.
   */
  fun changeImageButton(tapped: LinearLayout) {
    val plus = ContextCompat.getDrawable(requireContext(),R.drawable.plusblue)
    val minus = ContextCompat.getDrawable(requireContext(),R.drawable.minusblue)
    var current = binding.plus1
    var currentA = binding.a1

    if (tapped == binding.q1) {
      current = binding.plus1
      currentA = binding.a1
    }
    if (tapped == binding.q1a) {
      current = binding.plus1a
      currentA = binding.a1a
    }
    if (tapped == binding.q2){
      current = binding.plus2
      currentA = binding.a2
    }
    if (tapped == binding.q3){
      current = binding.plus3
      currentA = binding.a3
    }
    if (tapped == binding.q4){
      current = binding.plus4
      currentA = binding.a4
    }
    if (tapped == binding.q5){
      current = binding.plus5
      currentA = binding.a5
    }
    if (tapped == binding.q6){
      current = binding.plus6
      currentA = binding.a6
    }
    if (tapped == binding.q7){
      current = binding.plus7
      currentA = binding.a7
    }

    if (tapped == binding.q8){
      current = binding.plus8
      currentA = binding.a8
    }

    // The answer has already been toggled at this point, so a visible answer means the row was
    // just opened.
    if (currentA.visibility == View.VISIBLE) {
      current.setImageDrawable(minus)
    }else{
      current.setImageDrawable(plus)
    }

    if (tapped != binding.q1) {
      binding.plus1.setImageDrawable(plus)
    }

    if (tapped != binding.q1a) {
      binding.plus1a.setImageDrawable(plus)
    }

    if (tapped != binding.q2) {
      binding.plus2.setImageDrawable(plus)
    }

    if (tapped != binding.q3){
      binding.plus3.setImageDrawable(plus)
    }

    if (tapped != binding.q4){
      binding.plus4.setImageDrawable(plus)
    }

    if (tapped != binding.q5){
      binding.plus5.setImageDrawable(plus)
    }

    if (tapped != binding.q6){
      binding.plus6.setImageDrawable(plus)
    }

    if (tapped != binding.q7){
      binding.plus7.setImageDrawable(plus)
    }

    if (tapped != binding.q8){
      binding.plus8.setImageDrawable(plus)
    }
  }

  /**
   * The order matters: the icon must be chosen after the answer's visibility has changed, or the
   * icon would show the old state.
   */
  private fun configAccordion(current: TextView, tapped: LinearLayout){
    showCurrent(current)
    changeImageButton(tapped)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so the destroyed view hierarchy is not kept; using binding after this
    // throws.
    _binding = null
  }

  /**
   * Needs a live view, because it reads the binding.
   */
  fun scrollToTop(){
    binding.scroll.smoothScrollTo(0, 0)
  }
}
