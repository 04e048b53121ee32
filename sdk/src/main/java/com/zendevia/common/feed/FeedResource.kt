/*
 * A sealed feed type whose ShareUrl case wraps a url string.
 */
package com.zendevia.common.feed

/**
 * The feed that the player shows.
 */
sealed class FeedResource {
    data class ShareUrl(val url: String) : FeedResource()
}
