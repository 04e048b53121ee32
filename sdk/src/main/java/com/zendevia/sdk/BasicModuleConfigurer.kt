/*
 * Registers the SDK's base bindings in a DI module by pairing each type and string qualifier with
 * a provider function. Most providers are built from the SDK config or from the two base URLs
 * passed in. Several also receive the module itself, so they can resolve their own dependencies
 * from it.
 */
package com.zendevia.sdk

import android.content.Context
import com.zendevia.common.AsteriskNotationFilterMatcher
import com.zendevia.common.NetworkMonitor
import com.zendevia.di.module.DiModule
import com.zendevia.imageloading.ImageLoader
import com.zendevia.player.common.GlobalAudioManager
import com.zendevia.player.common.analytics.VideoFinishedReporter
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.widget.subtitle.SubtitleHelper
import com.zendevia.sdk.internal.PlayerLauncher
import com.zendevia.uikit.util.KeyboardUtils
import com.zendevia.useragent.UserAgentConfigProvider
import kotlin.jvm.functions.Function0

/**
 * Config feeds most providers; baseUrl and pixelBaseUrl are used only for the two base-URL
 * bindings.
 */
internal class BasicModuleConfigurer(
    private val config: FireworkSdkConfig,
    private val baseUrl: String,
    private val pixelBaseUrl: String,
) : (DiModule) -> Unit {

    override fun invoke(module: DiModule) {
        with(module) {
            singleProvide(Context::class.java, "", ContextProvider(config))
            // The host-app image loader is bound only when the config supplies an implementation.
            // Otherwise no binding exists under that qualifier.
            if (config.imageLoaderImpl != null) {
                singleProvide(ImageLoader::class.java, "HOST_APP_IMAGE_LOADER_QUALIFIER", ImageLoaderProvider(config))
            }
            // Several bindings share a type such as Boolean, String or Function0, so the qualifier
            // string alone tells them apart. javaObjectType keys them by the boxed class, such as
            // java.lang.Boolean, rather than the primitive one that ::class.java would give.
            singleProvide(Boolean::class.javaObjectType, "IS_STORY_BLOCK_SCOPE_QUALIFIER", IsStoryBlockScopeProvider)
            singleProvide(StoryBlockCompactStateProvider::class.java, "", StoryBlockCompactStateSupplier)
            singleProvide(String::class.java, "CLIENT_ID_QUALIFIER", ClientIdProvider(config))
            singleProvide(Int::class.javaObjectType, "REDIRECT_COUNT_QUALIFIER", RedirectCountProvider)
            singleProvide(String::class.java, "NABOO_BASE_URL_QUALIFIER", NabooBaseUrlProvider(baseUrl))
            singleProvide(String::class.java, "PIXEL_BASE_URL_QUALIFIER", PixelBaseUrlProvider(pixelBaseUrl))
            singleProvide(Boolean::class.javaObjectType, "AUTO_PLAY_QUALIFIER", AutoPlayProvider)
            singleProvide(Boolean::class.javaObjectType, "ENABLE_CACHE_QUALIFIER", EnableCacheProvider(config))
            singleProvide(Long::class.javaObjectType, "MAX_CACHE_SIZE_IN_BYTE_QUALIFIER", MaxCacheSizeProvider(config))
            singleProvide(Boolean::class.javaObjectType, "CHECKSUM_REQUIRED_QUALIFIER", ChecksumRequiredProvider(config))
            // Providers given the module look up other bindings from it, so those bindings must be
            // present in the module by the time these providers run.
            singleProvide(InternalUserIdProvider::class.java, "", InternalUserIdProviderFactory(config, module))
            singleProvide(PlayerLauncher::class.java, "", PlayerLauncherProvider(module))
            singleProvide(UserAgentConfigProvider::class.java, "", UserAgentConfigProviderFactory(module))
            singleProvide(SubtitleHelper::class.java, "", SubtitleHelperProvider(config, module))
            // This is the only binding here registered with factoryProvide instead of
            // singleProvide.
            factoryProvide(KeyboardUtils::class.java, "", KeyboardUtilsProvider)
            singleProvide(NetworkMonitor::class.java, "", NetworkMonitorProvider(module))
            singleProvide(AsteriskNotationFilterMatcher::class.java, "", AsteriskNotationFilterMatcherProvider)
            singleProvide(Boolean::class.javaObjectType, "MUTE_ON_LAUNCH_QUALIFIER", MuteOnLaunchProvider(config))
            singleProvide(Boolean::class.javaObjectType, "REMEMBER_USER_AUDIO_STATE_QUALIFIER", RememberUserAudioStateProvider(config))
            singleProvide(GlobalAudioManager::class.java, "", GlobalAudioManagerProvider(module, config))
            // These four bindings are all keyed by the raw Function0 class. The qualifier is the
            // only thing separating them, and the function's return type is not part of the key.
            singleProvide(Function0::class.java, "TRACKING_LEVEL_QUALIFIER", TrackingLevelProvider)
            singleProvide(Function0::class.java, "LIVESTREAM_PLAYER_VERSION_QUALIFIER", LivestreamPlayerVersionProvider)
            singleProvide(Function0::class.java, "VIDEO_PLAYER_VERSION_QUALIFIER", VideoPlayerVersionProvider)
            singleProvide(Function0::class.java, "PLAYER_ACTIVITY_LAUNCH_MODE_QUALIFIER", PlayerActivityLaunchModeProvider)
            singleProvide(VideoFinishedReporter::class.java, "", VideoFinishedReporterProvider(module))
        }
    }
}
