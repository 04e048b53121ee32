/*
 * linkFeatureModule is a DI module without any bindings.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.link

import com.zendevia.di.functions.module

val linkFeatureModule = module { }
