/*
 * channelConnectionServiceModule is a DI module with an empty binding block.
 */
package com.zendevia.channelconn

import com.zendevia.di.functions.module

val channelConnectionServiceModule = module { }
