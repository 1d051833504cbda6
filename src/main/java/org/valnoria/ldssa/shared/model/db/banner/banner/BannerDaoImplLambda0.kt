/*
 * Runs one of twenty-two fixed SQLite statements, or a text-capitalizing step, against the locale
 * captured at construction, with the integer classId choosing which one each invoke call performs.
 * The caller passes invoke an SQLiteConnection, or a String for the capitalizing case. The chosen
 * method prepares its statement, binds the locale's value as the only parameter, steps through the
 * rows, maps columns into entity or domain objects, and closes the statement in a finally block.
 * The instance holds only two read-only fields, so repeated invoke calls run the same statement
 * and only the connection passed in differs. Reads return lists, single nullable objects or
 * scalars, while deletes return Unit or a changed-row count, all typed as Any? to fit Function1.
 */
package org.valnoria.ldssa.shared.model.db.banner.banner

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.gl.downloadedcatalog.DownloadedCatalog
import org.valnoria.ldssa.shared.model.db.gl.rolecatalog.RoleCatalog
import org.valnoria.ldssa.shared.model.db.gl.rolecatalog.RoleCatalogDao_Impl
import org.valnoria.ldssa.shared.model.db.language.language.Language
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotification
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationStateType
import org.valnoria.ldssa.shared.model.domain.BannerId
import org.valnoria.ldssa.shared.model.domain.DownloadedCatalogId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LangBcp47
import org.valnoria.ldssa.shared.model.domain.LanguageId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.RoleCatalogId
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerColorThemeType
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerType
import java.util.Locale

/**
 * Shared query lambda bound to one locale; [classId] selects which query runs.
 */
