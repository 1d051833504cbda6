/*
 * Reads help tips, tip collections and the tip of the week from a per-language database that
 * HelpTipsDatabaseRepository supplies, and returns them as lists or flows. Each method first looks
 * up the database for the given language. When there is none, it falls back to an empty list, a
 * flow of a single null, or a flow that never emits, depending on the method.
 * Neighbouring-collection flows and text search skip the DAO layer and call Room's createFlow and
 * performSuspending with HelpTipDaoQueries and HelpTipDaoQueryFunction directly.
 */
package org.valnoria.ldssa.model.repository

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.Instant
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.shared.model.db.helptips.HelpTipsDatabaseRepository
import org.valnoria.ldssa.shared.model.db.helptips.helptip.HelpTipDaoQueries
import org.valnoria.ldssa.shared.model.db.helptips.helptip.HelpTipDaoQueryFunction
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionType
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipCollection
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipCollectionWithTips
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipSearchResult
import org.valnoria.ldssa.shared.model.domain.homescreen.HelpTipOfTheWeekCardInfo

class HelpTipsRepository(
    val helpTipsDatabaseRepository: HelpTipsDatabaseRepository,
    val remoteConfig: RemoteConfig,
) {
    /**
     * Gives an empty list when the language has no database, and also when the DAO returns null.
     */
    suspend fun getTipsForCollection(language: LocaleIso3, collectionId: HelpTipCollectionId): List<HelpTip> {
        val database = helpTipsDatabaseRepository.getDatabase(language)
        return database?.helpTipDao()?.getTipsForCollection(collectionId) ?: emptyList()
    }

    /** Each collection with its tips, in the order given. */
    suspend fun toHelpTipCollections(locale: LocaleIso3, helpTipCollections: List<HelpTipCollection>): List<HelpTipCollectionWithTips> =
        helpTipCollections.map { HelpTipCollectionWithTips(it, getTipsForCollection(locale, it.id)) }

    /**
     * The instant is turned into a calendar date in the device's current default time zone, so the
     * same instant can select a different day on devices in different zones. With no database, the
     * flow emits one null and completes.
     */
    fun getHelpTipOfWeekInfoFlow(locale: LocaleIso3, onDate: Instant = Clock.System.now()): Flow<HelpTipOfTheWeekCardInfo?> {
        val database = helpTipsDatabaseRepository.getDatabase(locale)
        return database?.helpTipOfWeekDao()?.getHelpTipOfWeekInfoFlow(onDate.toLocalDateTime(TimeZone.currentSystemDefault()).date) ?: flowOf(null)
    }

    /**
     * Unlike the other flow methods, a missing database gives emptyFlow(). Its collectors receive
     * no value at all, not a null.
     */
    fun getTipCollectionByIdFlow(language: LocaleIso3, tipCollectionId: HelpTipCollectionId): Flow<HelpTipCollection?> {
        val database = helpTipsDatabaseRepository.getDatabase(language)
        return database?.helpTipCollectionDao()?.getHelpTipCollectionByIdFlow(tipCollectionId) ?: emptyFlow()
    }

    /**
     * The collection after [tipCollectionId] by position (VIDEO collections and empty ones
     * skipped), again whenever the collections or tips change; null when there is none.
     */
    fun getNextTipCollectionFlow(language: LocaleIso3, tipCollectionId: HelpTipCollectionId): Flow<HelpTipCollection?> {
        val database = helpTipsDatabaseRepository.getDatabase(language) ?: return flowOf(null)
        // The block runs again whenever either listed table changes. Its untyped result is cast to
        // HelpTipCollection?.
        return createFlow(database, false, arrayOf("HelpTipCollection", "HelpTip")) { HelpTipDaoQueries(tipCollectionId, 4)(it) as HelpTipCollection? }
    }

    /**
     * The collection before [tipCollectionId] by position (empty ones skipped); null when there is none.
     */
    fun getPreviousTipCollectionFlow(language: LocaleIso3, tipCollectionId: HelpTipCollectionId): Flow<HelpTipCollection?> {
        val database = helpTipsDatabaseRepository.getDatabase(language) ?: return flowOf(null)
        // Observes the same two tables as the next-collection flow, so edits to tips as well as to
        // collections cause a new emission.
        return createFlow(database, false, arrayOf("HelpTipCollection", "HelpTip")) { HelpTipDaoQueries(tipCollectionId, 3)(it) as HelpTipCollection? }
    }

    /**
     * The tips whose title or searchable text contains [query], in collection and tip order; a
     * language with no database gives an empty list.
     */
    suspend fun searchHelpTips(language: LocaleIso3, query: String): List<HelpTipSearchResult> {
        val database = helpTipsDatabaseRepository.getDatabase(language) ?: return emptyList()
        // The same three types are both bound as parameters and counted for the IN list, so the
        // placeholder count always matches the bound values.
        val types = listOf(HelpTipCollectionType.STANDARD, HelpTipCollectionType.FEATURED, HelpTipCollectionType.VIDEO)
        // joinToString over three types expands to "?, ?, ?". The snippet column carries
        // searchableText, and both thumbnail detail columns are always NULL.
        val sql = """
            SELECT HelpTip.id, HelpTip.tipCollectionId, HelpTip.position, HelpTipCollection.type, HelpTip.title,
                description, hlsDistributionUrl, videoDistributionUrl, searchableText AS snippet, thumbnailImageAssetId,
                NULL AS thumbnailImageRenditions, NULL AS thumbnailImageAltText
            FROM HelpTip
                JOIN HelpTipCollection ON HelpTip.tipCollectionId = HelpTipCollection.id
            WHERE (HelpTip.title LIKE ? OR HelpTip.searchableText LIKE ?)
                AND HelpTipCollection.type IN (${types.joinToString { "?" }})
            ORDER BY HelpTipCollection.position, HelpTip.position
        """.trimIndent()
        // The query is wrapped as a substring pattern, so "pray" becomes "%pray%". An empty query
        // gives "%%", which matches every tip whose title or searchable text is non-null. The read
        // is run through Room's suspending helper and marked read-only.
        return performSuspending(database, true, false) { HelpTipDaoQueryFunction(sql, "%$query%", types)(it) }
    }
}
