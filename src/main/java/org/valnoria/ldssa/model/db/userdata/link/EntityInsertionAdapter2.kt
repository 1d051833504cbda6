/*
 * Turns one of thirty entity types into a parameterised SQLite insert for Room. The adapter is
 * built with a fixed classId. createQuery returns the INSERT text for that id, and bind copies one
 * entity's fields into that text's placeholders, so for the same id both methods must agree on the
 * table, the column order and the placeholder count. Ids 0 through 28 each name one table, and any
 * other id falls to the LanguageNotification branch in both methods. Room's EntityInsertionAdapter
 * takes a statement compiled from createQuery, calls bind for each entity handed to its insert
 * methods, and then executes the statement, reusing the compiled statement where it can.
 */
package org.valnoria.ldssa.model.db.userdata.link

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.DayOfWeek
import java.time.format.DateTimeFormatter
import org.valnoria.ldssa.model.db.helptips.helptipbutton.HelpTipButtonEntity
import org.valnoria.ldssa.model.db.helptips.tipcollection.HelpTipCollectionDao_Impl
import org.valnoria.ldssa.model.db.helptips.tipcollection.HelpTipCollectionEntity
import org.valnoria.ldssa.model.db.helptips.tipofweek.HelpTipOfWeekEntity
import org.valnoria.ldssa.model.db.language.language.Language
import org.valnoria.ldssa.model.db.quoteoftheday.quoteoftheday.QuoteOfTheDayEntity
import org.valnoria.ldssa.model.db.search.searchcontent.SearchContent
import org.valnoria.ldssa.model.db.searchterms.language.SearchTermLanguageEntity
import org.valnoria.ldssa.model.db.searchterms.term.SearchTermEntity
import org.valnoria.ldssa.model.db.types.UnitProgramSyncItemType
import org.valnoria.ldssa.model.db.unitprogram.UnitProgramEntityStatus
import org.valnoria.ldssa.model.db.unitprogram.change.UnitProgramChange
import org.valnoria.ldssa.model.db.unitprogram.item.UnitProgramItem
import org.valnoria.ldssa.model.db.unitprogram.item.UnitProgramItemDao_Impl
import org.valnoria.ldssa.model.db.unitprogram.syncstatus.UnitProgramSyncStatus
import org.valnoria.ldssa.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.model.db.unitprogram.unitsuborginfo.UnitSubOrgInfo
import org.valnoria.ldssa.model.db.unitprogram.unitsuborginfo.UnitSubOrgInfoDao_Impl
import org.valnoria.ldssa.model.db.unitprogram.unitsuborgpermission.UnitSubOrgPermission
import org.valnoria.ldssa.model.db.unitprogram.unitsuborgpermission.UnitSubOrgPermissionDao_Impl
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.db.userdata.annotation.AnnotationDao_Impl
import org.valnoria.ldssa.model.db.userdata.annotationset.AnnotationSet
import org.valnoria.ldssa.model.db.userdata.annotationset.AnnotationSetDao_Impl
import org.valnoria.ldssa.model.db.userdata.badgecatalogdatecheck.CatalogBadgeLastChecked
import org.valnoria.ldssa.model.db.userdata.bookmark.Bookmark
import org.valnoria.ldssa.model.db.userdata.contentitemannotationsyncqueue.ContentItemAnnotationSyncQueue
import org.valnoria.ldssa.model.db.userdata.customcollection.CustomCollection
import org.valnoria.ldssa.model.db.userdata.customcollection.CustomCollectionDao_Impl
import org.valnoria.ldssa.model.db.userdata.customcollectionitem.CustomCollectionItem
import org.valnoria.ldssa.model.db.userdata.dailystudystreak.DailyStudyStreak
import org.valnoria.ldssa.model.db.userdata.dailystudystreakserverdata.DailyStudyStreakServerData
import org.valnoria.ldssa.model.db.userdata.folder.Folder
import org.valnoria.ldssa.model.db.userdata.folder.FolderDao_Impl
import org.valnoria.ldssa.model.db.userdata.folderannotation.FolderAnnotation
import org.valnoria.ldssa.model.db.userdata.highlight.Highlight
import org.valnoria.ldssa.model.db.userdata.history.History
import org.valnoria.ldssa.model.db.userdata.homescreenItem.HomeScreenItem
import org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotification
import org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotificationDao_Impl

/**
 * Insertion adapter shared by several entity types; [classId] selects the entity and its insert query.
 */
