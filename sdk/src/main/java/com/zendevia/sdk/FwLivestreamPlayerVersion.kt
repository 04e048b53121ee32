/*
 * Selects which of two livestream player versions setLivestreamPlayerVersion stores.
 */
package com.zendevia.sdk

enum class FwLivestreamPlayerVersion {
    V1,
    V2,
}
