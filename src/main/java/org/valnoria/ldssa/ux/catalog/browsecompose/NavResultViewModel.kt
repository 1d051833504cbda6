package org.valnoria.ldssa.ux.catalog.browsecompose

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow

/**
 * Activity-scoped hand-off of the item chosen in a catalog browser to the screen that opened it:
 * the browser sends the result, and the receiving screen handles it and resets the flow.
 */
@HiltViewModel
class NavResultViewModel @Inject constructor() : ViewModel() {
    val _resultFlow = MutableEventStateFlow<LocaleAndItemId?>(null)
    val resultFlow: MutableEventStateFlow<LocaleAndItemId?> = _resultFlow
}
