package com.zendevia.sdk

import android.content.pm.PackageManager
import com.zendevia.common.SdkActions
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This object is responsible to initialize DI.
 */
internal object FireworkIoc {

    /**
     * 1000 * 60 * 60 * 24 * 10L = 864,000,000 ms, which is ten days. The trailing L makes the last
     * multiplication Long.
     */
    internal const val DISK_CACHE_INVALIDATE_TIME_IN_MILLIS = 1000 * 60 * 60 * 24 * 10L

    /**
     * These fields are read at resolution time by the lambdas of the *_QUALIFIER provider
     * factories, so changing them after init is still observed.
     */
    internal var trackingLevel: FwTrackingLevel = FwTrackingLevel.ALL
    internal var livestreamPlayerVersion: FwLivestreamPlayerVersion = FwLivestreamPlayerVersion.V1
    internal var videoPlayerVersion: FwVideoPlayerVersion = FwVideoPlayerVersion.V1
    internal var launchMode: FwPlayerActivityLaunchMode = FwPlayerActivityLaunchMode.SINGLE_TASK

    private fun startDi(
        basicModule: DiModule,
        coreModule: DiModule,
        fireworkSdkConfig: FireworkSdkConfig,
        webSocket: String
    ) {
        startDi(StartDiDefinition(basicModule, coreModule, fireworkSdkConfig, webSocket))
    }

    private fun createBasicModule(
        fireworkSdkConfig: FireworkSdkConfig,
        baseUrl: String,
        pixelBaseUrl: String,
    ) = module(BasicModuleConfigurer(fireworkSdkConfig, baseUrl, pixelBaseUrl))

    private fun createCoreModule(baseUrl: String) = module(
        CoreModuleDefinition(baseUrl)
    )

    /**
     * Resolves its dependencies from GlobalDiScope at call time, so it must be called only after
     * the modules that provide them are registered.
     */
    fun createExtendedModule(
        fireworkSdkConfig: FireworkSdkConfig,
        webSocket: String
    ): DiModule {
        // Throws IllegalStateException when the binding is not yet registered.
        val internalUserIdProvider = GlobalDiScope.provide<InternalUserIdProvider>(
            createKey("", InternalUserIdProvider::class.java),
            ParametersHolder(),
        ) ?: error("No value found for type ${InternalUserIdProvider::class.java}")
        val uniqueIdProvider = GlobalDiScope.provide<UniqueIdProvider>(
            createKey("", UniqueIdProvider::class.java),
            ParametersHolder(),
        ) ?: error("No value found for type ${UniqueIdProvider::class.java}")
        return module(
            ExtendedModuleDefinition(
                internalUserIdProvider = internalUserIdProvider,
                config = fireworkSdkConfig,
                uniqueIdProvider = uniqueIdProvider,
                webSocket = webSocket,
            )
        )
    }

    /**
     * The when is exhaustive, so a new FwTrackingLevel constant does not compile until it is
     * mapped here.
     */
    fun FwTrackingLevel.toTrackingLevel(): TrackingLevel {
        return when (this) {
            FwTrackingLevel.ALL -> TrackingLevel.ALL
            FwTrackingLevel.ESSENTIAL_ONLY -> TrackingLevel.ESSENTIAL_ONLY
            FwTrackingLevel.NONE -> TrackingLevel.NONE
        }
    }

    fun FwLivestreamPlayerVersion.toPlayerVersion(): LivestreamPlayerVersion {
        return when (this) {
            FwLivestreamPlayerVersion.V1 -> LivestreamPlayerVersion.V1
            FwLivestreamPlayerVersion.V2 -> LivestreamPlayerVersion.V2
        }
    }

    fun FwVideoPlayerVersion.toPlayerVersion(): VideoPlayerVersion {
        return when (this) {
            FwVideoPlayerVersion.V1 -> VideoPlayerVersion.V1
            FwVideoPlayerVersion.V2 -> VideoPlayerVersion.V2
        }
    }

    fun FwPlayerActivityLaunchMode.toPlayerLaunchMode(): PlayerLaunchMode {
        return when (this) {
            FwPlayerActivityLaunchMode.SINGLE_TASK -> PlayerLaunchMode.SINGLE_TASK
            FwPlayerActivityLaunchMode.SINGLE_INSTANCE -> PlayerLaunchMode.SINGLE_INSTANCE
            FwPlayerActivityLaunchMode.SINGLE_TASK_WITH_OWN_AFFINITY -> PlayerLaunchMode.SINGLE_TASK_WITH_OWN_AFFINITY
        }
    }

