/*
 * Bundles what the blessing list screen needs: its app bar items, a live list of blessings, a
 * callback for a tapped blessing and a callback that saves the screen state.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.domain.patriarchalblessing.PatriarchalBlessing
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

data class PatriarchalBlessingListUiState(
    val appBarMenuItems: List<AppBarMenuItem>,
    val patriarchalBlessingsFlow: StateFlow<List<PatriarchalBlessing>>,
    val onClick: (PatriarchalBlessing) -> Unit,
    val saveScreenState: () -> Unit,
)
