/*
 * Runs one of several no-argument callbacks chosen by an integer kind against a single stored
 * target, so one class can stand in for many small lambdas. Most kinds cast the target, trigger a
 * UI action, navigation, launcher or dialog callback, and return Unit. A few return a computed
 * value instead: a page count, a progress fraction, a pixel size, a configured remote-config
 * instance or a size comparison. Each instance must be built with a target whose type matches its
 * kind, or the cast in invoke fails.
 */
package org.valnoria.pdf

import android.graphics.pdf.PdfRenderer
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.ux.settings.dev.DevImagesSettingsViewModel
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansUiState
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansViewModel.StudyPlanUiModel
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardRoute
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection.EldersQuorumAndReliefSocietyLessonSelectionRoute
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllUiState
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllViewModel
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.SacramentMeetingHymnsViewAllUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.SacramentMeetingHymnsViewAllViewModel
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminRoute
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic.SacramentMeetingMusicTopicUiState
import org.valnoria.ldssa.ux.video.VideoPlayerViewModel
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.media.ux.mediaplayer.GetAnchoredMediaPlayerUiStateUseCase
import org.valnoria.media.ux.mediaplayer.StatusInfo
import org.valnoria.mobile.ext.dismissDialog
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.dialog.DropDownMenuDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogItem
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

