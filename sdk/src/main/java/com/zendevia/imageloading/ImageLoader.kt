/*
 * An image loader contract with one method that may clear the disk cache.
 */
package com.zendevia.imageloading

/**
 * Loads the SDK's images; the host app may hand in its own.
 */
interface ImageLoader {
    fun invalidateDiskCacheIfNeeded()
}
