/*
 * Runs one fixed SQLite statement against a connection that is handed in at call time, and returns
 * mapped rows, a count, or Unit. invoke casts its argument to SQLiteConnection and branches on
 * classId. It either runs the statement inline or hands the connection to one of the private
 * helpers. Each branch prepares its own statement and closes it before returning, so the only
 * state an instance keeps is the immutable classId. The result is untyped. It is a MutableList of
 * History, HomeScreenListItem, MediaHistory, Folder, AnnotationId or PatriarchalBlessingEntity, an
 * Int, or Unit, and each caller must cast it to the shape its classId produces.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import java.util.Locale
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.userdata.folder.Folder
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.history.History
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenListItem
import org.valnoria.ldssa.shared.model.db.userdata.mediahistory.MediaHistory
import org.valnoria.ldssa.shared.model.db.userdata.mediahistory.MediaHistoryDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessing.PatriarchalBlessingDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessing.PatriarchalBlessingEntity
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.HistoryId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingType

/**
 * Shared query body for several DAOs; [classId] selects which query runs against the
 * [SQLiteConnection] passed to [invoke].
 */
class LinkDaoQueryFunction(val classId: Int) : Function1<Any?, Any?> {
    constructor(capture: Any?, classId: Int) : this(classId)

    /**
     * Reads every History row in the order SQLite happens to return them, since there is no ORDER
     * BY, and maps each row into a History. An empty table gives an empty list. invoke reaches
     * this method through classId 14.
     */
    private fun selectAllHistory(_connection: SQLiteConnection): Any {
        val _sql: String = "SELECT * FROM History"
        // use closes the prepared statement when the block ends, including when a row fails to map
        // and error() throws. Because use is inline, the return inside the block leaves
        // selectAllHistory only after the statement is closed.
        _connection.prepare(_sql).use { _stmt ->
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            // With SELECT * the column order is not fixed in code, so each index is resolved by
            // name once, before the first step(). getColumnIndexOrThrow fails at once if any of
            // the nine names is missing, so a renamed column breaks here rather than partway
            // through the rows.
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
            val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
            val _columnIndexOfRoute: Int = getColumnIndexOrThrow(_stmt, "route")
            val _columnIndexOfRouteBase: Int = getColumnIndexOrThrow(_stmt, "routeBase")
            val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
            val _columnIndexOfImageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
            val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
            // A fresh list is built per call and handed to the caller as is. Nothing is cached
            // between invocations.
            val _result: MutableList<History> = mutableListOf<History>()
            // step() advances one row and returns false once the rows run out, so the body runs
            // exactly once per returned row.
            while (_stmt.step()) {
                val _item: History
                val _tmpId: HistoryId
                val _tmpIdText: String?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpIdText = null
                } else {
                    _tmpIdText = _stmt.getText(_columnIndexOfId)
                }
                // id is mandatory. A NULL id reaches the elvis and error() throws
                // IllegalStateException. That aborts the whole read, not just this row, and the
                // caller gets no partial list.
                _tmpId =
                    _tmpIdText?.let { HistoryId(it) }
                        ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.HistoryId', but it was NULL.")
                val _tmpImageRenditions: ImageRenditions?
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfImageRenditions)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfImageRenditions)
                }
                // A NULL column leaves imageRenditions null. Otherwise the text is wrapped as it
                // stands, with no blank check, unlike imageAssetId further down.
                _tmpImageRenditions = _tmp?.let { ImageRenditions(it) }
                val _tmpTitle: String
                // title and subtitle are read straight with getText and have no isNull branch,
                // matching the non-null String fields of History.
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpSubtitle: String
                _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                // uri, route and routeBase are all optional. Each keeps SQL NULL as Kotlin null
                // and otherwise passes the text through unchanged.
                val _tmpUri: String?
                if (_stmt.isNull(_columnIndexOfUri)) {
                    _tmpUri = null
                } else {
                    _tmpUri = _stmt.getText(_columnIndexOfUri)
                }
                val _tmpRoute: String?
                if (_stmt.isNull(_columnIndexOfRoute)) {
                    _tmpRoute = null
                } else {
                    _tmpRoute = _stmt.getText(_columnIndexOfRoute)
                }
                val _tmpRouteBase: String?
                if (_stmt.isNull(_columnIndexOfRouteBase)) {
                    _tmpRouteBase = null
                } else {
                    _tmpRouteBase = _stmt.getText(_columnIndexOfRouteBase)
                }
                val _tmpCreated: Instant
                val _tmpCreatedText: String?
                if (_stmt.isNull(_columnIndexOfCreated)) {
                    _tmpCreatedText = null
                } else {
                    _tmpCreatedText = _stmt.getText(_columnIndexOfCreated)
                }
                // created passes two filters. A NULL column and a blank string both end as null,
                // and the elvis then throws, so a row whose created holds only spaces fails with
                // the same "was NULL" message as a real NULL. Non-blank text that Instant.parse
                // cannot read throws the parser's own exception instead.
                _tmpCreated =
                    _tmpCreatedText?.let(fun(it: String): Instant? {
                        if (it.isBlank()) {
                            return null
                        } else {
                            return Instant.Companion.parse(it)
                        }
                    }) ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                val _tmpImageAssetId: ImageAssetId?
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfImageAssetId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfImageAssetId)
                }
                // For imageAssetId a blank string is folded into null and kept, because the field
                // is nullable. With no elvis here, blank text never throws.
                _tmpImageAssetId =
                    _tmp_1?.let(fun(it: String): ImageAssetId? {
                        if (it.isBlank()) {
                            return null
                        } else {
                            return ImageAssetId(it)
                        }
                    })
                // Named arguments tie each value to its field, so the order of the reads above
                // does not have to match the constructor order.
                _item =
                    History(
                        id = _tmpId,
                        title = _tmpTitle,
                        subtitle = _tmpSubtitle,
                        uri = _tmpUri,
                        route = _tmpRoute,
                        routeBase = _tmpRouteBase,
                        created = _tmpCreated,
                        imageRenditions = _tmpImageRenditions,
                        imageAssetId = _tmpImageAssetId,
                    )
                _result.add(_item)
            }
            return _result
        }
    }

    /**
     * Same row mapping as selectAllHistory, but SQLite sorts by created with the newest first and
     * stops after five rows. A table of three rows yields three, and a table of eight yields the
     * newest five. invoke reaches this method through classId 15.
     */
    private fun selectRecentHistory(_connection: SQLiteConnection): Any {
        // The limit is written into the SQL text. selectRecentMediaHistory binds its limit as a
        // parameter instead, so changing the count there does not mean editing the string.
        val _sql: String = "SELECT * FROM History ORDER BY created DESC LIMIT 5"
        _connection.prepare(_sql).use { _stmt ->
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
            val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
            val _columnIndexOfRoute: Int = getColumnIndexOrThrow(_stmt, "route")
            val _columnIndexOfRouteBase: Int = getColumnIndexOrThrow(_stmt, "routeBase")
            val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
            val _columnIndexOfImageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
            val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
            val _result: MutableList<History> = mutableListOf<History>()
            while (_stmt.step()) {
                val _item: History
                val _tmpId: HistoryId
                val _tmpIdText: String?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpIdText = null
                } else {
                    _tmpIdText = _stmt.getText(_columnIndexOfId)
                }
                // The same NULL-id rule as in selectAllHistory applies: one row without an id
                // fails the entire call.
                _tmpId =
                    _tmpIdText?.let { HistoryId(it) }
                        ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.HistoryId', but it was NULL.")
                val _tmpImageRenditions: ImageRenditions?
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfImageRenditions)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfImageRenditions)
                }
                // Renditions text is wrapped as it stands whenever the column is not NULL.
                _tmpImageRenditions = _tmp?.let { ImageRenditions(it) }
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpSubtitle: String
                _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                val _tmpUri: String?
                if (_stmt.isNull(_columnIndexOfUri)) {
                    _tmpUri = null
                } else {
                    _tmpUri = _stmt.getText(_columnIndexOfUri)
                }
                val _tmpRoute: String?
                if (_stmt.isNull(_columnIndexOfRoute)) {
                    _tmpRoute = null
                } else {
                    _tmpRoute = _stmt.getText(_columnIndexOfRoute)
                }
                val _tmpRouteBase: String?
                if (_stmt.isNull(_columnIndexOfRouteBase)) {
                    _tmpRouteBase = null
                } else {
                    _tmpRouteBase = _stmt.getText(_columnIndexOfRouteBase)
                }
                val _tmpCreated: Instant
                val _tmpCreatedText: String?
                if (_stmt.isNull(_columnIndexOfCreated)) {
                    _tmpCreatedText = null
                } else {
                    _tmpCreatedText = _stmt.getText(_columnIndexOfCreated)
                }
                // Sorting by created happens in SQLite on the stored values, before any parsing. A
                // row with blank created can therefore still be among the five returned, and it
                // then throws here.
                _tmpCreated =
                    _tmpCreatedText?.let(fun(it: String): Instant? {
                        if (it.isBlank()) {
                            return null
                        } else {
                            return Instant.Companion.parse(it)
                        }
                    }) ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                val _tmpImageAssetId: ImageAssetId?
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfImageAssetId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfImageAssetId)
                }
                // Blank imageAssetId text becomes null rather than an ImageAssetId.
                _tmpImageAssetId =
                    _tmp_1?.let(fun(it: String): ImageAssetId? {
                        if (it.isBlank()) {
                            return null
                        } else {
                            return ImageAssetId(it)
                        }
                    })
                _item =
                    History(
                        id = _tmpId,
                        title = _tmpTitle,
                        subtitle = _tmpSubtitle,
                        uri = _tmpUri,
                        route = _tmpRoute,
                        routeBase = _tmpRouteBase,
                        created = _tmpCreated,
                        imageRenditions = _tmpImageRenditions,
                        imageAssetId = _tmpImageAssetId,
                    )
                _result.add(_item)
            }
            return _result
        }
    }

    /**
     * Returns only History rows whose imageRenditions column is SQL NULL. A row holding any text
     * in that column is left out. invoke reaches this method through classId 16.
     */
    private fun selectHistoryWithoutRenditions(_connection: SQLiteConnection): Any {
        val _sql: String = "SELECT * FROM History WHERE imageRenditions IS NULL"
        _connection.prepare(_sql).use { _stmt ->
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
            val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
            val _columnIndexOfRoute: Int = getColumnIndexOrThrow(_stmt, "route")
            val _columnIndexOfRouteBase: Int = getColumnIndexOrThrow(_stmt, "routeBase")
            val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
            val _columnIndexOfImageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
            val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
            val _result: MutableList<History> = mutableListOf<History>()
            while (_stmt.step()) {
                val _item: History
                val _tmpId: HistoryId
                val _tmpIdText: String?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpIdText = null
                } else {
                    _tmpIdText = _stmt.getText(_columnIndexOfId)
                }
                // A NULL id still throws here, even in this filtered read.
                _tmpId =
                    _tmpIdText?.let { HistoryId(it) }
                        ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.HistoryId', but it was NULL.")
                val _tmpImageRenditions: ImageRenditions?
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfImageRenditions)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfImageRenditions)
                }
                _tmpImageRenditions = _tmp?.let { ImageRenditions(it) }
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpSubtitle: String
                _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                val _tmpUri: String?
                if (_stmt.isNull(_columnIndexOfUri)) {
                    _tmpUri = null
                } else {
                    _tmpUri = _stmt.getText(_columnIndexOfUri)
                }
                val _tmpRoute: String?
                if (_stmt.isNull(_columnIndexOfRoute)) {
                    _tmpRoute = null
                } else {
                    _tmpRoute = _stmt.getText(_columnIndexOfRoute)
                }
                val _tmpRouteBase: String?
                if (_stmt.isNull(_columnIndexOfRouteBase)) {
                    _tmpRouteBase = null
                } else {
                    _tmpRouteBase = _stmt.getText(_columnIndexOfRouteBase)
                }
                val _tmpCreated: Instant
                val _tmpCreatedText: String?
                if (_stmt.isNull(_columnIndexOfCreated)) {
                    _tmpCreatedText = null
                } else {
                    _tmpCreatedText = _stmt.getText(_columnIndexOfCreated)
                }
                // created is mandatory here as in the other History readers. A NULL or blank value
                // ends the read with error().
                _tmpCreated =
                    _tmpCreatedText?.let(fun(it: String): Instant? {
                        if (it.isBlank()) {
                            return null
                        } else {
                            return Instant.Companion.parse(it)
                        }
                    }) ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                val _tmpImageAssetId: ImageAssetId?
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfImageAssetId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfImageAssetId)
                }
                // imageAssetId is independent of the renditions filter, so these rows can still
                // carry an asset id.
                _tmpImageAssetId =
                    _tmp_1?.let(fun(it: String): ImageAssetId? {
                        if (it.isBlank()) {
                            return null
                        } else {
                            return ImageAssetId(it)
                        }
                    })
                _item =
                    History(
                        id = _tmpId,
                        title = _tmpTitle,
                        subtitle = _tmpSubtitle,
                        uri = _tmpUri,
                        route = _tmpRoute,
                        routeBase = _tmpRouteBase,
                        created = _tmpCreated,
                        imageRenditions = _tmpImageRenditions,
                        imageAssetId = _tmpImageAssetId,
                    )
                _result.add(_item)
            }
            return _result
        }
    }

    /**
     * Returns the HomeScreenItem rows with enabled = 0, sorted by the stored homeScreenItemType
     * text, which is string order and not enum declaration order. invoke reaches this method
     * through classId 19.
     */
    private fun selectDisabledHomeScreenItems(_connection: SQLiteConnection): Any {
        // enabled is stored as an integer. A stored value such as 2 matches neither this query nor
        // the enabled = 1 queries, although the mapping below would read it as true.
        val _sql: String = "SELECT * FROM HomeScreenItem WHERE enabled = 0 ORDER BY homeScreenItemType"
        _connection.prepare(_sql).use { _stmt ->
            val _columnIndexOfHomeScreenItemType: Int =
                getColumnIndexOrThrow(_stmt, "homeScreenItemType")
            // Only three columns are resolved, matching the three fields of HomeScreenListItem.
            // Any extra column returned by SELECT * is ignored.
            val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
            val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
            val _result: MutableList<HomeScreenListItem> = mutableListOf<HomeScreenListItem>()
            while (_stmt.step()) {
                val _item: HomeScreenListItem
                val _tmpHomeScreenItemType: HomeScreenItemType
                _tmpHomeScreenItemType =
                    run {
                        // The stored text is uppercased with Locale.ROOT before the enum lookup,
                        // so "abc" is looked up as "ABC". ROOT keeps the case mapping the same on
                        // every device. A default Turkish locale, for example, would turn "i" into
                        // a dotted capital and miss the constant.
                        _stmt
                            .getText(_columnIndexOfHomeScreenItemType)
                            .uppercase(Locale.ROOT)
                            .let { value ->
                                // unrecognized stored values fall back to UNKNOWN
                                try {
                                    // valueOf needs an exact match on a constant name after
                                    // uppercasing. Only IllegalArgumentException is caught, so
                                    // that is the only failure that turns into UNKNOWN.
                                    HomeScreenItemType.valueOf(value)
                                } catch (e: IllegalArgumentException) {
                                    HomeScreenItemType.UNKNOWN
                                }
                            }
                    }
                val _tmpPosition: Int
                // position is read as a Long and narrowed with toInt, which keeps the low 32 bits.
                // A stored 4294967299 (2^32 + 3) would come back as 3.
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmpEnabled: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
                // Any nonzero integer, including -1 or 2, becomes true, and only 0 becomes false.
                _tmpEnabled = _tmp != 0
                _item =
                    HomeScreenListItem(
                        homeScreenItemType = _tmpHomeScreenItemType,
                        position = _tmpPosition,
                        enabled = _tmpEnabled,
                    )
                _result.add(_item)
            }
            return _result
        }
    }

    /**
     * Same SQL and mapping as selectDisabledHomeScreenItems, but reached from classId 20 instead
     * of 19. Changing the query in one method does not change it in the other.
     */
    private fun selectDisabledHomeScreenItemsCopy(_connection: SQLiteConnection): Any {
        val _sql: String = "SELECT * FROM HomeScreenItem WHERE enabled = 0 ORDER BY homeScreenItemType"
        _connection.prepare(_sql).use { _stmt ->
            val _columnIndexOfHomeScreenItemType: Int =
                getColumnIndexOrThrow(_stmt, "homeScreenItemType")
            val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
            val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
            val _result: MutableList<HomeScreenListItem> = mutableListOf<HomeScreenListItem>()
            while (_stmt.step()) {
                val _item: HomeScreenListItem
                val _tmpHomeScreenItemType: HomeScreenItemType
                _tmpHomeScreenItemType =
                    run {
                        _stmt
                            .getText(_columnIndexOfHomeScreenItemType)
                            .uppercase(Locale.ROOT)
                            .let { value ->
                                try {
                                    // Same lookup as above: an unknown name falls back to UNKNOWN
                                    // instead of throwing.
                                    HomeScreenItemType.valueOf(value)
                                } catch (e: IllegalArgumentException) {
                                    HomeScreenItemType.UNKNOWN
                                }
                            }
                    }
                val _tmpPosition: Int
                // Same Long-to-Int narrowing on position as in the other HomeScreenItem readers.
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmpEnabled: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
                _tmpEnabled = _tmp != 0
                _item =
                    HomeScreenListItem(
                        homeScreenItemType = _tmpHomeScreenItemType,
                        position = _tmpPosition,
                        enabled = _tmpEnabled,
                    )
                _result.add(_item)
            }
            return _result
        }
    }

    /**
     * Returns the enabled rows in ascending position order. SQLite gives no fixed order among rows
     * that share a position. invoke reaches this method through classId 21. The inline branch for
     * classId 18 runs the same SQL.
     */
    private fun selectEnabledHomeScreenItems(_connection: SQLiteConnection): Any {
        val _sql: String = "SELECT * FROM HomeScreenItem WHERE enabled = 1 ORDER BY position"
        _connection.prepare(_sql).use { _stmt ->
            val _columnIndexOfHomeScreenItemType: Int =
                getColumnIndexOrThrow(_stmt, "homeScreenItemType")
            val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
            val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
            val _result: MutableList<HomeScreenListItem> = mutableListOf<HomeScreenListItem>()
            while (_stmt.step()) {
                val _item: HomeScreenListItem
                val _tmpHomeScreenItemType: HomeScreenItemType
                _tmpHomeScreenItemType =
                    run {
                        _stmt
                            .getText(_columnIndexOfHomeScreenItemType)
                            .uppercase(Locale.ROOT)
                            .let { value ->
                                try {
                                    HomeScreenItemType.valueOf(value)
                                } catch (e: IllegalArgumentException) {
                                    HomeScreenItemType.UNKNOWN
                                }
                            }
                    }
                val _tmpPosition: Int
                // With ORDER BY position, the returned list follows the stored positions, and the
                // Int here is the value the caller can lay items out by.
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmpEnabled: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
                // Under the WHERE clause the stored value is 1 for each returned row, so enabled
                // is true throughout the list.
                _tmpEnabled = _tmp != 0
                _item =
                    HomeScreenListItem(
                        homeScreenItemType = _tmpHomeScreenItemType,
                        position = _tmpPosition,
                        enabled = _tmpEnabled,
                    )
                _result.add(_item)
            }
            return _result
        }
    }

    /**
     * Counts ItemBadge rows. In SQLite an aggregate without GROUP BY yields exactly one row, so
     * step() normally returns true and column 0 holds the count. The else branch gives 0 if no row
     * arrives. invoke reaches this method through classId 22.
     */
    private fun countItemBadges(_connection: SQLiteConnection): Any {
        val _sql: String = "select count(*) from ItemBadge"
        _connection.prepare(_sql).use { _stmt ->
            val _result: Int
            if (_stmt.step()) {
                val _tmp: Int
                // The count is read as a Long and narrowed with toInt. A count above Int.MAX_VALUE
                // would wrap to a negative number.
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            // The Int is returned as Any, so the caller must cast it back to Int.
            return _result
        }
    }

    /**
     * Returns the five newest MediaHistory rows, newest first. invoke reaches this method through
     * classId 23.
     */
    private fun selectRecentMediaHistory(_connection: SQLiteConnection): Any {
        val _sql: String = "SELECT * FROM MediaHistory ORDER BY created DESC LIMIT ?"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            // The single ? in LIMIT receives 5. Binding has to happen before the first step(), or
            // the statement runs with the parameter unset.
            _stmt.bindLong(_argIndex, 5.toLong())
            // Ten columns are resolved by name for the ten MediaHistory fields.
            val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
            val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitemId")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
            val _columnIndexOfAudioVoiceType: Int = getColumnIndexOrThrow(_stmt, "audioVoiceType")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
            val _columnIndexOfImageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
            val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
            val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
            val _result: MutableList<MediaHistory> = mutableListOf<MediaHistory>()
            while (_stmt.step()) {
                val _item: MediaHistory
                val _tmpItemId: ItemId
                val _tmpItemIdText: String?
                if (_stmt.isNull(_columnIndexOfItemId)) {
                    _tmpItemIdText = null
                } else {
                    _tmpItemIdText = _stmt.getText(_columnIndexOfItemId)
                }
                // itemId is mandatory. A NULL value throws and ends the read.
                _tmpItemId =
                    _tmpItemIdText?.let { ItemId(it) }
                        ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                val _tmpSubitemId: SubitemId
                val _tmpSubitemIdText: String?
                if (_stmt.isNull(_columnIndexOfSubitemId)) {
                    _tmpSubitemIdText = null
                } else {
                    _tmpSubitemIdText = _stmt.getText(_columnIndexOfSubitemId)
                }
                // subitemId follows the same rule: a NULL value fails the call rather than
                // yielding a partial MediaHistory.
                _tmpSubitemId =
                    _tmpSubitemIdText?.let { SubitemId(it) }
                        ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                val _tmpType: MediaItemType
                // The type text is read without an isNull branch and handed to
                // MediaHistoryDao_Impl's string-to-enum helper. What that helper does with an
                // unmatched string is decided there, not here.
                _tmpType = MediaHistoryDao_Impl.__MediaItemType_stringToEnum(_stmt.getText(_columnIndexOfType))
                val _tmpLocale: LocaleIso3
                val _tmpLocaleText: String?
                if (_stmt.isNull(_columnIndexOfLocale)) {
                    _tmpLocaleText = null
                } else {
                    _tmpLocaleText = _stmt.getText(_columnIndexOfLocale)
                }
                // locale is wrapped into LocaleIso3 and is mandatory like the id columns.
                _tmpLocale =
                    _tmpLocaleText?.let { LocaleIso3(it) }
                        ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                val _tmpAudioVoiceType: AudioPlaybackVoiceType
                // audioVoiceType goes through the same MediaHistoryDao_Impl helper pattern as
                // type, using its own voice-type converter.
                _tmpAudioVoiceType =
                    MediaHistoryDao_Impl.__AudioPlaybackVoiceType_stringToEnum(_stmt.getText(_columnIndexOfAudioVoiceType))
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpSubtitle: String
                _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                val _tmpImageRenditions: ImageRenditions?
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfImageRenditions)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfImageRenditions)
                }
                // Renditions text is wrapped without a blank check, as in the History readers.
                _tmpImageRenditions = _tmp?.let { ImageRenditions(it) }
                val _tmpImageAssetId: ImageAssetId?
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfImageAssetId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfImageAssetId)
                }
                // Blank imageAssetId text becomes null here too, so an empty-looking asset
                // reference never reaches ImageAssetId.
                _tmpImageAssetId =
                    _tmp_1?.let(fun(it: String): ImageAssetId? {
                        if (it.isBlank()) {
                            return null
                        } else {
                            return ImageAssetId(it)
                        }
                    })
                val _tmpCreated: Instant
                val _tmpCreatedText: String?
                if (_stmt.isNull(_columnIndexOfCreated)) {
                    _tmpCreatedText = null
                } else {
                    _tmpCreatedText = _stmt.getText(_columnIndexOfCreated)
                }
                // created is read last here but is still mandatory. A NULL or blank value throws
                // after all the other columns of the row have been read.
                _tmpCreated =
                    _tmpCreatedText?.let(fun(it: String): Instant? {
                        if (it.isBlank()) {
                            return null
                        } else {
                            return Instant.Companion.parse(it)
                        }
                    }) ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                _item =
                    MediaHistory(
                        itemId = _tmpItemId,
                        subitemId = _tmpSubitemId,
                        type = _tmpType,
                        locale = _tmpLocale,
                        audioVoiceType = _tmpAudioVoiceType,
                        title = _tmpTitle,
                        subtitle = _tmpSubtitle,
                        imageRenditions = _tmpImageRenditions,
                        imageAssetId = _tmpImageAssetId,
                        created = _tmpCreated,
                    )
                _result.add(_item)
            }
            return _result
        }
    }

    /**
     * Counts rows of note. Unquoted identifiers are case-insensitive in SQLite, so "note" names
     * the same table as "Note". count(1) counts every row, the same as count(*). invoke reaches
     * this method through classId 24.
     */
    private fun countNotes(_connection: SQLiteConnection): Any {
        val _sql: String = "SELECT count(1) FROM note"
        _connection.prepare(_sql).use { _stmt ->
            val _result: Int
            if (_stmt.step()) {
                val _tmp: Int
                // The same Long-to-Int narrowing as the other counters: values past Int.MAX_VALUE
                // wrap.
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        }
    }

    /**
     * Uses the SQLite full-text command form. Inserting 'rebuild' into the hidden column named
     * after the table makes SQLite rebuild the NoteFts index from its content, and no row is
     * added. invoke reaches this method through classId 25.
     */
    private fun rebuildNoteFts(_connection: SQLiteConnection): Any {
        val _sql: String = "INSERT INTO NoteFts(NoteFts) VALUES ('rebuild')"
        _connection.prepare(_sql).use { _stmt ->
            _stmt.step()
            return Unit
        }
    }

    /**
     * Counts PatriarchalBlessing rows for classId 26. This is the same single-row count read as
     * countNotes.
     */
    private fun countPatriarchalBlessings(_connection: SQLiteConnection): Any {
        val _sql: String = "SELECT COUNT(*) FROM PatriarchalBlessing"
        _connection.prepare(_sql).use { _stmt ->
            val _result: Int
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        }
    }

    /**
     * Deletes every PatriarchalBlessing row, with no WHERE clause. It returns Unit rather than the
     * number of rows removed. invoke reaches this method through classId 27.
     */
    private fun deletePatriarchalBlessings(_connection: SQLiteConnection): Any {
        val _sql: String = "DELETE FROM PatriarchalBlessing"
        _connection.prepare(_sql).use { _stmt ->
            _stmt.step()
            return Unit
        }
    }

    /**
     * Runs the same COUNT as countPatriarchalBlessings, reached through classId 28.
     */
    private fun countPatriarchalBlessingsCopy(_connection: SQLiteConnection): Any {
        val _sql: String = "SELECT COUNT(*) FROM PatriarchalBlessing"
        _connection.prepare(_sql).use { _stmt ->
            val _result: Int
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        }
    }

    /**
     * Anything other than a SQLiteConnection passed as p1, including null, makes the cast throw
     * before any SQL runs.
     */
    override fun invoke(p1: Any?): Any? {
        val _connection = p1 as SQLiteConnection
        // The inline branches end with a return inside use, which leaves invoke directly. The
        // helper branches instead produce the value of the when, which is then returned. In both
        // paths the statement is closed before the caller sees the result.
        return when (classId) {
            0 -> {
                // classId 0 counts the rows of link. The lowercase table name matches regardless
                // of how the table was declared.
                val _sql: String = "SELECT count(1) FROM link"
                _connection.prepare(_sql).use { _stmt ->
                    val _result: Int
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    return _result
                }
            }
            1 -> {
                // classId 1 returns every Folder row with dirty = 1, fully mapped. Rows come in no
                // guaranteed order.
                val _sql: String = "SELECT * FROM Folder WHERE dirty = 1"
                _connection.prepare(_sql).use { _stmt ->
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
                    val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
                    // dirtyPosition and syncedToServer are resolved here alongside dirty, and all
                    // three are read below as 0/1 flags.
                    val _columnIndexOfDirtyPosition: Int = getColumnIndexOrThrow(_stmt, "dirtyPosition")
                    val _columnIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
                    val _result: MutableList<Folder> = mutableListOf<Folder>()
                    while (_stmt.step()) {
                        val _item: Folder
                        val _tmpId: FolderId
                        // Unlike the History id, the Folder id is read with getText directly, with
                        // no isNull branch and no elvis.
                        _tmpId = FolderId(_stmt.getText(_columnIndexOfId))
                        val _tmpParentId: FolderId?
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfParentId)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfParentId)
                        }
                        // parentId stays null when the column is SQL NULL. Otherwise it is wrapped
                        // into its own FolderId.
                        _tmpParentId = _tmp?.let { FolderId(it) }
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        }
                        val _tmpPosition: Int?
                        if (_stmt.isNull(_columnIndexOfPosition)) {
                            _tmpPosition = null
                        } else {
                            // position is nullable here, unlike the HomeScreenItem position. A
                            // NULL column stays null instead of being read as a number.
                            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                        }
                        val _tmpCreated: Instant
                        val _tmpCreatedText: String?
                        if (_stmt.isNull(_columnIndexOfCreated)) {
                            _tmpCreatedText = null
                        } else {
                            _tmpCreatedText = _stmt.getText(_columnIndexOfCreated)
                        }
                        // created is mandatory. NULL or blank text throws, and malformed text
                        // fails inside Instant.parse.
                        _tmpCreated =
                            _tmpCreatedText?.let(fun(it: String): Instant? {
                                if (it.isBlank()) {
                                    return null
                                } else {
                                    return Instant.Companion.parse(it)
                                }
                            }) ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                        val _tmpLastModified: Instant
                        val _tmpLastModifiedText: String?
                        if (_stmt.isNull(_columnIndexOfLastModified)) {
                            _tmpLastModifiedText = null
                        } else {
                            _tmpLastModifiedText = _stmt.getText(_columnIndexOfLastModified)
                        }
                        // lastModified follows exactly the same rule as created. Both must be
                        // present for a Folder to be built.
                        _tmpLastModified =
                            _tmpLastModifiedText?.let(fun(it: String): Instant? {
                                if (it.isBlank()) {
                                    return null
                                } else {
                                    return Instant.Companion.parse(it)
                                }
                            }) ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                        val _tmpStatus: AnnotationStatusType
                        // The status text goes through FolderDao_Impl's string-to-enum helper,
                        // read without a NULL guard.
                        _tmpStatus =
                            FolderDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_columnIndexOfStatus))
                        val _tmpDirty: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfDirty).toInt()
                        // Under the WHERE clause dirty is true for every returned Folder, but the
                        // conversion still follows the rule that any nonzero value is true.
                        _tmpDirty = _tmp_1 != 0
                        val _tmpDirtyPosition: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfDirtyPosition).toInt()
                        // dirtyPosition is a separate flag from dirty. A nonzero stored value
                        // gives true.
                        _tmpDirtyPosition = _tmp_2 != 0
                        val _tmpSyncedToServer: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
                        // syncedToServer uses the same nonzero-is-true conversion.
                        _tmpSyncedToServer = _tmp_3 != 0
                        _item =
                            Folder(
                                id = _tmpId,
                                parentId = _tmpParentId,
                                name = _tmpName,
                                description = _tmpDescription,
                                position = _tmpPosition,
                                created = _tmpCreated,
                                lastModified = _tmpLastModified,
                                status = _tmpStatus,
                                dirty = _tmpDirty,
                                dirtyPosition = _tmpDirtyPosition,
                                syncedToServer = _tmpSyncedToServer,
                            )
                        _result.add(_item)
                    }
                    return _result
                }
            }
            2 -> {
                // classId 2 counts all folder rows, whether dirty or not.
                val _sql: String = "SELECT count(1) FROM folder"
                _connection.prepare(_sql).use { _stmt ->
                    val _result: Int
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    return _result
                }
            }
            3 -> {
                // classId 3 counts the rows that classId 1 would list. Run at the same moment,
                // this count equals the size of that list.
                val _sql: String = "SELECT count(1) FROM Folder WHERE dirty = 1"
                _connection.prepare(_sql).use { _stmt ->
                    val _result: Int
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    return _result
                }
            }
            4 -> {
                // classId 4 runs the same count as classId 2.
                val _sql: String = "SELECT count(1) FROM folder"
                _connection.prepare(_sql).use { _stmt ->
                    val _result: Int
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    return _result
                }
            }
            5 -> {
                // classId 5 counts FolderAnnotation rows and returns 0 only if SQLite yields no
                // row.
                val _sql: String = "SELECT count(1) FROM FolderAnnotation"
                _connection.prepare(_sql).use { _stmt ->
                    val _result: Int
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    return _result
                }
            }
            6 -> {
                // classId 6 returns each annotationId that has at least one Highlight, once each.
                // There is no ORDER BY, so the list order is unspecified. Only column 0 exists, so
                // it is read by position.
                val _sql: String = "SELECT DISTINCT annotationId FROM Highlight"
                _connection.prepare(_sql).use { _stmt ->
                    val _result: MutableList<AnnotationId> = mutableListOf<AnnotationId>()
                    while (_stmt.step()) {
                        val _item: AnnotationId
                        val _tmp: String
                        _tmp = _stmt.getText(0)
                        // The text is wrapped into AnnotationId without a NULL check on column 0.
                        _item = AnnotationId(_tmp)
                        _result.add(_item)
                    }
                    return _result
                }
            }
            7 -> {
                // classId 7 has no DISTINCT. An annotation with two highlights whose color is
                // 'selection' appears twice in the list.
                val _sql: String = "SELECT annotationId FROM Highlight WHERE color = 'selection'"
                _connection.prepare(_sql).use { _stmt ->
                    val _result: MutableList<AnnotationId> = mutableListOf<AnnotationId>()
                    while (_stmt.step()) {
                        val _item: AnnotationId
                        val _tmp: String
                        _tmp = _stmt.getText(0)
                        _item = AnnotationId(_tmp)
                        _result.add(_item)
                    }
                    return _result
                }
            }
            8 -> {
                // classId 8 counts individual highlight rows. With three highlights spread over
                // two annotations, it returns 3, classId 9 returns 2, and classId 6 returns a list
                // of size 2.
                val _sql: String = "SELECT count(1) FROM highlight"
                _connection.prepare(_sql).use { _stmt ->
                    val _result: Int
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    return _result
                }
            }
            9 -> {
                // The inner DISTINCT collapses the highlights to one row per annotationId before
                // the outer count runs.
                val _sql: String = "SELECT count(1) FROM (SELECT DISTINCT annotationId FROM highlight)"
                _connection.prepare(_sql).use { _stmt ->
                    val _result: Int
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    return _result
                }
            }
            10 -> {
                // classId 10 keeps the newest History row per title and then the five newest of
                // those. For rows (A, t1), (A, t3) and (B, t2), the subquery yields A→t3 and B→t2,
                // the join keeps (A, t3) and (B, t2), and the result is A then B. If two A rows
                // share the maximum created value, both survive the join. trimIndent only removes
                // the common indentation and does not change what SQLite runs.
                val _sql: String =
                    """
        SELECT h1.id, h1.title, h1.subtitle, h1.uri, h1.route, h1.routeBase, h1.created, h1.imageRenditions, h1.imageAssetId
        FROM History h1
        JOIN (
            SELECT title, MAX(created) as max_created
            FROM History
            GROUP BY title
        ) h2 ON h1.title = h2.title AND h1.created = h2.max_created
        ORDER BY h1.created DESC
        LIMIT 5
    
                """.trimIndent()
                // The columns are read by position 0–8 in the order the SELECT list names them.
                // Reordering that list in the SQL requires changing these indexes, because no
                // lookup by name is done here.
                _connection.prepare(_sql).use { _stmt ->
                    val _result: MutableList<History> = mutableListOf<History>()
                    while (_stmt.step()) {
                        val _item: History
                        val _tmpId: HistoryId
                        val _tmpIdText: String?
                        if (_stmt.isNull(0)) {
                            _tmpIdText = null
                        } else {
                            _tmpIdText = _stmt.getText(0)
                        }
                        // A NULL id in column 0 throws, as in the other History readers.
                        _tmpId =
                            _tmpIdText?.let { HistoryId(it) }
                                ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.HistoryId', but it was NULL.")
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(1)
                        val _tmpSubtitle: String
                        _tmpSubtitle = _stmt.getText(2)
                        val _tmpUri: String?
                        if (_stmt.isNull(3)) {
                            _tmpUri = null
                        } else {
                            _tmpUri = _stmt.getText(3)
                        }
                        val _tmpRoute: String?
                        if (_stmt.isNull(4)) {
                            _tmpRoute = null
                        } else {
                            _tmpRoute = _stmt.getText(4)
                        }
                        val _tmpRouteBase: String?
                        if (_stmt.isNull(5)) {
                            _tmpRouteBase = null
                        } else {
                            _tmpRouteBase = _stmt.getText(5)
                        }
                        val _tmpCreated: Instant
                        val _tmpCreatedText: String?
                        if (_stmt.isNull(6)) {
                            _tmpCreatedText = null
                        } else {
                            _tmpCreatedText = _stmt.getText(6)
                        }
                        // created in column 6 is mandatory. A blank value throws here too, even
                        // though the SQL join already matched on it.
                        _tmpCreated =
                            _tmpCreatedText?.let(fun(it: String): Instant? {
                                if (it.isBlank()) {
                                    return null
                                } else {
                                    return Instant.Companion.parse(it)
                                }
                            }) ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                        val _tmpImageRenditions: ImageRenditions?
                        val _tmp: String?
                        if (_stmt.isNull(7)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(7)
                        }
                        // Column 7 holds imageRenditions and is wrapped whenever it is not NULL.
                        _tmpImageRenditions = _tmp?.let { ImageRenditions(it) }
                        val _tmpImageAssetId: ImageAssetId?
                        val _tmp_1: String?
                        if (_stmt.isNull(8)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(8)
                        }
                        // Column 8 holds imageAssetId, and blank text becomes null.
                        _tmpImageAssetId =
                            _tmp_1?.let(fun(it: String): ImageAssetId? {
                                if (it.isBlank()) {
                                    return null
                                } else {
                                    return ImageAssetId(it)
                                }
                            })
                        _item =
                            History(
                                id = _tmpId,
                                title = _tmpTitle,
                                subtitle = _tmpSubtitle,
                                uri = _tmpUri,
                                route = _tmpRoute,
                                routeBase = _tmpRouteBase,
                                created = _tmpCreated,
                                imageRenditions = _tmpImageRenditions,
                                imageAssetId = _tmpImageAssetId,
                            )
                        _result.add(_item)
                    }
                    return _result
                }
            }
            11 -> {
                // classId 11 returns all History rows, newest first, with no limit.
                val _sql: String = "SELECT * FROM History ORDER BY created DESC"
                _connection.prepare(_sql).use { _stmt ->
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
                    val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
                    val _columnIndexOfRoute: Int = getColumnIndexOrThrow(_stmt, "route")
                    val _columnIndexOfRouteBase: Int = getColumnIndexOrThrow(_stmt, "routeBase")
                    val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
                    val _columnIndexOfImageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
                    val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
                    val _result: MutableList<History> = mutableListOf<History>()
                    while (_stmt.step()) {
                        val _item: History
                        val _tmpId: HistoryId
                        val _tmpIdText: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpIdText = null
                        } else {
                            _tmpIdText = _stmt.getText(_columnIndexOfId)
                        }
                        // A NULL id anywhere in the table makes this unlimited read fail as a
                        // whole.
                        _tmpId =
                            _tmpIdText?.let { HistoryId(it) }
                                ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.HistoryId', but it was NULL.")
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpSubtitle: String
                        _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                        val _tmpUri: String?
                        if (_stmt.isNull(_columnIndexOfUri)) {
                            _tmpUri = null
                        } else {
                            _tmpUri = _stmt.getText(_columnIndexOfUri)
                        }
                        val _tmpRoute: String?
                        if (_stmt.isNull(_columnIndexOfRoute)) {
                            _tmpRoute = null
                        } else {
                            _tmpRoute = _stmt.getText(_columnIndexOfRoute)
                        }
                        val _tmpRouteBase: String?
                        if (_stmt.isNull(_columnIndexOfRouteBase)) {
                            _tmpRouteBase = null
                        } else {
                            _tmpRouteBase = _stmt.getText(_columnIndexOfRouteBase)
                        }
                        val _tmpCreated: Instant
                        val _tmpCreatedText: String?
                        if (_stmt.isNull(_columnIndexOfCreated)) {
                            _tmpCreatedText = null
                        } else {
                            _tmpCreatedText = _stmt.getText(_columnIndexOfCreated)
                        }
                        // The ordering comes from SQLite on the stored text. Parsing happens
                        // afterwards, row by row.
                        _tmpCreated =
                            _tmpCreatedText?.let(fun(it: String): Instant? {
                                if (it.isBlank()) {
                                    return null
                                } else {
                                    return Instant.Companion.parse(it)
                                }
                            }) ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                        val _tmpImageRenditions: ImageRenditions?
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfImageRenditions)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfImageRenditions)
                        }
                        _tmpImageRenditions = _tmp?.let { ImageRenditions(it) }
                        val _tmpImageAssetId: ImageAssetId?
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfImageAssetId)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfImageAssetId)
                        }
                        // Blank asset text becomes null here, as in the other History readers.
                        _tmpImageAssetId =
                            _tmp_1?.let(fun(it: String): ImageAssetId? {
                                if (it.isBlank()) {
                                    return null
                                } else {
                                    return ImageAssetId(it)
                                }
                            })
                        _item =
                            History(
                                id = _tmpId,
                                title = _tmpTitle,
                                subtitle = _tmpSubtitle,
                                uri = _tmpUri,
                                route = _tmpRoute,
                                routeBase = _tmpRouteBase,
                                created = _tmpCreated,
                                imageRenditions = _tmpImageRenditions,
                                imageAssetId = _tmpImageAssetId,
                            )
                        _result.add(_item)
                    }
                    return _result
                }
            }
            12 -> {
                // classId 12 deletes every History row and returns Unit.
                val _sql: String = "DELETE FROM History"
                _connection.prepare(_sql).use { _stmt ->
                    _stmt.step()
                    return Unit
                }
            }
            13 -> {
                // classId 13 returns the ten newest History rows. It is the same as classId 15
                // except that its limit is ten instead of five.
                val _sql: String = "SELECT * FROM History ORDER BY created DESC LIMIT 10"
                _connection.prepare(_sql).use { _stmt ->
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
                    val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
                    val _columnIndexOfRoute: Int = getColumnIndexOrThrow(_stmt, "route")
                    val _columnIndexOfRouteBase: Int = getColumnIndexOrThrow(_stmt, "routeBase")
                    val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
                    val _columnIndexOfImageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
                    val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
                    val _result: MutableList<History> = mutableListOf<History>()
                    while (_stmt.step()) {
                        val _item: History
                        val _tmpId: HistoryId
                        val _tmpIdText: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpIdText = null
                        } else {
                            _tmpIdText = _stmt.getText(_columnIndexOfId)
                        }
                        // Mandatory id: NULL throws.
                        _tmpId =
                            _tmpIdText?.let { HistoryId(it) }
                                ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.HistoryId', but it was NULL.")
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpSubtitle: String
                        _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                        val _tmpUri: String?
                        if (_stmt.isNull(_columnIndexOfUri)) {
                            _tmpUri = null
                        } else {
                            _tmpUri = _stmt.getText(_columnIndexOfUri)
                        }
                        val _tmpRoute: String?
                        if (_stmt.isNull(_columnIndexOfRoute)) {
                            _tmpRoute = null
                        } else {
                            _tmpRoute = _stmt.getText(_columnIndexOfRoute)
                        }
                        val _tmpRouteBase: String?
                        if (_stmt.isNull(_columnIndexOfRouteBase)) {
                            _tmpRouteBase = null
                        } else {
                            _tmpRouteBase = _stmt.getText(_columnIndexOfRouteBase)
                        }
                        val _tmpCreated: Instant
                        val _tmpCreatedText: String?
                        if (_stmt.isNull(_columnIndexOfCreated)) {
                            _tmpCreatedText = null
                        } else {
                            _tmpCreatedText = _stmt.getText(_columnIndexOfCreated)
                        }
                        // Mandatory created: NULL or blank throws.
                        _tmpCreated =
                            _tmpCreatedText?.let(fun(it: String): Instant? {
                                if (it.isBlank()) {
                                    return null
                                } else {
                                    return Instant.Companion.parse(it)
                                }
                            }) ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                        val _tmpImageRenditions: ImageRenditions?
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfImageRenditions)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfImageRenditions)
                        }
                        _tmpImageRenditions = _tmp?.let { ImageRenditions(it) }
                        val _tmpImageAssetId: ImageAssetId?
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfImageAssetId)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfImageAssetId)
                        }
                        _tmpImageAssetId =
                            _tmp_1?.let(fun(it: String): ImageAssetId? {
                                if (it.isBlank()) {
                                    return null
                                } else {
                                    return ImageAssetId(it)
                                }
                            })
                        _item =
                            History(
                                id = _tmpId,
                                title = _tmpTitle,
                                subtitle = _tmpSubtitle,
                                uri = _tmpUri,
                                route = _tmpRoute,
                                routeBase = _tmpRouteBase,
                                created = _tmpCreated,
                                imageRenditions = _tmpImageRenditions,
                                imageAssetId = _tmpImageAssetId,
                            )
                        _result.add(_item)
                    }
                    return _result
                }
            }
            14 -> {
                // classId 14 to 16 delegate to the History helpers. Their list is the value of the
                // when and is returned by invoke.
                selectAllHistory(_connection)
            }
            15 -> {
                selectRecentHistory(_connection)
            }
            16 -> {
                selectHistoryWithoutRenditions(_connection)
            }
            17 -> {
                // classId 17 deletes every HomeScreenItem row and returns Unit.
                val _sql: String = "DELETE FROM HomeScreenItem"
                _connection.prepare(_sql).use { _stmt ->
                    _stmt.step()
                    return Unit
                }
            }
            18 -> {
                // classId 18 runs the same enabled-items query and mapping as
                // selectEnabledHomeScreenItems.
                val _sql: String = "SELECT * FROM HomeScreenItem WHERE enabled = 1 ORDER BY position"
                _connection.prepare(_sql).use { _stmt ->
                    val _columnIndexOfHomeScreenItemType: Int =
                        getColumnIndexOrThrow(_stmt, "homeScreenItemType")
                    val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
                    val _result: MutableList<HomeScreenListItem> = mutableListOf<HomeScreenListItem>()
                    while (_stmt.step()) {
                        val _item: HomeScreenListItem
                        val _tmpHomeScreenItemType: HomeScreenItemType
                        _tmpHomeScreenItemType =
                            run {
                                _stmt
                                    .getText(_columnIndexOfHomeScreenItemType)
                                    .uppercase(Locale.ROOT)
                                    .let { value ->
                                        try {
                                            // An unrecognized stored name falls back to UNKNOWN,
                                            // as in the helpers.
                                            HomeScreenItemType.valueOf(value)
                                        } catch (e: IllegalArgumentException) {
                                            HomeScreenItemType.UNKNOWN
                                        }
                                    }
                            }
                        val _tmpPosition: Int
                        // position is narrowed from Long to Int, keeping only the low 32 bits.
                        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                        val _tmpEnabled: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfEnabled).toInt()
                        // Rows here were selected with enabled = 1, so each result carries true.
                        _tmpEnabled = _tmp != 0
                        _item =
                            HomeScreenListItem(
                                homeScreenItemType = _tmpHomeScreenItemType,
                                position = _tmpPosition,
                                enabled = _tmpEnabled,
                            )
                        _result.add(_item)
                    }
                    return _result
                }
            }
            19 -> {
                // classId 19 to 28 hand the connection to the private helpers above. The helper's
                // return value becomes invoke's result.
                selectDisabledHomeScreenItems(_connection)
            }
            20 -> {
                selectDisabledHomeScreenItemsCopy(_connection)
            }
            21 -> {
                selectEnabledHomeScreenItems(_connection)
            }
            22 -> {
                countItemBadges(_connection)
            }
            23 -> {
                selectRecentMediaHistory(_connection)
            }
            24 -> {
                countNotes(_connection)
            }
            25 -> {
                rebuildNoteFts(_connection)
            }
            26 -> {
                countPatriarchalBlessings(_connection)
            }
            27 -> {
                deletePatriarchalBlessings(_connection)
            }
            28 -> {
                countPatriarchalBlessingsCopy(_connection)
            }
            else -> {
                // Any classId other than 0 to 28, including a negative one, lands here and reads
                // every PatriarchalBlessing row in unspecified order.
                val _sql: String = "SELECT * FROM PatriarchalBlessing"
                _connection.prepare(_sql).use { _stmt ->
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfAlternativeDate: Int = getColumnIndexOrThrow(_stmt, "alternativeDate")
                    val _columnIndexOfPatriarchName: Int = getColumnIndexOrThrow(_stmt, "patriarchName")
                    val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
                    val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                    val _result: MutableList<PatriarchalBlessingEntity> = mutableListOf<PatriarchalBlessingEntity>()
                    while (_stmt.step()) {
                        val _item: PatriarchalBlessingEntity
                        val _tmpId: PatriarchalBlessingId
                        // This id is numeric. It is read with getLong rather than getText, and a
                        // NULL value throws through the elvis below.
                        val _tmpIdValue: Long?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpIdValue = null
                        } else {
                            _tmpIdValue = _stmt.getLong(_columnIndexOfId)
                        }
                        _tmpId =
                            _tmpIdValue?.let { PatriarchalBlessingId(it) }
                                ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId', but it was NULL.")
                        val _tmpType: PatriarchalBlessingType
                        _tmpType =
                            PatriarchalBlessingDao_Impl.__PatriarchalBlessingType_stringToEnum(_stmt.getText(_columnIndexOfType))
                        val _tmpDate: LocalDate?
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfDate)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfDate)
                        }
                        // date is optional. A NULL or blank value becomes null without throwing,
                        // while non-blank text must be an ISO calendar date for LocalDate.parse,
                        // or the whole read fails.
                        _tmpDate =
                            _tmp?.let(
                                fun(it: String): LocalDate? {
                                    if (it.isBlank()) {
                                        return null
                                    } else {
                                        return LocalDate.parse(it)
                                    }
                                },
                            )
                        // alternativeDate stays plain text. No parsing is done, so any string
                        // stored there comes back unchanged.
                        val _tmpAlternativeDate: String?
                        if (_stmt.isNull(_columnIndexOfAlternativeDate)) {
                            _tmpAlternativeDate = null
                        } else {
                            _tmpAlternativeDate = _stmt.getText(_columnIndexOfAlternativeDate)
                        }
                        val _tmpPatriarchName: String?
                        if (_stmt.isNull(_columnIndexOfPatriarchName)) {
                            _tmpPatriarchName = null
                        } else {
                            _tmpPatriarchName = _stmt.getText(_columnIndexOfPatriarchName)
                        }
                        // text, patriarchName and alternativeDate are all nullable, and each SQL
                        // NULL maps to Kotlin null.
                        val _tmpText: String?
                        if (_stmt.isNull(_columnIndexOfText)) {
                            _tmpText = null
                        } else {
                            _tmpText = _stmt.getText(_columnIndexOfText)
                        }
                        val _tmpVersion: Int?
                        if (_stmt.isNull(_columnIndexOfVersion)) {
                            _tmpVersion = null
                        } else {
                            // version is nullable. When present, it is narrowed from Long to Int
                            // with toInt.
                            _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                        }
                        _item =
                            PatriarchalBlessingEntity(
                                id = _tmpId,
                                type = _tmpType,
                                date = _tmpDate,
                                alternativeDate = _tmpAlternativeDate,
                                patriarchName = _tmpPatriarchName,
                                text = _tmpText,
                                version = _tmpVersion,
                            )
                        _result.add(_item)
                    }
                    return _result
                }
            }
        }
    }
}
