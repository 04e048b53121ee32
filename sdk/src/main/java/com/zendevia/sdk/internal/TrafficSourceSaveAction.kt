/*
 * Bundles saving one traffic source string into a suspend function value that runs within a
 * coroutine scope.
 */
package com.zendevia.sdk.internal

import kotlinx.coroutines.CoroutineScope

internal class TrafficSourceSaveAction(
    private val playerLauncher: PlayerLauncher,
    private val trafficSourceData: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Each invocation saves the same string, fixed at construction.
        playerLauncher.trafficSourceRepository.saveTrafficSources(trafficSourceData)
    }
}
