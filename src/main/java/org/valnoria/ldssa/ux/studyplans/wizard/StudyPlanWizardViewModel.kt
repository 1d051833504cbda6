package org.valnoria.ldssa.ux.studyplans.wizard

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

/**
 * View model of the study plan wizard, created by the Hilt component with these dependencies. The
 * wizard's state lives in the use case's flows, which uiState exposes to the screens with their
 * callbacks. The screens navigate through it (HandleNavigation).
 */
@HiltViewModel
class StudyPlanWizardViewModel @Inject constructor(
    internal val application: Application,
    internal val studyPlanWizardUiStateUseCase: GetStudyPlanWizardUiStateUseCase,
    internal val savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val uiState: StudyPlanWizardUiState = studyPlanWizardUiStateUseCase(
        scope = viewModelScope,
        navigate = ::navigate,
        studyPlanId = savedStateHandle.get<String>("studyPlanId")?.let { StudyPlanId(it) },
        showReminder = savedStateHandle.get<Boolean>("showReminder") ?: false,
        editMode = savedStateHandle.get<Boolean>("editMode") ?: false,
    )

    init {
        // Content chosen before the wizard opened comes with the route.
        studyPlanWizardUiStateUseCase.localeFlow.value = savedStateHandle.get<String>("locale")
        savedStateHandle.get<String>("itemId")?.let { studyPlanWizardUiStateUseCase.itemIdFlow.value = ItemId(it) }
        // A new plan with no content yet starts on the welcome step, where the content is chosen.
        if (studyPlanWizardUiStateUseCase.itemIdFlow.value == null && studyPlanWizardUiStateUseCase.studyPlanIdFlow.value == null) {
            studyPlanWizardUiStateUseCase.currentStepFlow.value = StudyPlanWizardStepType.WELCOME
        }
    }

    /**
     * Takes the content picked for the plan (a result posted by another destination) and its title,
     * which the welcome step shows. The empty first value of the result flow changes nothing.
     */
    fun setSource(source: LocaleAndItemId?) {
        source ?: return
        studyPlanWizardUiStateUseCase.localeFlow.value = source.locale.value
        studyPlanWizardUiStateUseCase.itemIdFlow.value = source.itemId
        viewModelScope.launch {
            studyPlanWizardUiStateUseCase.welcomeSelectedContentTitleFlow.value =
                studyPlanWizardUiStateUseCase.catalogRepository.getItemTitle(source).orEmpty()
        }
    }
}
