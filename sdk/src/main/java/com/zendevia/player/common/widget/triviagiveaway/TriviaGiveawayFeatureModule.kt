/*
 * Declares triviaGiveawayFeatureModule with no bindings inside its block.
 */
package com.zendevia.player.common.widget.triviagiveaway

import com.zendevia.di.functions.module

val triviaGiveawayFeatureModule = module { }
