package org.valnoria.mobile.navigation

/**
 * A concrete route to navigate to, such as "folderItems/42".
 */
@JvmInline
value class NavRoute(val value: String)

/**
 * The pattern a destination is registered under, such as "folderItems/{folderId}".
 */
@JvmInline
value class NavRouteDefinition(val value: String)

fun String.asNavRoute(): NavRoute = NavRoute(this)

fun String.asNavRouteDefinition(): NavRouteDefinition = NavRouteDefinition(this)

/**
 * A value the popped-to destination receives in its SavedStateHandle under [key].
 */
data class PopResultKeyValue(val result: Any?, val key: String)

fun createSaveStateErrorMessage(key: String): String = "Missing SavedState value for Key: $key"
