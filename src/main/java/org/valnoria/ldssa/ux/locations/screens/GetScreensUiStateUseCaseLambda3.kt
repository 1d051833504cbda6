/*
 * One-argument callback chosen by classId. With 0, it duplicates the given screen by launching
 * work in ScreensRepository's app scope. With any other classId, it launches a save of the given
 * screen list in the use case's scope on its dispatcher. Both branches return as soon as the
 * coroutine is launched, so callers never wait for the work.
 */
package org.valnoria.ldssa.ux.locations.screens

import com.google.firebase.auth.internal.zzbx
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.ScreensRepositoryDuplicateScreenAsync1
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.ux.home.HomeViewModelSaveScreenState1

// classId 0: duplicate a screen; otherwise: save the given screen list
class GetScreensUiStateUseCaseLambda3(private val useCase: zzbx,
                                      private val classId: Int) :
    Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                val screenId = p1 as ScreenId
                val repo = useCase.zzc as ScreensRepository
                // No dispatcher is passed here, so the coroutine runs with whatever context
                // appScope already carries.
                repo.appScope.launch(
                    block = ScreensRepositoryDuplicateScreenAsync1(repo, screenId, null, 0)
                            as suspend CoroutineScope.() -> Unit,
                )
                return
            }

            else -> {
                val list = p1 as List<*>
                (useCase.zzb as CoroutineScope).launch(
                    useCase.zzf as CoroutineDispatcher,
                    block = HomeViewModelSaveScreenState1(9, list, useCase, null)
                            as suspend CoroutineScope.() -> Unit,
                )
                return
            }
        }
    }
}
