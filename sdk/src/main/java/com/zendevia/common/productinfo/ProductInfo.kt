/*
 * Binds one ProductInfoProvider singleton whose name and version are fixed strings, so every
 * resolution yields the same constants.
 */
package com.zendevia.common.productinfo

import com.zendevia.di.functions.module

interface ProductInfoProvider {
    val productName: String
    val productVersion: String
}

val commonServiceModule = module {
    singleProvide<ProductInfoProvider> {
        object : ProductInfoProvider {
            override val productName = "ZendeviaVideoSdk"
            override val productVersion = "1.0.0"
        }
    }
}
