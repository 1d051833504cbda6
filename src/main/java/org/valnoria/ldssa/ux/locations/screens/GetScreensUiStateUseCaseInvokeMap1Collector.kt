/*
 * Transforms each upstream value before passing it downstream, with classId choosing the
 * transform. With 0, the value is cast to a list of ScreenViewData and re-emitted as a snapshot
 * state list with the title and thumbnail file filled in. With any other classId, the list is
 * handed to a scroll-position calculation, and its suspended result is emitted.
 */
package org.valnoria.ldssa.ux.locations.screens

import androidx.compose.runtime.toMutableStateList
import com.google.firebase.auth.internal.zzbx
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.shared.model.db.userdata.screen.ScreenViewData
import org.valnoria.ldssa.shared.util.GLFileUtil

// classId 0: screens with resolved titles and thumbnails; otherwise: scroll position for the screens
class GetScreensUiStateUseCaseInvokeMap1Collector(private val downstream: FlowCollector<Any?>,
                                                  private val useCase: zzbx,
                                                  private val classId: Int) :
    FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                val screens = value as List<ScreenViewData>
                val transform =
                    screens.map { vd ->
                        vd.copy(
                            title = (vd.name?.takeUnless { it.isBlank() } ?: vd.titleHtml.ifBlank { "" }),
                            thumbnailFile = (useCase.zze as GLFileUtil).getThumbsFile(vd.id),
                        )
                    }.toMutableStateList()
                downstream.emit(transform)
                return
            }

            else -> {
                val screens = value as List<*>?
                val scrollPosition = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    zzbx.`_access$calculateScrollPosition`(useCase, screens, continuation)
                }
                downstream.emit(scrollPosition)
                return
            }
        }
    }
}
