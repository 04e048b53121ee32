/*
 * impressionsModule is empty, so including it adds no bindings to any scope.
 */
package com.zendevia.uikit.util.impressions

import com.zendevia.di.functions.module

val impressionsModule = module { }
