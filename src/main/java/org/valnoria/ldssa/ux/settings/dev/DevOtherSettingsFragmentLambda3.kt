/*
 * Runs one of six settings updates for a single-argument callback, choosing the update by the
 * classId fixed at construction. Each update is launched in the repository's appScope rather than
 * a view-model scope, so the write is not cancelled when the screen's view model is cleared. Only
 * the final branch also dismisses the current dialog.
 */
package org.valnoria.ldssa.ux.settings.dev

import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.type.dev.PrototypeType
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

/**
 * For classId 0 to 4 the argument must be a Boolean, and for any other value it must be a
 * PrototypeType; any other argument fails the cast with ClassCastException.
 */
internal class DevOtherSettingsFragmentLambda3(private val viewModel: DevOtherSettingsViewModel, private val classId: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when(classId) {
            0 -> {
                val value = p1 as Boolean
                with(viewModel) { devSettingsRepository.appScope.launch { devSettingsRepository.itemizeVersesUpdate(value) } }
            }
            1 -> {
                val value = p1 as Boolean
                with(viewModel) { devSettingsRepository.appScope.launch { devSettingsRepository.singleVerseLinkUpdate(value) } }
            }
            2 -> {
                val value = p1 as Boolean
                with(viewModel) { settingsRepository.appScope.launch { settingsRepository.listModeUpdate(value) } }
            }
            3 -> {
                val value = p1 as Boolean
                with(viewModel) { devSettingsRepository.appScope.launch { devSettingsRepository.chatBetaUpdate(value) } }
            }
            4 -> {
                val value = p1 as Boolean
                with(viewModel) { devSettingsRepository.appScope.launch { devSettingsRepository.catalogBetaUpdate(value) } }
            }
            else -> {
                val value = p1 as PrototypeType
                with(viewModel) {
                    devSettingsRepository.appScope.launch { devSettingsRepository.prototypeTypeUpdate(value) }
                    // The dialog is dismissed right after the launch, without waiting for the
                    // prototype update to finish.
                    dialogUiStateFlow.dismissDialog()
                }
            }
        }
    }
}
