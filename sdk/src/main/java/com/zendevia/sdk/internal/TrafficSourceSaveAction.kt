package com.zendevia.sdk.internal

import kotlinx.coroutines.CoroutineScope

internal class TrafficSourceSaveAction(
    private val module: PlayerLauncher,
    private val trafficSourceData: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Must be called from a coroutine; returns once the repository save finishes.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        module.trafficSourceRepository.saveTrafficSources(trafficSourceData)
    }
}
