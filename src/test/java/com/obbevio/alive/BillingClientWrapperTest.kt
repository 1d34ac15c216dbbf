/*
 * Checks how owned products reach stored state. With TestStore holding a lifetime in-app product
 * or a subscription, launching MainActivity must start Daily, store Lifetime as true or false, and
 * acknowledge the purchase. On Mas, the settings tab's lifetime buy button must store Lifetime
 * when the product is already owned.
 */
package com.obbevio.alive

import android.widget.Button
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.TestStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Purchase bookkeeping: owned products are acknowledged and stored as lifetime or subscription. */
class BillingClientWrapperTest : AppTest() {
    @Test
    fun ownedLifetimeIsAcknowledgedAndStoredAsLifetime() {
        storeHabits()
        TestStore.own("lifetime_access", ProductType.INAPP)
        assertEquals(Daily::class.java.name, started(launch(MainActivity::class.java)))
        assertEquals(true, stored("Lifetime"))
        assertTrue(TestStore.owned().single().isAcknowledged)
    }

    @Test
    fun ownedSubscriptionIsStoredAsNotLifetime() {
        storeHabits()
        // Lifetime starts true so the test proves a subscription overwrites it with false.
        store("Lifetime", true)
        TestStore.own("subscription3", ProductType.SUBS)
        assertEquals(Daily::class.java.name, started(launch(MainActivity::class.java)))
        assertEquals(false, stored("Lifetime"))
        // single() also fails if the store holds more than the one purchase.
        assertTrue(TestStore.owned().single().isAcknowledged)
    }

    @Test
    fun buyingAProductThatIsAlreadyOwnedStoresIt() {
        storeHabits()
        store("CurrentdayLast", 3)
        val mas = launch(Mas::class.java)
        mas.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.settings
        idle()
        // Ownership is added only after Mas has loaded, so it is found through the buy button
        // rather than at launch.
        TestStore.own("lifetime_access", ProductType.INAPP)
        mas.findViewById<Button>(R.id.comprarLifeTime)!!.performClick()
        idle()
        assertEquals(true, stored("Lifetime"))
    }
}
