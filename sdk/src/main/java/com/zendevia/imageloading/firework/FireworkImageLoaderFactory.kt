/*
 * Creates the default image loader over an image_cache folder in the app cache directory. The
 * loader wipes that folder when a marker file is missing or older than the limit that FireworkIoc
 * sets.
 */
package com.zendevia.imageloading.firework

import android.content.Context
import com.zendevia.imageloading.ImageLoader
import com.zendevia.sdk.FireworkIoc
import java.io.File

/**
 * The SDK's default image loader, with its disk cache in the app's cache folder.
 */
object FireworkImageLoaderFactory {
    fun createInstance(context: Context): ImageLoader = DiskCacheImageLoader(File(context.cacheDir, "image_cache"))
}

/**
 * Clears the disk cache once it is older than ten days; a marker file tells when it was started.
 */
internal class DiskCacheImageLoader(private val cacheDir: File) : ImageLoader {
    override fun invalidateDiskCacheIfNeeded() {
        val marker = File(cacheDir, CREATED_MARKER)
        if (marker.exists() && System.currentTimeMillis() - marker.lastModified() <= FireworkIoc.DISK_CACHE_INVALIDATE_TIME_IN_MILLIS) {
            return
        }
        // deleteRecursively removes the folder itself, so mkdirs must run first or createNewFile
        // fails; the new marker restarts the age count.
        cacheDir.deleteRecursively()
        cacheDir.mkdirs()
        marker.createNewFile()
    }

    private companion object {
        const val CREATED_MARKER = ".created"
    }
}
