/*
 * Packs many small database and conversion routines into one Function1, where the integer classId,
 * fixed when the instance is built, picks the routine that invoke runs. Most branches take a
 * SQLiteConnection and prepare one SQL statement against tables such as item, Banner, language,
 * metadata, source, speaker, stopword and topic. They step it, map the rows to a count, a string,
 * a list or a domain wrapper, and close the statement in a finally block. Other branches convert
 * between plain strings and value wrappers such as UnitNumber, HelpTipRootId and AiSearchThreadId,
 * or log a CorruptionException and return createEmpty(). An instance holds no state besides
 * classId, so it can be invoked repeatedly, but each call must pass the argument type that its
 * branch casts to.
 */
package org.valnoria.ldssa.shared.model.db.catalog.item

import androidx.datastore.core.CorruptionException
import androidx.glance.createEmpty
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import kotlinx.datetime.LocalDateTime
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.banner.banner.BannerDao_Impl
import org.valnoria.ldssa.shared.model.db.banner.banner.BannerEntity
import org.valnoria.ldssa.shared.model.db.catalog.languagename.LanguageName
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.domain.BannerId
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.HelpTipRootId
import org.valnoria.ldssa.shared.model.domain.LanguageId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SpeakerNameId
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerColorThemeType
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerType

/**
 * classId selects the branch of the when in invoke. Values 0 through 28 each have their own
 * branch, and every other value falls through to the else branch.
 */
class ItemDaoImplQuery(val classId: Int) : Function1<Any?, Any?> {
  // Banner query (case 11)
  constructor(impl: BannerDao_Impl) : this(11)

