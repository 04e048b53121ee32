/*
 * Writes the given text to key-value storage, always under the same fixed key, so each save
 * targets the value of the previous save.
 */
package com.zendevia.datatracking.commerce.trafficsource

import com.zendevia.storage.KeyValueStorage

/**
 * Keeps the share url a player was launched from, for commerce tracking.
 */
class TrafficSourceRepository(private val keyValueStorage: KeyValueStorage) {
    suspend fun saveTrafficSources(data: String) {
        keyValueStorage.setValue(TRAFFIC_SOURCE_KEY, data)
    }

    private companion object {
        const val TRAFFIC_SOURCE_KEY = "traffic_source"
    }
}
