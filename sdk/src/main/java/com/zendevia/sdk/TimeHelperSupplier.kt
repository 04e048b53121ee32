/*
 * Creates a TimeHelper through TimeHelperFactory on each invocation; the parameters holder is not
 * read.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder
import com.zendevia.utility.TimeHelper
import com.zendevia.utility.TimeHelperFactory

internal object TimeHelperSupplier : (ParametersHolder) -> TimeHelper {

    override fun invoke(it: ParametersHolder): TimeHelper {
        return TimeHelperFactory.create()
    }
}
