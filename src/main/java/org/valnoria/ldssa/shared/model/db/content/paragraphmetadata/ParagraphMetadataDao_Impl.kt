/*
 * Exposes the paragraph_metadata queries as suspend functions over one RoomDatabase. Most
 * functions route through performSuspending with a query object and cast its Any? result to the
 * declared type. The queryList and queryOne helpers instead take SQL, a binding block and a row
 * mapper. The SQL written here orders lists by start_index so results follow text order, and
 * several functions only delegate to another under a different name.
 */
package org.valnoria.ldssa.shared.model.db.content.paragraphmetadata

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.catalog.item.ItemDaoStatementLambda
import org.valnoria.ldssa.shared.model.db.catalog.item.SubitemIdQuery
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * UNCHECKED_CAST covers the List casts below. They are unchecked, so a query object returning
 * other element types would fail only when elements are read.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RedundantVisibilityModifier", "CanBeParameter", "RedundantSuppression")
public class ParagraphMetadataDao_Impl(
    __db: RoomDatabase,
) {
    @JvmField
    public val __db: RoomDatabase

    init {
        this.__db = __db
    }

    /**
     * performSuspending's flags make each call read-only and outside a transaction. Type 2 of
     * ParagraphMetadataDaoLambda8 selects the paragraph aid.
     */
    public suspend fun getAid(subitemId: SubitemId, paragraphId: ParagraphId): ParagraphAid? =
        performSuspending(__db, true, false, ParagraphMetadataDaoLambda8(subitemId, paragraphId, 2)) as ParagraphAid?

    public suspend fun getStartIndexByParagraphId(subitemId: SubitemId, paragraphId: ParagraphId): Long? =
        performSuspending(__db, true, false, ParagraphMetadataDaoLambda8(subitemId, paragraphId, 0)) as Long?

    public suspend fun getVerseNumberByParagraphId(paragraphId: ParagraphId, subitemId: SubitemId): String? =
        performSuspending(__db, true, false, ParagraphMetadataDaoLambda8(paragraphId, subitemId)) as String?

    public suspend fun getAidByVerseNumber(subitemId: SubitemId, verseNumber: String): ParagraphAid? =
        performSuspending(__db, true, false, ParagraphMetadataDaoLambda12(subitemId, verseNumber, 0)) as ParagraphAid?

    public suspend fun getOne(subitemId: SubitemId, paragraphAid: ParagraphAid): ParagraphMetadata? =
        performSuspending(__db, true, false, ParagraphMetadataDaoLambda1(subitemId, paragraphAid, 0)) as ParagraphMetadata?

    /** The metadata of every paragraph of the subitem, in text order. */
    public suspend fun getAllBySubitemId(subitemId: SubitemId): List<ParagraphMetadata> =
        performSuspending(__db, true, false, SubitemIdQuery(subitemId, 22)) as List<ParagraphMetadata>

    /** As getAllBySubitemId, only for the paragraphs proper (ids "p..."), not titles or notes. */
    public suspend fun getAllBySubitemIdAndIsParagraph(subitemId: SubitemId): List<ParagraphMetadata> =
        performSuspending(__db, true, false, SubitemIdQuery(subitemId, 20)) as List<ParagraphMetadata>

    public suspend fun getAllAidsBySubitemIdAndIsParagraph(subitemId: SubitemId): List<ParagraphAid> =
        performSuspending(__db, true, false, SubitemIdQuery(subitemId, 19)) as List<ParagraphAid>

    /**
     * joinToString builds one "?" per id, placed after the subitem id placeholder, which matches
     * the order in which ParagraphMetadataDaoLambda5 binds. With two ids the clause is IN (?,?),
     * bound at indexes 2 and 3.
     */
    public suspend fun getAllAidsBySubitemAndParagraphIds(subitemId: SubitemId, paragraphIds: List<ParagraphId>): List<ParagraphAid> =
        performSuspending(__db, true, false, ParagraphMetadataDaoLambda5(
            "SELECT paragraph_aid FROM paragraph_metadata WHERE subitem_id = ? AND paragraph_id IN (${paragraphIds.joinToString(",") { "?" }}) ORDER BY start_index",
            subitemId, paragraphIds, 1,
        )) as List<ParagraphAid>

    /** The verse numbers of the given paragraphs of the subitem, in text order. */
    public suspend fun getAllVerseNumberByAidAndSubitemId(subitemId: SubitemId, paragraphAids: List<ParagraphAid>): List<String> =
        performSuspending(__db, true, false, ParagraphMetadataDaoLambda5(
            "SELECT verse_number FROM paragraph_metadata WHERE subitem_id = ? AND paragraph_aid IN (${paragraphAids.joinToString(",") { "?" }}) AND verse_number IS NOT NULL ORDER BY start_index",
            subitemId, paragraphAids, 0,
        )) as List<String>

    /**
     * There is no subitem filter, so an aid present in several subitems returns a row for each.
     * ORDER BY start_index then interleaves rows from different subitems.
     */
    public suspend fun getAllByParagraphAid(paragraphAids: List<ParagraphAid>): List<ParagraphMetadata> =
        performSuspending(__db, true, false, ItemDaoStatementLambda(
            "SELECT * FROM paragraph_metadata WHERE paragraph_aid IN (${paragraphAids.joinToString(",") { "?" }}) ORDER BY start_index",
            4, paragraphAids,
        )) as List<ParagraphMetadata>

    /**
     * Rows of all given subitems are merged into one list sorted by start_index alone, so rows
     * from different subitems interleave rather than group.
     */
    public suspend fun getAllParagraphMetadataBySubitemIds(subitemIds: List<SubitemId>): List<ParagraphMetadata> =
        performSuspending(__db, true, false, ItemDaoStatementLambda(
            "SELECT * FROM paragraph_metadata WHERE subitem_id IN (${subitemIds.joinToString(",") { "?" }}) ORDER BY start_index",
            3, subitemIds,
        )) as List<ParagraphMetadata>

    /** The paragraphs of the subitem from [startAid] to [endAid], both included, in text order. */
    public suspend fun getAllAidsBySubitemIdAndBetweenAids(subitemId: SubitemId, startAid: ParagraphAid, endAid: ParagraphAid): List<ParagraphAid> =
        __db.queryList(
            """
            SELECT paragraph_aid FROM paragraph_metadata
            WHERE subitem_id = ?
              AND start_index >= (SELECT start_index FROM paragraph_metadata WHERE subitem_id = ? AND paragraph_aid = ?)
              AND start_index <= (SELECT start_index FROM paragraph_metadata WHERE subitem_id = ? AND paragraph_aid = ?)
            ORDER BY start_index
            """.trimIndent(),
            {
                // There are five placeholders: the subitem id is bound three times, once for the
                // outer query and once inside each subquery that finds the start_index of startAid
                // and of endAid. If either aid is missing, its subquery yields NULL, the
                // comparison is never true and the list is empty. A start after the end also gives
                // an empty list. For example, start indexes 40 and 300 return every paragraph
                // whose start_index lies from 40 through 300.
                it.bindText(1, subitemId.value)
                it.bindText(2, subitemId.value)
                it.bindText(3, startAid.value)
                it.bindText(4, subitemId.value)
                it.bindText(5, endAid.value)
            },
        ) { ParagraphAid(it.getText(0)) }

    /** The paragraphs of the subitem that lie within the text range [startIndex, endIndex]. */
    public suspend fun getParagraphIdsWithinStartAndEndIndex(subitemId: SubitemId, startIndex: String, endIndex: String): List<ParagraphId> =
        __db.queryList(
            "SELECT paragraph_id FROM paragraph_metadata WHERE subitem_id = ? AND end_index >= ? AND start_index <= ? ORDER BY start_index",
            {
                // The strings are parsed with toLong, which throws NumberFormatException on
                // non-numeric input. The test end_index >= start AND start_index <= end keeps
                // every paragraph that overlaps the range. For [100, 200], a paragraph spanning
                // 50..120 is kept and one spanning 201..300 is not.
                it.bindText(1, subitemId.value)
                it.bindLong(2, startIndex.toLong())
                it.bindLong(3, endIndex.toLong())
            },
        ) { ParagraphId(it.getText(0)) }

    public suspend fun getParagraphIdsBySubitemId(subitemId: SubitemId): List<ParagraphId> =
        __db.queryList("SELECT paragraph_id FROM paragraph_metadata WHERE subitem_id = ? ORDER BY start_index", { it.bindText(1, subitemId.value) }) { ParagraphId(it.getText(0)) }

    /** The number of paragraphs (of any kind) of the subitem. */
    public suspend fun countParagraphs(subitemId: SubitemId): Int =
        performSuspending(__db, true, false, SubitemIdQuery(subitemId, 21)) as Int

    /**
     * Gives the same result as countParagraphs, which it calls.
     */
    public suspend fun getParagraphMetaDataCountForSubitemId(subitemId: SubitemId): Int = countParagraphs(subitemId)

    /** The first paragraph of the subitem, in text order. */
    public suspend fun getTopParagraphIdForSubitemId(subitemId: SubitemId): ParagraphId? =
        __db.queryOne("SELECT paragraph_id FROM paragraph_metadata WHERE subitem_id = ? ORDER BY start_index LIMIT 1", { it.bindText(1, subitemId.value) }) { ParagraphId(it.getText(0)) }

    /** The paragraph's verse number, the text that orders it among the verses. */
    public suspend fun getParagraphText(paragraphId: ParagraphId, subitemId: SubitemId): String? = getVerseNumberByParagraphId(paragraphId, subitemId)

    /** Where the paragraph starts in the subitem's text, which orders the paragraphs. */
    public suspend fun getSortOrder(subitemId: SubitemId, paragraphId: ParagraphId): Long? = getStartIndexByParagraphId(subitemId, paragraphId)
}
