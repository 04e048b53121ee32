/*
 * Holds a Context and key-value storage given at construction, and exposes no members.
 */
package com.zendevia.player.common.widget.subtitle

import android.content.Context
import com.zendevia.storage.KeyValueStorage

class SubtitleHelper(private val context: Context, private val keyValueStorage: KeyValueStorage)
