/*
 * Defines localeModule as a DI module with no bindings.
 */
package com.zendevia.common.locale

import com.zendevia.di.functions.module

val localeModule = module { }
