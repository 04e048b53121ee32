/*
 * Builds a SubtitleHelper from two sources: the Android context held by FireworkSdkConfig and the
 * KeyValueStorage bound in the DiModule given at construction. That storage binding must exist
 * before invoke is first called.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.storage.KeyValueStorage

internal class SubtitleHelperProvider(
    private val config: FireworkSdkConfig,
    private val module: DiModule,
) : (ParametersHolder) -> SubtitleHelper {

    /**
     * Ignores its parameters. Storage is resolved from the module on each call, but the context
     * comes from the SDK config.
     */
    override fun invoke(it: ParametersHolder): SubtitleHelper {
        val context = config.context
        // The empty qualifier matches only the unqualified KeyValueStorage binding.
        val keyValueStorage =
            module.provide<KeyValueStorage>(createKey("", KeyValueStorage::class.java), ParametersHolder())
        return SubtitleHelper(context, keyValueStorage)
    }
}
