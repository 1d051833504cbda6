/*
 * Builds the featured study plans screen state from the saved "locale" navigation argument. The
 * state holds the plan list flow for that locale, kept alive in viewModelScope, and two click
 * callbacks. Each callback passes the locale and a navigate lambda to the use case, and navigation
 * goes through the delegated ViewModelNavImpl.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplans

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldssa.shared.model.domain.featuredstudyplan.FeaturedStudyPlan
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.navigation.createSaveStateErrorMessage

@HiltViewModel
class FeaturedStudyPlansViewModel @Inject constructor(
    getFeaturedStudyPlansUiStateUseCase: FeaturedStudyPlansUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val uiState: FeaturedStudyPlansUiState

    init {
        // Throws IllegalArgumentException during construction if the route did not supply locale,
        // because the list and both callbacks depend on it.
        val localeIso3 = requireNotNull(savedStateHandle.get<String>("locale")?.let { LocaleIso3(it) }) { createSaveStateErrorMessage("locale") }
        // Wraps the delegated navigate so the use case can request navigation without a reference
        // to this ViewModel.
        val navigateToRoute: (NavRoute) -> Unit = { route -> navigate(route) }

        uiState = FeaturedStudyPlansUiState(
            getFeaturedStudyPlansUiStateUseCase.featuredStudyPlansRepository.getFeaturedStudyPlansFlow(localeIso3)
                .stateInDefault(viewModelScope, emptyList()),
            { getFeaturedStudyPlansUiStateUseCase.onCreateCustomPlanClick(localeIso3, navigateToRoute) },
            { plan: FeaturedStudyPlan -> getFeaturedStudyPlansUiStateUseCase.onFeaturedStudyPlanClick(plan, localeIso3, navigateToRoute) },
        )
    }
}
