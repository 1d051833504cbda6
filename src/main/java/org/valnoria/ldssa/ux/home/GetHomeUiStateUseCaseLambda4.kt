/*
 * Bundles several unrelated no-argument actions into one Function0, and the id picks which one
 * runs. Ids 0, 3, 5 and every other id outside 0 to 5 take a CloseableCoroutineScope from the
 * second slot. Id 4 takes a plain CoroutineScope from the first slot. All of these branches launch
 * GetHomeUiStateUseCaseOnSignInClick with the first value (second for id 4), the state flow, three
 * event flows and a distinct selector number. Id 1 builds a date range picker state, and id 2
 * refreshes a SaveableHolder. The slots are cast only inside invoke, so a value of the wrong type
 * fails with ClassCastException when the action runs, not when it is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package org.valnoria.ldssa.ux.home

import androidx.appcompat.widget.TooltipPopup
import androidx.compose.material3.DateRangePickerStateImpl
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import java.util.Locale
import kotlin.ranges.IntRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.ux.playlist.playlist.GetPlaylistUiStateUseCase
import org.valnoria.ldssa.ux.playlist.playlists.GetPlaylistsUiStateUseCase
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow

/**
 * Shared no-argument callback holding up to six captured values; [id] selects the action that runs.
 */
class GetHomeUiStateUseCaseLambda4(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val id: Int
) : Function0<Any> {

    // The scope is stored second and the owner first.
    constructor(
        scope: CloseableCoroutineScope,
        owner: Any?,
        state: MutableStateFlow<*>,
        flow: MutableEventStateFlow<*>,
        flow1: MutableEventStateFlow<*>,
        flow2: MutableEventStateFlow<*>,
        id: Int
    ) : this(owner, scope, state, flow, flow1, flow2, id)

    /**
     * Only id 1 returns a new object. Every other branch yields Unit. The launch branches return
     * as soon as the coroutine is started, and the Job is thrown away.
     */
    override fun invoke(): Any {
        when (id) {
            0 -> {
                val useCase = first as GetHomeUiStateUseCase
                val scope = second as CloseableCoroutineScope
                val state = third as MutableStateFlow<*>
                val flow = fourth as MutableEventStateFlow<*>
                val flow1 = fifth as MutableEventStateFlow<*>
                val flow2 = sixth as MutableEventStateFlow<*>
                // Every launch branch builds the same block class. Only its first value and final
                // selector differ: 0 here, then 17, 18, 19 and 22. The sixth argument is always
                // null.
                scope.launch(
                    block = GetHomeUiStateUseCaseOnSignInClick(useCase, state, flow, flow1, flow2, null, 0)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            1 -> {
                // The three date slots may hold null, because they are cast to Long?. A non-null
                // value of another type throws.
                val startDate = first as Long?
                val endDate = second as Long?
                val displayedMonth = third as Long?
                val range = fourth as IntRange
                val dates = fifth as SelectableDates
                val locale = sixth as Locale
                // The display mode is fixed to Input. The secondary constructor cannot build this
                // branch, because it forces a MutableStateFlow into the third slot.
                return DateRangePickerStateImpl(startDate, endDate, displayedMonth, range, DisplayMode.Input, dates, locale)
            }
            2 -> {
                val holder = first as SaveableHolder<Any?>
                val saver = second as Saver<Any?, Any>
                val registry = third as SaveableStateRegistry?
                val key = fourth as String
                // The fifth slot is never cast and is stored as the holder's value unchanged.
                val inputs = sixth as Array<Any?>
                var changed = false
                // The registry is compared by identity and the key by equality. For example, an
                // equal key string held in a different instance does not count as a change.
                if (holder.registry !== registry) {
                    holder.registry = registry
                    changed = true
                }
                if (holder.key != key) {
                    holder.key = key
                    changed = true
                }
                // The saver, value and inputs are overwritten on every call, even when nothing
                // changed, and they never cause re-registration by themselves.
                holder.saver = saver
                holder.value = fifth
                holder.inputs = inputs
                // When the holder has no entry yet, a new registry or key is only stored here, and
                // no registration starts.
                val entry = holder.entry
                // Re-register under the new registry or key.
                if (entry != null && changed) {
                    // The old entry is unregistered and cleared before register runs, so the value
                    // is dropped from the previous registry or key before it is added under the
                    // new one.
                    entry.unregister()
                    holder.entry = null
                    holder.register()
                }
                return Unit
            }
            3 -> {
                val scope = second as CloseableCoroutineScope
                val useCase = first as GetPlaylistUiStateUseCase
                val state = third as MutableStateFlow<*>
                val flow = fourth as MutableEventStateFlow<*>
                val flow1 = fifth as MutableEventStateFlow<*>
                val flow2 = sixth as MutableEventStateFlow<*>
                scope.launch(
                    block = GetHomeUiStateUseCaseOnSignInClick(useCase, state, flow, flow1, flow2, null, 17)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            // Unlike the other launch branches, this one keeps the scope in the first slot and
            // takes a MutableStateFlow. The secondary constructor puts the scope second and
            // requires a MutableStateFlow, so it cannot build this case.
            4 -> {
                // The scope is cast to plain CoroutineScope here, so any scope type is accepted in
                // this slot.
                val scope = first as CoroutineScope
                val popup = second as TooltipPopup
                val state = third as MutableStateFlow<*>
                val flow = fourth as MutableEventStateFlow<*>
                val flow1 = fifth as MutableEventStateFlow<*>
                val flow2 = sixth as MutableEventStateFlow<*>
                scope.launch(
                    block = GetHomeUiStateUseCaseOnSignInClick(popup, state, flow, flow1, flow2, null, 18)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            5 -> {
                val scope = second as CloseableCoroutineScope
                val popup = first as TooltipPopup
                val state = third as MutableStateFlow<*>
                val flow = fourth as MutableEventStateFlow<*>
                val flow1 = fifth as MutableEventStateFlow<*>
                val flow2 = sixth as MutableEventStateFlow<*>
                scope.launch(
                    block = GetHomeUiStateUseCaseOnSignInClick(popup, state, flow, flow1, flow2, null, 19)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                // Any id other than 0 to 5, negative ones included, lands here and treats the
                // first slot as a GetPlaylistsUiStateUseCase.
                val scope = second as CloseableCoroutineScope
                val useCase = first as GetPlaylistsUiStateUseCase
                val state = third as MutableStateFlow<*>
                val flow = fourth as MutableEventStateFlow<*>
                val flow1 = fifth as MutableEventStateFlow<*>
                val flow2 = sixth as MutableEventStateFlow<*>
                scope.launch(
                    block = GetHomeUiStateUseCaseOnSignInClick(useCase, state, flow, flow1, flow2, null, 22)
                        as suspend CoroutineScope.() -> Unit
                )
            }
        }
        // Only the launch branches reach this line, since ids 1 and 2 return earlier.
        return Unit
    }
}