    /**
     * Initialize instance with application context
     *
     * @param fireworkSdkConfig contains all the necessary data to initialize the SDK.
     * @param onSuccess Triggered when SDK initialization is successful. It's used as a callback to handle any actions that should
     * take place after successful SDK initialization, such as additional setup or launching specific screens. Null by default.
     * @param onError Triggered when an error occurs during SDK initialization. It's used as a callback to handle failure scenarios
     * and provide feedback or recovery mechanisms. Null by default.
     *
     * Only a repeated call is reported through onError. Exceptions raised while building the DI
     * graph propagate to the caller.
     */
    internal fun init(
        fireworkSdkConfig: FireworkSdkConfig,
        onSuccess: (() -> Unit)? = null,
        onError: ((FireworkInitError) -> Unit)? = null,
    ) {
        // The check and sdkInitialized() share this lock, so concurrent callers cannot both pass
        // the check. The later caller receives AlreadyInitializedError.
        synchronized(this) {
            if (SdkStateHolder.isSdkInitialized()) {
                onError?.invoke(FireworkInitError.AlreadyInitializedError)
                return
            }

            val context = fireworkSdkConfig.context
            // metaData is null when the manifest declares no meta-data. A null bundle and a
            // missing key both fall back to the defaults.
            val metadata = context.getApplicationInfoCompat(PackageManager.GET_META_DATA).metaData
            val baseUrl = metadata
                ?.getString(BASE_URL_METADATA_KEY, "https://api.video-sdk.example") ?: "https://api.video-sdk.example"
            val pixelBaseUrl = metadata
                ?.getString(PIXEL_BASE_URL_METADATA_KEY, "https://p2.pixel.video-sdk.example/")
                ?: "https://p2.pixel.video-sdk.example/"
            val webSocket = metadata
                ?.getString(WEB_SOCKET_METADATA_KEY, "wss://api.video-sdk.example/socket/websocket")
                ?: "wss://api.video-sdk.example/socket/websocket"

            // The host appender is registered before Timber, and both receive log output.
            fireworkSdkConfig.logAppender?.let { logAppenderImpl ->
                Logger.registerAppender(LogAppenderAdapter(logAppenderImpl))
            }

            Logger.registerAppender(TimberLogAppender())

            startDi(
                basicModule = createBasicModule(fireworkSdkConfig, baseUrl, pixelBaseUrl),
                coreModule = createCoreModule(baseUrl),
                fireworkSdkConfig = fireworkSdkConfig,
                webSocket = webSocket,
            )

            // Resolves the SessionManager right away so it is created at startup
            // Resolving SessionManager eagerly makes a missing binding throw here, so the
            // exception leaves init and the SDK is never marked initialized.
            GlobalDiScope.provide<SessionManager>(createKey("", SessionManager::class.java), ParametersHolder())
                ?: error("No value found for type ${SessionManager::class.java}")

            // Cache invalidation runs asynchronously on the IO dispatcher, and init does not wait
            // for it.
            CoroutineScope(Dispatchers.IO).launch {
                // The internal loader is used when imageLoaderImpl is null.
                fireworkSdkConfig.imageLoaderImpl?.invalidateDiskCacheIfNeeded()
                    // Fallback to internal implementation
                    ?: FireworkImageLoaderFactory.createInstance(context).invalidateDiskCacheIfNeeded()
            }
            // This hook passes no callbacks, so the PiP outcome is not reported to whoever calls
            // it.
            SdkActions.enterPip = { enterPip(null, null) }
            // The flag is set only after DI is started and the SessionManager is resolved. Code
            // checking isSdkInitialized therefore never sees a half-built graph.
            SdkStateHolder.sdkInitialized()
            onSuccess?.invoke()
        }
    }

    /**
     * Returns false before init, because no PipObservable is registered yet.
     */
    internal fun isInPip(): Boolean =
        GlobalDiScope.provideOrNull<PipObservable>(createKey("", PipObservable::class.java), ParametersHolder())
            ?.isInPipMode(null) ?: false

    internal fun enterPip(onSuccess: ((Boolean) -> Unit)?, onError: ((PipEnterError)-> Unit)?) {
        val commander =
            GlobalDiScope.provideOrNull<PipCommander>(createKey("", PipCommander::class.java), ParametersHolder())

        // A missing PipCommander means DI has not been started.
        if (commander == null) {
            onError?.invoke(PipEnterError.SdkIsNotInitialized)
            return
        }

        commander.enterPip(onSuccess, onError)
    }

    /**
     * Does nothing when the SDK is not initialized.
     */
    internal fun closePip() {
        GlobalDiScope.provideOrNull<PipCommander>(createKey("", PipCommander::class.java), ParametersHolder())
            ?.closePip()
    }

    /**
     * Reads the field directly instead of the DI binding, so it also works before init.
     */
    internal fun getPlayerLauncherMode(): PlayerLaunchMode {
        return launchMode.toPlayerLaunchMode()
    }

    private const val BASE_URL_METADATA_KEY = "fw_base_url"
    private const val PIXEL_BASE_URL_METADATA_KEY = "fw_pixel_base_url"
    private const val WEB_SOCKET_METADATA_KEY = "fw_web_socket"
    internal const val ADS_CONFIG_REDIRECT_RETRIES_COUNT = 5
}
