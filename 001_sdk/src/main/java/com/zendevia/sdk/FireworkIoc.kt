package com.zendevia.sdk

import android.content.pm.PackageManager
import com.zendevia.common.SdkStateHolder
import com.zendevia.common.player.LivestreamPlayerVersion
import com.zendevia.common.player.VideoPlayerVersion
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.functions.startDi
import com.zendevia.di.module.DiModule
import com.zendevia.error.player.PipEnterError
import com.zendevia.imageloading.firework.FireworkImageLoaderFactory
import com.zendevia.logger.Logger
import com.zendevia.player.common.PlayerLaunchMode
import com.zendevia.player.common.pip.PipCommander
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.sdk.internal.LogAppenderAdapter
import com.zendevia.sdk.internal.timber.TimberLogAppender
import com.zendevia.sessionmanager.SessionManager
import com.zendevia.tracking.TrackingLevel
import com.zendevia.utility.UniqueIdProvider
import com.zendevia.utility.getApplicationInfoCompat

@Suppress(
    "TooManyFunctions",
    "MaxLineLength",
)
object FireworkIoc {
    private const val BASE_URL_METADATA_KEY = "fw_base_url"
    private const val PIXEL_BASE_URL_METADATA_KEY = "fw_pixel_base_url"
    private const val WEB_SOCKET_METADATA_KEY = "fw_web_socket"

    private const val ADS_CONFIG_REDIRECT_RETRIES_COUNT = 5
    /**
     * 1000 * 60 * 60 * 24 * 10 = 864,000,000 ms, ten days; the L suffix makes the result a Long.
     */
    private const val DISK_CACHE_INVALIDATE_TIME_IN_MILLIS = 1000 * 60 * 60 * 24 * 10L // 10 days

    internal var trackingLevel: FwTrackingLevel = FwTrackingLevel.ALL
    internal var livestreamPlayerVersion: FwLivestreamPlayerVersion = FwLivestreamPlayerVersion.V1
    internal var videoPlayerVersion: FwVideoPlayerVersion = FwVideoPlayerVersion.V1

    internal var launchMode: FwPlayerActivityLaunchMode = FwPlayerActivityLaunchMode.SINGLE_TASK
    /**
     * Computed on every read, so it reflects any later change to launchMode.
     */
    internal val playerLauncherMode: PlayerLaunchMode get() = launchMode.toPlayerLaunchMode()

    /**
     * The when is exhaustive, so a new FwTrackingLevel value will not compile until it is mapped
     * here.
     */
    fun FwTrackingLevel.toTrackingLevel(): TrackingLevel =
        when (this) {
            FwTrackingLevel.ALL -> TrackingLevel.ALL
            FwTrackingLevel.ESSENTIAL_ONLY -> TrackingLevel.ESSENTIAL_ONLY
            FwTrackingLevel.NONE -> TrackingLevel.NONE
        }

    private fun FwLivestreamPlayerVersion.toPlayerVersion(): LivestreamPlayerVersion =
        when (this) {
            FwLivestreamPlayerVersion.V1 -> LivestreamPlayerVersion.V1
            FwLivestreamPlayerVersion.V2 -> LivestreamPlayerVersion.V2
        }

    private fun FwVideoPlayerVersion.toPlayerVersion(): VideoPlayerVersion =
        when (this) {
            FwVideoPlayerVersion.V1 -> VideoPlayerVersion.V1
            FwVideoPlayerVersion.V2 -> VideoPlayerVersion.V2
        }

    private fun FwPlayerActivityLaunchMode.toPlayerLaunchMode(): PlayerLaunchMode =
        when (this) {
            FwPlayerActivityLaunchMode.SINGLE_TASK -> PlayerLaunchMode.SINGLE_TASK
            FwPlayerActivityLaunchMode.SINGLE_INSTANCE -> PlayerLaunchMode.SINGLE_INSTANCE
            FwPlayerActivityLaunchMode.SINGLE_TASK_WITH_OWN_AFFINITY -> PlayerLaunchMode.SINGLE_TASK_WITH_OWN_AFFINITY
        }

