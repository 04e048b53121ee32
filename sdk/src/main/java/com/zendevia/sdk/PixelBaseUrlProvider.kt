/*
 * Returns the pixel base URL fixed at construction, whatever parameters are passed.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder

internal class PixelBaseUrlProvider(private val pixelBaseUrl: String) : (ParametersHolder) -> String {

    override fun invoke(it: ParametersHolder): String {
        return pixelBaseUrl
    }
}
