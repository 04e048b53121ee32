package com.zendevia.player.common.widget.subtitle

import android.content.Context
import com.zendevia.storage.KeyValueStorage

class SubtitleHelper(val context: Context, val keyValueStorage: KeyValueStorage)
