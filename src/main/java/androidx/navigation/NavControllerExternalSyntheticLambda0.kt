package androidx.navigation

import org.valnoria.ldssa.ux.locations.history.HistoryRoute
import org.valnoria.ldssa.ux.settings.SettingsRoute

/**
 * The program's navigation callbacks on a NavController, which R8 merged under this name (the
 * navigation library has no class of this name). Ids 14, 16, 20, 21 and 29 are the up and back
 * buttons of its screens (select content, the accompanist's scaffold and content, the image
 * viewer): they pop the back stack. Ids 25 and 26 are the home screen's overflow menu items:
 * they open the settings and the history screens.
 */
class `NavController$$ExternalSyntheticLambda0`(
    @JvmField val navController: NavController,
    @JvmField val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            14, 16, 20, 21, 29 -> navController.popBackStack()
            25 -> navController.navigate(SettingsRoute.createRoute().value)
            26 -> navController.navigate(HistoryRoute.createRoute().value)
            else -> throw IllegalStateException("No lambda of this holder has id $classId")
        }
    }
}
