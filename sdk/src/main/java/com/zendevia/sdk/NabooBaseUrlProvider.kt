/*
 * Unlike the config-backed providers, it captures its URL once at construction, and that URL is
 * returned unchanged afterwards.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder

internal class NabooBaseUrlProvider(private val baseUrl: String) : (ParametersHolder) -> String {
    /**
     * Returns the URL fixed at construction. Parameters are ignored.
     */
    override fun invoke(it: ParametersHolder): String {
        return baseUrl
    }
}
