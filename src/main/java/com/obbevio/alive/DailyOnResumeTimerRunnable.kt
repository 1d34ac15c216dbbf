package com.obbevio.alive

internal class DailyOnResumeTimerRunnable(private val daily: Daily) : Runnable {
    override fun run() {
        daily.advanceTimer()
    }
}
