/*
 * Runs one of two read queries on a given SQLite connection and returns the result untyped, so the
 * caller of Room's performSuspending casts it back. Both paths prepare a statement, bind the
 * speaker id (or NULL when none is given), step through the rows and close the statement in a
 * finally block. The name-id path reads at most one row. The talks path maps every row into a
 * ConferenceSubdirectoryItem, fails on missing ids and turns blank image asset ids into null.
 */
package org.valnoria.ldssa.shared.model.db.catalog.speaker

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.conferencesubdirectory.ConferenceSubdirectoryItem
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SpeakerId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Runs a speaker query on a connection: [classId] 0 looks up the speaker name id,
 * any other value lists the speaker's general conference talks.
 */
class SpeakerDaoLambda4(
    val id: SpeakerId?,
    val classId: Int,
) : (SQLiteConnection) -> Any? {
    /**
     * Any value other than 0, negative values included, runs the talks query.
     */
    override fun invoke(_connection: SQLiteConnection): Any? = when (classId) {
        0 -> findSpeakerNameId(_connection)
        else -> findConferenceSubdirectoryItems(_connection)
    }

    private fun findSpeakerNameId(_connection: SQLiteConnection): String? {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT speaker.speakerId FROM speaker WHERE speaker.id = ?")
        try {
            val _argIndex: Int = 1
            val _tmp: Long? = id?.value
            // With a NULL bind, `speaker.id = ?` matches no row in SQL, so a null id gives a null
            // result.
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, _tmp)
            }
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

    private fun findConferenceSubdirectoryItems(_connection: SQLiteConnection): List<ConferenceSubdirectoryItem> {
        // Keeps only talks in collections whose uri starts with the bound prefix, ordered by
        // section, then item, then subitem position. fullName and subtitle are selected as literal
        // nulls so the rows fit ConferenceSubdirectoryItem.
        val _stmt: SQLiteStatement = _connection.prepare("""
        SELECT subitem_metadata.item_id AS itemId,
               subitem_metadata.subitem_id AS subitemId,
               library_item.title AS conference,
               subitem_metadata.title,
               subitem_metadata.image_renditions AS imageRenditions,
               subitem_metadata.imageAssetId AS imageAssetId,
               null AS fullName,
               null AS subtitle
        FROM speaker_subitem
                 JOIN subitem_metadata ON subitem_metadata.subitem_id = speaker_subitem.subitem_id
                 JOIN library_item ON library_item.item_id = subitem_metadata.item_id
                 JOIN library_section ON library_section.id = library_item.library_section_id
                 JOIN library_collection ON library_collection.id = library_section.library_collection_id
        WHERE speaker_subitem.speaker_id = ?
          AND library_collection.uri LIKE ?
        ORDER BY library_section.position, library_item.position, subitem_metadata.position;
    """)
        try {
            // Bind indexes count from 1, while the column reads below count from 0.
            var _argIndex: Int = 1
            val _tmp: Long? = id?.value
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, _tmp)
            }
            _argIndex = 2
            // The trailing % makes this a prefix match: /general-conference/x matches, but
            // /other/general-conference does not.
            _stmt.bindText(_argIndex, "/general-conference%")
            val _result: MutableList<ConferenceSubdirectoryItem> = mutableListOf<ConferenceSubdirectoryItem>()
            // Each matched row becomes one item, so a speaker with no such talks yields an empty
            // list.
            while (_stmt.step()) {
                val _item: ConferenceSubdirectoryItem
                val _tmpItemId: ItemId
                val _tmp_1: String?
                if (_stmt.isNull(0)) {
                  _tmp_1 = null
                } else {
                  _tmp_1 = _stmt.getText(0)
                }
                val _tmp_2: ItemId? = _tmp_1?.let { ItemId(it) }
                if (_tmp_2 == null) {
                  // A NULL item_id throws IllegalStateException through error(), which ends the
                  // whole call instead of skipping the row.
                  error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                } else {
                  _tmpItemId = _tmp_2
                }
                val _tmpSubitemId: SubitemId
                val _tmp_3: String?
                if (_stmt.isNull(1)) {
                  _tmp_3 = null
                } else {
                  _tmp_3 = _stmt.getText(1)
                }
                val _tmp_4: SubitemId? = _tmp_3?.let { SubitemId(it) }
                if (_tmp_4 == null) {
                  // subitem_id follows the same rule.
                  error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                } else {
                  _tmpSubitemId = _tmp_4
                }
                val _tmpConference: String
                _tmpConference = _stmt.getText(2)
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(3)
                val _tmpImageRenditions: ImageRenditions?
                val _tmp_5: String?
                if (_stmt.isNull(4)) {
                  _tmp_5 = null
                } else {
                  _tmp_5 = _stmt.getText(4)
                }
                // ImageRenditions is built from the raw text with no blank check, unlike the asset
                // id below.
                val _tmp_6: ImageRenditions? = _tmp_5?.let { ImageRenditions(it) }
                _tmpImageRenditions = _tmp_6
                val _tmpImageAssetId: ImageAssetId?
                val _tmp_7: String?
                if (_stmt.isNull(5)) {
                  _tmp_7 = null
                } else {
                  _tmp_7 = _stmt.getText(5)
                }
                // A blank asset id such as "  " is read as null, the same as a NULL column.
                val _tmp_8: ImageAssetId? = if (_tmp_7 != null && !_tmp_7.isBlank()) ImageAssetId(_tmp_7) else null
                _tmpImageAssetId = _tmp_8
                val _tmpFullName: String?
                if (_stmt.isNull(6)) {
                  // This is always reached, because the query selects a literal null for this
                  // column.
                  _tmpFullName = null
                } else {
                  _tmpFullName = _stmt.getText(6)
                }
                val _tmpSubtitle: String?
                if (_stmt.isNull(7)) {
                  _tmpSubtitle = null
                } else {
                  _tmpSubtitle = _stmt.getText(7)
                }
                _item = ConferenceSubdirectoryItem(_tmpItemId,_tmpSubitemId,_tmpConference,_tmpTitle,_tmpImageRenditions,_tmpImageAssetId,_tmpFullName,_tmpSubtitle)
                _result.add(_item)
            }
            // The list keeps the order of the query's ORDER BY.
            return _result
        } finally {
            _stmt.close()
        }
    }
}
