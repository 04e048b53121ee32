/*
 * Checks FireworkSdkConfig.Builder on its own: every value set reaches the built config, host
 * objects by identity, and build refuses a config without a client id. The host implementations
 * are do-nothing anonymous objects because only their identity is compared.
 */
package com.zendevia.sdk

import com.zendevia.imageloading.ImageLoader
import com.zendevia.livestream.LivestreamPlayerInitializer
import com.zendevia.di.functions.module
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FireworkSdkConfigTest {
    /**
     * Robolectric's application; assertSame later checks that the config keeps this very object.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `built config carries what the builder was given`() {
        val imageLoader = object : ImageLoader {
            override fun invalidateDiskCacheIfNeeded() = Unit
        }
        val initializer = object : LivestreamPlayerInitializer {
            override val livestreamPlayerModule = module { }
        }
        val appender = object : FwLogAppender {
            override fun appendLog(level: FwLogLevel, tag: String, message: String, throwable: Throwable?) = Unit
        }

        // The suppression silences a deprecation warning from a call in this builder chain.
        @Suppress("DEPRECATION")
        val config = FireworkSdkConfig.Builder(context)
            .clientId("client-1")
            .userId("host-user")
            .imageLoader(imageLoader)
            .addLivestreamPlayerInitializer(initializer)
            .checksumRequired(true)
            .enableCache(false)
            .maxCacheSizeBytes(1234L)
            .muteOnLaunch(true)
            .rememberUserAudioState(true)
            .logAppender(appender)
            .build()

        assertSame(context, config.context)
        assertEquals("client-1", config.clientId)
        assertEquals("host-user", config.userId)
        assertSame(imageLoader, config.imageLoaderImpl)
        // One addLivestreamPlayerInitializer call yields a list holding just that initializer.
        assertEquals(listOf(initializer), config.livestreamPlayerInitializers)
        assertTrue(config.checksumRequired)
        assertEquals(false, config.enableCache)
        assertEquals(1234L, config.maxCacheSizeBytes)
        assertTrue(config.muteOnLaunch)
        assertTrue(config.rememberUserAudioState)
        assertSame(appender, config.logAppender)
    }

    @Test
    fun `an empty client id is refused`() {
        // userId alone is not enough: without clientId, build throws IllegalStateException instead
        // of returning a config.
        val error = assertThrows(IllegalStateException::class.java) {
            FireworkSdkConfig.Builder(context).userId("host-user").build()
        }
        assertEquals("Client Id needs to be set", error.message)
    }
}
