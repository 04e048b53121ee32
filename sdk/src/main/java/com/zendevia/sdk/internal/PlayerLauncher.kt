/*
 * Starts the player activity for a set of view options and builds a fresh DI scope for each
 * launch. launchPlayer gets a UUID and registers it, the view options and a new SdkLogWriter in
 * that scope. It binds the scope, then passes the scope id and UUID into PlayerActivity's intent.
 * A missing activity is returned as a Failure result instead of thrown.
 */
package com.zendevia.sdk.internal

import android.content.ActivityNotFoundException
import android.content.Context
import com.zendevia.datatracking.commerce.trafficsource.TrafficSourceRepository
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.functions.scope
import com.zendevia.di.scope.DiScope
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.PlayerLaunchMode
import com.zendevia.player.pager.PlayerActivity
import com.zendevia.sdk.PlayerLaunchResult
import com.zendevia.sdk.internal.log.SdkLogWriter
import com.zendevia.utility.UniqueIdProvider
import com.zendevia.viewoptions.ViewOptions
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus

internal class PlayerLauncher(
    val context: Context,
    val idGenerator: UniqueIdProvider,
    val trafficSourceRepository: TrafficSourceRepository
) : ScopeComponent {
    /**
     * Starts empty and is replaced on every launchPlayer call, so it holds only the latest
     * launch's scope.
     */
    override var scope: DiScope = EmptyScope()

    val coroutineScope: CoroutineScope = MainScope() + SupervisorJob() + CoroutineName("PlayerLauncher")

    fun launchPlayer(
        viewOptions: ViewOptions,
        launchMode: PlayerLaunchMode
    ): PlayerLaunchResult {
        val uuid = idGenerator.getUUID()

        // The same UUID is bound as embedInstanceId and passed in the intent, linking the activity
        // to this scope.
        scope = scope {
            module {
                singleProvide<String>(name = "embedInstanceId") {
                    uuid
                }

                singleProvide<ViewOptions> {
                    viewOptions
                }

                singleProvide {
                    SdkLogWriter()
                }
            }
        }
        bindDi()
        try {
            val launchIntent = PlayerActivity.getIntent(
                context,
                scope.scopeId,
                uuid,
                PlayerActivity.EntryPoint.DEEP_LINK,
                0,
                launchMode
            )
            context.startActivity(launchIntent)
        } catch (e: ActivityNotFoundException) {
            // The scope has already been replaced and bound at this point; exceptions of other
            // types propagate to the caller.
            return PlayerLaunchResult.Failure("Can not find the PlayerActivity")
        }

        return PlayerLaunchResult.Success
    }
}
