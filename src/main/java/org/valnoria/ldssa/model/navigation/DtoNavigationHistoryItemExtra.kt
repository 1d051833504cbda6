package org.valnoria.ldssa.model.navigation

/**
 * One saved extra of a navigation history item. The value is kept as text, so a list of extras
 * serializes to JSON as plain key/value pairs; numbers are read back with valueAsInt and
 * valueAsLong.
 */
data class DtoNavigationHistoryItemExtra(
    val key: String,
    val value: String,
) {
    constructor(key: String, value: Int) : this(key, value.toString())

    constructor(key: String, value: Long) : this(key, value.toString())

    val valueAsInt: Int
        get() = value.toInt()

    val valueAsLong: Long
        get() = value.toLong()
}
