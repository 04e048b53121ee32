package com.zendevia.di.android

import com.zendevia.di.scope.DiScope

/**
 * A scope with no modules, held until a real one is made.
 */
class EmptyScope : DiScope()
