/*
 * Holds process-wide SDK state: a one-way volatile flag that init sets, and a replaceable enterPip
 * hook that does nothing until it is assigned.
 */
package com.zendevia.common

import android.content.Context

/**
 * Whether FireworkSdk.init has finished.
 */
object SdkStateHolder {
    @Volatile
    private var initialized = false

    fun isSdkInitialized(): Boolean = initialized

    fun sdkInitialized() {
        initialized = true
    }
}

/**
 * Hooks that init sets, so parts of the SDK can act without depending on the sdk module.
 */
object SdkActions {
    var enterPip: () -> Unit = {}
}

class AsteriskNotationFilterMatcher

class NetworkMonitor(private val context: Context)
