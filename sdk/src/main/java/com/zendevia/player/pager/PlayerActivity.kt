/*
 * A plain stand-in for the SDK's player screen: it plays no video. It finds the DI scope that its
 * launch bound and shows which feed it was given.
 */
package com.zendevia.player.pager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.player.common.PlayerLaunchMode
import com.zendevia.viewoptions.ViewOptions

class PlayerActivity : Activity() {

    enum class EntryPoint { DEEP_LINK }

    /**
     * Read from the intent on every access and null without that extra; isInPipMode compares
     * against it.
     */
    internal val embedInstanceId: String?
        get() = intent.getStringExtra(EXTRA_EMBED_INSTANCE_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, an unbound scope id or an unbound ViewOptions leaves viewOptions null
        // and the screen blank, without failing.
        val scope = intent.getStringExtra(EXTRA_SCOPE_ID)?.let { GlobalDiScope.findScope(it) }
        val viewOptions = scope?.provide(createKey("", ViewOptions::class.java), ParametersHolder())
        // The data class's toString shows text such as ShareUrl(url=...), with the url as it was
        // given.
        setContentView(TextView(this).apply { text = viewOptions?.baseOption?.feedResource?.toString() })
        // This becomes the screen that closeActivity, enterPip, closePip and isInPipMode act on; a
        // newer player replaces it.
        PlayerCloseManager.openActivity = this
    }

    override fun onDestroy() {
        // The identity check keeps an older screen, destroyed after a newer one registered, from
        // clearing the newer registration.
        if (PlayerCloseManager.openActivity === this) PlayerCloseManager.openActivity = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_SCOPE_ID = "scope_id"
        const val EXTRA_EMBED_INSTANCE_ID = "embed_instance_id"
        const val EXTRA_ENTRY_POINT = "entry_point"
        const val EXTRA_INDEX = "index"
        const val EXTRA_LAUNCH_MODE = "launch_mode"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start the
         * screen. Enums are stored as their name strings, such as DEEP_LINK.
         */
        fun getIntent(
            context: Context,
            scopeId: String,
            embedInstanceId: String,
            entryPoint: EntryPoint,
            index: Int,
            launchMode: PlayerLaunchMode,
        ): Intent = Intent(context, PlayerActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(EXTRA_SCOPE_ID, scopeId)
            .putExtra(EXTRA_EMBED_INSTANCE_ID, embedInstanceId)
            .putExtra(EXTRA_ENTRY_POINT, entryPoint.name)
            .putExtra(EXTRA_INDEX, index)
            .putExtra(EXTRA_LAUNCH_MODE, launchMode.name)
    }
}

/**
 * Knows the player screen that is open, so the host app can close it.
 */
object PlayerCloseManager {
    /**
     * Volatile, so a screen registered on one thread is seen by callers on another.
     */
    @Volatile
    internal var openActivity: PlayerActivity? = null

    /**
     * Does nothing when no screen is registered.
     */
    fun closeActivity() {
        openActivity?.finish()
    }
}