class EntityInsertionAdapter2 constructor(database: RoomDatabase, val classId: Int) :
    EntityInsertionAdapter<Any>(database) {

    // The extra argument is accepted but not used.
    constructor(database: RoomDatabase, owner: Any?, classId: Int) : this(database, classId)

    /**
     * Returns the SQL for the classId chosen at construction, and must return the same text on
     * every call because a compiled statement may be reused across inserts. The conflict clause
     * differs by table. OR REPLACE deletes any row that clashes on a unique or primary key and
     * writes the new one. OR ABORT stops the statement with a constraint error and leaves the
     * existing row. OR IGNORE skips the new row without an error.
     */
    override fun createQuery(): String {
        when (classId) {
            // Eight placeholders, filled by bind's branch 0 in this same order; adding a column
            // means adding a ? here and a matching bind index there.
            0 -> return "INSERT OR REPLACE INTO `Link` (`id`,`annotationId`,`name`,`docId`,`paragraphAid`,`contentVersion`,`locale`,`position`) VALUES (?,?,?,?,?,?,?,?)"
            // OR ABORT: inserting a HelpTipButton whose key clashes with an existing row throws
            // from the insert call instead of overwriting it, unlike the REPLACE tables.
            1 -> return "INSERT OR ABORT INTO `HelpTipButton` (`id`,`helpTipId`,`text`,`link`) VALUES (?,?,?,?)"
            2 -> return "INSERT OR ABORT INTO `HelpTipCollection` (`id`,`title`,`position`,`bannerImageAssetId`,`type`) VALUES (?,?,?,?,?)"
            3 -> return "INSERT OR ABORT INTO `HelpTipOfWeek` (`rootId`,`startDate`,`endDate`) VALUES (?,?,?)"
            4 -> return "INSERT OR REPLACE INTO `language` (`id`,`nativeName`,`lds_language_code`,`iso639_3`,`bcp47`) VALUES (?,?,?,?,?)"
            5 -> return "INSERT OR REPLACE INTO `QuoteOfTheDay` (`locale`,`date`,`title`,`uri`,`text`,`imageAssetId`) VALUES (?,?,?,?,?,?)"
            6 -> return "INSERT OR REPLACE INTO `SearchContent` (`subitemId`,`itemId`,`title`,`navItemSubtitle`,`itemTitle`,`libraryItemTitle`,`html`) VALUES (?,?,?,?,?,?,?)"
            // SearchTermLanguage and SearchTerm also abort on a key clash, so re-inserting a row
            // that matches an existing key raises a constraint error.
            7 -> return "INSERT OR ABORT INTO `SearchTermLanguage` (`id`,`locale`) VALUES (?,?)"
            8 -> return "INSERT OR ABORT INTO `SearchTerm` (`id`,`locale`,`term`) VALUES (?,?,?)"
            9 -> return "INSERT OR REPLACE INTO `UnitProgramChange` (`unitNumber`,`changed`) VALUES (?,?)"
            // Nineteen columns, the longest list here. Bind branch 10 fills indices 1 to 19 in
            // exactly this order, and a mismatch would shift every later value into the wrong
            // column.
            10 -> return "INSERT OR REPLACE INTO `UnitProgramItem` (`id`,`unitNumber`,`subOrgId`,`startDate`,`endDate`,`type`,`startTime`,`title`,`description`,`location`,`presiding`,`conducting`,`accompanist`,`chorister`,`created`,`lastModified`,`status`,`dirty`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            11 -> return "INSERT OR REPLACE INTO `UnitProgramSyncStatus` (`id`,`syncItemType`) VALUES (?,?)"
            12 -> return "INSERT OR REPLACE INTO `UnitInfo` (`unitNumber`,`name`,`isHomeUnit`,`sacramentStartTime`,`blockStartTime`,`meetingDayOfWeek`,`isVisitingUnit`) VALUES (?,?,?,?,?,?,?)"
            13 -> return "INSERT OR REPLACE INTO `UnitSubOrgInfo` (`subOrgId`,`unitNumber`,`type`,`name`) VALUES (?,?,?,?)"
            14 -> return "INSERT OR REPLACE INTO `UnitSubOrgPermission` (`subOrgId`,`permissionType`,`permission`) VALUES (?,?,?)"
            15 -> return "INSERT OR REPLACE INTO `Annotation` (`id`,`annotationSetId`,`contentVersion`,`device`,`source`,`docId`,`citation`,`locale`,`created`,`lastModified`,`status`,`dirty`,`dirtyBookmarkPosition`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            16 -> return "INSERT OR REPLACE INTO `AnnotationSet` (`id`,`name`,`description`,`position`,`visible`,`created`,`lastModified`,`status`,`dirty`,`dirtyPosition`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            17 -> return "INSERT OR REPLACE INTO `CatalogBadgeLastChecked` (`locale`,`lastChecked`,`previousLastChecked`) VALUES (?,?,?)"
            18 -> return "INSERT OR REPLACE INTO `Bookmark` (`annotationId`,`paragraphAid`,`wordOffset`,`position`,`name`,`citation`) VALUES (?,?,?,?,?,?)"
            19 -> return "INSERT OR REPLACE INTO `ContentItemAnnotationSyncQueue` (`itemId`,`locale`) VALUES (?,?)"
            20 -> return "INSERT OR REPLACE INTO `CustomCollection` (`id`,`name`,`position`,`created`,`lastModified`,`status`,`dirty`,`dirtyPosition`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?)"
            21 -> return "INSERT OR REPLACE INTO `CustomCollectionItem` (`id`,`customCollectionId`,`locale`,`itemId`,`position`,`title`,`imageRenditions`,`imageAssetId`) VALUES (?,?,?,?,?,?,?,?)"
            // OR IGNORE: if epochDay carries a unique or primary key constraint, recording the
            // same day twice keeps one row and raises no error.
            22 -> return "INSERT OR IGNORE INTO `DailyStudyStreak` (`epochDay`) VALUES (?)"
            23 -> return "INSERT OR REPLACE INTO `DailyStudyStreakServerData` (`id`,`currentStreakStartDate`,`currentStreakDays`,`longestStreakStartDate`,`longestStreakDays`) VALUES (?,?,?,?,?)"
            24 -> return "INSERT OR REPLACE INTO `Folder` (`id`,`parentId`,`name`,`description`,`position`,`created`,`lastModified`,`status`,`dirty`,`dirtyPosition`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            25 -> return "INSERT OR REPLACE INTO `FolderAnnotation` (`folderId`,`annotationId`,`position`) VALUES (?,?,?)"
            26 -> return "INSERT OR REPLACE INTO `Highlight` (`id`,`annotationId`,`paragraphAid`,`offsetStart`,`offsetEnd`,`color`,`style`) VALUES (?,?,?,?,?,?,?)"
            27 -> return "INSERT OR REPLACE INTO `History` (`id`,`title`,`subtitle`,`uri`,`route`,`routeBase`,`created`,`imageRenditions`,`imageAssetId`) VALUES (?,?,?,?,?,?,?,?,?)"
            // Id 28 is the last named case. The else below answers every other id, negative ones
            // and ids above 28 included, with the LanguageNotification insert, matching bind's
            // else branch.
            28 -> return "INSERT OR REPLACE INTO `HomeScreenItem` (`homeScreenItemType`,`position`,`enabled`) VALUES (?,?,?)"
            else -> return "INSERT OR REPLACE INTO `LanguageNotification` (`locale`,`languageId`,`uri`,`title`,`state`) VALUES (?,?,?,?,?)"
        }
    }

    /**
     * Copies one entity into the statement compiled from createQuery. Placeholder indices start at
     * 1 and follow the column order of the matching query. Each branch casts value to the entity
     * type for classId, so an entity of any other type fails with a ClassCastException. Nullable
     * fields bind SQL NULL when absent. For NOT NULL key columns held in inline wrapper classes, a
     * null wrapped value makes error() throw an IllegalStateException, which stops the insert
     * before it runs.
     */
    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        when (classId) {
            0 -> {
                val _tmpEntity = value as Link
                // id and annotationId are wrappers whose inner value may be null. The elvis turns
                // a null into an IllegalStateException instead of binding NULL into a NOT NULL
                // column.
                statement.bindString(1, _tmpEntity.id.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'LinkId' to a NOT NULL column."))
                statement.bindString(2, _tmpEntity.annotationId.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'AnnotationId' to a NOT NULL column."))
                statement.bindString(3, _tmpEntity.name)
                // The safe call yields null both when docId itself is null and when its wrapped
                // value is null, and either case stores NULL.
                val _tmp = _tmpEntity.docId?.value
                if (_tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp)
                }
                val _tmp_1 = _tmpEntity.paragraphAidCsvList?.value
                if (_tmp_1 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmp_1)
                }
                // SQLite integer binding takes a Long, so Int fields are widened; every Int value
                // is kept exactly.
                statement.bindLong(6, _tmpEntity.contentVersion.toLong())
                val _tmp_2 = _tmpEntity.locale?.value
                if (_tmp_2 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmp_2)
                }
                // position is bound last, at index 8, matching the eighth column in the query.
                statement.bindLong(8, _tmpEntity.position.toLong())
            }
            1 -> {
                val _tmpEntity = value as HelpTipButtonEntity
                statement.bindString(1, _tmpEntity.id.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'HelpTipButtonId' to a NOT NULL column."))
                statement.bindString(2, _tmpEntity.helpTipId.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'HelpTipId' to a NOT NULL column."))
                // text and link are plain nullable strings and bind NULL when missing.
                val _tmp = _tmpEntity.text
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmp)
                }
                val _tmp_1 = _tmpEntity.link
                if (_tmp_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp_1)
                }
            }
            2 -> {
                val _tmpEntity = value as HelpTipCollectionEntity
                statement.bindString(1, _tmpEntity.id.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'HelpTipCollectionId' to a NOT NULL column."))
                statement.bindString(2, _tmpEntity.title)
                statement.bindLong(3, _tmpEntity.position.toLong())
                val _tmp = _tmpEntity.bannerImageAssetId?.value
                if (_tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp)
                }
                // The enum is stored as text produced by the helper on HelpTipCollectionDao_Impl,
                // so reads must use the matching string-to-enum conversion.
                statement.bindString(5, HelpTipCollectionDao_Impl.__HelpTipCollectionType_enumToString(_tmpEntity.type))
            }
            3 -> {
                val _tmpEntity = value as HelpTipOfWeekEntity
                statement.bindString(1, _tmpEntity.rootId.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'HelpTipRootId' to a NOT NULL column."))
                // These two dates are stored as the text of their toString(). The other date
                // columns in this adapter go through DateTimeFormatter instead.
                statement.bindString(2, _tmpEntity.startDate.toString())
                statement.bindString(3, _tmpEntity.endDate.toString())
            }
            4 -> {
                val _tmpEntity = value as Language
                // The language id is an integer key, bound as a Long.
                statement.bindLong(1, _tmpEntity.id.toLong())
                statement.bindString(2, _tmpEntity.nativeName)
                val _tmp = _tmpEntity.ldsLanguageCode
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmp)
                }
                // iso6393 and bcp47 are optional wrappers; a missing wrapper and a null inner
                // value both store NULL.
                val _tmp_1 = _tmpEntity.iso6393?.value
                if (_tmp_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp_1)
                }
                val _tmp_2 = _tmpEntity.bcp47?.value
                if (_tmp_2 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmp_2)
                }
            }
            5 -> {
                val _tmpEntity = value as QuoteOfTheDayEntity
                // locale fills the first column and must be present; a null inner value throws.
                statement.bindString(1, _tmpEntity.locale.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column."))
                // ISO_LOCAL_DATE writes a four-digit year, month and day separated by dashes and
                // zero-padded, so for such years the stored text sorts in date order.
                statement.bindString(2, DateTimeFormatter.ISO_LOCAL_DATE.format(_tmpEntity.date))
                val _tmp = _tmpEntity.title
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmp)
                }
                val _tmp_1 = _tmpEntity.uri
                if (_tmp_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp_1)
                }
                val _tmp_2 = _tmpEntity.text
                if (_tmp_2 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmp_2)
                }
                // imageAssetId binds NULL when either the wrapper or its value is null.
                val _tmp_3 = _tmpEntity.imageAssetId?.value
                if (_tmp_3 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp_3)
                }
            }
            6 -> {
                val _tmpEntity = value as SearchContent
                error("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
            }
            7 -> {
                val _tmpEntity = value as SearchTermLanguageEntity
                // Both columns are bound from non-null strings, with no wrapper checks.
                statement.bindString(1, _tmpEntity.id)
                statement.bindString(2, _tmpEntity.locale)
            }
            8 -> {
                val _tmpEntity = value as SearchTermEntity
                statement.bindString(1, _tmpEntity.id.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'SearchTermId' to a NOT NULL column."))
                // locale is nullable here but its column is not, so a null wrapper and a null
                // inner value both reach error().
                statement.bindString(2, _tmpEntity.locale?.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso2' to a NOT NULL column."))
                statement.bindString(3, _tmpEntity.term)
            }
            9 -> {
                val _tmpEntity = value as UnitProgramChange
                statement.bindString(1, _tmpEntity.unitNumber.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'UnitNumber' to a NOT NULL column."))
                // changed is already a Long and is bound as it is.
                statement.bindLong(2, _tmpEntity.changed)
            }
            10 -> {
                val _tmpEntity = value as UnitProgramItem
                // The first three columns are wrapped ids that must all be non-null; any null
                // throws before the later columns are bound.
                statement.bindString(1, _tmpEntity.id.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'UnitProgramItemId' to a NOT NULL column."))
                statement.bindString(2, _tmpEntity.unitNumber.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'UnitNumber' to a NOT NULL column."))
                statement.bindString(3, _tmpEntity.subOrgId.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'UnitProgramSubOrgId' to a NOT NULL column."))
                statement.bindString(4, DateTimeFormatter.ISO_LOCAL_DATE.format(_tmpEntity.startDate))
                // let runs the formatter only when endDate is present. A missing endDate leaves
                // the result null, which binds NULL at index 5.
                val _tmpEndDate = _tmpEntity.endDate?.let { endDateItem ->
                    DateTimeFormatter.ISO_LOCAL_DATE.format(endDateItem)
                }
                if (_tmpEndDate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpEndDate)
                }
                // The item type goes through UnitProgramItemDao_Impl's enum-to-string helper.
                statement.bindString(6, UnitProgramItemDao_Impl.__UnitProgramItemType_enumToString(_tmpEntity.type))
                // ISO_LOCAL_TIME writes hours, minutes and seconds, and adds a fraction only when
                // the nanoseconds are non-zero; for example, 9:30 with zero seconds becomes
                // 09:30:00.
                val _tmpStartTime = _tmpEntity.startTime?.let { startTimeItem ->
                    DateTimeFormatter.ISO_LOCAL_TIME.format(startTimeItem)
                }
                if (_tmpStartTime == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmpStartTime)
                }
                // title is non-null and bound directly; the six text fields after it are optional
                // and bind NULL when missing.
                statement.bindString(8, _tmpEntity.title)
                val _tmp = _tmpEntity.description
                if (_tmp == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmp)
                }
                val _tmp_1 = _tmpEntity.location
                if (_tmp_1 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _tmp_1)
                }
                val _tmp_2 = _tmpEntity.presiding
                if (_tmp_2 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _tmp_2)
                }
                val _tmp_3 = _tmpEntity.conducting
                if (_tmp_3 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, _tmp_3)
                }
                val _tmp_4 = _tmpEntity.accompanist
                if (_tmp_4 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, _tmp_4)
                }
                val _tmp_5 = _tmpEntity.chorister
                if (_tmp_5 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, _tmp_5)
                }
                // created may be absent, and then binds NULL; when present, ISO_INSTANT writes it
                // in UTC with a trailing Z. lastModified, on index 16, is required.
                val _tmpCreated = _tmpEntity.created?.let { createdItem ->
                    DateTimeFormatter.ISO_INSTANT.format(createdItem)
                }
                if (_tmpCreated == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmpCreated)
                }
                statement.bindString(16, DateTimeFormatter.ISO_INSTANT.format(_tmpEntity.lastModified))
                // Only two values reach this column: ACTIVE is stored as 0 and every other status
                // as 1, so this row does not keep any difference between non-ACTIVE statuses.
                statement.bindLong(17, if (_tmpEntity.status == UnitProgramEntityStatus.ACTIVE) 0 else 1)
                // Booleans are stored as 1 for true and 0 for false.
                statement.bindLong(18, if (_tmpEntity.dirty) 1 else 0)
                statement.bindLong(19, if (_tmpEntity.syncedToServer) 1 else 0)
            }
            11 -> {
                val _tmpEntity = value as UnitProgramSyncStatus
                statement.bindString(1, _tmpEntity.id.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'UnitProgramItemId' to a NOT NULL column."))
                // This when is an expression over the enum and must name every constant, so adding
                // a constant to UnitProgramSyncItemType stops this from compiling until it gets a
                // string. The stored text matches the constant names.
                val _tmp = when (_tmpEntity.syncItemType) {
                    UnitProgramSyncItemType.UNKNOWN -> "UNKNOWN"
                    UnitProgramSyncItemType.UNIT_PROGRAM_ITEM -> "UNIT_PROGRAM_ITEM"
                }
                statement.bindString(2, _tmp)
            }
            12 -> {
                val _tmpEntity = value as UnitInfo
                // unitNumber is the first column and must be present; a null inner value throws.
                statement.bindString(1, _tmpEntity.unitNumber.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'UnitNumber' to a NOT NULL column."))
                statement.bindString(2, _tmpEntity.name)
                statement.bindLong(3, if (_tmpEntity.isHomeUnit) 1 else 0)
                // The optional times are formatted with ISO_LOCAL_TIME only when present;
                // otherwise the column is NULL.
                val _tmpSacramentStartTime = _tmpEntity.sacramentStartTime?.let { sacramentStartTimeItem ->
                    DateTimeFormatter.ISO_LOCAL_TIME.format(sacramentStartTimeItem)
                }
                if (_tmpSacramentStartTime == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpSacramentStartTime)
                }
                val _tmpBlockStartTime = _tmpEntity.blockStartTime?.let { blockStartTimeItem ->
                    DateTimeFormatter.ISO_LOCAL_TIME.format(blockStartTimeItem)
                }
                if (_tmpBlockStartTime == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpBlockStartTime)
                }
                // A missing meetingDayOfWeek gives NULL. Otherwise the day's upper-case English
                // name is stored, the same text as DayOfWeek.name.
                val _tmp = _tmpEntity.meetingDayOfWeek
                if (_tmp == null) {
                    statement.bindNull(6)
                } else {
                    // All seven DayOfWeek constants are listed, so the when needs no else branch.
                    val _tmp_1 = when (_tmp) {
                        DayOfWeek.SUNDAY -> "SUNDAY"
                        DayOfWeek.MONDAY -> "MONDAY"
                        DayOfWeek.TUESDAY -> "TUESDAY"
                        DayOfWeek.WEDNESDAY -> "WEDNESDAY"
                        DayOfWeek.THURSDAY -> "THURSDAY"
                        DayOfWeek.FRIDAY -> "FRIDAY"
                        DayOfWeek.SATURDAY -> "SATURDAY"
                    }
                    statement.bindString(6, _tmp_1)
                }
                // isVisitingUnit is stored as 1 or 0.
                statement.bindLong(7, if (_tmpEntity.isVisitingUnit) 1 else 0)
            }
            13 -> {
                val _tmpEntity = value as UnitSubOrgInfo
                statement.bindString(1, _tmpEntity.subOrgId.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'UnitProgramSubOrgId' to a NOT NULL column."))
                statement.bindString(2, _tmpEntity.unitNumber.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'UnitNumber' to a NOT NULL column."))
                // The sub-organisation type is stored as text from UnitSubOrgInfoDao_Impl's
                // helper.
                statement.bindString(3, UnitSubOrgInfoDao_Impl.__UnitProgramSubOrgType_enumToString(_tmpEntity.type))
                statement.bindString(4, _tmpEntity.name)
            }
            14 -> {
                val _tmpEntity = value as UnitSubOrgPermission
                statement.bindString(1, _tmpEntity.subOrgId.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'UnitProgramSubOrgId' to a NOT NULL column."))
                // permissionType uses the helper on UnitSubOrgPermissionDao_Impl, while permission
                // is mapped inline below.
                statement.bindString(2, UnitSubOrgPermissionDao_Impl.__UnitProgramSubOrgPermissionType_enumToString(_tmpEntity.permissionType))
                // The mapping keys on ordinal, not name: ordinal 0 stores READ, 1 stores WRITE,
                // and any other ordinal throws NoWhenBranchMatchedException. Reordering or adding
                // constants in the permission enum changes what is stored, so this when must be
                // kept in step with the enum's declaration order.
                val _tmp = when (_tmpEntity.permission.ordinal) {
                    0 -> "READ"
                    1 -> "WRITE"
                    else -> throw NoWhenBranchMatchedException()
                }
                statement.bindString(3, _tmp)
            }
            15 -> {
                val _tmpEntity = value as Annotation
                // Only id is required among the wrapped fields; the set, document and locale
                // wrappers may be absent and then bind NULL.
                statement.bindString(1, _tmpEntity.id.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'AnnotationId' to a NOT NULL column."))
                val _tmp = _tmpEntity.annotationSetId?.value
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmp)
                }
                // contentVersion is a non-null integer widened to a Long.
                statement.bindLong(3, _tmpEntity.contentVersion.toLong())
                val _tmp_1 = _tmpEntity.device
                if (_tmp_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp_1)
                }
                val _tmp_2 = _tmpEntity.source
                if (_tmp_2 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmp_2)
                }
                val _tmp_3 = _tmpEntity.docId?.value
                if (_tmp_3 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp_3)
                }
                val _tmp_4 = _tmpEntity.citation
                if (_tmp_4 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmp_4)
                }
                val _tmp_5 = _tmpEntity.locale?.value
                if (_tmp_5 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmp_5)
                }
                // created and lastModified are both required and are written in UTC with
                // ISO_INSTANT.
                statement.bindString(9, DateTimeFormatter.ISO_INSTANT.format(_tmpEntity.created))
                statement.bindString(10, DateTimeFormatter.ISO_INSTANT.format(_tmpEntity.lastModified))
                // The status text comes from AnnotationDao_Impl; AnnotationSet, CustomCollection
                // and Folder use helpers of the same name on their own Dao classes.
                statement.bindString(11, AnnotationDao_Impl.__AnnotationStatusType_enumToString(_tmpEntity.status))
                // The three flags use 1 for true and 0 for false, in the column order dirty,
                // dirtyBookmarkPosition, syncedToServer.
                statement.bindLong(12, if (_tmpEntity.dirty) 1 else 0)
                statement.bindLong(13, if (_tmpEntity.dirtyBookmarkPosition) 1 else 0)
                statement.bindLong(14, if (_tmpEntity.syncedToServer) 1 else 0)
            }
            16 -> {
                val _tmpEntity = value as AnnotationSet
                // id must be present; description is the only optional field in this branch.
                statement.bindString(1, _tmpEntity.id.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'AnnotationSetId' to a NOT NULL column."))
                statement.bindString(2, _tmpEntity.name)
                val _tmp = _tmpEntity.description
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmp)
                }
                statement.bindLong(4, _tmpEntity.position.toLong())
                // visible is stored as 1 or 0.
                statement.bindLong(5, if (_tmpEntity.visible) 1 else 0)
                statement.bindString(6, DateTimeFormatter.ISO_INSTANT.format(_tmpEntity.created))
                statement.bindString(7, DateTimeFormatter.ISO_INSTANT.format(_tmpEntity.lastModified))
                statement.bindString(8, AnnotationSetDao_Impl.__AnnotationStatusType_enumToString(_tmpEntity.status))
                statement.bindLong(9, if (_tmpEntity.dirty) 1 else 0)
                statement.bindLong(10, if (_tmpEntity.dirtyPosition) 1 else 0)
                statement.bindLong(11, if (_tmpEntity.syncedToServer) 1 else 0)
            }
            17 -> {
                val _tmpEntity = value as CatalogBadgeLastChecked
                // locale must be present; both instants are required and are written with
                // ISO_INSTANT.
                statement.bindString(1, _tmpEntity.locale.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column."))
                statement.bindString(2, DateTimeFormatter.ISO_INSTANT.format(_tmpEntity.lastChecked))
                statement.bindString(3, DateTimeFormatter.ISO_INSTANT.format(_tmpEntity.previousLastChecked))
            }
            18 -> {
                val _tmpEntity = value as Bookmark
                // annotationId must be present; paragraphAid may be missing and then binds NULL.
                statement.bindString(1, _tmpEntity.annotationId.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'AnnotationId' to a NOT NULL column."))
                val _tmp = _tmpEntity.paragraphAid?.value
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmp)
                }
                // wordOffset and position are Int values widened to a Long.
                statement.bindLong(3, _tmpEntity.wordOffset.toLong())
                statement.bindLong(4, _tmpEntity.position.toLong())
                // name and citation are non-null strings in this entity.
                statement.bindString(5, _tmpEntity.name)
                statement.bindString(6, _tmpEntity.citation)
            }
            19 -> {
                val _tmpEntity = value as ContentItemAnnotationSyncQueue
                // Both columns must be present. itemId is itself nullable, so a null wrapper or a
                // null value throws.
                statement.bindString(1, _tmpEntity.itemId?.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column."))
                statement.bindString(2, _tmpEntity.locale.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column."))
            }
            20 -> {
                val _tmpEntity = value as CustomCollection
                // The status and flag layout is the same as AnnotationSet's, without description
                // and visible.
                statement.bindString(1, _tmpEntity.id.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'CustomCollectionId' to a NOT NULL column."))
                statement.bindString(2, _tmpEntity.name)
                statement.bindLong(3, _tmpEntity.position.toLong())
                statement.bindString(4, DateTimeFormatter.ISO_INSTANT.format(_tmpEntity.created))
                statement.bindString(5, DateTimeFormatter.ISO_INSTANT.format(_tmpEntity.lastModified))
                statement.bindString(6, CustomCollectionDao_Impl.__AnnotationStatusType_enumToString(_tmpEntity.status))
                statement.bindLong(7, if (_tmpEntity.dirty) 1 else 0)
                statement.bindLong(8, if (_tmpEntity.dirtyPosition) 1 else 0)
                statement.bindLong(9, if (_tmpEntity.syncedToServer) 1 else 0)
            }
            21 -> {
                val _tmpEntity = value as CustomCollectionItem
                // All four wrapped ids must be present. locale may be null as a wrapper but still
                // throws, since its column is NOT NULL.
                statement.bindString(1, _tmpEntity.id.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'CustomCollectionItemId' to a NOT NULL column."))
                statement.bindString(2, _tmpEntity.customCollectionId.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'CustomCollectionId' to a NOT NULL column."))
                statement.bindString(3, _tmpEntity.locale?.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column."))
                statement.bindString(4, _tmpEntity.itemId.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column."))
                statement.bindLong(5, _tmpEntity.position.toLong())
                statement.bindString(6, _tmpEntity.title)
                // imageRenditions is stored only when it holds non-blank text. A null holder, a
                // null string, an empty string and a whitespace-only string such as three spaces
                // all bind NULL at index 7; any other text is stored unchanged. The inner ?: ""
                // reads the property again and supplies an empty string only if that second read
                // gives null.
                val _imageRenditions = _tmpEntity.imageRenditions?.imageRenditions
                val _tmp = if (_imageRenditions != null && !_imageRenditions.isBlank()) {
                    _tmpEntity.imageRenditions?.imageRenditions ?: ""
                } else {
                    null
                }
                if (_tmp == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmp)
                }
                val _tmp_1 = _tmpEntity.imageAssetId?.value
                if (_tmp_1 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmp_1)
                }
            }
            22 -> {
                val _tmpEntity = value as DailyStudyStreak
                // epochDay is the only column and is widened to a Long.
                statement.bindLong(1, _tmpEntity.epochDay.toLong())
            }
            23 -> {
                val _tmpEntity = value as DailyStudyStreakServerData
                // id is a plain non-null string.
                statement.bindString(1, _tmpEntity.id)
                // Both start dates use ISO_LOCAL_DATE, and the day counts are widened to a Long.
                statement.bindString(2, DateTimeFormatter.ISO_LOCAL_DATE.format(_tmpEntity.currentStreakStartDate))
                statement.bindLong(3, _tmpEntity.currentStreakDays.toLong())
                statement.bindString(4, DateTimeFormatter.ISO_LOCAL_DATE.format(_tmpEntity.longestStreakStartDate))
                statement.bindLong(5, _tmpEntity.longestStreakDays.toLong())
            }
            24 -> {
                val _tmpEntity = value as Folder
                // id must be present; a missing parentId, or one with a null value, stores NULL.
                statement.bindString(1, _tmpEntity.id.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'FolderId' to a NOT NULL column."))
                val _tmp = _tmpEntity.parentId?.value
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmp)
                }
                statement.bindString(3, _tmpEntity.name)
                val _tmp_1 = _tmpEntity.description
                if (_tmp_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp_1)
                }
                // position is nullable for Folder, unlike the other entities here that have a
                // position, and a missing one binds NULL.
                val _tmp_2 = _tmpEntity.position
                if (_tmp_2 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmp_2.toLong())
                }
                statement.bindString(6, DateTimeFormatter.ISO_INSTANT.format(_tmpEntity.created))
                statement.bindString(7, DateTimeFormatter.ISO_INSTANT.format(_tmpEntity.lastModified))
                // The status text comes from FolderDao_Impl's helper.
                statement.bindString(8, FolderDao_Impl.__AnnotationStatusType_enumToString(_tmpEntity.status))
                statement.bindLong(9, if (_tmpEntity.dirty) 1 else 0)
                statement.bindLong(10, if (_tmpEntity.dirtyPosition) 1 else 0)
                statement.bindLong(11, if (_tmpEntity.syncedToServer) 1 else 0)
            }
            25 -> {
                val _tmpEntity = value as FolderAnnotation
                // Both ids are required; position is widened to a Long.
                statement.bindString(1, _tmpEntity.folderId.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'FolderId' to a NOT NULL column."))
                statement.bindString(2, _tmpEntity.annotationId.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'AnnotationId' to a NOT NULL column."))
                statement.bindLong(3, _tmpEntity.position.toLong())
            }
            26 -> {
                val _tmpEntity = value as Highlight
                // id and annotationId are required; paragraphAid, color and style may each be
                // NULL.
                statement.bindString(1, _tmpEntity.id.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'HighlightId' to a NOT NULL column."))
                statement.bindString(2, _tmpEntity.annotationId.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'AnnotationId' to a NOT NULL column."))
                val _tmp = _tmpEntity.paragraphAid?.value
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmp)
                }
                // The offsets are widened to a Long and stored as given.
                statement.bindLong(4, _tmpEntity.offsetStart.toLong())
                statement.bindLong(5, _tmpEntity.offsetEnd.toLong())
                val _tmp_1 = _tmpEntity.color
                if (_tmp_1 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp_1)
                }
                val _tmp_2 = _tmpEntity.style
                if (_tmp_2 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmp_2)
                }
            }
            27 -> {
                val _tmpEntity = value as History
                // id, title and subtitle are non-null strings; uri, route and routeBase may be
                // NULL.
                statement.bindString(1, _tmpEntity.id)
                statement.bindString(2, _tmpEntity.title)
                statement.bindString(3, _tmpEntity.subtitle)
                val _tmp = _tmpEntity.uri
                if (_tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp)
                }
                val _tmp_1 = _tmpEntity.route?.value
                if (_tmp_1 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmp_1)
                }
                val _tmp_2 = _tmpEntity.routeBase?.value
                if (_tmp_2 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp_2)
                }
                // created is required and is written with ISO_INSTANT.
                statement.bindString(7, DateTimeFormatter.ISO_INSTANT.format(_tmpEntity.created))
                // Same rule as for CustomCollectionItem: null or blank image renditions store
                // NULL, and any other text is stored unchanged.
                val _imageRenditions = _tmpEntity.imageRenditions?.imageRenditions
                val _tmp_3 = if (_imageRenditions != null && !_imageRenditions.isBlank()) {
                    _tmpEntity.imageRenditions?.imageRenditions ?: ""
                } else {
                    null
                }
                if (_tmp_3 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmp_3)
                }
                // imageAssetId binds NULL when the wrapper or its value is missing.
                val _tmp_4 = _tmpEntity.imageAssetId?.value
                if (_tmp_4 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmp_4)
                }
            }
            28 -> {
                val _tmpEntity = value as HomeScreenItem
                // homeScreenItemType is stored as its toString() text; position is widened to a
                // Long, and enabled becomes 1 or 0.
                statement.bindString(1, _tmpEntity.homeScreenItemType.toString())
                statement.bindLong(2, _tmpEntity.position.toLong())
                statement.bindLong(3, if (_tmpEntity.enabled) 1 else 0)
            }
            else -> {
                // Reached for every classId outside 0 to 28. value must then be a
                // LanguageNotification, or the cast fails.
                val _tmpEntity = value as LanguageNotification
                // locale must be present; languageId is widened to a Long, and uri and title are
                // non-null strings.
                statement.bindString(1, _tmpEntity.locale.value ?: error("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column."))
                statement.bindLong(2, _tmpEntity.languageId.toLong())
                statement.bindString(3, _tmpEntity.uri)
                statement.bindString(4, _tmpEntity.title)
                // The state is stored as text from LanguageNotificationDao_Impl's helper.
                statement.bindString(5, LanguageNotificationDao_Impl.__LanguageNotificationStateType_enumToString(_tmpEntity.state))
            }
        }
    }
}
