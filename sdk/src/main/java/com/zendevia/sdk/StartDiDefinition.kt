/*
 * Fills a DI scope in three calls, in this order: a fixed list of modules, then one module from
 * each livestream player initializer in the config, then the extended module built through
 * FireworkIoc. basicModule and coreModule come from the caller. Every other module in the first
 * call is an imported top-level value, so a new feature module is wired in by importing it and
 * adding it to that list.
 */
package com.zendevia.sdk

import com.zendevia.di.module.DiModule
import com.zendevia.di.scope.DiScope
import com.zendevia.uikit.util.impressions.impressionsModule
import com.zendevia.common.locale.localeModule
import com.zendevia.authentication.authenticationServiceModule
import com.zendevia.channelconn.channelConnectionServiceModule
import com.zendevia.common.productinfo.commonServiceModule
import com.zendevia.tracking.filter.trackingFilterServiceModule
import com.zendevia.datatracking.dataTrackingServiceModule
import com.zendevia.environmentsettings.environmentSettingsModule
import com.zendevia.analyticsevents.hostAppAnalyticsServiceModule
import com.zendevia.livestream.livestreamServiceModule
import com.zendevia.useragent.userAgentServiceModule
import com.zendevia.feed.feedServiceModule
import com.zendevia.player.common.pip.pipFeatureModule
import com.zendevia.player.common.widget.more.moreFeatureModule
import com.zendevia.cta.ctaFeatureModule
import com.zendevia.shopping.shoppingFeatureModule
import com.zendevia.player.common.widget.question.questionFeatureModule
import com.zendevia.player.common.widget.giveaway.giveawayFeatureModule
import com.zendevia.player.common.widget.triviagiveaway.triviaGiveawayFeatureModule
import com.zendevia.player.common.widget.poll.pollFeatureModule
import com.zendevia.player.pager.livestreamplayer.internal.widget.link.linkFeatureModule
import com.zendevia.player.common.widget.gateway.gatewayFeatureModule
import com.zendevia.player.pager.livestreamplayer.livestreamPlayerFeatureModule
import com.zendevia.videofeed.social.socialFeatureModule

/**
 * Holds the two modules built by the caller, plus the config and web socket URL needed to build
 * the rest.
 */
internal class StartDiDefinition(
    private val basicModule: DiModule,
    private val coreModule: DiModule,
    private val fireworkSdkConfig: FireworkSdkConfig,
    private val webSocket: String
) : (DiScope) -> Unit {
    /**
     * Nothing is registered until invoke runs; the constructor only stores its arguments.
     */
    override fun invoke(scope: DiScope) {
        scope.modules(
            basicModule, coreModule, impressionsModule, localeModule,
            authenticationServiceModule,
            channelConnectionServiceModule,
            commonServiceModule,
            trackingFilterServiceModule,
            dataTrackingServiceModule,
            environmentSettingsModule,
            hostAppAnalyticsServiceModule,
            livestreamServiceModule,
            userAgentServiceModule,
            feedServiceModule,
            pipFeatureModule,
            moreFeatureModule,
            ctaFeatureModule,
            shoppingFeatureModule,
            socialFeatureModule,
            questionFeatureModule,
            giveawayFeatureModule,
            triviaGiveawayFeatureModule,
            pollFeatureModule,
            linkFeatureModule,
            gatewayFeatureModule,
            livestreamPlayerFeatureModule
        )

        // These modules come from the host's config rather than a fixed list. With no
        // initializers, the mapped list is empty.
        scope.modules(
            fireworkSdkConfig.livestreamPlayerInitializers.map { livestreamPlayerInitializer ->
                // Each initializer is provided with a module that can be considered as component
                // which brings new dependencies.
                livestreamPlayerInitializer.livestreamPlayerModule
            }
        )
        // The `with` call puts FireworkIoc in scope, where createExtendedModule is defined.
        scope.module(
            with(FireworkIoc) {
                // Called inside invoke rather than at construction, so createExtendedModule runs
                // again on each invoke with the stored config and web socket URL.
                createExtendedModule(fireworkSdkConfig, webSocket)
            }
        )
    }

}
