/*
 * Builds a CacheWindowManager from the module's KeyValueStorage and a fixed ten-day window.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.storage.CacheWindowManager
import com.zendevia.storage.CacheWindowManagerFactory
import com.zendevia.storage.KeyValueStorage
import java.util.concurrent.TimeUnit

internal class CacheWindowManagerProvider(private val diModule: DiModule) : (ParametersHolder) -> CacheWindowManager {

    /**
     * Ten days in milliseconds: 10 × 86,400,000 = 864,000,000.
     */
    private val DEFAULT_CACHE_WINDOW_NUMBER = TimeUnit.DAYS.toMillis(10)

    override fun invoke(it: ParametersHolder): CacheWindowManager {
        // KeyValueStorage is resolved under the empty qualifier with fresh, empty parameters, so
        // that binding must already exist in the module.
        return CacheWindowManagerFactory.create(
            diModule.provide(
                createKey("", KeyValueStorage::class.java),
                ParametersHolder()
            ),
            DEFAULT_CACHE_WINDOW_NUMBER
        )
    }
}
