/*
 * Creates a KeyValueStorage from the Context resolved in the DI module under the empty qualifier.
 */
package com.zendevia.sdk

import android.content.Context
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.storage.KeyValueStorage
import com.zendevia.storage.KeyValueStorageFactory

internal class KeyValueStorageProvider(private val diModule: DiModule) : (ParametersHolder) -> KeyValueStorage {

    override fun invoke(it: ParametersHolder): KeyValueStorage {
        // A Context binding must already be registered. It is fetched with empty parameters on
        // each call.
        return KeyValueStorageFactory.create(
            diModule.provide(
                createKey("", Context::class.java),
                ParametersHolder()
            )
        )
    }
}
