/*
 * Builds a statistics screen from values kept in many single-key SharedPreferences files and two
 * Gson-encoded lists: an array of Master phases and a list of timestamps. onCreateView does all
 * the work in one pass. It reads the preferences, fills the header (streak, current phase, day
 * counter, progress and money), then appends one card and one spacer per phase to parentStack.
 * Cards for phases up to actual get colored per-entry rows, a today row for the current phase, and
 * either a time-of-day bar or a circular average gauge, depending on how many fumados entries the
 * phase has. Timestamps in dayList are used in order across all phases through one shared counter.
 */
package com.obbevio.alive.ui.fragments

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment

import com.obbevio.alive.Master
import com.obbevio.alive.R
import com.obbevio.alive.databinding.FragmentStatisticsBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

/**
 * Saves no instance state; each onCreateView builds a fresh screen from preferences, and
 * parentStack comes from the newly inflated binding, so cards from an earlier view are not reused.
 */
class StatisticsFragment : Fragment() {

    /**
     * Nullable holder for the inflated layout: assigned at the start of onCreateView and set back
     * to null in onDestroyView, so the fragment stops referencing the views once they are
     * destroyed.
     */
    private var _binding: FragmentStatisticsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Every field from here to dayList is reassigned in each onCreateView, so values set on them
     * from elsewhere last only until the view is built again. numberOfCigarettes is the divisor of
     * the average gauge and is shown in the used_to_smoke_title text.
     */
    var numberOfCigarettes:Int = 0
    var fumadosHoy:Int = 0
    /**
     * Multiplied into the money figure and shown as a count; a negative value hides the saved
     * section.
     */
    var totalAhorrados:Int = 0
    var finished:Boolean = false
    var firstTime:Boolean = false
    var cigarrosPorCajetilla:Int = 0
    var costoDelPaquete:Float = 0F
    /**
     * Day count compared against the summed durations of the phases before actual to get the day
     * within the current phase.
     */
    var currentdayLast:Int = 0
    /**
     * Index into master of the current phase; the code indexes master with it directly, so it must
     * be a valid position whenever master is non-null. Cards after it are dimmed and get no info
     * row.
     */
    var actual:Int = 0
    /**
     * Phase list parsed from JSON; null selects the empty-state branch of the header and skips the
     * whole card loop.
     */
    var master: Array<Master>? = null
    var smokesDaily:Boolean = true
    /**
     * Read with a default of -1, which the header treats like 0: the streak section is hidden.
     */
    var racha:Int = 0
    /**
     * Timestamps passed to stringFromTime as Date millis, taken one per entry row in phase order.
     */
    var dayList:ArrayList<Long>? = null

    /**
     * Each of these preference files holds a single key with the same name as the file; the
     * fragment only reads them, it never calls edit() on any of them.
     */
    lateinit var NumberOfCigarettesShared:SharedPreferences
    lateinit var FumadosHoyShared:SharedPreferences
    lateinit var TotalAhorradosShared:SharedPreferences
    lateinit var FinishedShared:SharedPreferences
    lateinit var FirstTimeShared:SharedPreferences
    lateinit var cigarrosPorCajetillaShared:SharedPreferences
    lateinit var costoDelPaqueteShared:SharedPreferences
    lateinit var CurrentdayLastShared:SharedPreferences
    lateinit var ActualShared:SharedPreferences
    lateinit var MasterShared:SharedPreferences
    lateinit var dayListShared:SharedPreferences
    lateinit var smokesDailyShared:SharedPreferences
    lateinit var rachashared:SharedPreferences


