package org.valnoria.mobile.ui.compose

import kotlinx.datetime.LocalDateTime

// Empty values and the literal text "null" are read as no date.
fun fromStringToLocalDateTimeNullable(value: String?): LocalDateTime? {
    // Null, empty and "null" give no date. Any other text goes to the parser.
    if (value.isNullOrEmpty() || value == "null") {
        return null
    }
    // The text must be a local date-time in ISO 8601 form. Other text makes parse throw.
    return LocalDateTime.parse(value)
}
