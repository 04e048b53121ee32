package com.zendevia.sdk.internal

internal class TrafficSourceSaveAction(
    private val module: PlayerLauncher,
    private val trafficSourceData: String
) {
    /**
     * Must be called from a coroutine; returns once the repository save finishes.
     */
    suspend operator fun invoke() {
        module.trafficSourceRepository.saveTrafficSources(trafficSourceData)
    }
}
