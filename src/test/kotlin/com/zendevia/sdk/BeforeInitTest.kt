/*
 * Pins how public FireworkSdk calls behave with no init: feature getters throw the DI lookup
 * error, enterPip reports SdkIsNotInitialized through onError, and the close calls return quietly.
 */
package com.zendevia.sdk

import com.zendevia.error.player.PipEnterError
import com.zendevia.shopping.Shopping
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What a host app meets when it calls the SDK before init; nothing in this class initializes it.
 */
@RunWith(RobolectricTestRunner::class)
class BeforeInitTest {
    @Test
    fun `feature handles throw naming the type`() {
        // The message is the DI container's miss text followed by the class's toString.
        val error = assertThrows(IllegalStateException::class.java) { FireworkSdk.shopping }
        assertEquals("No value found for type ${Shopping::class.java}", error.message)
        assertThrows(IllegalStateException::class.java) { FireworkSdk.social }
        assertFalse(FireworkSdk.isSdkInitialized())
    }

    @Test
    fun `picture-in-picture and closing answer without a player`() {
        val errors = mutableListOf<PipEnterError>()
        // onSuccess fails the test if it runs, so only the error path may fire.
        FireworkSdk.enterPip(onSuccess = { error("no success expected") }, onError = { errors += it })

        assertEquals(listOf(PipEnterError.SdkIsNotInitialized), errors)
        assertFalse(FireworkSdk.isInPip())
        // No assertion follows: closing passes as long as neither call throws.
        FireworkSdk.closePip()
        FireworkSdk.closeFullScreenPlayer()
    }
}
