/*
 * Reads and writes banner rows between SQLite and BannerEntity, and queries the BannerCollection
 * and BannerNotified tables by banner id, each through Room's suspending connection helper. Writes
 * go through one insert adapter built in init, which binds the entity's 30 fields to the
 * positional placeholders of an INSERT OR REPLACE. Reads prepare a statement, bind the id, find
 * columns by name, convert each column back to its Kotlin type and close the statement in a
 * finally block. Enum fields are stored as constant names and mapped back through the
 * string-to-enum tables at the end, which throw on any name they do not list. The only state is
 * the database handle and the adapter, both set once during construction.
 */
package org.valnoria.ldssa.shared.model.db.banner.banner

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.util.execute
import kotlinx.datetime.LocalDateTime
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.banner.bannercollection.BannerCollectionEntity
import org.valnoria.ldssa.shared.model.domain.BannerId
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerColorThemeType
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerType

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class BannerDao_Impl(
  __db: RoomDatabase,
) : BannerDao {
  /**
   * Handle that every DAO method runs against; assigned once in init from the constructor
   * parameter of the same name, which this property shadows.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused by insert; it holds the SQL text and the mapping of every BannerEntity
   * field to a placeholder.
   */
  private val __insertAdapterOfBannerEntity: EntityInsertAdapter<BannerEntity>
  init {
    // The constructor parameter and the property share a name, so the this qualifier is what
    // stores the handle in the property.
    this.__db = __db
    // Anonymous adapter subclass: createQuery supplies the SQL, and bind fills the prepared
    // statement for each insert.
    this.__insertAdapterOfBannerEntity = object : EntityInsertAdapter<BannerEntity>() {
      // INSERT OR REPLACE means a row that clashes with an existing row on a unique or primary-key
      // constraint makes SQLite delete the old row and write this one, so inserting the same key
      // again overwrites instead of failing. The 30 columns and the 30 question marks must stay in
      // the same order as the bind indexes below.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Banner` (`id`,`name`,`type`,`notifyOnStreamStart`,`notifyOnEventStart`,`notifyOnBannerStart`,`button2Type`,`showOnHomePage`,`position`,`streamStartDateTime`,`streamStartTimeZoneId`,`eventStartDateTime`,`eventStartTimeZoneId`,`bannerStartDateTime`,`bannerStartTimeZoneId`,`bannerEndDateTime`,`bannerEndTimeZoneId`,`itemUri`,`hlsStreamUrl`,`dashStreamUrl`,`alternativeWatchUrl`,`button1Uri`,`button1Url`,`button2Uri`,`button2Url`,`colorTheme`,`squareImageAssetId`,`landscapeImageAssetId`,`androidPackageName`,`androidLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes are 1-based and follow the column list in createQuery; adding or reordering a
      // column means shifting every later index, or values land in the wrong column.
      protected override fun bind(statement: SQLiteStatement, entity: BannerEntity) {
        statement.bindText(1, entity.id.value)
        statement.bindText(2, entity.name)
        // The enum is stored as its constant name, for example BannerType.WATCH becomes the text
        // WATCH, which __BannerType_stringToEnum turns back into the constant on read.
        statement.bindText(3, __BannerType_enumToString(entity.type))
        // SQLite has no boolean type, so flags are stored as the integers 1 or 0; getBanner reads
        // any nonzero value back as true.
        val _tmp: Long = if (entity.notifyOnStreamStart) 1L else 0L
        statement.bindLong(4, _tmp)
        val _tmp_1: Long = if (entity.notifyOnEventStart) 1L else 0L
        statement.bindLong(5, _tmp_1)
        val _tmp_2: Long = if (entity.notifyOnBannerStart) 1L else 0L
        statement.bindLong(6, _tmp_2)
        // Nullable fields bind SQL NULL when absent and are converted only when present, so a null
        // button2Type stays NULL rather than becoming text.
        val _tmp_3: String? = entity.button2Type?.let { __BannerType_enumToString(it) }
        if (_tmp_3 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_3)
        }
        val _tmp_4: Long = if (entity.showOnHomePage) 1L else 0L
        statement.bindLong(8, _tmp_4)
        // Position widens from Int to Long because the statement binds integers as 64-bit values;
        // getBanner narrows it back with toInt.
        val _tmp_5: Int? = entity.position
        if (_tmp_5 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_5.toLong())
        }
        // Dates are stored as the ISO-8601 text produced by LocalDateTime.toString, which
        // LocalDateTime.parse in getBanner reads back; each date keeps its time zone id in a
        // separate column.
        val _tmp_6: String? = entity.streamStartDateTime?.toString()
        if (_tmp_6 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_6)
        }
        val _tmp_7: String? = entity.streamStartTimeZoneId
        if (_tmp_7 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_7)
        }
        val _tmp_8: String? = entity.eventStartDateTime?.toString()
        if (_tmp_8 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_8)
        }
        val _tmp_9: String? = entity.eventStartTimeZoneId
        if (_tmp_9 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_9)
        }
        // Banner start and end are non-null on the entity, so they are always bound as text with
        // no NULL branch; getBanner raises an error if it finds either column NULL or blank.
        val _tmp_10: String = entity.bannerStartDateTime.toString()
        statement.bindText(14, _tmp_10)
        val _tmp_11: String? = entity.bannerStartTimeZoneId
        if (_tmp_11 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_11)
        }
        val _tmp_12: String = entity.bannerEndDateTime.toString()
        statement.bindText(16, _tmp_12)
        val _tmp_13: String? = entity.bannerEndTimeZoneId
        if (_tmp_13 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_13)
        }
        val _tmp_14: String? = entity.itemUri
        if (_tmp_14 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_14)
        }
        val _tmp_15: String? = entity.hlsStreamUrl
        if (_tmp_15 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_15)
        }
        val _tmp_16: String? = entity.dashStreamUrl
        if (_tmp_16 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_16)
        }
        val _tmp_17: String? = entity.alternativeWatchUrl
        if (_tmp_17 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_17)
        }
        val _tmp_18: String? = entity.button1Uri
        if (_tmp_18 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmp_18)
        }
        val _tmp_19: String? = entity.button1Url
        if (_tmp_19 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmp_19)
        }
        val _tmp_20: String? = entity.button2Uri
        if (_tmp_20 == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmp_20)
        }
        val _tmp_21: String? = entity.button2Url
        if (_tmp_21 == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmp_21)
        }
        // Colour theme is stored through the enum's name property, while reading goes through
        // __BannerColorThemeType_stringToEnum, which throws IllegalArgumentException for any name
        // it does not list.
        statement.bindText(26, entity.colorTheme.name)
        // Image asset ids are stored as their raw value text; both are required on read, where a
        // NULL or blank value raises an error.
        val _tmp_22: String = entity.squareImageAssetId.value
        statement.bindText(27, _tmp_22)
        val _tmp_23: String = entity.landscapeImageAssetId.value
        statement.bindText(28, _tmp_23)
        val _tmp_24: String? = entity.androidPackageName
        if (_tmp_24 == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmp_24)
        }
        val _tmp_25: String? = entity.androidLink
        if (_tmp_25 == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmp_25)
        }
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction (read-only false, in-transaction true) and
   * hands the entity to the adapter, which prepares the INSERT OR REPLACE, binds the fields and
   * executes it.
   */
  public override suspend fun insert(banner: BannerEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBannerEntity.insert(_connection, banner)
  }

  /**
   * Empties the Banner table through the project's execute helper; the statement has no WHERE
   * clause, so every row goes regardless of id.
   */
  public override suspend fun deleteAll() {
    __db.execute("DELETE FROM Banner")
  }

  /**
   * Returns the banner whose id matches, or null when no row matches; only the first row is read,
   * so any further matching row would be ignored.
   */
  public override suspend fun getBanner(id: BannerId): BannerEntity? {
    // Single placeholder for the id, bound below as text.
    val _sql: String = "SELECT * FROM Banner WHERE id = ?"
    // Read-only connection without a transaction, since the statement only selects.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement on every exit, including when a required
      // column fails a check below and error throws.
      try {
        val _argValue: String? = id?.value
        if (_argValue == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _argValue)
        }
        // Columns are found by name rather than position, so the order SELECT * returns them in
        // does not matter; a missing column throws at once, before any row is stepped.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfNotifyOnStreamStart: Int = getColumnIndexOrThrow(_stmt, "notifyOnStreamStart")
        val _columnIndexOfNotifyOnEventStart: Int = getColumnIndexOrThrow(_stmt, "notifyOnEventStart")
        val _columnIndexOfNotifyOnBannerStart: Int = getColumnIndexOrThrow(_stmt, "notifyOnBannerStart")
        val _columnIndexOfButton2Type: Int = getColumnIndexOrThrow(_stmt, "button2Type")
        val _columnIndexOfShowOnHomePage: Int = getColumnIndexOrThrow(_stmt, "showOnHomePage")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfStreamStartDateTime: Int = getColumnIndexOrThrow(_stmt, "streamStartDateTime")
        val _columnIndexOfStreamStartTimeZoneId: Int = getColumnIndexOrThrow(_stmt, "streamStartTimeZoneId")
        val _columnIndexOfEventStartDateTime: Int = getColumnIndexOrThrow(_stmt, "eventStartDateTime")
        val _columnIndexOfEventStartTimeZoneId: Int = getColumnIndexOrThrow(_stmt, "eventStartTimeZoneId")
        val _columnIndexOfBannerStartDateTime: Int = getColumnIndexOrThrow(_stmt, "bannerStartDateTime")
        val _columnIndexOfBannerStartTimeZoneId: Int = getColumnIndexOrThrow(_stmt, "bannerStartTimeZoneId")
        val _columnIndexOfBannerEndDateTime: Int = getColumnIndexOrThrow(_stmt, "bannerEndDateTime")
        val _columnIndexOfBannerEndTimeZoneId: Int = getColumnIndexOrThrow(_stmt, "bannerEndTimeZoneId")
        val _columnIndexOfItemUri: Int = getColumnIndexOrThrow(_stmt, "itemUri")
        val _columnIndexOfHlsStreamUrl: Int = getColumnIndexOrThrow(_stmt, "hlsStreamUrl")
        val _columnIndexOfDashStreamUrl: Int = getColumnIndexOrThrow(_stmt, "dashStreamUrl")
        val _columnIndexOfAlternativeWatchUrl: Int = getColumnIndexOrThrow(_stmt, "alternativeWatchUrl")
        val _columnIndexOfButton1Uri: Int = getColumnIndexOrThrow(_stmt, "button1Uri")
        val _columnIndexOfButton1Url: Int = getColumnIndexOrThrow(_stmt, "button1Url")
        val _columnIndexOfButton2Uri: Int = getColumnIndexOrThrow(_stmt, "button2Uri")
        val _columnIndexOfButton2Url: Int = getColumnIndexOrThrow(_stmt, "button2Url")
        val _columnIndexOfColorTheme: Int = getColumnIndexOrThrow(_stmt, "colorTheme")
        val _columnIndexOfSquareImageAssetId: Int = getColumnIndexOrThrow(_stmt, "squareImageAssetId")
        val _columnIndexOfLandscapeImageAssetId: Int = getColumnIndexOrThrow(_stmt, "landscapeImageAssetId")
        val _columnIndexOfAndroidPackageName: Int = getColumnIndexOrThrow(_stmt, "androidPackageName")
        val _columnIndexOfAndroidLink: Int = getColumnIndexOrThrow(_stmt, "androidLink")
        // step moves to the first result row and returns false when there is none, which yields
        // the null result.
        val _result: BannerEntity?
        if (_stmt.step()) {
          // The id text is wrapped in BannerId; a NULL id cannot build a valid entity, so it
          // raises IllegalStateException through error.
          val _tmpId: BannerId?
          val _tmp: String? = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
          _tmpId = _tmp?.let { BannerId(it) }
          if (_tmpId == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.BannerId', but it was NULL.")
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: BannerType
          // Type text must be one of the names in __BannerType_stringToEnum; anything else throws
          // IllegalArgumentException and aborts the whole read.
          _tmpType = __BannerType_stringToEnum(_stmt.getText(_columnIndexOfType))
          // Flags read back as true for any nonzero value, so 1 and 5 both give true while 0 gives
          // false.
          val _tmpNotifyOnStreamStart: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfNotifyOnStreamStart).toInt()
          _tmpNotifyOnStreamStart = _tmp_1 != 0
          val _tmpNotifyOnEventStart: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfNotifyOnEventStart).toInt()
          _tmpNotifyOnEventStart = _tmp_2 != 0
          val _tmpNotifyOnBannerStart: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfNotifyOnBannerStart).toInt()
          _tmpNotifyOnBannerStart = _tmp_3 != 0
          val _tmpButton2Type: BannerType?
          if (_stmt.isNull(_columnIndexOfButton2Type)) {
            _tmpButton2Type = null
          } else {
            _tmpButton2Type = __BannerType_stringToEnum(_stmt.getText(_columnIndexOfButton2Type))
          }
          val _tmpShowOnHomePage: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfShowOnHomePage).toInt()
          _tmpShowOnHomePage = _tmp_4 != 0
          val _tmpPosition: Int?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            // Read as a 64-bit integer and narrowed to Int; values written by insert came from an
            // Int, so they fit.
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          }
          val _tmpStreamStartDateTime: LocalDateTime?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfStreamStartDateTime)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfStreamStartDateTime)
          }
          // Blank text is treated as no date
          _tmpStreamStartDateTime = if (_tmp_5 != null && !_tmp_5.isBlank()) LocalDateTime.parse(_tmp_5) else null
          val _tmpStreamStartTimeZoneId: String?
          if (_stmt.isNull(_columnIndexOfStreamStartTimeZoneId)) {
            _tmpStreamStartTimeZoneId = null
          } else {
            _tmpStreamStartTimeZoneId = _stmt.getText(_columnIndexOfStreamStartTimeZoneId)
          }
          val _tmpEventStartDateTime: LocalDateTime?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfEventStartDateTime)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfEventStartDateTime)
          }
          // Same NULL-or-blank rule as the stream date: either one yields a null
          // eventStartDateTime instead of a parse attempt.
          _tmpEventStartDateTime = if (_tmp_6 != null && !_tmp_6.isBlank()) LocalDateTime.parse(_tmp_6) else null
          val _tmpEventStartTimeZoneId: String?
          if (_stmt.isNull(_columnIndexOfEventStartTimeZoneId)) {
            _tmpEventStartTimeZoneId = null
          } else {
            _tmpEventStartTimeZoneId = _stmt.getText(_columnIndexOfEventStartTimeZoneId)
          }
          val _tmpBannerStartDateTime: LocalDateTime?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfBannerStartDateTime)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfBannerStartDateTime)
          }
          // Banner start follows the blank-to-null rule, but the entity requires it, so the check
          // below turns an empty or blank column into an error rather than a missing date.
          _tmpBannerStartDateTime = if (_tmp_7 != null && !_tmp_7.isBlank()) LocalDateTime.parse(_tmp_7) else null
          if (_tmpBannerStartDateTime == null) {
            error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
          }
          val _tmpBannerStartTimeZoneId: String?
          if (_stmt.isNull(_columnIndexOfBannerStartTimeZoneId)) {
            _tmpBannerStartTimeZoneId = null
          } else {
            _tmpBannerStartTimeZoneId = _stmt.getText(_columnIndexOfBannerStartTimeZoneId)
          }
          val _tmpBannerEndDateTime: LocalDateTime?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfBannerEndDateTime)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfBannerEndDateTime)
          }
          // Banner end is required in the same way; for example text of only spaces becomes null
          // here and then fails the check.
          _tmpBannerEndDateTime = if (_tmp_8 != null && !_tmp_8.isBlank()) LocalDateTime.parse(_tmp_8) else null
          if (_tmpBannerEndDateTime == null) {
            error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
          }
          val _tmpBannerEndTimeZoneId: String?
          if (_stmt.isNull(_columnIndexOfBannerEndTimeZoneId)) {
            _tmpBannerEndTimeZoneId = null
          } else {
            _tmpBannerEndTimeZoneId = _stmt.getText(_columnIndexOfBannerEndTimeZoneId)
          }
          val _tmpItemUri: String?
          if (_stmt.isNull(_columnIndexOfItemUri)) {
            _tmpItemUri = null
          } else {
            _tmpItemUri = _stmt.getText(_columnIndexOfItemUri)
          }
          val _tmpHlsStreamUrl: String?
          if (_stmt.isNull(_columnIndexOfHlsStreamUrl)) {
            _tmpHlsStreamUrl = null
          } else {
            _tmpHlsStreamUrl = _stmt.getText(_columnIndexOfHlsStreamUrl)
          }
          val _tmpDashStreamUrl: String?
          if (_stmt.isNull(_columnIndexOfDashStreamUrl)) {
            _tmpDashStreamUrl = null
          } else {
            _tmpDashStreamUrl = _stmt.getText(_columnIndexOfDashStreamUrl)
          }
          val _tmpAlternativeWatchUrl: String?
          if (_stmt.isNull(_columnIndexOfAlternativeWatchUrl)) {
            _tmpAlternativeWatchUrl = null
          } else {
            _tmpAlternativeWatchUrl = _stmt.getText(_columnIndexOfAlternativeWatchUrl)
          }
          val _tmpButton1Uri: String?
          if (_stmt.isNull(_columnIndexOfButton1Uri)) {
            _tmpButton1Uri = null
          } else {
            _tmpButton1Uri = _stmt.getText(_columnIndexOfButton1Uri)
          }
          val _tmpButton1Url: String?
          if (_stmt.isNull(_columnIndexOfButton1Url)) {
            _tmpButton1Url = null
          } else {
            _tmpButton1Url = _stmt.getText(_columnIndexOfButton1Url)
          }
          val _tmpButton2Uri: String?
          if (_stmt.isNull(_columnIndexOfButton2Uri)) {
            _tmpButton2Uri = null
          } else {
            _tmpButton2Uri = _stmt.getText(_columnIndexOfButton2Uri)
          }
          val _tmpButton2Url: String?
          if (_stmt.isNull(_columnIndexOfButton2Url)) {
            _tmpButton2Url = null
          } else {
            _tmpButton2Url = _stmt.getText(_columnIndexOfButton2Url)
          }
          val _tmpColorTheme: BannerColorThemeType
          // Colour theme text is mapped through its lookup table, which throws
          // IllegalArgumentException for any name it does not list.
          _tmpColorTheme = __BannerColorThemeType_stringToEnum(_stmt.getText(_columnIndexOfColorTheme))
          val _tmpSquareImageAssetId: ImageAssetId?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfSquareImageAssetId)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfSquareImageAssetId)
          }
          // Square image id: NULL or blank text yields null, and the check below then raises an
          // error because the entity needs an ImageAssetId.
          _tmpSquareImageAssetId = if (_tmp_9 != null && !_tmp_9.isBlank()) ImageAssetId(_tmp_9) else null
          if (_tmpSquareImageAssetId == null) {
            error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.ImageAssetId', but it was NULL.")
          }
          val _tmpLandscapeImageAssetId: ImageAssetId?
          val _tmp_10: String?
          if (_stmt.isNull(_columnIndexOfLandscapeImageAssetId)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfLandscapeImageAssetId)
          }
          // Landscape image id is required on the same terms as the square one.
          _tmpLandscapeImageAssetId = if (_tmp_10 != null && !_tmp_10.isBlank()) ImageAssetId(_tmp_10) else null
          if (_tmpLandscapeImageAssetId == null) {
            error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.ImageAssetId', but it was NULL.")
          }
          val _tmpAndroidPackageName: String?
          if (_stmt.isNull(_columnIndexOfAndroidPackageName)) {
            _tmpAndroidPackageName = null
          } else {
            _tmpAndroidPackageName = _stmt.getText(_columnIndexOfAndroidPackageName)
          }
          val _tmpAndroidLink: String?
          if (_stmt.isNull(_columnIndexOfAndroidLink)) {
            _tmpAndroidLink = null
          } else {
            _tmpAndroidLink = _stmt.getText(_columnIndexOfAndroidLink)
          }
          // Arguments are passed by position, so their order must match the BannerEntity
          // constructor parameters exactly.
          _result = BannerEntity(_tmpId,_tmpName,_tmpType,_tmpNotifyOnStreamStart,_tmpNotifyOnEventStart,_tmpNotifyOnBannerStart,_tmpButton2Type,_tmpShowOnHomePage,_tmpPosition,_tmpStreamStartDateTime,_tmpStreamStartTimeZoneId,_tmpEventStartDateTime,_tmpEventStartTimeZoneId,_tmpBannerStartDateTime,_tmpBannerStartTimeZoneId,_tmpBannerEndDateTime,_tmpBannerEndTimeZoneId,_tmpItemUri,_tmpHlsStreamUrl,_tmpDashStreamUrl,_tmpAlternativeWatchUrl,_tmpButton1Uri,_tmpButton1Url,_tmpButton2Uri,_tmpButton2Url,_tmpColorTheme,_tmpSquareImageAssetId,_tmpLandscapeImageAssetId,_tmpAndroidPackageName,_tmpAndroidLink)
        } else {
          _result = null
        }
        // The last expression of the try block is the lambda's value, which performSuspending
        // returns to the caller.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists every BannerCollection row linked to the banner; an id with no links gives an empty
   * list, not null.
   */
  public override suspend fun getBannerCollections(bannerId: BannerId): List<BannerCollectionEntity> {
    // Filters the link table by banner id; with no ORDER BY the rows come back in no guaranteed
    // order.
    val _sql: String = "SELECT * FROM BannerCollection WHERE bannerId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argValue: String? = bannerId.value
        if (_argValue == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _argValue)
        }
        // Only bannerId and collectionUri are looked up; any other columns returned by SELECT *
        // are ignored.
        val _columnIndexOfBannerId: Int = getColumnIndexOrThrow(_stmt, "bannerId")
        val _columnIndexOfCollectionUri: Int = getColumnIndexOrThrow(_stmt, "collectionUri")
        val _result: MutableList<BannerCollectionEntity> = mutableListOf()
        // Unlike getBanner, this steps until no rows remain and adds one entity per row.
        while (_stmt.step()) {
          val _tmpBannerId: BannerId?
          val _tmp: String? = if (_stmt.isNull(_columnIndexOfBannerId)) null else _stmt.getText(_columnIndexOfBannerId)
          // A row with a NULL bannerId raises an error and abandons the whole list; the statement
          // is still closed by the finally block.
          _tmpBannerId = _tmp?.let { BannerId(it) }
          if (_tmpBannerId == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.BannerId', but it was NULL.")
          }
          val _tmpCollectionUri: String
          _tmpCollectionUri = _stmt.getText(_columnIndexOfCollectionUri)
          _result.add(BannerCollectionEntity(_tmpBannerId,_tmpCollectionUri))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the BannerNotified rows for the banner; for example three matching rows give 3, and
   * none gives 0.
   */
  public override suspend fun getBannerNotifiedCount(bannerId: BannerId): Int {
    // count(1) counts rows whatever their column values, and as an aggregate without GROUP BY it
    // yields one row even when nothing matches.
    val _sql: String = "SELECT count(1) FROM BannerNotified WHERE bannerId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argValue: String? = bannerId.value
        if (_argValue == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _argValue)
        }
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is the only result column; the 64-bit count is narrowed to Int.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          // Fallback of 0 when step finds no row.
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Maps each BannerType constant to its name; the when has no else branch, so it must cover every
   * constant, and a new constant stops compilation until it gets a case here and matching text in
   * __BannerType_stringToEnum for reading.
   */
  fun __BannerType_enumToString(_value: BannerType): String = when (_value) {
    BannerType.UNKNOWN -> "UNKNOWN"
    BannerType.APP -> "APP"
    BannerType.CONTENT -> "CONTENT"
    BannerType.STREAM -> "STREAM"
    BannerType.LINK -> "LINK"
    BannerType.SHARE -> "SHARE"
    BannerType.APP_INTERNAL_URI -> "APP_INTERNAL_URI"
    BannerType.EXTERNAL_LINK -> "EXTERNAL_LINK"
    BannerType.OPEN_APP -> "OPEN_APP"
    BannerType.OPEN_IN_BROWSER -> "OPEN_IN_BROWSER"
    BannerType.SHOW_CONTENT_ITEM -> "SHOW_CONTENT_ITEM"
    BannerType.THIRD_PARTY_APP -> "THIRD_PARTY_APP"
    BannerType.WATCH -> "WATCH"
  }

  /**
   * The text-to-enum converters live in the companion, so they run without an instance; getBanner
   * calls them for type, button2Type and colorTheme.
   */
  public companion object {
    /**
     * Reverses __BannerType_enumToString; matching is exact and case-sensitive, so stored text
     * such as watch, or STREAM with a trailing space, throws IllegalArgumentException.
     */
    fun __BannerType_stringToEnum(_value: String): BannerType = when (_value) {
      "STREAM" -> BannerType.STREAM
      "APP" -> BannerType.APP
      "LINK" -> BannerType.LINK
      "SHARE" -> BannerType.SHARE
      "UNKNOWN" -> BannerType.UNKNOWN
      "CONTENT" -> BannerType.CONTENT
      "APP_INTERNAL_URI" -> BannerType.APP_INTERNAL_URI
      "EXTERNAL_LINK" -> BannerType.EXTERNAL_LINK
      "OPEN_APP" -> BannerType.OPEN_APP
      "OPEN_IN_BROWSER" -> BannerType.OPEN_IN_BROWSER
      "SHOW_CONTENT_ITEM" -> BannerType.SHOW_CONTENT_ITEM
      "THIRD_PARTY_APP" -> BannerType.THIRD_PARTY_APP
      "WATCH" -> BannerType.WATCH
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }

    /**
     * Lists 32 colour theme names; any other text, including a lowercase or misspelled name,
     * throws IllegalArgumentException, which fails the whole getBanner call.
     */
    fun __BannerColorThemeType_stringToEnum(_value: String): BannerColorThemeType = when (_value) {
      "RED_10" -> BannerColorThemeType.RED_10
      "RED_30" -> BannerColorThemeType.RED_30
      "RED_40" -> BannerColorThemeType.RED_40
      "GREY2_GREEN" -> BannerColorThemeType.GREY2_GREEN
      "GREY2_YELLOW" -> BannerColorThemeType.GREY2_YELLOW
      "YELLOW_30" -> BannerColorThemeType.YELLOW_30
      "YELLOW_40" -> BannerColorThemeType.YELLOW_40
      "SEASONAL_GOLD" -> BannerColorThemeType.SEASONAL_GOLD
      "GREY3_GREEN" -> BannerColorThemeType.GREY3_GREEN
      "CHRISTMAS_GREEN" -> BannerColorThemeType.CHRISTMAS_GREEN
      "EASTER_PURPLE_10" -> BannerColorThemeType.EASTER_PURPLE_10
      "EASTER_PURPLE_30" -> BannerColorThemeType.EASTER_PURPLE_30
      "GREY1_BLUE" -> BannerColorThemeType.GREY1_BLUE
      "GREY2_BLUE" -> BannerColorThemeType.GREY2_BLUE
      "GREY3_BLUE" -> BannerColorThemeType.GREY3_BLUE
      "EASTER_GREEN_10" -> BannerColorThemeType.EASTER_GREEN_10
      "EASTER_GREEN_20" -> BannerColorThemeType.EASTER_GREEN_20
      "GREY3_YELLOW" -> BannerColorThemeType.GREY3_YELLOW
      "BLUE_25" -> BannerColorThemeType.BLUE_25
      "BLUE_35" -> BannerColorThemeType.BLUE_35
      "BLUE_40" -> BannerColorThemeType.BLUE_40
      "GREEN_30" -> BannerColorThemeType.GREEN_30
      "GREEN_35" -> BannerColorThemeType.GREEN_35
      "GREEN_40" -> BannerColorThemeType.GREEN_40
      "GREY1_RED" -> BannerColorThemeType.GREY1_RED
      "GREY2_RED" -> BannerColorThemeType.GREY2_RED
      "GREY3_RED" -> BannerColorThemeType.GREY3_RED
      "GREY1_YELLOW" -> BannerColorThemeType.GREY1_YELLOW
      "CHRISTMAS_GOLD_GREEN" -> BannerColorThemeType.CHRISTMAS_GOLD_GREEN
      "GREY1_GREEN" -> BannerColorThemeType.GREY1_GREEN
      "CHRISTMAS_RED" -> BannerColorThemeType.CHRISTMAS_RED
      "CHRISTMAS_GOLD_RED" -> BannerColorThemeType.CHRISTMAS_GOLD_RED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }
  }
}
