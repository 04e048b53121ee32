/*
 * Builds a user-agent config provider on demand by fetching a ProductInfoProvider from the
 * injected module and wrapping it, so the factory can serve as a function from parameters to
 * provider.
 */
package com.zendevia.sdk

import com.zendevia.common.productinfo.ProductInfoProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.sdk.internal.ProductInfoUserAgentConfigProvider
import com.zendevia.useragent.UserAgentConfigProvider

internal class UserAgentConfigProviderFactory(private val module: DiModule) :
    (ParametersHolder) -> UserAgentConfigProvider {

    /**
     * The passed parameters are ignored; the lookup gets a newly created ParametersHolder instead.
     */
    override fun invoke(it: ParametersHolder): UserAgentConfigProvider {
        val productInfoProvider =
            module.provide<ProductInfoProvider>(createKey("", ProductInfoProvider::class.java), ParametersHolder())
        // Each call returns a new wrapper around whatever the module provides.
        return ProductInfoUserAgentConfigProvider(productInfoProvider)
    }
}
