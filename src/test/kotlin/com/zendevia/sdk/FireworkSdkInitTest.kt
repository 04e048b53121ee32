/*
 * Drives FireworkSdk.init with a prepared environment and inspects the global graph through
 * GlobalDiScope. Every test starts with ensureInit, which initializes only when no earlier test
 * has, so init runs once whichever test comes first; the counter, latch and host objects live in
 * the companion so they outlive the fresh test instance JUnit makes per method and can be compared
 * by identity.
 */
package com.zendevia.sdk

import android.os.Bundle
import androidx.preference.PreferenceManager
import com.zendevia.authentication.AuthenticatorConfigProvider
import com.zendevia.bus.FwReadOnlyBus
import com.zendevia.cta.video.Video
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.imageloading.ImageLoader
import com.zendevia.livestream.LivestreamPlayerInitializer
import com.zendevia.network.http.HttpClient
import com.zendevia.player.common.social.Social
import com.zendevia.player.pager.livestreamplayer.Livestream
import com.zendevia.shopping.Shopping
import com.zendevia.storage.KeyValueStorage
import com.zendevia.uikit.util.KeyboardUtils
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Init as a host app calls it, once for this class: the manifest names only fw_base_url, the host
 * hands in an image loader and a livestream initializer, and an old guest_id is stored.
 */
