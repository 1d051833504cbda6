package org.valnoria.ldssa.ux.locations.screens

import android.app.Application
import android.content.Intent
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.mobile.navigation.NavRoute

/**
 * Opens the uri (a route of this app, or empty for the home screen) in a new screen, which is a
 * new task of the main activity.
 */
internal fun openUri(application: Application, internalIntents: InternalIntents, uriString: String) {
    application.startActivity(
        InternalIntents.startInitialActivityIntent(application, uriString, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )
}

/**
 * A route of this app (no scheme) is navigated to in the current screen; any other uri opens in a
 * new screen.
 */
internal fun openUriWithInterceptNav(
    application: Application,
    internalIntents: InternalIntents,
    uriString: String,
    navigate: (NavRoute, Boolean) -> Unit,
) {
    if (uriString.isNotBlank() && !uriString.contains("://")) {
        navigate(NavRoute(uriString), false)
    } else {
        openUri(application, internalIntents, uriString)
    }
}
