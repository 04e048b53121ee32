package com.zendevia.sdk

import com.zendevia.bus.FwReadOnlyBus
import com.zendevia.common.SdkStateHolder
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.locale.internal.LocaleHelper
import com.zendevia.cta.video.Video
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.error.player.PipEnterError
import com.zendevia.player.common.PlayerLaunchMode
import com.zendevia.player.common.social.Social
import com.zendevia.player.pager.PlayerCloseManager
import com.zendevia.player.pager.livestreamplayer.Livestream
import com.zendevia.sdk.internal.PlayerLauncher
import com.zendevia.sdk.internal.TrafficSourceSaveAction
import com.zendevia.shopping.Shopping
import com.zendevia.viewoptions.ViewOptions
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Public API for initializing and launching the SDK.
 *
 * Service properties are resolved lazily from GlobalDiScope on first access and throw
 * IllegalStateException if nothing is bound. A Kotlin lazy whose initializer throws is retried on
 * the next access.
 */
public object FireworkSdk {

    /**
     * Property which retrieves SDK's shopping feature [Shopping].
     */
    @JvmStatic
    public val shopping: Shopping by lazyInject<Shopping>()

    /**
     * Property which retrieves SDK's livestream feature [Livestream].
     */
    @JvmStatic
    public val livestream: Livestream by lazyInject<Livestream>()

    /**
     * Property which retrieves SDK's social feature [Social].
     */
    @JvmStatic
    public val social: Social by lazyInject<Social>()

    /**
     * Property which retrieves SDK's video feature [Video].
     */
    @JvmStatic
    public val video: Video by lazyInject<Video>()

    /**
     * Resolved on first use, so a missing binding fails at the first startPlayer call, not when
     * this object loads.
     */
    private val playerLauncher: PlayerLauncher by lazyInject<PlayerLauncher>()

    /**
     * Property which retrieves SDK's analytics feature [FwReadOnlyBus].
     */
    public val analytics: FwReadOnlyBus by lazyInject<FwReadOnlyBus>()

    /**
     * Lazily resolves [T] from the global DI scope, failing if no value is bound for it.
     */
    private inline fun <reified T : Any> lazyInject(
        qualifier: String = "",
        paramsHolder: ParametersHolder = ParametersHolder()
    ): Lazy<T> = SynchronizedLazyImpl({
        // The key combines the qualifier and the class, so the same type under another qualifier
        // is a separate binding. A missing binding throws IllegalStateException on first access of
        // the property.
        GlobalDiScope.provide<T>(createKey(qualifier, T::class.java), paramsHolder)
            ?: error("No value found for type ${T::class.java}")
    }, null)

    /**
     * Initializes SDK with the given [FireworkSdkConfig].
     */
    @JvmOverloads
    @JvmStatic
    public fun init(
        fireworkSdkConfig: FireworkSdkConfig,
        onSuccess: (() -> Unit)? = null,
        onError: ((error: FireworkInitError) -> Unit)? = null
    ) {
        FireworkIoc.init(fireworkSdkConfig, onSuccess, onError)
    }

    /**
     * Starts player according to [ViewOptions].
     */
    public fun startPlayer(viewOptions: ViewOptions): PlayerLaunchResult =
        with(playerLauncher) {
            // The launch mode is read before unbindDi() runs, and every branch below starts from
            // that captured value.
            val launchMode: PlayerLaunchMode = FireworkIoc.getPlayerLauncherMode()
            unbindDi()
            val activityFeedResource = viewOptions.baseOption.feedResource

            // unbindDi() has already run when a null feed resource returns this failure.
            if (activityFeedResource == null) {
                PlayerLaunchResult.Failure("Empty FeedResource")
            } else {
                if (activityFeedResource is FeedResource.ShareUrl) {
                    val url = activityFeedResource.url
                    // A malformed url makes URL throw MalformedURLException. A url with no query
                    // gives null and counts as unsupported. The check matches a substring, so
                    // "?fw_video=1" and "?x=fw_video_a" both pass.
                    val isUrlSupported = URL(url).query?.contains("fw_video") == true

                    if (isUrlSupported) {
                        // The traffic-source save runs on the launcher's scope and is not awaited.
                        // The player launch goes ahead without waiting for it.
                        coroutineScope.launch(block = TrafficSourceSaveAction(this, url))
                    } else {
                        // Returns from startPlayer itself, so launchPlayer() is skipped for an
                        // unsupported share url.
                        return PlayerLaunchResult.Failure("Url not supported: $url")
                    }
                }

                launchPlayer(
                    viewOptions = viewOptions,
                    launchMode = launchMode
                )
            }
        }

