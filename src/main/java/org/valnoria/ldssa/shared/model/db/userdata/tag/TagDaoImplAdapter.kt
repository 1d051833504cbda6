/*
 * Binds one of seventeen entity types into a parameterized INSERT OR REPLACE statement, with the
 * type chosen by an integer classId fixed at construction. Room's EntityInsertAdapter asks
 * createQuery for the SQL text and then calls bind for each entity to fill the ? placeholders.
 * Both methods therefore have to agree on the same classId branch, column list and 1-based
 * parameter order. bind turns each field into a SQLite value: nullable values become NULL,
 * booleans become 1 or 0, and timestamps and dates become their toString text. Enums become fixed
 * names, looked up by ordinal or through converters on other DAO implementations. No state is kept
 * between calls apart from classId.
 */
package org.valnoria.ldssa.shared.model.db.userdata.tag

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.db.userdata.mediahistory.MediaHistory
import org.valnoria.ldssa.shared.model.db.userdata.note.Note
import org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessing.PatriarchalBlessingEntity
import org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusEntity
import org.valnoria.ldssa.shared.model.db.userdata.playlist.PlaylistDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.playlist.PlaylistEntity
import org.valnoria.ldssa.shared.model.db.userdata.playlistitem.PlaylistItemEntity
import org.valnoria.ldssa.shared.model.db.userdata.screen.Screen
import org.valnoria.ldssa.shared.model.db.userdata.searchhistory.SearchHistory
import org.valnoria.ldssa.shared.model.db.userdata.sharedWithMe.SharedWithMeDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.sharedWithMe.SharedWithMeEntity
import org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.shared.model.db.userdata.studyplanreminder.StudyPlanReminder
import org.valnoria.ldssa.shared.model.db.userdata.studyplanschedule.StudyPlanSchedule
import org.valnoria.ldssa.shared.model.db.userdata.syncsortstatus.SyncSortStatus
import org.valnoria.ldssa.shared.model.db.userdata.syncstatus.SyncStatus
import org.valnoria.ldssa.shared.model.db.userdata.syncstatus.SyncStatusDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.tagannotation.TagAnnotation
import org.valnoria.ldssa.shared.model.db.verseoftheday.verseoftheday.VerseOfTheDayEntity
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.shared.model.domain.SharedWithMeId
import org.valnoria.ldssa.shared.model.domain.StudyPlanItemId
import org.valnoria.ldssa.shared.model.domain.StudyPlanReminderId
import org.valnoria.ldssa.shared.model.domain.StudyPlanScheduleId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.annotation.SharedWithMeType

/**
 * classId picks the target table for both createQuery and bind. Values 0 through 15 each name a
 * specific table, and every other value, negative ones included, falls to VerseOfTheDay. The
 * entity type is Any? so that one adapter class can serve all tables, which leaves the type checks
 * to the casts at the start of each bind branch.
 */
class TagDaoImplAdapter(val classId: Int) : EntityInsertAdapter<Any?>() {

    constructor(database: Any?, classId: Int) : this(classId)

