/*
 * Creates a SessionManager through SessionManagerFactory on each invocation, with no input from
 * the parameters holder.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder
import com.zendevia.sessionmanager.SessionManager
import com.zendevia.sessionmanager.SessionManagerFactory

internal object SessionManagerSupplier : (ParametersHolder) -> SessionManager {

    override fun invoke(it: ParametersHolder): SessionManager {
        return SessionManagerFactory.create()
    }
}
