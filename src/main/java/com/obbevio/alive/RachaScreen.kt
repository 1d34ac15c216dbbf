/*
 * Shows the streak change: it reads the stored streak number, writes the previous value into one
 * label and the current value into another, then hides the first and reveals the second after
 * short delays. The continue button just closes the screen.
 */
package com.obbevio.alive

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.obbevio.alive.databinding.ActivityRachaScreenBinding

class RachaScreen : AppCompatActivity() {

    private lateinit var binding: ActivityRachaScreenBinding

    var racha=0
    lateinit var rachashared: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_racha_screen)
        binding = ActivityRachaScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fullScreenCall(this)

        rachashared=getSharedPreferences("Racha", Context.MODE_PRIVATE)
        // A missing key gives -1, so the labels would read -2 and -1 days.
        racha=rachashared.getInt("Racha",-1)
        binding.dias.text="${racha-1} ${getString(R.string.days)}"
        binding.dias2.text="${racha} ${getString(R.string.days)}"

        // Swap the previous streak count for the new one
        Handler(Looper.getMainLooper()).postDelayed({
            binding.dias.visibility=View.GONE
        }, 400)
        // This runs 400 ms after the hide, so for that span neither label is on screen.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.dias2.visibility=View.VISIBLE
        }, 800)

        binding.continueButton.setOnClickListener {
            finish()
        }
    }
}
