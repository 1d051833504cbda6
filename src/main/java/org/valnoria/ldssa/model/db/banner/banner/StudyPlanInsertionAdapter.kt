/*
 * Binds one entity of several kinds into a Room INSERT statement. createQuery gives the SQL text
 * for each classId, and bind fills that text's numbered placeholders in the same column order, so
 * the two when blocks must change together. Each branch casts owner to the DAO that holds the enum
 * converters it needs; BannerDao_Impl builds this adapter with classId 0 and itself as owner.
 * Nullable values become SQL NULL, booleans become 1 or 0, and a null required id throws instead
 * of writing NULL.
 */
package org.valnoria.ldssa.model.db.banner.banner

import androidx.paging.ConflatedEventBus
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldssa.`Hilt_App$1`
import org.valnoria.ldssa.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.model.db.unitprogram.subitem.UnitProgramSubitemDao_Impl
import org.valnoria.ldssa.model.db.userdata.itembadge.ItemBadge
import org.valnoria.ldssa.model.db.userdata.itembadge.ItemBadgeDao_Impl
import org.valnoria.ldssa.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.model.db.userdata.studyplan.StudyPlanDao_Impl
import org.valnoria.ldssa.model.db.userdata.syncstatus.SyncStatus
import org.valnoria.ldssa.model.db.userdata.syncstatus.SyncStatusDao_Impl
import org.valnoria.ldssa.model.webservice.banner.dto.type.BannerColorThemeType
import org.valnoria.ldssa.model.webservice.banner.dto.type.BannerType
import org.valnoria.mobile.image.ImageRenditions
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.datetime.LocalDateTime

