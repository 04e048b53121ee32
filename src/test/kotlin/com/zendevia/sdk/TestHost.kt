/*
 * Shared SDK setup for tests. initOnce initialises the SDK once per process with a fixed client id
 * and an optional tweak to the config builder. nextStartedActivity then reads the activities the
 * SDK launched from the application kept at that first init.
 */
package com.zendevia.sdk

import android.app.ActivityThread
import android.app.Application
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The SDK keeps the application that init was given for the whole process, while Robolectric gives
 * each test a new one: a test class inits once and reads the SDK's launches from that application.
 */
internal object TestHost {
    lateinit var sdkContext: Application

    fun initOnce(configure: FireworkSdkConfig.Builder.() -> Unit = {}) {
        // Later calls return here, even from other test classes, and their configure block is
        // dropped, so only the first caller's config applies.
        if (FireworkSdk.isSdkInitialized()) return
        sdkContext = RuntimeEnvironment.getApplication()
        FireworkSdk.init(FireworkSdkConfig.Builder(sdkContext).clientId("client-1").apply(configure).build())
    }

    /**
     * Call initOnce first, or reading the lateinit sdkContext throws.
     */
    fun nextStartedActivity(): Intent? {
        // The main thread is read by reflection from the kept application's base context. Its
        // shadowed instrumentation then yields the next queued intent, or null when none is left.
        val thread = ReflectionHelpers.getField<ActivityThread>(sdkContext.baseContext, "mMainThread")
        return ReflectionHelpers.callInstanceMethod(shadowOf(thread.instrumentation), "getNextStartedActivity")
    }
}
