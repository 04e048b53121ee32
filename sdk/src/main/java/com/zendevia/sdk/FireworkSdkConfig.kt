package com.zendevia.sdk

import android.content.Context
import com.zendevia.imageloading.ImageLoader
import com.zendevia.livestream.LivestreamPlayerInitializer

/**
 * The private constructor means instances come only from Builder.build(), which rejects an empty
 * client id.
 */
public class FireworkSdkConfig private constructor() {

    internal lateinit var context: Context
    internal var clientId: String = ""
    /**
     * Defaults to an empty string rather than null, and the builder never sets null.
     */
    internal var userId: String? = ""
    internal var imageLoaderImpl: ImageLoader? = null
    /**
     * Assigned only in build(). Reading it on an instance that skipped build() throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var livestreamPlayerInitializers: List<LivestreamPlayerInitializer>
    internal var checksumRequired: Boolean = false
    internal var enableCache: Boolean = true
    internal var maxCacheSizeBytes: Long = DEFAULT_MAX_CACHE_SIZE_IN_BYTE
    internal var muteOnLaunch: Boolean = DEFAULT_MUTE_ON_LAUNCH
    internal var rememberUserAudioState: Boolean = DEFAULT_REMEMBER_USER_AUDIO_STATE
    internal var logAppender: FwLogAppender? = null

    public class Builder(
        private val context: Context
    ) {
        private var clientId: String = ""
        private var userId: String? = ""
        private var imageLoaderImpl: ImageLoader? = null
        private var livestreamPlayerInitializers: MutableList<LivestreamPlayerInitializer> = mutableListOf()
        private var checksumRequired: Boolean = false
        private var enableCache: Boolean = true
        private var maxCacheSizeBytes: Long = DEFAULT_MAX_CACHE_SIZE_IN_BYTE
        private var muteOnLaunch: Boolean = DEFAULT_MUTE_ON_LAUNCH
        private var rememberUserAudioState: Boolean = DEFAULT_REMEMBER_USER_AUDIO_STATE
        private var logAppender: FwLogAppender? = null

        /**
         * Sets a clientId for the SDK.
         *
         * This parameter is required.
         */
        public fun clientId(clientId: String): Builder {
            this.clientId = clientId
            return this
        }

        /**
         * Sets a userId for the SDK.
         *
         * This parameter is optional
         */
        public fun userId(userId: String): Builder {
            this.userId = userId
            return this
        }

        /**
         * Sets an image loader class for the SDK.
         *
         * This parameter is optional
         */
        public fun imageLoader(imageLoader: ImageLoader): Builder {
            this.imageLoaderImpl = imageLoader
            return this
        }

        /**
         * Adds LivestreamPlayerInitializer.
         */
        public fun addLivestreamPlayerInitializer(livestreamPlayerInitializer: LivestreamPlayerInitializer): Builder {
            // Duplicates are kept. The same initializer added twice appears twice.
            this.livestreamPlayerInitializers.add(livestreamPlayerInitializer)
            return this
        }

        /**
         * This parameter is deprecated
         */
        @Deprecated(
            "The checksum required param will be removed in the future. " +
                    "Contact your Examplesoft account manager for more information."
        )
        public fun checksumRequired(checksumRequired: Boolean): Builder {
            this.checksumRequired = checksumRequired
            return this
        }

        /**
         * Enable caching of shared content.
         *
         * This parameter is optional. By default set to `true`
         */
        public fun enableCache(enable: Boolean): Builder {
            this.enableCache = enable
            return this
        }

        /**
         * Override the default max cache capacity
         *
         * This parameter is optional. By default set to `26214400` (25 MB)
         */
        public fun maxCacheSizeBytes(maxCacheSizeBytes: Long): Builder {
            // No range check is applied. Zero or negative values are stored unchanged.
            this.maxCacheSizeBytes = maxCacheSizeBytes
            return this
        }

        /**
         * Set whether the content should be initially muted when shown in the SDK
         *
         * This parameter is optional. By default set to `false`
         */
        public fun muteOnLaunch(muteOnLaunch: Boolean): Builder {
            this.muteOnLaunch = muteOnLaunch
            return this
        }

        /**
         * Set whether the user's mute choice should be remembered between launches
         *
         * This parameter is optional. By default set to `false`
         */
        public fun rememberUserAudioState(rememberUserAudioState: Boolean): Builder {
            this.rememberUserAudioState = rememberUserAudioState
            return this
        }

        /**
         * Logger used for collecting logs.
         *
         * This parameter is optional
         */
        public fun logAppender(logAppender: FwLogAppender): Builder {
            this.logAppender = logAppender
            return this
        }

        /**
         * Throws IllegalStateException when no client id was set.
         */
        public fun build(): FireworkSdkConfig {
            return FireworkSdkConfig().also {
                it.context = context
                // Only an empty id is rejected. A whitespace-only id passes.
                if (clientId.isNotEmpty()) {
                    it.clientId = clientId
                    it.userId = userId
                    it.imageLoaderImpl = imageLoaderImpl
                    // The builder's own mutable list is handed over, not a copy. Initializers
                    // added to this builder after build() also appear in the built config.
                    it.livestreamPlayerInitializers = livestreamPlayerInitializers
                    it.checksumRequired = checksumRequired
                    it.enableCache = enableCache
                    it.maxCacheSizeBytes = maxCacheSizeBytes
                    it.muteOnLaunch = muteOnLaunch
                    it.logAppender = logAppender
                    it.rememberUserAudioState = rememberUserAudioState
                } else {
                    error("Client Id needs to be set")
                }
            }
        }
    }

    public companion object {
        /**
         * 25 * 1024 * 1024 = 26214400 bytes, the 25 MB named in maxCacheSizeBytes().
         */
        private const val DEFAULT_MAX_CACHE_SIZE_IN_BYTE = 26214400L
        private const val DEFAULT_MUTE_ON_LAUNCH = false
        private const val DEFAULT_REMEMBER_USER_AUDIO_STATE = false
    }
}
