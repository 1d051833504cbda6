/*
 * Maps a fixed integer id to UI content when invoked inside a composition. Ids 0 to 25 give text,
 * either a hard-coded label or a localized string from stringResource. Higher ids call a study
 * plan preview at 158 or 230 dp. The result is typed Any, so callers cast it according to the id
 * they passed.
 */
package org.valnoria.ldssa.ux.settings.notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.CustomStudyPlan
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.FeaturedStudyPlan
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.getTestFeaturedStudyPlans

// The id given at construction picks a label (returned as text) or a study plan preview.
class NotificationsViewModelComposableLambdas(private val classId: Int) {
    /**
     * Composable because stringResource and remember need an active composition.
     */
    @Composable
    operator fun invoke(): Any {
        // Some ids share output: 2 and 14 give one label, and 0 and 22 one resource.
        return when (classId) {
            6 -> "Prototype Mode"
            9 -> "Force Search Query Row Limit"
            10 -> "Search Server Type"
            13 -> "Units"
            14 -> "Unit Program Environment"
            17 -> "Override 'local-leader' Version"
            18 -> "Reset installedVersion for itemId to: [installedVersion -1] AND subitemId to: [-1]"
            19 -> "ItemId"
            20 -> "SubitemId"
            23 -> stringResource(R.string.reminders_sent_until_hymns_selected)
            24 -> stringResource(R.string.select_day_of_the_week)
            25 -> stringResource(R.string.reminders_sent_prior_to_2nd_and_4th_sunday)
            3 -> "Image Info"
            4 -> "Content Char Count"
            0 -> stringResource(R.string.reminders_sent_until_talks_selected)
            2 -> "Unit Program Environment"
            1 -> "Patriarchal Blessing Environment"
            8 -> "Patriarchal Blessing Test Type"
            7 -> "Patriarchal Blessing Status Test Type"
            15 -> "Override Online Fonts Version"
            22 -> stringResource(R.string.reminders_sent_until_talks_selected)
            12 -> "Callings"
            16 -> "Override Online Language List Version"
            21 -> "Override Online Styles Version"
            5 -> "Title Char Count"
            11 -> "CMIS ID"
            // remember keeps the no-op click lambda the same instance across recompositions.
            26 -> CustomStudyPlan(null, 158.dp, onClick = remember { {} })
            27 -> CustomStudyPlan(null, 230.dp, onClick = remember { {} })
            // Id 28 and else both use the second test featured plan, differing only in width; else
            // also catches any unlisted id.
            28 -> FeaturedStudyPlan(studyPlan = getTestFeaturedStudyPlans()[1], width = 158.dp, onClick = remember { {} })
            else -> FeaturedStudyPlan(studyPlan = getTestFeaturedStudyPlans()[1], width = 230.dp, onClick = remember { {} })
        }
    }
}
