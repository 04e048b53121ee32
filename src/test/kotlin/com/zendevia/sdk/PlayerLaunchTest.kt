/*
 * Checks FireworkSdk.startPlayer end to end: the result, the intent it starts, the per-launch
 * scope it binds in GlobalDiScope, and what the launched PlayerActivity shows and stores. Before
 * each test the SDK is initialized through TestHost and the launch mode reset to SINGLE_TASK, so a
 * mode set by one test cannot leak into another; TestHost.nextStartedActivity gives null when
 * nothing started.
 */
package com.zendevia.sdk

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.zendevia.common.feed.FeedResource
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.player.pager.PlayerActivity
import com.zendevia.storage.KeyValueStorage
import com.zendevia.viewoptions.BaseOption
import com.zendevia.viewoptions.ViewOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerLaunchTest {
    /**
     * Uses the fw_video parameter; the same url with video instead is refused in the failure test.
     */
    private val shareUrl = "https://share.video-sdk.example/v/1?fw_video=1"

    @Before
    fun initOnce() {
        TestHost.initOnce()
        FireworkSdk.setPlayerLaunchMode(FwPlayerActivityLaunchMode.SINGLE_TASK)
    }

    private fun nextStartedActivity() = TestHost.nextStartedActivity()

    @Test
    fun `a share url launches the player screen, which shows its feed, and is saved as traffic source`() {
        val viewOptions = ViewOptions(BaseOption(FeedResource.ShareUrl(shareUrl)))

        // Success is compared by identity, so it is one shared instance.
        assertSame(PlayerLaunchResult.Success, FireworkSdk.startPlayer(viewOptions))

        val intent = nextStartedActivity()!!
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        // A share url launches as a DEEP_LINK entry at index 0, and the launch mode travels as its
        // name.
        assertEquals("DEEP_LINK", intent.getStringExtra(PlayerActivity.EXTRA_ENTRY_POINT))
        assertEquals(0, intent.getIntExtra(PlayerActivity.EXTRA_INDEX, -1))
        assertEquals("SINGLE_TASK", intent.getStringExtra(PlayerActivity.EXTRA_LAUNCH_MODE))
        // The intent names a scope created for this launch; findScope succeeds because startPlayer
        // bound it.
        val scope = GlobalDiScope.findScope(intent.getStringExtra(PlayerActivity.EXTRA_SCOPE_ID)!!)!!
        assertEquals(
            intent.getStringExtra(PlayerActivity.EXTRA_EMBED_INSTANCE_ID),
            scope.provide(createKey("embedInstanceId", String::class.java), ParametersHolder()),
        )

        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        // The first content child is a TextView showing the feed resource's toString.
        val shown = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView
        assertEquals(FeedResource.ShareUrl(shareUrl).toString(), shown.text.toString())

        // Runs work posted to the main looper during launch, so storage is read after it finishes.
        shadowOf(Looper.getMainLooper()).idle()
        val storage = GlobalDiScope.provide(createKey("", KeyValueStorage::class.java), ParametersHolder())!!
        assertEquals(shareUrl, storage.getString("traffic_source", ""))
    }

    @Test
    fun `the url overload sets the caller's feed resource and a new launch unbinds the one before`() {
        val viewOptions = ViewOptions()

        // The url overload writes a ShareUrl into the caller's own ViewOptions.
        assertSame(PlayerLaunchResult.Success, FireworkSdk.startPlayer(viewOptions, shareUrl))
        assertEquals(FeedResource.ShareUrl(shareUrl), viewOptions.baseOption.feedResource)
        val firstScopeId = nextStartedActivity()!!.getStringExtra(PlayerActivity.EXTRA_SCOPE_ID)!!
        assertNotNull(GlobalDiScope.findScope(firstScopeId))

        // Launching again unbinds the previous launch's scope, so its id is no longer found.
        FireworkSdk.startPlayer(viewOptions)
        assertNull(GlobalDiScope.findScope(firstScopeId))
    }

    @Test
    fun `an empty feed or an unsupported url fails and starts nothing`() {
        val empty = FireworkSdk.startPlayer(ViewOptions()) as PlayerLaunchResult.Failure
        assertEquals("Empty FeedResource", empty.message)

        // Differs only in the parameter name, which is enough for refusal.
        val other = "https://share.video-sdk.example/v/1?video=1"
        val unsupported = FireworkSdk.startPlayer(ViewOptions(BaseOption(FeedResource.ShareUrl(other))))
        assertEquals("Url not supported: $other", (unsupported as PlayerLaunchResult.Failure).message)
        // The url overload applies the same check and message.
        val unsupportedUrl = FireworkSdk.startPlayer(ViewOptions(), other) as PlayerLaunchResult.Failure
        assertEquals("Url not supported: $other", unsupportedUrl.message)
        assertNull(nextStartedActivity())
    }

    @Test
    fun `the launch mode set before a launch is the one the intent carries`() {
        // Overrides the SINGLE_TASK from @Before; the mode set last before a launch wins.
        FireworkSdk.setPlayerLaunchMode(FwPlayerActivityLaunchMode.SINGLE_TASK_WITH_OWN_AFFINITY)
        FireworkSdk.startPlayer(ViewOptions(), shareUrl)

        assertEquals("SINGLE_TASK_WITH_OWN_AFFINITY", nextStartedActivity()!!.getStringExtra(PlayerActivity.EXTRA_LAUNCH_MODE))
    }
}
