package org.valnoria.ldssa.shared.model.db.content.subitem

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.types.ContentType
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.NavItemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.db.catalog.item.SubitemIdQuery
import org.valnoria.ldssa.shared.model.db.types.SubitemContentType
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.SubitemId

@Suppress("ktlint", "ktfmt")
@Generated(
    value = ["androidx.room.RoomProcessor"],
)
public class SubitemDao_Impl(
    private val __db: RoomDatabase,
) : SubitemDao {
    override suspend fun findImageAssetIdBySubitemId(subitemId: SubitemId): ImageAssetId? = performSuspending(__db, true, false) { _connection ->
        val _sql: String = "\n        SELECT image.rowid AS imageAssetId\n        FROM subitem\n            JOIN contentFts content ON subitem.itemId = content.itemId\n            JOIN imageFts image ON image.id = content.rowid\n            WHERE subitem.id = ?\n            AND image.rowid IS NOT NULL\n        LIMIT 1\n    "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.bindText(1, subitemId.value)
            val _result: ImageAssetId? = if (_stmt.step()) {
                val _tmpImageAssetId: String? = if (_stmt.isNull(0)) null else _stmt.getText(0)
                if (_tmpImageAssetId == null) null else ImageAssetId(_tmpImageAssetId)
            } else {
                null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        @JvmStatic
        public fun __ContentType_enumToString(_value: ContentType): String = when (_value) {
            ContentType.DEFAULT -> "DEFAULT"
            ContentType.MUSIC -> "MUSIC"
        }

        @JvmStatic
        public fun __ContentType_stringToEnum(_value: String): ContentType = when (_value) {
            "DEFAULT" -> ContentType.DEFAULT
            "MUSIC" -> ContentType.MUSIC
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
        }
    }

    override suspend fun getOneById(id: SubitemId): Subitem? =
        __db.queryOne("SELECT id, uri, position, title, version, type FROM subitem WHERE id = ?", { it.bindText(1, id.value) }) {
            Subitem(
                id = SubitemId(it.getText(0)),
                uri = it.getText(1),
                position = it.getLong(2).toInt(),
                title = it.getText(3),
                version = it.getLong(4).toInt(),
                type = it.textOrNull(5).let { type -> SubitemContentType.entries.firstOrNull { entry -> entry.dbText == type } ?: SubitemContentType.UNKNOWN },
            )
        }

    override suspend fun getAllSubitemIds(): List<SubitemId> =
        __db.queryList("SELECT id FROM subitem ORDER BY position") { SubitemId(it.getText(0)) }

    override suspend fun getSubitemCount(): Int =
        __db.queryOne("SELECT count(1) FROM subitem") { it.getLong(0).toInt() } ?: 0

    override suspend fun getSubitemPositionById(id: SubitemId): Int? =
        __db.queryOne("SELECT position FROM subitem WHERE id = ?", { it.bindText(1, id.value) }) { it.getLong(0).toInt() }

    override suspend fun getSubitemTitle(id: SubitemId): String? =
        __db.queryOne("SELECT title FROM subitem WHERE id = ?", { it.bindText(1, id.value) }) { it.textOrNull(0) }

    override suspend fun getSubitemUri(id: SubitemId): String? =
        __db.queryOne("SELECT uri FROM subitem WHERE id = ?", { it.bindText(1, id.value) }) { it.textOrNull(0) }

    override suspend fun getOnePrimaryTitleBySubitemId(subitemId: SubitemId): String? =
        performSuspending(__db, true, false, SubitemIdQuery(subitemId, 29)) as String?

    override suspend fun getTitleAndNumber(subitemId: SubitemId): SubitemTitleAndNumber? =
        __db.queryOne("SELECT subitem.title, nav_item.number FROM subitem JOIN nav_item ON subitem.id = nav_item.subitem_id WHERE subitem.id = ?", { it.bindText(1, subitemId.value) }) {
            SubitemTitleAndNumber(title = it.getText(0), number = it.textOrNull(1))
        }

    override suspend fun getSubitemIdByDate(date: LocalDate): SubitemId? =
        performSuspending(__db, true, false, DateSubitemQuery(date, 0)) as SubitemId?

    override suspend fun getAllStudyPlanItemsCount(): Long =
        __db.queryOne(SubitemDao.ALL_STUDY_PLAN_ITEMS_COUNT_QUERY) { it.getLong(0) } ?: 0L

    override suspend fun getAllStudyPlanItems(currentSubitemPosition: Int): List<SubitemId> =
        __db.queryList(SubitemDao.ALL_STUDY_PLAN_ITEMS_QUERY, { it.bindLong(1, currentSubitemPosition.toLong()) }) { SubitemId(it.getText(0)) }

    override suspend fun getAllFixedDateStudyPlanItems(currentSubitemPosition: Int): List<SubitemId> =
        __db.queryList(
            "SELECT subitem.id FROM subitem JOIN nav_item ON nav_item.subitem_id = subitem.id WHERE subitem.position >= ? AND nav_item.startDate IS NOT NULL ORDER BY subitem.position",
            { it.bindLong(1, currentSubitemPosition.toLong()) },
        ) { SubitemId(it.getText(0)) }

    override suspend fun findSubitemContentType(id: SubitemId): SubitemContentType? =
        performSuspending(__db, true, false, SubitemIdQuery(id, 27)) as SubitemContentType?

    override suspend fun findDocVersionById(id: SubitemId): Int? =
        __db.queryOne("SELECT version FROM subitem WHERE id = ?", { it.bindText(1, id.value) }) { it.getLong(0).toInt() }

    override suspend fun getTitleBySubitemId(id: SubitemId): String? = getSubitemTitle(id)

    override suspend fun findTitleBySubitemId(id: SubitemId): String? = getSubitemTitle(id)

    override suspend fun findAudioPlaylistBySubitemId(
        locale: LocaleIso3,
        itemId: ItemId,
        itemContentType: ContentType,
        title: String,
        imageAssetId: ImageAssetId?,
        imageRenditions: String,
        voiceType: AudioPlaybackVoiceType,
        subitemId: SubitemId,
    ): List<AudioPlaylistItem> =
        performSuspending(__db, true, false, AudioPlaylistItemQuery(locale, itemId, this, itemContentType, title, imageAssetId, imageRenditions, voiceType, subitemId))

    override suspend fun findAudioPlaylistItem(
        locale: LocaleIso3,
        itemId: ItemId,
        itemContentType: ContentType,
        title: String,
        imageAssetId: ImageAssetId?,
        imageRenditions: String,
        voiceType: AudioPlaybackVoiceType,
        audioId: AudioAssetId,
    ): AudioPlaylistItem? {
        val subitemId = __db.queryOne("SELECT subitem_id FROM related_audio_item WHERE audio_id = ?", { it.bindText(1, audioId.value) }) { SubitemId(it.getText(0)) }
            ?: return null
        return findAudioPlaylistBySubitemId(locale, itemId, itemContentType, title, imageAssetId, imageRenditions, voiceType, subitemId)
            .firstOrNull { it.audioId == audioId }
    }

    override suspend fun findAudioPlaylistBySubitemContentType(
        locale: LocaleIso3,
        itemId: ItemId,
        itemContentType: ContentType,
        title: String,
        imageAssetId: ImageAssetId?,
        imageRenditions: String,
        voiceType: AudioPlaybackVoiceType,
        subitemContentType: SubitemContentType,
    ): List<AudioPlaylistItem> =
        performSuspending(__db, true, false, AudioPlaylistItemQuery(locale, itemId, this, itemContentType, title, imageAssetId, imageRenditions, voiceType, null, subitemContentType))

    override suspend fun findAudioPlaylist(
        locale: LocaleIso3,
        itemId: ItemId,
        itemContentType: ContentType,
        title: String,
        imageAssetId: ImageAssetId?,
        imageRenditions: String,
        subitemContentType: SubitemContentType,
    ): List<AudioPlaylistItem> =
        // The first commit's text-to-speech query (its compiled form: NavHostKtExternalSyntheticLambda13, case 1).
        __db.queryList(TEXT_TO_SPEECH_PLAYLIST_SQL, {
            it.bindText(1, locale.value)
            it.bindText(2, itemId.value)
            it.bindText(3, __ContentType_enumToString(itemContentType))
            it.bindText(4, title)
            if (imageAssetId == null) it.bindNull(5) else it.bindText(5, imageAssetId.value)
            it.bindText(6, imageRenditions)
            it.bindText(7, itemId.value)
            it.bindText(8, itemId.value)
            it.bindText(9, subitemContentType.dbText)
        }) {
            AudioPlaylistItem(LocaleIso3(it.getText(0)), NavItemId(it.getLong(1)), ItemId(it.getText(2)), SubitemId(it.getText(3)),
                __ContentType_stringToEnum(it.getText(4)), it.getLong(5).toInt(), it.getText(6), it.textOrNull(7), it.getText(8), it.textOrNull(9),
                it.textOrNull(10)?.takeIf { id -> id.isNotBlank() }?.let { id -> ImageAssetId(id) }, it.textOrNull(11)?.let { r -> ImageRenditions(r) },
                it.textOrNull(12)?.takeIf { id -> id.isNotBlank() }?.let { id -> ImageAssetId(id) }, it.textOrNull(13)?.let { r -> ImageRenditions(r) },
                it.getText(14), null, AudioPlaybackVoiceType.valueOf(it.getText(15)), AudioAssetId(it.getText(16)), it.getLong(17))
        }

    override suspend fun findTextToSpeechAudioPlaylistItemBySubitemId(
        locale: LocaleIso3,
        itemId: ItemId,
        itemContentType: ContentType,
        title: String,
        imageAssetId: ImageAssetId?,
        imageRenditions: String,
        subitemContentType: SubitemContentType,
        subitemId: SubitemId,
    ): AudioPlaylistItem? =
        findAudioPlaylist(locale, itemId, itemContentType, title, imageAssetId, imageRenditions, subitemContentType)
            .firstOrNull { it.subitemId == subitemId }

    @Suppress("UNCHECKED_CAST")
    override suspend fun findAudioItemListForCollection(collectionId: NavCollectionId): List<AutoItem> =
        performSuspending(__db, true, false, NavCollectionSubitemQuery(collectionId, 0)) as List<AutoItem>
}

/** The text-to-speech rows of an item's subitems of one content type, as the first commit reads them. */
private const val TEXT_TO_SPEECH_PLAYLIST_SQL: String =
    "\n        SELECT ? AS locale,\n               nav_item.id AS navItemId,\n               ? AS itemId,\n               nav_item.subitem_id AS subitemId,\n               ? AS itemContentType,\n               ROW_NUMBER() OVER (ORDER BY nav_item.position) AS position,\n               nav_item.title AS title,\n               nav_item.number AS number,\n               ? AS itemTitle,\n               nav_item.subtitle AS subtitle,\n               nav_item.imageAssetId as imageAssetId,\n               nav_item.image_renditions as imageRenditions,\n               ? AS imageAssetIdFallback,\n               ? AS imageRenditionsFallback,\n               ('tts://itemId/' || ? || '/subitemId/' || nav_item.subitem_id) AS mediaUrl,/* Placeholder URI, not used -- Needed or setMediaItems fails internally */\n               'TEXT_TO_SPEECH' AS audioType,\n               (? || '-' || nav_item.subitem_id) AS audioId,\n               0 AS audioFileSize\n        FROM nav_item\n        JOIN subitem ON nav_item.subitem_id = subitem.id\n        WHERE UPPER(subitem.type) = UPPER(?)\n        ORDER BY nav_item.position\n        "
