/*
 * Supplies a TrackingLevel source rather than a fixed TrackingLevel, so consumers that keep the
 * returned function follow later changes without resolving it again.
 */
package com.zendevia.sdk

import com.zendevia.di.common.ParametersHolder
import com.zendevia.tracking.TrackingLevel

internal object TrackingLevelProvider :
    (ParametersHolder) -> (() -> TrackingLevel) {

    /**
     * The lambda reads FireworkIoc.trackingLevel when it is called, not when this factory runs.
     */
    override fun invoke(it: ParametersHolder): (() -> TrackingLevel) {
        return {
            with(FireworkIoc) {
                trackingLevel.toTrackingLevel()
            }
        }
    }
}
