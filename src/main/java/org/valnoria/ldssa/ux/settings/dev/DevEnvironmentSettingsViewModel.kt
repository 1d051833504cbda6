/*
 * Backs the environment developer screen with one name flow per service and one click handler per
 * row. Seven handlers go through showEnvDialog, which reads the stored type once, opens a radio
 * dialog over every entry of that enum, and on confirm writes the pick through the service's
 * preference. The MAD handler builds a menu dialog of MadEnvironment entries instead. Handlers
 * open dialogs by setting dialogUiStateFlow, which the screen observes. Writes run in
 * externalScope on ioDispatcher.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.shared.model.domain.type.service.AnnotationServerType
import org.valnoria.ldssa.shared.model.domain.type.service.BannerServerType
import org.valnoria.ldssa.shared.model.domain.type.service.ContentServerType
import org.valnoria.ldssa.shared.model.domain.type.service.FeaturedStudyPlansServerType
import org.valnoria.ldssa.shared.model.domain.type.service.PatriarchalBlessingServerType
import org.valnoria.ldssa.shared.model.domain.type.service.SearchServerType
import org.valnoria.ldssa.shared.model.domain.type.service.UnitProgramServerType
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogItem
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItem
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItems
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

/**
 * Developer screen that shows and changes the server environment of each service. Each row shows
 * the stored environment's name; a click opens a radio dialog preselected with the stored value,
 * and the choice is written in the external scope, so the write finishes even if the screen closes.
 */
