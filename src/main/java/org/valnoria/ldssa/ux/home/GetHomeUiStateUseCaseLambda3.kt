/*
 * Maps a fixed classId to one navigation target. invoke builds a NavAction.Navigate for the chosen
 * route, hands it to onNavigate once, and returns Unit.
 */
package org.valnoria.ldssa.ux.home

import org.valnoria.ldssa.ux.helptips.HelpTipsRoute
import org.valnoria.ldssa.ux.home.homeedit.HomeEditRoute
import org.valnoria.ldssa.ux.locations.history.HistoryRoute
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsRoute
import org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsRoute
import org.valnoria.ldssa.ux.settings.notifications.NotificationsRoute
import org.valnoria.mobile.navigation.NavAction

/**
 * Several ids share a target. Ids 2, 6, 7, 10, 15, 16 and 19, and every id above 19 or below 0, go
 * to NotificationsRoute. Ids 3, 8, 17 and 18 all use DevOtherSettingsRoute.`INSTANCE$14`.
 */
class GetHomeUiStateUseCaseLambda3(
    private val onNavigate: `HomeScreenKt$$ExternalSyntheticLambda15`,
    private val classId: Int
) : Function0<Any> {

    // the first argument is not used
    constructor(
        ignored: Any?,
        onNavigate: `HomeScreenKt$$ExternalSyntheticLambda15`,
        classId: Int
    ) : this(onNavigate, classId)

    /**
     * Exactly one branch runs per call, and the route string is created anew on each call rather
     * than stored.
     */
    override fun invoke(): Any {
        when (classId) {
            0 -> onNavigate.invoke(NavAction.Navigate(DevOtherSettingsRoute.`INSTANCE$3`.createRoute()))
            // Id 1 opens the same home edit route that the home screen's edit actions use.
            1 -> onNavigate.invoke(NavAction.Navigate(HomeEditRoute.createRoute()))
            2 -> onNavigate.invoke(NavAction.Navigate(NotificationsRoute.createRoute()))
            3 -> onNavigate.invoke(NavAction.Navigate(DevOtherSettingsRoute.`INSTANCE$14`.createRoute()))
            4 -> onNavigate.invoke(NavAction.Navigate(DevOtherSettingsRoute.`INSTANCE$4`.createRoute()))
            5 -> onNavigate.invoke(NavAction.Navigate(HistoryRoute.createRoute()))
            6 -> onNavigate.invoke(NavAction.Navigate(NotificationsRoute.createRoute()))
            7 -> onNavigate.invoke(NavAction.Navigate(NotificationsRoute.createRoute()))
            8 -> onNavigate.invoke(NavAction.Navigate(DevOtherSettingsRoute.`INSTANCE$14`.createRoute()))
            9 -> onNavigate.invoke(NavAction.Navigate(HelpTipsRoute.createRoute()))
            10 -> onNavigate.invoke(NavAction.Navigate(NotificationsRoute.createRoute()))
            11 -> onNavigate.invoke(NavAction.Navigate(DevOtherSettingsRoute.`INSTANCE$7`.createRoute()))
            12 -> onNavigate.invoke(NavAction.Navigate(DevOtherSettingsRoute.`INSTANCE$12`.createRoute()))
            // Id 13 passes null to PlaylistsRoute.createRoute explicitly, while id 14 calls it
            // with no argument.
            13 -> onNavigate.invoke(NavAction.Navigate(PlaylistsRoute.createRoute(null)))
            14 -> onNavigate.invoke(NavAction.Navigate(PlaylistsRoute.createRoute()))
            15 -> onNavigate.invoke(NavAction.Navigate(NotificationsRoute.createRoute()))
            16 -> onNavigate.invoke(NavAction.Navigate(NotificationsRoute.createRoute()))
            17 -> onNavigate.invoke(NavAction.Navigate(DevOtherSettingsRoute.`INSTANCE$14`.createRoute()))
            18 -> onNavigate.invoke(NavAction.Navigate(DevOtherSettingsRoute.`INSTANCE$14`.createRoute()))
            19 -> onNavigate.invoke(NavAction.Navigate(NotificationsRoute.createRoute()))
            else -> onNavigate.invoke(NavAction.Navigate(NotificationsRoute.createRoute()))
        }
        // onNavigate's own result is discarded, and Unit is returned.
        return Unit
    }
}