    /**
     * Initialize instance with application context
     *
     * @param fireworkSdkConfig contains all the necessary data to initialize the SDK.
     * @param onSuccess Triggered when SDK initialization is successful. It's used as a callback to handle any actions that should
     * take place after successful SDK initialization, such as additional setup or launching specific screens. Null by default.
     * @param onError Triggered when an error occurs during SDK initialization. It's used as a callback to handle failure scenarios
     * and provide feedback or recovery mechanisms. Null by default.
     */
    internal fun init(
        fireworkSdkConfig: FireworkSdkConfig,
        onSuccess: (() -> Unit)? = null,
        onError: ((FireworkInitError) -> Unit)? = null,
    ) {
        // The lock makes the check-then-init step atomic, so two concurrent calls cannot both
        // start DI; the later caller gets AlreadyInitializedError.
        synchronized(this@FireworkIoc) {
            if (SdkStateHolder.isSdkInitialized()) {
                onError?.invoke(FireworkInitError.AlreadyInitializedError)
            } else {
                val context = fireworkSdkConfig.context
                // metaData is null when the manifest declares no meta-data; the elvis fallbacks
                // cover that case, and getString defaults cover a missing key.
                val metaData = context.getApplicationInfoCompat(PackageManager.GET_META_DATA).metaData

                val baseUrl = metaData?.getString(BASE_URL_METADATA_KEY, "https://api.video-sdk.example") ?: "https://api.video-sdk.example"
                val pixelBaseUrl = metaData?.getString(PIXEL_BASE_URL_METADATA_KEY, "https://p2.tracking-pixel.example/") ?: "https://p2.tracking-pixel.example/"
                val webSocket =
                    metaData?.getString(WEB_SOCKET_METADATA_KEY, "wss://api.video-sdk.example/socket/websocket")
                        ?: "wss://api.video-sdk.example/socket/websocket"

                // The host's appender, if any, is registered before Timber; both stay registered
                // and receive log output.
                fireworkSdkConfig.logAppender?.let {
                    Logger.registerAppender(LogAppenderAdapter(it))
                }

                Logger.registerAppender(
                    TimberLogAppender()
                )

                startDi(
                    basicModule = createBasicModule(fireworkSdkConfig, baseUrl, pixelBaseUrl),
                    coreModule = createCoreModule(baseUrl),
                    fireworkSdkConfig = fireworkSdkConfig,
                    webSocket = webSocket,
                )

                // Resolving SessionManager eagerly makes a missing binding throw here, so the
                // exception leaves init and the SDK is never marked initialized.
                GlobalDiScope.provide(createKey("", SessionManager::class.java), ParametersHolder())
                    ?: error("No value found for type ${SessionManager::class.java}")
                // Uses the configured image loader when set; only when imageLoaderImpl is null is
                // a default loader created for this context to invalidate the disk cache.
                fireworkSdkConfig.imageLoaderImpl.apply {
                    this?.invalidateDiskCacheIfNeeded()
                        ?: FireworkImageLoaderFactory.createInstance(context).invalidateDiskCacheIfNeeded()
                }

                // Marked initialized only after every step above has run, so a throw earlier
                // allows a later retry of init.
                SdkStateHolder.sdkInitialized()
                onSuccess?.invoke()
            }
        }
    }

    private fun startDi(basicModule: DiModule, coreModule: DiModule, fireworkSdkConfig: FireworkSdkConfig, webSocket: String) =
        startDi(FireworkIocStartDiInit(basicModule, coreModule, fireworkSdkConfig, webSocket))

    private fun createBasicModule(
        fireworkSdkConfig: FireworkSdkConfig,
        baseUrl: String,
        pixelBaseUrl: String,
    ) = module(BasicModuleInit(fireworkSdkConfig, baseUrl, pixelBaseUrl))

    private fun createCoreModule(
        baseUrl: String,
    ) = module(CoreModuleInit(baseUrl))

    /**
     * Needs InternalUserIdProvider and UniqueIdProvider already bound in GlobalDiScope; otherwise
     * error() throws IllegalStateException.
     */
    fun FireworkSdkConfig.createExtendedModule(webSocket: String): DiModule {
        return module(
            ExtendedModuleInit(
                internalUserIdProvider = GlobalDiScope.provide(createKey("", InternalUserIdProvider::class.java), ParametersHolder())
                    ?: error("No value found for type ${InternalUserIdProvider::class.java}"),
                fireworkSdkConfig = this,
                uniqueIdProvider = GlobalDiScope.provide(createKey("", UniqueIdProvider::class.java), ParametersHolder())
                    ?: error("No value found for type ${UniqueIdProvider::class.java}"),
                webSocketUrlProvider = webSocket,
            )
        )
    }

    /**
     * Returns false when no PipObservable is bound, for example before init.
     */
    internal fun isInPip(): Boolean =
        GlobalDiScope.provideOrNull(createKey("", PipObservable::class.java), ParametersHolder())?.isInPipMode(null) ?: false

    /**
     * With no PipCommander bound, onError receives SdkIsNotInitialized.
     */
    internal fun enterPip(onSuccess: ((Boolean) -> Unit)?, onError: ((PipEnterError) -> Unit)?) {
        GlobalDiScope.provideOrNull(createKey("", PipCommander::class.java), ParametersHolder())?.let {
            it.enterPip(onSuccess, onError)
        } ?: onError?.invoke(PipEnterError.SdkIsNotInitialized)
    }

    /**
     * Does nothing when no PipCommander is bound.
     */
    internal fun closePip() {
        GlobalDiScope.provideOrNull(createKey("", PipCommander::class.java), ParametersHolder())?.closePip()
    }
}
