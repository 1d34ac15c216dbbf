/*
 * Collects the user's smoking profile and stores it in SharedPreferences before opening the Hours
 * screen. The yes and no buttons hide the opening question, reveal the input fields and record
 * whether the user smokes daily. A text watcher on each field checks its value, tints its
 * background, sets a validity flag and calls saveEnabled. saveEnabled unlocks the save button only
 * when every field has text and every flag holds. The save handler reads back the daily choice and
 * works out the number of smoking days. It then parses and stores each field in its own
 * preferences file, starts Hours and finishes.
 */
package com.obbevio.alive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.obbevio.alive.databinding.ActivityDataEntryBinding
import java.util.Currency
import java.util.Locale

class DataEntry : AppCompatActivity() {
    /**
     * Assigned in onCreate; the listeners and saveEnabled all read views through it, so they can
     * only run after onCreate has inflated it.
     */
    private lateinit var binding: ActivityDataEntryBinding

    /**
     * These flags are written by the text watchers and read only by saveEnabled; each goes false
     * again when its field is emptied.
     */
    var costIsCorrect = false
    var numberIsCorrect = false
    /**
     * Stays at 7 for daily smokers; the save handler replaces it from the day selector when the
     * stored daily choice is false.
     */
    var daysThatSmoke = 7.toInt()
    /**
     * Unlike the other flags this one starts true, but saveEnabled also requires numberPack to
     * have text, so the button cannot unlock before that field's watcher has run.
     */
    var numberPackIsCorrect = true


    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_entry)
        binding = ActivityDataEntryBinding.inflate(layoutInflater)
        val view = binding.root
        // Every view used below belongs to the binding, so its root must be the content view that
        // is actually shown.
        setContentView(view)

        fullScreenCall(this)

        // The button starts locked with the fill-fields prompt, and saveEnabled is the only place
        // that changes it afterwards.
        binding.save.setEnabled(false)
        binding.save.text = getString(R.string.fill_fields)


        val currency = Currency.getInstance(Locale.getDefault())
        // Word characters (letters, digits, underscore) are stripped from the locale's currency
        // symbol, so a symbol such as "US$" is shown as "$". A symbol made only of letters would
        // leave the label empty.
        binding.CurrencyLabel.text = currency.symbol.replace("\\w".toRegex(),"")


        // Daily-smoker path: it reveals the cost and pack inputs and the yes follow-up, but not
        // the day selector.
        binding.yesButton.setOnClickListener {
            binding.everyDayLabel.visibility = View.GONE
            binding.yesButton.visibility = View.GONE
            binding.noButton.visibility = View.GONE

            //show text boxes
            binding.number.visibility = View.VISIBLE

            binding.stackCost.visibility = View.VISIBLE
            binding.stackPack.visibility = View.VISIBLE

            binding.save.visibility = View.VISIBLE
            binding.yesQuestion.visibility = View.VISIBLE
            //save shared preference that the user smokes every day
            val sharedPreferenceEveryDay = getSharedPreferences("smokesDaily", Context.MODE_PRIVATE)
            val editor = sharedPreferenceEveryDay.edit()
            editor.putBoolean("smokesDaily", true)
            editor.apply()
            //the user smokes on all 7 days
            daysThatSmoke = 7

        }
                
        // Non-daily path: it shows the same inputs plus the two follow-up labels and the
        // specificDays selector that the save handler reads.
        binding.noButton.setOnClickListener {
            binding.everyDayLabel.visibility = View.GONE
            binding.yesButton.visibility = View.GONE
            binding.noButton.visibility = View.GONE

            //show text boxes
            binding.number.visibility = View.VISIBLE

            binding.stackCost.visibility = View.VISIBLE
            binding.stackPack.visibility = View.VISIBLE

            binding.save.visibility = View.VISIBLE
            
            //save shared preference that the user does not smoke every day
            val sharedPreferenceEveryDay = getSharedPreferences("smokesDaily", Context.MODE_PRIVATE)
            val editor =  sharedPreferenceEveryDay.edit()       
            editor.putBoolean("smokesDaily", false)
            editor.apply()
            

            binding.noQuestion.visibility = View.VISIBLE
            binding.noQuestion2.visibility = View.VISIBLE
            binding.specificDays.visibility = View.VISIBLE

        }

        

        
        //check edit texts number is correct
        binding.number.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The text is read from the view rather than from s, which gives the same current
                // content.
                val number = binding.number.text.toString()
                //check if number is a valid number
                if (number == "" || number == null) {
                    // An empty field clears the flag but leaves the background tint as it was.
                    numberIsCorrect = false
                } else {
                    val numberDouble = number.toDouble()
                    // Both bounds are exclusive: 1 and 100 turn red, while 2 and 99 are accepted.
                    if (numberDouble > 1 && numberDouble < 100) {
                        binding.number.setBackgroundResource(R.drawable.input)
                        numberIsCorrect = true
                    } else {
                        binding.number.setBackgroundResource(R.drawable.inputred)
                        numberIsCorrect = false
                    }
                }
                saveEnabled()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        //check edit texts numberPack is correct
        binding.numberPack.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val numberPack = binding.numberPack.text.toString()
                //check if number is a valid number
                if (numberPack == "" || numberPack == null) {
                    numberPackIsCorrect = false
                } else {
                    val numberPackfloat = numberPack.toDouble()
                    // Exclusive bounds again: 20 is accepted, while 0 and 36 turn red.
                    if (numberPackfloat > 0 && numberPackfloat < 36) {
                        binding.numberPack.setBackgroundResource(R.drawable.input)
                        numberPackIsCorrect = true
                    } else {
                        binding.numberPack.setBackgroundResource(R.drawable.inputred)
                        numberPackIsCorrect = false
                    }
                }
                saveEnabled()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        //check edittext cost is correct
        binding.cost.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val cost = binding.cost.text.toString()
                //check if cost is a valid cost
                if (cost == "" || cost == "."){
                    costIsCorrect = false
                }
                else{
                    val costDouble = cost.toDouble()
                    // For example, "0" turns red and clears the flag, while "4.5" is accepted.
                    if (costDouble > 0) {
                        binding.cost.setBackgroundResource(R.drawable.input)
                        costIsCorrect = true
                    } else {
                        binding.cost.setBackgroundResource(R.drawable.inputred)
                        costIsCorrect = false
                    }
                }
                saveEnabled()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        //update the save button when the name changes
        binding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The name has no validity flag; saveEnabled only checks that it is not empty.
                saveEnabled()
            }

            override fun afterTextChanged(s: Editable) {}
        })


        //go to next activity
        binding.save.setOnClickListener {
            //If it smokes every day, the days that smoke is 7
            val sharedPreferenceEveryDay = getSharedPreferences("smokesDaily", Context.MODE_PRIVATE)
            // Defaults to false if neither yes nor no has been stored.
            val everyDay = sharedPreferenceEveryDay.getBoolean("smokesDaily", false)
            if (!everyDay) {
                // Tab positions count from 0, so selecting the third tab (position 2) gives 3
                // smoking days.
                daysThatSmoke = binding.specificDays.selectedTabPosition + 1
            }
            //save shared preference with name "daysThatSmoke"
            val sharedPreferenceDaysThatSmoke = getSharedPreferences("daysThatSmoke", Context.MODE_PRIVATE)
            val editor = sharedPreferenceDaysThatSmoke.edit()
            editor.putInt("daysThatSmoke", daysThatSmoke)
            editor.apply()
            //for debugging: we get a shared preference and print it
            Log.d("daysThatSmokeShared", sharedPreferenceDaysThatSmoke.getInt("daysThatSmoke", 0).toString())

            //save shared preference with the cost of a pack
            val cost = binding.cost.text.toString()
            val sharedPreferenceCostOfPack = getSharedPreferences("CostOfPack", Context.MODE_PRIVATE)
            val editorCostOfPack = sharedPreferenceCostOfPack.edit()
            // The text was checked to parse as a positive number before save could be enabled. It
            // is stored as a float under a file and key both named CostOfPack, and the other
            // values follow the same pattern.
            editorCostOfPack.putFloat("CostOfPack", cost.toFloat())
            editorCostOfPack.apply()
            //get the shared preference and print it
            Log.d("Cost", sharedPreferenceCostOfPack.getFloat("CostOfPack", 0f).toString())

            //save name, method is the same as the one used to save the cost
            val name = binding.name.text.toString()
            val sharedPreferenceName = getSharedPreferences("Name", Context.MODE_PRIVATE)
            val editorName = sharedPreferenceName.edit()
            editorName.putString("Name", name)
            editorName.apply()
            //get the shared preference and print it
            Log.d("Name", sharedPreferenceName.getString("Name", "").toString())

            //save number of cigarettes, same method
            val numberOfCigarettes = binding.number.text.toString()
            val sharedPreferenceNumberOfCigarettes = getSharedPreferences("NumberOfCigarettes", Context.MODE_PRIVATE)
            val editorNumberOfCigarettes = sharedPreferenceNumberOfCigarettes.edit()
            editorNumberOfCigarettes.putInt("NumberOfCigarettes", numberOfCigarettes.toInt())
            editorNumberOfCigarettes.apply()
            //get the shared preference and print it
            Log.d("NumberOfCigarettes", sharedPreferenceNumberOfCigarettes.getInt("NumberOfCigarettes", 0).toString())

            //save number of cigarettes per package, same method
            val numberOfCigarettesPerPackage = binding.numberPack.text.toString()
            val sharedPreferenceNumberOfCigarettesPerPackage = getSharedPreferences("CigarettesPerPackage", Context.MODE_PRIVATE)
            val editorNumberOfCigarettesPerPackage = sharedPreferenceNumberOfCigarettesPerPackage.edit()
            editorNumberOfCigarettesPerPackage.putInt("CigarettesPerPackage", numberOfCigarettesPerPackage.toInt())
            editorNumberOfCigarettesPerPackage.apply()
            //get the shared preference and print it
            Log.d("CigarettesPerPackage", sharedPreferenceNumberOfCigarettesPerPackage.getInt("CigarettesPerPackage", 0).toString())


            // finish removes this screen from the back stack, so pressing back in Hours does not
            // return to data entry.
            val intent = Intent(this, Hours::class.java)
            startActivity(intent)
            finish()
        }
    }


    /**
     * Run by every text watcher. The nested checks for empty text come first; the button unlocks
     * only if all four fields have text and all three numeric flags are true.
     */
    fun saveEnabled(){
        //enable or disable the save button
        if(binding.name.text.toString() != ""){
            if(binding.number.text.toString() != "") {
                if (binding.numberPack.text.toString() != "") {
                    if (binding.cost.text.toString() != "") {
                        if (numberIsCorrect &&
                            numberPackIsCorrect &&
                            costIsCorrect) {
                            binding.save.setEnabled(true)
                            binding.save.text = getString(R.string.save)
                            return
                        }
                    }
                }
            }
        }
        // Reached whenever any check above fails, putting the button back to the locked
        // fill-fields state.
        binding.save.setEnabled(false)
        binding.save.text = getString(R.string.fill_fields)
    }



    /**
     * Any touch on the screen while a view has focus hides the soft keyboard.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow((currentFocus as View).windowToken, 0)
        }
        // The event is still passed on, so the touched view receives it as usual.
        return super.dispatchTouchEvent(ev)
    }


}