// Insertion adapter shared by several DAOs; classId selects the entity type and target table.
class StudyPlanInsertionAdapter(
  database: RoomDatabase,
  val owner: Any,
  val classId: Int,
) : EntityInsertionAdapter<Any>(database) {
  /**
   * Room compiles createQuery's text once and calls this for each entity; indexes are 1-based, so
   * index 1 is the first column named in that query.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
    // Scratch slots for the trimmed-down imageRenditions text; the StudyPlan branch uses _result
    // and the UnitProgramSubitem branch uses _result_1.
    var _result: String?
    var _result_1: String?
    when (this.classId) {
      1 ->       {
        statement.bindString(1, null)
        statement.bindBlob(2, null)
        val bus = this.owner as ConflatedEventBus<*>
        val jsonConverter = bus.state as `Hilt_App$1`
        val _tmp: String? = jsonConverter.convertToJsonString(null)
        // A null JSON string is bound as SQL NULL; only non-null text goes through bindString.
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        statement.bindNull(4)
        statement.bindString(5, null)
        // Column 6, tokenEncryptionType in createQuery's list, always receives the literal DEFAULT
        // in this branch.
        statement.bindString(6, "DEFAULT")
        statement.bindNull(7)
        val _tmp_1: String? = jsonConverter.convertToJsonString(null)
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmp_1)
        }
      }
      // StudyPlan rows, written with INSERT OR REPLACE so a row that conflicts on a unique
      // constraint is deleted and replaced.
      4 ->       {
        val plan = entity as StudyPlan
        val dao = this.owner as StudyPlanDao_Impl
        val _tmpId: String? = plan.id
        // The id is required: error throws IllegalStateException instead of letting NULL reach the
        // NOT NULL id column.
        if (_tmpId == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'StudyPlanId' to a NOT NULL column.")
        } else {
          statement.bindString(1, _tmpId)
        }
        // The plan type is stored as the text StudyPlanDao_Impl's helper returns for it, with the
        // owner cast to that DAO.
        statement.bindString(2, StudyPlanDao_Impl.`_access$__StudyPlanType_enumToString`(dao, plan.type))
        // Optional text columns follow one pattern: null binds NULL, anything else is bound as-is.
        val _tmpCategoryCode: String? = plan.categoryCode
        if (_tmpCategoryCode == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpCategoryCode)
        }
        val _tmpLocale: String? = plan.locale
        if (_tmpLocale == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpLocale)
        }
        val _tmpBookId: String? = plan.bookId
        if (_tmpBookId == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpBookId)
        }
        val _tmpName: String = plan.name
        statement.bindString(6, _tmpName)
        val _tmpImageRenditions: ImageRenditions? = plan.imageRenditions
        val _tmpImageRenditions_1: String? = _tmpImageRenditions?.imageRenditions
        // Null or blank renditions text is stored as NULL, e.g. "" and "   " both bind NULL, while
        // any text with a visible character is kept unchanged.
        if (_tmpImageRenditions_1 == null || _tmpImageRenditions_1.isBlank()) {
          _result = null
        } else {
          _result = _tmpImageRenditions_1
        }
        if (_result == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _result)
        }
        val _tmpImageAssetId: String? = plan.imageAssetId
        if (_tmpImageAssetId == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpImageAssetId)
        }
        // position is an Int widened to Long for bindLong; every Int fits, so the value is stored
        // unchanged.
        statement.bindLong(9, plan.position.toLong())
        val _tmpCreated: OffsetDateTime = plan.created
        // ISO_INSTANT writes the moment in UTC with a trailing Z and drops the offset, e.g. 12:00
        // at +02:00 is stored as 10:00Z, so the original offset cannot be recovered from the
        // column.
        val _tmp: String = DateTimeFormatter.ISO_INSTANT.format(_tmpCreated)
        statement.bindString(10, _tmp)
        val _tmpLastModified: OffsetDateTime = plan.lastModified
        val _tmp_1: String = DateTimeFormatter.ISO_INSTANT.format(_tmpLastModified)
        statement.bindString(11, _tmp_1)
        statement.bindString(12,
            StudyPlanDao_Impl.__AnnotationStatusType_enumToString(plan.status))
        val _tmpDirty: Boolean = plan.dirty
        // Booleans are stored as 1 for true and 0 for false.
        val _tmp_2: Int = if (_tmpDirty) 1 else 0
        statement.bindLong(13, _tmp_2.toLong())
        val _tmpDirtyPosition: Boolean = plan.dirtyPosition
        val _tmp_3: Int = if (_tmpDirtyPosition) 1 else 0
        statement.bindLong(14, _tmp_3.toLong())
        val _tmpSyncedToServer: Boolean = plan.syncedToServer
        val _tmp_4: Int = if (_tmpSyncedToServer) 1 else 0
        statement.bindLong(15, _tmp_4.toLong())
      }
      // Banner rows for BannerDao_Impl, which passes itself as owner with classId 0, so this cast
      // matches how that DAO builds the adapter.
      0 ->       {
        val banner = entity as BannerEntity
        val dao = this.owner as BannerDao_Impl
        val _tmpBannerId: String? = banner.id
        // A null id throws IllegalStateException before any column is bound for this entity.
        if (_tmpBannerId == null) {
          throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'BannerId' to a NOT NULL column.")
        }
        statement.bindString(1, _tmpBannerId)
        statement.bindString(2, banner.name)
        // Type text comes from BannerDao_Impl's converter, the same one BannerFindAllCallable
        // reverses when reading.
        statement.bindString(3, BannerDao_Impl.`_access$__BannerType_enumToString`(dao, banner.type))
        // Stored as 1 or 0; the reader treats any non-zero value as true.
        val _tmp: Int = if (banner.notifyOnStreamStart) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (banner.notifyOnEventStart) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        val _tmp_2: Int = if (banner.notifyOnBannerStart) 1 else 0
        statement.bindLong(6, _tmp_2.toLong())
        // Optional second button type: null binds NULL, which the reader returns as null without
        // converting.
        val _tmpButton2Type: BannerType? = banner.button2Type
        if (_tmpButton2Type == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, BannerDao_Impl.`_access$__BannerType_enumToString`(dao, _tmpButton2Type))
        }
        val _tmp_3: Int = if (banner.showOnHomePage) 1 else 0
        statement.bindLong(8, _tmp_3.toLong())
        // A null position binds NULL so the reader can tell it apart from a stored 0.
        val _tmpPosition: Int? = banner.position
        if (_tmpPosition == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpPosition.toLong())
        }
        val _tmpStreamStartDateTime: LocalDateTime? = banner.streamStartDateTime
        // LocalDateTime.toString gives ISO text, which the reader later hands to its date-time
        // converter; a null value binds NULL.
        val _tmp_4: String? = _tmpStreamStartDateTime?.toString()
        if (_tmp_4 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp_4)
        }
        val _tmpStreamStartTimeZoneId: String? = banner.streamStartTimeZoneId
        if (_tmpStreamStartTimeZoneId == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpStreamStartTimeZoneId)
        }
        val _tmpEventStartDateTime: LocalDateTime? = banner.eventStartDateTime
        val _tmp_5: String? = _tmpEventStartDateTime?.toString()
        if (_tmp_5 == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmp_5)
        }
        val _tmpEventStartTimeZoneId: String? = banner.eventStartTimeZoneId
        if (_tmpEventStartTimeZoneId == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpEventStartTimeZoneId)
        }
        // Required start and end are written unconditionally; the reader parses them without a
        // null check, so both sides assume these columns always hold text.
        val _tmpBannerStartDateTime: LocalDateTime = banner.bannerStartDateTime
        val _tmp_6: String = _tmpBannerStartDateTime.toString()
        statement.bindString(14, _tmp_6)
        val _tmpBannerStartTimeZoneId: String? = banner.bannerStartTimeZoneId
        if (_tmpBannerStartTimeZoneId == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmpBannerStartTimeZoneId)
        }
        val _tmpBannerEndDateTime: LocalDateTime = banner.bannerEndDateTime
        val _tmp_7: String = _tmpBannerEndDateTime.toString()
        statement.bindString(16, _tmp_7)
        val _tmpBannerEndTimeZoneId: String? = banner.bannerEndTimeZoneId
        if (_tmpBannerEndTimeZoneId == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmpBannerEndTimeZoneId)
        }
        // Optional links, stream URLs and button targets from here to column 25 bind NULL when
        // absent and their text otherwise.
        val _tmpItemUri: String? = banner.itemUri
        if (_tmpItemUri == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmpItemUri)
        }
        val _tmpHlsStreamUrl: String? = banner.hlsStreamUrl
        if (_tmpHlsStreamUrl == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmpHlsStreamUrl)
        }
        val _tmpDashStreamUrl: String? = banner.dashStreamUrl
        if (_tmpDashStreamUrl == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, _tmpDashStreamUrl)
        }
        val _tmpAlternativeWatchUrl: String? = banner.alternativeWatchUrl
        if (_tmpAlternativeWatchUrl == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, _tmpAlternativeWatchUrl)
        }
        val _tmpButton1Uri: String? = banner.button1Uri
        if (_tmpButton1Uri == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, _tmpButton1Uri)
        }
        val _tmpButton1Url: String? = banner.button1Url
        if (_tmpButton1Url == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, _tmpButton1Url)
        }
        val _tmpButton2Uri: String? = banner.button2Uri
        if (_tmpButton2Uri == null) {
          statement.bindNull(24)
        } else {
          statement.bindString(24, _tmpButton2Uri)
        }
        val _tmpButton2Url: String? = banner.button2Url
        if (_tmpButton2Url == null) {
          statement.bindNull(25)
        } else {
          statement.bindString(25, _tmpButton2Url)
        }
        // Exhaustive when turning each of the 23 color constants into its name; BannerDao_Impl's
        // stringToEnum holds the reverse table, and both must list the same names.
        val _tmp_8: String = when (banner.colorTheme) {
          BannerColorThemeType.RED_40 -> "RED_40"
          BannerColorThemeType.RED_30 -> "RED_30"
          BannerColorThemeType.RED_10 -> "RED_10"
          BannerColorThemeType.GREEN_40 -> "GREEN_40"
          BannerColorThemeType.GREEN_35 -> "GREEN_35"
          BannerColorThemeType.GREEN_30 -> "GREEN_30"
          BannerColorThemeType.BLUE_40 -> "BLUE_40"
          BannerColorThemeType.BLUE_35 -> "BLUE_35"
          BannerColorThemeType.BLUE_25 -> "BLUE_25"
          BannerColorThemeType.YELLOW_30 -> "YELLOW_30"
          BannerColorThemeType.YELLOW_40 -> "YELLOW_40"
          BannerColorThemeType.GREY1_RED -> "GREY1_RED"
          BannerColorThemeType.GREY1_GREEN -> "GREY1_GREEN"
          BannerColorThemeType.GREY1_BLUE -> "GREY1_BLUE"
          BannerColorThemeType.GREY1_YELLOW -> "GREY1_YELLOW"
          BannerColorThemeType.GREY2_RED -> "GREY2_RED"
          BannerColorThemeType.GREY2_GREEN -> "GREY2_GREEN"
          BannerColorThemeType.GREY2_BLUE -> "GREY2_BLUE"
          BannerColorThemeType.GREY2_YELLOW -> "GREY2_YELLOW"
          BannerColorThemeType.GREY3_RED -> "GREY3_RED"
          BannerColorThemeType.GREY3_GREEN -> "GREY3_GREEN"
          BannerColorThemeType.GREY3_BLUE -> "GREY3_BLUE"
          BannerColorThemeType.GREY3_YELLOW -> "GREY3_YELLOW"
        }
        statement.bindString(26, _tmp_8)
        val _tmpSquareImageAssetId: String? = banner.squareImageAssetId
        // Both image asset ids are required; a null one throws here even though columns 1 to 26
        // were already bound for this entity.
        if (_tmpSquareImageAssetId == null) {
          throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ImageAssetId' to a NOT NULL column.")
        }
        statement.bindString(27, _tmpSquareImageAssetId)
        val _tmpLandscapeImageAssetId: String? = banner.landscapeImageAssetId
        if (_tmpLandscapeImageAssetId == null) {
          throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ImageAssetId' to a NOT NULL column.")
        }
        statement.bindString(28, _tmpLandscapeImageAssetId)
        // The two Android launch fields are optional and bind NULL when absent, completing all 30
        // placeholders.
        val _tmpAndroidPackageName: String? = banner.androidPackageName
        if (_tmpAndroidPackageName == null) {
          statement.bindNull(29)
        } else {
          statement.bindString(29, _tmpAndroidPackageName)
        }
        val _tmpAndroidLink: String? = banner.androidLink
        if (_tmpAndroidLink == null) {
          statement.bindNull(30)
        } else {
          statement.bindString(30, _tmpAndroidLink)
        }
      }
      // ItemBadge rows; the owner must be an ItemBadgeDao_Impl for the enum conversion on column
      // 4.
      3 ->       {
        val badge = entity as ItemBadge
        val _tmpItemId: String? = badge.itemId
        if (_tmpItemId == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
        } else {
          statement.bindString(1, _tmpItemId)
        }
        // collectionId is widened to Long for bindLong.
        statement.bindLong(2, badge.collectionId.toLong())
        statement.bindString(3, badge.collectionUri)
        statement.bindString(4,
            ItemBadgeDao_Impl.`_access$__LanguageNotificationUri_enumToString`(this.owner as ItemBadgeDao_Impl, badge.languageNotificationUriType))
        val _tmpLocale: String? = badge.locale
        if (_tmpLocale == null) {
          // locale is required like itemId; a null one throws before the created time is bound.
          error("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column.")
        } else {
          statement.bindString(5, _tmpLocale)
        }
        val _tmpCreated: OffsetDateTime = badge.created
        // created uses ISO_INSTANT like StudyPlan, so it is stored in UTC and its offset is lost.
        val _tmp: String = DateTimeFormatter.ISO_INSTANT.format(_tmpCreated)
        statement.bindString(6, _tmp)
        // itemIsArchived is always written as 0, so every badge inserted here starts as not
        // archived; with INSERT OR REPLACE a replaced badge also loses any earlier non-zero value.
        statement.bindLong(7, 0L)
      }
      // UnitProgramSubitem rows; two required ids come first and either one being null throws.
      2 ->       {
        val subitem = entity as UnitProgramSubitem
        val dao = this.owner as UnitProgramSubitemDao_Impl
        val _tmpId: String? = subitem.id
        if (_tmpId == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'UnitProgramSubitemId' to a NOT NULL column.")
        } else {
          statement.bindString(1, _tmpId)
        }
        val _tmpUnitProgramItemId: String? = subitem.unitProgramItemId
        if (_tmpUnitProgramItemId == null) {
          error("Cannot bind NULLABLE value 'value' of inline class 'UnitProgramItemId' to a NOT NULL column.")
        } else {
          statement.bindString(2, _tmpUnitProgramItemId)
        }
        // type uses a static helper on UnitProgramSubitemDao_Impl, while subType uses one that
        // takes the owner cast to that DAO.
        statement.bindString(3,
            UnitProgramSubitemDao_Impl.__UnitProgramSubitemType_enumToString(subitem.type))
        statement.bindString(4,
            UnitProgramSubitemDao_Impl.`_access$__UnitProgramSubitemSubType_enumToString`(dao, subitem.subType))
        statement.bindString(5, subitem.title)
        val _tmpDescription: String? = subitem.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpDescription)
        }
        val _tmpNumber: String? = subitem.number
        if (_tmpNumber == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpNumber)
        }
        val _tmpUrl: String? = subitem.url
        if (_tmpUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpUrl)
        }
        val _tmpImageRenditions: ImageRenditions? = subitem.imageRenditions
        val _tmpImageRenditions_1: String? = _tmpImageRenditions?.imageRenditions
        // Same blank check as StudyPlan: null, empty or whitespace-only renditions text binds
        // NULL.
        if (_tmpImageRenditions_1 == null || _tmpImageRenditions_1.isBlank()) {
          _result_1 = null
        } else {
          _result_1 = _tmpImageRenditions_1
        }
        if (_result_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _result_1)
        }
        val _tmpImageAssetId: String? = subitem.imageAssetId
        if (_tmpImageAssetId == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpImageAssetId)
        }
        // position is a plain Int here, widened to Long with no null case.
        statement.bindLong(11, subitem.position.toLong())
      }
      else ->       {
        // Any classId other than 0 to 4 writes a SyncStatus; the owner cast requires a
        // SyncStatusDao_Impl.
        val status = entity as SyncStatus
        statement.bindString(1, status.id)
        statement.bindString(2,
            SyncStatusDao_Impl.`_access$__SyncItemType_enumToString`(this.owner as SyncStatusDao_Impl, status.syncItemType))
      }
    }
  }

  /**
   * Must agree with bind for the same classId: the number of ? marks equals the highest index bind
   * fills, e.g. 30 for Banner and 2 for SyncStatus.
   */
  public override fun createQuery(): String =
      when (this.classId) {
        // OR ABORT: a row that breaks a uniqueness constraint makes the statement fail and leaves
        // the existing row untouched.
        0 ->         "INSERT OR ABORT INTO `Banner` (`id`,`name`,`type`,`notifyOnStreamStart`,`notifyOnEventStart`,`notifyOnBannerStart`,`button2Type`,`showOnHomePage`,`position`,`streamStartDateTime`,`streamStartTimeZoneId`,`eventStartDateTime`,`eventStartTimeZoneId`,`bannerStartDateTime`,`bannerStartTimeZoneId`,`bannerEndDateTime`,`bannerEndTimeZoneId`,`itemUri`,`hlsStreamUrl`,`dashStreamUrl`,`alternativeWatchUrl`,`button1Uri`,`button1Url`,`button2Uri`,`button2Url`,`colorTheme`,`squareImageAssetId`,`landscapeImageAssetId`,`androidPackageName`,`androidLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // Also OR ABORT, so a conflicting token row raises an error instead of replacing the
        // stored one.
        1 ->         "INSERT OR ABORT INTO `TokenEntity` (`id`,`encryptedToken`,`tags`,`payloadData`,`keyAlias`,`tokenEncryptionType`,`biometricTimeout`,`encryptionExtras`) VALUES (?,?,?,?,?,?,?,?)"
        // OR REPLACE: a conflicting existing row is deleted and this one inserted in its place.
        2 ->         "INSERT OR REPLACE INTO `UnitProgramSubitem` (`id`,`unitProgramItemId`,`type`,`subType`,`title`,`description`,`number`,`url`,`imageRenditions`,`imageAssetId`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        // OR REPLACE here is why a re-inserted badge gets itemIsArchived reset to the 0 that bind
        // writes.
        3 ->         "INSERT OR REPLACE INTO `ItemBadge` (`itemId`,`collectionId`,`collectionUri`,`languageNotificationUriType`,`locale`,`created`,`itemIsArchived`) VALUES (?,?,?,?,?,?,?)"
        // Fifteen placeholders, matching bind's indexes 1 to 15 for StudyPlan.
        4 ->         "INSERT OR REPLACE INTO `StudyPlan` (`id`,`type`,`categoryCode`,`locale`,`bookId`,`name`,`imageRenditions`,`imageAssetId`,`position`,`created`,`lastModified`,`status`,`dirty`,`dirtyPosition`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else ->         "INSERT OR REPLACE INTO `SyncStatus` (`id`,`syncItemType`) VALUES (?,?)"
      }
}
