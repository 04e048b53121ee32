/*
 * Returns a per-install user id: the value under the SDK's own storage key if non-empty, otherwise
 * a legacy id from default shared preferences, otherwise a random UUID. A newly chosen id is
 * written back to storage, so later calls return it directly.
 */
package com.zendevia.sdk

import android.content.Context
import androidx.preference.PreferenceManager
import com.zendevia.storage.KeyValueStorage
import java.util.UUID

internal class InternalUserIdProvider(
    private val context: Context,
    private val keyValueStorage: KeyValueStorage,
) {
    // NOTE: values can not be changed
    companion object {
        private const val USER_ID_KEY = "user_generated_id_by_sdk_key"
        private const val USER_ID_V1_KEY = "guest_id"
    }

    private fun getUserIdFromV1(context: Context): String? {
        return PreferenceManager
            .getDefaultSharedPreferences(context)
            .getString(USER_ID_V1_KEY, null)
    }

    fun get(): String {
        val user = keyValueStorage.getString(USER_ID_KEY, "")

        return if (user.isNotEmpty()) {
            user
        } else {
            val userFromV1 = getUserIdFromV1(context)

            // A null, empty or whitespace-only legacy id counts as missing.
            val finalUserId = if (userFromV1.isNullOrBlank()) {
                UUID.randomUUID().toString()
            } else {
                userFromV1
            }

            keyValueStorage.setValue(USER_ID_KEY, finalUserId)
            finalUserId
        }
    }
}
