/*
 * Holds everything the patriarchal blessing home card renders: read-only StateFlows for the
 * dialog, blessing, status and count, along with the user photo path, the menu items and the
 * card's click callback.
 */
package org.valnoria.ldssa.ux.home.cards.patriarchalblessing

import kotlinx.coroutines.flow.StateFlow
import okio.Path
import org.valnoria.ldssa.shared.model.domain.patriarchalblessing.PatriarchalBlessing
import org.valnoria.ldssa.shared.model.domain.patriarchalblessing.PatriarchalBlessingStatus
import org.valnoria.ldssa.ux.home.cards.HomeCardMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * The flows hold null until their sources emit, so the UI must handle null values.
 */
data class PatriarchalBlessingCardUiState(
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,

    val patriarchalBlessingFlow: StateFlow<PatriarchalBlessing?>,
    val patriarchalBlessingStatusFlow: StateFlow<PatriarchalBlessingStatus?>,
    val patriarchalBlessingCountFlow: StateFlow<Int?>,
    val userPhotoFile: Path,

    val appBarMenuItems: List<HomeCardMenuItem>,

    val onClick: () -> Unit,
)
