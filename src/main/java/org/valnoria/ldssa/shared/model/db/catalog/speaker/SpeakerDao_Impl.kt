package org.valnoria.ldssa.shared.model.db.catalog.speaker

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.item.ItemDaoImplQuery
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.SpeakerId
import org.valnoria.ldssa.shared.model.domain.SpeakerNameId
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerDirectoryViewModel
import org.valnoria.ldssa.model.db.catalog.conferencedirectory.speaker.SpeakerDirectoryItem as OlderSpeakerDirectoryItem
import org.valnoria.ldssa.model.domain.inlinevalue.SpeakerId as OlderSpeakerId
import org.valnoria.mobile.image.ImageRenditions as OlderImageRenditions

/**
 * Holds the database that speaker queries and paging sources run against.
 * The directory lists each speaker with the number of their talks; seniority ranks the First
 * Presidency (1 to 3) and the Twelve (4 to 15).
 */
@Suppress("UNCHECKED_CAST")
class SpeakerDao_Impl(
    val __db: RoomDatabase,
) {
    /** The speaker's name id, or null when there is none. */
    suspend fun getSpeakerIdById(id: SpeakerId): String? =
        performSuspending(__db, true, false, SpeakerDaoLambda4(id, 0)) as String?

    suspend fun getSpeakersCount(): Int =
        performSuspending(__db, true, false, ItemDaoImplQuery(23)) as Int

    suspend fun getCurrentFirstPresidencyAndApostlesSpeakerNameIds(): List<SpeakerNameId> =
        performSuspending(__db, true, false, ItemDaoImplQuery(22)) as List<SpeakerNameId>

    suspend fun findOneBySpeakerNameId(speakerNameId: SpeakerNameId): Speaker? =
        __db.queryOne(
            "SELECT id, uri, full_name, family_name, role, seniority, image_renditions, imageAssetId, speakerId FROM speaker WHERE speakerId = ?",
            { it.bindText(1, speakerNameId.value) },
        ) {
            Speaker(
                id = SpeakerId(it.getLong(0)),
                uri = it.textOrNull(1),
                fullName = it.getText(2),
                familyName = it.getText(3),
                role = it.textOrNull(4),
                seniority = if (it.isNull(5)) null else it.getLong(5),
                imageRenditions = it.textOrNull(6)?.let { renditions -> ImageRenditions(renditions) },
                imageAssetId = it.textOrNull(7)?.takeIf { id -> id.isNotBlank() }?.let { id -> ImageAssetId(id) },
                speakerId = it.textOrNull(8)?.let { id -> SpeakerNameId(id) },
            )
        }

    fun findAllSpeakersFlow(): PagingSource<Int, Any> =
        FindAllSpeakersFlowPagingSource(RoomRawQuery("$DIRECTORY_SELECT ORDER BY speaker.family_name, speaker.full_name"), this, __db, arrayOf("speaker", "speaker_subitem"), 0)

    fun findAllSpeakersByNameLikeFlow(name: String): PagingSource<Int, Any> =
        FindAllSpeakersFlowPagingSource(
            RoomRawQuery("$DIRECTORY_SELECT WHERE speaker.full_name LIKE '%' || ? || '%' ORDER BY speaker.family_name, speaker.full_name") { it.bindText(1, name) },
            this, __db, arrayOf("speaker", "speaker_subitem"), 1,
        )

    /**
     * The speaker directory of the older View screens: the First Presidency (rank 0) and the Twelve
     * (rank 1), by role and seniority, then every speaker again (rank 2), by family name; each with
     * the number of their talks.
     */
    suspend fun findAllOlderSpeakerDirectoryItems(): List<OlderSpeakerDirectoryItem> =
        __db.queryList(OLDER_DIRECTORY_RANKED) { it.toOlderSpeakerDirectoryItem() }

    /** The older speaker directory filtered: the speakers whose full name contains [filterText] (rank 2), by family name. */
    suspend fun findAllOlderSpeakerDirectoryItemsByName(filterText: String): List<OlderSpeakerDirectoryItem> =
        __db.queryList(OLDER_DIRECTORY_BY_NAME, { it.bindText(1, filterText) }) { it.toOlderSpeakerDirectoryItem() }

    /** Reads a row of the older directory's columns; the rank is SpeakerDirectoryViewModel.SpeakerRankType's ordinal. */
    private fun SQLiteStatement.toOlderSpeakerDirectoryItem() = OlderSpeakerDirectoryItem(
        OlderSpeakerId(getLong(0)), getText(1), getText(2), textOrNull(3), if (isNull(4)) 0L else getLong(4),
        textOrNull(5)?.let { OlderImageRenditions(it) }, textOrNull(6), textOrNull(7), textOrNull(8), getText(10),
        SpeakerDirectoryViewModel.SpeakerRankType.entries[getInt(9)],
    )

    private companion object {
        /** The columns SpeakerDirectoryItem is read from, in order; the rank is SpeakerRankType's ordinal. */
        const val DIRECTORY_SELECT = "SELECT speaker.id, speaker.full_name, speaker.family_name, speaker.image_renditions, speaker.imageAssetId, speaker.uri, speaker.speakerId, " +
            "CASE WHEN speaker.seniority BETWEEN 1 AND 3 THEN 1 WHEN speaker.seniority BETWEEN 4 AND 15 THEN 2 ELSE 0 END, " +
            "CAST((SELECT count(1) FROM speaker_subitem WHERE speaker_subitem.speaker_id = speaker.id) AS TEXT) FROM speaker"

        const val OLDER_DIRECTORY_COLUMNS = "id, full_name, family_name, role, seniority, image_renditions, imageAssetId, uri, speakerId"

        /** The columns of [toOlderSpeakerDirectoryItem], in order: [OLDER_DIRECTORY_COLUMNS], the rank, the count. */
        const val OLDER_DIRECTORY_RANKED = "SELECT $OLDER_DIRECTORY_COLUMNS, speakerRankType, count FROM (" +
            "SELECT $OLDER_DIRECTORY_COLUMNS, 0 AS speakerRankType, speaker.role AS oRole, speaker.seniority AS oSeniority, count(*) AS count " +
            "FROM speaker JOIN speaker_subitem ON speaker.id = speaker_subitem.speaker_id WHERE speaker.role <= '02' GROUP BY speaker.id " +
            "UNION " +
            "SELECT $OLDER_DIRECTORY_COLUMNS, 1 AS speakerRankType, speaker.role AS oRole, speaker.seniority AS oSeniority, count(*) AS count " +
            "FROM speaker JOIN speaker_subitem ON speaker.id = speaker_subitem.speaker_id WHERE speaker.role = '03' GROUP BY speaker.id " +
            "UNION ALL " +
            "SELECT $OLDER_DIRECTORY_COLUMNS, 2 AS speakerRankType, '99' AS oRole, '9999' AS oSeniority, count(*) AS count " +
            "FROM speaker JOIN speaker_subitem ON speaker.id = speaker_subitem.speaker_id GROUP BY speaker.id" +
            ") ORDER BY speakerRankType, oRole, oSeniority, family_name"

        const val OLDER_DIRECTORY_BY_NAME = "SELECT $OLDER_DIRECTORY_COLUMNS, 2 AS speakerRankType, count(*) AS count " +
            "FROM speaker JOIN speaker_subitem ON speaker.id = speaker_subitem.speaker_id " +
            "WHERE speaker.full_name LIKE '%' || ? || '%' GROUP BY speaker.id ORDER BY speaker.family_name"
    }
}