// Several no-argument callbacks share this class; kind selects which one runs on target.
class MergedAction(val target: Any?, val kind: Int) : () -> Any? {
    /**
     * The unchecked casts are needed for the generic function-typed and generic-state targets; a
     * target that does not match the kind throws ClassCastException when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Side-effect branches end in Unit so every branch yields a value for the Any? return
        // type.
        return when (kind) {
            0 -> {
                // A null renderer is allowed here only, and yields a page count of 0, so an empty
                // list is shown rather than a crash.
                val pdfRenderer = target as PdfRenderer?
                pdfRenderer?.pageCount ?: 0
            }
            1 -> {
                val devImagesSettingsViewModel = target as DevImagesSettingsViewModel
                devImagesSettingsViewModel.onImageInfoClicked()
                Unit
            }
            2 -> {
                // The target is a navigation handler that receives a Navigate action built from
                // the study plan wizard route.
                val navigate = NavAction.Navigate(StudyPlanWizardRoute.createRoute())
                (target as (NavAction) -> Unit).invoke(navigate)
                Unit
            }
            3 -> {
                (target as StudyPlansUiState).onNewStudyPlanClicked.invoke()
                Unit
            }
            // Scales a percentage to a fraction, for example a progress of 45 gives 0.45f; the
            // result is a Float, not Unit.
            4 -> (target as StudyPlanUiModel).studyPlanListItem.progress / 100.0f
            5 -> {
                (target as EldersQuorumAndReliefSocietyLessonViewAllUiState).onEditLessonTopicsSelectionFabClicked.invoke()
                Unit
            }
            6 -> {
                val eldersQuorumAndReliefSocietyLessonViewAllViewModel = target as EldersQuorumAndReliefSocietyLessonViewAllViewModel
                // The same view model supplies both the route arguments (locale, sub-organisation
                // type, unit number) and the navigate call; the second argument is passed as
                // false.
                eldersQuorumAndReliefSocietyLessonViewAllViewModel.navigate(
                    EldersQuorumAndReliefSocietyLessonSelectionRoute.createRoute(
                        eldersQuorumAndReliefSocietyLessonViewAllViewModel.locale,
                        eldersQuorumAndReliefSocietyLessonViewAllViewModel.subOrgType,
                        eldersQuorumAndReliefSocietyLessonViewAllViewModel.unitNumber
                    ),
                    false
                )
                Unit
            }
            7 -> {
                (target as SacramentMeetingHymnsViewAllUiState).onEditHymnsSelectionFabClicked.invoke()
                Unit
            }
            8 -> {
                val sacramentMeetingHymnsViewAllViewModel = target as SacramentMeetingHymnsViewAllViewModel
                // Same pattern as kind 6, but the music admin route takes only locale and unit
                // number.
                sacramentMeetingHymnsViewAllViewModel.navigate(
                    SacramentMeetingMusicAdminRoute.createRoute(
                        sacramentMeetingHymnsViewAllViewModel.locale,
                        sacramentMeetingHymnsViewAllViewModel.unitNumber
                    ),
                    false
                )
                Unit
            }
            9 -> {
                (target as SacramentMeetingMusicTopicUiState).onDownloadAllMusicPublications.invoke()
                Unit
            }
            10 -> {
                (target as VideoPlayerViewModel).showQualityOptions(false)
                Unit
            }
            // Converts a fixed 125 dp to pixels with the target density, for example a density of
            // 2.0 gives 250f.
            11 -> with(target as Density) { 125.dp.toPx() }
            12 -> {
                (target as GetAnchoredMediaPlayerUiStateUseCase).bottomSheetDataFlow.value = null
                Unit
            }
            13 -> {
                (target as AnchoredMediaPlayerUiState).resetBottomSheetData.invoke()
                Unit
            }
            14 -> {
                (target as StatusInfo).action.invoke()
                Unit
            }
            15 -> {
                (target as ManagedActivityResultLauncher<String, *>).launch("image/*")
                Unit
            }
            16 -> {
                // Builds and returns a configured remote-config instance after handing it to the
                // app's wrapper.
                val remoteConfig = target as RemoteConfig
                val remoteConfig2 = FirebaseRemoteConfig.getInstance()
                val builder = FirebaseRemoteConfigSettings.Builder()
                // The minimum fetch interval is 12 hours, which is 43200 seconds.
                builder.setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12L))
                builder.setFetchTimeoutInSeconds(60L)
                remoteConfig2.setConfigSettingsAsync(builder.build())
                // runBlocking keeps the calling thread waiting until initialize finishes, so the
                // returned instance has already been passed through the wrapper.
                runBlocking {
                    remoteConfig.initialize(remoteConfig2)
                }
                remoteConfig2
            }
            17 -> {
                // Takes the last non-blank line of the renditions text, then the part before its
                // first comma, then splits that on "x".
                val imageRenditions = (target as ImageRenditions).imageRenditions
                val lastRendition = if (imageRenditions != null) {
                    // For example "100x200,a\n300x600,b" gives the last line "300x600,b"; trailing
                    // empty lines are dropped first.
                    Regex("\n").split(imageRenditions, 0).dropLastWhile { it.isEmpty() }.last()
                } else {
                    null
                }
                val size = if (lastRendition != null) {
                    Regex(",").split(lastRendition, 0).dropLastWhile { it.isEmpty() }.first()
                } else {
                    null
                }
                // A null rendition becomes an empty string, which splits to no parts after
                // dropping empties, so the branch falls through to false.
                val dimensions = Regex("x").split(size ?: "", 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (dimensions.size == 2) {
                    // Compare the dimensions as numbers when both parse
                    val first = dimensions[0].toIntOrNull()
                    val second = dimensions[1].toIntOrNull()
                    // Numeric comparison gives "300x600" true and "1200x800" false; if either side
                    // is not an integer, the strings are compared lexicographically instead.
                    if (first != null && second != null) first < second else dimensions[0] < dimensions[1]
                } else {
                    false
                }
            }
            18 -> {
                (target as MutableStateFlow<Any?>).dismissDialog()
                Unit
            }
            19 -> {
                (target as DropDownMenuDialogUiState<*>).onDismissRequest.invoke()
                Unit
            }
            20 -> {
                (target as MenuOptionsDialogItem).onClick.invoke()
                Unit
            }
            else -> {
                (target as MessageDialogUiState<Unit>).onConfirm.invoke(Unit)
                Unit
            }
        }
    }
}
