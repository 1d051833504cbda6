/*
 * Runs a banner query on the DAO's database and turns cursor rows into BannerEntity values. The
 * classId chosen at construction sets the shape of the answer: 0, 1 and 2 return a list of every
 * row, and any other value returns the first row or null. Every reader looks up the same 30
 * columns by name and decodes stored text with BannerDao_Impl's converters and the date-time
 * parsers, undoing what the banner branch of StudyPlanInsertionAdapter writes. Each path closes
 * its cursor in a finally block, so a failed conversion still frees it.
 */
package org.valnoria.ldssa.model.db.banner.banner

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import androidx.glance.text.getColumnIndexOrThrow
import org.valnoria.ldssa.model.webservice.banner.dto.type.BannerColorThemeType
import org.valnoria.ldssa.model.webservice.banner.dto.type.BannerType
import org.valnoria.mobile.ui.compose.fromStringToLocalDateTimeNullable
import java.util.concurrent.Callable
import kotlinx.datetime.LocalDateTime

// classId 0 and the default release the statement after reading; 1 and 2 release it on finalize.
class BannerFindAllCallable(
  val dao: BannerDao_Impl,
  val statement: RoomSQLiteQuery,
  val classId: Int,
) : Callable<Any?> {
  /**
   * Reached only from call when classId is 2. It returns an empty list, not null, when the query
   * matches nothing, and its finally block closes the cursor but leaves the statement alone.
   */
  private fun callFindAllByLocaleForHomeFlow(): Any? {
    // The cursor is opened before try, so the finally block guards only the row reading and never
    // sees an unassigned cursor.
    val _cursor: Cursor = Trace.query(this.dao.__db, this.statement, false)
    try {
      // Each column index is looked up once by name before the loop, so rows are then read by
      // position and the order of columns in the SELECT does not matter.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfNotifyOnStreamStart: Int = getColumnIndexOrThrow(_cursor,
          "notifyOnStreamStart")
      val _cursorIndexOfNotifyOnEventStart: Int = getColumnIndexOrThrow(_cursor,
          "notifyOnEventStart")
      val _cursorIndexOfNotifyOnBannerStart: Int = getColumnIndexOrThrow(_cursor,
          "notifyOnBannerStart")
      val _cursorIndexOfButton2Type: Int = getColumnIndexOrThrow(_cursor, "button2Type")
      val _cursorIndexOfShowOnHomePage: Int = getColumnIndexOrThrow(_cursor, "showOnHomePage")
      val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
      val _cursorIndexOfStreamStartDateTime: Int = getColumnIndexOrThrow(_cursor,
          "streamStartDateTime")
      val _cursorIndexOfStreamStartTimeZoneId: Int = getColumnIndexOrThrow(_cursor,
          "streamStartTimeZoneId")
      val _cursorIndexOfEventStartDateTime: Int = getColumnIndexOrThrow(_cursor,
          "eventStartDateTime")
      val _cursorIndexOfEventStartTimeZoneId: Int = getColumnIndexOrThrow(_cursor,
          "eventStartTimeZoneId")
      val _cursorIndexOfBannerStartDateTime: Int = getColumnIndexOrThrow(_cursor,
          "bannerStartDateTime")
      val _cursorIndexOfBannerStartTimeZoneId: Int = getColumnIndexOrThrow(_cursor,
          "bannerStartTimeZoneId")
      val _cursorIndexOfBannerEndDateTime: Int = getColumnIndexOrThrow(_cursor,
          "bannerEndDateTime")
      val _cursorIndexOfBannerEndTimeZoneId: Int = getColumnIndexOrThrow(_cursor,
          "bannerEndTimeZoneId")
      val _cursorIndexOfItemUri: Int = getColumnIndexOrThrow(_cursor, "itemUri")
      val _cursorIndexOfHlsStreamUrl: Int = getColumnIndexOrThrow(_cursor, "hlsStreamUrl")
      val _cursorIndexOfDashStreamUrl: Int = getColumnIndexOrThrow(_cursor, "dashStreamUrl")
      val _cursorIndexOfAlternativeWatchUrl: Int = getColumnIndexOrThrow(_cursor,
          "alternativeWatchUrl")
      val _cursorIndexOfButton1Uri: Int = getColumnIndexOrThrow(_cursor, "button1Uri")
      val _cursorIndexOfButton1Url: Int = getColumnIndexOrThrow(_cursor, "button1Url")
      val _cursorIndexOfButton2Uri: Int = getColumnIndexOrThrow(_cursor, "button2Uri")
      val _cursorIndexOfButton2Url: Int = getColumnIndexOrThrow(_cursor, "button2Url")
      val _cursorIndexOfColorTheme: Int = getColumnIndexOrThrow(_cursor, "colorTheme")
      val _cursorIndexOfSquareImageAssetId: Int = getColumnIndexOrThrow(_cursor,
          "squareImageAssetId")
      val _cursorIndexOfLandscapeImageAssetId: Int = getColumnIndexOrThrow(_cursor,
          "landscapeImageAssetId")
      val _cursorIndexOfAndroidPackageName: Int = getColumnIndexOrThrow(_cursor,
          "androidPackageName")
      val _cursorIndexOfAndroidLink: Int = getColumnIndexOrThrow(_cursor, "androidLink")
      // Presized from the cursor's row count, e.g. 4 matching rows allocate room for 4 entities; 0
      // rows give an empty list.
      val _result: MutableList<BannerEntity> = ArrayList<BannerEntity>(_cursor.getCount())
      // A fresh cursor sits before the first row, so the first moveToNext lands on row 0 and the
      // loop stops after the last row.
      while (_cursor.moveToNext()) {
        val _item: BannerEntity
        val _tmpId: String
        _tmpId = _cursor.getString(_cursorIndexOfId)
        val _tmpName: String
        _tmpName = _cursor.getString(_cursorIndexOfName)
        val _tmpType: BannerType
        val _tmp_1: String
        _tmp_1 = _cursor.getString(_cursorIndexOfType)
        // Stored type text must be one of the six BannerType names exactly; anything else throws
        // IllegalArgumentException, which discards the rows already collected.
        _tmpType = BannerDao_Impl.`_access$__BannerType_stringToEnum`(this.dao, _tmp_1)
        val _tmpNotifyOnStreamStart: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfNotifyOnStreamStart)
        // Booleans are stored as integers: 0 reads as false and any other value, 1 or even 2,
        // reads as true.
        _tmpNotifyOnStreamStart = _tmp_2 != 0
        val _tmpNotifyOnEventStart: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfNotifyOnEventStart)
        _tmpNotifyOnEventStart = _tmp_3 != 0
        val _tmpNotifyOnBannerStart: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfNotifyOnBannerStart)
        _tmpNotifyOnBannerStart = _tmp_4 != 0
        // button2Type is optional. A NULL column becomes null without calling the enum converter,
        // so only non-NULL text has to be a valid BannerType name.
        val _tmpButton2Type: BannerType?
        if (_cursor.isNull(_cursorIndexOfButton2Type)) {
          _tmpButton2Type = null
        } else {
          val _tmp_5: String
          _tmp_5 = _cursor.getString(_cursorIndexOfButton2Type)
          _tmpButton2Type = BannerDao_Impl.`_access$__BannerType_stringToEnum`(this.dao, _tmp_5)
        }
        val _tmpShowOnHomePage: Boolean
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfShowOnHomePage)
        _tmpShowOnHomePage = _tmp_6 != 0
        // Checked with isNull first so a missing position stays null instead of coming back from
        // getInt as a number.
        val _tmpPosition: Int?
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
        }
        // Optional date-time text is read as a nullable string, and
        // fromStringToLocalDateTimeNullable receives null when the column is NULL.
        val _tmpStreamStartDateTime: LocalDateTime?
        val _tmp_7: String?
        if (_cursor.isNull(_cursorIndexOfStreamStartDateTime)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfStreamStartDateTime)
        }
        _tmpStreamStartDateTime = fromStringToLocalDateTimeNullable(_tmp_7)
        // Zone ids are kept as raw strings beside their LocalDateTime; nothing here converts
        // between zones.
        val _tmpStreamStartTimeZoneId: String?
        if (_cursor.isNull(_cursorIndexOfStreamStartTimeZoneId)) {
          _tmpStreamStartTimeZoneId = null
        } else {
          _tmpStreamStartTimeZoneId = _cursor.getString(_cursorIndexOfStreamStartTimeZoneId)
        }
        val _tmpEventStartDateTime: LocalDateTime?
        val _tmp_8: String?
        if (_cursor.isNull(_cursorIndexOfEventStartDateTime)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfEventStartDateTime)
        }
        _tmpEventStartDateTime = fromStringToLocalDateTimeNullable(_tmp_8)
        val _tmpEventStartTimeZoneId: String?
        if (_cursor.isNull(_cursorIndexOfEventStartTimeZoneId)) {
          _tmpEventStartTimeZoneId = null
        } else {
          _tmpEventStartTimeZoneId = _cursor.getString(_cursorIndexOfEventStartTimeZoneId)
        }
        // bannerStartDateTime is required: it has no isNull check and is parsed directly with
        // LocalDateTime.parse, which throws on text that is not an ISO local date-time such as the
        // adapter's toString output.
        val _tmp_9: String
        _tmp_9 = _cursor.getString(_cursorIndexOfBannerStartDateTime)
        val _tmpBannerStartDateTime: LocalDateTime
        _tmpBannerStartDateTime = LocalDateTime.parse(_tmp_9)
        val _tmpBannerStartTimeZoneId: String?
        if (_cursor.isNull(_cursorIndexOfBannerStartTimeZoneId)) {
          _tmpBannerStartTimeZoneId = null
        } else {
          _tmpBannerStartTimeZoneId = _cursor.getString(_cursorIndexOfBannerStartTimeZoneId)
        }
        // bannerEndDateTime takes the same required path as the start value, so bad text here also
        // throws and drops the whole result.
        val _tmp_10: String
        _tmp_10 = _cursor.getString(_cursorIndexOfBannerEndDateTime)
        val _tmpBannerEndDateTime: LocalDateTime
        _tmpBannerEndDateTime = LocalDateTime.parse(_tmp_10)
        val _tmpBannerEndTimeZoneId: String?
        if (_cursor.isNull(_cursorIndexOfBannerEndTimeZoneId)) {
          _tmpBannerEndTimeZoneId = null
        } else {
          _tmpBannerEndTimeZoneId = _cursor.getString(_cursorIndexOfBannerEndTimeZoneId)
        }
        // From itemUri through button2Url every link and stream address is optional text copied
        // unchanged; NULL columns become null.
        val _tmpItemUri: String?
        if (_cursor.isNull(_cursorIndexOfItemUri)) {
          _tmpItemUri = null
        } else {
          _tmpItemUri = _cursor.getString(_cursorIndexOfItemUri)
        }
        val _tmpHlsStreamUrl: String?
        if (_cursor.isNull(_cursorIndexOfHlsStreamUrl)) {
          _tmpHlsStreamUrl = null
        } else {
          _tmpHlsStreamUrl = _cursor.getString(_cursorIndexOfHlsStreamUrl)
        }
        val _tmpDashStreamUrl: String?
        if (_cursor.isNull(_cursorIndexOfDashStreamUrl)) {
          _tmpDashStreamUrl = null
        } else {
          _tmpDashStreamUrl = _cursor.getString(_cursorIndexOfDashStreamUrl)
        }
        val _tmpAlternativeWatchUrl: String?
        if (_cursor.isNull(_cursorIndexOfAlternativeWatchUrl)) {
          _tmpAlternativeWatchUrl = null
        } else {
          _tmpAlternativeWatchUrl = _cursor.getString(_cursorIndexOfAlternativeWatchUrl)
        }
        val _tmpButton1Uri: String?
        if (_cursor.isNull(_cursorIndexOfButton1Uri)) {
          _tmpButton1Uri = null
        } else {
          _tmpButton1Uri = _cursor.getString(_cursorIndexOfButton1Uri)
        }
        val _tmpButton1Url: String?
        if (_cursor.isNull(_cursorIndexOfButton1Url)) {
          _tmpButton1Url = null
        } else {
          _tmpButton1Url = _cursor.getString(_cursorIndexOfButton1Url)
        }
        val _tmpButton2Uri: String?
        if (_cursor.isNull(_cursorIndexOfButton2Uri)) {
          _tmpButton2Uri = null
        } else {
          _tmpButton2Uri = _cursor.getString(_cursorIndexOfButton2Uri)
        }
        val _tmpButton2Url: String?
        if (_cursor.isNull(_cursorIndexOfButton2Url)) {
          _tmpButton2Url = null
        } else {
          _tmpButton2Url = _cursor.getString(_cursorIndexOfButton2Url)
        }
        // colorTheme is required and must match one of the 23 names in BannerDao_Impl's converter,
        // or the read throws.
        val _tmpColorTheme: BannerColorThemeType
        val _tmp_11: String
        _tmp_11 = _cursor.getString(_cursorIndexOfColorTheme)
        _tmpColorTheme = BannerDao_Impl.`_access$__BannerColorThemeType_stringToEnum`(this.dao, _tmp_11)
        // Both image asset ids are read without a null check, matching the adapter, which throws
        // rather than write them as NULL.
        val _tmpSquareImageAssetId: String
        _tmpSquareImageAssetId = _cursor.getString(_cursorIndexOfSquareImageAssetId)
        val _tmpLandscapeImageAssetId: String
        _tmpLandscapeImageAssetId = _cursor.getString(_cursorIndexOfLandscapeImageAssetId)
        val _tmpAndroidPackageName: String?
        if (_cursor.isNull(_cursorIndexOfAndroidPackageName)) {
          _tmpAndroidPackageName = null
        } else {
          _tmpAndroidPackageName = _cursor.getString(_cursorIndexOfAndroidPackageName)
        }
        val _tmpAndroidLink: String?
        if (_cursor.isNull(_cursorIndexOfAndroidLink)) {
          _tmpAndroidLink = null
        } else {
          _tmpAndroidLink = _cursor.getString(_cursorIndexOfAndroidLink)
        }
        // Arguments follow the same 30-column order as the adapter's bind indexes 1 to 30, so a
        // change to BannerEntity's constructor has to be made in all four copies of this call.
        _item = BannerEntity(_tmpId,_tmpName,_tmpType,_tmpNotifyOnStreamStart,_tmpNotifyOnEventStart,_tmpNotifyOnBannerStart,_tmpButton2Type,_tmpShowOnHomePage,_tmpPosition,_tmpStreamStartDateTime,_tmpStreamStartTimeZoneId,_tmpEventStartDateTime,_tmpEventStartTimeZoneId,_tmpBannerStartDateTime,_tmpBannerStartTimeZoneId,_tmpBannerEndDateTime,_tmpBannerEndTimeZoneId,_tmpItemUri,_tmpHlsStreamUrl,_tmpDashStreamUrl,_tmpAlternativeWatchUrl,_tmpButton1Uri,_tmpButton1Url,_tmpButton2Uri,_tmpButton2Url,_tmpColorTheme,_tmpSquareImageAssetId,_tmpLandscapeImageAssetId,_tmpAndroidPackageName,_tmpAndroidLink)
        _result.add(_item)
      }
      // Returned from inside try, so the finally block runs before the caller gets the list and no
      // open cursor escapes.
      return _result
    } finally {
      // Runs both after a normal return and when an exception is thrown while mapping a row.
      _cursor.close()
    }
  }

  /**
   * Dispatches on classId: 0 and 1 return every row as a list, 2 delegates to the helper above,
   * and any other value returns one entity or null. The declared type is Any?, so callers must
   * cast to the shape their classId produces.
   */
  public override fun call(): Any? {
    // Declared once and assigned in each branch that queries; branch 2 does not touch it because
    // the helper opens its own cursor.
    val _cursor: Cursor
    when (this.classId) {
      // Reads the same list as the helper, but its finally block also releases the statement once
      // the cursor is closed.
      0 ->       {
        // Opened before try, so the finally block below covers only the reading of rows.
        _cursor = Trace.query(this.dao.__db, this.statement, false)
        try {
          // These 30 names repeat in all four readers; a column renamed in the Banner table must
          // be changed in every one of them.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfNotifyOnStreamStart: Int = getColumnIndexOrThrow(_cursor,
              "notifyOnStreamStart")
          val _cursorIndexOfNotifyOnEventStart: Int = getColumnIndexOrThrow(_cursor,
              "notifyOnEventStart")
          val _cursorIndexOfNotifyOnBannerStart: Int = getColumnIndexOrThrow(_cursor,
              "notifyOnBannerStart")
          val _cursorIndexOfButton2Type: Int = getColumnIndexOrThrow(_cursor, "button2Type")
          val _cursorIndexOfShowOnHomePage: Int = getColumnIndexOrThrow(_cursor, "showOnHomePage")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfStreamStartDateTime: Int = getColumnIndexOrThrow(_cursor,
              "streamStartDateTime")
          val _cursorIndexOfStreamStartTimeZoneId: Int = getColumnIndexOrThrow(_cursor,
              "streamStartTimeZoneId")
          val _cursorIndexOfEventStartDateTime: Int = getColumnIndexOrThrow(_cursor,
              "eventStartDateTime")
          val _cursorIndexOfEventStartTimeZoneId: Int = getColumnIndexOrThrow(_cursor,
              "eventStartTimeZoneId")
          val _cursorIndexOfBannerStartDateTime: Int = getColumnIndexOrThrow(_cursor,
              "bannerStartDateTime")
          val _cursorIndexOfBannerStartTimeZoneId: Int = getColumnIndexOrThrow(_cursor,
              "bannerStartTimeZoneId")
          val _cursorIndexOfBannerEndDateTime: Int = getColumnIndexOrThrow(_cursor,
              "bannerEndDateTime")
          val _cursorIndexOfBannerEndTimeZoneId: Int = getColumnIndexOrThrow(_cursor,
              "bannerEndTimeZoneId")
          val _cursorIndexOfItemUri: Int = getColumnIndexOrThrow(_cursor, "itemUri")
          val _cursorIndexOfHlsStreamUrl: Int = getColumnIndexOrThrow(_cursor, "hlsStreamUrl")
          val _cursorIndexOfDashStreamUrl: Int = getColumnIndexOrThrow(_cursor, "dashStreamUrl")
          val _cursorIndexOfAlternativeWatchUrl: Int = getColumnIndexOrThrow(_cursor,
              "alternativeWatchUrl")
          val _cursorIndexOfButton1Uri: Int = getColumnIndexOrThrow(_cursor, "button1Uri")
          val _cursorIndexOfButton1Url: Int = getColumnIndexOrThrow(_cursor, "button1Url")
          val _cursorIndexOfButton2Uri: Int = getColumnIndexOrThrow(_cursor, "button2Uri")
          val _cursorIndexOfButton2Url: Int = getColumnIndexOrThrow(_cursor, "button2Url")
          val _cursorIndexOfColorTheme: Int = getColumnIndexOrThrow(_cursor, "colorTheme")
          val _cursorIndexOfSquareImageAssetId: Int = getColumnIndexOrThrow(_cursor,
              "squareImageAssetId")
          val _cursorIndexOfLandscapeImageAssetId: Int = getColumnIndexOrThrow(_cursor,
              "landscapeImageAssetId")
          val _cursorIndexOfAndroidPackageName: Int = getColumnIndexOrThrow(_cursor,
              "androidPackageName")
          val _cursorIndexOfAndroidLink: Int = getColumnIndexOrThrow(_cursor, "androidLink")
          // Capacity equals the matching row count, so the list never has to grow while rows are
          // added.
          val _result: MutableList<BannerEntity> = ArrayList<BannerEntity>(_cursor.getCount())
          // Each pass builds one entity from the current row; the loop ends when moveToNext finds
          // no further row.
          while (_cursor.moveToNext()) {
            val _item: BannerEntity
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpType: BannerType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfType)
            // Unknown type text throws here; the finally block still closes the cursor and
            // releases the statement.
            _tmpType = BannerDao_Impl.`_access$__BannerType_stringToEnum`(this.dao, _tmp_1)
            val _tmpNotifyOnStreamStart: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfNotifyOnStreamStart)
            // Non-zero means true, so a stored 1 gives true and a stored 0 gives false.
            _tmpNotifyOnStreamStart = _tmp_2 != 0
            val _tmpNotifyOnEventStart: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfNotifyOnEventStart)
            _tmpNotifyOnEventStart = _tmp_3 != 0
            val _tmpNotifyOnBannerStart: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfNotifyOnBannerStart)
            _tmpNotifyOnBannerStart = _tmp_4 != 0
            // A NULL button2Type skips conversion; non-NULL text must still be one of the six
            // names.
            val _tmpButton2Type: BannerType?
            if (_cursor.isNull(_cursorIndexOfButton2Type)) {
              _tmpButton2Type = null
            } else {
              val _tmp_5: String
              _tmp_5 = _cursor.getString(_cursorIndexOfButton2Type)
              _tmpButton2Type = BannerDao_Impl.`_access$__BannerType_stringToEnum`(this.dao, _tmp_5)
            }
            val _tmpShowOnHomePage: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfShowOnHomePage)
            _tmpShowOnHomePage = _tmp_6 != 0
            // position may be NULL and then stays null; any stored integer, 0 included, is kept as
            // a real value.
            val _tmpPosition: Int?
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            }
            // As in the helper, a NULL column reaches the converter as a null string rather than
            // being read with getString.
            val _tmpStreamStartDateTime: LocalDateTime?
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfStreamStartDateTime)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfStreamStartDateTime)
            }
            _tmpStreamStartDateTime = fromStringToLocalDateTimeNullable(_tmp_7)
            val _tmpStreamStartTimeZoneId: String?
            if (_cursor.isNull(_cursorIndexOfStreamStartTimeZoneId)) {
              _tmpStreamStartTimeZoneId = null
            } else {
              _tmpStreamStartTimeZoneId = _cursor.getString(_cursorIndexOfStreamStartTimeZoneId)
            }
            val _tmpEventStartDateTime: LocalDateTime?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfEventStartDateTime)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfEventStartDateTime)
            }
            _tmpEventStartDateTime = fromStringToLocalDateTimeNullable(_tmp_8)
            val _tmpEventStartTimeZoneId: String?
            if (_cursor.isNull(_cursorIndexOfEventStartTimeZoneId)) {
              _tmpEventStartTimeZoneId = null
            } else {
              _tmpEventStartTimeZoneId = _cursor.getString(_cursorIndexOfEventStartTimeZoneId)
            }
            // Start and end of the banner are read with getString and parsed with no null check,
            // so these columns are expected to hold text on every row.
            val _tmp_9: String
            _tmp_9 = _cursor.getString(_cursorIndexOfBannerStartDateTime)
            val _tmpBannerStartDateTime: LocalDateTime
            _tmpBannerStartDateTime = LocalDateTime.parse(_tmp_9)
            val _tmpBannerStartTimeZoneId: String?
            if (_cursor.isNull(_cursorIndexOfBannerStartTimeZoneId)) {
              _tmpBannerStartTimeZoneId = null
            } else {
              _tmpBannerStartTimeZoneId = _cursor.getString(_cursorIndexOfBannerStartTimeZoneId)
            }
            val _tmp_10: String
            _tmp_10 = _cursor.getString(_cursorIndexOfBannerEndDateTime)
            val _tmpBannerEndDateTime: LocalDateTime
            _tmpBannerEndDateTime = LocalDateTime.parse(_tmp_10)
            val _tmpBannerEndTimeZoneId: String?
            if (_cursor.isNull(_cursorIndexOfBannerEndTimeZoneId)) {
              _tmpBannerEndTimeZoneId = null
            } else {
              _tmpBannerEndTimeZoneId = _cursor.getString(_cursorIndexOfBannerEndTimeZoneId)
            }
            val _tmpItemUri: String?
            if (_cursor.isNull(_cursorIndexOfItemUri)) {
              _tmpItemUri = null
            } else {
              _tmpItemUri = _cursor.getString(_cursorIndexOfItemUri)
            }
            val _tmpHlsStreamUrl: String?
            if (_cursor.isNull(_cursorIndexOfHlsStreamUrl)) {
              _tmpHlsStreamUrl = null
            } else {
              _tmpHlsStreamUrl = _cursor.getString(_cursorIndexOfHlsStreamUrl)
            }
            val _tmpDashStreamUrl: String?
            if (_cursor.isNull(_cursorIndexOfDashStreamUrl)) {
              _tmpDashStreamUrl = null
            } else {
              _tmpDashStreamUrl = _cursor.getString(_cursorIndexOfDashStreamUrl)
            }
            val _tmpAlternativeWatchUrl: String?
            if (_cursor.isNull(_cursorIndexOfAlternativeWatchUrl)) {
              _tmpAlternativeWatchUrl = null
            } else {
              _tmpAlternativeWatchUrl = _cursor.getString(_cursorIndexOfAlternativeWatchUrl)
            }
            val _tmpButton1Uri: String?
            if (_cursor.isNull(_cursorIndexOfButton1Uri)) {
              _tmpButton1Uri = null
            } else {
              _tmpButton1Uri = _cursor.getString(_cursorIndexOfButton1Uri)
            }
            val _tmpButton1Url: String?
            if (_cursor.isNull(_cursorIndexOfButton1Url)) {
              _tmpButton1Url = null
            } else {
              _tmpButton1Url = _cursor.getString(_cursorIndexOfButton1Url)
            }
            val _tmpButton2Uri: String?
            if (_cursor.isNull(_cursorIndexOfButton2Uri)) {
              _tmpButton2Uri = null
            } else {
              _tmpButton2Uri = _cursor.getString(_cursorIndexOfButton2Uri)
            }
            val _tmpButton2Url: String?
            if (_cursor.isNull(_cursorIndexOfButton2Url)) {
              _tmpButton2Url = null
            } else {
              _tmpButton2Url = _cursor.getString(_cursorIndexOfButton2Url)
            }
            // Color theme text goes through the 23-name table; an unlisted name ends the read with
            // IllegalArgumentException.
            val _tmpColorTheme: BannerColorThemeType
            val _tmp_11: String
            _tmp_11 = _cursor.getString(_cursorIndexOfColorTheme)
            _tmpColorTheme = BannerDao_Impl.`_access$__BannerColorThemeType_stringToEnum`(this.dao, _tmp_11)
            val _tmpSquareImageAssetId: String
            _tmpSquareImageAssetId = _cursor.getString(_cursorIndexOfSquareImageAssetId)
            val _tmpLandscapeImageAssetId: String
            _tmpLandscapeImageAssetId = _cursor.getString(_cursorIndexOfLandscapeImageAssetId)
            val _tmpAndroidPackageName: String?
            if (_cursor.isNull(_cursorIndexOfAndroidPackageName)) {
              _tmpAndroidPackageName = null
            } else {
              _tmpAndroidPackageName = _cursor.getString(_cursorIndexOfAndroidPackageName)
            }
            val _tmpAndroidLink: String?
            if (_cursor.isNull(_cursorIndexOfAndroidLink)) {
              _tmpAndroidLink = null
            } else {
              _tmpAndroidLink = _cursor.getString(_cursorIndexOfAndroidLink)
            }
            // Built in the same argument order as every other reader here and the adapter's bind
            // indexes.
            _item = BannerEntity(_tmpId,_tmpName,_tmpType,_tmpNotifyOnStreamStart,_tmpNotifyOnEventStart,_tmpNotifyOnBannerStart,_tmpButton2Type,_tmpShowOnHomePage,_tmpPosition,_tmpStreamStartDateTime,_tmpStreamStartTimeZoneId,_tmpEventStartDateTime,_tmpEventStartTimeZoneId,_tmpBannerStartDateTime,_tmpBannerStartTimeZoneId,_tmpBannerEndDateTime,_tmpBannerEndTimeZoneId,_tmpItemUri,_tmpHlsStreamUrl,_tmpDashStreamUrl,_tmpAlternativeWatchUrl,_tmpButton1Uri,_tmpButton1Url,_tmpButton2Uri,_tmpButton2Url,_tmpColorTheme,_tmpSquareImageAssetId,_tmpLandscapeImageAssetId,_tmpAndroidPackageName,_tmpAndroidLink)
            _result.add(_item)
          }
          // The return value passes through the finally block first, which closes the cursor and
          // releases the statement.
          return _result
        } finally {
          // Closing first and then releasing keeps the cursor from outliving the statement it was
          // read from.
          _cursor.close()
          // Runs on success and on failure alike, so this object's statement is released after one
          // call, whatever the outcome.
          this.statement.release()
        }
      }
      // Same list read as branch 0; the only difference is that the finally block below closes the
      // cursor and nothing else.
      1 ->       {
        // Queries the database held by the shared DAO, the same one its insertion adapter writes
        // to.
        _cursor = Trace.query(this.dao.__db, this.statement, false)
        try {
          // Column lookup repeats branch 0 exactly; the indexes are valid only for this cursor and
          // are found again on every call.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfNotifyOnStreamStart: Int = getColumnIndexOrThrow(_cursor,
              "notifyOnStreamStart")
          val _cursorIndexOfNotifyOnEventStart: Int = getColumnIndexOrThrow(_cursor,
              "notifyOnEventStart")
          val _cursorIndexOfNotifyOnBannerStart: Int = getColumnIndexOrThrow(_cursor,
              "notifyOnBannerStart")
          val _cursorIndexOfButton2Type: Int = getColumnIndexOrThrow(_cursor, "button2Type")
          val _cursorIndexOfShowOnHomePage: Int = getColumnIndexOrThrow(_cursor, "showOnHomePage")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfStreamStartDateTime: Int = getColumnIndexOrThrow(_cursor,
              "streamStartDateTime")
          val _cursorIndexOfStreamStartTimeZoneId: Int = getColumnIndexOrThrow(_cursor,
              "streamStartTimeZoneId")
          val _cursorIndexOfEventStartDateTime: Int = getColumnIndexOrThrow(_cursor,
              "eventStartDateTime")
          val _cursorIndexOfEventStartTimeZoneId: Int = getColumnIndexOrThrow(_cursor,
              "eventStartTimeZoneId")
          val _cursorIndexOfBannerStartDateTime: Int = getColumnIndexOrThrow(_cursor,
              "bannerStartDateTime")
          val _cursorIndexOfBannerStartTimeZoneId: Int = getColumnIndexOrThrow(_cursor,
              "bannerStartTimeZoneId")
          val _cursorIndexOfBannerEndDateTime: Int = getColumnIndexOrThrow(_cursor,
              "bannerEndDateTime")
          val _cursorIndexOfBannerEndTimeZoneId: Int = getColumnIndexOrThrow(_cursor,
              "bannerEndTimeZoneId")
          val _cursorIndexOfItemUri: Int = getColumnIndexOrThrow(_cursor, "itemUri")
          val _cursorIndexOfHlsStreamUrl: Int = getColumnIndexOrThrow(_cursor, "hlsStreamUrl")
          val _cursorIndexOfDashStreamUrl: Int = getColumnIndexOrThrow(_cursor, "dashStreamUrl")
          val _cursorIndexOfAlternativeWatchUrl: Int = getColumnIndexOrThrow(_cursor,
              "alternativeWatchUrl")
          val _cursorIndexOfButton1Uri: Int = getColumnIndexOrThrow(_cursor, "button1Uri")
          val _cursorIndexOfButton1Url: Int = getColumnIndexOrThrow(_cursor, "button1Url")
          val _cursorIndexOfButton2Uri: Int = getColumnIndexOrThrow(_cursor, "button2Uri")
          val _cursorIndexOfButton2Url: Int = getColumnIndexOrThrow(_cursor, "button2Url")
          val _cursorIndexOfColorTheme: Int = getColumnIndexOrThrow(_cursor, "colorTheme")
          val _cursorIndexOfSquareImageAssetId: Int = getColumnIndexOrThrow(_cursor,
              "squareImageAssetId")
          val _cursorIndexOfLandscapeImageAssetId: Int = getColumnIndexOrThrow(_cursor,
              "landscapeImageAssetId")
          val _cursorIndexOfAndroidPackageName: Int = getColumnIndexOrThrow(_cursor,
              "androidPackageName")
          val _cursorIndexOfAndroidLink: Int = getColumnIndexOrThrow(_cursor, "androidLink")
          // Sized from getCount; an empty result still returns an empty list, never null.
          val _result: MutableList<BannerEntity> = ArrayList<BannerEntity>(_cursor.getCount())
          // moveToNext advances one row per pass and returns false after the last, which ends the
          // loop.
          while (_cursor.moveToNext()) {
            val _item: BannerEntity
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpType: BannerType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfType)
            // The enum converter throws on any name outside the six it knows, which ends this call
            // with no partial list.
            _tmpType = BannerDao_Impl.`_access$__BannerType_stringToEnum`(this.dao, _tmp_1)
            val _tmpNotifyOnStreamStart: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfNotifyOnStreamStart)
            // Stored integers become booleans by comparing with 0.
            _tmpNotifyOnStreamStart = _tmp_2 != 0
            val _tmpNotifyOnEventStart: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfNotifyOnEventStart)
            _tmpNotifyOnEventStart = _tmp_3 != 0
            val _tmpNotifyOnBannerStart: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfNotifyOnBannerStart)
            _tmpNotifyOnBannerStart = _tmp_4 != 0
            // Optional second button type: NULL stays null, text is converted.
            val _tmpButton2Type: BannerType?
            if (_cursor.isNull(_cursorIndexOfButton2Type)) {
              _tmpButton2Type = null
            } else {
              val _tmp_5: String
              _tmp_5 = _cursor.getString(_cursorIndexOfButton2Type)
              _tmpButton2Type = BannerDao_Impl.`_access$__BannerType_stringToEnum`(this.dao, _tmp_5)
            }
            val _tmpShowOnHomePage: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfShowOnHomePage)
            _tmpShowOnHomePage = _tmp_6 != 0
            // Nullable Int read only after isNull says the column holds a value.
            val _tmpPosition: Int?
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            }
            // Optional start times of the stream and the event go through the nullable converter;
            // the banner's own start and end below do not.
            val _tmpStreamStartDateTime: LocalDateTime?
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfStreamStartDateTime)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfStreamStartDateTime)
            }
            _tmpStreamStartDateTime = fromStringToLocalDateTimeNullable(_tmp_7)
            val _tmpStreamStartTimeZoneId: String?
            if (_cursor.isNull(_cursorIndexOfStreamStartTimeZoneId)) {
              _tmpStreamStartTimeZoneId = null
            } else {
              _tmpStreamStartTimeZoneId = _cursor.getString(_cursorIndexOfStreamStartTimeZoneId)
            }
            val _tmpEventStartDateTime: LocalDateTime?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfEventStartDateTime)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfEventStartDateTime)
            }
            _tmpEventStartDateTime = fromStringToLocalDateTimeNullable(_tmp_8)
            val _tmpEventStartTimeZoneId: String?
            if (_cursor.isNull(_cursorIndexOfEventStartTimeZoneId)) {
              _tmpEventStartTimeZoneId = null
            } else {
              _tmpEventStartTimeZoneId = _cursor.getString(_cursorIndexOfEventStartTimeZoneId)
            }
            // Required banner start: parsed directly, so NULL or malformed text throws.
            val _tmp_9: String
            _tmp_9 = _cursor.getString(_cursorIndexOfBannerStartDateTime)
            val _tmpBannerStartDateTime: LocalDateTime
            _tmpBannerStartDateTime = LocalDateTime.parse(_tmp_9)
            val _tmpBannerStartTimeZoneId: String?
            if (_cursor.isNull(_cursorIndexOfBannerStartTimeZoneId)) {
              _tmpBannerStartTimeZoneId = null
            } else {
              _tmpBannerStartTimeZoneId = _cursor.getString(_cursorIndexOfBannerStartTimeZoneId)
            }
            // Required banner end, read and parsed the same way as the start.
            val _tmp_10: String
            _tmp_10 = _cursor.getString(_cursorIndexOfBannerEndDateTime)
            val _tmpBannerEndDateTime: LocalDateTime
            _tmpBannerEndDateTime = LocalDateTime.parse(_tmp_10)
            val _tmpBannerEndTimeZoneId: String?
            if (_cursor.isNull(_cursorIndexOfBannerEndTimeZoneId)) {
              _tmpBannerEndTimeZoneId = null
            } else {
              _tmpBannerEndTimeZoneId = _cursor.getString(_cursorIndexOfBannerEndTimeZoneId)
            }
            val _tmpItemUri: String?
            if (_cursor.isNull(_cursorIndexOfItemUri)) {
              _tmpItemUri = null
            } else {
              _tmpItemUri = _cursor.getString(_cursorIndexOfItemUri)
            }
            val _tmpHlsStreamUrl: String?
            if (_cursor.isNull(_cursorIndexOfHlsStreamUrl)) {
              _tmpHlsStreamUrl = null
            } else {
              _tmpHlsStreamUrl = _cursor.getString(_cursorIndexOfHlsStreamUrl)
            }
            val _tmpDashStreamUrl: String?
            if (_cursor.isNull(_cursorIndexOfDashStreamUrl)) {
              _tmpDashStreamUrl = null
            } else {
              _tmpDashStreamUrl = _cursor.getString(_cursorIndexOfDashStreamUrl)
            }
            val _tmpAlternativeWatchUrl: String?
            if (_cursor.isNull(_cursorIndexOfAlternativeWatchUrl)) {
              _tmpAlternativeWatchUrl = null
            } else {
              _tmpAlternativeWatchUrl = _cursor.getString(_cursorIndexOfAlternativeWatchUrl)
            }
            val _tmpButton1Uri: String?
            if (_cursor.isNull(_cursorIndexOfButton1Uri)) {
              _tmpButton1Uri = null
            } else {
              _tmpButton1Uri = _cursor.getString(_cursorIndexOfButton1Uri)
            }
            val _tmpButton1Url: String?
            if (_cursor.isNull(_cursorIndexOfButton1Url)) {
              _tmpButton1Url = null
            } else {
              _tmpButton1Url = _cursor.getString(_cursorIndexOfButton1Url)
            }
            val _tmpButton2Uri: String?
            if (_cursor.isNull(_cursorIndexOfButton2Uri)) {
              _tmpButton2Uri = null
            } else {
              _tmpButton2Uri = _cursor.getString(_cursorIndexOfButton2Uri)
            }
            val _tmpButton2Url: String?
            if (_cursor.isNull(_cursorIndexOfButton2Url)) {
              _tmpButton2Url = null
            } else {
              _tmpButton2Url = _cursor.getString(_cursorIndexOfButton2Url)
            }
            // Required theme text mapped through BannerDao_Impl; there is no fallback constant for
            // unknown names.
            val _tmpColorTheme: BannerColorThemeType
            val _tmp_11: String
            _tmp_11 = _cursor.getString(_cursorIndexOfColorTheme)
            _tmpColorTheme = BannerDao_Impl.`_access$__BannerColorThemeType_stringToEnum`(this.dao, _tmp_11)
            // Image asset ids come back as plain non-null strings.
            val _tmpSquareImageAssetId: String
            _tmpSquareImageAssetId = _cursor.getString(_cursorIndexOfSquareImageAssetId)
            val _tmpLandscapeImageAssetId: String
            _tmpLandscapeImageAssetId = _cursor.getString(_cursorIndexOfLandscapeImageAssetId)
            val _tmpAndroidPackageName: String?
            if (_cursor.isNull(_cursorIndexOfAndroidPackageName)) {
              _tmpAndroidPackageName = null
            } else {
              _tmpAndroidPackageName = _cursor.getString(_cursorIndexOfAndroidPackageName)
            }
            val _tmpAndroidLink: String?
            if (_cursor.isNull(_cursorIndexOfAndroidLink)) {
              _tmpAndroidLink = null
            } else {
              _tmpAndroidLink = _cursor.getString(_cursorIndexOfAndroidLink)
            }
            // Same 30-argument constructor call as in the other readers.
            _item = BannerEntity(_tmpId,_tmpName,_tmpType,_tmpNotifyOnStreamStart,_tmpNotifyOnEventStart,_tmpNotifyOnBannerStart,_tmpButton2Type,_tmpShowOnHomePage,_tmpPosition,_tmpStreamStartDateTime,_tmpStreamStartTimeZoneId,_tmpEventStartDateTime,_tmpEventStartTimeZoneId,_tmpBannerStartDateTime,_tmpBannerStartTimeZoneId,_tmpBannerEndDateTime,_tmpBannerEndTimeZoneId,_tmpItemUri,_tmpHlsStreamUrl,_tmpDashStreamUrl,_tmpAlternativeWatchUrl,_tmpButton1Uri,_tmpButton1Url,_tmpButton2Uri,_tmpButton2Url,_tmpColorTheme,_tmpSquareImageAssetId,_tmpLandscapeImageAssetId,_tmpAndroidPackageName,_tmpAndroidLink)
            _result.add(_item)
          }
          // Returned through the finally block, which closes the cursor before the list reaches
          // the caller.
          return _result
        } finally {
          // The cursor is closed on every exit; this branch does not release the statement here.
          _cursor.close()
        }
      }
      // Delegates to the helper, whose list read matches branch 1, including leaving the statement
      // unreleased.
      2 ->       return callFindAllByLocaleForHomeFlow()
      else ->       {
        // Any classId other than 0, 1 or 2 reads a single banner: same column lookup, but no list
        // and no loop.
        _cursor = Trace.query(this.dao.__db, this.statement, false)
        try {
          // All 30 indexes are still resolved even though at most one row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfNotifyOnStreamStart: Int = getColumnIndexOrThrow(_cursor,
              "notifyOnStreamStart")
          val _cursorIndexOfNotifyOnEventStart: Int = getColumnIndexOrThrow(_cursor,
              "notifyOnEventStart")
          val _cursorIndexOfNotifyOnBannerStart: Int = getColumnIndexOrThrow(_cursor,
              "notifyOnBannerStart")
          val _cursorIndexOfButton2Type: Int = getColumnIndexOrThrow(_cursor, "button2Type")
          val _cursorIndexOfShowOnHomePage: Int = getColumnIndexOrThrow(_cursor, "showOnHomePage")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfStreamStartDateTime: Int = getColumnIndexOrThrow(_cursor,
              "streamStartDateTime")
          val _cursorIndexOfStreamStartTimeZoneId: Int = getColumnIndexOrThrow(_cursor,
              "streamStartTimeZoneId")
          val _cursorIndexOfEventStartDateTime: Int = getColumnIndexOrThrow(_cursor,
              "eventStartDateTime")
          val _cursorIndexOfEventStartTimeZoneId: Int = getColumnIndexOrThrow(_cursor,
              "eventStartTimeZoneId")
          val _cursorIndexOfBannerStartDateTime: Int = getColumnIndexOrThrow(_cursor,
              "bannerStartDateTime")
          val _cursorIndexOfBannerStartTimeZoneId: Int = getColumnIndexOrThrow(_cursor,
              "bannerStartTimeZoneId")
          val _cursorIndexOfBannerEndDateTime: Int = getColumnIndexOrThrow(_cursor,
              "bannerEndDateTime")
          val _cursorIndexOfBannerEndTimeZoneId: Int = getColumnIndexOrThrow(_cursor,
              "bannerEndTimeZoneId")
          val _cursorIndexOfItemUri: Int = getColumnIndexOrThrow(_cursor, "itemUri")
          val _cursorIndexOfHlsStreamUrl: Int = getColumnIndexOrThrow(_cursor, "hlsStreamUrl")
          val _cursorIndexOfDashStreamUrl: Int = getColumnIndexOrThrow(_cursor, "dashStreamUrl")
          val _cursorIndexOfAlternativeWatchUrl: Int = getColumnIndexOrThrow(_cursor,
              "alternativeWatchUrl")
          val _cursorIndexOfButton1Uri: Int = getColumnIndexOrThrow(_cursor, "button1Uri")
          val _cursorIndexOfButton1Url: Int = getColumnIndexOrThrow(_cursor, "button1Url")
          val _cursorIndexOfButton2Uri: Int = getColumnIndexOrThrow(_cursor, "button2Uri")
          val _cursorIndexOfButton2Url: Int = getColumnIndexOrThrow(_cursor, "button2Url")
          val _cursorIndexOfColorTheme: Int = getColumnIndexOrThrow(_cursor, "colorTheme")
          val _cursorIndexOfSquareImageAssetId: Int = getColumnIndexOrThrow(_cursor,
              "squareImageAssetId")
          val _cursorIndexOfLandscapeImageAssetId: Int = getColumnIndexOrThrow(_cursor,
              "landscapeImageAssetId")
          val _cursorIndexOfAndroidPackageName: Int = getColumnIndexOrThrow(_cursor,
              "androidPackageName")
          val _cursorIndexOfAndroidLink: Int = getColumnIndexOrThrow(_cursor, "androidLink")
          // Holds the single entity or null; declared before the if so each path assigns it
          // exactly once.
          val _result: BannerEntity?
          if (_cursor.moveToFirst()) {
            // moveToFirst succeeded, so the cursor sits on the first row; later rows are never
            // read, e.g. a query matching 3 rows still returns only the first.
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpType: BannerType
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfType)
            // Type text must name a BannerType or the lookup throws, and then the caller gets an
            // exception rather than null.
            _tmpType = BannerDao_Impl.`_access$__BannerType_stringToEnum`(this.dao, _tmp_1)
            val _tmpNotifyOnStreamStart: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfNotifyOnStreamStart)
            // 0 gives false, any other stored integer gives true, as in the list readers.
            _tmpNotifyOnStreamStart = _tmp_2 != 0
            val _tmpNotifyOnEventStart: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfNotifyOnEventStart)
            _tmpNotifyOnEventStart = _tmp_3 != 0
            val _tmpNotifyOnBannerStart: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfNotifyOnBannerStart)
            _tmpNotifyOnBannerStart = _tmp_4 != 0
            // A NULL second button type stays null and never reaches the converter.
            val _tmpButton2Type: BannerType?
            if (_cursor.isNull(_cursorIndexOfButton2Type)) {
              _tmpButton2Type = null
            } else {
              val _tmp_5: String
              _tmp_5 = _cursor.getString(_cursorIndexOfButton2Type)
              _tmpButton2Type = BannerDao_Impl.`_access$__BannerType_stringToEnum`(this.dao, _tmp_5)
            }
            val _tmpShowOnHomePage: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfShowOnHomePage)
            _tmpShowOnHomePage = _tmp_6 != 0
            // position is null when the column is NULL, otherwise the stored integer.
            val _tmpPosition: Int?
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            }
            // The two optional start times pass null straight to the nullable converter when the
            // column is NULL.
            val _tmpStreamStartDateTime: LocalDateTime?
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfStreamStartDateTime)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfStreamStartDateTime)
            }
            _tmpStreamStartDateTime = fromStringToLocalDateTimeNullable(_tmp_7)
            val _tmpStreamStartTimeZoneId: String?
            if (_cursor.isNull(_cursorIndexOfStreamStartTimeZoneId)) {
              _tmpStreamStartTimeZoneId = null
            } else {
              _tmpStreamStartTimeZoneId = _cursor.getString(_cursorIndexOfStreamStartTimeZoneId)
            }
            val _tmpEventStartDateTime: LocalDateTime?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfEventStartDateTime)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfEventStartDateTime)
            }
            _tmpEventStartDateTime = fromStringToLocalDateTimeNullable(_tmp_8)
            val _tmpEventStartTimeZoneId: String?
            if (_cursor.isNull(_cursorIndexOfEventStartTimeZoneId)) {
              _tmpEventStartTimeZoneId = null
            } else {
              _tmpEventStartTimeZoneId = _cursor.getString(_cursorIndexOfEventStartTimeZoneId)
            }
            // Banner start and end are required and parsed directly, exactly as in the list
            // readers.
            val _tmp_9: String
            _tmp_9 = _cursor.getString(_cursorIndexOfBannerStartDateTime)
            val _tmpBannerStartDateTime: LocalDateTime
            _tmpBannerStartDateTime = LocalDateTime.parse(_tmp_9)
            val _tmpBannerStartTimeZoneId: String?
            if (_cursor.isNull(_cursorIndexOfBannerStartTimeZoneId)) {
              _tmpBannerStartTimeZoneId = null
            } else {
              _tmpBannerStartTimeZoneId = _cursor.getString(_cursorIndexOfBannerStartTimeZoneId)
            }
            // The end value is read after the start; either one failing to parse ends the call.
            val _tmp_10: String
            _tmp_10 = _cursor.getString(_cursorIndexOfBannerEndDateTime)
            val _tmpBannerEndDateTime: LocalDateTime
            _tmpBannerEndDateTime = LocalDateTime.parse(_tmp_10)
            val _tmpBannerEndTimeZoneId: String?
            if (_cursor.isNull(_cursorIndexOfBannerEndTimeZoneId)) {
              _tmpBannerEndTimeZoneId = null
            } else {
              _tmpBannerEndTimeZoneId = _cursor.getString(_cursorIndexOfBannerEndTimeZoneId)
            }
            val _tmpItemUri: String?
            if (_cursor.isNull(_cursorIndexOfItemUri)) {
              _tmpItemUri = null
            } else {
              _tmpItemUri = _cursor.getString(_cursorIndexOfItemUri)
            }
            val _tmpHlsStreamUrl: String?
            if (_cursor.isNull(_cursorIndexOfHlsStreamUrl)) {
              _tmpHlsStreamUrl = null
            } else {
              _tmpHlsStreamUrl = _cursor.getString(_cursorIndexOfHlsStreamUrl)
            }
            val _tmpDashStreamUrl: String?
            if (_cursor.isNull(_cursorIndexOfDashStreamUrl)) {
              _tmpDashStreamUrl = null
            } else {
              _tmpDashStreamUrl = _cursor.getString(_cursorIndexOfDashStreamUrl)
            }
            val _tmpAlternativeWatchUrl: String?
            if (_cursor.isNull(_cursorIndexOfAlternativeWatchUrl)) {
              _tmpAlternativeWatchUrl = null
            } else {
              _tmpAlternativeWatchUrl = _cursor.getString(_cursorIndexOfAlternativeWatchUrl)
            }
            val _tmpButton1Uri: String?
            if (_cursor.isNull(_cursorIndexOfButton1Uri)) {
              _tmpButton1Uri = null
            } else {
              _tmpButton1Uri = _cursor.getString(_cursorIndexOfButton1Uri)
            }
            val _tmpButton1Url: String?
            if (_cursor.isNull(_cursorIndexOfButton1Url)) {
              _tmpButton1Url = null
            } else {
              _tmpButton1Url = _cursor.getString(_cursorIndexOfButton1Url)
            }
            val _tmpButton2Uri: String?
            if (_cursor.isNull(_cursorIndexOfButton2Uri)) {
              _tmpButton2Uri = null
            } else {
              _tmpButton2Uri = _cursor.getString(_cursorIndexOfButton2Uri)
            }
            val _tmpButton2Url: String?
            if (_cursor.isNull(_cursorIndexOfButton2Url)) {
              _tmpButton2Url = null
            } else {
              _tmpButton2Url = _cursor.getString(_cursorIndexOfButton2Url)
            }
            // Theme text is converted with the same 23-name table the list readers use.
            val _tmpColorTheme: BannerColorThemeType
            val _tmp_11: String
            _tmp_11 = _cursor.getString(_cursorIndexOfColorTheme)
            _tmpColorTheme = BannerDao_Impl.`_access$__BannerColorThemeType_stringToEnum`(this.dao, _tmp_11)
            // The two image asset ids are read with getString and no null check.
            val _tmpSquareImageAssetId: String
            _tmpSquareImageAssetId = _cursor.getString(_cursorIndexOfSquareImageAssetId)
            val _tmpLandscapeImageAssetId: String
            _tmpLandscapeImageAssetId = _cursor.getString(_cursorIndexOfLandscapeImageAssetId)
            val _tmpAndroidPackageName: String?
            if (_cursor.isNull(_cursorIndexOfAndroidPackageName)) {
              _tmpAndroidPackageName = null
            } else {
              _tmpAndroidPackageName = _cursor.getString(_cursorIndexOfAndroidPackageName)
            }
            val _tmpAndroidLink: String?
            if (_cursor.isNull(_cursorIndexOfAndroidLink)) {
              _tmpAndroidLink = null
            } else {
              _tmpAndroidLink = _cursor.getString(_cursorIndexOfAndroidLink)
            }
            // One entity built from the first row in the shared 30-argument order.
            _result = BannerEntity(_tmpId,_tmpName,_tmpType,_tmpNotifyOnStreamStart,_tmpNotifyOnEventStart,_tmpNotifyOnBannerStart,_tmpButton2Type,_tmpShowOnHomePage,_tmpPosition,_tmpStreamStartDateTime,_tmpStreamStartTimeZoneId,_tmpEventStartDateTime,_tmpEventStartTimeZoneId,_tmpBannerStartDateTime,_tmpBannerStartTimeZoneId,_tmpBannerEndDateTime,_tmpBannerEndTimeZoneId,_tmpItemUri,_tmpHlsStreamUrl,_tmpDashStreamUrl,_tmpAlternativeWatchUrl,_tmpButton1Uri,_tmpButton1Url,_tmpButton2Uri,_tmpButton2Url,_tmpColorTheme,_tmpSquareImageAssetId,_tmpLandscapeImageAssetId,_tmpAndroidPackageName,_tmpAndroidLink)
          } else {
            // No rows: moveToFirst returned false and the caller receives null rather than an
            // exception.
            _result = null
          }
          // Returned through the finally block, so the cursor is closed and the statement released
          // first.
          return _result
        } finally {
          // Closed on every exit from this branch, including a throw from a converter.
          _cursor.close()
          // Released after the cursor, so the statement is given back as soon as this single read
          // ends.
          this.statement.release()
        }
      }
    }
  }

  /**
   * Runs only when the JVM finalizes this object, at a time the code does not control and possibly
   * never. Calling it for classId 0 or the default is harmless because the when has no action for
   * them.
   */
  fun finalize() {
    // Chooses by the same classId as call, so the release here lines up with the branches whose
    // finally blocks skipped it.
    when (this.classId) {
      1 ->       this.statement.release()
      2 ->       this.statement.release()
      else ->       {
      }
    }
  }
}
