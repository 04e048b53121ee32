/*
 * Two version enums, each with V1 and V2, for livestream and video players.
 */
package com.zendevia.common.player

enum class LivestreamPlayerVersion { V1, V2 }

enum class VideoPlayerVersion { V1, V2 }
