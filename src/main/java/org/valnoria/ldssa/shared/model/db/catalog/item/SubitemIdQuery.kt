/*
 * Runs one of thirty parameterised SQLite reads against a connection supplied at call time, each
 * filtered by the single subitem id the instance was built with. invoke picks the read from
 * classId, and the chosen method casts its argument to SQLiteConnection, prepares one statement,
 * binds the id's text, steps through the rows and closes the statement in a finally block.
 * Single-value reads look only at the first row, list reads collect every row, and count and flag
 * reads use one aggregate value. When no row matches, a list read returns an empty list, a count
 * returns 0, the flag read returns false and the rest return null. Each call prepares its own
 * statement and the instance changes no state, so one instance can be invoked any number of times.
 * Required ids throw IllegalStateException when their column is NULL, and asset-id columns treat
 * blank text as absent.
 */
package org.valnoria.ldssa.shared.model.db.catalog.item

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import java.util.Locale
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.DocumentAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.subitemmetadata.SubitemMetadata
import org.valnoria.ldssa.shared.model.db.content.associatedimage.AssociatedImage
import org.valnoria.ldssa.shared.model.db.content.associatedimage.AssociatedImageMarginIndicatorInfo
import org.valnoria.ldssa.shared.model.db.content.associatedtext.AssociatedText
import org.valnoria.ldssa.shared.model.db.content.associatedtext.AssociatedTextMarginIndicatorInfo
import org.valnoria.ldssa.shared.model.db.content.associatedvideo.AssociatedVideo
import org.valnoria.ldssa.shared.model.db.content.associatedvideo.AssociatedVideoMarginIndicatorInfo
import org.valnoria.ldssa.shared.model.db.content.navitem.NavItem
import org.valnoria.ldssa.shared.model.db.content.paragraphmetadata.ParagraphMetadata
import org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.shared.model.db.content.relatedvideoitem.RelatedVideoItem
import org.valnoria.ldssa.shared.model.db.types.SubitemContentType
import org.valnoria.ldssa.shared.model.domain.AssociatedTextId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.NavItemId
import org.valnoria.ldssa.shared.model.domain.NavSectionId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.RelatedContentItemId
import org.valnoria.ldssa.shared.model.domain.RelatedVideoItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.media.AudioAndVoiceType
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistContentItem
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

// Room queries that take a single subitem id; classId selects which query runs on the given connection.
class SubitemIdQuery(private val subitemId: SubitemId?, private val classId: Int) : (Any?) -> Any? {

    /**
     * The instance is used as a function value. The caller passes the connection as p1 and gets
     * back an untyped result whose real type depends on classId. For example, id 6 yields an Int
     * count, id 7 a List<AssociatedImage> and id 23 a Boolean, so the caller must cast to the type
     * that matches the id it built the instance with. p1 is cast to SQLiteConnection only inside
     * the chosen method, so passing anything else fails there before any SQL runs.
     */
    override fun invoke(p1: Any?): Any? {
        // Ids 0 through 28 each map to one method. Every other value, whether 29, a larger number
        // or a negative one, falls through to queryPrimaryTitle, so a mistyped id runs that query
        // instead of failing. Renumbering these branches changes what existing callers receive.
        return when (classId) {
            0 -> querySubitemTitleWithJoin(p1)
            1 -> querySpeakerName(p1)
            2 -> querySubitemSubtitle(p1)
            3 -> querySubitemTitle(p1)
            4 -> querySubitemMetadata(p1)
            5 -> querySubitemItemId(p1)
            6 -> countSubitemMetadata(p1)
            7 -> queryAssociatedImages(p1)
            8 -> queryAssociatedImageMarginIndicatorInfo(p1)
            9 -> queryAssociatedTexts(p1)
            10 -> queryAssociatedTextMarginIndicatorInfo(p1)
            11 -> queryAssociatedVideos(p1)
            12 -> queryAssociatedVideoMarginIndicatorInfo(p1)
            13 -> queryPlaylistContentItemQuery(p1)
            14 -> queryNavItem(p1)
            15 -> queryImageRenditions(p1)
            16 -> queryNavItemId(p1)
            17 -> queryParagraphAid(p1)
            18 -> queryOrderedParagraphAids(p1)
            19 -> queryParagraphAidsOfParagraphs(p1)
            20 -> queryParagraphMetadataOfParagraphs(p1)
            21 -> countParagraphMetadata(p1)
            22 -> queryParagraphMetadata(p1)
            23 -> hasRelatedAudioItems(p1)
            24 -> queryAudioAndVoiceTypes(p1)
            25 -> queryRelatedContentItems(p1)
            26 -> queryRelatedVideoItems(p1)
            27 -> querySubitemContentType(p1)
            28 -> queryImageAssetId(p1)
            else -> queryPrimaryTitle(p1)
        }
    }

    /**
     * Returns the title of the item that owns the subitem, not the subitem's own title (compare
     * querySubitemTitle). The inner join goes from the subitem's metadata row to the item row
     * through item_id. The result is null when there is no metadata row, when no item row has that
     * id, or when the item's title is NULL. Only the first joined row is read.
     */
    private fun querySubitemTitleWithJoin(connection: Any?): String? {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT item.title FROM item JOIN subitem_metadata ON item.id = subitem_metadata.item_id WHERE subitem_metadata.subitem_id = ?")
        try {
            // Bind positions are 1-based, so index 1 is the single placeholder in the SQL. Column
            // reads, by contrast, start at 0, which is why the value below is read with
            // getText(0).
            var _argIndex = 1
            // value unwraps the id wrapper to the text that is bound. With a null subitemId the
            // safe call gives null here instead of throwing, and the NULL branch below is taken.
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            // A false step() means no row matched. That case and a NULL title column both end as
            // null, so a caller cannot tell a missing row from an empty value.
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
            // Closing in finally releases the prepared statement on every exit path, including the
            // return above and any exception thrown while binding or reading. Every method below
            // repeats this shape.
            _stmt.close()
        }
    }

