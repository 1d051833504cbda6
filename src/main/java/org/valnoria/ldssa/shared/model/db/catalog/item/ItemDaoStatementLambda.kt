/*
 * Runs one SQL statement on a given SQLite connection and turns its rows into domain objects, or
 * runs it for its side effect. The instance holds the SQL text, a numeric selector and the bind
 * arguments, and invoke uses the selector to pick one private routine. Every routine follows the
 * same path: prepare the statement, bind each argument in list order, step through the rows, build
 * one object per row and close the statement in a finally block. Each instance is built for
 * exactly one statement, so the SQL, the selector and the argument types have to match each other.
 */
package org.valnoria.ldssa.shared.model.db.catalog.item

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.libraryitem.ItemBadgeInformation
import org.valnoria.ldssa.shared.model.db.content.paragraphmetadata.ParagraphMetadata
import org.valnoria.ldssa.shared.model.db.gl.downloadeditem.DownloadedItem
import org.valnoria.ldssa.shared.model.db.gl.downloadeditem.DownloadedItemDao_Impl
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionDao_Impl
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionType
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.types.StudyPlanType
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlanDao_Impl
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.DownloadedItemId
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipCollection
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMeetingMusicCatalogSourceItem

// Runs one of several DAO statements, chosen by classId, binding args in order.
class ItemDaoStatementLambda(
    private val query: String,
    private val classId: Int,
    private val args: List<Any?>,
) : (SQLiteConnection) -> Any? {
    /**
     * The selector maps 0 to 8 to fixed routines, and any other value, negative ones included,
     * falls through to the study-plan query. The result is a List for the row-reading cases, an
     * Int for 7, and Unit for 8 because deletePlaylistItems declares no return value.
     */
    override fun invoke(connection: SQLiteConnection): Any? {
        return when (classId) {
            0 -> queryItemIds(connection)
            1 -> queryMusicSourceItems(connection)
            2 -> queryItemBadgeInformation(connection)
            // Selectors 3 and 4 share one row mapping and differ only in how each argument becomes
            // bind text: 3 expects SubitemId elements and 4 expects ParagraphAid elements. A null
            // element yields null text, which is then bound as SQL NULL.
            3 -> queryParagraphMetadata(connection) { (it as SubitemId?)?.value }
            4 -> queryParagraphMetadata(connection) { (it as ParagraphAid?)?.value }
            5 -> queryDownloadedItems(connection)
            6 -> readHelpTipCollections(connection)
            7 -> countChangedRows(connection)
            8 -> deletePlaylistItems(connection)
            else -> queryStudyPlans(connection)
        }
    }

    /**
     * Maps each row's first column to an ItemId and collects them in step order. It reads only
     * column 0, so extra result columns are ignored.
     */
    private fun queryItemIds(_connection: SQLiteConnection): List<ItemId> {
        val _stmt: SQLiteStatement = _connection.prepare(query)
        try {
            // SQLite parameter indexes start at 1, so args ["a", "b"] bind to the first and second
            // placeholders. If the list is shorter than the placeholder count, the remaining
            // placeholders stay unbound.
            var _argIndex: Int = 1
            // Each element must be a non-null String; the cast fails on anything else, before any
            // row is read.
            args.forEach { _item: Any? ->
                _stmt.bindText(_argIndex, _item as String)
                _argIndex++
            }
            val _result: MutableList<ItemId> = mutableListOf()
            while (_stmt.step()) {
                val _item: ItemId
                val _tmpValue: String?
                if (_stmt.isNull(0)) {
                    _tmpValue = null
                } else {
                    _tmpValue = _stmt.getText(0)
                }
                // NULL maps to a null ItemId, which the next check turns into an error. A single
                // NULL id therefore aborts the whole read rather than being skipped.
                val _tmp: ItemId? = _tmpValue?.let { ItemId(it) }
                if (_tmp == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                } else {
                    _item = _tmp
                }
                _result.add(_item)
            }
            return _result
        } finally {
            // The finally block closes the statement on success and also when a cast or a NULL
            // check throws, so a failed read leaves no open statement and no partial list is
            // returned.
            _stmt.close()
        }
    }

    /**
     * Reads by position, so the query must select its columns in this order: item id, cover image
     * asset id, image renditions, name, short name. The constructor takes them in a different
     * order from the column order.
     */
    private fun queryMusicSourceItems(_connection: SQLiteConnection): List<SacramentMeetingMusicCatalogSourceItem> {
        val _stmt: SQLiteStatement = _connection.prepare(query)
        try {
            var _argIndex: Int = 1
            args.forEach { _item: Any? ->
                _stmt.bindText(_argIndex, _item as String)
                _argIndex++
            }
            val _result: MutableList<SacramentMeetingMusicCatalogSourceItem> = mutableListOf()
            while (_stmt.step()) {
                val _item: SacramentMeetingMusicCatalogSourceItem
                val _tmpItemId: ItemId
                val _tmpValue: String?
                if (_stmt.isNull(0)) {
                    _tmpValue = null
                } else {
                    _tmpValue = _stmt.getText(0)
                }
                val _tmp: ItemId? = _tmpValue?.let { ItemId(it) }
                if (_tmp == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                } else {
                    _tmpItemId = _tmp
                }
                val _tmpCoverImageAssetId: ImageAssetId?
                val _tmpValue_1: String?
                if (_stmt.isNull(1)) {
                    _tmpValue_1 = null
                } else {
                    _tmpValue_1 = _stmt.getText(1)
                }
                // A blank cover asset id is treated like NULL: "" or "   " gives a null
                // ImageAssetId, so only text with a non-space character becomes an id.
                if (_tmpValue_1 == null || _tmpValue_1.isBlank()) {
                    _tmpCoverImageAssetId = null
                } else {
                    _tmpCoverImageAssetId = ImageAssetId(_tmpValue_1)
                }
                val _tmpCoverImageRenditions: ImageRenditions
                val _tmpValue_2: String?
                if (_stmt.isNull(2)) {
                    _tmpValue_2 = null
                } else {
                    _tmpValue_2 = _stmt.getText(2)
                }
                // Renditions text is required, and NULL throws. A blank string is not filtered
                // here and still reaches the ImageRenditions constructor.
                val _tmp_2: ImageRenditions? = _tmpValue_2?.let { ImageRenditions(it) }
                if (_tmp_2 == null) {
                    error("Expected NON-NULL 'org.valdaza.mobile.commons.image.ImageRenditions', but it was NULL.")
                } else {
                    _tmpCoverImageRenditions = _tmp_2
                }
                val _tmpName: String
                // Name and short name are read with no NULL check, so the query is expected to
                // return text in columns 3 and 4.
                _tmpName = _stmt.getText(3)
                val _tmpShortName: String
                _tmpShortName = _stmt.getText(4)
                // Argument order differs from column order: name and short name come first, then
                // cover id and renditions, with the item id last.
                _item = SacramentMeetingMusicCatalogSourceItem(_tmpName, _tmpShortName, _tmpCoverImageAssetId, _tmpCoverImageRenditions, _tmpItemId)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Binds ItemId arguments, with a null element bound as SQL NULL, and maps each row to item id,
     * collection id, collection URI and an archived flag.
     */
    private fun queryItemBadgeInformation(_connection: SQLiteConnection): List<ItemBadgeInformation> {
        val _stmt: SQLiteStatement = _connection.prepare(query)
        try {
            var _argIndex: Int = 1
            args.forEach { _item: Any? ->
                val _tmp: String? = (_item as ItemId?)?.value
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _argIndex++
            }
            // Column positions are looked up by name once, before stepping, so the query may
            // select these columns in any order. A missing column throws here before any row is
            // read.
            val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
            val _columnIndexOfCollectionId: Int = getColumnIndexOrThrow(_stmt, "collectionId")
            val _columnIndexOfCollectionUri: Int = getColumnIndexOrThrow(_stmt, "collectionUri")
            val _columnIndexOfItemIsArchived: Int = getColumnIndexOrThrow(_stmt, "itemIsArchived")
            val _result: MutableList<ItemBadgeInformation> = mutableListOf()
            while (_stmt.step()) {
                val _item: ItemBadgeInformation
                val _tmpItemId: ItemId
                val _tmpValue: String?
                if (_stmt.isNull(_columnIndexOfItemId)) {
                    _tmpValue = null
                } else {
                    _tmpValue = _stmt.getText(_columnIndexOfItemId)
                }
                val _tmp_1: ItemId? = _tmpValue?.let { ItemId(it) }
                if (_tmp_1 == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                } else {
                    _tmpItemId = _tmp_1
                }
                val _tmpCollectionId: CollectionId
                val _tmpValue_1: Long?
                if (_stmt.isNull(_columnIndexOfCollectionId)) {
                    _tmpValue_1 = null
                } else {
                    _tmpValue_1 = _stmt.getLong(_columnIndexOfCollectionId)
                }
                // The collection id is read as a Long, not text; NULL fails the check below just
                // as a NULL item id does.
                val _tmp_2: CollectionId? = _tmpValue_1?.let { CollectionId(it) }
                if (_tmp_2 == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.CollectionId', but it was NULL.")
                } else {
                    _tmpCollectionId = _tmp_2
                }
                val _tmpCollectionUri: String
                _tmpCollectionUri = _stmt.getText(_columnIndexOfCollectionUri)
                val _tmpItemIsArchived: Boolean
                val _tmp_3: Int
                // SQLite has no boolean type, so any nonzero integer counts as true: 0 gives
                // false, while 1 and 2 both give true. The Long is cut to Int first, keeping only
                // its low 32 bits.
                _tmp_3 = _stmt.getLong(_columnIndexOfItemIsArchived).toInt()
                _tmpItemIsArchived = _tmp_3 != 0
                _item = ItemBadgeInformation(_tmpItemId, _tmpCollectionId, _tmpCollectionUri, _tmpItemIsArchived)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * idValue turns each argument into bind text, and the row mapping is the same for both
     * paragraph selectors. Subitem, paragraph and paragraph aid ids must be non-NULL, while the
     * verse number may be NULL.
     */
    private fun queryParagraphMetadata(_connection: SQLiteConnection, idValue: (Any?) -> String?): List<ParagraphMetadata> {
        val _stmt: SQLiteStatement = _connection.prepare(query)
        try {
            var _argIndex: Int = 1
            // A null result from idValue binds SQL NULL instead of failing, unlike the String-only
            // routines above.
            args.forEach { _item: Any? ->
                val _tmp: String? = idValue(_item)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _argIndex++
            }
            val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitem_id")
            val _columnIndexOfParagraphId: Int = getColumnIndexOrThrow(_stmt, "paragraph_id")
            val _columnIndexOfParagraphAid: Int = getColumnIndexOrThrow(_stmt, "paragraph_aid")
            val _columnIndexOfVerseNumber: Int = getColumnIndexOrThrow(_stmt, "verse_number")
            val _columnIndexOfStartIndex: Int = getColumnIndexOrThrow(_stmt, "start_index")
            val _columnIndexOfEndIndex: Int = getColumnIndexOrThrow(_stmt, "end_index")
            val _result: MutableList<ParagraphMetadata> = mutableListOf()
            while (_stmt.step()) {
                val _item: ParagraphMetadata
                val _tmpSubitemId: SubitemId
                val _tmpValue: String?
                if (_stmt.isNull(_columnIndexOfSubitemId)) {
                    _tmpValue = null
                } else {
                    _tmpValue = _stmt.getText(_columnIndexOfSubitemId)
                }
                val _tmp_1: SubitemId? = _tmpValue?.let { SubitemId(it) }
                if (_tmp_1 == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                } else {
                    _tmpSubitemId = _tmp_1
                }
                val _tmpParagraphId: ParagraphId
                val _tmpValue_1: String?
                if (_stmt.isNull(_columnIndexOfParagraphId)) {
                    _tmpValue_1 = null
                } else {
                    _tmpValue_1 = _stmt.getText(_columnIndexOfParagraphId)
                }
                val _tmp_2: ParagraphId? = _tmpValue_1?.let { ParagraphId(it) }
                if (_tmp_2 == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphId', but it was NULL.")
                } else {
                    _tmpParagraphId = _tmp_2
                }
                val _tmpParagraphAid: ParagraphAid
                val _tmpValue_2: String?
                if (_stmt.isNull(_columnIndexOfParagraphAid)) {
                    _tmpValue_2 = null
                } else {
                    _tmpValue_2 = _stmt.getText(_columnIndexOfParagraphAid)
                }
                val _tmp_3: ParagraphAid? = _tmpValue_2?.let { ParagraphAid(it) }
                if (_tmp_3 == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphAid', but it was NULL.")
                } else {
                    _tmpParagraphAid = _tmp_3
                }
                val _tmpVerseNumber: String?
                if (_stmt.isNull(_columnIndexOfVerseNumber)) {
                    _tmpVerseNumber = null
                } else {
                    _tmpVerseNumber = _stmt.getText(_columnIndexOfVerseNumber)
                }
                val _tmpStartIndex: Int
                // Start and end indexes are truncated from Long to Int with no range check.
                // 4294967297 becomes 1, because only the low 32 bits survive.
                _tmpStartIndex = _stmt.getLong(_columnIndexOfStartIndex).toInt()
                val _tmpEndIndex: Int
                _tmpEndIndex = _stmt.getLong(_columnIndexOfEndIndex).toInt()
                _item = ParagraphMetadata(_tmpSubitemId, _tmpParagraphId, _tmpParagraphAid, _tmpVerseNumber, _tmpStartIndex, _tmpEndIndex)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Binds ItemId arguments the same way as the badge query and maps each row to a DownloadedItem
     * with eight named columns.
     */
    private fun queryDownloadedItems(_connection: SQLiteConnection): List<DownloadedItem> {
        val _stmt: SQLiteStatement = _connection.prepare(query)
        try {
            var _argIndex: Int = 1
            args.forEach { _item: Any? ->
                val _tmp: String? = (_item as ItemId?)?.value
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _argIndex++
            }
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
            val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
            val _columnIndexOfCatalogItemSourceType: Int = getColumnIndexOrThrow(_stmt, "catalogItemSourceType")
            val _columnIndexOfInstalledVersion: Int = getColumnIndexOrThrow(_stmt, "installedVersion")
            val _columnIndexOfFtsIndexed: Int = getColumnIndexOrThrow(_stmt, "ftsIndexed")
            val _columnIndexOfLastAccessed: Int = getColumnIndexOrThrow(_stmt, "lastAccessed")
            val _columnIndexOfFtsIndexable: Int = getColumnIndexOrThrow(_stmt, "ftsIndexable")
            val _result: MutableList<DownloadedItem> = mutableListOf()
            while (_stmt.step()) {
                val _item: DownloadedItem
                val _tmpId: DownloadedItemId
                val _tmpValue: String?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpValue = null
                } else {
                    _tmpValue = _stmt.getText(_columnIndexOfId)
                }
                val _tmp_1: DownloadedItemId? = _tmpValue?.let { DownloadedItemId(it) }
                if (_tmp_1 == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.DownloadedItemId', but it was NULL.")
                } else {
                    _tmpId = _tmp_1
                }
                val _tmpLocale: LocaleIso3
                val _tmpValue_1: String?
                if (_stmt.isNull(_columnIndexOfLocale)) {
                    _tmpValue_1 = null
                } else {
                    _tmpValue_1 = _stmt.getText(_columnIndexOfLocale)
                }
                val _tmp_2: LocaleIso3? = _tmpValue_1?.let { LocaleIso3(it) }
                if (_tmp_2 == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                } else {
                    _tmpLocale = _tmp_2
                }
                val _tmpItemId: ItemId
                val _tmpValue_2: String?
                if (_stmt.isNull(_columnIndexOfItemId)) {
                    _tmpValue_2 = null
                } else {
                    _tmpValue_2 = _stmt.getText(_columnIndexOfItemId)
                }
                val _tmp_3: ItemId? = _tmpValue_2?.let { ItemId(it) }
                if (_tmp_3 == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                } else {
                    _tmpItemId = _tmp_3
                }
                val _tmpCatalogItemSourceType: CatalogItemSourceType
                // The source type text is converted by DownloadedItemDao_Impl's helper and is read
                // without a NULL check.
                _tmpCatalogItemSourceType = DownloadedItemDao_Impl.__CatalogItemSourceType_stringToEnum(_stmt.getText(_columnIndexOfCatalogItemSourceType))
                val _tmpInstalledVersion: String?
                if (_stmt.isNull(_columnIndexOfInstalledVersion)) {
                    _tmpInstalledVersion = null
                } else {
                    _tmpInstalledVersion = _stmt.getText(_columnIndexOfInstalledVersion)
                }
                val _tmpFtsIndexed: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfFtsIndexed).toInt()
                _tmpFtsIndexed = _tmp_4 != 0
                val _tmpLastAccessed: Instant?
                val _tmpValue_3: String?
                if (_stmt.isNull(_columnIndexOfLastAccessed)) {
                    _tmpValue_3 = null
                } else {
                    _tmpValue_3 = _stmt.getText(_columnIndexOfLastAccessed)
                }
                // A NULL or blank lastAccessed gives a null Instant. Any other text goes to
                // Instant.parse, so text that does not parse throws and aborts the whole read.
                if (_tmpValue_3 == null || _tmpValue_3.isBlank()) {
                    _tmpLastAccessed = null
                } else {
                    _tmpLastAccessed = Instant.parse(_tmpValue_3)
                }
                val _tmpFtsIndexable: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfFtsIndexable).toInt()
                _tmpFtsIndexable = _tmp_6 != 0
                _item = DownloadedItem(_tmpId, _tmpLocale, _tmpItemId, _tmpCatalogItemSourceType, _tmpInstalledVersion, _tmpFtsIndexed, _tmpLastAccessed, _tmpFtsIndexable)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reached for every selector outside 0 to 8. Binds StudyPlanId values and maps fifteen named
     * columns per row into a StudyPlan.
     */
    private fun queryStudyPlans(_connection: SQLiteConnection): List<StudyPlan> {
        val _stmt: SQLiteStatement = _connection.prepare(query)
        try {
            var _argIndex: Int = 1
            // Elements must be non-null StudyPlanId values; the cast fails on null and no NULL
            // binding is offered here.
            args.forEach { _item: Any? ->
                _stmt.bindText(_argIndex, (_item as StudyPlanId).value)
                _argIndex++
            }
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfCategoryCode: Int = getColumnIndexOrThrow(_stmt, "categoryCode")
            val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
            val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfImageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
            val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
            val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
            val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
            val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
            val _columnIndexOfDirtyPosition: Int = getColumnIndexOrThrow(_stmt, "dirtyPosition")
            val _columnIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
            val _result: MutableList<StudyPlan> = mutableListOf()
            while (_stmt.step()) {
                val _item: StudyPlan
                val _tmpId: StudyPlanId
                val _tmp: StudyPlanId?
                val _tmp_1: String
                // The id is read as text with no NULL check and wrapped directly. The nullable
                // _tmp exists only to carry the value into _tmpId.
                _tmp_1 = _stmt.getText(_columnIndexOfId)
                _tmp = StudyPlanId(_tmp_1)
                _tmpId = _tmp
                val _tmpType: StudyPlanType
                _tmpType = StudyPlanDao_Impl.__StudyPlanType_stringToEnum(_stmt.getText(_columnIndexOfType))
                val _tmpCategoryCode: String?
                if (_stmt.isNull(_columnIndexOfCategoryCode)) {
                    _tmpCategoryCode = null
                } else {
                    _tmpCategoryCode = _stmt.getText(_columnIndexOfCategoryCode)
                }
                val _tmpLocale: LocaleIso3?
                val _tmpValue: String?
                if (_stmt.isNull(_columnIndexOfLocale)) {
                    _tmpValue = null
                } else {
                    _tmpValue = _stmt.getText(_columnIndexOfLocale)
                }
                // Locale, book id and image renditions are optional: NULL becomes null. Blank text
                // is not filtered for them, unlike imageAssetId just below.
                _tmpLocale = _tmpValue?.let { LocaleIso3(it) }
                val _tmpBookId: ItemId?
                val _tmpValue_1: String?
                if (_stmt.isNull(_columnIndexOfBookId)) {
                    _tmpValue_1 = null
                } else {
                    _tmpValue_1 = _stmt.getText(_columnIndexOfBookId)
                }
                _tmpBookId = _tmpValue_1?.let { ItemId(it) }
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpImageRenditions: ImageRenditions?
                val _tmpValue_2: String?
                if (_stmt.isNull(_columnIndexOfImageRenditions)) {
                    _tmpValue_2 = null
                } else {
                    _tmpValue_2 = _stmt.getText(_columnIndexOfImageRenditions)
                }
                _tmpImageRenditions = _tmpValue_2?.let { ImageRenditions(it) }
                val _tmpImageAssetId: ImageAssetId?
                val _tmpValue_3: String?
                if (_stmt.isNull(_columnIndexOfImageAssetId)) {
                    _tmpValue_3 = null
                } else {
                    _tmpValue_3 = _stmt.getText(_columnIndexOfImageAssetId)
                }
                if (_tmpValue_3 == null || _tmpValue_3.isBlank()) {
                    _tmpImageAssetId = null
                } else {
                    _tmpImageAssetId = ImageAssetId(_tmpValue_3)
                }
                val _tmpPosition: Int
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmpCreated: Instant
                val _tmpValue_4: String?
                if (_stmt.isNull(_columnIndexOfCreated)) {
                    _tmpValue_4 = null
                } else {
                    _tmpValue_4 = _stmt.getText(_columnIndexOfCreated)
                }
                // Created and lastModified are required: NULL or blank text becomes null and then
                // throws, while other text is handed to Instant.parse.
                val _tmp_3: Instant? = if (_tmpValue_4 == null || _tmpValue_4.isBlank()) null else Instant.parse(_tmpValue_4)
                if (_tmp_3 == null) {
                    error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                } else {
                    _tmpCreated = _tmp_3
                }
                val _tmpLastModified: Instant
                val _tmpValue_5: String?
                if (_stmt.isNull(_columnIndexOfLastModified)) {
                    _tmpValue_5 = null
                } else {
                    _tmpValue_5 = _stmt.getText(_columnIndexOfLastModified)
                }
                val _tmp_4: Instant? = if (_tmpValue_5 == null || _tmpValue_5.isBlank()) null else Instant.parse(_tmpValue_5)
                if (_tmp_4 == null) {
                    error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                } else {
                    _tmpLastModified = _tmp_4
                }
                val _tmpStatus: AnnotationStatusType
                // Status text goes through StudyPlanDao_Impl's converter, just as type does above,
                // with no NULL check on the column.
                _tmpStatus = StudyPlanDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_columnIndexOfStatus))
                val _tmpDirty: Boolean
                val _tmp_5: Int
                // Dirty, dirtyPosition and syncedToServer each follow the same zero/nonzero rule:
                // only 0 gives false.
                _tmp_5 = _stmt.getLong(_columnIndexOfDirty).toInt()
                _tmpDirty = _tmp_5 != 0
                val _tmpDirtyPosition: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfDirtyPosition).toInt()
                _tmpDirtyPosition = _tmp_6 != 0
                val _tmpSyncedToServer: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
                _tmpSyncedToServer = _tmp_7 != 0
                _item = StudyPlan(_tmpId, _tmpType, _tmpCategoryCode, _tmpLocale, _tmpBookId, _tmpName, _tmpImageRenditions, _tmpImageAssetId, _tmpPosition, _tmpCreated, _tmpLastModified, _tmpStatus, _tmpDirty, _tmpDirtyPosition, _tmpSyncedToServer)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Arguments are HelpTipCollectionType values, turned into bind text by
     * HelpTipCollectionDao_Impl's converter, so the query compares against the stored text form of
     * the type.
     */
    private fun readHelpTipCollections(_connection: SQLiteConnection): List<HelpTipCollection> {
        val _stmt: SQLiteStatement = _connection.prepare(query)
        try {
            var _argIndex: Int = 1
            // A null element fails the cast, because this routine has no SQL NULL binding.
            args.forEach { _item: Any? ->
                _stmt.bindText(_argIndex, HelpTipCollectionDao_Impl.__HelpTipCollectionType_enumToString(_item as HelpTipCollectionType))
                _argIndex++
            }
            val _result: MutableList<HelpTipCollection> = mutableListOf()
            while (_stmt.step()) {
                val _item: HelpTipCollection
                val _tmpId: HelpTipCollectionId
                val _tmpValue: String?
                if (_stmt.isNull(0)) {
                    _tmpValue = null
                } else {
                    _tmpValue = _stmt.getText(0)
                }
                val _tmp: HelpTipCollectionId? = _tmpValue?.let { HelpTipCollectionId(it) }
                if (_tmp == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId', but it was NULL.")
                } else {
                    _tmpId = _tmp
                }
                val _tmpDescription: String
                _tmpDescription = _stmt.getText(1)
                val _tmpVersion: Int
                _tmpVersion = _stmt.getLong(2).toInt()
                val _tmpType: HelpTipCollectionType
                // The type column is turned back into a HelpTipCollectionType by the matching
                // converter from the same DAO, so values round-trip through one text mapping.
                _tmpType = HelpTipCollectionDao_Impl.__HelpTipCollectionType_stringToEnum(_stmt.getText(3))
                val _tmpCoverImageAssetId: ImageAssetId?
                val _tmpValue_1: String?
                if (_stmt.isNull(4)) {
                    _tmpValue_1 = null
                } else {
                    _tmpValue_1 = _stmt.getText(4)
                }
                if (_tmpValue_1 == null || _tmpValue_1.isBlank()) {
                    _tmpCoverImageAssetId = null
                } else {
                    _tmpCoverImageAssetId = ImageAssetId(_tmpValue_1)
                }
                val _tmpFileVersion: Int
                _tmpFileVersion = _stmt.getLong(5).toInt()
                // The constructor takes the cover asset id before the type, the reverse of their
                // column order.
                _item = HelpTipCollection(_tmpId, _tmpDescription, _tmpVersion, _tmpCoverImageAssetId, _tmpType, _tmpFileVersion)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Binds ItemId arguments, with null as SQL NULL, runs the statement once and returns the
     * changed-row count reported for the connection.
     */
    private fun countChangedRows(_connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = _connection.prepare(query)
        try {
            var _argIndex: Int = 1
            args.forEach { _item: Any? ->
                val _tmp: String? = (_item as ItemId?)?.value
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _argIndex++
            }
            // One step is enough because no rows are read. The boolean result of step is not
            // checked.
            _stmt.step()
            // The count is read after stepping and before the finally block closes the statement,
            // so it reflects the statement just run on this connection.
            return getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }

    /**
     * Binds PlaylistItemId arguments, with null as SQL NULL, and runs the statement once with no
     * result. invoke therefore returns Unit for selector 8.
     */
    private fun deletePlaylistItems(_connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare(query)
        try {
            var _argIndex: Int = 1
            args.forEach { _item: Any? ->
                val _tmp: String? = (_item as PlaylistItemId?)?.value
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _argIndex++
            }
            // Any failure inside step propagates to the caller, and the finally block still closes
            // the statement.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
