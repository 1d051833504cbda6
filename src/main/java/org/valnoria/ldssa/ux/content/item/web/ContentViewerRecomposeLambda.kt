/*
 * Drives one frame of Compose recomposition. It first sends the frame time to any frame clock
 * awaiters. It then recomposes invalidated compositions and performs pending insertions, repeating
 * until nothing new is queued. Finally it applies, late-applies and completes the changes inside a
 * transparent observer snapshot. The collections passed in are shared working state: toRecompose
 * feeds toApply, insertions feed toLateApply, both feed toComplete, and each phase clears what it
 * consumed. Any failure reports the error to the recomposer, resets every collection through the
 * clear helper and ends the frame early.
 */
package org.valnoria.ldssa.ux.content.item.web

import android.os.Trace
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.`Recomposer$runRecomposeAndApplyChanges$2`
import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.TransparentObserverMutableSnapshot
import androidx.compose.runtime.snapshots.TransparentObserverSnapshot
import androidx.compose.runtime.snapshots.currentSnapshot
import okio.Path

/**
 * These collections come from the caller and are reused from frame to frame. On a normal finish
 * invoke leaves each of them empty; on failure the clear helper resets them.
 */
internal class ContentViewerRecomposeLambda(
    private val recomposer: Recomposer,
    private val modifiedValues: MutableScatterSet<Any>,
    private val alreadyComposed: MutableScatterSet<Any>,
    private val toRecompose: MutableList<CompositionImpl>,
    private val toInsert: MutableList<CompositionImpl>,
    private val toLateApply: MutableScatterSet<Any>,
    private val toApply: MutableList<CompositionImpl>,
    private val toComplete: MutableScatterSet<Any>,
    private val modifiedValuesSet: Set<Any>,
) : Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        // Animation work runs only when something is waiting on the frame clock. Sending apply
        // notifications afterward lets state written by those awaiters invalidate compositions
        // before the invalidation list is read below.
        if (recomposer.hasBroadcastFrameClockAwaiters) {
            Trace.beginSection("Recomposer:animation")
            try {
                recomposer.broadcastFrameClock.sendFrame(p1)
                Snapshot.sendApplyNotifications()
            } finally {
                Trace.endSection()
            }
        }
        Trace.beginSection("Recomposer:recompose")
        try {
            // Pending modifications are recorded first so that the invalidation list copied below
            // is current.
            recomposer.recordComposerModifications()
            synchronized(recomposer.stateLock) {
                // The invalidations are copied into toRecompose and the list is cleared under the
                // lock. Invalidations raised later land in the emptied list and are picked up by
                // the scan inside the loop.
                val invalidations = recomposer.compositionInvalidations
                val array = invalidations.content
                val size = invalidations.size
                for (i in 0 until size) {
                    toRecompose.add(array[i] as CompositionImpl)
                }
                recomposer.compositionInvalidations.clear()
            }
            // Both sets start each frame empty, so values and compositions from an earlier frame
            // cannot affect this one.
            modifiedValues.clear()
            alreadyComposed.clear()
            // Each pass handles everything queued. The loop exits only when toRecompose and
            // toInsert are both empty.
            while (true) {
                if (!toRecompose.isEmpty() || !toInsert.isEmpty()) {
                    try {
                        for (impl in toRecompose) {
                            // A composition goes to toApply only when performRecompose returns it.
                            // Either way it is marked as composed, so the scan below never queues
                            // it a second time in this frame.
                            val impl1 = recomposer.performRecompose(impl, modifiedValues)
                            impl1?.let { toApply.add(it) }
                            alreadyComposed.add(impl)
                        }
                    } catch (e: Throwable) {
                        // On failure the error is reported, all working state is reset and the
                        // frame ends before any change is applied.
                        recomposer.processCompositionError(e, null)
                        `Recomposer$runRecomposeAndApplyChanges$2`.`invokeSuspend$clearRecompositionState`(
                            recomposer,
                            toRecompose,
                            toInsert,
                            toApply,
                            toLateApply,
                            toComplete,
                            modifiedValues,
                            alreadyComposed,
                        )
                        return
                    } finally {
                        // The finally clears toRecompose on both paths, so after the scan it holds
                        // only newly queued compositions.
                        toRecompose.clear()
                    }
                    // Recomposing can modify values or raise new invalidations; only then does the
                    // code look for more compositions to recompose.
                    if (modifiedValues.isNotEmpty() || recomposer.compositionInvalidations.size != 0) {
                        synchronized(recomposer.stateLock) {
                            val knownCompositionsLocked =
                                recomposer.knownCompositionsLocked()
                            val knownCount = knownCompositionsLocked.size
                            for (i in 0 until knownCount) {
                                val known = knownCompositionsLocked[i] as CompositionImpl
                                // Known compositions not yet recomposed this frame are queued
                                // again when they observe any value in the set.
                                if (known !in alreadyComposed && known.observesAnyOf(modifiedValuesSet)) {
                                    toRecompose.add(known)
                                }
                            }
                            val invalidations = recomposer.compositionInvalidations
                            val content = invalidations.content
                            val size = invalidations.size
                            var added = 0
                            // Entries not yet handled move to toRecompose; the rest shift down
                            // over the gaps. Example: [A,B,C,D] with B and D already composed; A
                            // and C are queued, B lands at 0, D at 1, slots 2 and 3 are nulled and
                            // the size becomes 2.
                            for (i in 0 until size) {
                                val composition = content[i] as CompositionImpl
                                if (composition in alreadyComposed || composition in toRecompose) {
                                    if (added > 0) {
                                        val target = i - added
                                        content[target] = content[i]
                                    }
                                } else {
                                    toRecompose.add(composition)
                                    added++
                                }
                            }
                            val remaining = size - added
                            content.fill(null, remaining, size)
                            invalidations.size = remaining
                            Unit
                        }
                    }
                    // New work restarts the loop, so recomposition settles before any insertion
                    // runs.
                    if (toRecompose.isNotEmpty()) continue
                    try {
                        // fillToInsert runs before the loop and after each round, so insertions
                        // that queue further insertions are handled until the list stays empty.
                        // The compositions returned by each round are gathered for late apply.
                        `Recomposer$runRecomposeAndApplyChanges$2`.`invokeSuspend$fillToInsert`(toInsert, recomposer)
                        while (toInsert.isNotEmpty()) {
                            val collection = recomposer.performInsertValues(toInsert, modifiedValues)
                            toLateApply.addAll(collection)
                            `Recomposer$runRecomposeAndApplyChanges$2`.`invokeSuspend$fillToInsert`(toInsert, recomposer)
                        }
                    } catch (e: Throwable) {
                        recomposer.processCompositionError(e, null)
                        `Recomposer$runRecomposeAndApplyChanges$2`.`invokeSuspend$clearRecompositionState`(
                            recomposer,
                            toRecompose,
                            toInsert,
                            toApply,
                            toLateApply,
                            toComplete,
                            modifiedValues,
                            alreadyComposed,
                        )
                        return
                    }
                } else {
                    break
                }
            }
            // Changes are applied inside a transparent observer snapshot built on the current one,
            // using the mutable kind when the current snapshot is mutable. The previous snapshot
            // is always restored and the new one disposed, even when applying fails.
            val current = currentSnapshot()
            val transparentObserverSnapshot = if (current is MutableSnapshot) {
                TransparentObserverMutableSnapshot(
                    current,
                    null,
                    null,
                    true,
                    false,
                )
            } else {
                TransparentObserverSnapshot(
                    current,
                    null,
                    true,
                    false,
                )
            }
            try {
                val previous = transparentObserverSnapshot.makeCurrent()
                try {
                    if (toApply.isNotEmpty()) {
                        // changeCount rises once per frame that has changes to apply, not once per
                        // composition.
                        recomposer.changeCount++
                        try {
                            // Every composition is recorded in toComplete before the separate
                            // applyChanges pass, so the completion step below reaches each one.
                            val it = toApply.iterator()
                            while (it.hasNext()) {
                                toComplete.add(it.next())
                            }
                            for (impl2 in toApply) {
                                impl2.applyChanges()
                            }
                        } catch (error: Throwable) {
                            recomposer.processCompositionError(error, null)
                            `Recomposer$runRecomposeAndApplyChanges$2`.`invokeSuspend$clearRecompositionState`(
                                recomposer,
                                toRecompose,
                                toInsert,
                                toApply,
                                toLateApply,
                                toComplete,
                                modifiedValues,
                                alreadyComposed,
                            )
                            return
                        } finally {
                            toApply.clear()
                        }
                    }
                    // Compositions returned by insertions get their late changes after the regular
                    // apply and are also added to toComplete.
                    if (toLateApply.isNotEmpty()) {
                        try {
                            toComplete.plusAssign(toLateApply)
                            toLateApply.forEach { (it as CompositionImpl).applyLateChanges() }
                        } catch (error: Throwable) {
                            recomposer.processCompositionError(error, null)
                            `Recomposer$runRecomposeAndApplyChanges$2`.`invokeSuspend$clearRecompositionState`(
                                recomposer,
                                toRecompose,
                                toInsert,
                                toApply,
                                toLateApply,
                                toComplete,
                                modifiedValues,
                                alreadyComposed,
                            )
                            return
                        } finally {
                            toLateApply.clear()
                        }
                    }
                    // changesApplied runs last, after both apply phases. Because toComplete is a
                    // set, a composition reached by both paths is notified once.
                    if (toComplete.isNotEmpty()) {
                        try {
                            toComplete.forEach { (it as CompositionImpl).changesApplied() }
                        } catch (error: Throwable) {
                            recomposer.processCompositionError(error, null)
                            `Recomposer$runRecomposeAndApplyChanges$2`.`invokeSuspend$clearRecompositionState`(
                                recomposer,
                                toRecompose,
                                toInsert,
                                toApply,
                                toLateApply,
                                toComplete,
                                modifiedValues,
                                alreadyComposed,
                            )
                            return
                        } finally {
                            toComplete.clear()
                        }
                    }
                } finally {
                    Snapshot.restoreCurrent(previous)
                }
            } finally {
                transparentObserverSnapshot.dispose()
            }
            // Once every queue has drained, the recomposer's state is derived again under the
            // lock.
            synchronized(recomposer.stateLock) {
                recomposer.deriveStateLocked()
            }
            currentSnapshot().notifyObjectsInitialized()
            // Clearing these sets and dropping compositionsRemoved leaves nothing from this frame
            // for the next one.
            alreadyComposed.clear()
            modifiedValues.clear()
            recomposer.compositionsRemoved = null
        } finally {
            Trace.endSection()
        }
    }
}
