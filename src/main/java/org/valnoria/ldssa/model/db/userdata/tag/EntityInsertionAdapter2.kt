/*
 * Turns entity objects into parameter bindings for SQLite INSERT OR REPLACE statements, using
 * Room's EntityInsertionAdapter. Each adapter instance serves one table, chosen once by classId.
 * createQuery returns that table's SQL, and bind fills its placeholders from an entity of the
 * matching type. The two when blocks must therefore keep the same classId-to-table mapping and the
 * same column order. Room compiles the query once and then calls bind for each entity inserted,
 * reusing the same statement. Enums, booleans, dates and wrapped ids are converted here to the
 * text or integer forms the columns store.
 */
package org.valnoria.ldssa.model.db.userdata.tag

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.format.DateTimeFormatter

/**
 * Insert adapter shared by several tables; [classId] selects which entity type is bound.
 */
class EntityInsertionAdapter2(
    database: RoomDatabase,
    private val classId: Int,
) : EntityInsertionAdapter<Any>(database) {
    /**
     * Forwards the database and classId to the primary constructor, so both constructors produce
     * the same adapter.
     */
    constructor(
        database: RoomDatabase,
        entity: Any?,
        classId: Int
    ) : this(database, classId)

    /**
     * Fills placeholders 1..n of the compiled statement for a single entity, in the same order as
     * the column list from createQuery for the same classId. Every placeholder is set on every
     * call.
     */
    override fun bind(
        statement: SupportSQLiteStatement,
        entity: Any,
    ) {
        // Picks the entity layout by classId. Values 0 to 11 map to the branches below, and any
        // other value, negative ones included, falls to the VerseOfTheDay branch. If the entity is
        // not of the type its branch casts to, the cast throws ClassCastException before anything
        // is bound.
        when (classId) {
            0 -> {
                val tag = entity as org.valnoria.ldssa.model.db.userdata.tag.Tag
                // The id is a wrapped value that may be absent. A missing id throws
                // IllegalStateException here, so the insert never runs for a Tag without an id.
                statement.bindString(1, tag.id?.value ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'TagId' to a NOT NULL column."))
                statement.bindString(2, tag.name)
                // Timestamps are stored as ISO_INSTANT text in UTC, so the created and
                // lastModified columns sort correctly as plain strings.
                statement.bindString(3, DateTimeFormatter.ISO_INSTANT.format(tag.created))
                statement.bindString(4, DateTimeFormatter.ISO_INSTANT.format(tag.lastModified))
                // The status enum is turned into its column text by the helper on TagDao_Impl, not
                // by an inline mapping as in the other branches.
                statement.bindString(5, TagDao_Impl.__AnnotationStatusType_enumToString(tag.status))
                // Booleans are stored as integers: true binds 1 and false binds 0.
                statement.bindLong(6, if (tag.dirty) 1L else 0L)
                statement.bindLong(7, if (tag.syncedToServer) 1L else 0L)
            }
            1 -> {
                val mediaHistory = entity as org.valnoria.ldssa.model.db.userdata.mediahistory.MediaHistory
                statement.bindString(1, mediaHistory.itemId)
                statement.bindString(2, mediaHistory.subitemId)
                // The type is written by ordinal position, so the stored text depends on the
                // enum's declaration order. For example, ordinal 2 writes "VIDEO". Reordering the
                // enum constants would change what is stored. An ordinal above 4 throws.
                statement.bindString(3, when (mediaHistory.type.ordinal) {
                    0 -> "AUDIO"
                    1 -> "AUDIO_VOICE"
                    2 -> "VIDEO"
                    3 -> "TEXT_TO_SPEECH"
                    4 -> "UNKNOWN"
                    else -> throw NoWhenBranchMatchedException()
                })
                statement.bindString(4, mediaHistory.locale)
                // The audio voice type follows the same ordinal rule across thirteen names. For
                // example, ordinal 0 writes "DEFAULT" and ordinal 12 writes "TEXT_TO_SPEECH". Any
                // higher ordinal throws NoWhenBranchMatchedException.
                statement.bindString(5, when (mediaHistory.audioVoiceType.ordinal) {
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
                })
                statement.bindString(6, mediaHistory.title)
                statement.bindString(7, mediaHistory.subtitle)
                val imageRenditions = mediaHistory.imageRenditions
                // The renditions text is stored as NULL when the wrapper is absent, or when its
                // text is null, empty or whitespace only. For example, "  " becomes NULL, while a
                // non-blank string is bound unchanged.
                val imageRenditions_property = if (imageRenditions?.imageRenditions.isNullOrBlank()) null else imageRenditions?.imageRenditions ?: ""
                if (imageRenditions_property == null) {
                    // An explicit bindNull is needed because Room reuses one compiled statement
                    // across inserts. Leaving an index unbound could carry over the value bound
                    // for the previous entity.
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, imageRenditions_property)
                }
                // The image asset id is unwrapped with a safe call, so a missing wrapper and a
                // missing value both end up as NULL in column 9.
                val imageAssetId = mediaHistory.imageAssetId?.value
                if (imageAssetId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, imageAssetId)
                }
                // The creation time is the last of the ten MediaHistory columns and uses the same
                // ISO_INSTANT text form as the other timestamps.
                statement.bindString(10, DateTimeFormatter.ISO_INSTANT.format(mediaHistory.created))
            }
            2 -> {
                val note = entity as org.valnoria.ldssa.model.db.userdata.note.Note
                // Note rows are keyed by the annotation id, which must be present. A missing id
                // throws before title and content are bound.
                statement.bindString(1, note.annotationId?.value ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'AnnotationId' to a NOT NULL column."))
                if (note.title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, note.title)
                }
                if (note.content == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, note.content)
                }
            }
            3 -> {
                val patriarchalBlessingEntity = entity as org.valnoria.ldssa.model.db.userdata.patriarchalblessing.PatriarchalBlessingEntity
                // The numeric id is widened to Long, since SQLite integer binding takes only Long.
                statement.bindLong(1, patriarchalBlessingEntity.id.toLong())
                // The blessing type is stored by ordinal: 0 writes "UNKNOWN", 1 writes "PDF" and 2
                // writes "TEXT". Any other ordinal throws.
                statement.bindString(2, when (patriarchalBlessingEntity.type.ordinal) {
                    0 -> "UNKNOWN"
                    1 -> "PDF"
                    2 -> "TEXT"
                    else -> throw NoWhenBranchMatchedException()
                })
                val date: kotlinx.datetime.LocalDate? = patriarchalBlessingEntity.date
                // The kotlinx LocalDate toString gives ISO year-month-day text. A null date skips
                // conversion and binds NULL.
                val date_converted = date?.toString()
                if (date_converted == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, date_converted)
                }
                // The alternative date is a free string column, bound as is and not converted like
                // the date column above it.
                if (patriarchalBlessingEntity.alternativeDate == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, patriarchalBlessingEntity.alternativeDate)
                }
                if (patriarchalBlessingEntity.patriarchName == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, patriarchalBlessingEntity.patriarchName)
                }
                if (patriarchalBlessingEntity.text == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, patriarchalBlessingEntity.text)
                }
                // The version is optional. When present it is widened to Long, and when absent
                // column 7 gets NULL.
                val version = patriarchalBlessingEntity.version
                if (version == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, version.toLong())
                }
            }
            4 -> {
                val patriarchalBlessingStatusEntity = entity as org.valnoria.ldssa.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusEntity
                statement.bindString(1, patriarchalBlessingStatusEntity.id)
                // The request status is stored by ordinal. For example, ordinal 3 writes
                // "NOT_FOUND". Ordinals above 4 throw.
                statement.bindString(2, when (patriarchalBlessingStatusEntity.status.ordinal) {
                    0 -> "UNKNOWN"
                    1 -> "PENDING"
                    2 -> "FULFILLED"
                    3 -> "NOT_FOUND"
                    4 -> "NO_REQUEST"
                    else -> throw NoWhenBranchMatchedException()
                })
                val requestDate: kotlinx.datetime.Instant? = patriarchalBlessingStatusEntity.requestDate
                // The kotlinx Instant toString gives ISO-8601 UTC text. A null requestDate binds
                // NULL.
                val requestDate_converted = requestDate?.toString()
                if (requestDate_converted == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, requestDate_converted)
                }
            }
            5 -> {
                val screen = entity as org.valnoria.ldssa.model.db.userdata.screen.Screen
                // The Screen id must be present. A missing id throws before any other column is
                // bound.
                statement.bindString(1, screen.id?.value ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ScreenId' to a NOT NULL column."))
                // The task id and position integers are widened to Long for binding.
                statement.bindLong(2, screen.androidTaskId.toLong())
                statement.bindString(3, screen.deviceName)
                if (screen.name == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, screen.name)
                }
                statement.bindLong(5, screen.position.toLong())
                statement.bindString(6, screen.title)
                if (screen.subtitle == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, screen.subtitle)
                }
                if (screen.uri == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, screen.uri)
                }
                // The route is a wrapped value. Only its inner text is stored, and NULL is stored
                // when the route is absent.
                val route = screen.route?.value
                if (route == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, route)
                }
                statement.bindString(10, screen.selectedBottomNavType)
                statement.bindString(11, DateTimeFormatter.ISO_INSTANT.format(screen.created))
                statement.bindString(12, DateTimeFormatter.ISO_INSTANT.format(screen.lastModified))
                // This when names each AnnotationStatusType constant and has no else branch.
                // Adding a constant to that enum will fail to compile here until it gets a
                // mapping.
                statement.bindString(13, when(screen.status) {
                    org.valnoria.ldssa.model.db.types.AnnotationStatusType.ACTIVE -> "ACTIVE"
                    org.valnoria.ldssa.model.db.types.AnnotationStatusType.TRASHED -> "TRASHED"
                    org.valnoria.ldssa.model.db.types.AnnotationStatusType.DELETED -> "DELETED"
                })
                statement.bindLong(14, if (screen.dirty) 1L else 0L)
                statement.bindLong(15, if (screen.syncedToServer) 1L else 0L)
            }
            6 -> {
                val searchHistory = entity as org.valnoria.ldssa.model.db.userdata.searchhistory.SearchHistory
                statement.bindString(1, searchHistory.searchText)
                // Search history has only the search text and its last update time, stored as
                // ISO_INSTANT text.
                statement.bindString(2, DateTimeFormatter.ISO_INSTANT.format(searchHistory.lastUpdate))
            }
            7 -> {
                val studyPlanItem = entity as org.valnoria.ldssa.model.db.userdata.studyplanitem.StudyPlanItem
                // A study plan item needs both its own id and its plan id. Either one missing
                // throws IllegalStateException.
                statement.bindString(1, studyPlanItem.id?.value ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'StudyPlanItemId' to a NOT NULL column."))
                statement.bindString(2, studyPlanItem.studyPlanId?.value ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'StudyPlanId' to a NOT NULL column."))
                // The locale and book id are optional wrapped values. A missing wrapper or a
                // missing value binds NULL.
                val locale = studyPlanItem.locale?.value
                if (locale == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, locale)
                }
                val bookId = studyPlanItem.bookId?.value
                if (bookId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, bookId)
                }
                // The docId is required, so a missing value throws here even after columns 1 to 4
                // are bound. The statement is then not executed for this item.
                statement.bindString(5, studyPlanItem.docId?.value ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column."))
                statement.bindString(6, studyPlanItem.title)
                if (studyPlanItem.subtitle == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, studyPlanItem.subtitle)
                }
                val imageRenditions_1 = studyPlanItem.imageRenditions
                // This uses the same blank-to-NULL rule as MediaHistory: absent, empty or
                // whitespace-only renditions text binds NULL in column 8.
                val imageRenditions_property_1 = if (imageRenditions_1?.imageRenditions.isNullOrBlank()) null else imageRenditions_1?.imageRenditions ?: ""
                if (imageRenditions_property_1 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, imageRenditions_property_1)
                }
                val imageAssetId = studyPlanItem.imageAssetId?.value
                if (imageAssetId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, imageAssetId)
                }
                // The completed flag binds 1 or 0, and the position is widened to Long.
                statement.bindLong(10, if (studyPlanItem.completed) 1L else 0L)
                statement.bindLong(11, studyPlanItem.position.toLong())
                // The start and end paragraph ids are each optional and bound independently, so
                // either, both or neither may be NULL.
                val startParagraphAid = studyPlanItem.startParagraphAid?.value
                if (startParagraphAid == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, startParagraphAid)
                }
                val endParagraphAid = studyPlanItem.endParagraphAid?.value
                if (endParagraphAid == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, endParagraphAid)
                }
                val sectionStartDate: java.time.LocalDate? = studyPlanItem.sectionStartDate
                // Section dates use ISO_LOCAL_DATE text with no time or zone. A null date skips
                // the let and binds NULL.
                val sectionStartDate_converted = sectionStartDate?.let {
                    DateTimeFormatter.ISO_LOCAL_DATE.format(it)
                }
                if (sectionStartDate_converted == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, sectionStartDate_converted)
                }
                val sectionEndDate: java.time.LocalDate? = studyPlanItem.sectionEndDate
                val sectionEndDate_converted = sectionEndDate?.let {
                    DateTimeFormatter.ISO_LOCAL_DATE.format(it)
                }
                if (sectionEndDate_converted == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, sectionEndDate_converted)
                }
            }
            8 -> {
                val studyPlanReminder = entity as org.valnoria.ldssa.model.db.userdata.studyplanreminder.StudyPlanReminder
                // A reminder requires its own id and its plan id. Either one missing throws.
                statement.bindString(1, studyPlanReminder.id?.value ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'StudyPlanReminderId' to a NOT NULL column."))
                statement.bindString(2, studyPlanReminder.studyPlanId?.value ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'StudyPlanId' to a NOT NULL column."))
                statement.bindLong(3, if (studyPlanReminder.enabled) 1L else 0L)
                // The start date must be non-null here, because it is passed to the formatter
                // without a null check.
                statement.bindString(4, DateTimeFormatter.ISO_LOCAL_DATE.format(studyPlanReminder.startDate))
                // ISO_LOCAL_TIME writes hours, minutes and seconds, and adds a fraction only when
                // nanoseconds are non-zero. For example, 7:30 is stored as "07:30:00".
                statement.bindString(5, DateTimeFormatter.ISO_LOCAL_TIME.format(studyPlanReminder.time))
                // daysOfWeek is called without a safe call, but the string its toDbString returns
                // may be null, which binds NULL in column 6.
                val daysOfWeek: String? = studyPlanReminder.daysOfWeek.toDbString()
                if (daysOfWeek == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, daysOfWeek)
                }
            }
            9 -> {
                val studyPlanSchedule = entity as org.valnoria.ldssa.model.db.userdata.studyplanschedule.StudyPlanSchedule
                statement.bindString(1, studyPlanSchedule.id?.value ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'StudyPlanScheduleId' to a NOT NULL column."))
                statement.bindString(2, studyPlanSchedule.studyPlanId?.value ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'StudyPlanId' to a NOT NULL column."))
                // The schedule start date is required and formatted directly. The end date that
                // follows is optional.
                statement.bindString(3, DateTimeFormatter.ISO_LOCAL_DATE.format(studyPlanSchedule.startDate))
                val endDate: java.time.LocalDate? = studyPlanSchedule.endDate
                val endDate_converted = endDate?.let {
                    DateTimeFormatter.ISO_LOCAL_DATE.format(it)
                }
                if (endDate_converted == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, endDate_converted)
                }
                // Unlike the reminder, the schedule's daysOfWeek may be absent, so a safe call is
                // used. A missing set or a null result binds NULL.
                val daysOfWeek_1: String? = studyPlanSchedule.daysOfWeek?.toDbString()
                if (daysOfWeek_1 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, daysOfWeek_1)
                }
            }
            10 -> {
                val syncSortStatus = entity as org.valnoria.ldssa.model.db.userdata.syncsortstatus.SyncSortStatus
                // The id is bound as a plain string, and the item type is stored by constant name
                // through the when below.
                statement.bindString(1, syncSortStatus.id)
                // The when lists every SyncItemType constant and has no else branch. The compiler
                // therefore rejects this code if a constant is added to the enum without a
                // mapping.
                statement.bindString(2, when(syncSortStatus.syncItemType) {
                    org.valnoria.ldssa.model.db.types.SyncItemType.UNKNOWN -> "UNKNOWN"
                    org.valnoria.ldssa.model.db.types.SyncItemType.ANNOTATION_SET -> "ANNOTATION_SET"
                    org.valnoria.ldssa.model.db.types.SyncItemType.ANNOTATION_SET_SORT -> "ANNOTATION_SET_SORT"
                    org.valnoria.ldssa.model.db.types.SyncItemType.ANNOTATION -> "ANNOTATION"
                    org.valnoria.ldssa.model.db.types.SyncItemType.ANNOTATION_BOOKMARK_SORT -> "ANNOTATION_BOOKMARK_SORT"
                    org.valnoria.ldssa.model.db.types.SyncItemType.FOLDER -> "FOLDER"
                    org.valnoria.ldssa.model.db.types.SyncItemType.FOLDER_SORT -> "FOLDER_SORT"
                    org.valnoria.ldssa.model.db.types.SyncItemType.TAG -> "TAG"
                    org.valnoria.ldssa.model.db.types.SyncItemType.SCREEN -> "SCREEN"
                    org.valnoria.ldssa.model.db.types.SyncItemType.CUSTOM_COLLECTION -> "CUSTOM_COLLECTION"
                    org.valnoria.ldssa.model.db.types.SyncItemType.CUSTOM_COLLECTION_SORT -> "CUSTOM_COLLECTION_SORT"
                    org.valnoria.ldssa.model.db.types.SyncItemType.STUDY_PLAN -> "STUDY_PLAN"
                    org.valnoria.ldssa.model.db.types.SyncItemType.STUDY_PLAN_SORT -> "STUDY_PLAN_SORT"
                })
            }
            11 -> {
                val tagAnnotation = entity as org.valnoria.ldssa.model.db.userdata.tagannotation.TagAnnotation
                // A tag link needs both the tag id and the annotation id. A missing one throws
                // before the position is bound.
                statement.bindString(1, tagAnnotation.tagId?.value ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'TagId' to a NOT NULL column."))
                statement.bindString(2, tagAnnotation.annotationId?.value ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'AnnotationId' to a NOT NULL column."))
                // The annotation position is widened to Long for the third column.
                statement.bindLong(3, tagAnnotation.annotationPosition.toLong())
            }
            else -> {
                // This branch serves every classId outside 0 to 11, matching the else of
                // createQuery, so both methods agree on VerseOfTheDay for those values.
                val verseOfTheDayEntity = entity as org.valnoria.ldssa.model.db.verseoftheday.verseoftheday.VerseOfTheDayEntity
                // The locale is a required wrapped value. A missing one throws before the date is
                // bound.
                statement.bindString(1, verseOfTheDayEntity.locale?.value ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column."))
                // The date is stored as ISO_LOCAL_DATE text and must be non-null. Together with
                // the locale it fills the first two columns.
                statement.bindString(2, DateTimeFormatter.ISO_LOCAL_DATE.format(verseOfTheDayEntity.date))
                // The title, uri and text columns are each optional and bound as NULL when
                // missing.
                if (verseOfTheDayEntity.title == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, verseOfTheDayEntity.title)
                }
                if (verseOfTheDayEntity.uri == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, verseOfTheDayEntity.uri)
                }
                if (verseOfTheDayEntity.text == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, verseOfTheDayEntity.text)
                }
            }
        }
    }

    /**
     * Room calls this to build the SQL it compiles once for the adapter. The number of
     * placeholders in each string must equal the highest index bind sets for the same classId. For
     * example, Screen has 15 placeholders and bind sets indices 1 to 15.
     */
    override fun createQuery(): String = when (classId) {
        // INSERT OR REPLACE makes an insert whose key or unique value already exists delete the
        // old row and write the new one, so re-inserting an entity overwrites it.
        0 ->"INSERT OR REPLACE INTO `Tag` (`id`,`name`,`created`,`lastModified`,`status`,`dirty`,`syncedToServer`) VALUES (?,?,?,?,?,?,?)"
        1 ->"INSERT OR REPLACE INTO `MediaHistory` (`itemId`,`subitemId`,`type`,`locale`,`audioVoiceType`,`title`,`subtitle`,`imageRenditions`,`imageAssetId`,`created`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        2 ->"INSERT OR REPLACE INTO `Note` (`annotationId`,`title`,`content`) VALUES (?,?,?)"
        3 ->"INSERT OR REPLACE INTO `PatriarchalBlessing` (`id`,`type`,`date`,`alternativeDate`,`patriarchName`,`text`,`version`) VALUES (?,?,?,?,?,?,?)"
        4 ->"INSERT OR REPLACE INTO `PatriarchalBlessingStatus` (`id`,`status`,`requestDate`) VALUES (?,?,?)"
        5 ->"INSERT OR REPLACE INTO `Screen` (`id`,`androidTaskId`,`deviceName`,`name`,`position`,`title`,`subtitle`,`uri`,`route`,`selectedBottomNavType`,`created`,`lastModified`,`status`,`dirty`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        6 ->"INSERT OR REPLACE INTO `SearchHistory` (`searchText`,`lastUpdate`) VALUES (?,?)"
        // The column order here fixes the bind indices. For example, completed is the tenth
        // column, so it must be bound at index 10.
        7 ->"INSERT OR REPLACE INTO `StudyPlanItem` (`id`,`studyPlanId`,`locale`,`bookId`,`docId`,`title`,`subtitle`,`imageRenditions`,`imageAssetId`,`completed`,`position`,`startParagraphAid`,`endParagraphAid`,`sectionStartDate`,`sectionEndDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        8 ->"INSERT OR REPLACE INTO `StudyPlanReminder` (`id`,`studyPlanId`,`enabled`,`startDate`,`time`,`daysOfWeek`) VALUES (?,?,?,?,?,?)"
        9 ->"INSERT OR REPLACE INTO `StudyPlanSchedule` (`id`,`studyPlanId`,`startDate`,`endDate`,`daysOfWeek`) VALUES (?,?,?,?,?)"
        // Both SyncSortStatus columns are required text, matching the two bindString calls in its
        // branch.
        10 ->"INSERT OR REPLACE INTO `SyncSortStatus` (`id`,`syncItemType`) VALUES (?,?)"
        // Any classId other than 0 to 11 uses the VerseOfTheDay query that follows, so the adapter
        // always returns a query and never fails on an unknown id.
        11 ->"INSERT OR REPLACE INTO `TagAnnotation` (`tagId`,`annotationId`,`annotationPosition`) VALUES (?,?,?)"
        else ->"INSERT OR REPLACE INTO `VerseOfTheDay` (`locale`,`date`,`title`,`uri`,`text`) VALUES (?,?,?,?,?)"
    }
}
