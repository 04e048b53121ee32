/*
 * Copies the product name and version from a ProductInfoProvider once, at construction, and
 * supplies them as the user-agent configuration.
 */
package com.zendevia.sdk.internal

import com.zendevia.common.productinfo.ProductInfoProvider
import com.zendevia.useragent.UserAgentConfigProvider

internal class ProductInfoUserAgentConfigProvider(
    productInfoProvider: ProductInfoProvider
) : UserAgentConfigProvider {
    override val productName: String = productInfoProvider.productName
    override val productVersion: String = productInfoProvider.productVersion
}
