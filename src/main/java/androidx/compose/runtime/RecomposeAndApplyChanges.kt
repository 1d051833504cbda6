/*
 * Drives a recompose-and-apply loop and builds per-locale music source lists. runRecomposeLoop
 * waits for work on the recomposer and gathers invalidated compositions under its state lock. It
 * then runs recompositionFrame inside a frame callback, which moves each composition through
 * reused working collections: recompose, movable content insert, applyChanges, applyLateChanges
 * and changesApplied. If any step throws, clearRecompositionState empties every collection,
 * abandoning and recording as failed the compositions that did not finish, and the exception is
 * rethrown. collectMusicSources is separate: it builds one entry per locale and emits the whole
 * list as a single value.
 */
package androidx.compose.runtime

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.collection.ScatterSetWrapper
import com.google.firebase.firestore.core.Query
import io.grpc.`ServiceProviders$1`
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.unitprogram.MusicContentItemsAvailableForLocale
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.GetSacramentMeetingMusicSourceSelectionUiStateUseCase

class RecomposeAndApplyChanges {

    /**
     * Drops all pending recomposition work, abandoning and recording as failed every composition
     * whose changes were not applied.
     */
    fun clearRecompositionState(
        recomposer: Recomposer,
        toRecompose: MutableList<CompositionImpl>,
        toInsert: MutableList<MovableContentStateReference>,
        toApply: MutableList<CompositionImpl>,
        compositionValuesRemoved: MutableScatterSet<CompositionImpl>,
        compositionValuesRemovedAndPruned: MutableScatterSet<CompositionImpl>,
        compositionValueStatesAndRemoved: MutableScatterSet<Any>,
        compositionsRemoved: MutableScatterSet<CompositionImpl>
    ) {
        // The whole cleanup runs while holding the recomposer's state lock, so
        // recordFailedCompositionLocked is always called with that lock held.
        synchronized(recomposer.stateLock) {
            toRecompose.clear()
            toInsert.clear()
            // Compositions that were recomposed but whose changes were never applied are abandoned
            // and recorded as failed.
            toApply.forEach { taught ->
                taught.abandonChanges()
                recomposer.recordFailedCompositionLocked(taught)
            }
            toApply.clear()
            // In recompositionFrame this set holds compositions whose applyChanges has started but
            // whose applyLateChanges has not completed, so they are abandoned too.
            compositionValuesRemoved.forEach { composing ->
                composing.abandonChanges()
                recomposer.recordFailedCompositionLocked(composing)
            }
            compositionValuesRemoved.clear()
            // Compositions here already got their late changes, so they are only told
            // changesApplied rather than abandoned.
            compositionValuesRemovedAndPruned.forEach { composing -> composing.changesApplied() }
            compositionValuesRemovedAndPruned.clear()
            compositionValueStatesAndRemoved.clear()
            // Receives alreadyComposed from the frame, meaning every composition recomposed in the
            // failed frame.
            compositionsRemoved.forEach { composing ->
                composing.abandonChanges()
                recomposer.recordFailedCompositionLocked(composing)
            }
            compositionsRemoved.clear()
        }
    }

    /**
     * Stages run in a fixed order, and each stage moves compositions into the next collection
     * before clearing the previous one. At a failure, the collection a composition sits in shows
     * how far it got.
     */
    private fun recompositionFrame(
        recomposer: Recomposer,
        modifiedValues: MutableScatterSet<Any>,
        alreadyComposed: MutableScatterSet<CompositionImpl>,
        toRecompose: MutableList<CompositionImpl>,
        toInsert: MutableList<MovableContentStateReference>,
        compositionValuesRemoved: MutableScatterSet<CompositionImpl>,
        toApply: MutableList<CompositionImpl>,
        compositionValuesRemovedAndPruned: MutableScatterSet<CompositionImpl>,
        modifiedValuesSet: Set<Any>
    ) {
        try {
            toRecompose.forEach { composition ->
                if (modifiedValues.isNotEmpty()) {
                    composition.recordModificationsOf(modifiedValuesSet)
                }
                // Added before recompose, so if recompose throws the composition is still in
                // alreadyComposed and gets abandoned.
                alreadyComposed.add(composition)
                // Only compositions whose recompose returns true are queued for applying.
                if (composition.recompose()) {
                    toApply.add(composition)
                }
            }
            toRecompose.clear()
            modifiedValues.clear()

            fillToInsert(toInsert, recomposer)
            toInsert.forEach { reference ->
                reference.composition.insertMovableContent(listOf(reference to null))
                val inserted = reference.composition as? CompositionImpl
                // A composition is queued once, even if recomposition already queued it. A
                // non-CompositionImpl target is inserted but never applied here.
                if (inserted != null && inserted !in toApply) toApply.add(inserted)
            }
            toInsert.clear()

            toApply.forEach { composition ->
                compositionValuesRemoved.add(composition)
                composition.applyChanges()
            }
            toApply.clear()

            compositionValuesRemoved.forEach { composition ->
                composition.applyLateChanges()
                // Moved only after applyLateChanges returns; if that call throws, the composition
                // stays in compositionValuesRemoved and is abandoned.
                compositionValuesRemovedAndPruned.add(composition)
            }
            compositionValuesRemoved.clear()

            compositionValuesRemovedAndPruned.forEach { composition -> composition.changesApplied() }
            compositionValuesRemovedAndPruned.clear()
            // alreadyComposed is emptied only on full success, so a failure at any stage still
            // covers every composition recomposed in this frame.
            alreadyComposed.clear()
        } catch (e: Exception) {
            clearRecompositionState(
                recomposer = recomposer,
                toRecompose = toRecompose,
                toInsert = toInsert,
                toApply = toApply,
                compositionValuesRemoved = compositionValuesRemoved,
                compositionValuesRemovedAndPruned = compositionValuesRemovedAndPruned,
                compositionValueStatesAndRemoved = modifiedValues,
                compositionsRemoved = alreadyComposed
            )
            // Rethrowing after the cleanup ends runRecomposeLoop's otherwise endless loop.
            throw e
        }
    }

