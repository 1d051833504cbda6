package org.valnoria.ldssa.model.navigation

/**
 * Thrown when a required navigation history extra is missing or out of range.
 */
class InvalidExtraException(key: String, value: Any?) : IllegalStateException("Invalid navigation history extra [$key] = [$value]")
