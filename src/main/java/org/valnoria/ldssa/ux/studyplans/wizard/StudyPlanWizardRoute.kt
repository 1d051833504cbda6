/*
 * Declares the navigation destination of the study plan wizard: a route pattern with five optional
 * query arguments, a builder for concrete routes, and the argument types and defaults that
 * navigation uses to parse them.
 */
package org.valnoria.ldssa.ux.studyplans.wizard

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.NavFragmentRoute

object StudyPlanWizardRoute : NavFragmentRoute() {

    /**
     * Expands to
     * studyPlanWizard?studyPlanId={studyPlanId}&itemId={itemId}&showReminder={showReminder}&locale={locale}&editMode={editMode};
     * these names must match those in createRoute and setupNav.
     */
    override val routeDefinition = NavRouteDefinition("studyPlanWizard?" + arrayOf(
        "studyPlanId",
        "itemId",
        "showReminder",
        "locale",
        "editMode",
    ).joinToString("&") { "$it={$it}" })

    fun createRoute(
        studyPlanId: StudyPlanId? = null,
        itemId: ItemId? = null,
        showReminder: Boolean = false,
        locale: LocaleIso3? = null,
        editMode: Boolean = false,
    ): String {
        // Ids and locale are passed as their raw value, or null when absent; the two flags are
        // always passed.
        return "studyPlanWizard?" + RouteUtil.optionalArgs(
            "studyPlanId" to studyPlanId?.value,
            "itemId" to itemId?.value,
            "showReminder" to showReminder,
            "locale" to locale?.value,
            "editMode" to editMode,
        )
    }

    /**
     * The string arguments are nullable with a null default, and the flags default to false,
     * matching the defaults of createRoute.
     */
    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        argument("studyPlanId") {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
        argument("itemId") {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
        argument("showReminder") {
            type = NavType.BoolType
            defaultValue = false
        }
        argument("locale") {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
        argument("editMode") {
            type = NavType.BoolType
            defaultValue = false
        }
    }
}
