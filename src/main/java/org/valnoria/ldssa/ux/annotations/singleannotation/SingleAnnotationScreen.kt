/*
 * Shows one annotation by collecting two flows from the view model's state, the annotation and the
 * content display settings. It draws the card once both hold a value. The card's callbacks come
 * from the same state object and are cast to the function types the card expects. The back arrow,
 * the dialog handling and the navigation handling all act on the same NavController.
 */
package org.valnoria.ldssa.ux.annotations.singleannotation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.db.userdata.note.Note
import org.valnoria.ldssa.shared.model.db.userdata.tag.Tag
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.ui.compose.dialog.HandleGLDialogUiState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.annotations.aidannotation.AidAnnotationItemCard
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

/**
 * One annotation in full, as a card under an app bar whose back arrow leaves the screen. While the
 * annotation or the display settings are still loading, or when the annotation no longer exists,
 * only the background shows.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SingleAnnotationScreen(
    controller: NavController,
    model: SingleAnnotationViewModel = hiltViewModel(),
) {
    val uiState = model.uiState
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started and picks
    // up the flow's current value when it resumes.
    val aidAnnotation by (uiState.aidAnnotationFlow as StateFlow<AidAnnotation?>).collectAsStateWithLifecycle()
    val settings by (uiState.contentDisplayOptionsSettingsFlow as StateFlow<ContentDisplayOptionsSettings?>).collectAsStateWithLifecycle()

    // Keyed on the controller so one lambda is reused across recompositions.
    val goBack = remember(controller) { { controller.popBackStack(); Unit } }

    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.note),
        onNavigationClick = goBack,
        content = { innerPadding ->
            Box(
                Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
            ) {
                // Copied into locals because delegated state cannot be smart-cast; the null check
                // below then holds for the card's arguments.
                val annotation = aidAnnotation
                val displaySettings = settings
                // Both values must be present. If the settings are loaded but the annotation is
                // null, the box shows only its background and padding.
                if (annotation != null && displaySettings != null) {
                    // At runtime these casts check only that each value is a function of the right
                    // arity. Parameter types go unchecked, so a mismatch would show up only when
                    // the card calls the lambda.
                    AidAnnotationItemCard(
                        aidAnnotation = annotation,
                        contentDisplayOptionsSettings = displaySettings,
                        menuItems = null,
                        onNoteClick = uiState.onNoteClick as (Note) -> Unit,
                        onAnnotationClick = uiState.onAnnotationClick as (AidAnnotation) -> Unit,
                        onLinkContentClick = uiState.onLinkContentClick as (Link) -> Unit,
                        onLinkButtonClick = uiState.onLinkButtonClick as (Link) -> Unit,
                        onTagChipClick = uiState.onTagChipClick as (Tag) -> Unit,
                        onRemoveTagClick = uiState.onRemoveTagClick as (AnnotationId, Tag) -> Unit,
                        onAddTagClick = uiState.onAddTagClick as (AnnotationId) -> Unit,
                        onFolderChipClick = uiState.onFolderChipClick as (FolderId) -> Unit,
                    )
                }
            }
        },
    )

    // The cast requires the state's dialog flow to be a MutableStateFlow at runtime, or it throws
    // here during composition.
    HandleGLDialogUiState(controller, uiState.dialogUiStateFlow as MutableStateFlow<DialogUiState<*>?>)
    // Ties the view model to the same controller that the back arrow and the dialogs use.
    HandleNavigation(model, controller)
}
