package org.valnoria.ldssa.ux.aisearchassistant

import androidx.navigation.NavArgument
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import coil.request.RequestService
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.RouteUtilLambda0
import org.slf4j.`Logger$_CC`
import org.slf4j.MDC
import java.net.URLEncoder

object AiSearchAssistantRoute : MDC() {
    // Route pattern with the optional query arguments appended
    @JvmField
    val routeDefinition: String = `Logger$_CC`.m(
        "aiSearchAssistant/itemId/{itemId}?",
        arrayOf("locale", "newThread", "initialMessageText").joinToString("&", transform = RouteUtilLambda0(0)),
        "<this>",
    )

    @JvmStatic
    fun createRoute__zchDyw(locale: LocaleIso3, itemId: ItemId, newThread: Boolean, initialMessageText: String?): String {
        // Only the message text is URL-encoded, so spaces, "&" or "?" in it cannot break the
        // query. For example "a b&c" becomes "a+b%26c". A null text stays null.
        val encodedMessageText = initialMessageText?.let { URLEncoder.encode(it, "utf-8") }
        // itemId and locale values are inserted without encoding.
        return "aiSearchAssistant/itemId/" + itemId.value + "?" +
            RouteUtil.optionalArgs(
                Pair("locale", locale.value),
                Pair("newThread", newThread),
                Pair("initialMessageText", encodedMessageText),
            )
    }

    fun getRouteDefinition_gr8CRKo(): String {
        return routeDefinition
    }

    fun setupNav(builder: FragmentNavigatorDestinationBuilder) {
        val arguments = builder.arguments
        // Variable names run one step ahead. Each builder typed here is handed to the next call
        // together with its own argument name, and that call's result is typed for the following
        // argument.
        val localeArgument = RequestService(7).systemCallbacks as NavArgument.Builder
        val stringType = NavType.StringType
        localeArgument.type = stringType
        val itemIdArgument = `Logger$_CC`.m(localeArgument, arguments, "locale").systemCallbacks as NavArgument.Builder
        itemIdArgument.type = stringType
        val newThreadArgument = `Logger$_CC`.m(itemIdArgument, arguments, "itemId").systemCallbacks as NavArgument.Builder
        newThreadArgument.type = NavType.BoolType
        val initialMessageTextArgument = `Logger$_CC`.m(newThreadArgument, arguments, "newThread").systemCallbacks as NavArgument.Builder
        // Only initialMessageText is nullable, because createRoute may pass a null text. locale
        // and itemId are strings, and newThread is boolean.
        initialMessageTextArgument.type = stringType
        initialMessageTextArgument.isNullable = true
        arguments.put("initialMessageText", initialMessageTextArgument.build())
    }
}
