/*
 * Selects which of two video player versions setVideoPlayerVersion stores.
 */
package com.zendevia.sdk

enum class FwVideoPlayerVersion {
    V1,
    V2,
}
