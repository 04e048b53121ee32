/*
 * Exercises picture-in-picture against a real PlayerActivity. openPlayer launches through
 * FireworkSdk.startPlayer and then builds the activity from the very intent that launch started,
 * so the player the SDK tracks and the activity under test coincide.
 */
package com.zendevia.sdk

import com.zendevia.common.SdkActions
import com.zendevia.common.feed.FeedResource
import com.zendevia.player.pager.PlayerActivity
import com.zendevia.viewoptions.BaseOption
import com.zendevia.viewoptions.ViewOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PictureInPictureTest {
    @Before
    fun initOnce() = TestHost.initOnce()

    private fun openPlayer(): ActivityController<PlayerActivity> {
        // The share url carries the fw_video parameter that startPlayer accepts.
        val viewOptions = ViewOptions(BaseOption(FeedResource.ShareUrl("https://share.video-sdk.example/v/2?fw_video=2")))
        FireworkSdk.startPlayer(viewOptions)
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(PlayerActivity::class.java, TestHost.nextStartedActivity()).setup()
    }

    @Test
    fun `enterPip puts the open player into picture-in-picture and closePip closes it`() {
        val player = openPlayer().get()
        val results = mutableListOf<Boolean>()

        FireworkSdk.enterPip(onSuccess = { results += it }, onError = { error("unexpected $it") })

        // With an open player, enterPip answers through onSuccess with true.
        assertEquals(listOf(true), results)
        assertTrue(FireworkSdk.isInPip())
        FireworkSdk.closePip()
        assertTrue(player.isFinishing)
    }

    @Test
    fun `the enterPip hook that init sets acts on the open player`() {
        openPlayer()

        // Calls the hook init installed instead of FireworkSdk.enterPip; both must reach the same
        // open player.
        SdkActions.enterPip()

        assertTrue(FireworkSdk.isInPip())
    }

    @Test
    fun `without an open player enterPip reports false`() {
        // Destroyed straight away, so no player is open; enterPip answers false through onSuccess,
        // not onError.
        openPlayer().destroy()
        val results = mutableListOf<Boolean>()

        FireworkSdk.enterPip(onSuccess = { results += it })

        assertEquals(listOf(false), results)
        assertFalse(FireworkSdk.isInPip())
    }

    @Test
    fun `closeFullScreenPlayer closes the open full-screen player and closePip leaves it open`() {
        val player = openPlayer().get()

        // closePip leaves a player that is not in picture-in-picture running.
        FireworkSdk.closePip()
        assertFalse(player.isFinishing)
        FireworkSdk.closeFullScreenPlayer()
        assertTrue(player.isFinishing)
    }
}
