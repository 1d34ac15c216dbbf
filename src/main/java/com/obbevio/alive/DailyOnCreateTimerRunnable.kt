package com.obbevio.alive

internal class DailyOnCreateTimerRunnable(private val daily: Daily) : Runnable {
    override fun run() {
        daily.advanceTimer()
    }
}
