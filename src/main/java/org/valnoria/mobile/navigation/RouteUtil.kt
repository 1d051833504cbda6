package org.valnoria.mobile.navigation

import android.net.Uri

object RouteUtil {
    /**
     * A required argument placeholder, e.g. "{itemId}".
     */
    fun defineArg(argName: String): String = "{$argName}"

    /**
     * Optional query arguments of a route definition, e.g. "a={a}&b={b}".
     */
    fun defineOptionalArgs(vararg argNames: String): String = argNames.joinToString("&") { "$it={$it}" }

    /**
     * Query arguments of a route, e.g. "a=1&b=2". Arguments with a null value are left out, so the
     * destination gets its default; the values are URL encoded.
     */
    fun optionalArgs(vararg argValuePairs: Pair<String, Any?>): String =
        argValuePairs.filter { it.second != null }.joinToString("&") { (name, value) -> "$name=${Uri.encode(value.toString())}" }

    /**
     * A list as one argument value, read back by [ListNavType.StringListType]. A null list stays null.
     */
    fun listToString(list: List<Any?>?): String? = list?.joinToString(LIST_SEPARATOR)

    internal const val LIST_SEPARATOR = ","
}
