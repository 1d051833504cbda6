/*
 * Loads a featured study plan by the id from the navigation arguments and turns the add click into
 * either the study plan wizard or a newly created plan. The id is read once at construction, and
 * init then launches the repository load into the plan flow. uiState bundles the dialog flow, the
 * plan flow and the click handler for the screen to observe and call. Navigation goes through the
 * delegated ViewModelNav, and dialogs are shown by writing to the dialog flow.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.Analytic
import org.valnoria.ldssa.model.repository.FeaturedStudyPlansRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.FeaturedStudyPlanId
import org.valnoria.ldssa.shared.model.domain.featuredstudyplan.FeaturedStudyPlan
import org.valnoria.ldssa.shared.model.domain.type.FeaturedStudyPlanType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.util.StudyPlanUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsRoute
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.navigation.createSaveStateErrorMessage
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.ProgressIndicatorDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

@HiltViewModel
class FeaturedStudyPlanDetailsViewModel @Inject constructor(
    private val analytics: Analytics,
    private val catalogRepository: CatalogRepository,
    getFeaturedStudyPlansRepository: FeaturedStudyPlansRepository,
    private val studyPlanUtil: StudyPlanUtil,
    private val networkUtil: NetworkUtil,
    private val uriUtil: UriUtil,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    private val featuredStudyPlansRepository: FeaturedStudyPlansRepository = getFeaturedStudyPlansRepository

    /**
     * A missing "featuredStudyPlanId" argument makes requireNotNull throw IllegalArgumentException
     * while the view model is built, so the screen cannot open without it.
     */
    private val featuredStudyPlanId: FeaturedStudyPlanId =
        requireNotNull(savedStateHandle.get<String>("featuredStudyPlanId")?.let { FeaturedStudyPlanId(it) }) {
            createSaveStateErrorMessage("featuredStudyPlanId")
        }

    /**
     * Null means no dialog is shown, and the screen renders whatever state is set here.
     */
    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    /**
     * This stays null until the load completes, and it stays null for good if the repository
     * returns null.
     */
    private val featuredStudyPlanFlow = MutableStateFlow<FeaturedStudyPlan?>(null)

    init {
        // Load the featured study plan for this screen
        viewModelScope.launch {
            // The screen shows an empty body until this assignment runs.
            featuredStudyPlanFlow.value = featuredStudyPlansRepository.getFeaturedStudyPlanById(featuredStudyPlanId)
        }
    }

    /**
     * Passing a function reference lets the screen call the private click handler without exposing
     * the view model itself.
     */
    val uiState = FeaturedStudyPlanDetailsUiState(
        dialogUiStateFlow,
        featuredStudyPlanFlow,
        ::onAddPlanClick,
    )

    /**
     * The work runs in viewModelScope, so it is cancelled if the view model is cleared first.
     * User-defined plans go through the wizard; every other type creates the plan directly.
     */
    private fun onAddPlanClick(featuredStudyPlan: FeaturedStudyPlan) {
        viewModelScope.launch {
            if (featuredStudyPlan.planType == FeaturedStudyPlanType.USER_DEFINED) {
                // A leading "/content" prefix is dropped from the content uri. An unknown uri ends
                // the click with no dialog and no navigation.
                val uri = featuredStudyPlan.uri.let { if (it.startsWith("/content")) it.substringAfter("/content") else it }
                val itemId = catalogRepository.getItemIdByUri(featuredStudyPlan.lang, uri, false) ?: return@launch
                // The wizard is opened for the resolved item in the plan's own language.
                navigate(NavRoute(StudyPlanWizardRoute.createRoute(itemId = itemId, locale = featuredStudyPlan.lang)), true)
                return@launch
            }
            // The progress dialog is replaced by any failure message once the plan is created.
            dialogUiStateFlow.value = ProgressIndicatorDialogUiState(title = { stringResource(R.string.study_plan_creating) })
            // This suspends until creation finishes, and a null id means creation failed.
            val studyPlanId = studyPlanUtil.createNewFeaturedStudyPlan(featuredStudyPlan)
            // Dismissing before the branch clears the progress dialog on both the failure and the
            // success path.
            dialogUiStateFlow.dismissDialog()
            if (studyPlanId == null) {
                Logger.e { "Could not create a study plan from featured study plan (title: ${featuredStudyPlan.title}, type: ${featuredStudyPlan.type}, planType: ${featuredStudyPlan.planType}, lang: ${featuredStudyPlan.lang})" }
                // Connectivity decides the wording: a connected device gets the general failure
                // message, and an offline one gets the offline message.
                if (networkUtil.isConnected(true)) {
                    dialogUiStateFlow.showMessageDialog(text = { stringResource(R.string.create_study_plan_failed) })
                } else {
                    dialogUiStateFlow.showMessageDialog(text = { stringResource(R.string.create_study_plan_failed_offline) })
                }
            } else {
                // Only a created plan is counted.
                val attributes = Analytic.StudyPlan.FeatureStudyPlanCreated.createAttributes(featuredStudyPlan.name, featuredStudyPlan.lang.value)
                analytics.logAnalytic(AnalyticEvent(Analytic.StudyPlan.FeatureStudyPlanCreated.event, AnalyticsScopeLevel.BUSINESS, attributes))
                // On success the user lands on the new plan's item list.
                navigate(StudyPlanItemsRoute.createRoute(studyPlanId, null), true)
            }
        }
    }
}
