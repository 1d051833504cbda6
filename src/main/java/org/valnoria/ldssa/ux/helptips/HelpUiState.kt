/*
 * Bundles the help screen's data flows and click callbacks into one immutable value, so the screen
 * receives its state and event handlers together; only refreshingFlow can be written.
 */
package org.valnoria.ldssa.ux.helptips

import androidx.compose.runtime.Immutable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Immutable
data class HelpUiState(
    val allTipCollectionsFlow: StateFlow<Any?>,
    val refreshingFlow: MutableStateFlow<Any?>,
    val onUserGuideClick: () -> Unit,
    val onSendFeedbackClick: () -> Unit,
    val onFeaturedHelpTipBannerClick: (Any?) -> Unit,
    val onOverviewItemClick: (Any?) -> Unit,
    val onHelpTipClick: (Any?) -> Unit,
    val onSearchBarClick: () -> Unit,
    val refresh: () -> Unit,
)
