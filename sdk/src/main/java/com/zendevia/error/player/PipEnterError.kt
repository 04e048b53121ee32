/*
 * A sealed PiP error type with one case, for an uninitialized SDK.
 */
package com.zendevia.error.player

/**
 * Reported through the onError callback of FireworkSdk.enterPip.
 */
sealed class PipEnterError {
    object SdkIsNotInitialized : PipEnterError()
}
