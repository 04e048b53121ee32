/*
 * A stateless singleton DI provider function; every invocation yields FireworkIoc's ads-config
 * redirect retries count.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder

internal object RedirectCountProvider : (ParametersHolder) -> Int {

    /**
     * Always returns 5, whatever parameters are passed.
     */
    override fun invoke(it: ParametersHolder): Int {
        return FireworkIoc.ADS_CONFIG_REDIRECT_RETRIES_COUNT
    }
}
