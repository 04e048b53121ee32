/*
 * Provides environmentSettingsModule, a DI module built from an empty block.
 */
package com.zendevia.environmentsettings

import com.zendevia.di.functions.module

val environmentSettingsModule = module { }
