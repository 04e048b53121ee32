/*
 * Robolectric tests of two storage rules. A user id, once generated, is read back unchanged by a
 * later provider built on a new storage object. The image loader's disk cache is wiped only by the
 * age of its .created marker file.
 */
package com.zendevia.sdk

import com.zendevia.imageloading.firework.FireworkImageLoaderFactory
import com.zendevia.storage.KeyValueStorageFactory
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorageRulesTest {
    /**
     * Robolectric gives each test a fresh application, so the first test starts with no stored
     * guest or user id.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `without an old guest id a new user id is generated and kept`() {
        val storage = KeyValueStorageFactory.create(context)
        val generated = InternalUserIdProvider(context, storage).get()

        assertNotEquals("", generated)
        // This second provider sits on a newly created storage, so it returns the same id only if
        // the first one wrote it somewhere both read, not just into its own memory.
        assertEquals(generated, InternalUserIdProvider(context, KeyValueStorageFactory.create(context)).get())
    }

    @Test
    fun `the default image loader clears its disk cache only once it is older than ten days`() {
        val cacheDir = File(context.cacheDir, "image_cache")
        val loader = FireworkImageLoaderFactory.createInstance(context)
        // The cache directory must exist after this first call, because the next line writes into
        // it without creating folders. The later steps backdate the marker that this call leaves
        // behind.
        loader.invalidateDiskCacheIfNeeded()
        val image = File(cacheDir, "image.bin").apply { writeText("pixels") }

        // Nine days is under the ten-day limit, so the image must survive. At eleven days it must
        // be cleared.
        File(cacheDir, ".created").setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(9))
        loader.invalidateDiskCacheIfNeeded()
        assertTrue(image.exists())

        File(cacheDir, ".created").setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(11))
        loader.invalidateDiskCacheIfNeeded()
        assertFalse(image.exists())
        // The marker comes back after clearing, so the cache's age starts over instead of the
        // cache being wiped on every later call.
        assertTrue(File(cacheDir, ".created").exists())
    }
}
