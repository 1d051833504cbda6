/*
 * Routes one settings callback to a write chosen by the arity given at construction. The single
 * argument is cast to the type its branch expects, so an argument of the wrong type throws
 * ClassCastException. The flag branches save a Boolean through the dev settings repository's
 * appScope or the view model's viewModelScope. The other branches save a chosen string or option
 * and then dismiss the dialog. Each write is launched as a coroutine, so invoke returns before it
 * finishes.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.datastore.UpsProxyCalling
import org.valnoria.ldssa.shared.model.datastore.UpsTestUnit
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.type.service.UnitProgramServerType
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

/**
 * Any arity other than 0 through 7, negatives included, reaches the else branch and expects a
 * UnitProgramServerType.
 */
internal class DevUnitProgramSettingsFragmentLambda3(private val own: DevUnitProgramSettingsViewModel, private val arity: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (arity) {
            0 -> {
                val p1 = p1 as Boolean
                val repo = own.devSettingsRepository
                repo.appScope.launch { repo.setForce0Token(p1) }
            }

            1 -> {
                val p1 = p1 as Boolean
                val repo = own.devSettingsRepository
                repo.appScope.launch { repo.setForce0Token(p1) }
            }

            2 -> {
                val p1 = p1 as Boolean
                // Enabling the flag also clears the preferred unit number by passing null;
                // disabling it leaves that setting alone.
                if (p1) {
                    own.settingsRepository.setPreferredUnitNumberAsync(null)
                }
                val repo = own.devSettingsRepository
                repo.appScope.launch { repo.setForce0Token(p1) }
            }

            3 -> {
                val p1 = p1 as Boolean
                own.viewModelScope.launch { own.setFakeFirestoreSyncEnabled(p1) }
            }

            4 -> {
                val p1 = p1 as Boolean
                own.viewModelScope.launch { own.setFakeFirestoreSyncEnabled(p1) }
            }

            5 -> {
                val p1 = p1 as String
                val repo = own.devSettingsRepository
                repo.appScope.launch { repo.setFontsVersion(p1) }

                // The dialog is dismissed right after the launch, without waiting for the font
                // version to be saved.
                own.dialogUiStateFlow.dismissDialog()
            }

            6 -> {
                val p1 = p1 as UpsProxyCalling
                val repo = own.devSettingsRepository
                repo.appScope.launch { repo.update(p1) }

                own.dialogUiStateFlow.dismissDialog()
            }

            7 -> {
                val p1 = p1 as UpsTestUnit
                val repo = own.devSettingsRepository
                repo.appScope.launch { repo.update(p1) }

                // The preferred unit number is the test unit's number negated, e.g. 1234 becomes
                // -1234 before it is turned into its string form.
                own.settingsRepository.setPreferredUnitNumberAsync(UnitNumber("${p1.unitNumber * -1}"))

                own.dialogUiStateFlow.dismissDialog()
            }

            else -> {
                val p1 = p1 as UnitProgramServerType
                own.appScope.launch(own.ioDispatcher) {
                    own.updateServerType(p1)
                }

                own.dialogUiStateFlow.dismissDialog()
            }
        }
    }
}
