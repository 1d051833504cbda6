/*
 * Adds a speaker to the selected speakers list, or removes it when one with the same full name is
 * already there. create copies the model, item and classId into a fresh instance, invoke runs that
 * copy at once, and invokeSuspend rewrites selectedSpeakersFlow, clears the speaker filter text,
 * asks the model to start a full search and dismisses the dialog, in that order. Both classId
 * branches run identical steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package org.valnoria.ldssa.ux.search

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

// Toggles a speaker in the selected speakers filter; classId tells the merged lambdas apart.
internal class SearchViewModelUpdateChurchPresidentsFilter(
    private val model: SearchViewModel,
    private val item: SpeakerDirectoryItem,
    completion: Continuation<Any?>?,
    private val classId: Int,
) :
    SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Each launch gets its own instance carrying the same model, item and classId, with p2 as its
     * completion.
     */
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        return when (classId) {
            0 -> {
                SearchViewModelUpdateChurchPresidentsFilter(model, item, p2 as Continuation<Any?>, 0)
            }
            else -> {
                SearchViewModelUpdateChurchPresidentsFilter(model, item, p2 as Continuation<Any?>, 1)
            }
        }
    }

    /**
     * Going through create gives every run its own continuation; no step suspends, so the result
     * is Unit.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return when (classId) {
            0 -> {
                (create(p1, p2) as SearchViewModelUpdateChurchPresidentsFilter).invokeSuspend(Result.success(Unit))
            }
            else -> {
                (create(p1, p2) as SearchViewModelUpdateChurchPresidentsFilter).invokeSuspend(Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (classId) {
            0 -> {
                result.throwOnFailure()
                // toMutableSet keeps insertion order and drops entries that are equal, then
                // matching is by fullName. Example: selected A and B, item B gives a list of A
                // only; item C gives A, B, C.
                val selectedSpeakers =
                    model.selectedSpeakersFlow.value.toMutableSet().apply {
                        if (this.isNotEmpty() && any { it.fullName == item.fullName }) {
                            // Removes every entry with that fullName, not only one.
                            removeIf { it.fullName == item.fullName }
                        } else {
                            add(item)
                        }
                    }.toMutableList()
                model.selectedSpeakersFlow.value = selectedSpeakers
                // The speaker filter text is emptied after every toggle, whether it added or
                // removed.
                model.speakerFilterTextFlow.value = ""
                // Runs only after the selection and filter text hold their new values, and before
                // the dialog closes.
                model.shouldInitiateFullSearch()
                model.dialogUiStateFlow.dismissDialog()
                Unit
            }
            else -> {
                // Same toggle as classId 0: matching by fullName, then filter text cleared, a full
                // search requested and the dialog dismissed.
                result.throwOnFailure()
                val selectedSpeakers =
                    model.selectedSpeakersFlow.value.toMutableSet().apply {
                        if (this.isNotEmpty() && any { it.fullName == item.fullName }) {
                            removeIf { it.fullName == item.fullName }
                        } else {
                            add(item)
                        }
                    }.toMutableList()
                model.selectedSpeakersFlow.value = selectedSpeakers
                model.speakerFilterTextFlow.value = ""
                model.shouldInitiateFullSearch()
                model.dialogUiStateFlow.dismissDialog()
                Unit
            }
        }
    }
}
