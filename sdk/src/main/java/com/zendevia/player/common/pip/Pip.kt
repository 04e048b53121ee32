/*
 * Runs picture-in-picture commands and queries against whichever PlayerActivity PlayerCloseManager
 * records as open. One controller object backs both interfaces, so resolving either one reaches
 * the same instance.
 */
package com.zendevia.player.common.pip

import android.app.PictureInPictureParams
import com.zendevia.di.functions.module
import com.zendevia.error.player.PipEnterError
import com.zendevia.player.pager.PlayerCloseManager

interface PipCommander {
    fun enterPip(onSuccess: ((Boolean) -> Unit)?, onError: ((PipEnterError) -> Unit)?)

    fun closePip()
}

interface PipObservable {
    /**
     * Whether the player of [embedInstanceId], or any player when null, is in picture-in-picture.
     */
    fun isInPipMode(embedInstanceId: String?): Boolean
}

/**
 * Acts on the player screen that is open, if any.
 */
internal class PlayerPipController : PipCommander, PipObservable {
    override fun enterPip(onSuccess: ((Boolean) -> Unit)?, onError: ((PipEnterError) -> Unit)?) {
        val activity = PlayerCloseManager.openActivity
        // With no open player, entered is false and onSuccess receives false; onError is never
        // called here.
        val entered = activity?.enterPictureInPictureMode(PictureInPictureParams.Builder().build()) ?: false
        onSuccess?.invoke(entered)
    }

    override fun closePip() {
        PlayerCloseManager.openActivity?.takeIf { it.isInPictureInPictureMode }?.finish()
    }

    override fun isInPipMode(embedInstanceId: String?): Boolean {
        val activity = PlayerCloseManager.openActivity ?: return false
        // Example: an open player with id a in PiP gives true for a or null and false for b; a
        // player not in PiP gives false.
        return activity.isInPictureInPictureMode &&
            (embedInstanceId == null || embedInstanceId == activity.embedInstanceId)
    }
}

val pipFeatureModule = module {
    val controller = PlayerPipController()
    singleProvide<PipCommander> { controller }
    singleProvide<PipObservable> { controller }
}
