/*
 * When run, saves traffic sources for its user through the owning launcher's repository.
 */
package com.zendevia.sdk.internal

internal class LaunchUrlCoroutine(
    private val owner: PlayerLauncher,
    val userId: String
) {
    suspend fun run() {
        owner.trafficSourceRepository.saveTrafficSources(userId)
    }
}
