package com.zendevia.sdk

/**
 * Use this [FwPlayerActivityLaunchMode] mode along with [FireworkSdk.setPlayerLaunchMode]
 * to define how the player activity should be launched.
 */
enum class FwPlayerActivityLaunchMode {
    /**
     * Passed through FireworkSdk.setPlayerLaunchMode to FireworkIoc.setLaunchMode.
     */
    SINGLE_INSTANCE,

    SINGLE_TASK,

    SINGLE_TASK_WITH_OWN_AFFINITY,
}
