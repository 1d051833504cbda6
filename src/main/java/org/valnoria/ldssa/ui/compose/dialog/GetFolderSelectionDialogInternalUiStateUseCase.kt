package org.valnoria.ldssa.ui.compose.dialog

import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository

/**
 * What the folder selection dialog of one annotation reads and changes: the folders through the
 * annotation repository, the stored folder sort type through the settings repository.
 * FolderSelectionDialogViewModel builds the dialog state from it.
 */
class GetFolderSelectionDialogInternalUiStateUseCase(
    val analytics: Analytics,
    val annotationRepository: AnnotationRepository,
    val settingsRepository: SettingsRepository,
)
