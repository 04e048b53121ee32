/*
 * Persists the SDK's string values in one private SharedPreferences file and pairs that storage
 * with a cache window length.
 */
package com.zendevia.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * String values kept in the SDK's own SharedPreferences.
 */
class KeyValueStorage(private val preferences: SharedPreferences) {
    /**
     * The elvis keeps the result non-null because SharedPreferences.getString is declared
     * nullable.
     */
    fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default

    fun setValue(key: String, value: String) {
        // apply updates memory at once and writes to disk later, so a read right after already
        // sees the value.
        preferences.edit().putString(key, value).apply()
    }
}

object KeyValueStorageFactory {
    /**
     * Every storage built here opens this same file, so all of them share keys.
     */
    private const val PREFERENCES_NAME = "zendevia_sdk_storage"

    fun create(context: Context) =
        KeyValueStorage(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE))
}

/**
 * How long cached content stays valid, with the storage that keeps its timestamps.
 */
class CacheWindowManager(private val keyValueStorage: KeyValueStorage, private val cacheWindowMillis: Long)

object CacheWindowManagerFactory {
    fun create(keyValueStorage: KeyValueStorage, cacheWindowMillis: Long) =
        CacheWindowManager(keyValueStorage, cacheWindowMillis)
}
