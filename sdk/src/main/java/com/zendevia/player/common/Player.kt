/*
 * Declares the player launch modes and an audio manager that holds a context and a starting mute
 * flag.
 */
package com.zendevia.player.common

import android.content.Context

enum class PlayerLaunchMode { SINGLE_TASK, SINGLE_INSTANCE, SINGLE_TASK_WITH_OWN_AFFINITY }

/**
 * The players' shared audio state; [muted] starts as the config's muteOnLaunch.
 */
class GlobalAudioManager(private val context: Context, private val muted: Boolean)
