/*
 * trackingFilterServiceModule declares no bindings; adding it to a scope changes nothing.
 */
package com.zendevia.tracking.filter

import com.zendevia.di.functions.module

val trackingFilterServiceModule = module { }
