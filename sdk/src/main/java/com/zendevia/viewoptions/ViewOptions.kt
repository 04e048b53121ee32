/*
 * A default ViewOptions has a null feedResource, which startPlayer refuses as empty.
 */
package com.zendevia.viewoptions

import com.zendevia.common.feed.FeedResource

/**
 * How the player is shown; [baseOption] names the feed.
 */
class ViewOptions(val baseOption: BaseOption = BaseOption())

class BaseOption(var feedResource: FeedResource? = null)
