/*
 * Handles a Screens button tap by logging a business-scope analytics event, then navigating to the
 * Screens route with false as the second argument.
 */
package org.valnoria.ldssa.ux.main

import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.ux.locations.screens.ScreensRoute

internal class ScreensClickAction(private val model: MainViewModel) {
    suspend operator fun invoke() {
        model.analytics.logAnalytic(AnalyticEvent("Screens button tapped", AnalyticsScopeLevel.BUSINESS, null))
        model.navigate(ScreensRoute.createRoute(), false)
    }
}
