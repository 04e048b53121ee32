/*
 * A stateless KeyboardUtils provider; a singleProvide binding keeps its first result, while a
 * factoryProvide binding calls it on every resolution.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder
import com.zendevia.uikit.util.KeyboardUtils

internal object KeyboardUtilsProvider :
    (ParametersHolder) -> KeyboardUtils {

    /**
     * Creates a new KeyboardUtils on every call and ignores the parameters.
     */
    override fun invoke(it: ParametersHolder): KeyboardUtils {
        return KeyboardUtils()
    }
}
