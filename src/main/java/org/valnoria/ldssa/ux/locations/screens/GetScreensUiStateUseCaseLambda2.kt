/*
 * Two-argument callback whose action depends on classId. With 0, it launches a coroutine in the
 * use case's scope on its dispatcher for a task id and a screen id. With any other classId, it
 * closes all screens through ScreensRepository and logs the matching analytics event. The
 * arguments arrive untyped and are cast, so their order must match the branch: (task id, screen
 * id) for 0 and (screen id, task id) otherwise.
 */
package org.valnoria.ldssa.ux.locations.screens

import com.google.firebase.auth.internal.zzbx
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.internal.CombineKtCombineInternal2
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsOverflowMenuItemType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.ux.main.MainViewModelOnShareClick1

// classId 0: (taskId, screenId) action; otherwise: close all screens
class GetScreensUiStateUseCaseLambda2(private val useCase: zzbx,
                                      private val classId: Int) :
    Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?) {
        when (classId) {
            0 -> {
                val currentTaskId = p1 as AndroidTaskId
                val screenId = p2 as ScreenId
                (useCase.zzb as CoroutineScope).launch(
                    useCase.zzf as CoroutineDispatcher,
                    block = MainViewModelOnShareClick1(useCase, screenId, currentTaskId, null, 19)
                            as suspend CoroutineScope.() -> Unit,
                )
                return
            }

            else -> {
                val currentScreenId = p1 as ScreenId
                val currentAndroidTaskId = p2 as AndroidTaskId
                val repo = useCase.zzc as ScreensRepository
                // The close work runs in the repository's own app scope on its IO dispatcher, so
                // it is not bound to the use case's scope.
                repo.appScope.launch(
                    repo.ioDispatcher,
                    block = CombineKtCombineInternal2(repo, currentScreenId, currentAndroidTaskId, null, 1)
                            as suspend CoroutineScope.() -> Unit,
                )
                // The event is logged right after the launch, without waiting for the close work
                // to finish.
                val analyticsUtil = useCase.zza as AnalyticsUtil
                analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.CLOSE_ALL_SCREENS)
                return
            }
        }
    }
}
