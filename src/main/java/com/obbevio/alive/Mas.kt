/*
 * Hosts four tab fragments under a bottom navigation bar and picks the opening tab from the saved
 * day counter. onCreate builds one instance of each fragment and commits the day-based one. It
 * then sets the selected item, so the item listener swaps in that tab's fragment, and a reselected
 * tab scrolls its fragment to the top. The selected item id is saved when state is saved and read
 * back in onCreate.
 */
package com.obbevio.alive

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.obbevio.alive.databinding.ActivityMasBinding
import com.obbevio.alive.ui.fragments.ProgramFragment
import com.obbevio.alive.ui.fragments.SettingsFragment
import com.obbevio.alive.ui.fragments.StatisticsFragment
import com.obbevio.alive.ui.fragments.ToReadFragment

class Mas : AppCompatActivity() {
    private lateinit var binding: ActivityMasBinding
    lateinit var currentFragment: Fragment
    /**
     * Holds the menu item id to select; it follows the day-based fragment choice unless a saved
     * state overrides it.
     */
    var currentIcon = R.id.toread
    lateinit var CurrentdayLastShared: SharedPreferences
    var currentdayLast: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mas)
        binding = ActivityMasBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fullScreenCall(this)

        CurrentdayLastShared = getSharedPreferences("CurrentdayLast", Context.MODE_PRIVATE)
        currentdayLast = CurrentdayLastShared.getInt("CurrentdayLast", 0)

        // There is one instance per tab, reused on every switch, so the reselect listener scrolls
        // the same object that is on screen.
        val toread = ToReadFragment()
        val statistics = StatisticsFragment()
        val program = ProgramFragment()
        val settings = SettingsFragment()
        currentFragment = toread
        // The two checks leave day 2 on To read: day 0 or 1 opens Program, day 2 keeps To read,
        // and day 3 or more opens Statistics.
        if (currentdayLast  < 2){
            currentFragment = program
            currentIcon = R.id.program
        }
        if (currentdayLast > 2) {
            currentFragment = statistics
            currentIcon = R.id.statistics
        }

        // A recreated screen shows the tab that was selected before, e.g. Settings after a rotation.
        currentIcon = savedInstanceState?.getInt("currentIcon", currentIcon) ?: currentIcon

        makeCurrentFragment(currentFragment)

        binding.bottomNavigation.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.toread -> {
                    makeCurrentFragment(toread)
                }
                R.id.statistics -> {
                    makeCurrentFragment(statistics)
                }
                R.id.program -> {
                    makeCurrentFragment(program)
                }
                R.id.settings -> {
                    makeCurrentFragment(settings)
                }
            }
            // Returning true marks the tapped item as selected.
            true
        }

        // This comes after the selection listener is set. Setting the item fires that listener,
        // which replaces the fragment again with the tab's own and highlights the matching icon.
        binding.bottomNavigation.selectedItemId = currentIcon

        // Settings has no branch here, so reselecting it does nothing.
        binding.bottomNavigation.setOnItemReselectedListener { item ->
            when (item.itemId) {
                R.id.toread -> {
                    toread.scrollToTop()
                    Log.d("toRead", "to read")
                }
                R.id.statistics -> {
                    statistics.scrollToTop()
                    Log.d("stats", "stats")
                }
                R.id.program -> {
                    program.scrollToTop()
                    Log.d("program", "program")
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("currentIcon", binding.bottomNavigation.selectedItemId)
    }

    /**
     * Replaces whatever sits in fl_wrapper; commit schedules the transaction rather than running
     * it at once.
     */
    private fun makeCurrentFragment(fragment : Fragment) = supportFragmentManager.beginTransaction().apply {
        replace(R.id.fl_wrapper, fragment)
        commit()
    }
}
