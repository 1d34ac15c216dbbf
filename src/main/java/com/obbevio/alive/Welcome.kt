/*
 * Runs a two-step welcome: the first stack fades in over 500 ms, and tapping next fades it out.
 * When that fade ends, the second stack and its button fade in; that button opens DataEntry and
 * finishes this screen.
 */
package com.obbevio.alive

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.obbevio.alive.databinding.ActivityWelcomeBinding

class Welcome : AppCompatActivity() {
    lateinit var binding: ActivityWelcomeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fullScreenCall(this)
        binding.stack1.visibility = View.GONE
        // Alpha is zeroed before the view is made visible, so the fade starts from transparent
        // instead of showing the stack fully opaque.
        binding.stack1.alpha=0f
        binding.stack1.visibility = View.VISIBLE
        binding.stack1.animate().alpha(1f).setDuration(500)
        binding.nextScreen.setOnClickListener {
            binding.stack1.animate().alpha(0f).setDuration(500)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.stack1.visibility = View.GONE
                        // These run only after the fade-out ends, so the two stacks never overlap;
                        // both new views start transparent and fade in together.
                        binding.stack2.alpha=0f
                        binding.toDattaEntry.alpha=0f
                        binding.stack2.visibility = View.VISIBLE
                        binding.toDattaEntry.visibility = View.VISIBLE
                        binding.stack2.animate().alpha(1f).setDuration(500)
                        binding.toDattaEntry.animate().alpha(1f).setDuration(500)
                    }
                })
        }
        binding.toDattaEntry.setOnClickListener {
            startActivity(Intent(this,DataEntry::class.java))
            finish()
        }
    }
}