    /**
     * Looks up a speaker's full_name through the speaker_subitem link table joined to speaker.
     * When several speakers are linked to the subitem, only the first row SQLite returns is used,
     * and with no ORDER BY the query does not fix which one that is. A missing link, a missing
     * speaker row or a NULL name all give null.
     */
    private fun querySpeakerName(connection: Any?): String? {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT full_name FROM speaker_subitem JOIN speaker ON speaker.id = speaker_subitem.speaker_id WHERE subitem_id = ?")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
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
     * Reads subitem_metadata.subtitle for the subitem, with the same first-row, null-on-miss
     * handling as the title read below.
     */
    private fun querySubitemSubtitle(connection: Any?): String? {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT subtitle FROM subitem_metadata WHERE subitem_id = ?")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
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
     * Returns the subitem's own title from subitem_metadata, as opposed to the owning item's
     * title, which querySubitemTitleWithJoin fetches.
     */
    private fun querySubitemTitle(connection: Any?): String? {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT title FROM subitem_metadata WHERE subitem_id = ?")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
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
     * Maps the first subitem_metadata row for the subitem into SubitemMetadata, or returns null
     * when none matches. With SELECT *, the method depends on the eleven column names below
     * existing, not on their order in the table.
     */
    private fun querySubitemMetadata(connection: Any?): SubitemMetadata? {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT * FROM subitem_metadata WHERE subitem_id = ?")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            // Positions are resolved by name once, before step(), so a renamed or dropped column
            // fails at this point, before any row is read. Fixed indices would not work here
            // because SELECT * leaves the order to the table definition.
            val _columnIndexOfItemId = getColumnIndexOrThrow(_stmt, "item_id")
            val _columnIndexOfSubitemId = getColumnIndexOrThrow(_stmt, "subitem_id")
            val _columnIndexOfSubitemUri = getColumnIndexOrThrow(_stmt, "subitem_uri")
            val _columnIndexOfVersion = getColumnIndexOrThrow(_stmt, "version")
            val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfSubtitle = getColumnIndexOrThrow(_stmt, "subtitle")
            val _columnIndexOfImageRenditions = getColumnIndexOrThrow(_stmt, "image_renditions")
            val _columnIndexOfImageAssetId = getColumnIndexOrThrow(_stmt, "imageAssetId")
            val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
            val _columnIndexOfNumber = getColumnIndexOrThrow(_stmt, "number")
            val _columnIndexOfDocAssetId = getColumnIndexOrThrow(_stmt, "docAssetId")
            val _result: SubitemMetadata?
            if (_stmt.step()) {
                // item_id goes through a nullable wrapper first and is then checked, so a NULL
                // column raises IllegalStateException instead of producing a SubitemMetadata
                // without an ItemId. The same read, wrap, then require steps are used for every
                // required id in this class.
                val _tmpItemId: ItemId?
                val _tmpItemId_: String?
                if (_stmt.isNull(_columnIndexOfItemId)) {
                    _tmpItemId_ = null
                } else {
                    _tmpItemId_ = _stmt.getText(_columnIndexOfItemId)
                }
                val _tmpItemId__: String? = _tmpItemId_
                if (_tmpItemId__ != null) {
                    _tmpItemId = ItemId(_tmpItemId__)
                } else {
                    _tmpItemId = null
                }
                if (_tmpItemId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                }
                val _tmpSubitemId_: SubitemId?
                val _tmpSubitemId__: String?
                if (_stmt.isNull(_columnIndexOfSubitemId)) {
                    _tmpSubitemId__ = null
                } else {
                    _tmpSubitemId__ = _stmt.getText(_columnIndexOfSubitemId)
                }
                val _tmpSubitemId___: String? = _tmpSubitemId__
                if (_tmpSubitemId___ != null) {
                    _tmpSubitemId_ = SubitemId(_tmpSubitemId___)
                } else {
                    _tmpSubitemId_ = null
                }
                if (_tmpSubitemId_ == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                }
                // subitem_uri is read without an isNull check, so the mapping treats this column
                // as always holding text.
                val _tmpSubitemUri: String = _stmt.getText(_columnIndexOfSubitemUri)
                // version is read as a 64-bit integer and narrowed with toInt(), which keeps only
                // the low 32 bits. For example, a stored 4294967297 becomes 1. Every
                // getLong(...).toInt() below narrows the same way.
                val _tmpVersion: Int = _stmt.getLong(_columnIndexOfVersion).toInt()
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                }
                val _tmpSubtitle: String?
                if (_stmt.isNull(_columnIndexOfSubtitle)) {
                    _tmpSubtitle = null
                } else {
                    _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                }
                // image_renditions has no blank check. An empty string still yields
                // ImageRenditions(""), whereas the two asset-id columns below turn blank text into
                // null.
                val _tmpImageRenditions: ImageRenditions?
                val _tmpImageRenditions_: String?
                if (_stmt.isNull(_columnIndexOfImageRenditions)) {
                    _tmpImageRenditions_ = null
                } else {
                    _tmpImageRenditions_ = _stmt.getText(_columnIndexOfImageRenditions)
                }
                val _tmpImageRenditions__: String? = _tmpImageRenditions_
                if (_tmpImageRenditions__ != null) {
                    _tmpImageRenditions = ImageRenditions(_tmpImageRenditions__)
                } else {
                    _tmpImageRenditions = null
                }
                val _tmpImageAssetId: ImageAssetId?
                val _tmpImageAssetId_: String?
                if (_stmt.isNull(_columnIndexOfImageAssetId)) {
                    _tmpImageAssetId_ = null
                } else {
                    _tmpImageAssetId_ = _stmt.getText(_columnIndexOfImageAssetId)
                }
                val _tmpImageAssetId__: String? = _tmpImageAssetId_
                // Blank asset ids count as absent: "" or "   " give null, and "abc" gives
                // ImageAssetId("abc"). This field is optional, so no exception follows.
                if (_tmpImageAssetId__ != null && !_tmpImageAssetId__.isBlank()) {
                    _tmpImageAssetId = ImageAssetId(_tmpImageAssetId__)
                } else {
                    _tmpImageAssetId = null
                }
                val _tmpPosition: Int = _stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmpNumber: String?
                if (_stmt.isNull(_columnIndexOfNumber)) {
                    _tmpNumber = null
                } else {
                    _tmpNumber = _stmt.getText(_columnIndexOfNumber)
                }
                val _tmpDocAssetId: DocumentAssetId?
                val _tmpDocAssetId_: String?
                if (_stmt.isNull(_columnIndexOfDocAssetId)) {
                    _tmpDocAssetId_ = null
                } else {
                    _tmpDocAssetId_ = _stmt.getText(_columnIndexOfDocAssetId)
                }
                val _tmpDocAssetId__: String? = _tmpDocAssetId_
                // The document asset id follows the same blank-as-absent rule and is also
                // optional.
                if (_tmpDocAssetId__ != null && !_tmpDocAssetId__.isBlank()) {
                    _tmpDocAssetId = DocumentAssetId(_tmpDocAssetId__)
                } else {
                    _tmpDocAssetId = null
                }
                // Arguments are passed by position, so their order must follow the SubitemMetadata
                // constructor. Reordering columns in the table does not affect this line, because
                // the indices came from names.
                _result = SubitemMetadata(_tmpItemId, _tmpSubitemId_, _tmpSubitemUri, _tmpVersion, _tmpTitle, _tmpSubtitle, _tmpImageRenditions, _tmpImageAssetId, _tmpPosition, _tmpNumber, _tmpDocAssetId)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns only the owning item's id for the subitem, without loading the item. The result is
     * null when no metadata row exists or item_id is NULL. Unlike querySubitemMetadata, a NULL
     * item_id is not treated as an error here.
     */
    private fun querySubitemItemId(connection: Any?): ItemId? {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT item_id FROM subitem_metadata WHERE subitem_id = ?")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            val _result: ItemId?
            if (_stmt.step()) {
                val _tmp: ItemId?
                val _tmp_: String?
                if (_stmt.isNull(0)) {
                    _tmp_ = null
                } else {
                    _tmp_ = _stmt.getText(0)
                }
                val _tmp__: String? = _tmp_
                if (_tmp__ != null) {
                    _tmp = ItemId(_tmp__)
                } else {
                    _tmp = null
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
     * Counts the metadata rows for the subitem, for example 0 when it has none and 1 when it has
     * one. This gives an existence check without mapping a row.
     */
    private fun countSubitemMetadata(connection: Any?): Int {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT count(1) FROM subitem_metadata WHERE subitem_id = ?")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            val _result: Int
            // count(1) without GROUP BY always yields exactly one row in SQLite, so a subitem with
            // no match still steps onto a row holding 0. The else branch is reached only if that
            // row is absent.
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

    /**
     * Collects every AssociatedImage row for the subitem, in the order SQLite returns them, since
     * the SQL has no ORDER BY. An empty list, never null, means nothing matched.
     */
    private fun queryAssociatedImages(connection: Any?): List<AssociatedImage> {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT * FROM AssociatedImage WHERE subitemId = ?")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            // These six names are looked up once and reused for every row in the loop. Each
            // AssociatedImage row needs all six columns present.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSubitemId = getColumnIndexOrThrow(_stmt, "subitemId")
            val _columnIndexOfParagraphId = getColumnIndexOrThrow(_stmt, "paragraphId")
            val _columnIndexOfImageRenditions = getColumnIndexOrThrow(_stmt, "imageRenditions")
            val _columnIndexOfImageAssetId = getColumnIndexOrThrow(_stmt, "imageAssetId")
            val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
            val _result: MutableList<AssociatedImage> = mutableListOf()
            while (_stmt.step()) {
                val _item: AssociatedImage
                // The row's id column becomes an ImageAssetId and must be non-blank. A NULL or
                // blank id throws IllegalStateException, which ends the whole read rather than
                // skipping the row. The finally block still closes the statement, and the rows
                // gathered so far are lost.
                val _tmpId: ImageAssetId?
                val _tmpId_: String?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId_ = null
                } else {
                    _tmpId_ = _stmt.getText(_columnIndexOfId)
                }
                val _tmpId__: String? = _tmpId_
                if (_tmpId__ != null && !_tmpId__.isBlank()) {
                    _tmpId = ImageAssetId(_tmpId__)
                } else {
                    _tmpId = null
                }
                if (_tmpId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.ImageAssetId', but it was NULL.")
                }
                val _tmpSubitemId_: SubitemId?
                val _tmpSubitemId__: String?
                if (_stmt.isNull(_columnIndexOfSubitemId)) {
                    _tmpSubitemId__ = null
                } else {
                    _tmpSubitemId__ = _stmt.getText(_columnIndexOfSubitemId)
                }
                val _tmpSubitemId___: String? = _tmpSubitemId__
                if (_tmpSubitemId___ != null) {
                    _tmpSubitemId_ = SubitemId(_tmpSubitemId___)
                } else {
                    _tmpSubitemId_ = null
                }
                if (_tmpSubitemId_ == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                }
                // paragraphId is required as well, so an image row not tied to a paragraph aborts
                // the read in the same way.
                val _tmpParagraphId: ParagraphId?
                val _tmpParagraphId_: String?
                if (_stmt.isNull(_columnIndexOfParagraphId)) {
                    _tmpParagraphId_ = null
                } else {
                    _tmpParagraphId_ = _stmt.getText(_columnIndexOfParagraphId)
                }
                val _tmpParagraphId__: String? = _tmpParagraphId_
                if (_tmpParagraphId__ != null) {
                    _tmpParagraphId = ParagraphId(_tmpParagraphId__)
                } else {
                    _tmpParagraphId = null
                }
                if (_tmpParagraphId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphId', but it was NULL.")
                }
                val _tmpImageRenditions: ImageRenditions?
                val _tmpImageRenditions_: String?
                if (_stmt.isNull(_columnIndexOfImageRenditions)) {
                    _tmpImageRenditions_ = null
                } else {
                    _tmpImageRenditions_ = _stmt.getText(_columnIndexOfImageRenditions)
                }
                val _tmpImageRenditions__: String? = _tmpImageRenditions_
                if (_tmpImageRenditions__ != null) {
                    _tmpImageRenditions = ImageRenditions(_tmpImageRenditions__)
                } else {
                    _tmpImageRenditions = null
                }
                // A second, optional imageAssetId column follows. Unlike the id above, a blank or
                // NULL value here only leaves the field null.
                val _tmpImageAssetId: ImageAssetId?
                val _tmpImageAssetId_: String?
                if (_stmt.isNull(_columnIndexOfImageAssetId)) {
                    _tmpImageAssetId_ = null
                } else {
                    _tmpImageAssetId_ = _stmt.getText(_columnIndexOfImageAssetId)
                }
                val _tmpImageAssetId__: String? = _tmpImageAssetId_
                if (_tmpImageAssetId__ != null && !_tmpImageAssetId__.isBlank()) {
                    _tmpImageAssetId = ImageAssetId(_tmpImageAssetId__)
                } else {
                    _tmpImageAssetId = null
                }
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                }
                // Arguments are positional: id, subitemId, paragraphId, imageRenditions,
                // imageAssetId, title. The two ImageAssetId values are distinct fields and must
                // not be swapped.
                _item = AssociatedImage(_tmpId, _tmpSubitemId_, _tmpParagraphId, _tmpImageRenditions, _tmpImageAssetId, _tmpTitle)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * A lighter read of the same AssociatedImage rows as queryAssociatedImages. Each row yields
     * only its id, exposed under the alias imageAssetId, together with its paragraphId.
     */
    private fun queryAssociatedImageMarginIndicatorInfo(connection: Any?): List<AssociatedImageMarginIndicatorInfo> {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT id AS imageAssetId, paragraphId AS paragraphId FROM AssociatedImage WHERE subitemId = ?")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            // Fixed positions replace name lookups here. 0 and 1 follow the order of the SELECT
            // list, so reordering or adding columns in the SQL means changing these two values.
            val _columnIndexOfImageAssetId = 0
            val _columnIndexOfParagraphId = 1
            val _result: MutableList<AssociatedImageMarginIndicatorInfo> = mutableListOf()
            while (_stmt.step()) {
                val _item: AssociatedImageMarginIndicatorInfo
                val _tmpImageAssetId: ImageAssetId?
                val _tmpImageAssetId_: String?
                if (_stmt.isNull(_columnIndexOfImageAssetId)) {
                    _tmpImageAssetId_ = null
                } else {
                    _tmpImageAssetId_ = _stmt.getText(_columnIndexOfImageAssetId)
                }
                val _tmpImageAssetId__: String? = _tmpImageAssetId_
                if (_tmpImageAssetId__ != null && !_tmpImageAssetId__.isBlank()) {
                    _tmpImageAssetId = ImageAssetId(_tmpImageAssetId__)
                } else {
                    _tmpImageAssetId = null
                }
                // Both fields are required. A NULL or blank id, or a NULL paragraphId, throws and
                // discards the pairs already collected.
                if (_tmpImageAssetId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.ImageAssetId', but it was NULL.")
                }
                val _tmpParagraphId: ParagraphId?
                val _tmpParagraphId_: String?
                if (_stmt.isNull(_columnIndexOfParagraphId)) {
                    _tmpParagraphId_ = null
                } else {
                    _tmpParagraphId_ = _stmt.getText(_columnIndexOfParagraphId)
                }
                val _tmpParagraphId__: String? = _tmpParagraphId_
                if (_tmpParagraphId__ != null) {
                    _tmpParagraphId = ParagraphId(_tmpParagraphId__)
                } else {
                    _tmpParagraphId = null
                }
                if (_tmpParagraphId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphId', but it was NULL.")
                }
                _item = AssociatedImageMarginIndicatorInfo(_tmpImageAssetId, _tmpParagraphId)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns every AssociatedText row for the subitem. The SQL places a computed column in front
     * of *, but fields are looked up by name, so that column does not shift the positions read
     * below.
     */
    private fun queryAssociatedTexts(connection: Any?): List<AssociatedText> {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT (subitemId || '_' || paragraphId || '_' || uri) AS id, * FROM AssociatedText WHERE subitemId = ?")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            val _columnIndexOfSubitemId = getColumnIndexOrThrow(_stmt, "subitemId")
            val _columnIndexOfParagraphId = getColumnIndexOrThrow(_stmt, "paragraphId")
            val _columnIndexOfUri = getColumnIndexOrThrow(_stmt, "uri")
            val _columnIndexOfText = getColumnIndexOrThrow(_stmt, "text")
            val _result: MutableList<AssociatedText> = mutableListOf()
            while (_stmt.step()) {
                val _item: AssociatedText
                val _tmpSubitemId_: SubitemId?
                val _tmpSubitemId__: String?
                if (_stmt.isNull(_columnIndexOfSubitemId)) {
                    _tmpSubitemId__ = null
                } else {
                    _tmpSubitemId__ = _stmt.getText(_columnIndexOfSubitemId)
                }
                val _tmpSubitemId___: String? = _tmpSubitemId__
                if (_tmpSubitemId___ != null) {
                    _tmpSubitemId_ = SubitemId(_tmpSubitemId___)
                } else {
                    _tmpSubitemId_ = null
                }
                // subitemId and paragraphId are both required, and a NULL in either ends the read
                // with IllegalStateException.
                if (_tmpSubitemId_ == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                }
                val _tmpParagraphId: ParagraphId?
                val _tmpParagraphId_: String?
                if (_stmt.isNull(_columnIndexOfParagraphId)) {
                    _tmpParagraphId_ = null
                } else {
                    _tmpParagraphId_ = _stmt.getText(_columnIndexOfParagraphId)
                }
                val _tmpParagraphId__: String? = _tmpParagraphId_
                if (_tmpParagraphId__ != null) {
                    _tmpParagraphId = ParagraphId(_tmpParagraphId__)
                } else {
                    _tmpParagraphId = null
                }
                if (_tmpParagraphId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphId', but it was NULL.")
                }
                // uri is read without an isNull check, so the mapping treats it as always present.
                // text, by contrast, may be null.
                val _tmpUri: String = _stmt.getText(_columnIndexOfUri)
                val _tmpText: String?
                if (_stmt.isNull(_columnIndexOfText)) {
                    _tmpText = null
                } else {
                    _tmpText = _stmt.getText(_columnIndexOfText)
                }
                _item = AssociatedText(_tmpSubitemId_, _tmpParagraphId, _tmpUri, _tmpText)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Builds an AssociatedTextId for each text of the subitem by joining subitemId, paragraphId
     * and uri with underscores, and pairs it with the paragraphId. For example, "s1", "p4" and
     * "a/b" give "s1_p4_a/b".
     */
    private fun queryAssociatedTextMarginIndicatorInfo(connection: Any?): List<AssociatedTextMarginIndicatorInfo> {
        val _stmt = (connection as SQLiteConnection).prepare(
            "\n        SELECT (subitemId || '_' || paragraphId || '_' || uri) AS associatedTextId, paragraphId \n        FROM AssociatedText \n        WHERE subitemId = ?\n    "
        )
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            // Positions 0 and 1 mirror the order of the SELECT list and must change if that list
            // does.
            val _columnIndexOfAssociatedTextId = 0
            val _columnIndexOfParagraphId = 1
            val _result: MutableList<AssociatedTextMarginIndicatorInfo> = mutableListOf()
            while (_stmt.step()) {
                val _item: AssociatedTextMarginIndicatorInfo
                val _tmpAssociatedTextId: AssociatedTextId?
                val _tmpAssociatedTextId_: String?
                if (_stmt.isNull(_columnIndexOfAssociatedTextId)) {
                    _tmpAssociatedTextId_ = null
                } else {
                    _tmpAssociatedTextId_ = _stmt.getText(_columnIndexOfAssociatedTextId)
                }
                val _tmpAssociatedTextId__: String? = _tmpAssociatedTextId_
                if (_tmpAssociatedTextId__ != null) {
                    _tmpAssociatedTextId = AssociatedTextId(_tmpAssociatedTextId__)
                } else {
                    _tmpAssociatedTextId = null
                }
                // In SQLite, || with any NULL operand yields NULL. A row with a NULL subitemId,
                // paragraphId or uri therefore gets a NULL id here, which throws and ends the
                // whole read.
                if (_tmpAssociatedTextId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AssociatedTextId', but it was NULL.")
                }
                val _tmpParagraphId: ParagraphId?
                val _tmpParagraphId_: String?
                if (_stmt.isNull(_columnIndexOfParagraphId)) {
                    _tmpParagraphId_ = null
                } else {
                    _tmpParagraphId_ = _stmt.getText(_columnIndexOfParagraphId)
                }
                val _tmpParagraphId__: String? = _tmpParagraphId_
                if (_tmpParagraphId__ != null) {
                    _tmpParagraphId = ParagraphId(_tmpParagraphId__)
                } else {
                    _tmpParagraphId = null
                }
                if (_tmpParagraphId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphId', but it was NULL.")
                }
                _item = AssociatedTextMarginIndicatorInfo(_tmpAssociatedTextId, _tmpParagraphId)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps every AssociatedVideo row for the subitem, fourteen columns found by name, in SQLite's
     * row order, since there is no ORDER BY. An empty list means no match.
     */
    private fun queryAssociatedVideos(connection: Any?): List<AssociatedVideo> {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT * FROM AssociatedVideo WHERE subitemId = ?")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSubitemId = getColumnIndexOrThrow(_stmt, "subitemId")
            val _columnIndexOfParagraphId = getColumnIndexOrThrow(_stmt, "paragraphId")
            val _columnIndexOfHlsUrl = getColumnIndexOrThrow(_stmt, "hlsUrl")
            val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfCaptionUrl = getColumnIndexOrThrow(_stmt, "captionUrl")
            val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfStillImageRenditions = getColumnIndexOrThrow(_stmt, "stillImageRenditions")
            val _columnIndexOfStillImageAssetId = getColumnIndexOrThrow(_stmt, "stillImageAssetId")
            val _columnIndexOfThumbnailImageRenditions = getColumnIndexOrThrow(_stmt, "thumbnailImageRenditions")
            val _columnIndexOfThumbnailImageAssetId = getColumnIndexOrThrow(_stmt, "thumbnailImageAssetId")
            val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfVideoRenditions = getColumnIndexOrThrow(_stmt, "videoRenditions")
            val _columnIndexOfKeywords = getColumnIndexOrThrow(_stmt, "keywords")
            val _result: MutableList<AssociatedVideo> = mutableListOf()
            while (_stmt.step()) {
                val _item: AssociatedVideo
                // The id becomes a VideoAssetId and is required. NULL or blank text throws
                // IllegalStateException and abandons the list.
                val _tmpId: VideoAssetId?
                val _tmpId_: String?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId_ = null
                } else {
                    _tmpId_ = _stmt.getText(_columnIndexOfId)
                }
                val _tmpId__: String? = _tmpId_
                if (_tmpId__ != null && !_tmpId__.isBlank()) {
                    _tmpId = VideoAssetId(_tmpId__)
                } else {
                    _tmpId = null
                }
                if (_tmpId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.VideoAssetId', but it was NULL.")
                }
                val _tmpSubitemId_: SubitemId?
                val _tmpSubitemId__: String?
                if (_stmt.isNull(_columnIndexOfSubitemId)) {
                    _tmpSubitemId__ = null
                } else {
                    _tmpSubitemId__ = _stmt.getText(_columnIndexOfSubitemId)
                }
                val _tmpSubitemId___: String? = _tmpSubitemId__
                if (_tmpSubitemId___ != null) {
                    _tmpSubitemId_ = SubitemId(_tmpSubitemId___)
                } else {
                    _tmpSubitemId_ = null
                }
                if (_tmpSubitemId_ == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                }
                val _tmpParagraphId: ParagraphId?
                val _tmpParagraphId_: String?
                if (_stmt.isNull(_columnIndexOfParagraphId)) {
                    _tmpParagraphId_ = null
                } else {
                    _tmpParagraphId_ = _stmt.getText(_columnIndexOfParagraphId)
                }
                val _tmpParagraphId__: String? = _tmpParagraphId_
                if (_tmpParagraphId__ != null) {
                    _tmpParagraphId = ParagraphId(_tmpParagraphId__)
                } else {
                    _tmpParagraphId = null
                }
                if (_tmpParagraphId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphId', but it was NULL.")
                }
                val _tmpHlsUrl: String?
                if (_stmt.isNull(_columnIndexOfHlsUrl)) {
                    _tmpHlsUrl = null
                } else {
                    _tmpHlsUrl = _stmt.getText(_columnIndexOfHlsUrl)
                }
                // duration is optional. A NULL column stays null instead of becoming 0, so callers
                // can tell an unknown length from a zero one, and present values are narrowed to
                // Int.
                val _tmpDuration: Int?
                if (_stmt.isNull(_columnIndexOfDuration)) {
                    _tmpDuration = null
                } else {
                    _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                }
                val _tmpCaptionUrl: String?
                if (_stmt.isNull(_columnIndexOfCaptionUrl)) {
                    _tmpCaptionUrl = null
                } else {
                    _tmpCaptionUrl = _stmt.getText(_columnIndexOfCaptionUrl)
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                // Still and thumbnail images each arrive as a renditions and asset-id pair. Both
                // renditions keep empty strings as they are, while both asset ids turn blank text
                // into null.
                val _tmpStillImageRenditions: ImageRenditions?
                val _tmpStillImageRenditions_: String?
                if (_stmt.isNull(_columnIndexOfStillImageRenditions)) {
                    _tmpStillImageRenditions_ = null
                } else {
                    _tmpStillImageRenditions_ = _stmt.getText(_columnIndexOfStillImageRenditions)
                }
                val _tmpStillImageRenditions__: String? = _tmpStillImageRenditions_
                if (_tmpStillImageRenditions__ != null) {
                    _tmpStillImageRenditions = ImageRenditions(_tmpStillImageRenditions__)
                } else {
                    _tmpStillImageRenditions = null
                }
                val _tmpStillImageAssetId: ImageAssetId?
                val _tmpStillImageAssetId_: String?
                if (_stmt.isNull(_columnIndexOfStillImageAssetId)) {
                    _tmpStillImageAssetId_ = null
                } else {
                    _tmpStillImageAssetId_ = _stmt.getText(_columnIndexOfStillImageAssetId)
                }
                val _tmpStillImageAssetId__: String? = _tmpStillImageAssetId_
                if (_tmpStillImageAssetId__ != null && !_tmpStillImageAssetId__.isBlank()) {
                    _tmpStillImageAssetId = ImageAssetId(_tmpStillImageAssetId__)
                } else {
                    _tmpStillImageAssetId = null
                }
                val _tmpThumbnailImageRenditions: ImageRenditions?
                val _tmpThumbnailImageRenditions_: String?
                if (_stmt.isNull(_columnIndexOfThumbnailImageRenditions)) {
                    _tmpThumbnailImageRenditions_ = null
                } else {
                    _tmpThumbnailImageRenditions_ = _stmt.getText(_columnIndexOfThumbnailImageRenditions)
                }
                val _tmpThumbnailImageRenditions__: String? = _tmpThumbnailImageRenditions_
                if (_tmpThumbnailImageRenditions__ != null) {
                    _tmpThumbnailImageRenditions = ImageRenditions(_tmpThumbnailImageRenditions__)
                } else {
                    _tmpThumbnailImageRenditions = null
                }
                val _tmpThumbnailImageAssetId: ImageAssetId?
                val _tmpThumbnailImageAssetId_: String?
                if (_stmt.isNull(_columnIndexOfThumbnailImageAssetId)) {
                    _tmpThumbnailImageAssetId_ = null
                } else {
                    _tmpThumbnailImageAssetId_ = _stmt.getText(_columnIndexOfThumbnailImageAssetId)
                }
                val _tmpThumbnailImageAssetId__: String? = _tmpThumbnailImageAssetId_
                if (_tmpThumbnailImageAssetId__ != null && !_tmpThumbnailImageAssetId__.isBlank()) {
                    _tmpThumbnailImageAssetId = ImageAssetId(_tmpThumbnailImageAssetId__)
                } else {
                    _tmpThumbnailImageAssetId = null
                }
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                }
                // videoRenditions and keywords are passed on as raw strings, with no parsing or
                // splitting done here.
                val _tmpVideoRenditions: String?
                if (_stmt.isNull(_columnIndexOfVideoRenditions)) {
                    _tmpVideoRenditions = null
                } else {
                    _tmpVideoRenditions = _stmt.getText(_columnIndexOfVideoRenditions)
                }
                val _tmpKeywords: String?
                if (_stmt.isNull(_columnIndexOfKeywords)) {
                    _tmpKeywords = null
                } else {
                    _tmpKeywords = _stmt.getText(_columnIndexOfKeywords)
                }
                // Fourteen positional arguments must follow the AssociatedVideo constructor order.
                // Several are String? or ImageAssetId?, so a swap would still compile.
                _item = AssociatedVideo(_tmpId, _tmpSubitemId_, _tmpParagraphId, _tmpHlsUrl, _tmpDuration, _tmpCaptionUrl, _tmpDescription, _tmpStillImageRenditions, _tmpStillImageAssetId, _tmpThumbnailImageRenditions, _tmpThumbnailImageAssetId, _tmpTitle, _tmpVideoRenditions, _tmpKeywords)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Like the image variant, this returns only the id, under the alias videoAssetId, and the
     * paragraphId for each AssociatedVideo row. Positions 0 and 1 follow the SELECT list.
     */
    private fun queryAssociatedVideoMarginIndicatorInfo(connection: Any?): List<AssociatedVideoMarginIndicatorInfo> {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT id AS videoAssetId, paragraphId AS paragraphId FROM AssociatedVideo WHERE subitemId = ?")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            val _columnIndexOfVideoAssetId = 0
            val _columnIndexOfParagraphId = 1
            val _result: MutableList<AssociatedVideoMarginIndicatorInfo> = mutableListOf()
            while (_stmt.step()) {
                val _item: AssociatedVideoMarginIndicatorInfo
                val _tmpVideoAssetId: VideoAssetId?
                val _tmpVideoAssetId_: String?
                if (_stmt.isNull(_columnIndexOfVideoAssetId)) {
                    _tmpVideoAssetId_ = null
                } else {
                    _tmpVideoAssetId_ = _stmt.getText(_columnIndexOfVideoAssetId)
                }
                val _tmpVideoAssetId__: String? = _tmpVideoAssetId_
                if (_tmpVideoAssetId__ != null && !_tmpVideoAssetId__.isBlank()) {
                    _tmpVideoAssetId = VideoAssetId(_tmpVideoAssetId__)
                } else {
                    _tmpVideoAssetId = null
                }
                // A blank or NULL video id, or a NULL paragraphId, throws and discards everything
                // read so far.
                if (_tmpVideoAssetId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.VideoAssetId', but it was NULL.")
                }
                val _tmpParagraphId: ParagraphId?
                val _tmpParagraphId_: String?
                if (_stmt.isNull(_columnIndexOfParagraphId)) {
                    _tmpParagraphId_ = null
                } else {
                    _tmpParagraphId_ = _stmt.getText(_columnIndexOfParagraphId)
                }
                val _tmpParagraphId__: String? = _tmpParagraphId_
                if (_tmpParagraphId__ != null) {
                    _tmpParagraphId = ParagraphId(_tmpParagraphId__)
                } else {
                    _tmpParagraphId = null
                }
                if (_tmpParagraphId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphId', but it was NULL.")
                }
                _item = AssociatedVideoMarginIndicatorInfo(_tmpVideoAssetId, _tmpParagraphId)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Builds a PlaylistContentItem from the subitem's nav_item row plus the title of the
     * nav_collection it belongs to, reached through nav_section. The joins are inner joins, so a
     * nav_item whose section or collection row is missing yields no row, and the method returns
     * null. Only the first row is used.
     */
    private fun queryPlaylistContentItemQuery(connection: Any?): PlaylistContentItem? {
        val _stmt = (connection as SQLiteConnection).prepare(
            "\n        SELECT\n            nav_item.primary_title AS title,\n            nav_item.imageAssetId AS imageAssetId,\n            nav_item.subtitle AS contentAuthor,\n            nav_collection.title AS publicationTitle\n        FROM nav_item\n        JOIN nav_section ON nav_section.id = nav_item.nav_section_id\n        JOIN nav_collection ON nav_collection.id = nav_section.nav_collection_id\n        WHERE nav_item.subitem_id = ?\n        "
        )
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            // Positions 0 to 3 follow the aliases in the SELECT: title, imageAssetId,
            // contentAuthor (taken from nav_item.subtitle) and publicationTitle.
            val _columnIndexOfTitle = 0
            val _columnIndexOfImageAssetId = 1
            val _columnIndexOfContentAuthor = 2
            val _columnIndexOfPublicationTitle = 3
            val _result: PlaylistContentItem?
            if (_stmt.step()) {
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                }
                val _tmpImageAssetId: ImageAssetId?
                val _tmpImageAssetId_: String?
                if (_stmt.isNull(_columnIndexOfImageAssetId)) {
                    _tmpImageAssetId_ = null
                } else {
                    _tmpImageAssetId_ = _stmt.getText(_columnIndexOfImageAssetId)
                }
                val _tmpImageAssetId__: String? = _tmpImageAssetId_
                // A blank image asset id becomes null, so the playlist entry simply has no image.
                if (_tmpImageAssetId__ != null && !_tmpImageAssetId__.isBlank()) {
                    _tmpImageAssetId = ImageAssetId(_tmpImageAssetId__)
                } else {
                    _tmpImageAssetId = null
                }
                val _tmpContentAuthor: String?
                if (_stmt.isNull(_columnIndexOfContentAuthor)) {
                    _tmpContentAuthor = null
                } else {
                    _tmpContentAuthor = _stmt.getText(_columnIndexOfContentAuthor)
                }
                val _tmpPublicationTitle: String?
                if (_stmt.isNull(_columnIndexOfPublicationTitle)) {
                    _tmpPublicationTitle = null
                } else {
                    _tmpPublicationTitle = _stmt.getText(_columnIndexOfPublicationTitle)
                }
                // The constructor order differs from the SELECT order: title, publicationTitle,
                // contentAuthor, imageAssetId. Swapping the String arguments would compile but mix
                // up the fields.
                _result = PlaylistContentItem(_tmpTitle, _tmpPublicationTitle, _tmpContentAuthor, _tmpImageAssetId)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps the first nav_item row for the subitem into NavItem, with all seventeen columns found
     * by name, and returns null when no row matches.
     */
    private fun queryNavItem(connection: Any?): NavItem? {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT * FROM nav_item WHERE subitem_id = ?")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfNavSectionId = getColumnIndexOrThrow(_stmt, "nav_section_id")
            val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
            val _columnIndexOfImageRenditions = getColumnIndexOrThrow(_stmt, "image_renditions")
            val _columnIndexOfImageAssetId = getColumnIndexOrThrow(_stmt, "imageAssetId")
            val _columnIndexOfCollationTitle = getColumnIndexOrThrow(_stmt, "collation_title")
            val _columnIndexOfShortTitle = getColumnIndexOrThrow(_stmt, "short_title")
            val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfPrimaryTitle = getColumnIndexOrThrow(_stmt, "primary_title")
            val _columnIndexOfTitleNumber = getColumnIndexOrThrow(_stmt, "title_number")
            val _columnIndexOfNumber = getColumnIndexOrThrow(_stmt, "number")
            val _columnIndexOfSubtitle = getColumnIndexOrThrow(_stmt, "subtitle")
            val _columnIndexOfPreview = getColumnIndexOrThrow(_stmt, "preview")
            val _columnIndexOfUri = getColumnIndexOrThrow(_stmt, "uri")
            val _columnIndexOfSubitemId = getColumnIndexOrThrow(_stmt, "subitem_id")
            val _columnIndexOfStartDate = getColumnIndexOrThrow(_stmt, "startDate")
            val _columnIndexOfEndDate = getColumnIndexOrThrow(_stmt, "endDate")
            val _result: NavItem?
            if (_stmt.step()) {
                // Integer ids are read with getLong and wrapped without narrowing, so NavItemId
                // and NavSectionId keep the full 64-bit value. Both are required, and a NULL in
                // either throws.
                val _tmpId: NavItemId?
                val _tmp: Long?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfId)
                }
                val _tmp_: Long? = _tmp
                if (_tmp_ != null) {
                    _tmpId = NavItemId(_tmp_)
                } else {
                    _tmpId = null
                }
                if (_tmpId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.NavItemId', but it was NULL.")
                }
                val _tmpNavSectionId: NavSectionId?
                val _tmp_1: Long?
                if (_stmt.isNull(_columnIndexOfNavSectionId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getLong(_columnIndexOfNavSectionId)
                }
                val _tmp_2: Long? = _tmp_1
                if (_tmp_2 != null) {
                    _tmpNavSectionId = NavSectionId(_tmp_2)
                } else {
                    _tmpNavSectionId = null
                }
                if (_tmpNavSectionId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.NavSectionId', but it was NULL.")
                }
                // position, unlike the ids, is narrowed to Int, so values beyond the Int range
                // wrap.
                val _tmpPosition: Int = _stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmpImageRenditions: ImageRenditions?
                val _tmpImageRenditions_: String?
                if (_stmt.isNull(_columnIndexOfImageRenditions)) {
                    _tmpImageRenditions_ = null
                } else {
                    _tmpImageRenditions_ = _stmt.getText(_columnIndexOfImageRenditions)
                }
                val _tmpImageRenditions__: String? = _tmpImageRenditions_
                if (_tmpImageRenditions__ != null) {
                    _tmpImageRenditions = ImageRenditions(_tmpImageRenditions__)
                } else {
                    _tmpImageRenditions = null
                }
                val _tmpImageAssetId: ImageAssetId?
                val _tmpImageAssetId_: String?
                if (_stmt.isNull(_columnIndexOfImageAssetId)) {
                    _tmpImageAssetId_ = null
                } else {
                    _tmpImageAssetId_ = _stmt.getText(_columnIndexOfImageAssetId)
                }
                val _tmpImageAssetId__: String? = _tmpImageAssetId_
                if (_tmpImageAssetId__ != null && !_tmpImageAssetId__.isBlank()) {
                    _tmpImageAssetId = ImageAssetId(_tmpImageAssetId__)
                } else {
                    _tmpImageAssetId = null
                }
                val _tmpCollationTitle: String?
                if (_stmt.isNull(_columnIndexOfCollationTitle)) {
                    _tmpCollationTitle = null
                } else {
                    _tmpCollationTitle = _stmt.getText(_columnIndexOfCollationTitle)
                }
                val _tmpShortTitle: String?
                if (_stmt.isNull(_columnIndexOfShortTitle)) {
                    _tmpShortTitle = null
                } else {
                    _tmpShortTitle = _stmt.getText(_columnIndexOfShortTitle)
                }
                // title and primary_title are read without isNull checks, so the mapping treats
                // both as always present. short_title and collation_title stay optional.
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpPrimaryTitle: String
                _tmpPrimaryTitle = _stmt.getText(_columnIndexOfPrimaryTitle)
                val _tmpTitleNumber: String?
                if (_stmt.isNull(_columnIndexOfTitleNumber)) {
                    _tmpTitleNumber = null
                } else {
                    _tmpTitleNumber = _stmt.getText(_columnIndexOfTitleNumber)
                }
                val _tmpNumber: String?
                if (_stmt.isNull(_columnIndexOfNumber)) {
                    _tmpNumber = null
                } else {
                    _tmpNumber = _stmt.getText(_columnIndexOfNumber)
                }
                val _tmpSubtitle: String?
                if (_stmt.isNull(_columnIndexOfSubtitle)) {
                    _tmpSubtitle = null
                } else {
                    _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                }
                val _tmpPreview: String?
                if (_stmt.isNull(_columnIndexOfPreview)) {
                    _tmpPreview = null
                } else {
                    _tmpPreview = _stmt.getText(_columnIndexOfPreview)
                }
                // uri is also read without a null check, while preview, subtitle, number and
                // title_number may be null.
                val _tmpUri: String
                _tmpUri = _stmt.getText(_columnIndexOfUri)
                val _tmpSubitemId_: SubitemId?
                val _tmpSubitemId__: String?
                if (_stmt.isNull(_columnIndexOfSubitemId)) {
                    _tmpSubitemId__ = null
                } else {
                    _tmpSubitemId__ = _stmt.getText(_columnIndexOfSubitemId)
                }
                val _tmpSubitemId___: String? = _tmpSubitemId__
                if (_tmpSubitemId___ != null) {
                    _tmpSubitemId_ = SubitemId(_tmpSubitemId___)
                } else {
                    _tmpSubitemId_ = null
                }
                if (_tmpSubitemId_ == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                }
                // Dates are stored as text and parsed with kotlinx-datetime LocalDate.parse, which
                // expects an ISO calendar date and throws on any other text. NULL or blank text
                // gives null instead of an exception.
                val _tmpStartDate: LocalDate?
                val _tmpStartDate_: String?
                if (_stmt.isNull(_columnIndexOfStartDate)) {
                    _tmpStartDate_ = null
                } else {
                    _tmpStartDate_ = _stmt.getText(_columnIndexOfStartDate)
                }
                val _tmpStartDate__: String? = _tmpStartDate_
                if (_tmpStartDate__ != null && !_tmpStartDate__.isBlank()) {
                    _tmpStartDate = LocalDate.parse(_tmpStartDate__)
                } else {
                    _tmpStartDate = null
                }
                // endDate uses the same rules as startDate. Nothing here checks that the end comes
                // after the start.
                val _tmpEndDate: LocalDate?
                val _tmpEndDate_: String?
                if (_stmt.isNull(_columnIndexOfEndDate)) {
                    _tmpEndDate_ = null
                } else {
                    _tmpEndDate_ = _stmt.getText(_columnIndexOfEndDate)
                }
                val _tmpEndDate__: String? = _tmpEndDate_
                if (_tmpEndDate__ != null && !_tmpEndDate__.isBlank()) {
                    _tmpEndDate = LocalDate.parse(_tmpEndDate__)
                } else {
                    _tmpEndDate = null
                }
                _result = NavItem(_tmpId, _tmpNavSectionId, _tmpPosition, _tmpImageRenditions, _tmpImageAssetId, _tmpCollationTitle, _tmpShortTitle, _tmpTitle, _tmpPrimaryTitle, _tmpTitleNumber, _tmpNumber, _tmpSubtitle, _tmpPreview, _tmpUri, _tmpSubitemId_, _tmpStartDate, _tmpEndDate)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads only nav_item.image_renditions for the subitem. There is no blank check, so an empty
     * string still becomes ImageRenditions(""), which differs from a NULL column.
     */
    private fun queryImageRenditions(connection: Any?): ImageRenditions? {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT image_renditions FROM nav_item WHERE subitem_id = ?")
        try {
            var _argIndex = 1
            // Like every other query here, a null subitemId binds NULL, matches no row and
            // returns null.
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            val _result: ImageRenditions?
            if (_stmt.step()) {
                val _tmp: ImageRenditions?
                val _tmp_: String?
                if (_stmt.isNull(0)) {
                    _tmp_ = null
                } else {
                    _tmp_ = _stmt.getText(0)
                }
                val _tmp__: String? = _tmp_
                if (_tmp__ != null) {
                    _tmp = ImageRenditions(_tmp__)
                } else {
                    _tmp = null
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
     * Returns only the nav_item id for the subitem, keeping the full 64-bit value. The result is
     * null when no row matches or the id is NULL.
     */
    private fun queryNavItemId(connection: Any?): NavItemId? {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT id FROM nav_item WHERE subitem_id = ?")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            val _result: NavItemId?
            if (_stmt.step()) {
                val _tmp: NavItemId?
                val _tmp_: Long?
                if (_stmt.isNull(0)) {
                    _tmp_ = null
                } else {
                    _tmp_ = _stmt.getLong(0)
                }
                val _tmp__: Long? = _tmp_
                if (_tmp__ != null) {
                    _tmp = NavItemId(_tmp__)
                } else {
                    _tmp = null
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
     * Returns the paragraph_aid of one paragraph_metadata row for the subitem. The SQL has no
     * ORDER BY, so when the subitem has several paragraphs, the query does not fix which row comes
     * first. queryOrderedParagraphAids is the ordered variant.
     */
    private fun queryParagraphAid(connection: Any?): ParagraphAid? {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT paragraph_aid FROM paragraph_metadata WHERE subitem_id = ?")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            val _result: ParagraphAid?
            if (_stmt.step()) {
                val _tmp: ParagraphAid?
                val _tmp_: String?
                if (_stmt.isNull(0)) {
                    _tmp_ = null
                } else {
                    _tmp_ = _stmt.getText(0)
                }
                val _tmp__: String? = _tmp_
                if (_tmp__ != null) {
                    _tmp = ParagraphAid(_tmp__)
                } else {
                    _tmp = null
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
     * Returns every paragraph_aid of the subitem, sorted by start_index ascending. Rows with equal
     * start_index come in an order the query does not fix.
     */
    private fun queryOrderedParagraphAids(connection: Any?): List<ParagraphAid> {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT paragraph_aid FROM paragraph_metadata WHERE subitem_id = ? ORDER BY start_index")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            val _result: MutableList<ParagraphAid> = mutableListOf()
            while (_stmt.step()) {
                val _item: ParagraphAid
                val _tmp: ParagraphAid?
                val _tmp_: String?
                if (_stmt.isNull(0)) {
                    _tmp_ = null
                } else {
                    _tmp_ = _stmt.getText(0)
                }
                val _tmp__: String? = _tmp_
                if (_tmp__ != null) {
                    _tmp = ParagraphAid(_tmp__)
                } else {
                    _tmp = null
                }
                // A NULL paragraph_aid throws, so the returned list never holds nulls. One bad row
                // loses the whole result.
                if (_tmp == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphAid', but it was NULL.")
                }
                _item = _tmp
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same as queryOrderedParagraphAids, but limited to paragraph_id values that start with p.
     * SQLite's LIKE ignores case for ASCII letters by default, so "p12" and "P12" both match while
     * "title1" does not.
     */
    private fun queryParagraphAidsOfParagraphs(connection: Any?): List<ParagraphAid> {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT paragraph_aid FROM paragraph_metadata WHERE subitem_id = ? AND paragraph_id LIKE 'p%' ORDER BY start_index")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            val _result: MutableList<ParagraphAid> = mutableListOf()
            while (_stmt.step()) {
                val _item: ParagraphAid
                val _tmp: ParagraphAid?
                val _tmp_: String?
                if (_stmt.isNull(0)) {
                    _tmp_ = null
                } else {
                    _tmp_ = _stmt.getText(0)
                }
                val _tmp__: String? = _tmp_
                if (_tmp__ != null) {
                    _tmp = ParagraphAid(_tmp__)
                } else {
                    _tmp = null
                }
                if (_tmp == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphAid', but it was NULL.")
                }
                _item = _tmp
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Full ParagraphMetadata rows for the same p-prefixed paragraphs, in start_index order, with
     * columns looked up by name.
     */
    private fun queryParagraphMetadataOfParagraphs(connection: Any?): List<ParagraphMetadata> {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT * FROM paragraph_metadata WHERE subitem_id = ? AND paragraph_id LIKE 'p%' ORDER BY start_index")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            val _columnIndexOfSubitemId = getColumnIndexOrThrow(_stmt, "subitem_id")
            val _columnIndexOfParagraphId = getColumnIndexOrThrow(_stmt, "paragraph_id")
            val _columnIndexOfParagraphAid = getColumnIndexOrThrow(_stmt, "paragraph_aid")
            val _columnIndexOfVerseNumber = getColumnIndexOrThrow(_stmt, "verse_number")
            val _columnIndexOfStartIndex = getColumnIndexOrThrow(_stmt, "start_index")
            val _columnIndexOfEndIndex = getColumnIndexOrThrow(_stmt, "end_index")
            val _result: MutableList<ParagraphMetadata> = mutableListOf()
            while (_stmt.step()) {
                val _item: ParagraphMetadata
                val _tmpSubitemId_: SubitemId?
                val _tmpSubitemId__: String?
                if (_stmt.isNull(_columnIndexOfSubitemId)) {
                    _tmpSubitemId__ = null
                } else {
                    _tmpSubitemId__ = _stmt.getText(_columnIndexOfSubitemId)
                }
                val _tmpSubitemId___: String? = _tmpSubitemId__
                if (_tmpSubitemId___ != null) {
                    _tmpSubitemId_ = SubitemId(_tmpSubitemId___)
                } else {
                    _tmpSubitemId_ = null
                }
                if (_tmpSubitemId_ == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                }
                val _tmpParagraphId: ParagraphId?
                val _tmpParagraphId_: String?
                if (_stmt.isNull(_columnIndexOfParagraphId)) {
                    _tmpParagraphId_ = null
                } else {
                    _tmpParagraphId_ = _stmt.getText(_columnIndexOfParagraphId)
                }
                val _tmpParagraphId__: String? = _tmpParagraphId_
                if (_tmpParagraphId__ != null) {
                    _tmpParagraphId = ParagraphId(_tmpParagraphId__)
                } else {
                    _tmpParagraphId = null
                }
                if (_tmpParagraphId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphId', but it was NULL.")
                }
                val _tmpParagraphAid: ParagraphAid?
                val _tmpParagraphAid_: String?
                if (_stmt.isNull(_columnIndexOfParagraphAid)) {
                    _tmpParagraphAid_ = null
                } else {
                    _tmpParagraphAid_ = _stmt.getText(_columnIndexOfParagraphAid)
                }
                val _tmpParagraphAid__: String? = _tmpParagraphAid_
                if (_tmpParagraphAid__ != null) {
                    _tmpParagraphAid = ParagraphAid(_tmpParagraphAid__)
                } else {
                    _tmpParagraphAid = null
                }
                // paragraph_aid is required here as well, so a matching row without it ends the
                // read.
                if (_tmpParagraphAid == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphAid', but it was NULL.")
                }
                val _tmpVerseNumber: String?
                if (_stmt.isNull(_columnIndexOfVerseNumber)) {
                    _tmpVerseNumber = null
                } else {
                    _tmpVerseNumber = _stmt.getText(_columnIndexOfVerseNumber)
                }
                // start_index and end_index are narrowed to Int. verse_number stays optional text.
                val _tmpStartIndex: Int = _stmt.getLong(_columnIndexOfStartIndex).toInt()
                val _tmpEndIndex: Int = _stmt.getLong(_columnIndexOfEndIndex).toInt()
                _item = ParagraphMetadata(_tmpSubitemId_, _tmpParagraphId, _tmpParagraphAid, _tmpVerseNumber, _tmpStartIndex, _tmpEndIndex)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Counts all paragraph_metadata rows for the subitem with no p-prefix filter. It therefore
     * matches the size of queryParagraphMetadata's list, not that of
     * queryParagraphMetadataOfParagraphs.
     */
    private fun countParagraphMetadata(connection: Any?): Int {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT count(1) FROM paragraph_metadata WHERE subitem_id = ?")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            val _result: Int
            // As with the metadata count, an aggregate without GROUP BY always returns one row, so
            // 0 comes from that row when nothing matches.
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

    /**
     * Every paragraph_metadata row for the subitem, p-prefixed or not, ordered by start_index and
     * mapped by name. Each required id throws when NULL.
     */
    private fun queryParagraphMetadata(connection: Any?): List<ParagraphMetadata> {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT * FROM paragraph_metadata WHERE subitem_id = ? ORDER BY start_index")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            val _columnIndexOfSubitemId = getColumnIndexOrThrow(_stmt, "subitem_id")
            val _columnIndexOfParagraphId = getColumnIndexOrThrow(_stmt, "paragraph_id")
            val _columnIndexOfParagraphAid = getColumnIndexOrThrow(_stmt, "paragraph_aid")
            val _columnIndexOfVerseNumber = getColumnIndexOrThrow(_stmt, "verse_number")
            val _columnIndexOfStartIndex = getColumnIndexOrThrow(_stmt, "start_index")
            val _columnIndexOfEndIndex = getColumnIndexOrThrow(_stmt, "end_index")
            val _result: MutableList<ParagraphMetadata> = mutableListOf()
            while (_stmt.step()) {
                val _item: ParagraphMetadata
                val _tmpSubitemId_: SubitemId?
                val _tmpSubitemId__: String?
                if (_stmt.isNull(_columnIndexOfSubitemId)) {
                    _tmpSubitemId__ = null
                } else {
                    _tmpSubitemId__ = _stmt.getText(_columnIndexOfSubitemId)
                }
                val _tmpSubitemId___: String? = _tmpSubitemId__
                if (_tmpSubitemId___ != null) {
                    _tmpSubitemId_ = SubitemId(_tmpSubitemId___)
                } else {
                    _tmpSubitemId_ = null
                }
                if (_tmpSubitemId_ == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                }
                val _tmpParagraphId: ParagraphId?
                val _tmpParagraphId_: String?
                if (_stmt.isNull(_columnIndexOfParagraphId)) {
                    _tmpParagraphId_ = null
                } else {
                    _tmpParagraphId_ = _stmt.getText(_columnIndexOfParagraphId)
                }
                val _tmpParagraphId__: String? = _tmpParagraphId_
                if (_tmpParagraphId__ != null) {
                    _tmpParagraphId = ParagraphId(_tmpParagraphId__)
                } else {
                    _tmpParagraphId = null
                }
                if (_tmpParagraphId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphId', but it was NULL.")
                }
                val _tmpParagraphAid: ParagraphAid?
                val _tmpParagraphAid_: String?
                if (_stmt.isNull(_columnIndexOfParagraphAid)) {
                    _tmpParagraphAid_ = null
                } else {
                    _tmpParagraphAid_ = _stmt.getText(_columnIndexOfParagraphAid)
                }
                val _tmpParagraphAid__: String? = _tmpParagraphAid_
                if (_tmpParagraphAid__ != null) {
                    _tmpParagraphAid = ParagraphAid(_tmpParagraphAid__)
                } else {
                    _tmpParagraphAid = null
                }
                if (_tmpParagraphAid == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphAid', but it was NULL.")
                }
                val _tmpVerseNumber: String?
                if (_stmt.isNull(_columnIndexOfVerseNumber)) {
                    _tmpVerseNumber = null
                } else {
                    _tmpVerseNumber = _stmt.getText(_columnIndexOfVerseNumber)
                }
                // Both offsets are narrowed to Int after SQLite has already sorted on the stored
                // values.
                val _tmpStartIndex: Int = _stmt.getLong(_columnIndexOfStartIndex).toInt()
                val _tmpEndIndex: Int = _stmt.getLong(_columnIndexOfEndIndex).toInt()
                _item = ParagraphMetadata(_tmpSubitemId_, _tmpParagraphId, _tmpParagraphAid, _tmpVerseNumber, _tmpStartIndex, _tmpEndIndex)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * The outer query emits one row per nav_item of the subitem, and each row holds whether
     * related_audio_item has rows for that same subitem. The result is true only when both a
     * nav_item row and at least one related audio row exist. With no nav_item row, step() fails
     * and false is returned even if audio rows exist.
     */
    private fun hasRelatedAudioItems(connection: Any?): Boolean {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT (SELECT CAST(COUNT(1) AS BIT) FROM related_audio_item WHERE related_audio_item.subitem_id = ?) FROM nav_item WHERE nav_item.subitem_id = ?")
        try {
            // CAST(... AS BIT) gets numeric affinity in SQLite, so the count stays an integer:
            // three audio rows yield 3, not 1. The != 0 test below turns any positive count into
            // true.
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            // The same id is bound again at index 2 for the second placeholder. Both positions
            // must hold the same value so that the subquery and the outer filter refer to one
            // subitem.
            _argIndex = 2
            val _tmpSubitemId_1: String? = subitemId?.value
            if (_tmpSubitemId_1 == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId_1)
            }
            val _result: Boolean
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp != 0
            } else {
                _result = false
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Lists the distinct audio_type and voice pairs among the subitem's related audio items.
     * DISTINCT works on the raw text before mapping, so "x" and "X" are separate rows that map to
     * the same enum value, and two unmapped types both become DEFAULT. The list can therefore hold
     * equal entries.
     */
    private fun queryAudioAndVoiceTypes(connection: Any?): List<AudioAndVoiceType> {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT DISTINCT audio_type AS audioType, voice FROM related_audio_item WHERE subitem_id = ?")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            val _columnIndexOfAudioType = 0
            val _columnIndexOfVoice = 1
            val _result: MutableList<AudioAndVoiceType> = mutableListOf()
            while (_stmt.step()) {
                val _item: AudioAndVoiceType
                val _tmpAudioType: AudioPlaybackVoiceType?
                val _tmpAudioType_: String?
                if (_stmt.isNull(_columnIndexOfAudioType)) {
                    _tmpAudioType_ = null
                } else {
                    _tmpAudioType_ = _stmt.getText(_columnIndexOfAudioType)
                }
                val _tmp: String? = _tmpAudioType_?.uppercase(
                    Locale.ROOT
                )
                // valueOf throws IllegalArgumentException for a name with no matching constant,
                // and the catch turns that into DEFAULT. A NULL type is also DEFAULT, so this
                // field is never null.
                _tmpAudioType = try {
                    if (_tmp != null) AudioPlaybackVoiceType.valueOf(_tmp) else AudioPlaybackVoiceType.DEFAULT
                } catch (_: IllegalArgumentException) {
                    AudioPlaybackVoiceType.DEFAULT
                }
                val _tmpVoice: String?
                if (_stmt.isNull(_columnIndexOfVoice)) {
                    _tmpVoice = null
                } else {
                    _tmpVoice = _stmt.getText(_columnIndexOfVoice)
                }
                _item = AudioAndVoiceType(_tmpAudioType, _tmpVoice)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Every related_content_item of the subitem, sorted by byte_location ascending and mapped by
     * column name. The 64-bit id is required.
     */
    private fun queryRelatedContentItems(connection: Any?): List<RelatedContentItem> {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT * FROM related_content_item WHERE subitem_id = ? ORDER BY byte_location")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSubitemId = getColumnIndexOrThrow(_stmt, "subitem_id")
            val _columnIndexOfRefId = getColumnIndexOrThrow(_stmt, "ref_id")
            val _columnIndexOfLabelHtml = getColumnIndexOrThrow(_stmt, "label_html")
            val _columnIndexOfOriginId = getColumnIndexOrThrow(_stmt, "origin_id")
            val _columnIndexOfContentHtml = getColumnIndexOrThrow(_stmt, "content_html")
            val _columnIndexOfWordOffset = getColumnIndexOrThrow(_stmt, "word_offset")
            val _columnIndexOfByteLocation = getColumnIndexOrThrow(_stmt, "byte_location")
            val _result: MutableList<RelatedContentItem> = mutableListOf()
            while (_stmt.step()) {
                val _item: RelatedContentItem
                val _tmpId: RelatedContentItemId?
                val _tmp: Long?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfId)
                }
                val _tmp_: Long? = _tmp
                if (_tmp_ != null) {
                    _tmpId = RelatedContentItemId(_tmp_)
                } else {
                    _tmpId = null
                }
                if (_tmpId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.RelatedContentItemId', but it was NULL.")
                }
                val _tmpSubitemId_: SubitemId?
                val _tmpSubitemId__: String?
                if (_stmt.isNull(_columnIndexOfSubitemId)) {
                    _tmpSubitemId__ = null
                } else {
                    _tmpSubitemId__ = _stmt.getText(_columnIndexOfSubitemId)
                }
                val _tmpSubitemId___: String? = _tmpSubitemId__
                if (_tmpSubitemId___ != null) {
                    _tmpSubitemId_ = SubitemId(_tmpSubitemId___)
                } else {
                    _tmpSubitemId_ = null
                }
                if (_tmpSubitemId_ == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                }
                // ref_id, label_html, origin_id and content_html are read without isNull checks,
                // so the mapping treats them as always present.
                val _tmpRefId: String
                _tmpRefId = _stmt.getText(_columnIndexOfRefId)
                val _tmpLabelHtml: String
                _tmpLabelHtml = _stmt.getText(_columnIndexOfLabelHtml)
                val _tmpOriginId: String
                _tmpOriginId = _stmt.getText(_columnIndexOfOriginId)
                val _tmpContentHtml: String
                _tmpContentHtml = _stmt.getText(_columnIndexOfContentHtml)
                // word_offset and byte_location are narrowed to Int. The ordering itself was done
                // by SQLite on the stored values, before narrowing.
                val _tmpWordOffset: Int = _stmt.getLong(_columnIndexOfWordOffset).toInt()
                val _tmpByteLocation: Int = _stmt.getLong(_columnIndexOfByteLocation).toInt()
                _item = RelatedContentItem(_tmpId, _tmpSubitemId_, _tmpRefId, _tmpLabelHtml, _tmpOriginId, _tmpContentHtml, _tmpWordOffset, _tmpByteLocation)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Every related_video_item of the subitem, in SQLite's row order, since there is no ORDER BY.
     * An empty list means none matched.
     */
    private fun queryRelatedVideoItems(connection: Any?): List<RelatedVideoItem> {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT * FROM related_video_item WHERE subitem_id = ?")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSubitemId = getColumnIndexOrThrow(_stmt, "subitem_id")
            val _columnIndexOfPosterUrl = getColumnIndexOrThrow(_stmt, "poster_url")
            val _columnIndexOfVideoId = getColumnIndexOrThrow(_stmt, "video_id")
            val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
            val _result: MutableList<RelatedVideoItem> = mutableListOf()
            while (_stmt.step()) {
                val _item: RelatedVideoItem
                val _tmpId: RelatedVideoItemId?
                val _tmp: Long?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfId)
                }
                val _tmp_: Long? = _tmp
                if (_tmp_ != null) {
                    _tmpId = RelatedVideoItemId(_tmp_)
                } else {
                    _tmpId = null
                }
                if (_tmpId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.RelatedVideoItemId', but it was NULL.")
                }
                val _tmpSubitemId_: SubitemId?
                val _tmpSubitemId__: String?
                if (_stmt.isNull(_columnIndexOfSubitemId)) {
                    _tmpSubitemId__ = null
                } else {
                    _tmpSubitemId__ = _stmt.getText(_columnIndexOfSubitemId)
                }
                val _tmpSubitemId___: String? = _tmpSubitemId__
                if (_tmpSubitemId___ != null) {
                    _tmpSubitemId_ = SubitemId(_tmpSubitemId___)
                } else {
                    _tmpSubitemId_ = null
                }
                if (_tmpSubitemId_ == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                }
                val _tmpPosterUrl: String?
                if (_stmt.isNull(_columnIndexOfPosterUrl)) {
                    _tmpPosterUrl = null
                } else {
                    _tmpPosterUrl = _stmt.getText(_columnIndexOfPosterUrl)
                }
                // video_id becomes a required VideoAssetId. A blank value such as "" is first
                // turned into null and then throws IllegalStateException, so one blank row aborts
                // the whole list.
                val _tmpVideoId: VideoAssetId?
                val _tmpVideoId_: String?
                if (_stmt.isNull(_columnIndexOfVideoId)) {
                    _tmpVideoId_ = null
                } else {
                    _tmpVideoId_ = _stmt.getText(_columnIndexOfVideoId)
                }
                val _tmpVideoId__: String? = _tmpVideoId_
                if (_tmpVideoId__ != null && !_tmpVideoId__.isBlank()) {
                    _tmpVideoId = VideoAssetId(_tmpVideoId__)
                } else {
                    _tmpVideoId = null
                }
                if (_tmpVideoId == null) {
                    throw IllegalStateException("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.VideoAssetId', but it was NULL.")
                }
                // title is read without an isNull check, while poster_url stays optional.
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                _item = RelatedVideoItem(_tmpId, _tmpSubitemId_, _tmpPosterUrl, _tmpVideoId, _tmpTitle)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads the type column from the subitem table itself, matching on its id column rather than
     * on a subitem_id column as the other reads do. Only the first row is used, and a missing row
     * gives null.
     */
    private fun querySubitemContentType(connection: Any?): SubitemContentType? {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT type FROM subitem WHERE id = ?")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            val _result: SubitemContentType?
            if (_stmt.step()) {
                val _tmpSubitemType: SubitemContentType?
                val _tmpSubitemType_: String?
                if (_stmt.isNull(0)) {
                    _tmpSubitemType_ = null
                } else {
                    _tmpSubitemType_ = _stmt.getText(0)
                }
                // Uppercasing with Locale.ROOT lets "x" and "X" map to the same constant, whatever
                // the device language.
                val _tmp: String? = _tmpSubitemType_?.uppercase(
                    Locale.ROOT
                )
                // A NULL column yields null; an unknown value falls back to DEFAULT
                _tmpSubitemType = if (_tmp == null) null else try {
                    SubitemContentType.valueOf(_tmp)
                } catch (_: IllegalArgumentException) {
                    SubitemContentType.DEFAULT
                }
                _result = _tmpSubitemType
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the nav_item image asset id for the subitem. A NULL column, a blank one such as "  "
     * and a missing row all give null.
     */
    private fun queryImageAssetId(connection: Any?): ImageAssetId? {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT imageAssetId FROM nav_item WHERE subitem_id = ?")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
            }
            val _result: ImageAssetId?
            if (_stmt.step()) {
                val _tmp: ImageAssetId?
                val _tmp_: String?
                if (_stmt.isNull(0)) {
                    _tmp_ = null
                } else {
                    _tmp_ = _stmt.getText(0)
                }
                val _tmp__: String? = _tmp_
                if (_tmp__ != null && !_tmp__.isBlank()) {
                    _tmp = ImageAssetId(_tmp__)
                } else {
                    _tmp = null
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
     * Reached for classId 29 and every id outside 0 to 28. Returns nav_item.primary_title for the
     * subitem, or null when no row matches. queryNavItem reads the same column without a null
     * check.
     */
    private fun queryPrimaryTitle(connection: Any?): String? {
        val _stmt = (connection as SQLiteConnection).prepare("SELECT primary_title FROM nav_item WHERE subitem_id = ?")
        try {
            var _argIndex = 1
            val _tmpSubitemId: String? = subitemId?.value
            if (_tmpSubitemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpSubitemId)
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
}
