/*
 * Backs the featured study plan details screen. It reads the locale and featured plan id from the
 * saved state and loads the matching plan into a state flow when it is created. That flow, a
 * dialog flow and the add-plan handler reach the UI through one state object. Adding an HTML plan
 * opens the study plan wizard for the catalog item at the plan's uri. Any other type is created
 * through the repository behind a progress dialog, then either logs an analytics event and opens
 * the new plan's items, or shows an error dialog whose text depends on connectivity.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplandetails

import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import io.ktor.utils.io.createSaveStateErrorMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.Analytic
import org.valnoria.ldssa.model.domain.inlinevalue.FeaturedStudyPlanId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.FeaturedStudyPlanType
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.FeaturedStudyPlansRepository
import org.valnoria.ldssa.model.repository.StudyPlanRepository
import org.valnoria.ldssa.model.webservice.featuredstudyplans.dto.FeaturedStudyPlanDto
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsRoute
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.ProgressIndicatorDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

class FeaturedStudyPlanDetailsViewModel(
    private val catalogRepository: CatalogRepository,
    private val featuredStudyPlansRepository: FeaturedStudyPlansRepository,
    private val studyPlanRepository: StudyPlanRepository,
    private val networkUtil: NetworkUtil,
    private val uriUtil: UriUtil,
    private val analyticsUtil: AnalyticsUtil,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Both saved-state arguments are required, so constructing the view model without "locale" or
     * "featuredStudyPlanId" throws IllegalArgumentException with the message built by
     * createSaveStateErrorMessage.
     */
    private val locale: LocaleIso3 = requireNotNull(savedStateHandle.get<String>("locale")?.let { LocaleIso3(it) }) {
        createSaveStateErrorMessage("locale")
    }
    private val featuredStudyPlanId: FeaturedStudyPlanId = requireNotNull(savedStateHandle.get<String>("featuredStudyPlanId")?.let { FeaturedStudyPlanId(it) }) {
        createSaveStateErrorMessage("featuredStudyPlanId")
    }

    /**
     * Null means no dialog is shown; the add flow sets a progress dialog and, on failure, a
     * message dialog here.
     */
    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    /**
     * Stays null until the launched load completes, and remains null if the repository returns
     * null for this locale and id.
     */
    private val featuredStudyPlanDtoFlow: MutableStateFlow<FeaturedStudyPlanDto?> = MutableStateFlow(null)

    init {
        viewModelScope.launch {
            featuredStudyPlanDtoFlow.value = featuredStudyPlansRepository.getFeaturedStudyPlanById(locale, featuredStudyPlanId)
        }
    }

    /**
     * The UI gets the flows themselves and a reference to the private click handler, so it
     * observes later updates such as the finished load without holding the repository or
     * navigation.
     */
    val uiState: FeaturedStudyPlanDetailsUiState = FeaturedStudyPlanDetailsUiState(dialogUiStateFlow, featuredStudyPlanDtoFlow, ::onAddPlanClicked)

    private fun onAddPlanClicked(featuredStudyPlanDto: FeaturedStudyPlanDto) {
        viewModelScope.launch {
            when (featuredStudyPlanDto.planType) {
                FeaturedStudyPlanType.HTML -> {
                    // drop a leading "/content" prefix from the content uri
                    val uri = featuredStudyPlanDto.uri.let { if (it.startsWith("/content")) it.substringAfter("/content") else it }
                    // With allowFiltered = true the lookup uses the trimmed uri, so "/content/a/b"
                    // is looked up as "/a/b"; when no item id is found the coroutine returns
                    // quietly, with no dialog and no navigation.
                    val itemId = catalogRepository.getItemIdByUri(featuredStudyPlanDto.lang, uri, allowFiltered = true)?.value ?: return@launch
                    // The route uses the plan's own lang rather than the saved-state locale, and
                    // it blocks adding the item to other plans.
                    navigate(
                        StudyPlanWizardRoute.createRoute(itemId = itemId, locale = featuredStudyPlanDto.lang, allowAddToOtherPlans = false),
                        true
                    )
                }

                else -> {
                    // The progress dialog is set before the suspending create call and dismissed
                    // right after it on both outcomes, so a failure message replaces it rather
                    // than stacking on it.
                    dialogUiStateFlow.value = ProgressIndicatorDialogUiState { stringResource(R.string.study_plan_creating) }
                    val studyPlanId = studyPlanRepository.createNewFeaturedStudyPlan(featuredStudyPlanDto)?.value
                    dismissDialog(dialogUiStateFlow)
                    if (studyPlanId == null) {
                        Logger.e { "Could not create a study plan from featuredStudyPlanDto (title: ${featuredStudyPlanDto.title}, type: ${featuredStudyPlanDto.type}, planType: ${featuredStudyPlanDto.planType}, lang: ${featuredStudyPlanDto.lang})" }
                        // Connectivity is checked only after a failed create, and only to choose
                        // between the general and offline failure messages.
                        if (networkUtil.isConnected(true)) {
                            showMessageDialog(dialogUiStateFlow) { stringResource(R.string.create_study_plan_failed) }
                        } else {
                            showMessageDialog(dialogUiStateFlow) { stringResource(R.string.create_study_plan_failed_offline) }
                        }
                    } else {
                        // The analytics event is logged only on success, with the plan's name and
                        // lang as attributes, before the screen moves on.
                        Analytic.StudyPlan.FeatureStudyPlanCreated.createAttributes(
                            name = featuredStudyPlanDto.name,
                            lang = featuredStudyPlanDto.lang
                        )
                            .also {
                                analyticsUtil.logAnalytic(Analytic.StudyPlan.FeatureStudyPlanCreated, it)
                            }

                        // The new plan's items route is opened with no bookmark, using the id
                        // returned by the create call.
                        navigate(
                            route = StudyPlanItemsRoute.createRoute(
                                studyPlanId = studyPlanId,
                                bookmarkId = null
                            ),
                            true
                        )
                    }
                }
            }
        }
    }
}
