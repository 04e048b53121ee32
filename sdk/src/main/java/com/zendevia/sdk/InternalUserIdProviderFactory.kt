/*
 * Builds InternalUserIdProvider instances from two sources: the context from the SDK config, and
 * key-value storage through the module's scope.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.storage.KeyValueStorage

internal class InternalUserIdProviderFactory(
    private val fireworkSdkConfig: FireworkSdkConfig,
    private val module: DiModule,
) : (ParametersHolder) -> InternalUserIdProvider {
    /**
     * KeyValueStorage is looked up from the module at call time, not at construction, and each
     * call builds a new provider.
     */
    override fun invoke(it: ParametersHolder): InternalUserIdProvider {
        // If storage can't be resolved, provide throws and no provider is built.
        return InternalUserIdProvider(
            context = fireworkSdkConfig.context,
            keyValueStorage = module.provide(createKey("", KeyValueStorage::class.java), ParametersHolder())
        )
    }
}