@OptIn(ExperimentalTime::class)
public class BannerDaoImplLambda0(
    private val locale: LocaleIso3?,
    private val classId: Int
) : Function1<Any?, Any?> {

    /**
     * The middle argument is accepted and discarded, so building with three arguments gives an
     * instance that behaves exactly like one built from the same locale and classId alone.
     */
    constructor(locale: LocaleIso3?, unused: Any?, classId: Int) : this(locale, classId)

    /**
     * Returns every Banner that has a BannerText row whose lang equals the bound locale and whose
     * showOnHomePage is 1, as a list of BannerEntity in the order SQLite yields them. Because of
     * the join, a banner with two BannerText rows for the same lang appears twice. With no match
     * the list is empty. A row with a null id, a null or blank banner start or end time, or a null
     * or blank image asset id aborts the whole read with IllegalStateException.
     */
    private fun homePageBannersByLang(connection: SQLiteConnection): Any {
        // Only Banner's columns are selected through Banner.*, so BannerText filters the rows but
        // contributes no fields to the entity.
        val _stmt = connection.prepare("\n        SELECT Banner.* \n        FROM Banner \n        JOIN BannerText ON BannerText.bannerId = Banner.id \n        WHERE BannerText.lang = ?\n        AND Banner.showOnHomePage = 1\n    ")
        try {
            val _argIndex = 1
            // Binding null makes "lang = ?" compare against NULL, which in SQL is never true. A
            // null locale therefore yields an empty list; it does not match rows whose lang is
            // NULL. Every other method here binds the same way, with the same effect.
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            // Each column's position is resolved by name once, before the loop, so the loop reads
            // by index. If a named column is absent from the result, the lookup fails here before
            // any row is read.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfNotifyOnStreamStart = getColumnIndexOrThrow(_stmt, "notifyOnStreamStart")
            val _columnIndexOfNotifyOnEventStart = getColumnIndexOrThrow(_stmt, "notifyOnEventStart")
            val _columnIndexOfNotifyOnBannerStart = getColumnIndexOrThrow(_stmt, "notifyOnBannerStart")
            val _columnIndexOfButton2Type = getColumnIndexOrThrow(_stmt, "button2Type")
            val _columnIndexOfShowOnHomePage = getColumnIndexOrThrow(_stmt, "showOnHomePage")
            val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
            val _columnIndexOfStreamStartDateTime = getColumnIndexOrThrow(_stmt, "streamStartDateTime")
            val _columnIndexOfStreamStartTimeZoneId = getColumnIndexOrThrow(_stmt, "streamStartTimeZoneId")
            val _columnIndexOfEventStartDateTime = getColumnIndexOrThrow(_stmt, "eventStartDateTime")
            val _columnIndexOfEventStartTimeZoneId = getColumnIndexOrThrow(_stmt, "eventStartTimeZoneId")
            val _columnIndexOfBannerStartDateTime = getColumnIndexOrThrow(_stmt, "bannerStartDateTime")
            val _columnIndexOfBannerStartTimeZoneId = getColumnIndexOrThrow(_stmt, "bannerStartTimeZoneId")
            val _columnIndexOfBannerEndDateTime = getColumnIndexOrThrow(_stmt, "bannerEndDateTime")
            val _columnIndexOfBannerEndTimeZoneId = getColumnIndexOrThrow(_stmt, "bannerEndTimeZoneId")
            val _columnIndexOfItemUri = getColumnIndexOrThrow(_stmt, "itemUri")
            val _columnIndexOfHlsStreamUrl = getColumnIndexOrThrow(_stmt, "hlsStreamUrl")
            val _columnIndexOfDashStreamUrl = getColumnIndexOrThrow(_stmt, "dashStreamUrl")
            val _columnIndexOfAlternativeWatchUrl = getColumnIndexOrThrow(_stmt, "alternativeWatchUrl")
            val _columnIndexOfButton1Uri = getColumnIndexOrThrow(_stmt, "button1Uri")
            val _columnIndexOfButton1Url = getColumnIndexOrThrow(_stmt, "button1Url")
            val _columnIndexOfButton2Uri = getColumnIndexOrThrow(_stmt, "button2Uri")
            val _columnIndexOfButton2Url = getColumnIndexOrThrow(_stmt, "button2Url")
            val _columnIndexOfColorTheme = getColumnIndexOrThrow(_stmt, "colorTheme")
            val _columnIndexOfSquareImageAssetId = getColumnIndexOrThrow(_stmt, "squareImageAssetId")
            val _columnIndexOfLandscapeImageAssetId = getColumnIndexOrThrow(_stmt, "landscapeImageAssetId")
            val _columnIndexOfAndroidPackageName = getColumnIndexOrThrow(_stmt, "androidPackageName")
            val _columnIndexOfAndroidLink = getColumnIndexOrThrow(_stmt, "androidLink")
            val _result: MutableList<BannerEntity> = ArrayList<BannerEntity>()
            // Each step advances to the next joined row. The loop ends when step returns false,
            // leaving one entity in the list per row.
            while (_stmt.step()) {
                // The id is read as nullable text and wrapped in BannerId. A NULL id throws
                // instead of producing an entity, so one bad row stops the whole list.
                val _tmp: String? = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
                val _tmpId: BannerId? = _tmp?.let { BannerId(it) }
                if (_tmpId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.BannerId', but it was NULL.")
                }
                val _tmpName: String = _stmt.getText(_columnIndexOfName)
                // The stored type text is turned into a BannerType through BannerDao_Impl's
                // converter, and button2Type below uses the same converter. The type column is
                // read without a null check, while button2Type is checked first and may stay null.
                val _tmpType: BannerType = BannerDao_Impl.__BannerType_stringToEnum(_stmt.getText(_columnIndexOfType))
                // Integer flags become Booleans by a nonzero test after toInt. For example, 1 or 7
                // gives true and 0 gives false. A stored 4294967296 narrows to 0 and so also gives
                // false.
                val _tmpNotifyOnStreamStart: Boolean = _stmt.getLong(_columnIndexOfNotifyOnStreamStart).toInt() != 0
                val _tmpNotifyOnEventStart: Boolean = _stmt.getLong(_columnIndexOfNotifyOnEventStart).toInt() != 0
                val _tmpNotifyOnBannerStart: Boolean = _stmt.getLong(_columnIndexOfNotifyOnBannerStart).toInt() != 0
                val _tmpButton2Type: BannerType? = if (_stmt.isNull(_columnIndexOfButton2Type)) {
                    null
                } else {
                    BannerDao_Impl.__BannerType_stringToEnum(_stmt.getText(_columnIndexOfButton2Type))
                }
                val _tmpShowOnHomePage: Boolean = _stmt.getLong(_columnIndexOfShowOnHomePage).toInt() != 0
                // Position stays null when the column is NULL. Other values are narrowed with
                // toInt, so a stored 4294967297 becomes 1.
                val _tmpPosition: Int? = if (_stmt.isNull(_columnIndexOfPosition)) null else _stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfStreamStartDateTime)) null else _stmt.getText(_columnIndexOfStreamStartDateTime)
                // Stream start is optional: NULL or whitespace-only text becomes null without
                // being parsed. Any other text goes to LocalDateTime.parse, which throws on text
                // that is not an ISO date-time. The event start below follows the same rule.
                val _tmpStreamStartDateTime: LocalDateTime? = if (_tmp_1 != null && !_tmp_1.isBlank()) LocalDateTime.parse(_tmp_1) else null
                val _tmpStreamStartTimeZoneId: String? = if (_stmt.isNull(_columnIndexOfStreamStartTimeZoneId)) null else _stmt.getText(_columnIndexOfStreamStartTimeZoneId)
                val _tmp_2: String? = if (_stmt.isNull(_columnIndexOfEventStartDateTime)) null else _stmt.getText(_columnIndexOfEventStartDateTime)
                val _tmpEventStartDateTime: LocalDateTime? = if (_tmp_2 != null && !_tmp_2.isBlank()) LocalDateTime.parse(_tmp_2) else null
                val _tmpEventStartTimeZoneId: String? = if (_stmt.isNull(_columnIndexOfEventStartTimeZoneId)) null else _stmt.getText(_columnIndexOfEventStartTimeZoneId)
                val _tmp_3: String? = if (_stmt.isNull(_columnIndexOfBannerStartDateTime)) null else _stmt.getText(_columnIndexOfBannerStartDateTime)
                // Banner start uses the same blank-to-null step but is required. Blank text
                // therefore ends the read with IllegalStateException, exactly as NULL does.
                val _tmpBannerStartDateTime: LocalDateTime? = if (_tmp_3 != null && !_tmp_3.isBlank()) LocalDateTime.parse(_tmp_3) else null
                if (_tmpBannerStartDateTime == null) {
                    throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
                }
                val _tmpBannerStartTimeZoneId: String? = if (_stmt.isNull(_columnIndexOfBannerStartTimeZoneId)) null else _stmt.getText(_columnIndexOfBannerStartTimeZoneId)
                val _tmp_4: String? = if (_stmt.isNull(_columnIndexOfBannerEndDateTime)) null else _stmt.getText(_columnIndexOfBannerEndDateTime)
                // Banner end is required in the same way as banner start. Its time-zone column on
                // the next line stays optional.
                val _tmpBannerEndDateTime: LocalDateTime? = if (_tmp_4 != null && !_tmp_4.isBlank()) LocalDateTime.parse(_tmp_4) else null
                if (_tmpBannerEndDateTime == null) {
                    throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalDateTime', but it was NULL.")
                }
                val _tmpBannerEndTimeZoneId: String? = if (_stmt.isNull(_columnIndexOfBannerEndTimeZoneId)) null else _stmt.getText(_columnIndexOfBannerEndTimeZoneId)
                val _tmpItemUri: String? = if (_stmt.isNull(_columnIndexOfItemUri)) null else _stmt.getText(_columnIndexOfItemUri)
                val _tmpHlsStreamUrl: String? = if (_stmt.isNull(_columnIndexOfHlsStreamUrl)) null else _stmt.getText(_columnIndexOfHlsStreamUrl)
                val _tmpDashStreamUrl: String? = if (_stmt.isNull(_columnIndexOfDashStreamUrl)) null else _stmt.getText(_columnIndexOfDashStreamUrl)
                val _tmpAlternativeWatchUrl: String? = if (_stmt.isNull(_columnIndexOfAlternativeWatchUrl)) null else _stmt.getText(_columnIndexOfAlternativeWatchUrl)
                val _tmpButton1Uri: String? = if (_stmt.isNull(_columnIndexOfButton1Uri)) null else _stmt.getText(_columnIndexOfButton1Uri)
                val _tmpButton1Url: String? = if (_stmt.isNull(_columnIndexOfButton1Url)) null else _stmt.getText(_columnIndexOfButton1Url)
                val _tmpButton2Uri: String? = if (_stmt.isNull(_columnIndexOfButton2Uri)) null else _stmt.getText(_columnIndexOfButton2Uri)
                val _tmpButton2Url: String? = if (_stmt.isNull(_columnIndexOfButton2Url)) null else _stmt.getText(_columnIndexOfButton2Url)
                // The color theme is read without a null check and converted through
                // BannerDao_Impl's converter for BannerColorThemeType.
                val _tmpColorTheme: BannerColorThemeType = BannerDao_Impl.__BannerColorThemeType_stringToEnum(_stmt.getText(_columnIndexOfColorTheme))
                val _tmp_5: String? = if (_stmt.isNull(_columnIndexOfSquareImageAssetId)) null else _stmt.getText(_columnIndexOfSquareImageAssetId)
                // Both image asset ids are required. NULL or blank text for either one throws, so
                // a banner missing either image cannot be loaded at all.
                val _tmpSquareImageAssetId: ImageAssetId? = if (_tmp_5 != null && !_tmp_5.isBlank()) ImageAssetId(_tmp_5) else null
                if (_tmpSquareImageAssetId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.ImageAssetId', but it was NULL.")
                }
                val _tmp_6: String? = if (_stmt.isNull(_columnIndexOfLandscapeImageAssetId)) null else _stmt.getText(_columnIndexOfLandscapeImageAssetId)
                val _tmpLandscapeImageAssetId: ImageAssetId? = if (_tmp_6 != null && !_tmp_6.isBlank()) ImageAssetId(_tmp_6) else null
                if (_tmpLandscapeImageAssetId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.ImageAssetId', but it was NULL.")
                }
                val _tmpAndroidPackageName: String? = if (_stmt.isNull(_columnIndexOfAndroidPackageName)) null else _stmt.getText(_columnIndexOfAndroidPackageName)
                val _tmpAndroidLink: String? = if (_stmt.isNull(_columnIndexOfAndroidLink)) null else _stmt.getText(_columnIndexOfAndroidLink)
                // The constructor call is positional, so the argument order must match
                // BannerEntity's parameters. Several neighbouring arguments share a type (String?,
                // LocalDateTime?), and swapping them would still compile while silently misplacing
                // values.
                _result.add(
                    BannerEntity(
                        _tmpId, _tmpName, _tmpType, _tmpNotifyOnStreamStart, _tmpNotifyOnEventStart, _tmpNotifyOnBannerStart,
                        _tmpButton2Type, _tmpShowOnHomePage, _tmpPosition, _tmpStreamStartDateTime, _tmpStreamStartTimeZoneId,
                        _tmpEventStartDateTime, _tmpEventStartTimeZoneId, _tmpBannerStartDateTime, _tmpBannerStartTimeZoneId,
                        _tmpBannerEndDateTime, _tmpBannerEndTimeZoneId, _tmpItemUri, _tmpHlsStreamUrl, _tmpDashStreamUrl,
                        _tmpAlternativeWatchUrl, _tmpButton1Uri, _tmpButton1Url, _tmpButton2Uri, _tmpButton2Url, _tmpColorTheme,
                        _tmpSquareImageAssetId, _tmpLandscapeImageAssetId, _tmpAndroidPackageName, _tmpAndroidLink
                    )
                )
            }
            // The list is returned from inside try. The finally block still closes the statement,
            // both on this return and on any exception thrown while mapping a row.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Deletes every DownloadedCatalog row for the bound locale and returns Unit whatever the
     * number of rows removed. A null locale matches nothing and deletes nothing.
     */
    private fun deleteDownloadedCatalogByLocale(connection: SQLiteConnection): Any {
        val _stmt = connection.prepare("DELETE FROM DownloadedCatalog WHERE locale = ?")
        try {
            val _argIndex = 1
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            // One step executes the DELETE. There are no result rows to iterate.
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
    }

    /**
     * Reads at most one DownloadedCatalog for the locale. Only the first row SQLite returns is
     * mapped, any further rows are ignored, and no row gives null.
     */
    private fun downloadedCatalogByLocale(connection: SQLiteConnection): Any? {
        val _stmt = connection.prepare("SELECT * FROM DownloadedCatalog WHERE locale = ?")
        try {
            val _argIndex = 1
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfLocale = getColumnIndexOrThrow(_stmt, "locale")
            val _columnIndexOfLanguageName = getColumnIndexOrThrow(_stmt, "languageName")
            val _columnIndexOfInstalledVersion = getColumnIndexOrThrow(_stmt, "installedVersion")
            val _result: DownloadedCatalog?
            if (_stmt.step()) {
                val _tmp: String? = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
                val _tmpId: DownloadedCatalogId? = _tmp?.let { DownloadedCatalogId(it) }
                if (_tmpId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.DownloadedCatalogId', but it was NULL.")
                }
                val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfLocale)) null else _stmt.getText(_columnIndexOfLocale)
                // The stored locale is wrapped in LocaleIso3 and required. A NULL locale column
                // throws even though the row was found by that column.
                val _tmpLocale: LocaleIso3? = _tmp_1?.let { LocaleIso3(it) }
                if (_tmpLocale == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                }
                // languageName is read without a null check, while installedVersion stays
                // nullable.
                val _tmpLanguageName: String = _stmt.getText(_columnIndexOfLanguageName)
                val _tmpInstalledVersion: String? = if (_stmt.isNull(_columnIndexOfInstalledVersion)) null else _stmt.getText(_columnIndexOfInstalledVersion)
                // The DownloadedCatalog is built positionally from id, locale, languageName and
                // installedVersion, in that order.
                _result = DownloadedCatalog(_tmpId, _tmpLocale, _tmpLanguageName, _tmpInstalledVersion)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Lists item and locale pairs for the locale's DownloadedItem rows. The query itself skips
     * rows whose installedVersion is NULL, so only installed items appear; an item stored twice
     * appears twice.
     */
    private fun installedDownloadedItemsByLocale(connection: SQLiteConnection): Any {
        val _stmt = connection.prepare("SELECT locale, itemId FROM DownloadedItem WHERE locale = ? AND installedVersion IS NOT NULL")
        try {
            val _argIndex = 1
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            val _result: MutableList<LocaleAndItemId> = ArrayList<LocaleAndItemId>()
            while (_stmt.step()) {
                // Columns are read by position, 0 for locale and 1 for itemId, following the
                // select list. Reordering the select list means changing these indices too.
                val _tmp: String? = if (_stmt.isNull(0)) null else _stmt.getText(0)
                val _tmpLocale: LocaleIso3? = _tmp?.let { LocaleIso3(it) }
                if (_tmpLocale == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                }
                val _tmp_1: String? = if (_stmt.isNull(1)) null else _stmt.getText(1)
                val _tmpItemId: ItemId? = _tmp_1?.let { ItemId(it) }
                if (_tmpItemId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                }
                // LocaleAndItemId takes the item id first and the locale second, the reverse of
                // the column order read above.
                _result.add(LocaleAndItemId(_tmpItemId, _tmpLocale))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Deletes the locale's ForceCatalogVersion rows that also satisfy the fixed roleCatalogName
     * condition; rows with any other roleCatalogName remain. Returns Unit.
     */
    private fun deleteForceCatalogVersionByLocale(connection: SQLiteConnection): Any {
        val _stmt = connection.prepare("DELETE FROM ForceCatalogVersion WHERE locale = ? AND roleCatalogName = ''")
        try {
            val _argIndex = 1
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
    }

    /**
     * Returns the forceVersion text of the first matching row. It returns null both when there is
     * no row and when the value is NULL, and callers cannot tell those two cases apart.
     */
    private fun forceCatalogVersionByLocale(connection: SQLiteConnection): Any? {
        val _stmt = connection.prepare("SELECT forceVersion FROM ForceCatalogVersion WHERE locale = ? AND roleCatalogName = ''")
        try {
            val _argIndex = 1
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            // The step is evaluated before isNull, so the null test is only asked of a current
            // row. When step is false, the expression short-circuits to null.
            return if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
        } finally {
            _stmt.close()
        }
    }

    /**
     * Clears all of the locale's FtsRemoveQueue entries and returns Unit.
     */
    private fun deleteFtsRemoveQueueByLocale(connection: SQLiteConnection): Any {
        val _stmt = connection.prepare("DELETE FROM FtsRemoveQueue WHERE locale = ?")
        try {
            val _argIndex = 1
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
    }

    /**
     * Returns the ItemIds queued in FtsRemoveQueue for the locale, one per row, so an item queued
     * twice appears twice. A NULL itemId throws and discards the ids already collected.
     */
    private fun ftsRemoveQueueItemIdsByLocale(connection: SQLiteConnection): Any {
        val _stmt = connection.prepare("SELECT itemId FROM FtsRemoveQueue WHERE locale = ?")
        try {
            val _argIndex = 1
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            val _result: MutableList<ItemId> = ArrayList<ItemId>()
            while (_stmt.step()) {
                val _tmp: String? = if (_stmt.isNull(0)) null else _stmt.getText(0)
                val _item: ItemId? = _tmp?.let { ItemId(it) }
                if (_item == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                }
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Loads the locale's RoleCatalog rows whose installed flag is 1 and maps all seven columns
     * into RoleCatalog. No match gives an empty list.
     */
    private fun installedRoleCatalogsByLocale(connection: SQLiteConnection): Any {
        val _stmt = connection.prepare("SELECT * FROM RoleCatalog WHERE locale = ? AND installed = 1")
        try {
            val _argIndex = 1
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfLocale = getColumnIndexOrThrow(_stmt, "locale")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfBaseUrl = getColumnIndexOrThrow(_stmt, "baseUrl")
            val _columnIndexOfCatalogItemSourceType = getColumnIndexOrThrow(_stmt, "catalogItemSourceType")
            val _columnIndexOfVersion = getColumnIndexOrThrow(_stmt, "version")
            val _columnIndexOfInstalled = getColumnIndexOrThrow(_stmt, "installed")
            val _result: MutableList<RoleCatalog> = ArrayList<RoleCatalog>()
            while (_stmt.step()) {
                val _tmp: String? = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
                val _tmpId: RoleCatalogId? = _tmp?.let { RoleCatalogId(it) }
                if (_tmpId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.RoleCatalogId', but it was NULL.")
                }
                val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfLocale)) null else _stmt.getText(_columnIndexOfLocale)
                val _tmpLocale: LocaleIso3? = _tmp_1?.let { LocaleIso3(it) }
                if (_tmpLocale == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                }
                val _tmpName: String = _stmt.getText(_columnIndexOfName)
                val _tmpBaseUrl: String = _stmt.getText(_columnIndexOfBaseUrl)
                // The source type text is converted through RoleCatalogDao_Impl's converter. The
                // column is read without a null check.
                val _tmpCatalogItemSourceType: CatalogItemSourceType =
                    RoleCatalogDao_Impl.__CatalogItemSourceType_stringToEnum(_stmt.getText(_columnIndexOfCatalogItemSourceType))
                val _tmpVersion: String? = if (_stmt.isNull(_columnIndexOfVersion)) null else _stmt.getText(_columnIndexOfVersion)
                // The query only admits installed = 1, which passes the nonzero test, so this flag
                // is true for every row reached here. It is still read from the row rather than
                // assumed.
                val _tmpInstalled: Boolean = _stmt.getLong(_columnIndexOfInstalled).toInt() != 0
                _result.add(RoleCatalog(_tmpId, _tmpLocale, _tmpName, _tmpBaseUrl, _tmpCatalogItemSourceType, _tmpVersion, _tmpInstalled))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Applies the same filter as the previous method but returns only the names, each read from
     * column 0 without a null check.
     */
    private fun installedRoleCatalogNamesByLocale(connection: SQLiteConnection): Any {
        val _stmt = connection.prepare("SELECT name FROM RoleCatalog WHERE locale = ? AND installed = 1")
        try {
            val _argIndex = 1
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            val _result: MutableList<String> = ArrayList<String>()
            while (_stmt.step()) {
                _result.add(_stmt.getText(0))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Removes every RoleCatalog row for the locale, installed or not, and returns Unit.
     */
    private fun deleteRoleCatalogsByLocale(connection: SQLiteConnection): Any {
        val _stmt = connection.prepare("DELETE FROM RoleCatalog WHERE locale = ?")
        try {
            val _argIndex = 1
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
    }

    /**
     * Looks up the language row whose iso639_3 equals the bound locale. The argument is cast to
     * SQLiteConnection here rather than in invoke, so a non-connection argument fails with
     * ClassCastException. Only the first row is mapped, and no row gives null.
     */
    private fun languageByIso3(it: Any?): Any? {
        val connection = it as SQLiteConnection
        val _stmt = connection.prepare("SELECT * FROM language WHERE iso639_3 = ?")
        try {
            val _argIndex = 1
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfNativeName = getColumnIndexOrThrow(_stmt, "nativeName")
            // The snake-case column lds_language_code maps to ldsLanguageCode. The named arguments
            // used when building Language keep each value tied to its parameter.
            val _columnIndexOfLdsLanguageCode = getColumnIndexOrThrow(_stmt, "lds_language_code")
            val _columnIndexOfIso6393 = getColumnIndexOrThrow(_stmt, "iso639_3")
            val _columnIndexOfBcp47 = getColumnIndexOrThrow(_stmt, "bcp47")
            val _result: Language?
            if (_stmt.step()) {
                val _tmpId: LanguageId?
                val _tmp: Long?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfId)
                }
                // The id is an integer column wrapped in LanguageId. A NULL id throws, so a found
                // row never yields a Language without an id.
                _tmpId = _tmp?.let { LanguageId(it) }
                if (_tmpId == null) {
                    val message_2 = "Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LanguageId', but it was NULL."
                    throw IllegalStateException(message_2)
                }
                val _tmpNativeName: String
                _tmpNativeName = _stmt.getText(_columnIndexOfNativeName)
                val _tmpLdsLanguageCode: String?
                if (_stmt.isNull(_columnIndexOfLdsLanguageCode)) {
                    _tmpLdsLanguageCode = null
                } else {
                    _tmpLdsLanguageCode = _stmt.getText(_columnIndexOfLdsLanguageCode)
                }
                val _tmpIso6393: LocaleIso3?
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfIso6393)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfIso6393)
                }
                // iso639_3 and bcp47 stay nullable and are wrapped only when present, so a
                // Language can carry null for either.
                _tmpIso6393 = _tmp_1?.let { LocaleIso3(it) }
                val _tmpBcp47: LangBcp47?
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfBcp47)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfBcp47)
                }
                _tmpBcp47 = _tmp_2?.let { LangBcp47(it) }
                _result = Language(id = _tmpId, nativeName = _tmpNativeName, ldsLanguageCode = _tmpLdsLanguageCode, iso6393 = _tmpIso6393, bcp47 = _tmpBcp47)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the LanguageId of the first matching row. It returns null both when no row matches
     * and when that row's id is NULL, whereas languageByIso3 throws on a NULL id.
     */
    private fun languageIdByIso3(it: Any?): Any? {
        val connection = it as SQLiteConnection
        val _stmt = connection.prepare("SELECT id FROM language WHERE iso639_3 = ?")
        try {
            val _argIndex = 1
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            val _result: LanguageId?
            if (_stmt.step()) {
                val _tmpId: LanguageId?
                val _tmp: Long?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(0)
                }
                _tmpId = _tmp?.let { LanguageId(it) }
                _result = _tmpId
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns how many language rows have iso639_3 equal to the locale, as an Int. A null locale
     * gives 0, because NULL never compares equal.
     */
    private fun languageCountByIso3(connection: SQLiteConnection): Any {
        val _stmt = connection.prepare("SELECT count(1) FROM language WHERE iso639_3 = ?")
        try {
            val _argIndex = 1
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            // count(1) yields one row even when nothing matches, so the 0 fallback only covers a
            // step that returns false. The Long count is narrowed with toInt.
            return if (_stmt.step()) _stmt.getLong(0).toInt() else 0
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the nativeName of the first matching row, or null when no row matches or the value
     * is NULL.
     */
    private fun languageNativeNameByIso3(it: Any?): Any? {
        val connection = it as SQLiteConnection
        val _stmt = connection.prepare("SELECT nativeName FROM language WHERE iso639_3 = ?")
        try {
            val _argIndex = 1
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            val _result: String?
            if (_stmt.step()) {
                val _tmp: String?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(0)
                }
                _result = _tmp
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Deletes the locale's QuoteOfTheDay rows and returns how many rows that DELETE changed. For
     * example, three matching rows give 3 and none gives 0.
     */
    private fun deleteQuoteOfTheDayByLocale(it: Any?): Any {
        val connection = it as SQLiteConnection
        val _stmt = connection.prepare("DELETE FROM QuoteOfTheDay WHERE locale = ?")
        try {
            val _argIndex = 1
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            _stmt.step()
            // The count is read right after step, on the same connection, while this DELETE is the
            // latest change there. The return value is computed before finally closes the
            // statement.
            return getTotalChangedRows(connection)
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads previousLastChecked for the locale as an Instant. Three cases give null: no row, a
     * NULL value, or blank text. Other text goes to Instant.parse, which throws if it is not an
     * ISO-8601 instant.
     */
    private fun catalogBadgePreviousLastChecked(it: Any?): Any? {
        val connection = it as SQLiteConnection
        val _stmt = connection.prepare("select previousLastChecked from CatalogBadgeLastChecked where locale = ?")
        try {
            val _argIndex = 1
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            val _result: Instant?
            if (_stmt.step()) {
                val _tmp: String?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(0)
                }
                val _tmp_1: String? = _tmp
                val _tmp_2: Instant?
                if (_tmp_1 != null) {
                    // Blank text is treated like NULL, so an empty stored value never reaches the
                    // parser.
                    if (_tmp_1.isBlank()) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = Instant.parse(_tmp_1)
                    }
                } else {
                    _tmp_2 = null
                }
                _result = _tmp_2
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Works exactly like catalogBadgePreviousLastChecked, but reads the lastChecked column. Null
     * again means no row, a NULL value or blank text.
     */
    private fun catalogBadgeLastChecked(it: Any?): Any? {
        val connection = it as SQLiteConnection
        val _stmt = connection.prepare("select lastChecked from CatalogBadgeLastChecked where locale = ?")
        try {
            val _argIndex = 1
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            val _result: Instant?
            if (_stmt.step()) {
                val _tmp: String?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(0)
                }
                val _tmp_1: String? = _tmp
                val _tmp_2: Instant?
                if (_tmp_1 != null) {
                    if (_tmp_1.isBlank()) {
                        _tmp_2 = null
                    } else {
                        // Only non-blank text is parsed, and malformed text throws instead of
                        // returning null.
                        _tmp_2 = Instant.parse(_tmp_1)
                    }
                } else {
                    _tmp_2 = null
                }
                _result = _tmp_2
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Deletes the locale's ItemBadge rows and returns Unit. Unlike the QuoteOfTheDay and
     * VerseOfTheDay deletes, it reports no count.
     */
    private fun deleteItemBadgesByLocale(it: Any?): Any {
        val connection = it as SQLiteConnection
        val _stmt = connection.prepare("DELETE FROM ItemBadge WHERE locale = ?")
        try {
            val _argIndex = 1
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
    }

    /**
     * Returns LanguageNotification rows. In the inner query, rows for the bound locale are tagged
     * with position 0 and every row with position 1, then sorted by position and locale. The outer
     * DISTINCT over the five data columns leaves position out, so a row present in both halves is
     * kept only once.
     */
    private fun languageNotificationsByLocale(it: Any?): Any {
        val localeIso3 = locale
        val connection = it as SQLiteConnection
        val _stmt = connection.prepare("\n        SELECT DISTINCT locale, languageId, uri, title, state\n        FROM (SELECT *, 0 AS position\n              FROM LanguageNotification\n              WHERE locale = ?\n              UNION\n              SELECT *, 1 AS position\n              FROM LanguageNotification\n              ORDER BY position ASC, locale ASC\n        )\n    ")
        try {
            val _argIndex = 1
            // Unlike the other methods, this one dereferences the locale with !!, so a null locale
            // throws NullPointerException before anything is bound. This case requires a non-null
            // locale.
            val _tmpValue: String? = localeIso3!!.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            val _result: MutableList<LanguageNotification> = ArrayList<LanguageNotification>()
            while (_stmt.step()) {
                val _item: LanguageNotification
                val _tmpLocale: LocaleIso3?
                val _tmp: String?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(0)
                }
                // Locale and languageId are both required. A NULL in either column throws
                // IllegalStateException for the whole read.
                _tmpLocale = _tmp?.let { LocaleIso3(it) }
                if (_tmpLocale == null) {
                    val message = "Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL."
                    throw IllegalStateException(message)
                }
                val _tmpLanguageId: LanguageId?
                val _tmp_1: Long?
                if (_stmt.isNull(1)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getLong(1)
                }
                _tmpLanguageId = _tmp_1?.let { LanguageId(it) }
                if (_tmpLanguageId == null) {
                    val message_1 = "Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LanguageId', but it was NULL."
                    throw IllegalStateException(message_1)
                }
                val _tmpUri: String
                _tmpUri = _stmt.getText(2)
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(3)
                val _tmpState: LanguageNotificationStateType
                // The state text is converted through LanguageNotificationDao_Impl's converter.
                // uri, title and state are read by position, without null checks.
                _tmpState = LanguageNotificationDao_Impl.__LanguageNotificationStateType_stringToEnum(_stmt.getText(4))
                _item = LanguageNotification(locale = _tmpLocale, languageId = _tmpLanguageId, uri = _tmpUri, title = _tmpTitle, state = _tmpState)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Clears the locale's LanguageNotification rows and returns Unit.
     */
    private fun deleteLanguageNotificationsByLocale(it: Any?): Any {
        val connection = it as SQLiteConnection
        val _stmt = connection.prepare("DELETE FROM LanguageNotification WHERE locale = ?")
        try {
            val _argIndex = 1
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
    }

    /**
     * Deletes the locale's VerseOfTheDay rows and returns the changed-row count, like the
     * QuoteOfTheDay delete. Zero means nothing matched.
     */
    private fun deleteVerseOfTheDayByLocale(it: Any?): Any {
        val connection = it as SQLiteConnection
        val _stmt = connection.prepare("DELETE FROM VerseOfTheDay WHERE locale = ?")
        try {
            val _argIndex = 1
            val _tmpValue: String? = locale?.value
            if (_tmpValue == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpValue)
            }
            _stmt.step()
            // The count is taken right after step, while this DELETE is the connection's latest
            // change, and is returned before the statement closes.
            return getTotalChangedRows(connection)
        } finally {
            _stmt.close()
        }
    }

    // Uppercases the first character using the bound locale's language rules.
    private fun capitalizeForLocale(text: String): Any {
        // Needs a non-null locale: its value is passed as the language argument of
        // java.util.Locale, and a null locale throws NullPointerException.
        val localeValue = locale!!.value
        // Only a lowercase first character is replaced, and by its titlecase form rather than by
        // uppercasing. For example, "abc" becomes "Abc" and "Abc" is returned unchanged.
        return text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale(localeValue)) else it.toString() }
    }

    /**
     * Dispatches on classId. Cases 0 to 10 and 13 cast the argument to SQLiteConnection here,
     * while 11, 12 and 14 to 21 pass it raw and cast inside the method. Any other number,
     * including negatives or 22 and above, treats the argument as a String to capitalize. Callers
     * choose the query by number, so renumbering a case changes what they get.
     */
    override fun invoke(p0: Any?): Any? {
        when (classId) {
            // A wrong argument type fails here with ClassCastException before any statement is
            // prepared.
            0 -> return homePageBannersByLang(p0 as SQLiteConnection)
            1 -> return deleteDownloadedCatalogByLocale(p0 as SQLiteConnection)
            2 -> return downloadedCatalogByLocale(p0 as SQLiteConnection)
            3 -> return installedDownloadedItemsByLocale(p0 as SQLiteConnection)
            4 -> return deleteForceCatalogVersionByLocale(p0 as SQLiteConnection)
            5 -> return forceCatalogVersionByLocale(p0 as SQLiteConnection)
            6 -> return deleteFtsRemoveQueueByLocale(p0 as SQLiteConnection)
            7 -> return ftsRemoveQueueItemIdsByLocale(p0 as SQLiteConnection)
            8 -> return installedRoleCatalogsByLocale(p0 as SQLiteConnection)
            9 -> return installedRoleCatalogNamesByLocale(p0 as SQLiteConnection)
            10 -> return deleteRoleCatalogsByLocale(p0 as SQLiteConnection)
            // The raw argument goes to a method that casts it itself, so the ClassCastException
            // for a wrong type is raised there rather than here.
            11 -> return languageByIso3(p0)
            12 -> return languageIdByIso3(p0)
            13 -> return languageCountByIso3(p0 as SQLiteConnection)
            14 -> return languageNativeNameByIso3(p0)
            15 -> return deleteQuoteOfTheDayByLocale(p0)
            16 -> return catalogBadgePreviousLastChecked(p0)
            17 -> return catalogBadgeLastChecked(p0)
            18 -> return deleteItemBadgesByLocale(p0)
            19 -> return languageNotificationsByLocale(p0)
            20 -> return deleteLanguageNotificationsByLocale(p0)
            21 -> return deleteVerseOfTheDayByLocale(p0)
            else -> return capitalizeForLocale(p0 as String)
        }
    }
}
