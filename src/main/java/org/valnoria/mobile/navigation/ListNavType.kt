package org.valnoria.mobile.navigation

import android.os.Bundle
import androidx.navigation.NavType

object ListNavType {
    /**
     * A list of strings passed in a route as one value joined by [RouteUtil.listToString].
     */
    class StringListType : NavType<ArrayList<String>?>(isNullableAllowed = true) {
        override fun put(bundle: Bundle, key: String, value: ArrayList<String>?) {
            bundle.putStringArrayList(key, value)
        }

        override fun get(bundle: Bundle, key: String): ArrayList<String>? = bundle.getStringArrayList(key)

        override fun parseValue(value: String): ArrayList<String> =
            if (value.isEmpty()) arrayListOf() else ArrayList(value.split(RouteUtil.LIST_SEPARATOR))
    }
}
