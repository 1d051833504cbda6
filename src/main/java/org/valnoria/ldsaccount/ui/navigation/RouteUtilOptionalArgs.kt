package org.valnoria.ldsaccount.ui.navigation

import java.net.URLEncoder

// classId 0 turns a map entry into "key=value" (string values URL-encoded); any other id turns an argument name into "name={name}"
class RouteUtilOptionalArgs(private val classId: Int) : (Any) -> Any {
    companion object {
        val entryMapper = RouteUtilOptionalArgs(0)
        val argMapper = RouteUtilOptionalArgs(1)
    }

    override fun invoke(value: Any): Any =
        when (classId) {
            0 -> {
                // Throws ClassCastException unless given a Map.Entry.
                val entry = value as Map.Entry<*, *>
                val entryValue = entry.value
                // Only String values are form-encoded, so "a b" becomes "a+b"; other values go in
                // via toString unchanged.
                val valueString = if (entryValue is String) entryValue.encode() else entryValue
                "${entry.key}=$valueString"
            }
            else -> {
                val argName = value as String
                "$argName={$argName}"
            }
        }

    private fun String.encode(): String = URLEncoder.encode(this, "utf-8")
}
