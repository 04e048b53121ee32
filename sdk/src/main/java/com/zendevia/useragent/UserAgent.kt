/*
 * Implementers supply a product name and version; userAgentServiceModule binds nothing.
 */
package com.zendevia.useragent

import com.zendevia.di.functions.module

interface UserAgentConfigProvider {
    val productName: String
    val productVersion: String
}

val userAgentServiceModule = module { }
