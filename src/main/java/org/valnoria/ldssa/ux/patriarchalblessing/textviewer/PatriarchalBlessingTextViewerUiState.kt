/*
 * Carries the viewer screen's state flows, app-bar items and action callbacks in one object, so
 * the composable reads state and triggers actions through it.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.textviewer

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.patriarchalblessing.PatriarchalBlessing
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

data class PatriarchalBlessingTextViewerUiState(

    val printHtmlStateFlow: MutableEventStateFlow<String?>,

    val appBarMenuItems: List<AppBarMenuItem>,

    val patriarchalBlessingFlow: StateFlow<PatriarchalBlessing?>,

    val onItemClick: (String) -> Unit,

    val fullScreenModeFlow: StateFlow<Boolean>,

    val toggleFullScreen: () -> Unit,

    val saveScreenState: (ScreenId) -> Unit
)
