/*
 * Ignores its parameters and returns the user id fixed at construction, bound under
 * DEVICE_ID_QUALIFIER.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder

internal class DeviceIdProvider(
    private val generatedUserId: String
) : (ParametersHolder) -> String {
    override fun invoke(parametersHolder: ParametersHolder): String {
        return generatedUserId
    }
}
