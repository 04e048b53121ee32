/*
 * A sealed init error type with a single case: already initialized.
 */
package com.zendevia.sdk

/**
 * Reported through the onError callback of FireworkSdk.init.
 */
sealed class FireworkInitError {
    object AlreadyInitializedError : FireworkInitError()
}
