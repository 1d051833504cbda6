/*
 * Two function objects that each build a selection dialog view model from a Hilt switching
 * provider. Each reads the annotation id out of the given UI state and pulls its dependencies from
 * the singleton component's providers. For the tag dialog, those dependencies also include an IO
 * dispatcher and the app coroutine scope. Each then wraps the dependencies in a new use case
 * handed to the view model. The id is read when invoke runs, not when the creator is constructed,
 * so it reflects the state at that moment.
 */
package org.valnoria.ldssa.util

import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$4`
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$6`
import org.valnoria.ldssa.inject.AppModule_ProvideGsonFactory
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.compose.dialog.FolderSelectionDialogUiState
import org.valnoria.ldssa.ui.compose.dialog.FolderSelectionDialogViewModel
import org.valnoria.ldssa.ui.compose.dialog.GetFolderSelectionDialogInternalUiStateUseCase
import org.valnoria.ldssa.ui.compose.dialog.GetTagSelectionDialogInternalUiStateUseCase
import org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialogUiState
import org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialogViewModel

internal class CreateFolderSelectionDialogViewModel(
    private val uiState: FolderSelectionDialogUiState,
) : Function1<`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$4`, FolderSelectionDialogViewModel> {
    override fun invoke(factory: `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$4`): FolderSelectionDialogViewModel {
        val annotationId = uiState.annotationId.value
        val singletonCImpl = factory.`this$0`.viewModelCImpl.singletonCImpl
        // Each provider result is cast to the type the use case takes. A different binding fails
        // here with a ClassCastException.
        val analytics = singletonCImpl.provideAnalyticsProvider.get() as Analytics
        val annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository
        val settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository
        // Every invoke builds a fresh use case, so two view models never share one.
        return FolderSelectionDialogViewModel(
            annotationId,
            GetFolderSelectionDialogInternalUiStateUseCase(analytics, annotationRepository, settingsRepository),
        )
    }
}

internal class CreateTagSelectionDialogViewModel(
    private val uiState: TagSelectionDialogUiState,
) : Function1<`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$6`, TagSelectionDialogViewModel> {
    override fun invoke(factory: `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$6`): TagSelectionDialogViewModel {
        val annotationId = uiState.annotationId.value
        val singletonCImpl = factory.`this$0`.viewModelCImpl.singletonCImpl
        val annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository
        val settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository
        // Unlike the other dependencies, the IO dispatcher comes from a static provides method,
        // not from a provider on singletonCImpl.
        val ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
        val appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
        return TagSelectionDialogViewModel(
            annotationId,
            GetTagSelectionDialogInternalUiStateUseCase(annotationRepository, settingsRepository, ioDispatcher, appScope),
        )
    }
}
