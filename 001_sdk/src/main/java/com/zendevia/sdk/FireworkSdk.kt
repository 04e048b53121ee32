package com.zendevia.sdk

import com.zendevia.bus.FwReadOnlyBus
import com.zendevia.common.SdkStateHolder
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.locale.internal.LocaleHelper
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.error.player.PipEnterError
import com.zendevia.player.common.PlayerLaunchMode
import com.zendevia.player.pager.PlayerCloseManager
import com.zendevia.player.pager.livestreamplayer.Livestream
import com.zendevia.sdk.internal.LaunchUrlCoroutine
import com.zendevia.sdk.internal.PlayerLauncher
import com.zendevia.shopping.Shopping
import com.zendevia.viewoptions.ViewOptions
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Service properties are resolved lazily from GlobalDiScope on first access and throw
 * IllegalStateException if nothing is bound. A Kotlin lazy whose initializer throws is retried on
 * the next access.
 */
object FireworkSdk {

    val analytics: FwReadOnlyBus by lazy {
        GlobalDiScope.provide<FwReadOnlyBus>(
            createKey("", FwReadOnlyBus::class.java),
            ParametersHolder()
        ) ?: throw IllegalStateException("No value found for type ${FwReadOnlyBus::class.java}")
    }

    @JvmStatic
    val shopping: Shopping by lazy {
        GlobalDiScope.provide<Shopping>(createKey("", Shopping::class.java), ParametersHolder())
            ?: throw IllegalStateException("No value found for type ${Shopping::class.java}")
    }

    @JvmStatic
    val livestream: Livestream by lazy {
        GlobalDiScope.provide<Livestream>(createKey("", Livestream::class.java), ParametersHolder())
            ?: throw IllegalStateException("No value found for type ${Livestream::class.java}")
    }

    private val playerLauncher: PlayerLauncher by lazy {
        GlobalDiScope.provide<PlayerLauncher>(createKey("", PlayerLauncher::class.java), ParametersHolder())
            ?: throw IllegalStateException("No value found for type ${PlayerLauncher::class.java}")
    }

    @JvmStatic
    @JvmOverloads
    fun init(
        fireworkSdkConfig: FireworkSdkConfig,
        onSuccess: (() -> Unit)? = null,
        onError: ((FireworkInitError) -> Unit)? = null
    ) {
        FireworkIoc.init(fireworkSdkConfig, onSuccess, onError)
    }

    fun startPlayer(viewOptions: ViewOptions): PlayerLaunchResult {
        val currentMode = FireworkIoc.getPlayerLauncherMode()
        // Unbinding runs before any validation, so it still happens when this call returns a
        // Failure.
        playerLauncher.unbindDi()
        val feedResource = viewOptions.baseOption.feedResource
            ?: return PlayerLaunchResult.Failure("Empty FeedResource")

        if (feedResource is FeedResource.ShareUrl) {
            // URL() throws MalformedURLException for an unparsable url. The "fw_video" check is a
            // plain substring test on the whole query, so a match inside any parameter value also
            // passes.
            val shareUrlQuery = URL(feedResource.url).query
            if (shareUrlQuery != null && shareUrlQuery.contains("fw_video"))  {
                // The url is handled asynchronously in playerLauncher.scope. Execution then falls
                // through to launchPlayer below with the same viewOptions.
                playerLauncher.scope.launch(block = LaunchUrlCoroutine(playerLauncher, feedResource.url))
            } else {
                return PlayerLaunchResult.Failure("Url not supported: ${feedResource.url}")
            }
        }

        return playerLauncher.launchPlayer(viewOptions, currentMode)
    }

    /**
     * Unlike the single-argument overload, this one overwrites the caller's
     * viewOptions.baseOption.feedResource with a ShareUrl built from url.
     */
    fun startPlayer(viewOptions: ViewOptions, url: String): PlayerLaunchResult {
        val currentMode = FireworkIoc.getPlayerLauncherMode()
        playerLauncher.unbindDi()
        val queryParam = URL(url).query
        if (queryParam != null && queryParam.contains("fw_video"))  {
            playerLauncher.scope.launch(block = LaunchUrlCoroutine(playerLauncher, url))

            return startPlayerByResource(viewOptions, FeedResource.ShareUrl(url), currentMode)
        } else {
            return PlayerLaunchResult.Failure("Url not supported: $url")
        }
    }

    private fun startPlayerByResource(
        viewOptions: ViewOptions,
        feedResource: FeedResource,
        playerLauncherMode: PlayerLaunchMode,
    ): PlayerLaunchResult {
        // Mutates the caller's ViewOptions, so the new feed resource stays on that object after
        // the launch.
        viewOptions.baseOption.feedResource = feedResource
        return playerLauncher.launchPlayer(viewOptions, playerLauncherMode)
    }

    fun setLocale(locale: Locale) {
        LocaleHelper.setLocale(locale)
    }

    fun isInPip() = FireworkIoc.isInPip()

    @JvmOverloads
    fun enterPip(
        onSuccess: ((Boolean) -> Unit)? = null,
        onError: ((PipEnterError) -> Unit)? = null
    ) {
        FireworkIoc.enterPip(
            onSuccess = onSuccess,
            onError = onError
        )
    }

    fun closePip() = FireworkIoc.closePip()

    /**
     * Sets the @param trackingLevel.
     */
    fun setTrackingLevel(trackingLevel: FwTrackingLevel) = FireworkIoc.setTrackingLevel(trackingLevel)


    /**
     * Set [FwLivestreamPlayerVersion] type to be used.
     */
    fun setLivestreamPlayerVersion(playerVersion: FwLivestreamPlayerVersion) =
        FireworkIoc.setLivestreamPlayerVersion(playerVersion)

    /**
     * Set [FwVideoPlayerVersion] type to be used.
     */
    fun setVideoPlayerVersion(playerVersion: FwVideoPlayerVersion) =
        FireworkIoc.setVideoPlayerVersion(playerVersion)

    /**
     * To set the player @param playerActivityLaunchMode.
     */
    fun setPlayerLaunchMode(playerActivityLaunchMode: FwPlayerActivityLaunchMode) =
        FireworkIoc.setLaunchMode(playerActivityLaunchMode)

    fun isSdkInitialized() = SdkStateHolder.isSdkInitialized()

    fun closeFullScreenPlayer() = PlayerCloseManager.closeActivity()
}
