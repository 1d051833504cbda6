/*
 * Runs one of three statements on a SQLiteConnection passed to invoke, chosen by which constructor
 * built the object. The three are an update of a downloaded item's installed version, a search of
 * one item's sacrament music topics by name, and a search of one item's subitem metadata by title.
 * The constructor stores a kind number plus the text and item id, and invoke switches on that
 * kind. Each branch prepares its statement, binds arguments in placeholder order, steps through
 * the results, and closes the statement in a finally block so it is released even when binding or
 * reading throws. The result comes back as Any, so the caller must cast it to Unit or to that
 * branch's list type.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadeditem

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valdaza.mobile.commons.data.DocumentAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.publicationtopic.PublicationTopicCollectionType
import org.valnoria.ldssa.shared.model.db.catalog.publicationtopic.PublicationTopicDao_Impl
import org.valnoria.ldssa.shared.model.db.catalog.subitemmetadata.SubitemMetadata
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.PublicationTopicId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TopicNameId
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMusicTopicListItem

// Holds one of three database queries; the constructor used selects which one invoke runs.
class DownloadedItemDao_ImplExternalSyntheticLambda0 private constructor(
    private val kind: Int,
    private val text: String,
    private val itemId: ItemId?,
) : Function1<SQLiteConnection, Any> {

    // Sets the installed version of a downloaded item.
    constructor(text: String, itemId: ItemId) : this(0, text, itemId)

    // Finds sacrament music topics of an item whose name contains the text.
    constructor(publicationTopicDao: PublicationTopicDao_Impl, text: String, itemId: ItemId) : this(1, text, itemId)

    // Finds subitem metadata of an item whose title contains the text.
    constructor(itemId: ItemId?, text: String) : this(2, text, itemId)

    /**
     * Returns Unit for kind 0, a List of SacramentMusicTopicListItem for kind 1 and a List of
     * SubitemMetadata otherwise. It only prepares and closes its own statement and leaves the
     * connection open.
     */
    public override fun invoke(p1: SQLiteConnection): Any {
        // The primary constructor is private, so kind can only be the 0, 1 or 2 that the three
        // public constructors pass.
        when (kind) {
            0 -> {
                // Updates every row with this itemId, in all locales. When no row matches, nothing
                // changes and no error is raised.
                val _sql: String = "UPDATE DownloadedItem SET installedVersion = ? WHERE itemId = ?"
                val _stmt: SQLiteStatement = p1.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, text)
                    _argIndex = 2
                    // The !! holds because the kind 0 constructor only accepts a non-null ItemId.
                    val _tmpId: String? = itemId!!.value
                    if (_tmpId == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpId)
                    }
                    // A single step executes the update. Its Boolean result is not used.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            1 -> {
                // The collection type is fixed here, so callers can only search sacrament music
                // topics.
                val _collectionType: PublicationTopicCollectionType = PublicationTopicCollectionType.SACRAMENT_MUSIC
                // Joins topics to their subitems and then to those subitems' metadata, keeping
                // rows of this item whose topic name contains the text. It then groups by topic,
                // so count is the number of the item's subitems linked to that topic, and sorts by
                // name. For example, "peace" returns one row for a topic named "Peace and Comfort"
                // linked to three of the item's subitems, with count 3. Empty text matches every
                // non-null name, and % or _ in the text act as LIKE wildcards.
                val _sql: String = "\n        SELECT id, PublicationTopic.topicId as topicNameId, name, COUNT (*) as count \n        FROM PublicationTopic JOIN PublicationTopicSubitem ON PublicationTopic.id = PublicationTopicSubitem.topicId \n        JOIN subitem_metadata ON subitem_metadata.subitem_id = PublicationTopicSubitem.subitemId\n        WHERE collectionType = ? \n        AND name LIKE '%' || ? || '%'\n        AND subitem_metadata.item_id = ?\n        GROUP  BY PublicationTopic.id \n        ORDER BY name\n    "
                val _stmt: SQLiteStatement = p1.prepare(_sql)
                try {
                    // Bind order follows the placeholders: collection type first, then the search
                    // text, then the item id.
                    _stmt.bindText(1,
                        PublicationTopicDao_Impl.__PublicationTopicCollectionType_enumToString(_collectionType))
                    _stmt.bindText(2, text)
                    // The !! holds because the kind 1 constructor only accepts a non-null ItemId.
                    val _tmpItemId: String? = itemId!!.value
                    if (_tmpItemId == null) {
                        _stmt.bindNull(3)
                    } else {
                        _stmt.bindText(3, _tmpItemId)
                    }
                    val _result: MutableList<SacramentMusicTopicListItem> = ArrayList()
                    while (_stmt.step()) {
                        // A NULL topic id throws IllegalStateException through error. The whole
                        // call then fails and no partial list is returned.
                        val _tmpIdValue: Long? = if (_stmt.isNull(0)) null else _stmt.getLong(0)
                        val _tmpId: PublicationTopicId? = if (_tmpIdValue != null) PublicationTopicId(_tmpIdValue) else null
                        if (_tmpId == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.PublicationTopicId', but it was NULL.")
                        }
                        // A blank topic name id counts as missing, so a value such as "  " also
                        // throws.
                        val _tmpTopicNameIdValue: String? = if (_stmt.isNull(1)) null else _stmt.getText(1)
                        val _tmpTopicNameId: TopicNameId? =
                            if (_tmpTopicNameIdValue != null && !_tmpTopicNameIdValue.isBlank()) TopicNameId(_tmpTopicNameIdValue) else null
                        if (_tmpTopicNameId == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.TopicNameId', but it was NULL.")
                        }
                        // Name and count are read without null checks. Each group has at least one
                        // joined row, so count is at least 1.
                        val _tmpName: String = _stmt.getText(2)
                        val _tmpCount: Long = _stmt.getLong(3)
                        _result.add(SacramentMusicTopicListItem(_tmpId, _tmpTopicNameId, _tmpName, _tmpCount))
                    }
                    // Returns an empty list when no topic matches.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Selects all columns, so the index lookups below find each column by name,
                // whatever its position in the table.
                val _sql: String = "SELECT * FROM subitem_metadata WHERE item_id = ? AND title LIKE '%' || ? || '%' "
                val _stmt: SQLiteStatement = p1.prepare(_sql)
                try {
                    // A null itemId binds NULL. Since item_id = NULL is never true in SQL, the
                    // result is then an empty list.
                    val _tmpItemId: String? = itemId?.value
                    if (_tmpItemId == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmpItemId)
                    }
                    _stmt.bindText(2, text)
                    // Each lookup happens once, before the first step. A column missing from the
                    // table throws here, before any row is read.
                    val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "item_id")
                    val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitem_id")
                    val _columnIndexOfSubitemUri: Int = getColumnIndexOrThrow(_stmt, "subitem_uri")
                    val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
                    val _columnIndexOfImageRenditions: Int = getColumnIndexOrThrow(_stmt, "image_renditions")
                    val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
                    val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
                    val _columnIndexOfDocAssetId: Int = getColumnIndexOrThrow(_stmt, "docAssetId")
                    val _result: MutableList<SubitemMetadata> = ArrayList()
                    while (_stmt.step()) {
                        val _tmpItemIdValue: String? =
                            if (_stmt.isNull(_columnIndexOfItemId)) null else _stmt.getText(_columnIndexOfItemId)
                        val _tmpRowItemId: ItemId? = if (_tmpItemIdValue != null) ItemId(_tmpItemIdValue) else null
                        // The item and subitem ids must be present; a NULL in either column
                        // throws, which aborts the whole call.
                        if (_tmpRowItemId == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                        }
                        val _tmpSubitemIdValue: String? =
                            if (_stmt.isNull(_columnIndexOfSubitemId)) null else _stmt.getText(_columnIndexOfSubitemId)
                        val _tmpSubitemId: SubitemId? = if (_tmpSubitemIdValue != null) SubitemId(_tmpSubitemIdValue) else null
                        if (_tmpSubitemId == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                        }
                        val _tmpSubitemUri: String = _stmt.getText(_columnIndexOfSubitemUri)
                        // Version and position are read as Long and narrowed to Int with toInt.
                        val _tmpVersion: Int = _stmt.getLong(_columnIndexOfVersion).toInt()
                        val _tmpTitle: String? =
                            if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
                        val _tmpSubtitle: String? =
                            if (_stmt.isNull(_columnIndexOfSubtitle)) null else _stmt.getText(_columnIndexOfSubtitle)
                        val _tmpImageRenditionsValue: String? =
                            if (_stmt.isNull(_columnIndexOfImageRenditions)) null else _stmt.getText(_columnIndexOfImageRenditions)
                        // The image renditions are built from the column's raw text when it is
                        // present, and stay null otherwise.
                        val _tmpImageRenditions: ImageRenditions? =
                            if (_tmpImageRenditionsValue == null) null else ImageRenditions(_tmpImageRenditionsValue)
                        val _tmpImageAssetIdValue: String? =
                            if (_stmt.isNull(_columnIndexOfImageAssetId)) null else _stmt.getText(_columnIndexOfImageAssetId)
                        // Blank image and document asset ids become null instead of throwing,
                        // unlike the item and subitem ids above.
                        val _tmpImageAssetId: ImageAssetId? =
                            if (_tmpImageAssetIdValue != null && !_tmpImageAssetIdValue.isBlank()) ImageAssetId(_tmpImageAssetIdValue) else null
                        val _tmpPosition: Int = _stmt.getLong(_columnIndexOfPosition).toInt()
                        val _tmpNumber: String? =
                            if (_stmt.isNull(_columnIndexOfNumber)) null else _stmt.getText(_columnIndexOfNumber)
                        val _tmpDocAssetIdValue: String? =
                            if (_stmt.isNull(_columnIndexOfDocAssetId)) null else _stmt.getText(_columnIndexOfDocAssetId)
                        val _tmpDocAssetId: DocumentAssetId? =
                            if (_tmpDocAssetIdValue != null && !_tmpDocAssetIdValue.isBlank()) DocumentAssetId(_tmpDocAssetIdValue) else null
                        // Arguments are passed by position, so their order must follow
                        // SubitemMetadata's constructor parameters.
                        _result.add(
                            SubitemMetadata(
                                _tmpRowItemId,
                                _tmpSubitemId,
                                _tmpSubitemUri,
                                _tmpVersion,
                                _tmpTitle,
                                _tmpSubtitle,
                                _tmpImageRenditions,
                                _tmpImageAssetId,
                                _tmpPosition,
                                _tmpNumber,
                                _tmpDocAssetId,
                            )
                        )
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