    /**
     * Everything runs synchronously in this order: inflate, read preferences, parse JSON, fill the
     * header, compute money, then build the cards. The header code and the card loop both read
     * fumadosCountTotal and master, so the loop must stay after them. Returns the binding root.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStatisticsBinding.inflate(inflater, container, false)


        val root: View = binding.root


        // The context!! on every lookup makes this throw if the fragment is not attached when the
        // view is created.
        NumberOfCigarettesShared = context?.getSharedPreferences("NumberOfCigarettes", Context.MODE_PRIVATE)!!
        numberOfCigarettes = NumberOfCigarettesShared.getInt("NumberOfCigarettes", 0)
        FumadosHoyShared = context?.getSharedPreferences("FumadosHoy", Context.MODE_PRIVATE)!!
        fumadosHoy = FumadosHoyShared.getInt("FumadosHoy", 0)
        TotalAhorradosShared = context?.getSharedPreferences("TotalAhorrados", Context.MODE_PRIVATE)!!
        totalAhorrados = TotalAhorradosShared.getInt("TotalAhorrados", 0)
        FinishedShared = context?.getSharedPreferences("Finished", Context.MODE_PRIVATE)!!
        finished = FinishedShared.getBoolean("Finished", false)
        FirstTimeShared = context?.getSharedPreferences("FirstTime", Context.MODE_PRIVATE)!!
        firstTime = FirstTimeShared.getBoolean("FirstTime", false)
        cigarrosPorCajetillaShared = context?.getSharedPreferences("CigarettesPerPackage", Context.MODE_PRIVATE)!!
        cigarrosPorCajetilla = cigarrosPorCajetillaShared.getInt("CigarettesPerPackage",0)
        costoDelPaqueteShared = context?.getSharedPreferences("CostOfPack", Context.MODE_PRIVATE)!!
        costoDelPaquete = costoDelPaqueteShared.getFloat("CostOfPack", 0F)
        CurrentdayLastShared = context?.getSharedPreferences("CurrentdayLast", Context.MODE_PRIVATE)!!
        currentdayLast = CurrentdayLastShared.getInt("CurrentdayLast", 0)
        ActualShared = context?.getSharedPreferences("Actual", Context.MODE_PRIVATE)!!
        actual = ActualShared.getInt("Actual", 0)
        MasterShared = context?.getSharedPreferences("Master", Context.MODE_PRIVATE)!!
        val json = MasterShared.getString("Master", "").toString()
        dayListShared = context?.getSharedPreferences("DayList", Context.MODE_PRIVATE)!!
        val jsonDayList = dayListShared.getString("DayList", "").toString()
        smokesDailyShared = context?.getSharedPreferences("smokesDaily", Context.MODE_PRIVATE)!!
        smokesDaily = smokesDailyShared.getBoolean("smokesDaily",true)
        rachashared = context?.getSharedPreferences("Racha", Context.MODE_PRIVATE)!!
        // A missing key yields -1, so a streak is shown only when a positive value was stored.
        racha=rachashared.getInt("Racha",-1)


        // The TypeToken keeps the generic element type Long at runtime, so Gson builds an
        // ArrayList of Long instead of falling back to its default number type for untyped lists.
        val dayListType: Type = object : TypeToken<ArrayList<Long>>() {}.type
        val gson = Gson()
        dayListShared = context?.getSharedPreferences("DayList", Context.MODE_PRIVATE)!!
        // The result can be null, which is why every later use tests dayList != null before
        // reading it.
        dayList = gson.fromJson<ArrayList<Long>>(dayListShared.getString("DayList", ""), dayListType)

        val gsonOne = Gson()
        MasterShared = context?.getSharedPreferences("Master", Context.MODE_PRIVATE)!!
        // For an array the class object already carries the element type, so no TypeToken is
        // needed here; a null result leads to the empty-state branches below.
        master = gsonOne.fromJson(MasterShared.getString("Master", ""), Array<Master>::class.java)


        // Only a positive streak is shown, with the days suffix appended; 0 and the default -1
        // both hide the section.
        if(racha>0) {
            binding.rachaNumber.text="$racha ${getString(R.string.days)}"
            binding.stackRacha.visibility=View.VISIBLE
        }else{
            binding.stackRacha.visibility=View.GONE
        }

        // Total fumados entries across phases 0..actual, later compared with dayList.size to
        // decide whether rows show dates; it stays 0 when master is null.
        var fumadosCountTotal =0
        if (master!= null) {
            //Obtengo cuanto tiempo representan todas las fases anteriores a la actual.
            var actual = actual
                Log.d("actual", actual.toString())
            var days = 0

            // Sums the durations of phases strictly before actual. For example, with actual 2 and
            // durations 3, 5, 7 the loop adds 5 then 3, giving days 8; with actual 0 the loop does
            // not run and days is 0.
            var i = actual

            while (i > 0) {
                val e = master!![i - 1].duracionDeFase
                days += e
                i -= 1
            }

                // This loop also counts the current phase (i >= 0). With entry counts 3, 5, 2 and
                // actual 2 it gives fumadosCountTotal 10.
                i= actual
                while (i >= 0){
                    val e = master!![i].fumados.size
                    fumadosCountTotal += e
                    Log.d("fumadosCountTotal:", fumadosCountTotal.toString())
                    Log.d("fumados:", master!![i].fumados.toString())
                    i-=1
                }

            //Resto a el tiempo de esta fase (currentdayLast) el tiempo previo (daysBefore).
            val timeSinceLastPhase = currentdayLast - days

            // Default header showing only the current phase number; the branch below can replace
            // it.
            binding.currentPhase.text=getString(R.string.Pahse,master!![actual].fase.toString())

            // The total shown next to the phase is the last phase's fase minus 2, for example 7
            // when the last fase is 9.
            var getPosCount= master!!.last().fase-2

            // For any especial other than 0.0 and 3.0 this second setText overrides the plain
            // header just set.
            if ((master!![actual].especial != 0.0) && (master!![actual].especial != 3.0)) {
                binding.currentPhase.text = getString(
                        R.string.Pahse_with_total,
                        master!![actual].fase.toString(),
                        getPosCount.toString()
                )

            }

            // With days 8, currentdayLast 10 and a 7-day phase, this shows 2 of 7. The bar below
            // computes (10 - 8) / 7 * 100 = 28.57 in doubles and truncates it to 28; doing the
            // division in integers would give 0.
            binding.dia.text=getString(R.string.Day,timeSinceLastPhase.toString(),master!![actual].duracionDeFase.toString())

            //Plantar progreso
            binding.ProgressDias.progress =
                    ((currentdayLast.toDouble() - days) / master!![actual].duracionDeFase * 100).toInt()

            //If current day is in special phase hide information

            if(master!![actual].especial==0.3){
                // Exact Double comparison, so only a stored value equal to 0.3 or 0.4 after
                // parsing hides the day text and the bar.
                binding.infoTiempo.visibility=View.GONE
                binding.ProgressDias.visibility=View.GONE
            }else if(master!![actual].especial==0.4){
                binding.infoTiempo.visibility=View.GONE
                binding.ProgressDias.visibility=View.GONE
            }
            // Shown once past phase 0, or while still in phase 0 once it holds more than one
            // fumados entry; otherwise this block leaves both views as the layout defines them.
            if (actual > 0) {
                binding.saved.visibility=View.VISIBLE
                binding.stackExtras.visibility=View.VISIBLE
            } else if (master!![0].fumados.size > 1) {
                binding.saved.visibility=View.VISIBLE
                binding.stackExtras.visibility  =View.VISIBLE
            }
            // With phases present, the empty-state label is hidden whatever the other flags are.
            binding.emptyLabel.visibility=View.GONE

            // Runs after the show step above, so especial 0.3 or 0.4 hides the saved section even
            // when actual > 0.
            if(master!![actual].especial==0.4){
                binding.saved.visibility = View.GONE
            }else if(master!![actual].especial==0.3){
                binding.saved.visibility = View.GONE
            }
            // When smokesDaily is false the label keeps the visibility given in the layout.
            if(smokesDaily) {
                binding.smokeOnlySomeDaysLabel.visibility=View.GONE
            }
        } else {
            // No phases: savings and extras are hidden, the empty label is shown, and the card
            // loop below is skipped as well.
            binding.saved.visibility=View.GONE
            binding.emptyLabel.visibility=View.VISIBLE
            binding.stackExtras.visibility=View.GONE

            fumadosCountTotal = 0
        }




        // The money figure is computed and shown even when master is null; the currency comes from
        // the device's default locale.
        var currency = Currency.getInstance(Locale.getDefault())
        // Packs avoided times pack cost. For example, 40 cigarettes at 20 per pack and a 5.0 pack
        // cost gives 40 / 20 * 5.0 = 10.0.
        val costoPorCigarro = (totalAhorrados.toDouble()/cigarrosPorCajetilla.toFloat())*costoDelPaquete
        // The \w regex removes letters, digits and underscores from the currency symbol, keeping
        // only sign characters, so a symbol such as US$ becomes $. The pattern groups thousands
        // and keeps at most two decimals, so 10.0 prints as 10 and 1234.567 as 1,234.57 with
        // default-locale separators.
        val usedPrice = currency.getSymbol().replace("\\w".toRegex(), "")+DecimalFormat("#,###,###.##").format(costoPorCigarro).toString()
        binding.dinero1.text=usedPrice
        binding.cigarrosAhorrados.text=totalAhorrados.toString()

        // Checked after all header logic, so a negative count overrides any earlier decision to
        // show the saved section.
        if(totalAhorrados<0){
            binding.saved.visibility=View.GONE
        }


        //Inject views into stack.

        if (master != null) {
            // Posición en dayList, compartida por todas las fases
            var count=0

            // One card per phase, future phases included, in array order. Card and spacer are
            // added to parentStack together, so each card is followed by a 40 px gap.
            for (index in 0..master!!.size - 1) {
                val parent = ConstraintLayout(binding.parentStack.context)
                parent.layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                )

                // Every card gets the same rounded white background; dimming and hiding are
                // applied to this parent, so they affect the whole card.
                parent.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.white_background_rounded))

                // Only phases after actual are dimmed; the current phase and earlier ones keep
                // full opacity.
                if (index > actual) {
                    //Poner Alpha
                    parent.alpha = 0.4F
                }

                val cardContent = LinearLayout(parent.context)
                cardContent.orientation = LinearLayout.VERTICAL
                cardContent.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                )
                cardContent.id = View.generateViewId()
                // Paddings and sizes in this loop are raw pixel values, not dp, so they look
                // different on screens of different density.
                cardContent.setPaddingRelative(70, 70, 70, 70)

                val phaseLabel = TextView(cardContent.context!!)
                // reduccion is rounded to the nearest whole number for the title, for example 33.6
                // shows as 34%.
                phaseLabel.text = getString(R.string.main_title_stadistics, master!![index].fase.toString(), master!![index].reduccion.roundToInt().toString() + "%")
                phaseLabel.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )

                phaseLabel.textSize = 18F
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                        phaseLabel, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                )

                phaseLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.backgroundGray))
                phaseLabel.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                phaseLabel.setLines(1)

                // Fixed 40 px spacer placed after every card in parentStack.
                val space = Space(binding.parentStack.context!!)
                space.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        40
                )

                val pbar = ProgressBar(
                        cardContent.context,
                        null,
                        android.R.attr.progressBarStyleHorizontal
                )
                pbar.id = View.generateViewId()
                pbar.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
                pbar.scaleY = 2F
                pbar.progressTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.theBlue
                        )
                )
                pbar.progressBackgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.transparent
                        )
                )
                // The bar shows the complement of the rounded reduccion: 25.4 rounds to 25, giving
                // progress 75.
                pbar.progress = 100 - master!![index].reduccion.roundToInt()


                // The card is attached before its children are filled in; views added to it
                // afterwards still appear because they join a parent that is already in the
                // hierarchy.
                binding.parentStack.addView(parent)
                binding.parentStack.addView(space)






                // Same especial rule as the header: an asterisk appears on every card whose
                // especial is neither 0.0 nor 3.0.
                if (master!![index].especial != 0.0 && master!![index].especial != 3.0) {

                    val special = TextView(parent.context!!)
                    special.text = "*"
                    val constraint = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    special.id = View.generateViewId()
                    special.layoutParams = constraint

                    special.textSize = 29F
                    special.setTextColor(
                            ContextCompat.getColor(
                                    requireContext(),
                                    R.color.brighterBlue
                            )
                    )
                    special.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                    special.setLines(1)
                    parent.addView(special)

                    // The clone is taken before cardContent is added, so it covers only the
                    // marker. The marker is placed 40 px from the start and 21 px from the top of
                    // the card.
                    val set2 = ConstraintSet()
                    set2.clone(parent)
                    set2.connect(special.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 40)
                    set2.connect(special.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 21)
                    set2.constrainDefaultHeight(special.id, 200)


                    set2.applyTo(parent)
                }

                // cardContent is added after the constraint set was applied, so it keeps the
                // LinearLayout params it was given above.
                parent.addView(cardContent)

                // Once finished, cards are hidden for especial 0.3, for phases after actual, and
                // for phases with no fumados entries; each test can only hide, never show.
                if (finished) {
                    if (master!![index].especial == 0.3) {
                        parent.visibility=View.GONE
                    }
                    if(index > actual){
                        parent.visibility=View.GONE
                    }
                    if(master!![index].fumados.size<1){
                        parent.visibility=View.GONE
                    }
                }
                // An especial of exactly 0.4 hides the card whether or not finished is set; the
                // card is still built, only its visibility changes.
                if (master!![index].especial==0.4){
                    parent.visibility=View.GONE
                }

                // Added in this order so the phase title sits above its bar.
                cardContent.addView(phaseLabel)
                cardContent.addView(pbar)

                //Si index es mayor al actual no poner datos adicionales
                if (index <= actual) {
                    // Horizontal row below the bar; the 50 px top padding separates it from the
                    // bar.
                    val info = LinearLayout(parent.context!!)
                    info.orientation = LinearLayout.HORIZONTAL
                    info.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    info.gravity = Gravity.CENTER

                    info.setPadding(0, 50, 0, 0)
                    cardContent.addView(info)

                    // Left column holds the label, the per-entry rows and the today row, sized to
                    // its content.
                    val leftside = LinearLayout(parent.context!!)
                    leftside.orientation = LinearLayout.VERTICAL
                    leftside.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    )

                    info.addView(leftside)

                    // Header of the left column, placed above every entry row; the 30 px bottom
                    // padding separates it from them.
                    val usedToSmoke = TextView(cardContent.context!!)
                    usedToSmoke.text = getString(R.string.you_smoked)
                    usedToSmoke.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                    usedToSmoke.textSize = 15F
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(
                            usedToSmoke, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                    )

                    usedToSmoke.setTextColor(ContextCompat.getColor(requireContext(), R.color.backgroundGray))
                    usedToSmoke.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                    usedToSmoke.setLines(1)
                    usedToSmoke.textAlignment = View.TEXT_ALIGNMENT_VIEW_START

                    usedToSmoke.setPadding(0, 0, 0, 30)

                    leftside.addView(usedToSmoke)

                    // The right column fills the rest of the row and holds the summary (hint with
                    // a bar, or the gauge).
                    val rightside = LinearLayout(parent.context!!)
                    rightside.orientation = LinearLayout.VERTICAL
                    rightside.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    rightside.gravity = Gravity.CENTER
                    rightside.setPaddingRelative(40, 15, 15, 15)

                    info.addView(rightside)

                    //En caso de que fumado.size sea igual a 0 poner dias en acabados en 0
                    if (master!![index].fumados.size == 0) {

                        // For a past phase with no entries the summary is hidden, and leftside is
                        // hidden further down, so that card shows only its title and bar.
                        if (index < actual) {
                            rightside.visibility=View.GONE
                        }

                        //Cantidad de fumados hoy
                        val today = TextView(cardContent.context!!)
                        today.text=getString(R.string.today,fumadosHoy.toString())
                        today.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        today.textSize = 13F


                        today.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        today.typeface = Typeface.create("monospace", Typeface.BOLD)

                        // Threshold used for coloring: phase 0 truncates cigarosEnEstaFase while
                        // later phases round it. For example, 4.6 gives 4 in phase 0 and 5
                        // elsewhere. A result of 0 is raised to 1, so the threshold is always at
                        // least 1.
                        var integerSmokes:Int

                        if (index>0) {
                            integerSmokes = master!![index].cigarosEnEstaFase.roundToInt()
                        } else {
                            //Reconociendo el primer valor de cigarrillos en esta fase
                            integerSmokes = master!![index].cigarosEnEstaFase.toInt()
                        }


                        if (integerSmokes == 0) {
                            integerSmokes = 1
                        }

                        // Below the threshold is green, equal is yellow and above is red. With a
                        // threshold of 5, counts of 4, 5 and 6 give green, yellow and red.
                        if(fumadosHoy<integerSmokes){
                            today.background=ContextCompat.getDrawable(requireContext(), R.drawable.green_rounded)
                        }else if(fumadosHoy==integerSmokes){
                            today.background=ContextCompat.getDrawable(requireContext(), R.drawable.yellow_rounded)
                        }else{
                            today.background=ContextCompat.getDrawable(requireContext(), R.drawable.red_rounded)
                        }

                        today.setLines(1)
                        today.setPadding(0, 10, 0, 10)
                        today.textAlignment = View.TEXT_ALIGNMENT_CENTER

                        // The today row goes under the label; with no entries it is the only row
                        // in the column.
                        leftside.addView(today)

                        //Si se encuentra en una fase previa...
                        if(index<actual){
                            // Past phases hide the whole left column; for other phases the text is
                            // set again to the same value as above.
                            leftside.visibility=View.GONE
                        }else{
                            today.text=getString(R.string.today,fumadosHoy.toString())
                        }

                        // Hint text shown above the time-of-day bar for phases with no entries
                        // yet.
                        val divideRight = TextView(cardContent.context!!)
                        divideRight.text = getString(R.string.complete_the_first_two_days)
                        divideRight.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        )

                        divideRight.textSize = 13F


                        divideRight.setTextColor(ContextCompat.getColor(requireContext(), R.color.backgroundGray))
                        divideRight.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)

                        divideRight.textAlignment = View.TEXT_ALIGNMENT_CENTER

                        rightside.addView(divideRight)

                        // Horizontal bar with a gray background track; its progress reflects the
                        // current hour of the day, not any stored value.
                        val allowDays = ProgressBar(
                                rightside.context,
                                null,
                                android.R.attr.progressBarStyleHorizontal
                        ).apply {
                            id = View.generateViewId()
                            layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            )

                            progressTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                            requireContext(),
                                            R.color.theBlue
                                    )
                            )
                            progressBackgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                            requireContext(),
                                            R.color.lighterGray
                                    )
                            )
                            val notLongago = Calendar.getInstance()
                            val hour = notLongago.get(Calendar.HOUR_OF_DAY)
                            // Maps the hour onto half the bar: hour / 24 / 2 * 100 runs from 0 at
                            // midnight to about 47 at 23h, for example 25 at noon. The one-entry
                            // case adds 50, so together they fill the bar across two days.
                            val timeRemaining = ((hour / 24.0 / 2.0) * 100.0)
                            progress = timeRemaining.toInt()
                        }

                        rightside.addView(allowDays)


                    } else {

                        //En caso de que fumado.size sea igual a 1...



                        if (master!![index].fumados.size == 1) {

                            // As in the no-entry case, a past phase with one entry hides its
                            // summary, but unlike that case it keeps its left column with the
                            // entry row.
                            if (index < actual) {
                                rightside.visibility=View.GONE
                            }

                            // 1 DIA
                            val eachDay = TextView(cardContent.context!!)
                            Log.d("lleva un dia:",fumadosCountTotal.toString())
                            Log.d("fumadosCountTotal:",fumadosCountTotal.toString())
                            Log.d("dayList:",dayList.toString())
                            // Dates are used only when dayList has exactly fumadosCountTotal
                            // entries or one more. fumadosCountTotal counts exactly the rows built
                            // for phases 0..actual, so when this test passes count stays within
                            // dayList. The test gives the same answer for every row, so either all
                            // rows show dates or none do.
                            if((dayList!=null) && ((dayList!!.size==fumadosCountTotal)||(dayList!!.size==fumadosCountTotal+1))) {
                                // count is read and then advanced, so rows use timestamps in order
                                // across phases: if phase 0 has 3 entries it uses positions 0 to
                                // 2, and phase 1 starts at 3.
                                val d = dayList!![count]
                                val s4: String = stringFromTime(d)
                                // When dates are available, the row text is the formatted date
                                // followed by the recorded count.
                                eachDay.text = s4 + master!![index].fumados[0].toString()
                                count += 1


                            }else {
                                // Fallback when dates are not aligned: the day1 text with the
                                // single entry's count.
                                eachDay.text = getString(R.string.day1, master!![index].fumados[0].toInt().toString())
                            }
                            eachDay.layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            )

                            eachDay.textSize = 14F


                            eachDay.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                            eachDay.typeface = Typeface.create("monospace", Typeface.NORMAL)


                            // Same threshold rule as above: truncated in phase 0, rounded
                            // elsewhere, raised to at least 1.
                            var integerSmokes: Int

                            if (index > 0) {
                                integerSmokes = master!![index].cigarosEnEstaFase.roundToInt()
                            } else {
                                //Reconociendo el primer valor de cigarrillos en esta fase
                                integerSmokes = master!![index].cigarosEnEstaFase.toInt()
                            }


                            if (integerSmokes == 0) {
                                integerSmokes = 1
                            }

                            // Colors the single entry against the threshold with the same green,
                            // yellow and red scale used for the today row.
                            if (master!![index].fumados[0] < integerSmokes) {
                                eachDay.background = ContextCompat.getDrawable(requireContext(), R.drawable.green_rounded)
                                Log.d("fumados[0]", master!![index].fumados[0].toString())
                                Log.d("cigarosEnEstaFase", integerSmokes.toString())
                            } else if (master!![index].fumados[0] == integerSmokes) {
                                eachDay.background = ContextCompat.getDrawable(requireContext(), R.drawable.yellow_rounded)


                            } else {
                                eachDay.background = ContextCompat.getDrawable(requireContext(), R.drawable.red_rounded)

                            }
                            // The cast holds because LinearLayout params were assigned just above;
                            // changing lp in place adds a 17 px gap below the row without creating
                            // new params.
                            val lp: LinearLayout.LayoutParams = eachDay.layoutParams as LinearLayout.LayoutParams

                            lp.bottomMargin = 17
                            eachDay.setLines(1)
                            eachDay.setPadding(0, 10, 0, 10)
                            eachDay.textAlignment = View.TEXT_ALIGNMENT_CENTER

                            leftside.addView(eachDay)


                            // Same hint text as the no-entry case, shown for a phase with exactly
                            // one entry.
                            val divideRight = TextView(cardContent.context!!)
                            divideRight.text = getString(R.string.complete_the_first_two_days)
                            divideRight.layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            )

                            divideRight.textSize = 13F


                            divideRight.setTextColor(ContextCompat.getColor(requireContext(), R.color.backgroundGray))
                            divideRight.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)

                            divideRight.textAlignment = View.TEXT_ALIGNMENT_CENTER

                            rightside.addView(divideRight)

                            // Second half of the two-day bar described above.
                            val allowDays = ProgressBar(
                                    rightside.context,
                                    null,
                                    android.R.attr.progressBarStyleHorizontal
                            ).apply {
                                id = View.generateViewId()
                                layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                )

                                progressTintList = ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                                requireContext(),
                                                R.color.theBlue
                                        )
                                )
                                progressBackgroundTintList = ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                                requireContext(),
                                                R.color.lighterGray
                                        )
                                )

                                //Obteniendo las horas del día
                                val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                                Log.d("hora", hour.toString())
                                // 50 + hour / 48 * 100 runs from 50 at midnight to about 97 at
                                // 23h, for example 87 at 18h, continuing where the no-entry bar
                                // ends.
                                val timeRemaining = 50.0 + (hour / 24.0 / 2.0 * 100.0)
                                progress = timeRemaining.toInt()
                            }

                            rightside.addView(allowDays)

                            //Cantidad de fumados hoy
                            if (index == actual) {
                                // Only the current phase gets a today row; it is added after the
                                // entry row, so it appears below it.
                                val today = TextView(leftside.context!!)
                                today.text = getString(R.string.today, fumadosHoy.toString())
                                today.layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                )

                                today.textSize = 13F


                                today.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                                today.typeface = Typeface.create("monospace", Typeface.BOLD)

                                // Recomputes the same threshold as for the entry row so the today
                                // count is judged on the same scale.
                                var intSmokes: Int

                                if (index > 0) {
                                    intSmokes = master!![index].cigarosEnEstaFase.roundToInt()
                                } else {
                                    intSmokes = master!![index].cigarosEnEstaFase.toInt()
                                }

                                if (intSmokes == 0) {
                                    intSmokes = 1
                                }

                                if (fumadosHoy < intSmokes) {
                                    today.background = ContextCompat.getDrawable(requireContext(), R.drawable.green_rounded)
                                } else if (fumadosHoy == intSmokes) {
                                    today.background = ContextCompat.getDrawable(requireContext(), R.drawable.yellow_rounded)
                                } else {
                                    today.background = ContextCompat.getDrawable(requireContext(), R.drawable.red_rounded)
                                }

                                today.setPadding(0, 10, 0, 10)
                                today.textAlignment = View.TEXT_ALIGNMENT_CENTER

                                today.setLines(1)

                                leftside.addView(today)
                            }


                        } else {
                            //En caso de que fumado.size sea mayor a 1...

                            var sum = 0.0
                            // One row per entry in stored order; sum collects the entries for the
                            // average gauge below.
                            for (i in 0..master!![index].fumados.size - 1) {
                                val eachDay = TextView(cardContent.context!!)
                                Log.d("fumadosCountTotal: ", fumadosCountTotal.toString())
                                Log.d("dayList?.count(): ", (dayList?.size).toString())
                                // Same date test as in the one-entry case; each row that uses a
                                // date moves the shared count forward by one.
                                if((dayList!=null) && ((dayList!!.size==fumadosCountTotal)||(dayList!!.size==fumadosCountTotal+1))) {
                                    val d = dayList!![count]
                                    val s4: String = stringFromTime(d)
                                    eachDay.setText(s4 + master!![index].fumados[i].toString())
                                    count += 1
                                }
                                    else{
                                        // The fallback labels each row with its 1-based position
                                        // within the phase and its count.
                                        eachDay.text = getString(R.string.day_, (i + 1).toString(), master!![index].fumados[i].toInt().toString())

                                }
                                eachDay.layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                )

                                eachDay.textSize = 14F


                                eachDay.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                                eachDay.typeface = Typeface.create("monospace", Typeface.NORMAL)


                                var integerSmokes: Int

                                if (index > 0) {
                                    integerSmokes = master!![index].cigarosEnEstaFase.roundToInt()
                                } else {
                                    //Reconociendo el primer valor de cigarrillos en esta fase
                                    integerSmokes = master!![index].cigarosEnEstaFase.toInt()
                                }


                                if (integerSmokes == 0) {
                                    integerSmokes = 1
                                }

                                // Each entry is compared with the phase threshold, so different
                                // rows of the same phase can get different colors.
                                if (master!![index].fumados[i] < integerSmokes) {
                                    eachDay.background = ContextCompat.getDrawable(requireContext(), R.drawable.green_rounded)
                                    Log.d("fumados[0]", master!![index].fumados[0].toString())
                                    Log.d("cigarosEnEstaFase", integerSmokes.toString())
                                } else if (master!![index].fumados[i] == integerSmokes) {
                                    eachDay.background = ContextCompat.getDrawable(requireContext(), R.drawable.yellow_rounded)

                                } else {
                                    eachDay.background = ContextCompat.getDrawable(requireContext(), R.drawable.red_rounded)

                                }
                                // The same in-place margin change as in the one-entry case,
                                // keeping 17 px between entry rows.
                                val lp: LinearLayout.LayoutParams = eachDay.layoutParams as LinearLayout.LayoutParams

                                lp.bottomMargin = 17
                                eachDay.setLines(1)
                                eachDay.setPadding(0, 10, 0, 10)
                                eachDay.textAlignment = View.TEXT_ALIGNMENT_CENTER

                                leftside.addView(eachDay)

                                // sum is a Double, so the average below keeps its fraction.
                                sum += master!![index].fumados[i]

                            }

                            // Hoy -------------------------------------------------------------------------------------------------------



                            if (index == actual) {
                                // As in the one-entry case, only the current phase gets a today
                                // row, placed after all its entry rows.
                                val today = TextView(leftside.context!!)
                                today.text = getString(R.string.today,
                                        fumadosHoy.toString()
                                )
                                today.layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                )

                                today.textSize = 13F


                                today.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                                today.typeface = Typeface.create("monospace", Typeface.BOLD)


                                var intSmokes: Int

                                if (index > 0) {
                                    intSmokes = master!![index].cigarosEnEstaFase.roundToInt()
                                } else {
                                    intSmokes = master!![index].cigarosEnEstaFase.toInt()
                                }

                                if (intSmokes == 0) {
                                    intSmokes = 1
                                }

                                if (fumadosHoy < intSmokes) {
                                    today.background = ContextCompat.getDrawable(requireContext(), R.drawable.green_rounded)
                                } else if (fumadosHoy == intSmokes) {
                                    today.background = ContextCompat.getDrawable(requireContext(), R.drawable.yellow_rounded)
                                } else {
                                    today.background = ContextCompat.getDrawable(requireContext(), R.drawable.red_rounded)
                                }

                                today.setPadding(0, 10, 0, 10)
                                today.textAlignment = View.TEXT_ALIGNMENT_CENTER

                                today.setLines(1)

                                leftside.addView(today)
                            }

                            //-------------------------------------------------------------------------------------------------------------------------------

                            //RightSide
                            val percentageLayout = LinearLayout(rightside.context!!)
                            // Nesting: percentageLayout holds constraintPercentage, which holds
                            // cpb (the container of the circular bar) and the percent label
                            // centered over it.
                            percentageLayout.orientation = LinearLayout.VERTICAL
                            percentageLayout.layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            )

                            rightside.addView(percentageLayout)

                            val constraintPercentage = ConstraintLayout(percentageLayout.context!!)
                            constraintPercentage.layoutParams = ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                            )
                            constraintPercentage.id = View.generateViewId()

                            percentageLayout.addView(constraintPercentage)




                            // The 450 px params are replaced by the 400 x 400 size set in the
                            // ConstraintSet below.
                            val cpb = ConstraintLayout(constraintPercentage.context!!)
                            cpb.layoutParams = ConstraintLayout.LayoutParams(450, 450)
                            cpb.id = View.generateViewId()
                            constraintPercentage.addView(cpb)

                            // This branch runs only when the phase has more than one entry, so the
                            // divisor is at least 2.
                            val promedioA = sum / master!![index].fumados.size
                            // Percentage of reduction of the phase average against
                            // numberOfCigarettes. Entries 6 and 4 with numberOfCigarettes 20 give
                            // an average of 5 and 100 - 5 * 100 / 20 = 75. An average above
                            // numberOfCigarettes makes the value negative.
                            val radioA = (100.0 - (promedioA * 100) / numberOfCigarettes)

                            // Se crea la barra circular de progreso
                            val circularProgress = ProgressBar(
                                    rightside.context, null,
                                    android.R.attr.progressBarStyleHorizontal
                            )

                            // Se genera la barra de progreso frente a un dibujo xml
                            circularProgress.progressDrawable = ContextCompat.getDrawable(requireContext(),
                                    R.drawable.circular_progress_bar_statistics
                            )

                            circularProgress.apply {
                                layoutParams = ConstraintLayout.LayoutParams(
                                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                                        ConstraintLayout.LayoutParams.MATCH_PARENT
                                )
                                layoutDirection = View.LAYOUT_DIRECTION_RTL
                                // toInt truncates while the label uses roundToInt, so 74.9 fills
                                // the gauge to 74 but prints 75%.
                                progress = radioA.toInt()

                                id = View.generateViewId()
                                cpb.addView(this)
                            }

                            val percentageLabel = TextView(percentageLayout.context!!)

                            // Built from the rounded value; used only when radioA is positive,
                            // otherwise the label shows 0%.
                            val textToPrint = radioA.roundToInt().toString() + "%"

                            if (radioA > 0) {
                                percentageLabel.text = textToPrint
                            } else {
                                percentageLabel.setText("0%")
                            }
                            percentageLabel.layoutParams = ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                            )
                            percentageLabel.textSize = 35F


                            percentageLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.backgroundGray))
                            percentageLabel.typeface = Typeface.create("sans-serif", Typeface.NORMAL)

                            percentageLabel.textAlignment = View.TEXT_ALIGNMENT_CENTER
                            percentageLabel.id = View.generateViewId()

                            constraintPercentage.addView(percentageLabel)

                            // A new set, not a clone, so it holds only the constraints below: the
                            // gauge and the label are both centered in constraintPercentage with
                            // bias 0.5, and the label, added later, draws over the gauge.
                            val set = ConstraintSet()
                            set.connect(cpb.id, ConstraintSet.START, constraintPercentage.id, ConstraintSet.START, 0)
                            set.connect(cpb.id, ConstraintSet.END, constraintPercentage.id, ConstraintSet.END, 0)
                            set.connect(cpb.id, ConstraintSet.TOP, constraintPercentage.id, ConstraintSet.TOP, 0)
                            set.connect(cpb.id, ConstraintSet.BOTTOM, constraintPercentage.id, ConstraintSet.BOTTOM, 0)
                            set.constrainWidth(cpb.id, 400)
                            set.constrainHeight(cpb.id, 400)
                            set.setHorizontalBias(cpb.id, 0.5f)
                            set.setVerticalBias(cpb.id, 0.5f)

                            // The label wraps its text and is centered on the same container as
                            // the gauge, so it sits in the middle of the ring.
                            set.connect(percentageLabel.id, ConstraintSet.START, constraintPercentage.id, ConstraintSet.START, 0)
                            set.connect(percentageLabel.id, ConstraintSet.END, constraintPercentage.id, ConstraintSet.END, 0)
                            set.connect(percentageLabel.id, ConstraintSet.TOP, constraintPercentage.id, ConstraintSet.TOP, 0)
                            set.connect(percentageLabel.id, ConstraintSet.BOTTOM, constraintPercentage.id, ConstraintSet.BOTTOM, 0)
                            set.constrainHeight(percentageLabel.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                            set.constrainWidth(percentageLabel.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                            set.setHorizontalBias(percentageLabel.id, 0.5f)
                            set.setVerticalBias(percentageLabel.id, 0.5f)
                            set.applyTo(constraintPercentage)

                            // For especial other than 0.0, 3.0 and 2.0, the gauge and the label
                            // show reduccion instead of the measured average. toInt truncates
                            // here, so 33.9 prints 33% while the card title rounds it to 34%.
                            if (master!![index].especial != 0.0 && master!![index].especial != 3.0 && master!![index].especial != 2.0) {
                                percentageLabel.text = master!![index].reduccion.toInt().toString() + "%"
                                circularProgress.progress = master!![index].reduccion.toInt()

                            }
                            // Caption under the gauge; one line long, with autosizing not enabled.
                            val average = TextView(rightside.context!!)
                            average.text = getString(R.string.average_reduction_title)
                            average.layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            )

                            average.textSize = 15F


                            average.setTextColor(ContextCompat.getColor(requireContext(), R.color.backgroundGray))
                            average.typeface = Typeface.create("sans-serif", Typeface.NORMAL)

                            average.textAlignment = View.TEXT_ALIGNMENT_CENTER

                            average.setLines(1)

                            rightside.addView(average)

                            // Shows numberOfCigarettes, the value the average was measured
                            // against.
                            val fromtotal = TextView(rightside.context!!)
                            fromtotal.text = getString(R.string.used_to_smoke_title, numberOfCigarettes.toString())
                            fromtotal.layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            )

                            fromtotal.textSize = 13F


                            fromtotal.setTextColor(ContextCompat.getColor(requireContext(), R.color.backgroundGray))
                            fromtotal.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)

                            fromtotal.textAlignment = View.TEXT_ALIGNMENT_CENTER

                            fromtotal.setLines(1)

                            rightside.addView(fromtotal)

                            // Only completed phases (before actual) get the check icon, placed at
                            // the bottom of the summary column.
                            if (index < actual) {

                                val imageView = ImageView(rightside.context!!)
                                imageView.layoutParams = LinearLayout.LayoutParams(100, 100)
                                val checkPaddingTop = 14
                                imageView.setPadding(0, checkPaddingTop, 0, 0)

                                imageView.setImageResource(R.drawable.check)
                                rightside.addView(imageView)

                            }
                        }
                    }
                }
                // Runs on each pass of the loop; repeating it gives the same result, and it
                // overrides every earlier visibility set for saved.
                if (finished) {
                    binding.final1.visibility=View.VISIBLE
                    binding.saved.visibility=View.GONE
                }
            }}
            return root

        }

    /**
     * Formats a millisecond timestamp with the pattern from the date_format string, using the
     * default locale and time zone. getString needs the fragment to be attached, which holds while
     * onCreateView runs.
     */
    fun stringFromTime(time: Long): String {
        val dateFormat: DateFormat = SimpleDateFormat(getString(R.string.date_format))
        val date = Date(time)
        return dateFormat.format(date)
    }

     /**
      * Uses binding, so it works only while the view exists; the ScrollView moves to the top with
      * animation, not instantly.
      */
     fun scrollToTop() {
         binding.ScrollView.smoothScrollTo(0,0)
     }





    /**
     * Clearing the holder after super.onDestroyView makes any later binding access, such as
     * scrollToTop, throw rather than touch destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }}