    /**
     * Returns the SQL for the table chosen by classId. Every statement uses INSERT OR REPLACE, so
     * a row that clashes with an existing primary key or unique constraint replaces the old row
     * instead of failing. The order of column names here fixes the parameter indexes that bind
     * uses: the first listed column is ? number 1.
     */
    override fun createQuery() = when(classId) {
        // Tag has seven parameters, filled at indexes 1 to 7 by branch 0 of bind.
        0 -> "INSERT OR REPLACE INTO `Tag` (`id`,`name`,`created`,`lastModified`,`status`,`dirty`,`syncedToServer`) VALUES (?,?,?,?,?,?,?)"
        // MediaHistory has ten columns; index 8, imageRenditions, receives NULL when the
        // renditions text is blank.
        1 -> "INSERT OR REPLACE INTO `MediaHistory` (`itemId`,`subitemId`,`type`,`locale`,`audioVoiceType`,`title`,`subtitle`,`imageRenditions`,`imageAssetId`,`created`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `Note` (`annotationId`,`title`,`content`) VALUES (?,?,?)"
        3 -> "INSERT OR REPLACE INTO `PatriarchalBlessing` (`id`,`type`,`date`,`alternativeDate`,`patriarchName`,`text`,`version`) VALUES (?,?,?,?,?,?,?)"
        4 -> "INSERT OR REPLACE INTO `PatriarchalBlessingStatus` (`id`,`status`,`requestDate`) VALUES (?,?,?)"
        // Playlist takes fourteen parameters, with its three boolean flags at indexes 12, 13 and
        // 14.
        5 -> "INSERT OR REPLACE INTO `Playlist` (`id`,`title`,`description`,`position`,`shareKey`,`shareType`,`createdByApp`,`created`,`lastModified`,`lastUsed`,`status`,`dirty`,`lastUsedDirty`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        6 -> "INSERT OR REPLACE INTO `PlaylistItem` (`id`,`playlistId`,`position`,`assetId`,`title`,`author`,`publication`,`mediaType`,`locale`,`imageAssetId`,`shareUrl`,`added`,`sourceType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        7 -> "INSERT OR REPLACE INTO `Screen` (`id`,`androidTaskId`,`deviceName`,`name`,`position`,`title`,`subtitle`,`uri`,`route`,`selectedBottomNavType`,`created`,`lastModified`,`status`,`dirty`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        8 -> "INSERT OR REPLACE INTO `SearchHistory` (`searchText`,`lastUpdate`) VALUES (?,?)"
        // SharedWithMe has twelve parameters; dirty and lastUsedDirty at indexes 10 and 11 are
        // filled with a constant 0 in bind.
        9 -> "INSERT OR REPLACE INTO `SharedWithMe` (`id`,`sharedType`,`shareKey`,`shareAccepted`,`ownerModified`,`playlistId`,`lastModified`,`lastUsed`,`status`,`dirty`,`lastUsedDirty`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        10 -> "INSERT OR REPLACE INTO `StudyPlanItem` (`id`,`studyPlanId`,`locale`,`bookId`,`docId`,`title`,`subtitle`,`imageRenditions`,`imageAssetId`,`completed`,`position`,`startParagraphAid`,`endParagraphAid`,`sectionStartDate`,`sectionEndDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        11 -> "INSERT OR REPLACE INTO `StudyPlanReminder` (`id`,`studyPlanId`,`enabled`,`startDate`,`time`,`daysOfWeek`) VALUES (?,?,?,?,?,?)"
        12 -> "INSERT OR REPLACE INTO `StudyPlanSchedule` (`id`,`studyPlanId`,`startDate`,`endDate`,`daysOfWeek`) VALUES (?,?,?,?,?)"
        // SyncSortStatus and SyncStatus have the same two-column shape, but bind converts their
        // syncItemType in different ways.
        13 -> "INSERT OR REPLACE INTO `SyncSortStatus` (`id`,`syncItemType`) VALUES (?,?)"
        14 -> "INSERT OR REPLACE INTO `SyncStatus` (`id`,`syncItemType`) VALUES (?,?)"
        // TagAnnotation is the last explicit id; any classId above 15 or below 0 reaches the
        // VerseOfTheDay statement below.
        15 -> "INSERT OR REPLACE INTO `TagAnnotation` (`tagId`,`annotationId`,`annotationPosition`) VALUES (?,?,?)"
        else -> "INSERT OR REPLACE INTO `VerseOfTheDay` (`locale`,`date`,`title`,`uri`,`text`) VALUES (?,?,?,?,?)"
    }

    /**
     * Fills the placeholders of the statement that createQuery built for the same classId. Each
     * branch first casts entity to its table's type, so a null entity or one of another class
     * throws before any value is bound. Indexes are 1-based and must follow the column order in
     * createQuery exactly. A reordered column would store values under the wrong column name
     * wherever the SQLite types happen to fit.
     */
    override fun bind(statement: SQLiteStatement, entity: Any?) {
        // Dispatch uses the same classId as createQuery, so the cast and the indexes in each
        // branch line up with the SQL that Room prepared from this adapter.
        when(classId) {
            0 -> {
                // After this cast, entity is smart-cast to Tag for the rest of the branch.
                entity as Tag
                // The id wrapper is not nullable here, so column 1 is always bound as text.
                statement.bindText(1, entity.id.value)
                val _tmp: String = entity.name
                statement.bindText(2, _tmp)
                val _tmp_1: Instant? = entity.created
                // Instant.toString yields ISO-8601 text; a null created timestamp is written as
                // SQL NULL instead.
                val _tmp_2: String? = _tmp_1?.toString()
                if (_tmp_2 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp_2)
                }
                val _tmp_3: Instant? = entity.lastModified
                val _tmp_4: String? = _tmp_3?.toString()
                if (_tmp_4 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp_4)
                }
                // Status text comes from a converter on TagDao_Impl rather than from a local
                // ordinal table like the ones further down.
                val _tmp_5: String = TagDao_Impl.__AnnotationStatusType_enumToString(entity.status)
                statement.bindText(5, _tmp_5)
                val _tmp_6: Boolean = entity.dirty
                // Booleans are stored as integers: true becomes 1 and false 0, so a dirty Tag
                // binds 1 at index 6.
                val _tmp_7: Int = if (_tmp_6) 1 else 0
                statement.bindLong(6, _tmp_7.toLong())
                val _tmp_8: Boolean = entity.syncedToServer
                val _tmp_9: Int = if (_tmp_8) 1 else 0
                statement.bindLong(7, _tmp_9.toLong())
            }
            1 -> {
                // For MediaHistory, itemId may be null, in which case column 1 is NULL.
                entity as MediaHistory
                val _tmp_10: ItemId? = entity.itemId
                val _tmp_11: String? = _tmp_10?.value
                if (_tmp_11 == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmp_11)
                }
                // subitemId is read without a null check on the wrapper; only its value is tested
                // for null before binding column 2.
                val _tmp_12: String? = entity.subitemId.value
                if (_tmp_12 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp_12)
                }
                // enum ordinal mapped to its stored name
                val _tmp_13: String = when (entity.type.ordinal) {
                    // The names must follow the enum's declaration order, so ordinal 2 binds
                    // VIDEO. Adding or moving a constant without updating this table would either
                    // store the wrong name or reach the else branch and throw
                    // NoWhenBranchMatchedException.
                    0 -> "AUDIO"
                    1 -> "AUDIO_VOICE"
                    2 -> "VIDEO"
                    3 -> "TEXT_TO_SPEECH"
                    4 -> "UNKNOWN"
                    else -> throw NoWhenBranchMatchedException()
                }
                statement.bindText(3, _tmp_13)
                val _tmp_14: String? = entity.locale.value
                if (_tmp_14 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp_14)
                }
                // The voice type uses the same ordinal lookup; for example, ordinal 5 binds
                // AUDIO_VOCAL_CONGREGATION, and any ordinal above 12 throws.
                val _tmp_15: String = when (entity.audioVoiceType.ordinal) {
                    0 -> "DEFAULT"
                    1 -> "AUDIO_SPOKEN"
                    2 -> "AUDIO_SPOKEN_MALE"
                    3 -> "AUDIO_SPOKEN_FEMALE"
                    4 -> "AUDIO_VOCAL"
                    5 -> "AUDIO_VOCAL_CONGREGATION"
                    6 -> "AUDIO_VOCAL_CHILDREN"
                    7 -> "AUDIO_VOCAL_YOUTH"
                    8 -> "AUDIO_VOCAL_FAMILY"
                    9 -> "AUDIO_ACCOMPANIMENT"
                    10 -> "AUDIO_ACCOMPANIMENT_GUITAR"
                    11 -> "AUDIO_INSTRUMENTAL"
                    12 -> "TEXT_TO_SPEECH"
                    else -> throw NoWhenBranchMatchedException()
                }
                statement.bindText(5, _tmp_15)
                // title and subtitle are non-null strings, so they are bound directly with no NULL
                // path.
                val _tmp_16: String = entity.title
                statement.bindText(6, _tmp_16)
                val _tmp_17: String = entity.subtitle
                statement.bindText(7, _tmp_17)
                // A null ImageRenditions and one whose text is empty or only whitespace both end
                // as NULL in column 8; any other text is bound unchanged.
                val _tmp_18: ImageRenditions? = entity.imageRenditions
                // blank renditions are stored as null
                val _tmp_19: String? = if (_tmp_18?.imageRenditions.isNullOrBlank()) null else (_tmp_18?.imageRenditions ?: "")
                if (_tmp_19 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmp_19)
                }
                val _tmp_20: ImageAssetId? = entity.imageAssetId
                val _tmp_21: String? = _tmp_20?.value
                if (_tmp_21 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmp_21)
                }
                // created is the last MediaHistory column, at index 10, and is ISO-8601 text or
                // NULL.
                val _tmp_22: Instant? = entity.created
                val _tmp_23: String? = _tmp_22?.toString()
                if (_tmp_23 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmp_23)
                }
            }
            2 -> {
                // For Note, annotationId is always bound, while title and content can each be NULL
                // independently.
                entity as Note
                statement.bindText(1, entity.annotationId.value)
                val _tmp_24: String? = entity.title
                if (_tmp_24 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp_24)
                }
                val _tmp_25: String? = entity.content
                if (_tmp_25 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp_25)
                }
            }
            3 -> {
                entity as PatriarchalBlessingEntity
                // The PatriarchalBlessing id is a nullable wrapper holding a Long, so it goes
                // through bindLong, or becomes NULL when the wrapper is absent.
                val _tmp_26: PatriarchalBlessingId? = entity.id
                val _tmp_27: Long? = _tmp_26?.value
                if (_tmp_27 == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmp_27)
                }
                // The type ordinals 0, 1 and 2 map to UNKNOWN, PDF and TEXT in that order; any
                // other ordinal throws.
                val _tmp_28: String = when (entity.type.ordinal) {
                    0 -> "UNKNOWN"
                    1 -> "PDF"
                    2 -> "TEXT"
                    else -> throw NoWhenBranchMatchedException()
                }
                statement.bindText(2, _tmp_28)
                // LocalDate.toString gives ISO year-month-day text, so a null date becomes NULL
                // and any other date becomes that text.
                val _tmp_29: LocalDate? = entity.date
                val _tmp_30: String? = _tmp_29?.toString()
                if (_tmp_30 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp_30)
                }
                // alternativeDate is already a String and is stored exactly as given, with no date
                // conversion.
                val _tmp_31: String? = entity.alternativeDate
                if (_tmp_31 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp_31)
                }
                val _tmp_32: String? = entity.patriarchName
                if (_tmp_32 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmp_32)
                }
                val _tmp_33: String? = entity.text
                if (_tmp_33 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmp_33)
                }
                // version is an Int widened to Long for bindLong; null gives NULL.
                val _tmp_34: Int? = entity.version
                if (_tmp_34 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp_34.toLong())
                }
            }
            4 -> {
                entity as PatriarchalBlessingStatusEntity
                // The PatriarchalBlessingStatus id is a plain non-null String bound directly.
                statement.bindText(1, entity.id)
                // The status ordinals 0 to 4 map to UNKNOWN, PENDING, FULFILLED, NOT_FOUND and
                // NO_REQUEST in that order.
                val _tmp_35: String = when (entity.status.ordinal) {
                    0 -> "UNKNOWN"
                    1 -> "PENDING"
                    2 -> "FULFILLED"
                    3 -> "NOT_FOUND"
                    4 -> "NO_REQUEST"
                    else -> throw NoWhenBranchMatchedException()
                }
                statement.bindText(2, _tmp_35)
                val _tmp_36: Instant? = entity.requestDate
                val _tmp_37: String? = _tmp_36?.toString()
                if (_tmp_37 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp_37)
                }
            }
            5 -> {
                entity as PlaylistEntity
                // For Playlist, id and title are always bound, while description and shareKey may
                // be NULL.
                statement.bindText(1, entity.id.value)
                val _tmp_38: String = entity.title
                statement.bindText(2, _tmp_38)
                val _tmp_39: String? = entity.description
                if (_tmp_39 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp_39)
                }
                // position is widened from the entity field to Long with no range check.
                statement.bindLong(4, entity.position.toLong())
                val _tmp_40: ShareKey? = entity.shareKey
                val _tmp_41: String? = _tmp_40?.value
                if (_tmp_41 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmp_41)
                }
                // shareType goes through PlaylistDao_Impl's converter and, unlike shareKey, has no
                // NULL path here.
                val _tmp_42: String = PlaylistDao_Impl.__ShareType_enumToString(entity.shareType)
                statement.bindText(6, _tmp_42)
                // createdByApp is bound as text with no null branch.
                statement.bindText(7, entity.createdByApp)
                val _tmp_43: Instant? = entity.created
                val _tmp_44: String? = _tmp_43?.toString()
                if (_tmp_44 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmp_44)
                }
                val _tmp_45: Instant? = entity.lastModified
                val _tmp_46: String? = _tmp_45?.toString()
                if (_tmp_46 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmp_46)
                }
                // lastUsed is kept apart from lastModified and has its own dirty flag at index 13.
                val _tmp_47: Instant? = entity.lastUsed
                val _tmp_48: String? = _tmp_47?.toString()
                if (_tmp_48 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmp_48)
                }
                // Status is converted by the helper on PlaylistDao_Impl, not the one on
                // TagDao_Impl, although both helpers share a name.
                val _tmp_49: String = PlaylistDao_Impl.__AnnotationStatusType_enumToString(entity.status)
                statement.bindText(11, _tmp_49)
                val _tmp_50: Boolean = entity.dirty
                val _tmp_51: Int = if (_tmp_50) 1 else 0
                statement.bindLong(12, _tmp_51.toLong())
                // lastUsedDirty is independent of dirty, and each is stored as its own 1 or 0.
                val _tmp_52: Boolean = entity.lastUsedDirty
                val _tmp_53: Int = if (_tmp_52) 1 else 0
                statement.bindLong(13, _tmp_53.toLong())
                val _tmp_54: Boolean = entity.syncedToServer
                val _tmp_55: Int = if (_tmp_54) 1 else 0
                statement.bindLong(14, _tmp_55.toLong())
            }
            6 -> {
                entity as PlaylistItemEntity
                // The PlaylistItem id is nullable, while playlistId in column 2 is read without a
                // null check and always bound.
                val _tmp_56: PlaylistItemId? = entity.id
                val _tmp_57: String? = _tmp_56?.value
                if (_tmp_57 == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmp_57)
                }
                statement.bindText(2, entity.playlistId.value)
                statement.bindLong(3, entity.position.toLong())
                // assetId is an AudioAssetId wrapper, and its text or NULL goes in column 4.
                val _tmp_58: AudioAssetId? = entity.assetId
                val _tmp_59: String? = _tmp_58?.value
                if (_tmp_59 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp_59)
                }
                val _tmp_60: String = entity.title
                statement.bindText(5, _tmp_60)
                val _tmp_61: String? = entity.author
                if (_tmp_61 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmp_61)
                }
                val _tmp_62: String? = entity.publication
                if (_tmp_62 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmp_62)
                }
                // The media type has its own fifteen-entry table. It starts with UNKNOWN where the
                // voice-type table starts with DEFAULT, and adds VIDEO and MIDI at ordinals 13 and
                // 14; ordinal 15 or above throws.
                val _tmp_63: String = when (entity.mediaType.ordinal) {
                    0 -> "UNKNOWN"
                    1 -> "AUDIO_SPOKEN"
                    2 -> "AUDIO_SPOKEN_MALE"
                    3 -> "AUDIO_SPOKEN_FEMALE"
                    4 -> "AUDIO_VOCAL"
                    5 -> "AUDIO_VOCAL_CONGREGATION"
                    6 -> "AUDIO_VOCAL_CHILDREN"
                    7 -> "AUDIO_VOCAL_YOUTH"
                    8 -> "AUDIO_VOCAL_FAMILY"
                    9 -> "AUDIO_ACCOMPANIMENT"
                    10 -> "AUDIO_ACCOMPANIMENT_GUITAR"
                    11 -> "AUDIO_INSTRUMENTAL"
                    12 -> "TEXT_TO_SPEECH"
                    13 -> "VIDEO"
                    14 -> "MIDI"
                    else -> throw NoWhenBranchMatchedException()
                }
                statement.bindText(8, _tmp_63)
                val _tmp_64: LocaleIso3? = entity.locale
                val _tmp_65: String? = _tmp_64?.value
                if (_tmp_65 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmp_65)
                }
                val _tmp_66: ImageAssetId? = entity.imageAssetId
                val _tmp_67: String? = _tmp_66?.value
                if (_tmp_67 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmp_67)
                }
                // shareUrl is a plain optional String rather than a wrapper type.
                val _tmp_68: String? = entity.shareUrl
                if (_tmp_68 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmp_68)
                }
                // added becomes ISO-8601 text, or NULL when it is absent.
                val _tmp_69: Instant? = entity.added
                val _tmp_70: String? = _tmp_69?.toString()
                if (_tmp_70 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmp_70)
                }
                // The sourceType ordinals 0 to 3 map to UNKNOWN, DEFAULT, SECURE and FOREIGN in
                // that order.
                val _tmp_71: String = when (entity.sourceType.ordinal) {
                    0 -> "UNKNOWN"
                    1 -> "DEFAULT"
                    2 -> "SECURE"
                    3 -> "FOREIGN"
                    else -> throw NoWhenBranchMatchedException()
                }
                statement.bindText(13, _tmp_71)
            }
            7 -> {
                entity as Screen
                // The Screen id may be NULL. androidTaskId wraps an Int, which is bound through
                // bindLong as a Long.
                val _tmp_72: ScreenId? = entity.id
                val _tmp_73: String? = _tmp_72?.value
                if (_tmp_73 == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmp_73)
                }
                val _tmp_74: AndroidTaskId? = entity.androidTaskId
                val _tmp_75: Int? = _tmp_74?.value
                if (_tmp_75 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmp_75.toLong())
                }
                // deviceName, title and selectedBottomNavType are bound straight from the entity
                // with no NULL path.
                statement.bindText(3, entity.deviceName)
                val _tmp_76: String? = entity.name
                if (_tmp_76 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp_76)
                }
                statement.bindLong(5, entity.position.toLong())
                statement.bindText(6, entity.title)
                val _tmp_77: String? = entity.subtitle
                if (_tmp_77 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmp_77)
                }
                // uri and route are both optional, and each becomes NULL on its own.
                val _tmp_78: String? = entity.uri
                if (_tmp_78 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmp_78)
                }
                val _tmp_79: String? = entity.route
                if (_tmp_79 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmp_79)
                }
                statement.bindText(10, entity.selectedBottomNavType)
                val _tmp_80: Instant? = entity.created
                val _tmp_81: String? = _tmp_80?.toString()
                if (_tmp_81 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmp_81)
                }
                val _tmp_82: Instant? = entity.lastModified
                val _tmp_83: String? = _tmp_82?.toString()
                if (_tmp_83 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmp_83)
                }
                // Screen status is converted inline: ordinals 0, 1 and 2 map to ACTIVE, TRASHED
                // and DELETED, rather than going through a DAO helper as Tag and Playlist do.
                val _tmp_84: String = when (entity.status.ordinal) {
                    0 -> "ACTIVE"
                    1 -> "TRASHED"
                    2 -> "DELETED"
                    else -> throw NoWhenBranchMatchedException()
                }
                statement.bindText(13, _tmp_84)
                val _tmp_85: Boolean = entity.dirty
                val _tmp_86: Int = if (_tmp_85) 1 else 0
                statement.bindLong(14, _tmp_86.toLong())
                val _tmp_87: Boolean = entity.syncedToServer
                val _tmp_88: Int = if (_tmp_87) 1 else 0
                statement.bindLong(15, _tmp_88.toLong())
            }
            8 -> {
                // For SearchHistory, searchText is always set, and lastUpdate is ISO-8601 text or
                // NULL.
                entity as SearchHistory
                statement.bindText(1, entity.searchText)
                val _tmp_89: Instant? = entity.lastUpdate
                val _tmp_90: String? = _tmp_89?.toString()
                if (_tmp_90 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp_90)
                }
            }
            9 -> {
                entity as SharedWithMeEntity
                // For SharedWithMe, the id is bound before the type switch, so column 1 is set
                // whatever sharedType holds.
                val _tmp_91: SharedWithMeId? = entity.id
                val _tmp_92: String? = _tmp_91?.value
                if (_tmp_92 == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmp_92)
                }
                // Only the PLAYLIST branch binds columns 2 to 12, and it writes sharedType as the
                // literal text PLAYLIST.
                when (entity.sharedType) {
                    SharedWithMeType.PLAYLIST -> {
                        statement.bindText(2, "PLAYLIST")
                        val _tmp_93: ShareKey? = entity.shareKey
                        val _tmp_94: String? = _tmp_93?.value
                        if (_tmp_94 == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindText(3, _tmp_94)
                        }
                        val _tmp_95: Instant? = entity.shareAccepted
                        val _tmp_96: String? = _tmp_95?.toString()
                        if (_tmp_96 == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, _tmp_96)
                        }
                        val _tmp_97: Instant? = entity.ownerModified
                        val _tmp_98: String? = _tmp_97?.toString()
                        if (_tmp_98 == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, _tmp_98)
                        }
                        // playlistId is optional and is stored as its text value.
                        val _tmp_99: PlaylistId? = entity.playlistId
                        val _tmp_100: String? = _tmp_99?.value
                        if (_tmp_100 == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindText(6, _tmp_100)
                        }
                        val _tmp_101: Instant? = entity.lastModified
                        val _tmp_102: String? = _tmp_101?.toString()
                        if (_tmp_102 == null) {
                            statement.bindNull(7)
                        } else {
                            statement.bindText(7, _tmp_102)
                        }
                        val _tmp_103: Instant? = entity.lastUsed
                        val _tmp_104: String? = _tmp_103?.toString()
                        if (_tmp_104 == null) {
                            statement.bindNull(8)
                        } else {
                            statement.bindText(8, _tmp_104)
                        }
                        // The status text comes from the converter on SharedWithMeDao_Impl.
                        val _tmp_105: String = SharedWithMeDao_Impl.__AnnotationStatusType_enumToString(entity.status)
                        statement.bindText(9, _tmp_105)
                        // Columns 10 and 11, dirty and lastUsedDirty, receive a constant 0 here
                        // instead of values read from the entity.
                        statement.bindLong(10, 0L)
                        statement.bindLong(11, 0L)
                        // syncedToServer is the only flag in this branch taken from the entity, so
                        // true binds 1.
                        val _tmp_106: Boolean = entity.syncedToServer
                        val _tmp_107: Int = if (_tmp_106) 1 else 0
                        statement.bindLong(12, _tmp_107.toLong())
                    }
                }
            }
            10 -> {
                entity as StudyPlanItem
                // For StudyPlanItem, the id may be NULL, while studyPlanId in column 2 is always
                // bound.
                val _tmp_108: StudyPlanItemId? = entity.id
                val _tmp_109: String? = _tmp_108?.value
                if (_tmp_109 == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmp_109)
                }
                statement.bindText(2, entity.studyPlanId.value)
                val _tmp_110: LocaleIso3? = entity.locale
                val _tmp_111: String? = _tmp_110?.value
                if (_tmp_111 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp_111)
                }
                // bookId and docId use the ItemId and SubitemId wrappers, and either can be NULL.
                val _tmp_112: ItemId? = entity.bookId
                val _tmp_113: String? = _tmp_112?.value
                if (_tmp_113 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp_113)
                }
                val _tmp_114: SubitemId? = entity.docId
                val _tmp_115: String? = _tmp_114?.value
                if (_tmp_115 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmp_115)
                }
                val _tmp_116: String = entity.title
                statement.bindText(6, _tmp_116)
                val _tmp_117: String? = entity.subtitle
                if (_tmp_117 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmp_117)
                }
                // This follows the MediaHistory rule: blank or absent renditions give NULL in
                // column 8.
                val _tmp_118: ImageRenditions? = entity.imageRenditions
                // blank renditions are stored as null
                val _tmp_119: String? = if (_tmp_118?.imageRenditions.isNullOrBlank()) null else (_tmp_118?.imageRenditions ?: "")
                if (_tmp_119 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmp_119)
                }
                val _tmp_120: ImageAssetId? = entity.imageAssetId
                val _tmp_121: String? = _tmp_120?.value
                if (_tmp_121 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmp_121)
                }
                // completed becomes 1 or 0, and position follows as a Long at index 11.
                val _tmp_122: Boolean = entity.completed
                val _tmp_123: Int = if (_tmp_122) 1 else 0
                statement.bindLong(10, _tmp_123.toLong())
                statement.bindLong(11, entity.position.toLong())
                // The start and end paragraph ids are stored as text, and either may be NULL
                // independently of the other.
                val _tmp_124: ParagraphAid? = entity.startParagraphAid
                val _tmp_125: String? = _tmp_124?.value
                if (_tmp_125 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmp_125)
                }
                val _tmp_126: ParagraphAid? = entity.endParagraphAid
                val _tmp_127: String? = _tmp_126?.value
                if (_tmp_127 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmp_127)
                }
                // The section dates are LocalDate text, and a missing one becomes NULL.
                val _tmp_128: LocalDate? = entity.sectionStartDate
                val _tmp_129: String? = _tmp_128?.toString()
                if (_tmp_129 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmp_129)
                }
                val _tmp_130: LocalDate? = entity.sectionEndDate
                val _tmp_131: String? = _tmp_130?.toString()
                if (_tmp_131 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmp_131)
                }
            }
            11 -> {
                // For StudyPlanReminder, startDate and time are read without null checks and
                // always bound as their toString text.
                entity as StudyPlanReminder
                val _tmp_132: StudyPlanReminderId? = entity.id
                val _tmp_133: String? = _tmp_132?.value
                if (_tmp_133 == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmp_133)
                }
                statement.bindText(2, entity.studyPlanId.value)
                val _tmp_134: Boolean = entity.enabled
                val _tmp_135: Int = if (_tmp_134) 1 else 0
                statement.bindLong(3, _tmp_135.toLong())
                val _tmp_136 = entity.startDate
                val _tmp_137: String = _tmp_136.toString()
                statement.bindText(4, _tmp_137)
                val _tmp_138 = entity.time
                val _tmp_139: String = _tmp_138.toString()
                statement.bindText(5, _tmp_139)
                // daysOfWeek itself is non-null; column 6 is NULL only when toDbString returns
                // null.
                val _tmp_140: SelectedDaysOfWeek = entity.daysOfWeek
                val _tmp_141: String? = _tmp_140.toDbString()
                if (_tmp_141 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmp_141)
                }
            }
            12 -> {
                // Unlike the reminder, the schedule's dates and daysOfWeek are all nullable, so
                // any of columns 3 to 5 may be NULL.
                entity as StudyPlanSchedule
                val _tmp_142: StudyPlanScheduleId? = entity.id
                val _tmp_143: String? = _tmp_142?.value
                if (_tmp_143 == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmp_143)
                }
                statement.bindText(2, entity.studyPlanId.value)
                val _tmp_144: LocalDate? = entity.startDate
                val _tmp_145: String? = _tmp_144?.toString()
                if (_tmp_145 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp_145)
                }
                val _tmp_146: LocalDate? = entity.endDate
                val _tmp_147: String? = _tmp_146?.toString()
                if (_tmp_147 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp_147)
                }
                val _tmp_148: SelectedDaysOfWeek? = entity.daysOfWeek
                val _tmp_149: String? = _tmp_148?.toDbString()
                if (_tmp_149 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmp_149)
                }
            }
            13 -> {
                // SyncSortStatus keeps its own fourteen-name table: ordinal 7 binds TAG, ordinal
                // 13 binds PLAYLIST, and ordinal 14 or above throws.
                entity as SyncSortStatus
                statement.bindText(1, entity.id)
                val _tmp_150: String = when (entity.syncItemType.ordinal) {
                    0 -> "UNKNOWN"
                    1 -> "ANNOTATION_SET"
                    2 -> "ANNOTATION_SET_SORT"
                    3 -> "ANNOTATION"
                    4 -> "ANNOTATION_BOOKMARK_SORT"
                    5 -> "FOLDER"
                    6 -> "FOLDER_SORT"
                    7 -> "TAG"
                    8 -> "SCREEN"
                    9 -> "CUSTOM_COLLECTION"
                    10 -> "CUSTOM_COLLECTION_SORT"
                    11 -> "STUDY_PLAN"
                    12 -> "STUDY_PLAN_SORT"
                    13 -> "PLAYLIST"
                    else -> throw NoWhenBranchMatchedException()
                }
                statement.bindText(2, _tmp_150)
            }
            14 -> {
                entity as SyncStatus
                statement.bindText(1, entity.id)
                // SyncStatus allows a null syncItemType, which is stored as NULL. Any other value
                // is converted through SyncStatusDao_Impl rather than the inline table used for
                // SyncSortStatus.
                val _tmp_151: SyncItemType? = entity.syncItemType
                if (_tmp_151 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, SyncStatusDao_Impl.__SyncItemType_enumToString(_tmp_151))
                }
            }
            15 -> {
                // For TagAnnotation, all three columns are non-null, and annotationPosition is
                // widened to Long.
                entity as TagAnnotation
                statement.bindText(1, entity.tagId.value)
                statement.bindText(2, entity.annotationId.value)
                statement.bindLong(3, entity.annotationPosition.toLong())
            }
            else -> {
                // This branch is reached for classId 16 and for any other value outside 0 to 15.
                // Every VerseOfTheDay column may be NULL.
                entity as VerseOfTheDayEntity
                val _tmp_152: LocaleIso3? = entity.locale
                val _tmp_153: String? = _tmp_152?.value
                if (_tmp_153 == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmp_153)
                }
                // date is stored as LocalDate text, in the same year-month-day form as the other
                // date columns.
                val _tmp_154: LocalDate? = entity.date
                val _tmp_155: String? = _tmp_154?.toString()
                if (_tmp_155 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp_155)
                }
                val _tmp_156: String? = entity.title
                if (_tmp_156 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp_156)
                }
                val _tmp_157: String? = entity.uri
                if (_tmp_157 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp_157)
                }
                val _tmp_158: String? = entity.text
                if (_tmp_158 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmp_158)
                }
            }
        }
    }
}
