package com.obbevio.alive

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun firstLaunchOpensWelcome() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(Welcome::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
