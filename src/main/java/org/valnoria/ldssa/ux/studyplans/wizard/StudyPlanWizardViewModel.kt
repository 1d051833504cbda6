package org.valnoria.ldssa.ux.studyplans.wizard

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

/**
 * View model of the study plan wizard, created by the Hilt component with these dependencies. The
 * wizard's state lives in the use case's flows; the screen's uiState (StudyPlanWizardUiState) is
 * not built here yet, because its fields do not match the use case's flows one to one. The screens
 * navigate through it (HandleNavigation).
 */
@HiltViewModel
class StudyPlanWizardViewModel @Inject constructor(
    internal val application: Application,
    internal val studyPlanWizardUiStateUseCase: GetStudyPlanWizardUiStateUseCase,
    internal val savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Takes the content picked for the plan (a result posted by another destination). The empty
     * first value of the result flow changes nothing.
     */
    fun setSource(source: LocaleAndItemId?) {
        source ?: return
        studyPlanWizardUiStateUseCase.localeFlow.value = source.locale.value
        studyPlanWizardUiStateUseCase.itemIdFlow.value = source.itemId
    }
}
