/*
 * A provider function for AsteriskNotationFilterMatcher; as a Kotlin object, it can be passed
 * wherever a (ParametersHolder) -> matcher function is expected.
 */
package com.zendevia.sdk

import com.zendevia.common.AsteriskNotationFilterMatcher
import com.zendevia.di.common.ParametersHolder

internal object AsteriskNotationFilterMatcherProvider :
    (ParametersHolder) -> AsteriskNotationFilterMatcher {

    /**
     * Returns a new matcher on every call. Parameters are ignored.
     */
    override fun invoke(it: ParametersHolder): AsteriskNotationFilterMatcher {
        return AsteriskNotationFilterMatcher()
    }
}
