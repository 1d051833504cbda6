/*
 * A callable object that runs one of nine fixed SQL statements against a given SQLite connection
 * and returns its result as Any?. The constructor fixes a locale, a string key and a query index.
 * Each call prepares a fresh statement, binds the locale's value as parameter 1 and the key as
 * parameter 2, reads or executes it, and closes the statement in a finally block. The fields are
 * read-only, so one instance gives the same statement and bindings on every call. Row-to-entity
 * mapping relies on string-to-enum converters held by BannerDao_Impl, RoleCatalogDao_Impl and
 * LanguageNotificationDao_Impl.
 */
package org.valnoria.ldssa.shared.model.db.banner.banner

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.datetime.LocalDateTime
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.gl.rolecatalog.RoleCatalog
import org.valnoria.ldssa.shared.model.db.gl.rolecatalog.RoleCatalogDao_Impl
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationStateType
import org.valnoria.ldssa.shared.model.domain.BannerId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.RoleCatalogId
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerColorThemeType
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerType

/**
 * Runs one of several queries that take a locale and a string argument;
 * [queryIndex] selects which query runs.
 */
class BannerDaoConnectionFunction(
    private val iso: LocaleIso3?,
    private val key: String,
    private val queryIndex: Int
) : (SQLiteConnection) -> Any? {

    /**
     * Takes a third argument and discards it, then delegates to the primary constructor. A
     * four-argument call therefore builds the same object as the three-argument form with the same
     * locale, key and index.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(iso: LocaleIso3?, key: String, ignored: Any?, queryIndex: Int) : this(iso, key, queryIndex)

    /**
     * The result type is Any?, so callers must cast it to the type of the chosen branch: a List,
     * String?, Boolean, RoleCatalog? or LanguageNotificationStateType?, or Unit for the two delete
     * branches. Indices 0 to 7 pick a named query. Every other value, including 8, negative
     * numbers and large numbers, falls to the language-notification lookup.
     */
    override operator fun invoke(_connection: SQLiteConnection): Any? = when (queryIndex) {
        0 -> findBanners(_connection)
        1 -> findForceCatalogVersion(_connection)
        2 -> deleteForceCatalogVersion(_connection)
        3 -> isRoleCatalogInstalled(_connection)
        4 -> deleteRoleCatalog(_connection)
        5 -> findRoleCatalogVersion(_connection)
        6 -> findRoleCatalog(_connection)
        7 -> findRoleCatalogBaseUrl(_connection)
        else -> findLanguageNotificationState(_connection)
    }

    /**
     * Returns every Banner row that has a BannerText row in the bound language and a
     * BannerCollection row whose collectionUri equals the key. Because both are inner joins, a
     * banner with two matching text rows or two matching collection rows appears once for each
     * combination. With no ORDER BY, the list order is whatever SQLite yields. Only Banner columns
     * are selected, so the text and collection rows filter but add no data.
     */
    private fun findBanners(_connection: SQLiteConnection): List<BannerEntity> {
        val _sql: String = """
        SELECT Banner.* 
        FROM Banner 
        JOIN BannerText ON BannerText.bannerId = Banner.id 
        JOIN BannerCollection ON BannerCollection.bannerId = Banner.id 
        WHERE BannerText.lang = ?
        AND BannerCollection.collectionUri = ? 
    """
        // The statement is prepared before the try block and closed in finally. It is released
        // even when binding, a column lookup or row mapping throws.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // A null locale is bound as SQL NULL. Because `lang = NULL` is never true in SQL, a
            // null locale matches no banners and yields an empty list.
            val _tmp: String? = this.iso?.value
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmp)
            }
            _argIndex = 2
            _stmt.bindText(_argIndex, key)
            // Each column's position is resolved once by name, before any row is stepped.
            // getColumnIndexOrThrow throws if Banner.* lacks that column, so a renamed or removed
            // column fails here rather than while reading rows.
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
            val _result: MutableList<BannerEntity> = mutableListOf()
            // step() advances one row and returns false when the rows run out. No matching rows
            // gives an empty list, not null.
            while (_stmt.step()) {
                val _tmpId: BannerId?
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfId)
                }
                // The id text is wrapped in BannerId only when present. A NULL id stays null and
                // is rejected on the next line.
                _tmpId = _tmp_1?.let { BannerId(it) }
                // A row with a NULL id raises IllegalStateException through error(). This aborts
                // the whole query, so the caller gets no partial list.
                if (_tmpId == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.BannerId', but it was NULL.")
                } else {
                    val _tmpName: String
                    // name is read without an isNull check, so the column is expected to be
                    // non-null.
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpType: BannerType
                    // type is stored as text and mapped to BannerType by the converter on
                    // BannerDao_Impl. It has no isNull guard, unlike button2Type below.
                    _tmpType = BannerDao_Impl.__BannerType_stringToEnum(_stmt.getText(_columnIndexOfType))
                    val _tmpNotifyOnStreamStart: Boolean
                    // Flags are stored as integers. Any non-zero value reads as true, for example
                    // 0 gives false and 1 or 2 gives true.
                    _tmpNotifyOnStreamStart = _stmt.getLong(_columnIndexOfNotifyOnStreamStart).toInt() != 0
                    val _tmpNotifyOnEventStart: Boolean
                    _tmpNotifyOnEventStart = _stmt.getLong(_columnIndexOfNotifyOnEventStart).toInt() != 0
                    val _tmpNotifyOnBannerStart: Boolean
                    _tmpNotifyOnBannerStart = _stmt.getLong(_columnIndexOfNotifyOnBannerStart).toInt() != 0
                    val _tmpButton2Type: BannerType?
                    if (_stmt.isNull(_columnIndexOfButton2Type)) {
                        _tmpButton2Type = null
                    } else {
                        _tmpButton2Type = BannerDao_Impl.__BannerType_stringToEnum(_stmt.getText(_columnIndexOfButton2Type))
                    }
                    val _tmpShowOnHomePage: Boolean
                    _tmpShowOnHomePage = _stmt.getLong(_columnIndexOfShowOnHomePage).toInt() != 0
                    val _tmpPosition: Int?
                    if (_stmt.isNull(_columnIndexOfPosition)) {
                        _tmpPosition = null
                    } else {
                        // position is optional. NULL stays null rather than becoming 0, so callers
                        // can tell an unset position from position zero.
                        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                    }
                    val _tmpStreamStartDateTime: LocalDateTime?
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfStreamStartDateTime)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfStreamStartDateTime)
                    }
                    // An empty or whitespace-only date string is treated like NULL and gives a
                    // null date. Any other text goes to LocalDateTime.parse, which throws on text
                    // it cannot read, and that failure aborts the whole query.
                    if (_tmp_2?.isNotBlank() == true) {
                        _tmpStreamStartDateTime = LocalDateTime.parse(_tmp_2)
                    } else {
                        _tmpStreamStartDateTime = null
                    }
                    val _tmpStreamStartTimeZoneId: String?
                    if (_stmt.isNull(_columnIndexOfStreamStartTimeZoneId)) {
                        _tmpStreamStartTimeZoneId = null
                    } else {
                        _tmpStreamStartTimeZoneId = _stmt.getText(_columnIndexOfStreamStartTimeZoneId)
                    }
                    val _tmpEventStartDateTime: LocalDateTime?
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfEventStartDateTime)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfEventStartDateTime)
                    }
                    // Event start follows the same rule as stream start: NULL or blank text gives
                    // null, and other text must parse.
                    if (_tmp_3?.isNotBlank() == true) {
                        _tmpEventStartDateTime = LocalDateTime.parse(_tmp_3)
                    } else {
                        _tmpEventStartDateTime = null
                    }
                    val _tmpEventStartTimeZoneId: String?
                    if (_stmt.isNull(_columnIndexOfEventStartTimeZoneId)) {
                        _tmpEventStartTimeZoneId = null
                    } else {
                        _tmpEventStartTimeZoneId = _stmt.getText(_columnIndexOfEventStartTimeZoneId)
                    }
                    val _tmpBannerStartDateTime: LocalDateTime
                    val _tmp_4: String?
                    if (_stmt.isNull(_columnIndexOfBannerStartDateTime)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getText(_columnIndexOfBannerStartDateTime)
                    }
                    // Banner start is required. NULL or blank text leaves _tmp_5 null, and the
                    // next check then raises error(), failing the query.
                    val _tmp_5: LocalDateTime? = _tmp_4?.takeIf { it.isNotBlank() }?.let { LocalDateTime.parse(it) }
                    if (_tmp_5 == null) {
                        error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
                    } else {
                        _tmpBannerStartDateTime = _tmp_5
                    }
                    val _tmpBannerStartTimeZoneId: String?
                    if (_stmt.isNull(_columnIndexOfBannerStartTimeZoneId)) {
                        _tmpBannerStartTimeZoneId = null
                    } else {
                        _tmpBannerStartTimeZoneId = _stmt.getText(_columnIndexOfBannerStartTimeZoneId)
                    }
                    val _tmpBannerEndDateTime: LocalDateTime
                    val _tmp_6: String?
                    if (_stmt.isNull(_columnIndexOfBannerEndDateTime)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _stmt.getText(_columnIndexOfBannerEndDateTime)
                    }
                    // Banner end is required by the same rule as banner start. NULL or blank text
                    // fails the whole query through error().
                    val _tmp_7: LocalDateTime? = _tmp_6?.takeIf { it.isNotBlank() }?.let { LocalDateTime.parse(it) }
                    if (_tmp_7 == null) {
                        error("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
                    } else {
                        _tmpBannerEndDateTime = _tmp_7
                    }
                    val _tmpBannerEndTimeZoneId: String?
                    if (_stmt.isNull(_columnIndexOfBannerEndTimeZoneId)) {
                        _tmpBannerEndTimeZoneId = null
                    } else {
                        _tmpBannerEndTimeZoneId = _stmt.getText(_columnIndexOfBannerEndTimeZoneId)
                    }
                    // The item URI and the stream, watch and button URL fields below are optional
                    // text. Each NULL column gives null, and no format check is applied.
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
                    // colorTheme is read without a null check and mapped by the BannerDao_Impl
                    // converter for BannerColorThemeType.
                    _tmpColorTheme = BannerDao_Impl.__BannerColorThemeType_stringToEnum(_stmt.getText(_columnIndexOfColorTheme))
                    val _tmpSquareImageAssetId: ImageAssetId?
                    val _tmp_8: String?
                    if (_stmt.isNull(_columnIndexOfSquareImageAssetId)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _stmt.getText(_columnIndexOfSquareImageAssetId)
                    }
                    // The square image id is required. NULL or blank text gives null and then
                    // error(). The rest of the row's mapping sits in the else branch, so it runs
                    // only when the id exists.
                    _tmpSquareImageAssetId = _tmp_8?.takeIf { it.isNotBlank() }?.let { ImageAssetId(it) }
                    if (_tmpSquareImageAssetId == null) {
                        error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.ImageAssetId', but it was NULL.")
                    } else {
                        val _tmpLandscapeImageAssetId: ImageAssetId
                        val _tmp_9: String?
                        if (_stmt.isNull(_columnIndexOfLandscapeImageAssetId)) {
                            _tmp_9 = null
                        } else {
                            _tmp_9 = _stmt.getText(_columnIndexOfLandscapeImageAssetId)
                        }
                        // The landscape image id is required by the same blank-or-NULL rule as the
                        // square image.
                        val _tmp_10: ImageAssetId? = _tmp_9?.takeIf { it.isNotBlank() }?.let { ImageAssetId(it) }
                        if (_tmp_10 == null) {
                            error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.ImageAssetId', but it was NULL.")
                        } else {
                            _tmpLandscapeImageAssetId = _tmp_10
                        }
                        // The Android package name and link are optional and pass through
                        // unchanged.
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
                        // Arguments are positional and must follow BannerEntity's constructor
                        // order. If a field is added or reordered there, this list must change to
                        // match, or values land in the wrong fields or the code stops compiling.
                        val _item = BannerEntity(_tmpId,_tmpName,_tmpType,_tmpNotifyOnStreamStart,_tmpNotifyOnEventStart,_tmpNotifyOnBannerStart,_tmpButton2Type,_tmpShowOnHomePage,_tmpPosition,_tmpStreamStartDateTime,_tmpStreamStartTimeZoneId,_tmpEventStartDateTime,_tmpEventStartTimeZoneId,_tmpBannerStartDateTime,_tmpBannerStartTimeZoneId,_tmpBannerEndDateTime,_tmpBannerEndTimeZoneId,_tmpItemUri,_tmpHlsStreamUrl,_tmpDashStreamUrl,_tmpAlternativeWatchUrl,_tmpButton1Uri,_tmpButton1Url,_tmpButton2Uri,_tmpButton2Url,_tmpColorTheme,_tmpSquareImageAssetId,_tmpLandscapeImageAssetId,_tmpAndroidPackageName,_tmpAndroidLink)
                        _result.add(_item)
                    }
                }
            }
            // The list is returned in step order. Rows are added only after every required field
            // has been checked.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns forceVersion from the first ForceCatalogVersion row whose locale matches and whose
     * roleCatalogName equals the key. It returns null both when no row matches and when that row's
     * forceVersion is NULL. If several rows match, only the first one stepped is read.
     */
    private fun findForceCatalogVersion(_connection: SQLiteConnection): String? {
        val _sql: String = "SELECT forceVersion FROM ForceCatalogVersion WHERE locale = ? AND roleCatalogName = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _tmp: String? = this.iso?.value
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmp)
            }
            _argIndex = 2
            _stmt.bindText(_argIndex, key)
            val _result: String?
            if (_stmt.step() && !_stmt.isNull(0)) {
                _result = _stmt.getText(0)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Deletes every ForceCatalogVersion row for this locale and role catalog name. One step() runs
     * the DELETE, and the number of deleted rows is not reported. With a null locale, nothing
     * matches.
     */
    private fun deleteForceCatalogVersion(_connection: SQLiteConnection) {
        val _sql: String = "DELETE FROM ForceCatalogVersion WHERE locale = ? AND roleCatalogName = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _tmp: String? = this.iso?.value
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmp)
            }
            _argIndex = 2
            _stmt.bindText(_argIndex, key)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Counts RoleCatalog rows that have installed = 1 and match the locale and name. A row that
     * exists but is not installed counts as not installed.
     */
    private fun isRoleCatalogInstalled(_connection: SQLiteConnection): Boolean {
        val _sql: String = "SELECT count(1) FROM RoleCatalog WHERE installed = 1 AND locale = ? AND name = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _tmp: String? = this.iso?.value
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmp)
            }
            _argIndex = 2
            _stmt.bindText(_argIndex, key)
            val _result: Boolean
            // An aggregate without GROUP BY always yields one row, so the result is false only
            // when the count is zero. For example, counts of 1 or 3 both give true.
            if (_stmt.step()) {
                _result = _stmt.getLong(0).toInt() != 0
            } else {
                _result = false
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Removes matching RoleCatalog rows whether or not they are marked installed. It returns
     * nothing, even when no row was deleted.
     */
    private fun deleteRoleCatalog(_connection: SQLiteConnection) {
        val _sql: String = "DELETE FROM RoleCatalog WHERE locale = ? AND name = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _tmp: String? = this.iso?.value
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmp)
            }
            _argIndex = 2
            _stmt.bindText(_argIndex, key)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the version text of the first matching RoleCatalog row. A missing row and a NULL
     * version both give null, so callers cannot tell them apart.
     */
    private fun findRoleCatalogVersion(_connection: SQLiteConnection): String? {
        val _sql: String = "SELECT version FROM RoleCatalog WHERE locale = ? AND name = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _tmp: String? = this.iso?.value
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmp)
            }
            _argIndex = 2
            _stmt.bindText(_argIndex, key)
            val _result: String?
            if (_stmt.step() && !_stmt.isNull(0)) {
                _result = _stmt.getText(0)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps the first RoleCatalog row matching the locale and name to a RoleCatalog, or returns
     * null when none matches. Any further matching rows are ignored.
     */
    private fun findRoleCatalog(_connection: SQLiteConnection): RoleCatalog? {
        val _sql: String = "SELECT * FROM RoleCatalog WHERE locale = ? AND name = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _tmp: String? = this.iso?.value
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmp)
            }
            _argIndex = 2
            _stmt.bindText(_argIndex, key)
            // Column positions are looked up by name from SELECT *. A missing column throws before
            // any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfBaseUrl: Int = getColumnIndexOrThrow(_stmt, "baseUrl")
            val _columnIndexOfCatalogItemSourceType: Int = getColumnIndexOrThrow(_stmt, "catalogItemSourceType")
            val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
            val _columnIndexOfInstalled: Int = getColumnIndexOrThrow(_stmt, "installed")
            val _result: RoleCatalog?
            if (_stmt.step()) {
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfId)
                }
                val _tmpId: RoleCatalogId? = _tmp_1?.let { RoleCatalogId(it) }
                // A NULL id fails the call through error(). It does not return null, which would
                // look the same as "not found".
                if (_tmpId == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.RoleCatalogId', but it was NULL.")
                }
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfLocale)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfLocale)
                }
                // The locale is taken from the stored row, not from the constructor's locale. A
                // NULL stored locale fails the call.
                val _tmpLocale: LocaleIso3? = _tmp_2?.let { LocaleIso3(it) }
                if (_tmpLocale == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                }
                val _tmpName: String
                // name and baseUrl are read without null checks, so both columns are expected to
                // be non-null.
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpBaseUrl: String
                _tmpBaseUrl = _stmt.getText(_columnIndexOfBaseUrl)
                val _tmpCatalogItemSourceType: CatalogItemSourceType
                // The source type text is mapped to CatalogItemSourceType by the converter held on
                // RoleCatalogDao_Impl.
                _tmpCatalogItemSourceType = RoleCatalogDao_Impl.__CatalogItemSourceType_stringToEnum(_stmt.getText(_columnIndexOfCatalogItemSourceType))
                val _tmpVersion: String?
                if (_stmt.isNull(_columnIndexOfVersion)) {
                    _tmpVersion = null
                } else {
                    _tmpVersion = _stmt.getText(_columnIndexOfVersion)
                }
                val _tmpInstalled: Boolean
                // installed is an integer flag in which any non-zero value means true.
                _tmpInstalled = _stmt.getLong(_columnIndexOfInstalled).toInt() != 0
                // Arguments are positional and must match RoleCatalog's constructor order: id,
                // locale, name, base URL, source type, version, installed.
                _result = RoleCatalog(_tmpId,_tmpLocale,_tmpName,_tmpBaseUrl,_tmpCatalogItemSourceType,_tmpVersion,_tmpInstalled)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns only the baseUrl column of the first matching RoleCatalog row. It returns null when
     * no row matches or the value is NULL.
     */
    private fun findRoleCatalogBaseUrl(_connection: SQLiteConnection): String? {
        val _sql: String = "SELECT baseUrl FROM RoleCatalog WHERE locale = ? AND name = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _tmp: String? = this.iso?.value
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmp)
            }
            _argIndex = 2
            _stmt.bindText(_argIndex, key)
            val _result: String?
            if (_stmt.step() && !_stmt.isNull(0)) {
                _result = _stmt.getText(0)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Runs for every query index not matched above. It looks up the state of the
     * LanguageNotification row whose locale matches and whose uri equals the key.
     */
    private fun findLanguageNotificationState(_connection: SQLiteConnection): LanguageNotificationStateType? {
        val _sql: String = "SELECT state FROM LanguageNotification WHERE locale = ? AND uri = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _tmp: String? = this.iso?.value
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmp)
            }
            _argIndex = 2
            _stmt.bindText(_argIndex, key)
            val _result: LanguageNotificationStateType?
            if (_stmt.step() && !_stmt.isNull(0)) {
                _result = LanguageNotificationDao_Impl.__LanguageNotificationStateType_stringToEnum(_stmt.getText(0))
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