class DevEnvironmentSettingsViewModel(
    val devSettingsRepository: DevSettingsRepository,
    val downloadManager: GLDownloadManager,
    val scheduler: WorkScheduler,
    val ioDispatcher: CoroutineDispatcher,
    val externalScope: CoroutineScope,
) : ViewModel() {

    /**
     * Null means no dialog is shown. Each click handler replaces the value with its dialog.
     */
    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * Each flow maps a repository type flow to the enum constant's name and holds it as a
     * StateFlow in viewModelScope, so a row composed later still gets the latest name at once.
     */
    val currentContentEnvTextFlow: StateFlow<String> = devSettingsRepository.contentServerTypeFlow.toTextFlow()
    val currentAnnotationEnvTextFlow: StateFlow<String> = devSettingsRepository.annotationServerTypeFlow.toTextFlow()
    val currentUnitProgramEnvTextFlow: StateFlow<String> = devSettingsRepository.unitProgramServerTypeFlow.toTextFlow()
    val currentMadEnvTextFlow: StateFlow<String> = devSettingsRepository.madServerTypeFlow.toTextFlow()
    val currentBannerEnvTextFlow: StateFlow<String> = devSettingsRepository.bannerServerTypeFlow.toTextFlow()
    val currentFeaturedStudyPlansEnvTextFlow: StateFlow<String> = devSettingsRepository.featuredStudyPlansServerTypeFlow.toTextFlow()
    val currentOnlineSearchEnvTextFlow: StateFlow<String> = devSettingsRepository.searchServerTypeFlow.toTextFlow()
    val currentPatriarchalBlessingEnvTextFlow: StateFlow<String> = devSettingsRepository.patriarchalBlessingServerTypeFlow.toTextFlow()

    // An empty string shows until the store emits its first value.
    private fun Flow<Enum<*>>.toTextFlow(): StateFlow<String> = map { it.name }.stateInDefault(viewModelScope, "")

    /**
     * The title, the entries, the flow that is read and the preference in the save lambda must all
     * belong to the same service, for example ContentServerType entries with contentServerTypeFlow
     * and contentServerTypePref. Mixing them would preselect or write another service's value.
     */
    fun onContentEnvClick() = showEnvDialog("Content Environment", ContentServerType.entries, devSettingsRepository.contentServerTypeFlow) {
        devSettingsRepository.devPreferenceDataSource.contentServerTypePref.setValue(it)
    }

    fun onAnnotationEnvClick() = showEnvDialog("Annotation Environment", AnnotationServerType.entries, devSettingsRepository.annotationServerTypeFlow) {
        devSettingsRepository.devPreferenceDataSource.annotationServerTypePref.setValue(it)
    }

    fun onUnitProgramEnvClick() = showEnvDialog("Unit Program Environment", UnitProgramServerType.entries, devSettingsRepository.unitProgramServerTypeFlow) {
        devSettingsRepository.devPreferenceDataSource.unitProgramServerTypePref.setValue(it)
    }

    fun onBannerEnvClick() = showEnvDialog("Banner Environment", BannerServerType.entries, devSettingsRepository.bannerServerTypeFlow) {
        devSettingsRepository.devPreferenceDataSource.bannerServerTypePref.setValue(it)
    }

    fun onFeaturedStudyPlansEnvClick() = showEnvDialog("Featured Study Plans Environment", FeaturedStudyPlansServerType.entries, devSettingsRepository.featuredStudyPlansServerTypeFlow) {
        devSettingsRepository.devPreferenceDataSource.featuredStudyPlansServerTypePref.setValue(it)
    }

    fun onOnlineSearchEnvClick() = showEnvDialog("Online Search Environment", SearchServerType.entries, devSettingsRepository.searchServerTypeFlow) {
        devSettingsRepository.devPreferenceDataSource.searchServerTypePref.setValue(it)
    }

    fun onPatriarchalBlessingEnvClick() = showEnvDialog("Patriarchal Blessing Environment", PatriarchalBlessingServerType.entries, devSettingsRepository.patriarchalBlessingServerTypeFlow) {
        devSettingsRepository.devPreferenceDataSource.patriarchalBlessingServerTypePref.setValue(it)
    }

    /**
     * The MAD dialog lists the named MAD environments; option i runs the click lambda with classId
     * i, and dismissing runs the lambda's fallback branch.
     */
    fun onMadEnvClick() {
        // Options are built in MadEnvironment.entries order, so reordering the enum changes which
        // ordinal each option passes. The -1 used for dismiss lies outside every ordinal, since
        // ordinals start at 0.
        dialogUiStateFlow.value = MenuOptionsDialogUiState(
            title = { "MAD Environment" },
            options = MadEnvironment.entries.map { environment ->
                MenuOptionsDialogItem({ environment.text }, DevEnvironmentSettingsFragmentKtExternalSyntheticLambda3(this, environment.ordinal))
            },
            onDismiss = DevEnvironmentSettingsFragmentKtExternalSyntheticLambda3(this, -1),
        )
    }

    /**
     * Suspends. It closes the dialog first, then writes the environment's serverType on
     * ioDispatcher in externalScope and joins, so the caller resumes only after the write. If the
     * caller is cancelled, join throws but the write keeps running, because its job belongs to
     * externalScope.
     */
    suspend fun onMadEnvironmentClick(environment: MadEnvironment) {
        dialogUiStateFlow.dismissDialog()
        externalScope.launch(ioDispatcher) {
            devSettingsRepository.devPreferenceDataSource.madServerTypePref.setValue(environment.serverType)
        }.join()
    }

    /**
     * T is the enum type of both entries and currentFlow, and save receives one of those entries,
     * so the compiler stops one service's dialog from writing another service's type.
     */
    private fun <T : Enum<T>> showEnvDialog(title: String, entries: List<T>, currentFlow: Flow<T>, save: suspend (T) -> Unit) {
        // Launched because first() suspends until the store emits. If the flow never emits, no
        // dialog appears. If the view model is cleared first, the launch is cancelled and nothing
        // is shown.
        viewModelScope.launch {
            // Read once, so the dialog opens with the stored value checked.
            val current = currentFlow.first()
            // Each item wraps one entry labelled with its name, and selectedItem is the value read
            // above: with four entries, four radios show and the stored one is checked. On
            // confirm, the save is launched rather than awaited and dismissDialog runs right away,
            // so the dialog closes before the write completes. The row text changes only once the
            // repository flow emits the new type. Dismiss and dismiss-request both close the
            // dialog without saving.
            dialogUiStateFlow.value = RadioDialogUiState(
                items = RadioDialogDataItems(
                    items = entries.map { type -> RadioDialogDataItem(type) { type.name } },
                    selectedItem = current,
                ),
                title = { title },
                onConfirm = { type ->
                    externalScope.launch(ioDispatcher) { save(type) }
                    dialogUiStateFlow.dismissDialog()
                },
                onDismiss = { dialogUiStateFlow.dismissDialog() },
                onDismissRequest = { dialogUiStateFlow.dismissDialog() },
            )
        }
    }
}
