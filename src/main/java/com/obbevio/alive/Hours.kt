/*
 * Lets the user choose the daily span of hours, either all day through a switch or as a start and
 * end hour picked from two spinners, and stores the resulting hour count in the "horas"
 * preferences before opening BuyScreen and finishing. The spinner listeners write the chosen
 * positions into selectedHour and selectedHour2. configScreen reads both spinners to set
 * shownextday and to enable or disable saving. The save handler then turns those fields into a
 * count, wrapping past midnight when shownextday is set and capping custom spans at 20.
 */
package com.obbevio.alive

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.obbevio.alive.databinding.ActivityHoursBinding

class Hours : AppCompatActivity() {
    private lateinit var binding: ActivityHoursBinding
    /**
     * Labels for the end spinner; rebuilt whenever the start changes so that hours before the
     * start carry a next-day mark.
     */
    private var hoursList2 = mutableListOf<String>("0:00 am", "1:00 am", "2:00 am", "3:00 am", "4:00 am", "5:00 am", "6:00 am", "7:00 am", "8:00 am", "9:00 am", "10:00 am", "11:00 am", "12:00 pm", "13:00 pm", "14:00 pm", "15:00 pm", "16:00 pm", "17:00 pm", "18:00 pm", "19:00 pm", "20:00 pm", "21:00 pm", "22:00 pm", "23:00 pm")
    /**
     * Fixed source labels for the start spinner and for rebuilding hoursList2; index equals the
     * hour.
     */
    private val hoursList = mutableListOf<String>("0:00 am", "1:00 am", "2:00 am", "3:00 am", "4:00 am", "5:00 am", "6:00 am", "7:00 am", "8:00 am", "9:00 am", "10:00 am", "11:00 am", "12:00 pm", "13:00 pm", "14:00 pm", "15:00 pm", "16:00 pm", "17:00 pm", "18:00 pm", "19:00 pm", "20:00 pm", "21:00 pm", "22:00 pm", "23:00 pm")
    var selectedHour: Int = 0
    var selectedHour2: Int = 0
    /**
     * Set by configScreen when the start position is after the end position, meaning the span
     * crosses midnight.
     */
    var shownextday = false
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hours)
        binding = ActivityHoursBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fullScreenCall(this)
        configScreen()

        // In both branches configScreen runs after the visibility changes, so its switch check can
        // override the enabled state of save that it set from the spinners.
        binding.switch1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.allDay.visibility = VISIBLE
                binding.customSchedule.visibility = GONE
                binding.onlyRecomendedLabel.visibility = GONE
                binding.firstStack.visibility = GONE
                binding.lastStack.visibility = GONE
                binding.save.isEnabled = true
                binding.nextday.visibility = GONE
                configScreen()
            } else {
                binding.allDay.visibility = GONE
                binding.customSchedule.visibility = VISIBLE
                binding.onlyRecomendedLabel.visibility = VISIBLE
                binding.firstStack.visibility = VISIBLE
                binding.lastStack.visibility = VISIBLE
                binding.save.isEnabled = true
                configScreen()
            }
        }

        val spinner2: Spinner = binding.Last
        // Create an ArrayAdapter using the list of hours
        val adapter2 = ArrayAdapter(this, android.R.layout.simple_spinner_item, hoursList2)

        // Apply the adapter to the spinner
        spinner2.adapter = adapter2

        spinner2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Handle item selection
                if (view != null) {
                    selectedHour2 = position
                    configScreen()
                    printDifference(selectedHour, selectedHour2, shownextday)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // Nothing to do when nothing is selected
            }
        }
        val spinner: Spinner = binding.First
        // Create an ArrayAdapter using the list of hours
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, hoursList)
        // Apply the adapter to the spinner
        spinner.adapter = adapter

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Handle item selection
                if (view != null) {
                    selectedHour = position
                    // The start hour changed, so the end labels are rebuilt: positions below the
                    // start get the next-day suffix, the rest stay plain.
                    hoursList2 = mutableListOf()
                    // Hours before the start hour are marked as belonging to the next day
                    hoursList.forEachIndexed { i, s ->
                        if(position <= i) {
                            hoursList2.add(s)
                        }else{
                            hoursList2.add("$s > ☀\uFE0E")
                        }
                    }
                    // adapter2 keeps the list it was built with, so the rebuilt hoursList2 reaches
                    // the spinner only through clear and addAll.
                    adapter2.clear()
                    adapter2.addAll(hoursList2)
                    configScreen()
                    printDifference(selectedHour, selectedHour2, shownextday)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
                // Nothing to do when nothing is selected
            }
        }

        // Default window is start 7 and end 23, which the save formula counts as 23 - 7 = 16
        // hours.
        spinner.setSelection(7)
        spinner2.setSelection(23)

        binding.save.setOnClickListener {
            var horas:Int

            if (binding.switch1.isChecked) {
                // The all-day choice always stores 16 regardless of the spinners.
                val horas = 16
                val sharedPref = getSharedPreferences("horas", MODE_PRIVATE)
                with (sharedPref.edit()) {
                    putInt("horas", horas)
                    apply()
                }
            } else {
                if (shownextday){
                    // Crossing midnight counts from the start to 23 and then from 0 to the end,
                    // e.g. start 22 and end 5 gives (23 - 22) + (5 + 1) = 7.
                    horas = (23 - selectedHour) +(selectedHour2+1)
                } else {
                    // Same-day span, e.g. start 7 and end 23 gives 16; equal positions would give
                    // 0, but configScreen disables save in that case.
                    horas = (selectedHour2 - selectedHour)
                }
                // Custom spans are capped at 20, e.g. start 2 and end 23 gives 21 and is stored as
                // 20.
                if(horas >20){
                    horas = 20
                    val sharedPref = getSharedPreferences("horas", MODE_PRIVATE)
                    with (sharedPref.edit()) {
                        putInt("horas", horas)
                        apply()
                    }
                }else{
                    val sharedPref = getSharedPreferences("horas", MODE_PRIVATE)
                    with (sharedPref.edit()) {
                        putInt("horas", horas)
                        apply()
                    }
                }
            }
            // Reads back the value just written, which apply makes visible in memory at once, and
            // logs it before moving on.
            val saveHoras = getSharedPreferences("horas", MODE_PRIVATE).getInt("horas", 0)
            Log.d("horas",saveHoras.toString())
            startActivity(Intent(this, BuyScreen::class.java))
            finish()
        }
    }

    fun configScreen(){
        val first = binding.First.selectedItemPosition
        val last = binding.Last.selectedItemPosition
        // Equal start and end marks both spinners red and blocks saving until they differ.
        if(first == last){
            binding.First.setBackgroundResource(R.drawable.input_arrowred)
            binding.Last.setBackgroundResource(R.drawable.input_arrowred)
            binding.save.isEnabled = false
            binding.save.text = getString(R.string.fill_fields)
        }else{
            binding.First.setBackgroundResource(R.drawable.input_arrow)
            binding.Last.setBackgroundResource(R.drawable.input_arrow)
            binding.save.isEnabled = true
            binding.save.text = getString(R.string.save)
        }
        // A start after the end is treated as a span into the next day and shows the next-day
        // label.
        if (first > last) {
            shownextday = true
            binding.nextday.visibility = VISIBLE
        }else{
            shownextday = false
            binding.nextday.visibility = GONE
        }

        // With the all-day switch on, the spinner checks above no longer apply, so saving is
        // re-enabled and the next-day label hidden.
        if(binding.switch1.isChecked){
            binding.nextday.visibility = GONE
            binding.save.isEnabled = true
            binding.save.text = getString(R.string.save)
        }
    }
}
/**
 * Prints the chosen positions and the span with the same formula as the save handler, but without
 * the cap of 20.
 */
fun printDifference(selectedHour: Int , selectedHour2: Int, shownextday:Boolean){
    println("First $selectedHour")
    println("Last $selectedHour2")
    val myDiference =
        if (!shownextday) {
            (selectedHour2 - selectedHour)
        } else {
            (selectedHour2 +1) +(23 - selectedHour)
        }
    println("Difference $myDiference")
}