  /**
   * What p0 must be depends on the branch: a SQLiteConnection for the SQL branches, a wrapper or
   * String for the converters, and a CorruptionException for cases 2 and 9. An argument of the
   * wrong type fails the cast and throws before any statement is prepared.
   */
  public override operator fun invoke(p0: Any?): Any? {
    when (classId) {
      0 -> {
        val _connection = p0 as SQLiteConnection
        // count(1) counts every row of item, including rows that hold NULLs, and returns the total
        // in column 0.
        val _stmt = _connection.prepare("SELECT count(1) FROM item")
        try {
          val _result: Int
          // An aggregate without GROUP BY yields one row even on an empty table. The else fallback
          // of 0 therefore applies only if stepping yields no row at all.
          if (_stmt.step()) {
            val _tmp: Int
            // Long.toInt keeps only the low 32 bits, so a count of 2147483648 would come back as
            // -2147483648.
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      1 -> {
        // Unwraps an ImageAssetId to its text. A null argument passes through as null instead of
        // failing the cast.
        val _converterResult: String? = if (p0 == null) null else (p0 as ImageAssetId).value
        return _converterResult
      }
      2 -> {
        // Any argument other than a CorruptionException throws ClassCastException here, before
        // anything is logged.
        val ex = p0 as CorruptionException
        val logger: Logger = Logger.Companion
        val severity: Severity = Severity.Error
        // The log call runs only when the configured minimum severity is at or below Error, which
        // is what a compareTo result of zero or less means.
        if (logger.config.minSeverity.compareTo(severity) <= 0) {
          logger.processLog(severity, logger.tag, ex, "Device Datastore Corrupted")
        }
        // Whether or not anything was logged, the caller receives the value built by createEmpty()
        // in place of the corrupted data.
        return createEmpty()
      }
      3 -> {
        // Casting null to String throws, so this direction accepts only non-null text. Case 4, its
        // inverse, maps null to null.
        val _converterResult: UnitNumber = UnitNumber(p0 as String)
        return _converterResult
      }
      4 -> {
        // Inverse of case 3: returns the wrapped text, and null when the wrapper itself is null.
        val _converterResult: String? = if (p0 == null) null else (p0 as UnitNumber).value
        return _converterResult
      }
      5 -> {
        // Same pattern as case 3 for HelpTipRootId: non-null text only.
        val _converterResult: HelpTipRootId = HelpTipRootId(p0 as String)
        return _converterResult
      }
      6 -> {
        // Inverse of case 5, with null passed through.
        val _converterResult: String? = if (p0 == null) null else (p0 as HelpTipRootId).value
        return _converterResult
      }
      7 -> {
        // Same pattern as case 3 for AiSearchThreadId: a null argument fails the cast.
        val _converterResult: AiSearchThreadId = AiSearchThreadId(p0 as String)
        return _converterResult
      }
      8 -> {
        // Inverse of case 7, with null passed through.
        val _converterResult: String? = if (p0 == null) null else (p0 as AiSearchThreadId).value
        return _converterResult
      }
      9 -> {
        // Same handling as case 2, with the same message and the same createEmpty() result.
        val ex = p0 as CorruptionException
        val logger: Logger = Logger.Companion
        val severity: Severity = Severity.Error
        if (logger.config.minSeverity.compareTo(severity) <= 0) {
          logger.processLog(severity, logger.tag, ex, "Device Datastore Corrupted")
        }
        return createEmpty()
      }
      10 -> {
        val _connection = p0 as SQLiteConnection
        // A DELETE with no WHERE removes every row of Thread. One step runs it, and Unit is
        // returned because the statement produces no rows.
        val _stmt = _connection.prepare("DELETE FROM Thread")
        try {
          _stmt.step()
          return Unit
        } finally {
          _stmt.close()
        }
      }
      11 -> {
        val _connection = p0 as SQLiteConnection
        // SELECT * is mapped by column name rather than by position, so the order of columns in
        // the table does not matter.
        val _stmt = _connection.prepare("SELECT * FROM Banner")
        try {
          // Each lookup throws if the result has no column of that name. All 30 lookups run before
          // the first step, so a missing column fails before any row is read.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
          val _columnIndexOfNotifyOnStreamStart: Int = getColumnIndexOrThrow(_stmt,
              "notifyOnStreamStart")
          val _columnIndexOfNotifyOnEventStart: Int = getColumnIndexOrThrow(_stmt,
              "notifyOnEventStart")
          val _columnIndexOfNotifyOnBannerStart: Int = getColumnIndexOrThrow(_stmt,
              "notifyOnBannerStart")
          val _columnIndexOfButton2Type: Int = getColumnIndexOrThrow(_stmt, "button2Type")
          val _columnIndexOfShowOnHomePage: Int = getColumnIndexOrThrow(_stmt, "showOnHomePage")
          val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
          val _columnIndexOfStreamStartDateTime: Int = getColumnIndexOrThrow(_stmt,
              "streamStartDateTime")
          val _columnIndexOfStreamStartTimeZoneId: Int = getColumnIndexOrThrow(_stmt,
              "streamStartTimeZoneId")
          val _columnIndexOfEventStartDateTime: Int = getColumnIndexOrThrow(_stmt,
              "eventStartDateTime")
          val _columnIndexOfEventStartTimeZoneId: Int = getColumnIndexOrThrow(_stmt,
              "eventStartTimeZoneId")
          val _columnIndexOfBannerStartDateTime: Int = getColumnIndexOrThrow(_stmt,
              "bannerStartDateTime")
          val _columnIndexOfBannerStartTimeZoneId: Int = getColumnIndexOrThrow(_stmt,
              "bannerStartTimeZoneId")
          val _columnIndexOfBannerEndDateTime: Int = getColumnIndexOrThrow(_stmt,
              "bannerEndDateTime")
          val _columnIndexOfBannerEndTimeZoneId: Int = getColumnIndexOrThrow(_stmt,
              "bannerEndTimeZoneId")
          val _columnIndexOfItemUri: Int = getColumnIndexOrThrow(_stmt, "itemUri")
          val _columnIndexOfHlsStreamUrl: Int = getColumnIndexOrThrow(_stmt, "hlsStreamUrl")
          val _columnIndexOfDashStreamUrl: Int = getColumnIndexOrThrow(_stmt, "dashStreamUrl")
          val _columnIndexOfAlternativeWatchUrl: Int = getColumnIndexOrThrow(_stmt,
              "alternativeWatchUrl")
          val _columnIndexOfButton1Uri: Int = getColumnIndexOrThrow(_stmt, "button1Uri")
          val _columnIndexOfButton1Url: Int = getColumnIndexOrThrow(_stmt, "button1Url")
          val _columnIndexOfButton2Uri: Int = getColumnIndexOrThrow(_stmt, "button2Uri")
          val _columnIndexOfButton2Url: Int = getColumnIndexOrThrow(_stmt, "button2Url")
          val _columnIndexOfColorTheme: Int = getColumnIndexOrThrow(_stmt, "colorTheme")
          val _columnIndexOfSquareImageAssetId: Int = getColumnIndexOrThrow(_stmt,
              "squareImageAssetId")
          val _columnIndexOfLandscapeImageAssetId: Int = getColumnIndexOrThrow(_stmt,
              "landscapeImageAssetId")
          val _columnIndexOfAndroidPackageName: Int = getColumnIndexOrThrow(_stmt,
              "androidPackageName")
          val _columnIndexOfAndroidLink: Int = getColumnIndexOrThrow(_stmt, "androidLink")
          // Gets one BannerEntity per row, in the order the rows are returned. A table with no
          // rows gives an empty list.
          val _result: MutableList<BannerEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: BannerEntity
            val _tmpId: BannerId
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfId)
            }
            val _tmp_1: BannerId? = if (_tmp == null) null else BannerId(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.BannerId', but it was NULL.")
            } else {
              _tmpId = _tmp_1
            }
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpType: BannerType
            // type is read as non-null text and handed to the BannerType converter on
            // BannerDao_Impl. What unknown text does is up to that converter.
            _tmpType = BannerDao_Impl.__BannerType_stringToEnum(_stmt.getText(_columnIndexOfType))
            val _tmpNotifyOnStreamStart: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfNotifyOnStreamStart).toInt()
            // Booleans are stored as integers: 0 reads as false and any other value, such as 1 or
            // -1, reads as true. The same rule applies to the two flags below and to
            // showOnHomePage.
            _tmpNotifyOnStreamStart = _tmp_2 != 0
            val _tmpNotifyOnEventStart: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfNotifyOnEventStart).toInt()
            _tmpNotifyOnEventStart = _tmp_3 != 0
            val _tmpNotifyOnBannerStart: Boolean
            val _tmp_4: Int
            _tmp_4 = _stmt.getLong(_columnIndexOfNotifyOnBannerStart).toInt()
            _tmpNotifyOnBannerStart = _tmp_4 != 0
            val _tmpButton2Type: BannerType?
            val _tmp_5: String?
            if (_stmt.isNull(_columnIndexOfButton2Type)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getText(_columnIndexOfButton2Type)
            }
            // button2Type is optional. SQL NULL stays null, and only present text goes through the
            // same converter as type.
            _tmpButton2Type = if (_tmp_5 == null) null else BannerDao_Impl.__BannerType_stringToEnum(_tmp_5)
            val _tmpShowOnHomePage: Boolean
            val _tmp_6: Int
            _tmp_6 = _stmt.getLong(_columnIndexOfShowOnHomePage).toInt()
            _tmpShowOnHomePage = _tmp_6 != 0
            val _tmpPosition: Int?
            if (_stmt.isNull(_columnIndexOfPosition)) {
              _tmpPosition = null
            } else {
              val _tmp_7: Int
              _tmp_7 = _stmt.getLong(_columnIndexOfPosition).toInt()
              _tmpPosition = _tmp_7
            }
            val _tmpStreamStartDateTime: LocalDateTime?
            val _tmp_8: String?
            if (_stmt.isNull(_columnIndexOfStreamStartDateTime)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _stmt.getText(_columnIndexOfStreamStartDateTime)
            }
            // Blank text, such as an empty string or only spaces, is treated like SQL NULL and
            // gives null. Any other text must be in the ISO form that LocalDateTime.parse accepts,
            // or parse throws.
            val _tmp_9: LocalDateTime? = if (_tmp_8 != null && !_tmp_8.isBlank()) LocalDateTime.parse(_tmp_8) else null
            _tmpStreamStartDateTime = _tmp_9
            // Time zone ids are kept as separate raw strings and are not combined with their
            // date-times here.
            val _tmpStreamStartTimeZoneId: String?
            if (_stmt.isNull(_columnIndexOfStreamStartTimeZoneId)) {
              _tmpStreamStartTimeZoneId = null
            } else {
              _tmpStreamStartTimeZoneId = _stmt.getText(_columnIndexOfStreamStartTimeZoneId)
            }
            val _tmpEventStartDateTime: LocalDateTime?
            val _tmp_10: String?
            if (_stmt.isNull(_columnIndexOfEventStartDateTime)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _stmt.getText(_columnIndexOfEventStartDateTime)
            }
            // Same blank-as-missing parsing as streamStartDateTime. An absent event start is
            // allowed and stays null.
            val _tmp_11: LocalDateTime? = if (_tmp_10 != null && !_tmp_10.isBlank()) LocalDateTime.parse(_tmp_10) else null
            _tmpEventStartDateTime = _tmp_11
            val _tmpEventStartTimeZoneId: String?
            if (_stmt.isNull(_columnIndexOfEventStartTimeZoneId)) {
              _tmpEventStartTimeZoneId = null
            } else {
              _tmpEventStartTimeZoneId = _stmt.getText(_columnIndexOfEventStartTimeZoneId)
            }
            val _tmpBannerStartDateTime: LocalDateTime
            val _tmp_12: String?
            if (_stmt.isNull(_columnIndexOfBannerStartDateTime)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _stmt.getText(_columnIndexOfBannerStartDateTime)
            }
            // The banner start date-time is required: NULL, empty or blank text all reach error
            // and abort the query.
            val _tmp_13: LocalDateTime? = if (_tmp_12 != null && !_tmp_12.isBlank()) LocalDateTime.parse(_tmp_12) else null
            if (_tmp_13 == null) {
              error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
            } else {
              _tmpBannerStartDateTime = _tmp_13
            }
            val _tmpBannerStartTimeZoneId: String?
            if (_stmt.isNull(_columnIndexOfBannerStartTimeZoneId)) {
              _tmpBannerStartTimeZoneId = null
            } else {
              _tmpBannerStartTimeZoneId = _stmt.getText(_columnIndexOfBannerStartTimeZoneId)
            }
            val _tmpBannerEndDateTime: LocalDateTime
            val _tmp_14: String?
            if (_stmt.isNull(_columnIndexOfBannerEndDateTime)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _stmt.getText(_columnIndexOfBannerEndDateTime)
            }
            // The end date-time is required too, with the same blank-as-missing parsing as the
            // start.
            val _tmp_15: LocalDateTime? = if (_tmp_14 != null && !_tmp_14.isBlank()) LocalDateTime.parse(_tmp_14) else null
            if (_tmp_15 == null) {
              error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
            } else {
              _tmpBannerEndDateTime = _tmp_15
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
            _tmpColorTheme =
                BannerDao_Impl.__BannerColorThemeType_stringToEnum(_stmt.getText(_columnIndexOfColorTheme))
            val _tmpSquareImageAssetId: ImageAssetId
            val _tmp_16: String?
            if (_stmt.isNull(_columnIndexOfSquareImageAssetId)) {
              _tmp_16 = null
            } else {
              _tmp_16 = _stmt.getText(_columnIndexOfSquareImageAssetId)
            }
            // Blank text counts as missing here as well. Because the square image id is required,
            // a blank value throws instead of producing an empty ImageAssetId.
            val _tmp_17: ImageAssetId? = if (_tmp_16 != null && !_tmp_16.isBlank()) ImageAssetId(_tmp_16) else null
            if (_tmp_17 == null) {
              error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.ImageAssetId', but it was NULL.")
            } else {
              _tmpSquareImageAssetId = _tmp_17
            }
            val _tmpLandscapeImageAssetId: ImageAssetId
            val _tmp_18: String?
            if (_stmt.isNull(_columnIndexOfLandscapeImageAssetId)) {
              _tmp_18 = null
            } else {
              _tmp_18 = _stmt.getText(_columnIndexOfLandscapeImageAssetId)
            }
            // Same rule for the landscape image: NULL or blank text throws.
            val _tmp_19: ImageAssetId? = if (_tmp_18 != null && !_tmp_18.isBlank()) ImageAssetId(_tmp_18) else null
            if (_tmp_19 == null) {
              error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.ImageAssetId', but it was NULL.")
            } else {
              _tmpLandscapeImageAssetId = _tmp_19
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
            // The arguments are positional, so their order must match the parameter order of
            // BannerEntity. A new column has to be read above and inserted at its matching
            // position here.
            _item = BannerEntity(_tmpId,_tmpName,_tmpType,_tmpNotifyOnStreamStart,_tmpNotifyOnEventStart,_tmpNotifyOnBannerStart,_tmpButton2Type,_tmpShowOnHomePage,_tmpPosition,_tmpStreamStartDateTime,_tmpStreamStartTimeZoneId,_tmpEventStartDateTime,_tmpEventStartTimeZoneId,_tmpBannerStartDateTime,_tmpBannerStartTimeZoneId,_tmpBannerEndDateTime,_tmpBannerEndTimeZoneId,_tmpItemUri,_tmpHlsStreamUrl,_tmpDashStreamUrl,_tmpAlternativeWatchUrl,_tmpButton1Uri,_tmpButton1Url,_tmpButton2Uri,_tmpButton2Url,_tmpColorTheme,_tmpSquareImageAssetId,_tmpLandscapeImageAssetId,_tmpAndroidPackageName,_tmpAndroidLink)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      12 -> {
        val _connection = p0 as SQLiteConnection
        // Clears every row of Banner. The three deletes after it each clear one related table in
        // the same way and also return Unit.
        val _stmt = _connection.prepare("DELETE FROM Banner")
        try {
          _stmt.step()
          return Unit
        } finally {
          _stmt.close()
        }
      }
      13 -> {
        val _connection = p0 as SQLiteConnection
        val _stmt = _connection.prepare("DELETE FROM BannerButton")
        try {
          _stmt.step()
          return Unit
        } finally {
          _stmt.close()
        }
      }
      14 -> {
        val _connection = p0 as SQLiteConnection
        val _stmt = _connection.prepare("DELETE FROM BannerCollection")
        try {
          _stmt.step()
          return Unit
        } finally {
          _stmt.close()
        }
      }
      15 -> {
        val _connection = p0 as SQLiteConnection
        val _stmt = _connection.prepare("DELETE FROM BannerText")
        try {
          _stmt.step()
          return Unit
        } finally {
          _stmt.close()
        }
      }
      16 -> {
        val _connection = p0 as SQLiteConnection
        // The query has no LIMIT, but only the first row is read. With several language rows, the
        // query sets no order that decides which one that is.
        val _stmt = _connection.prepare("SELECT root_library_collection_id FROM language")
        try {
          val _result: CollectionId?
          if (_stmt.step()) {
            val _tmp: Long?
            if (_stmt.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(0)
            }
            // The raw Long is wrapped in CollectionId only when it is present.
            val _tmp_1: CollectionId? = if (_tmp == null) null else CollectionId(_tmp)
            _result = _tmp_1
          } else {
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      17 -> {
        val _connection = p0 as SQLiteConnection
        // LIMIT 1 makes SQLite stop after one row. No row and a NULL iso639_3 both return null.
        val _stmt = _connection.prepare("SELECT iso639_3 FROM language LIMIT 1")
        try {
          val _result: LocaleIso3?
          if (_stmt.step()) {
            val _tmp: String?
            if (_stmt.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(0)
            }
            val _tmp_1: LocaleIso3? = if (_tmp == null) null else LocaleIso3(_tmp)
            _result = _tmp_1
          } else {
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      18 -> {
        val _connection = p0 as SQLiteConnection
        // The square brackets quote key as a column name. A missing catalogVersion row and a NULL
        // value both return null.
        val _stmt = _connection.prepare("SELECT value FROM metadata WHERE [key] = 'catalogVersion'")
        try {
          val _result: String?
          if (_stmt.step()) {
            if (_stmt.isNull(0)) {
              _result = null
            } else {
              _result = _stmt.getText(0)
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      19 -> {
        val _connection = p0 as SQLiteConnection
        // UPPER on the stored type makes the match ignore case on the column side. With the
        // parameter bound as "SECURE", rows typed secure or Secure both match.
        val _stmt = _connection.prepare("SELECT name FROM source WHERE UPPER(type) = ?")
        try {
          var _argIndex: Int = 1
          // SQLite binds parameters from index 1, so the single ? is index 1.
          _stmt.bindText(_argIndex, "SECURE")
          val _result: MutableList<String> = mutableListOf()
          while (_stmt.step()) {
            val _item: String
            // Each matching name is read with getText and appended in the order the rows come
            // back.
            _item = _stmt.getText(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      20 -> {
        val _connection = p0 as SQLiteConnection
        // Uses the same filter as case 19, so on the same data this count equals the size of the
        // list that case 19 returns.
        val _stmt = _connection.prepare("SELECT count(1) FROM source WHERE UPPER(type) = ?")
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, "SECURE")
          val _result: Int
          if (_stmt.step()) {
            val _tmp: Int
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      21 -> {
        val _connection = p0 as SQLiteConnection
        val _stmt = _connection.prepare("SELECT * FROM language_name")
        try {
          // The three columns of language_name are looked up by name once, before the loop.
          val _columnIndexOfLanguageId: Int = getColumnIndexOrThrow(_stmt, "language_id")
          val _columnIndexOfLocalizationLanguageId: Int = getColumnIndexOrThrow(_stmt,
              "localization_language_id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _result: MutableList<LanguageName> = mutableListOf()
          while (_stmt.step()) {
            val _item: LanguageName
            val _tmpLanguageId: LanguageId
            val _tmp: Long?
            if (_stmt.isNull(_columnIndexOfLanguageId)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(_columnIndexOfLanguageId)
            }
            // A NULL language_id becomes a null LanguageId, and error throws for that row, which
            // ends the query.
            val _tmp_1: LanguageId? = if (_tmp == null) null else LanguageId(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LanguageId', but it was NULL.")
            } else {
              _tmpLanguageId = _tmp_1
            }
            val _tmpLocalizationLanguageId: Long
            // localization_language_id is read as a plain Long and is not wrapped in a domain
            // type.
            _tmpLocalizationLanguageId = _stmt.getLong(_columnIndexOfLocalizationLanguageId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            _item = LanguageName(_tmpLanguageId,_tmpLocalizationLanguageId,_tmpName)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      22 -> {
        val _connection = p0 as SQLiteConnection
        // The leading newline and indentation in the SQL text do not affect how it runs. Rows are
        // sorted by role first, and rows with the same role are sorted by seniority.
        val _stmt = _connection.prepare("\n            SELECT speakerId \n            FROM speaker \n            WHERE role BETWEEN \"01\" AND \"03\" \n            ORDER BY role, seniority\n            ")
        try {
          val _result: MutableList<SpeakerNameId> = mutableListOf()
          while (_stmt.step()) {
            val _item: SpeakerNameId
            val _tmpSpeakerId: SpeakerNameId
            val _tmp: String?
            if (_stmt.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(0)
            }
            // A NULL speakerId is rejected through error, in the same way as the ids in the Banner
            // and language_name queries.
            val _tmp_1: SpeakerNameId? = if (_tmp == null) null else SpeakerNameId(_tmp)
            if (_tmp_1 == null) {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SpeakerNameId', but it was NULL.")
            } else {
              _tmpSpeakerId = _tmp_1
            }
            _item = _tmpSpeakerId
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      23 -> {
        val _connection = p0 as SQLiteConnection
        // The alias count does not change the read, which uses column index 0. As in case 0, the
        // single aggregate row makes the 0 fallback rare.
        val _stmt = _connection.prepare("SELECT COUNT(1) AS count FROM speaker")
        try {
          val _result: Int
          if (_stmt.step()) {
            val _tmp: Int
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      24 -> {
        val _connection = p0 as SQLiteConnection
        // The query has no ORDER BY, so the stop words come back in whatever order SQLite yields
        // them.
        val _stmt = _connection.prepare("SELECT word FROM stopword")
        try {
          val _result: MutableList<String> = mutableListOf()
          while (_stmt.step()) {
            val _item: String
            _item = _stmt.getText(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      25 -> {
        val _connection = p0 as SQLiteConnection
        // Counts topic rows, using the same one-row aggregate pattern and Int narrowing as case 0.
        val _stmt = _connection.prepare("SELECT COUNT(1) AS count FROM topic")
        try {
          val _result: Int
          if (_stmt.step()) {
            val _tmp: Int
            _tmp = _stmt.getLong(0).toInt()
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      26 -> {
        val _connection = p0 as SQLiteConnection
        // A present row wraps its text in LocaleIso3. Unlike the other metadata lookups, the value
        // is read without a NULL check, and only a missing row yields null.
        val _stmt = _connection.prepare("SELECT value FROM metadata WHERE [key] = 'iso639_3'")
        try {
          val _result: LocaleIso3?
          if (_stmt.step()) {
            val _tmp: String
            _tmp = _stmt.getText(0)
            _result = LocaleIso3(_tmp)
          } else {
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      27 -> {
        val _connection = p0 as SQLiteConnection
        // Looks up the englishLanguageName entry in metadata. A missing row and a NULL value both
        // return null.
        val _stmt = _connection.prepare("SELECT value FROM metadata WHERE [key] = 'englishLanguageName'")
        try {
          val _result: String?
          if (_stmt.step()) {
            if (_stmt.isNull(0)) {
              _result = null
            } else {
              _result = _stmt.getText(0)
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      28 -> {
        val _connection = p0 as SQLiteConnection
        // Same metadata lookup for categoryName, with the same null rules.
        val _stmt = _connection.prepare("SELECT value FROM metadata WHERE [key] = 'categoryName'")
        try {
          val _result: String?
          if (_stmt.step()) {
            if (_stmt.isNull(0)) {
              _result = null
            } else {
              _result = _stmt.getText(0)
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      else -> {
        // Any classId outside 0 through 28, including negative values, runs this lookup of the uri
        // entry in metadata.
        val _connection = p0 as SQLiteConnection
        val _stmt = _connection.prepare("SELECT value FROM metadata WHERE [key] = 'uri'")
        try {
          val _result: String?
          if (_stmt.step()) {
            if (_stmt.isNull(0)) {
              _result = null
            } else {
              _result = _stmt.getText(0)
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
    }
  }
}