    /**
     * Clears toInsert, then moves all pending movable content out of the recomposer under its
     * lock, so each reference is taken exactly once.
     */
    fun fillToInsert(
        toInsert: MutableList<MovableContentStateReference>,
        recomposer: Recomposer,
    ) {
        toInsert.clear()
        synchronized(recomposer.stateLock) {
            recomposer.movableContentAwaitingInsert.forEach { reference -> toInsert.add(reference) }
            recomposer.movableContentAwaitingInsert.clear()
        }
    }

    suspend fun runRecomposeLoop(
        recomposer: Recomposer,
        clock: MonotonicFrameClock
    ) {
        // The working collections are allocated once and reused on every frame, and each frame
        // leaves them empty on success.
        val toRecompose = mutableListOf<CompositionImpl>()
        val toInsert = mutableListOf<MovableContentStateReference>()
        val toApply = mutableListOf<CompositionImpl>()
        val compositionValuesRemoved = MutableScatterSet<CompositionImpl>()
        val compositionValuesRemovedAndPruned = MutableScatterSet<CompositionImpl>()
        val modifiedValues = MutableScatterSet<Any>()
        val modifiedValuesSet: Set<Any> = ScatterSetWrapper(modifiedValues)
        val alreadyComposed = MutableScatterSet<CompositionImpl>()

        // Runs until cancelled: waits for work, then recomposes on the next frame when modifications were recorded.
        while (true) {
            // Acquires and releases the state lock before waiting for work.
            synchronized(recomposer.stateLock) {
            }
            recomposer.awaitWorkAvailable()

            // When recordComposerModifications returns false, no frame is requested and the loop
            // goes back to waiting.
            if (!recomposer.recordComposerModifications()) continue
            synchronized(recomposer.stateLock) {
                // The cast expects every invalidation to be a CompositionImpl; any other type
                // throws ClassCastException here.
                recomposer.compositionInvalidations.forEach { toRecompose.add(it as CompositionImpl) }
                recomposer.compositionInvalidations.clear()
            }

            // withFrameNanos suspends until the clock's next frame, so all the frame's work runs
            // in one frame callback. The frame time is not used.
            clock.withFrameNanos {
                recompositionFrame(
                    recomposer = recomposer,
                    modifiedValues = modifiedValues,
                    alreadyComposed = alreadyComposed,
                    toRecompose = toRecompose,
                    toInsert = toInsert,
                    compositionValuesRemoved = compositionValuesRemoved,
                    toApply = toApply,
                    compositionValuesRemovedAndPruned = compositionValuesRemovedAndPruned,
                    modifiedValuesSet = modifiedValuesSet
                )
            }
            recomposer.discardUnusedMovableContentState()
        }
    }


    /**
     * Builds one MusicContentItemsAvailableForLocale per locale, keeping localeList's order until
     * the final sort. Missing language names become empty strings.
     */
    suspend fun collectMusicSources(
        emitter: FlowCollector<List<MusicContentItemsAvailableForLocale>>,
        useCase: GetSacramentMeetingMusicSourceSelectionUiStateUseCase,
        languageSort: String,
        localeList: List<LocaleIso3>
    ) {
        val languageRepository = useCase.languageRepository
        val musicUris = useCase.remoteConfig.sacramentMeetingMusicUris
        val items = localeList.mapTo(ArrayList()) { localeIso3 ->
            val locale = localeIso3.value
            val localLanguage = languageRepository.languageDao().findByLocale(localeIso3)
            // The localized name is looked up only when the language DAO finds a record for the
            // locale; otherwise it is an empty string.
            val localizedLanguageName = localLanguage?.let { language ->
                languageRepository.getLocalizedLanguageNameFromLocal(language)
            } ?: ""
            // The same remote-config URI list is used both to fetch the items and to build the
            // comparator that orders them.
            val contentItems =
                useCase.catalogRepository
                    .getSacramentMeetingMusicSourceItems(localeIso3, musicUris.map { musicUri -> musicUri.uri })
                    .sortedWith(Query.QueryComparator(1, musicUris))
            val languageNativeName = languageRepository.getLanguageNativeNameByLocale(localeIso3) ?: ""
            MusicContentItemsAvailableForLocale(
                locale,
                languageNativeName,
                localizedLanguageName,
                contentItems
            )
        }
        // Lists with zero or one entry are left as they are. Longer lists are sorted with a
        // comparator built from languageSort.
        if (items.size > 1) {
            items.sortWith(`ServiceProviders$1`(languageSort, 6))
        }

        // Emitting a single-element flow through emitAll delivers the whole list to the collector
        // as one value.
        emitter.emitAll(flowOf(items))
    }
}
