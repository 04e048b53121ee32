/*
 * Adapts the config's optional image loader to a DI provider function, with a nullable result type
 * so an absent loader is allowed.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder
import com.zendevia.imageloading.ImageLoader

internal class ImageLoaderProvider(private val config: FireworkSdkConfig) :
    (ParametersHolder) -> ImageLoader? {

    /**
     * Passes the config value through, so a null loader reaches consumers unchanged.
     */
    override fun invoke(it: ParametersHolder): ImageLoader? {
        return config.imageLoaderImpl
    }
}
