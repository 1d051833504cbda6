package org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.model.repository.FeaturedStudyPlansRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.FeaturedStudyPlanId
import org.valnoria.ldssa.shared.model.domain.featuredstudyplan.FeaturedStudyPlan
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.util.StudyPlanUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.navigation.createSaveStateErrorMessage
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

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
     * The screen cannot work without its plan id. A missing id throws when the view model is
     * built, not later.
     */
    private val featuredStudyPlanId: FeaturedStudyPlanId =
        requireNotNull(savedStateHandle.get<String>("featuredStudyPlanId")?.let { FeaturedStudyPlanId(it) }) {
            createSaveStateErrorMessage("featuredStudyPlanId")
        }

    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    private val featuredStudyPlanFlow = MutableStateFlow<FeaturedStudyPlan?>(null)

    /**
     * The plan is loaded once for each view model, not on every recomposition. The flow must be
     * declared above this block, because initializers run in order.
     */
    init {
        // Load the featured study plan for this screen
        viewModelScope.launch {
            featuredStudyPlanFlow.value = featuredStudyPlansRepository.getFeaturedStudyPlan(featuredStudyPlanId)
        }
    }

    val uiState = FeaturedStudyPlanDetailsUiState(
        dialogUiStateFlow,
        featuredStudyPlanFlow,
        ::onAddPlanClick,
    )

    /**
     * The work runs in viewModelScope, so it is cancelled if the view model is cleared first.
     */
    private fun onAddPlanClick(featuredStudyPlan: FeaturedStudyPlan) {
        viewModelScope.launch {
            studyPlanUtil.createStudyPlanFromFeaturedStudyPlan(featuredStudyPlan)
        }
    }
}
