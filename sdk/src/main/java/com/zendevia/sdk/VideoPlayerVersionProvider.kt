/*
 * Gives the DI graph a function instead of a VideoPlayerVersion, so holders never see a version
 * frozen at resolve time; conversion goes through toPlayerVersion.
 */
package com.zendevia.sdk

import com.zendevia.common.player.VideoPlayerVersion
import com.zendevia.di.common.ParametersHolder

internal object VideoPlayerVersionProvider :
    (ParametersHolder) -> (() -> VideoPlayerVersion) {

    /**
     * As with the livestream provider, the version is read and converted on each call.
     */
    override fun invoke(it: ParametersHolder): (() -> VideoPlayerVersion) {
        return {
            with(FireworkIoc) {
                videoPlayerVersion.toPlayerVersion()
            }
        }
    }
}
