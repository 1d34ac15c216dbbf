/*
 * Styles the window of the given activity for edge-to-edge display. On API 30 and above it shows
 * the system bars and asks for light icons. Older versions instead use layout flags and set the
 * bar colours directly.
 */
package com.obbevio.alive

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

fun fullScreenCall(context: Activity) {

    val window = context.window
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false
        controller.show(WindowInsetsCompat.Type.systemBars())
    }
    else {
        //lay out the content behind the system bars
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        // The navigation bar gets the transparent_black colour and the status bar becomes fully
        // transparent.
        window.navigationBarColor = ContextCompat.getColor(context, R.color.transparent_black)
        window.statusBarColor = Color.TRANSPARENT
    }
}
