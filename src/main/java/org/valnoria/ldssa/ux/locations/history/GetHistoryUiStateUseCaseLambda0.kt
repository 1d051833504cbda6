/*
 * A no-argument callback whose action is chosen by classId: 0 launches a coroutine and logs the
 * clear-history overflow tap, any other value launches a different coroutine and then dismisses
 * the dialog. Both branches launch on useCase.zzb with useCase.zzf as the dispatcher, so those
 * fields must hold a CoroutineScope and a CoroutineDispatcher or the casts throw
 * ClassCastException.
 */
package org.valnoria.ldssa.ux.locations.history

import com.google.firebase.auth.internal.zzbx
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsOverflowMenuItemType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.ux.helptips.HelpViewModelLocaleAction
import org.valnoria.ldssa.ux.link.ServerTypeSelectedAction
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

class GetHistoryUiStateUseCaseLambda0(
    val useCase: zzbx,
    val dialogUiStateFlow: MutableStateFlow<*>,
    val classId: Int,
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            // Overflow menu "clear history" item
            0 -> {
                (useCase.zzb as CoroutineScope).launch(
                    useCase.zzf as CoroutineDispatcher,
                    block = ServerTypeSelectedAction(13, dialogUiStateFlow, useCase, null),
                )
                (useCase.zza as AnalyticsUtil).logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.CLEAR_HISTORY)
            }
            else -> {
                (useCase.zzb as CoroutineScope).launch(
                    useCase.zzf as CoroutineDispatcher,
                    block = HelpViewModelLocaleAction(useCase, null, 17),
                )
                // The dialog is dismissed as soon as launch returns, so it closes without waiting
                // for the launched work to finish.
                dialogUiStateFlow.dismissDialog()
            }
        }
    }
}
