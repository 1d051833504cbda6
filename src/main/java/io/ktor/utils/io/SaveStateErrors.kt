package io.ktor.utils.io

/*
 * The message for a missing saved-state value as the program's view models import it from this
 * package; the message itself is built in org.valnoria.mobile.navigation (NavRoute.kt).
 */

/** The message for a saved-state value missing under [key]. */
fun createSaveStateErrorMessage(key: String): String = org.valnoria.mobile.navigation.createSaveStateErrorMessage(key)
