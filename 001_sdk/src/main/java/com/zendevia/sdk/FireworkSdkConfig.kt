package com.zendevia.sdk

import android.content.Context
import com.zendevia.imageloading.ImageLoader
import com.zendevia.livestream.LivestreamPlayerInitializer

/**
 * Created only through Builder.build(). Setters are private, so values are fixed once built.
 */
class FireworkSdkConfig private constructor() {

    internal lateinit var context: Context
        private set
    internal var clientId = ""
        private set
    /**
     * Defaults to an empty string, not null, unless the builder supplies a value.
     */
    internal var userId: String? = ""
        private set
    internal var imageLoaderImpl: ImageLoader? = null
        private set
    /**
     * lateinit, and assigned only in build(). Reading it on an instance that build() did not
     * finish would throw.
     */
    internal lateinit var livestreamPlayerInitializers : List<LivestreamPlayerInitializer>
        private set
    internal var checksumRequired = false
        private set
    internal var enableCache: Boolean = true
        private set
    internal var maxCacheSizeBytes: Long = DEFAULT_MAX_CACHE_SIZE_IN_BYTE
        private set
    internal var muteOnLaunch: Boolean = DEFAULT_MUTE_ON_LAUNCH
        private set
    internal var rememberUserAudioState: Boolean = DEFAULT_REMEMBER_USER_AUDIO_STATE
        private set
    internal var logAppender: FwLogAppender? = null
        private set

    class Builder(private val context: Context) {
        private var clientId: String = ""
        private var userId: String? = ""
        private var imageLoaderImpl: ImageLoader? = null
        private var livestreamPlayerInitializers : MutableList<LivestreamPlayerInitializer> = mutableListOf()
        private var checksumRequired: Boolean = false
        private var enableCache = true
        private var maxCacheSizeBytes: Long = DEFAULT_MAX_CACHE_SIZE_IN_BYTE
        private var muteOnLaunch: Boolean = DEFAULT_MUTE_ON_LAUNCH
        private var rememberUserAudioState: Boolean = DEFAULT_REMEMBER_USER_AUDIO_STATE
        private var logAppender: FwLogAppender? = null

        fun clientId(clientId: String) = apply { this.clientId = clientId }

        fun userId(userId: String) = apply { this.userId = userId }

        fun imageLoader(imageLoader: ImageLoader) = apply { this.imageLoaderImpl = imageLoader }

        fun addLivestreamPlayerInitializer(livestreamPlayerInitializer: LivestreamPlayerInitializer) = apply {
            this.livestreamPlayerInitializers.add(livestreamPlayerInitializer)
        }

        @Deprecated(
            "The checksum required param will be removed in the future. " +
                "Contact your Firework account manager for more information."
        )
        fun checksumRequired(checksumRequired: Boolean) = apply { this.checksumRequired = checksumRequired }

        fun enableCache(enable: Boolean) = apply {
            this.enableCache = enable
        }

        /**
         * No range check is made here, so zero or negative sizes are stored as given.
         */
        fun maxCacheSizeBytes(maxCacheSizeBytes: Long) = apply {
            this.maxCacheSizeBytes = maxCacheSizeBytes
        }

        fun muteOnLaunch(muteOnLaunch: Boolean) = apply {
            this.muteOnLaunch = muteOnLaunch
        }

        fun rememberUserAudioState(rememberUserAudioState: Boolean) = apply {
            this.rememberUserAudioState = rememberUserAudioState
        }

        fun logAppender(logAppender: FwLogAppender) = apply {
            this.logAppender = logAppender
        }

        fun build(): FireworkSdkConfig {
            return FireworkSdkConfig().also {
                it.context = context
                // Only an empty string fails. A whitespace-only clientId passes. When this throws,
                // the partly filled config is discarded.
                if (clientId.isNotEmpty()) {
                    it.clientId = clientId
                    it.userId = userId
                    it.imageLoaderImpl = imageLoaderImpl
                    // The builder's own mutable list is shared, not copied. Initializers added to
                    // this builder after build() also appear in the built config.
                    it.livestreamPlayerInitializers = livestreamPlayerInitializers
                    it.checksumRequired = checksumRequired
                    it.enableCache = enableCache
                    it.maxCacheSizeBytes = maxCacheSizeBytes
                    it.muteOnLaunch = muteOnLaunch
                    it.logAppender = logAppender
                    it.rememberUserAudioState = rememberUserAudioState
                } else {
                    throw IllegalStateException(
                        "Client Id needs to be set"
                    )
                }
            }
        }
    }

    companion object {
        /**
         * 25 * 1024 * 1024 = 26,214,400 bytes (25 MiB). The Long suffix keeps the product in Long.
         */
        private const val DEFAULT_MAX_CACHE_SIZE_IN_BYTE = 25 * 1024 * 1024L
        private const val DEFAULT_MUTE_ON_LAUNCH = false
        private const val DEFAULT_REMEMBER_USER_AUDIO_STATE = false
    }
}
