/*
 * An empty DI module; loading questionFeatureModule changes no lookups.
 */
package com.zendevia.player.common.widget.question

import com.zendevia.di.functions.module

val questionFeatureModule = module { }