    /**
     * Starts player according to [ViewOptions] with a [url] parameter. The url is only supported when its query
     * contains `fw_video`.
     *
     * Unlike the single-argument overload, this one overwrites the caller's
     * viewOptions.baseOption.feedResource with a ShareUrl built from url.
     */
    public fun startPlayer(viewOptions: ViewOptions, url: String): PlayerLaunchResult =
        with(playerLauncher) {
            val launchMode = FireworkIoc.getPlayerLauncherMode()
            unbindDi()
            // Same substring rule as the other overload. A url without a protocol throws rather
            // than returning a failure.
            val isUrlSupported = URL(url).query?.contains("fw_video") == true

            if (isUrlSupported) {
                coroutineScope.launch(block = TrafficSourceSaveAction(this, url))
                // Overwrites the feed resource on the caller's ViewOptions, so the change is still
                // there after this call.
                viewOptions.baseOption.feedResource = FeedResource.ShareUrl(url)
                launchPlayer(
                    viewOptions = viewOptions,
                    launchMode = launchMode
                )
            } else {
                PlayerLaunchResult.Failure("Url not supported: $url")
            }
        }

    /**
     * Sets SDK locale globally.
     */
    public fun setLocale(locale: Locale) {
        LocaleHelper.setLocale(locale)
    }

    /**
     * Gets information if SDK is in picture-in-picture mode.
     */
    public fun isInPip(): Boolean = FireworkIoc.isInPip()

    /**
     * Enters Picture-In-Picture mode. Accepts callbacks for both success and error scenarios.
     */
    @JvmOverloads
    public fun enterPip(
        onSuccess: ((Boolean) -> Unit)? = null,
        onError: ((error: PipEnterError) -> Unit)? = null
    ) {
        FireworkIoc.enterPip(onSuccess, onError)
    }

    /**
     * Closes picture-in-picture mode.
     */
    public fun closePip() {
        FireworkIoc.closePip()
    }

    /**
     * Sets tracking level.
     */
    public fun setTrackingLevel(trackingLevel: FwTrackingLevel) {
        FireworkIoc.trackingLevel = trackingLevel
    }

    /**
     * Sets Livestream Player Version.
     */
    public fun setLivestreamPlayerVersion(playerVersion: FwLivestreamPlayerVersion) {
        FireworkIoc.livestreamPlayerVersion = playerVersion
    }

    /**
     * Sets Video Player Version.
     */
    public fun setVideoPlayerVersion(playerVersion: FwVideoPlayerVersion) {
        FireworkIoc.videoPlayerVersion = playerVersion
    }

    /**
     * Sets Player Activity Launch Mode.
     */
    public fun setPlayerLaunchMode(playerActivityLaunchMode: FwPlayerActivityLaunchMode) {
        FireworkIoc.launchMode = playerActivityLaunchMode
    }

    /**
     * Returns whether the SDK has been initialized.
     */
    public fun isSdkInitialized(): Boolean = SdkStateHolder.isSdkInitialized()

    /**
     * Programmatically closes the full screen player.
     */
    public fun closeFullScreenPlayer(): Unit = PlayerCloseManager.closeActivity()
}
