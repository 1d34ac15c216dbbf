package com.obbevio.alive

internal class DailySmokeTimerRunnable(private val daily: Daily) : Runnable {
    override fun run() {
        daily.advanceTimer()
    }
}
