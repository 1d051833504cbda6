/*
 * Reads required String values from a SavedStateHandle. A missing or null value fails with
 * IllegalArgumentException, and its message lists every key the handle holds.
 */
package org.valnoria.mobile.ext

import androidx.lifecycle.SavedStateHandle

fun SavedStateHandle.createSaveStateErrorMessage(key: String): String =
    "Missing SavedState value for Key: $key (keys: ${keys()})"

fun SavedStateHandle.requireString(key: String): String =
    requireNotNull(get<String>(key)) { createSaveStateErrorMessage(key) }
