/*
 * Clicks through Welcome. After 1500 ms the first stack has faded out and the second shows with
 * its DataEntry button fully opaque, and that button then starts DataEntry.
 */
package com.obbevio.alive

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test

class WelcomeTest : AppTest() {
    @Test
    fun fadesToTheSecondStackAndOpensDataEntry() {
        val welcome = launch(Welcome::class.java)
        welcome.findViewById<View>(R.id.nextScreen)!!.performClick()
        idle(1500)
        assertEquals(View.GONE, welcome.findViewById<View>(R.id.stack1)!!.visibility)
        assertEquals(View.VISIBLE, welcome.findViewById<View>(R.id.stack2)!!.visibility)
        assertEquals(1f, welcome.findViewById<View>(R.id.toDattaEntry)!!.alpha)
        welcome.findViewById<View>(R.id.toDattaEntry)!!.performClick()
        assertEquals(DataEntry::class.java.name, started(welcome))
    }
}
