/*
 * giveawayFeatureModule is an empty DI module, so loading it resolves nothing new.
 */
package com.zendevia.player.common.widget.giveaway

import com.zendevia.di.functions.module

val giveawayFeatureModule = module { }
