/*
 * A memberless class; FireworkSdkInitTest expects each resolve to give a new one.
 */
package com.zendevia.uikit.util

class KeyboardUtils
