/*
 * Tells the caller whether a player launch succeeded, with a message on failure.
 */
package com.zendevia.sdk

sealed class PlayerLaunchResult {
    object Success : PlayerLaunchResult()

    class Failure(
        val message: String
    ) : PlayerLaunchResult()
}
