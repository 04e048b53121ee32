/*
 * Declares gatewayFeatureModule, a DI module that binds nothing.
 */
package com.zendevia.player.common.widget.gateway

import com.zendevia.di.functions.module

val gatewayFeatureModule = module { }
