/*
 * Builds a developer settings screen with four clickable version-override entries, and a list-item
 * wrapper that raises and shifts the item being dragged. The screen puts its scrolling content
 * inside a scaffold with the nav bar hidden, and it observes the view model's dialog state beside
 * that scaffold. DraggableListItem reads the drag index and offsets from a ListDragDropState on
 * every composition. It moves the dragged item, and the item whose index matches the previous
 * drag, with a graphicsLayer translation, so the list layout itself stays in place.
 */
package org.valnoria.media.ui.compose.draggable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Notes
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.settings.dev.DevVersionsSettingsViewModel
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun DevVersionsSettingsScreen(
    controller: NavController,
    devVersionsSettingsVm: DevVersionsSettingsViewModel = hiltViewModel(),
) {
    // The navigation click pops the back stack, so back leaves this screen without any extra
    // handling.
    MainAppScaffoldWithNavBar(
        title = "Versions",
        onNavigationClick = { controller.popBackStack() },
        showNavBar = false,
    ) {
        DevVersionsSettingsContent(
            devVersionsSettingsVm
        )
    }

    // This call sits outside the scaffold's content lambda, so the dialog flow is handled by the
    // screen and not by the scrolling column; null is passed as the second argument.
    HandleDialogUiState(devVersionsSettingsVm.dialogUiStateFlow, null)
}

@Composable
fun DevVersionsSettingsContent(
    devVersionsSettingsVm: DevVersionsSettingsViewModel,
) {
    // The scroll state is remembered, so the column keeps its position across recompositions.
    val scrollState = rememberScrollState()

    Column(
        Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Setting.Header("Versions")

        // Each entry pairs a fixed title with a summary flow from the view model and forwards its
        // click to the matching view model handler.
        Setting.Clickable(
            "Override Online Styles Version",
            devVersionsSettingsVm.stylesSummaryFlow
        ) {
            devVersionsSettingsVm.onStylesVersionClick()
        }

        Setting.Clickable(
            "Override Online Fonts Version",
            devVersionsSettingsVm.fontsSummaryFlow
        ) {
            devVersionsSettingsVm.onFontsVersionClick()
        }

        Setting.Clickable(
            "Override Online Language List Version",
            devVersionsSettingsVm.languageListSummaryFlow
        ) {
            devVersionsSettingsVm.onLanguageListVersionClick()
        }

        // Unlike the three entries above, this one passes no summary flow, only a title and a
        // click handler.
        Setting.Clickable(
            "Override 'local-leader' Version"
        ) {
            devVersionsSettingsVm.onLocalLeaderVersionClick()
        }
    }
}

@Composable
fun DraggableListItem(
    listDragDropState: ListDragDropState,
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable (isDragging: Boolean) -> Unit
) {
    // This is true only for the item at the index currently being dragged; the same flag is later
    // handed to the content.
    val hasDraggedItem = index == listDragDropState.draggingItemIndex

    // The first matching branch wins. For example, if draggingItemIndex is 3 and
    // previousIndexOfDraggedItem is also 3, item 3 takes the live draggingItemOffset.
    val dragModifier = when {
        hasDraggedItem -> {
            modifier
                .zIndex(1f)
                .graphicsLayer {
                    translationY = listDragDropState.draggingItemOffset
                }
        }
        // This branch keeps the previously dragged item raised and shifted by previousItemOffset,
        // read inside the layer block.
        index == listDragDropState.previousIndexOfDraggedItem -> {
            modifier
                .zIndex(1f)
                .graphicsLayer {
                    translationY = listDragDropState.previousItemOffset.value
                }
        }
        else -> {
            // Items not involved in a drag get the caller's modifier unchanged.
            modifier
        }
    }

    Column(
        modifier = dragModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The content gets the dragging flag so it can change how it looks while it is held.
        content(
            hasDraggedItem
        )
    }
}
