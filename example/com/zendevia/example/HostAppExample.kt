/*
 * Runs the SDK end to end under Robolectric. It builds a config with a client id, then calls init
 * with callbacks that print. It then asks startPlayer to open a share url wrapped in ViewOptions
 * and prints the launch result. Last, it inspects the intent that the application recorded as
 * started.
 */
package com.zendevia.example

import com.zendevia.common.feed.FeedResource
import com.zendevia.sdk.FireworkSdk
import com.zendevia.sdk.FireworkSdkConfig
import com.zendevia.sdk.PlayerLaunchResult
import com.zendevia.viewoptions.BaseOption
import com.zendevia.viewoptions.ViewOptions
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A host app's use of the SDK: configure, initialize, start the player from a share url.
 */
@RunWith(RobolectricTestRunner::class)
class HostAppExample {
    @Test
    fun run() {
        val application = RuntimeEnvironment.getApplication()
        val config = FireworkSdkConfig.Builder(application)
            .clientId("example-client-id")
            .build()

        FireworkSdk.init(
            config,
            onSuccess = { println("init: success") },
            onError = { println("init: error $it") },
        )

        val shareUrl = "https://share.video-sdk.example/v/abc123?fw_video=abc123"
        val viewOptions = ViewOptions(BaseOption(FeedResource.ShareUrl(shareUrl)))
        when (val result = FireworkSdk.startPlayer(viewOptions)) {
            is PlayerLaunchResult.Success -> println("launch: Success")
            is PlayerLaunchResult.Failure -> println("launch: Failure(${result.message})")
        }

        // Robolectric records started activities instead of launching them; nextStartedActivity
        // takes the next recorded intent and gives null when none was started, hence the safe
        // calls.
        val intent = shadowOf(application).nextStartedActivity
        println("started: ${intent?.component?.className} with ${intent?.extras}")
    }
}
