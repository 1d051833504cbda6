/*
 * Shared Json configuration that skips unknown keys instead of failing when decoding.
 */
package org.valnoria.ldsaccount.util

import kotlinx.serialization.json.Json

internal object AccountJson {
    val json = Json {
        ignoreUnknownKeys = true
    }
}