@RunWith(RobolectricTestRunner::class)
class FireworkSdkInitTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Reads a binding as SDK code would; a miss yields null rather than throwing, so a wrong
     * qualifier fails at the assertion.
     */
    private fun <T> resolve(type: Class<T>, qualifier: String = ""): T? =
        GlobalDiScope.provide(createKey(qualifier, type), ParametersHolder())

    @Test
    fun `init succeeds once and a second init changes nothing`() {
        ensureInit()
        val errors = mutableListOf<FireworkInitError>()
        val other = FireworkSdkConfig.Builder(context).clientId("other-client").build()
        FireworkSdk.init(other, onSuccess = { initSuccesses++ }, onError = { errors += it })

        // Still 1: ensureInit's first init counted once, and the refused second init never calls
        // onSuccess.
        assertEquals(1, initSuccesses)
        assertEquals(listOf(FireworkInitError.AlreadyInitializedError), errors)
        assertTrue(FireworkSdk.isSdkInitialized())
        assertEquals("client-7", resolve(String::class.java, "CLIENT_ID_QUALIFIER"))
    }

    @Test
    fun `the feature handles give what their modules bind`() {
        ensureInit()
        // Each handle must be the very object its module binds, not a new one.
        assertSame(resolve(Shopping::class.java), FireworkSdk.shopping)
        assertSame(resolve(Livestream::class.java), FireworkSdk.livestream)
        assertSame(resolve(Social::class.java), FireworkSdk.social)
        assertSame(resolve(Video::class.java), FireworkSdk.video)
        assertSame(resolve(FwReadOnlyBus::class.java), FireworkSdk.analytics)
    }

    @Test
    fun `the graph answers from the config and the manifest meta-data`() {
        ensureInit()
        assertEquals("client-7", resolve(String::class.java, "CLIENT_ID_QUALIFIER"))
        // fw_base_url from the meta-data becomes this base url and, further down, the
        // HttpClient's.
        assertEquals("https://api.meta.example", resolve(String::class.java, "NABOO_BASE_URL_QUALIFIER"))
        // Neither the meta-data nor the config sets the pixel or socket url, so these come from
        // the SDK itself.
        assertEquals("https://p2.pixel.video-sdk.example/", resolve(String::class.java, "PIXEL_BASE_URL_QUALIFIER"))
        assertEquals(
            "wss://api.video-sdk.example/socket/websocket",
            resolve(String::class.java, "WEB_SOCKET_BASE_URL_QUALIFIER"),
        )
        // Primitive values are keyed by boxed classes, java.lang.Long here for the 777L set on the
        // builder.
        assertEquals(777L, resolve(Long::class.javaObjectType, "MAX_CACHE_SIZE_IN_BYTE_QUALIFIER"))
        assertEquals(false, resolve(Boolean::class.javaObjectType, "ENABLE_CACHE_QUALIFIER"))
        assertEquals(true, resolve(Boolean::class.javaObjectType, "MUTE_ON_LAUNCH_QUALIFIER"))
        assertEquals(true, resolve(Boolean::class.javaObjectType, "REMEMBER_USER_AUDIO_STATE_QUALIFIER"))
        assertEquals(5, resolve(Int::class.javaObjectType, "REDIRECT_COUNT_QUALIFIER"))
        assertEquals("https://api.meta.example", resolve(HttpClient::class.java)!!.config.baseUrl)
        // HttpClient resolves to one object twice; KeyboardUtils gives a new one per resolve.
        assertSame(resolve(HttpClient::class.java), resolve(HttpClient::class.java))
        assertNotSame(resolve(KeyboardUtils::class.java), resolve(KeyboardUtils::class.java))
        assertSame(hostImageLoader, resolve(ImageLoader::class.java, "HOST_APP_IMAGE_LOADER_QUALIFIER"))
        // The await allows invalidateDiskCacheIfNeeded to run off the test thread; it must happen
        // within 5 seconds of init.
        assertTrue(hostImageLoaderInvalidated.await(5, TimeUnit.SECONDS))
        // This binding exists only if the host initializer's livestreamPlayerModule was loaded
        // into the graph.
        assertEquals("from the host's initializer", resolve(String::class.java, "HOST_PLAYER_QUALIFIER"))
    }

    @Test
    fun `the old guest id becomes the kept device id and the auth config's user id`() {
        ensureInit()
        val deviceId = resolve(String::class.java, "DEVICE_ID_QUALIFIER")
        val authConfig = resolve(AuthenticatorConfigProvider::class.java)!!

        // guest-42 was written under guest_id in the default preferences by initConfig; init turns
        // it into the device id.
        assertEquals("guest-42", deviceId)
        assertEquals(deviceId, authConfig.userId)
        assertEquals("client-7", authConfig.clientId)
        assertEquals("host-user", authConfig.hostUserId)
        // The config never sets sessionId, so only its non-emptiness is checked.
        assertTrue(authConfig.sessionId.isNotEmpty())
        // The same id is written to the SDK's own KeyValueStorage under
        // user_generated_id_by_sdk_key.
        assertEquals(deviceId, resolve(KeyValueStorage::class.java)!!.getString("user_generated_id_by_sdk_key", ""))
        assertEquals(deviceId, resolve(InternalUserIdProvider::class.java)!!.get())
    }

    /**
     * Skips init once any test has run it, so initConfig's meta-data and preference writes happen
     * only once too.
     */
    private fun ensureInit() {
        if (!FireworkSdk.isSdkInitialized()) FireworkSdk.init(initConfig(), onSuccess = { initSuccesses++ })
    }

    private fun initConfig(): FireworkSdkConfig {
        // initConfig runs as an argument, so this meta-data is in place before init reads it.
        context.applicationInfo.metaData = Bundle().apply { putString("fw_base_url", "https://api.meta.example") }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("guest_id", "guest-42").commit()
        return FireworkSdkConfig.Builder(context)
            .clientId("client-7")
            .userId("host-user")
            .imageLoader(hostImageLoader)
            .addLivestreamPlayerInitializer(hostInitializer)
            .enableCache(false)
            .maxCacheSizeBytes(777L)
            .muteOnLaunch(true)
            .rememberUserAudioState(true)
            .build()
    }

    private companion object {
        var initSuccesses = 0

        /**
         * Count of one: a single invalidateDiskCacheIfNeeded call releases the await.
         */
        val hostImageLoaderInvalidated = CountDownLatch(1)

        val hostImageLoader = object : ImageLoader {
            override fun invalidateDiskCacheIfNeeded() = hostImageLoaderInvalidated.countDown()
        }

        val hostInitializer = object : LivestreamPlayerInitializer {
            override val livestreamPlayerModule = module {
                singleProvide(String::class.java, "HOST_PLAYER_QUALIFIER") { "from the host's initializer" }
            }
        }
    }
}
