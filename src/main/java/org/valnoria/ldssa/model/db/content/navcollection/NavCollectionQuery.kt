/*
 * Runs one of several nav collection queries as a Callable and turns its cursor rows into the
 * result that classId selects. The constructor fixes daoImpl, statement and classId, and call()
 * switches on classId. Classes 0, 6 and 7 return a nullable id wrapper from the first row, and 8,
 * 9 and any other value return a nullable string. Classes 1 to 4 return lists of
 * ContentDirectoryItem, and 5 returns a list of AutoCollectionItem. Every branch closes its cursor
 * in a finally block, and 0, 1, 5 to 9 and the else branch also release statement there. Branches
 * 2 to 4 keep statement after a call and leave its release to finalize.
 */
package org.valnoria.ldssa.model.db.content.navcollection

import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.Locale
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.NavCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.NavSectionId
import org.valnoria.ldssa.model.domain.type.content.ContentDirectoryItemType
import org.valnoria.ldssa.model.domain.type.content.ContentDirectorySubitemType
import org.valnoria.mobile.image.ImageRenditions

// Runs one of the DAO's queries, chosen by classId, and maps the cursor rows to its result
class NavCollectionQuery(daoImpl: NavCollectionDao_Impl, statement: RoomSQLiteQuery, classId: Int) :
    Callable<Any?> {
    /**
     * Source of __db. Every branch passes it to Trace.query together with statement to get its
     * cursor.
     */
    private val daoImpl: NavCollectionDao_Impl
    /**
     * The query this instance runs. Depending on classId, it is released either in the finally
     * block of its call branch or in finalize, never in both.
     */
    private val statement: RoomSQLiteQuery
    /**
     * Chooses the branch of call and whether finalize releases statement. It is set once at
     * construction, so an instance always runs the same mapping on the same statement.
     */
    private val classId: Int

    /**
     * Backs classId 4. It maps every row to a ContentDirectoryItem including subitemId, line for
     * line like the classId 3 branch. Its finally only closes the cursor, so statement stays
     * acquired until finalize releases it. The four list mappings are separate copies, so a column
     * change has to be made in each of them.
     */
    private fun callFindAllContentDirectoryItemsForMusicAbcByCollectionIdFlow(): List<ContentDirectoryItem> {
        var _cursorIndexOfId: Int
        var _cursorIndexOfType: Int
        var _cursorIndexOfSectionId: Int
        var _cursorIndexOfSectionTitle: Int
        var _cursorIndexOfSectionPosition: Int
        var _cursorIndexOfSectionIndentLevel: Int
        var _cursorIndexOfSectionIsCollation: Int
        var _cursorIndexOfPosition: Int
        var _cursorIndexOfImageRenditions: Int
        var _cursorIndexOfImageAssetId: Int
        var _cursorIndexOfTitle: Int
        var _cursorIndexOfPrimaryTitle: Int
        var _cursorIndexOfSubtitle: Int
        var _cursorIndexOfNumber: Int
        var _cursorIndexOfCollationTitle: Int
        var _cursorIndexOfSuperTitle: Int
        var _cursorIndexOfPreview: Int
        var _cursorIndexOfUri: Int
        var _cursorIndexOfSubitemId: Int
        var _cursorIndexOfSubitemTitle: Int
        var _cursorIndexOfSubitemType: Int
        // The finally block below closes this cursor on every path, including when a column lookup
        // or a row mapping throws part way through.
        val _cursor: Cursor = Trace.query(daoImpl.__db, statement, false)
        try {
            // Column positions are looked up by name once, before the loop, and each row is then
            // read by position. The SELECT may therefore order its columns freely, as long as it
            // uses these exact names.
            _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
            _cursorIndexOfSectionId = getColumnIndexOrThrow(_cursor, "sectionId")
            _cursorIndexOfSectionTitle = getColumnIndexOrThrow(_cursor, "sectionTitle")
            _cursorIndexOfSectionPosition = getColumnIndexOrThrow(_cursor, "sectionPosition")
            _cursorIndexOfSectionIndentLevel = getColumnIndexOrThrow(_cursor, "sectionIndentLevel")
            _cursorIndexOfSectionIsCollation = getColumnIndexOrThrow(_cursor, "sectionIsCollation")
            _cursorIndexOfPosition = getColumnIndexOrThrow(_cursor, "position")
            _cursorIndexOfImageRenditions = getColumnIndexOrThrow(_cursor, "imageRenditions")
            _cursorIndexOfImageAssetId = getColumnIndexOrThrow(_cursor, "imageAssetId")
            _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
            _cursorIndexOfPrimaryTitle = getColumnIndexOrThrow(_cursor, "primaryTitle")
            _cursorIndexOfSubtitle = getColumnIndexOrThrow(_cursor, "subtitle")
            _cursorIndexOfNumber = getColumnIndexOrThrow(_cursor, "number")
            _cursorIndexOfCollationTitle = getColumnIndexOrThrow(_cursor, "collationTitle")
            _cursorIndexOfSuperTitle = getColumnIndexOrThrow(_cursor, "superTitle")
            _cursorIndexOfPreview = getColumnIndexOrThrow(_cursor, "preview")
            _cursorIndexOfUri = getColumnIndexOrThrow(_cursor, "uri")
            _cursorIndexOfSubitemId = getColumnIndexOrThrow(_cursor, "subitemId")
            _cursorIndexOfSubitemTitle = getColumnIndexOrThrow(_cursor, "subitemTitle")
            _cursorIndexOfSubitemType = getColumnIndexOrThrow(_cursor, "subitemType")
            // Presized to the cursor's row count. With zero rows the loop body never runs, and an
            // empty list, not null, is returned.
            val _result: MutableList<ContentDirectoryItem> = ArrayList(_cursor.getCount())
            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop stops once it returns false after the last row.
            while (_cursor.moveToNext()) {
                val _item: ContentDirectoryItem
                val _tmpId: Long
                // id and sectionId are read with getLong and no isNull check, so the item always
                // receives a plain Long for them.
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpType: ContentDirectoryItemType
                val _tmp: String
                // type is assigned to a non-null String without an isNull check. If getString
                // returns null, the Kotlin null check fails here; the value does not become
                // UNKNOWN, because only IllegalArgumentException is caught below.
                _tmp = _cursor.getString(_cursorIndexOfType)
                val _tmp_1: ContentDirectoryItemType
                _tmp_1 = try {
                    // The text is upper-cased with the device's default locale before valueOf, so
                    // "section" and "Section" both look up "SECTION". Default-locale rules apply:
                    // under Turkish casing, "i" becomes "İ", which changes the name that is looked
                    // up.
                    ContentDirectoryItemType.valueOf(_tmp!!.uppercase(Locale.getDefault()))
                } catch (iae: IllegalArgumentException) {
                    // Any text that matches no constant after upper-casing maps to UNKNOWN instead
                    // of failing the whole query. For example, a new type string added to the data
                    // yields UNKNOWN.
                    ContentDirectoryItemType.UNKNOWN
                }
                _tmpType = _tmp_1
                val _tmpSectionId: Long
                _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId)
                val _tmpSectionTitle: String?
                if (_cursor.isNull(_cursorIndexOfSectionTitle)) {
                    _tmpSectionTitle = null
                } else {
                    _tmpSectionTitle = _cursor.getString(_cursorIndexOfSectionTitle)
                }
                val _tmpSectionPosition: Int
                // sectionPosition, sectionIndentLevel and position are read as Int through getInt.
                // A stored value outside the Int range is therefore not kept as a Long here.
                _tmpSectionPosition = _cursor.getInt(_cursorIndexOfSectionPosition)
                val _tmpSectionIndentLevel: Int
                _tmpSectionIndentLevel = _cursor.getInt(_cursorIndexOfSectionIndentLevel)
                val _tmpSectionIsCollation: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_cursorIndexOfSectionIsCollation)
                // SQLite stores this flag as an integer. Any nonzero value gives true, for example
                // 1 or even 2 or -1, and only 0 gives false.
                _tmpSectionIsCollation = _tmp_2 != 0
                val _tmpPosition: Int
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
                val _tmpImageRenditions: ImageRenditions?
                val _tmp_3: String?
                if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfImageRenditions)
                }
                _tmpImageRenditions = if (_tmp_3 == null) {
                    null
                } else {
                    // The column's raw text is passed unchanged to the ImageRenditions
                    // constructor; nothing is trimmed or checked here.
                    ImageRenditions(_tmp_3)
                }
                val _tmpImageAssetId: String?
                if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
                    _tmpImageAssetId = null
                } else {
                    _tmpImageAssetId = _cursor.getString(_cursorIndexOfImageAssetId)
                }
                val _tmpTitle: String
                // title, like uri and subitemTitle below, is assigned to a non-null String without
                // an isNull check. A null from getString for any of these columns fails the Kotlin
                // null check and aborts the whole list.
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                val _tmpPrimaryTitle: String?
                if (_cursor.isNull(_cursorIndexOfPrimaryTitle)) {
                    _tmpPrimaryTitle = null
                } else {
                    _tmpPrimaryTitle = _cursor.getString(_cursorIndexOfPrimaryTitle)
                }
                val _tmpSubtitle: String?
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle)
                }
                val _tmpNumber: String?
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _tmpNumber = null
                } else {
                    // number is kept as text, not parsed, so a value such as "12a" passes through
                    // unchanged.
                    _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
                }
                val _tmpCollationTitle: String?
                if (_cursor.isNull(_cursorIndexOfCollationTitle)) {
                    _tmpCollationTitle = null
                } else {
                    _tmpCollationTitle = _cursor.getString(_cursorIndexOfCollationTitle)
                }
                val _tmpSuperTitle: String?
                if (_cursor.isNull(_cursorIndexOfSuperTitle)) {
                    _tmpSuperTitle = null
                } else {
                    _tmpSuperTitle = _cursor.getString(_cursorIndexOfSuperTitle)
                }
                val _tmpPreview: String?
                if (_cursor.isNull(_cursorIndexOfPreview)) {
                    _tmpPreview = null
                } else {
                    _tmpPreview = _cursor.getString(_cursorIndexOfPreview)
                }
                val _tmpUri: String
                _tmpUri = _cursor.getString(_cursorIndexOfUri)
                val _tmpSubitemId: String?
                if (_cursor.isNull(_cursorIndexOfSubitemId)) {
                    _tmpSubitemId = null
                } else {
                    // subitemId is read here and kept in the item, as in classId 3. Branches 1 and
                    // 2 never look up this column and pass null instead.
                    _tmpSubitemId = _cursor.getString(_cursorIndexOfSubitemId)
                }
                val _tmpSubitemTitle: String
                _tmpSubitemTitle = _cursor.getString(_cursorIndexOfSubitemTitle)
                var _tmpSubitemType: ContentDirectorySubitemType
                val _tmp_4: String?
                if (_cursor.isNull(_cursorIndexOfSubitemType)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfSubitemType)
                }
                val _tmp_5: String?
                _tmp_5 = if (_tmp_4 != null) {
                    // Upper-casing happens only for non-null text, so a NULL column never reaches
                    // uppercase.
                    _tmp_4.uppercase(Locale.getDefault())
                } else {
                    null
                }
                // DEFAULT is assigned first, so a NULL column skips valueOf entirely. A NULL
                // column gives DEFAULT, an unknown name gives DEFAULT through the catch, and a
                // matching name gives that constant, so the field is never null.
                _tmpSubitemType = ContentDirectorySubitemType.DEFAULT
                if (_tmp_5 != null) {
                    _tmpSubitemType = try {
                        ContentDirectorySubitemType.valueOf(_tmp_5)
                    } catch (iae: IllegalArgumentException) {
                        ContentDirectorySubitemType.DEFAULT
                    }
                }
                // Named arguments tie each value to its field, so the order of
                // ContentDirectoryItem's constructor parameters does not affect this mapping.
                _item = ContentDirectoryItem(
                    id = _tmpId,
                    type = _tmpType,
                    sectionId = _tmpSectionId,
                    sectionTitle = _tmpSectionTitle,
                    sectionPosition = _tmpSectionPosition,
                    sectionIndentLevel = _tmpSectionIndentLevel,
                    sectionIsCollation = _tmpSectionIsCollation,
                    position = _tmpPosition,
                    imageRenditions = _tmpImageRenditions,
                    imageAssetId = _tmpImageAssetId,
                    title = _tmpTitle,
                    primaryTitle = _tmpPrimaryTitle,
                    subtitle = _tmpSubtitle,
                    number = _tmpNumber,
                    collationTitle = _tmpCollationTitle,
                    superTitle = _tmpSuperTitle,
                    preview = _tmpPreview,
                    uri = _tmpUri,
                    subitemId = _tmpSubitemId,
                    subitemTitle = _tmpSubitemTitle,
                    subitemType = _tmpSubitemType
                )
                // Rows are appended in cursor order, so the list keeps whatever ordering the
                // statement produces.
                _result.add(_item)
            }
            return _result
        } finally {
            // Only the cursor is closed here. statement stays acquired for further calls and is
            // released by finalize, whose cases include classId 4.
            _cursor.close()
        }
    }

    // Cases 2 to 4 keep their statement across calls, so it is released here instead
    @Throws(Throwable::class)
    fun finalize() {
        // Only these three classIds appear because every other branch of call already releases
        // statement in its own finally block. Listing another classId here would release its
        // statement a second time.
        when (classId) {
            2 -> {
                statement.release()
            }
            3 -> {
                statement.release()
            }
            4 -> {
                statement.release()
            }
        }
    }

    /**
     * Dispatches on classId. Each branch returns its own type as Any?, so the caller must cast to
     * the type that its classId produces, as findTitleById does with String? for classId 9.
     */
    public override fun call(): Any? {
        when (classId) {
            // classId 0 reads column 0 of the first row and wraps it as a NavCollectionId.
            0 -> {
                val _cursor: Cursor = Trace.query(daoImpl.__db, statement, false)
                try {
                    val _result: NavCollectionId?
                    if (_cursor.moveToFirst()) {
                        val _tmp: Long?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            // getLong is reached only after isNull returns false, so a NULL column
                            // gives null instead of an id built from whatever getLong returns for
                            // NULL.
                            _tmp = _cursor.getLong(0)
                        }
                        _result = if (_tmp == null) {
                            null
                        } else {
                            NavCollectionId(`value` = _tmp)
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The cursor is closed before statement is released, and both steps run even
                    // when reading the row throws. After this, the statement is no longer this
                    // instance's to run.
                    _cursor.close()
                    statement.release()
                }
            }
            // classId 1 uses the same row mapping as classId 3, except that subitemId is neither
            // looked up nor read and every item gets subitemId = null. statement is released after
            // this one run.
            1 -> {
                var _cursorIndexOfId: Int
                var _cursorIndexOfType: Int
                var _cursorIndexOfSectionId: Int
                var _cursorIndexOfSectionTitle: Int
                var _cursorIndexOfSectionPosition: Int
                var _cursorIndexOfSectionIndentLevel: Int
                var _cursorIndexOfSectionIsCollation: Int
                var _cursorIndexOfPosition: Int
                var _cursorIndexOfImageRenditions: Int
                var _cursorIndexOfImageAssetId: Int
                var _cursorIndexOfTitle: Int
                var _cursorIndexOfPrimaryTitle: Int
                var _cursorIndexOfSubtitle: Int
                var _cursorIndexOfNumber: Int
                var _cursorIndexOfCollationTitle: Int
                var _cursorIndexOfSuperTitle: Int
                var _cursorIndexOfPreview: Int
                var _cursorIndexOfUri: Int
                var _cursorIndexOfSubitemTitle: Int
                var _cursorIndexOfSubitemType: Int
                // The cursor is closed in the finally block below, together with the release of
                // statement.
                val _cursor: Cursor = Trace.query(daoImpl.__db, statement, false)
                try {
                    _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
                    _cursorIndexOfSectionId = getColumnIndexOrThrow(_cursor, "sectionId")
                    _cursorIndexOfSectionTitle = getColumnIndexOrThrow(_cursor, "sectionTitle")
                    _cursorIndexOfSectionPosition = getColumnIndexOrThrow(_cursor, "sectionPosition")
                    _cursorIndexOfSectionIndentLevel = getColumnIndexOrThrow(_cursor, "sectionIndentLevel")
                    _cursorIndexOfSectionIsCollation = getColumnIndexOrThrow(_cursor, "sectionIsCollation")
                    _cursorIndexOfPosition = getColumnIndexOrThrow(_cursor, "position")
                    _cursorIndexOfImageRenditions = getColumnIndexOrThrow(_cursor, "imageRenditions")
                    _cursorIndexOfImageAssetId = getColumnIndexOrThrow(_cursor, "imageAssetId")
                    _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
                    _cursorIndexOfPrimaryTitle = getColumnIndexOrThrow(_cursor, "primaryTitle")
                    _cursorIndexOfSubtitle = getColumnIndexOrThrow(_cursor, "subtitle")
                    _cursorIndexOfNumber = getColumnIndexOrThrow(_cursor, "number")
                    _cursorIndexOfCollationTitle = getColumnIndexOrThrow(_cursor, "collationTitle")
                    _cursorIndexOfSuperTitle = getColumnIndexOrThrow(_cursor, "superTitle")
                    _cursorIndexOfPreview = getColumnIndexOrThrow(_cursor, "preview")
                    _cursorIndexOfUri = getColumnIndexOrThrow(_cursor, "uri")
                    // There is no subitemId lookup between uri and subitemTitle, so this branch
                    // does not depend on a subitemId column in its result.
                    _cursorIndexOfSubitemTitle = getColumnIndexOrThrow(_cursor, "subitemTitle")
                    _cursorIndexOfSubitemType = getColumnIndexOrThrow(_cursor, "subitemType")
                    // Presized to the row count. An empty result gives an empty list.
                    val _result: MutableList<ContentDirectoryItem> = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: ContentDirectoryItem
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpType: ContentDirectoryItemType
                        val _tmp: String
                        _tmp = _cursor.getString(_cursorIndexOfType)
                        val _tmp_1: ContentDirectoryItemType
                        _tmp_1 = try {
                            // Same type rule as in every list branch: the text is upper-cased with
                            // the default locale, and a name with no matching constant becomes
                            // UNKNOWN.
                            ContentDirectoryItemType.valueOf(_tmp!!.uppercase(Locale.getDefault()))
                        } catch (iae: IllegalArgumentException) {
                            ContentDirectoryItemType.UNKNOWN
                        }
                        _tmpType = _tmp_1
                        val _tmpSectionId: Long
                        _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId)
                        val _tmpSectionTitle: String?
                        if (_cursor.isNull(_cursorIndexOfSectionTitle)) {
                            _tmpSectionTitle = null
                        } else {
                            _tmpSectionTitle = _cursor.getString(_cursorIndexOfSectionTitle)
                        }
                        val _tmpSectionPosition: Int
                        _tmpSectionPosition = _cursor.getInt(_cursorIndexOfSectionPosition)
                        val _tmpSectionIndentLevel: Int
                        _tmpSectionIndentLevel = _cursor.getInt(_cursorIndexOfSectionIndentLevel)
                        val _tmpSectionIsCollation: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSectionIsCollation)
                        // A nonzero integer gives true and 0 gives false, the same as in the other
                        // list branches.
                        _tmpSectionIsCollation = _tmp_2 != 0
                        val _tmpPosition: Int
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
                        val _tmpImageRenditions: ImageRenditions?
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfImageRenditions)
                        }
                        _tmpImageRenditions = if (_tmp_3 == null) {
                            null
                        } else {
                            // A non-null renditions value is wrapped as is. A NULL column leaves
                            // imageRenditions null.
                            ImageRenditions(_tmp_3)
                        }
                        val _tmpImageAssetId: String?
                        if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
                            _tmpImageAssetId = null
                        } else {
                            _tmpImageAssetId = _cursor.getString(_cursorIndexOfImageAssetId)
                        }
                        val _tmpTitle: String
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        val _tmpPrimaryTitle: String?
                        if (_cursor.isNull(_cursorIndexOfPrimaryTitle)) {
                            _tmpPrimaryTitle = null
                        } else {
                            _tmpPrimaryTitle = _cursor.getString(_cursorIndexOfPrimaryTitle)
                        }
                        val _tmpSubtitle: String?
                        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                            _tmpSubtitle = null
                        } else {
                            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle)
                        }
                        val _tmpNumber: String?
                        if (_cursor.isNull(_cursorIndexOfNumber)) {
                            _tmpNumber = null
                        } else {
                            _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
                        }
                        val _tmpCollationTitle: String?
                        if (_cursor.isNull(_cursorIndexOfCollationTitle)) {
                            _tmpCollationTitle = null
                        } else {
                            _tmpCollationTitle = _cursor.getString(_cursorIndexOfCollationTitle)
                        }
                        val _tmpSuperTitle: String?
                        if (_cursor.isNull(_cursorIndexOfSuperTitle)) {
                            _tmpSuperTitle = null
                        } else {
                            _tmpSuperTitle = _cursor.getString(_cursorIndexOfSuperTitle)
                        }
                        val _tmpPreview: String?
                        if (_cursor.isNull(_cursorIndexOfPreview)) {
                            _tmpPreview = null
                        } else {
                            _tmpPreview = _cursor.getString(_cursorIndexOfPreview)
                        }
                        val _tmpUri: String
                        _tmpUri = _cursor.getString(_cursorIndexOfUri)
                        val _tmpSubitemTitle: String
                        // subitemTitle is still read as non-null text even though this branch does
                        // not read subitemId.
                        _tmpSubitemTitle = _cursor.getString(_cursorIndexOfSubitemTitle)
                        var _tmpSubitemType: ContentDirectorySubitemType
                        val _tmp_4: String?
                        if (_cursor.isNull(_cursorIndexOfSubitemType)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfSubitemType)
                        }
                        val _tmp_5: String?
                        _tmp_5 = if (_tmp_4 != null) {
                            _tmp_4.uppercase(Locale.getDefault())
                        } else {
                            null
                        }
                        // A NULL or unrecognised subitemType falls back to DEFAULT, so the item
                        // always carries a constant.
                        _tmpSubitemType = ContentDirectorySubitemType.DEFAULT
                        if (_tmp_5 != null) {
                            _tmpSubitemType = try {
                                ContentDirectorySubitemType.valueOf(_tmp_5)
                            } catch (iae: IllegalArgumentException) {
                                ContentDirectorySubitemType.DEFAULT
                            }
                        }
                        // subitemId is always null in this branch, whatever the data holds,
                        // because the column is never read.
                        _item =
                            ContentDirectoryItem(
                                id = _tmpId,
                                type = _tmpType,
                                sectionId = _tmpSectionId,
                                sectionTitle = _tmpSectionTitle,
                                sectionPosition = _tmpSectionPosition,
                                sectionIndentLevel = _tmpSectionIndentLevel,
                                sectionIsCollation = _tmpSectionIsCollation,
                                position = _tmpPosition,
                                imageRenditions = _tmpImageRenditions,
                                imageAssetId = _tmpImageAssetId,
                                title = _tmpTitle,
                                primaryTitle = _tmpPrimaryTitle,
                                subtitle = _tmpSubtitle,
                                number = _tmpNumber,
                                collationTitle = _tmpCollationTitle,
                                superTitle = _tmpSuperTitle,
                                preview = _tmpPreview,
                                uri = _tmpUri,
                                subitemId = null,
                                subitemTitle = _tmpSubitemTitle,
                                subitemType = _tmpSubitemType
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Unlike branches 2 to 4, this branch releases statement after one run, so
                    // finalize has nothing to release for classId 1.
                    _cursor.close()
                    statement.release()
                }
            }
            // classId 2 uses the same mapping as classId 1, including subitemId = null. statement
            // is not released here, so the same instance can run the query again, and finalize
            // releases it later.
            2 -> {
                var _cursorIndexOfId: Int
                var _cursorIndexOfType: Int
                var _cursorIndexOfSectionId: Int
                var _cursorIndexOfSectionTitle: Int
                var _cursorIndexOfSectionPosition: Int
                var _cursorIndexOfSectionIndentLevel: Int
                var _cursorIndexOfSectionIsCollation: Int
                var _cursorIndexOfPosition: Int
                var _cursorIndexOfImageRenditions: Int
                var _cursorIndexOfImageAssetId: Int
                var _cursorIndexOfTitle: Int
                var _cursorIndexOfPrimaryTitle: Int
                var _cursorIndexOfSubtitle: Int
                var _cursorIndexOfNumber: Int
                var _cursorIndexOfCollationTitle: Int
                var _cursorIndexOfSuperTitle: Int
                var _cursorIndexOfPreview: Int
                var _cursorIndexOfUri: Int
                var _cursorIndexOfSubitemTitle: Int
                var _cursorIndexOfSubitemType: Int
                // Each call opens a new cursor on the same statement, so the instance can run this
                // branch more than once.
                val _cursor: Cursor = Trace.query(daoImpl.__db, statement, false)
                try {
                    _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
                    _cursorIndexOfSectionId = getColumnIndexOrThrow(_cursor, "sectionId")
                    _cursorIndexOfSectionTitle = getColumnIndexOrThrow(_cursor, "sectionTitle")
                    _cursorIndexOfSectionPosition = getColumnIndexOrThrow(_cursor, "sectionPosition")
                    _cursorIndexOfSectionIndentLevel = getColumnIndexOrThrow(_cursor, "sectionIndentLevel")
                    _cursorIndexOfSectionIsCollation = getColumnIndexOrThrow(_cursor, "sectionIsCollation")
                    _cursorIndexOfPosition = getColumnIndexOrThrow(_cursor, "position")
                    _cursorIndexOfImageRenditions = getColumnIndexOrThrow(_cursor, "imageRenditions")
                    _cursorIndexOfImageAssetId = getColumnIndexOrThrow(_cursor, "imageAssetId")
                    _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
                    _cursorIndexOfPrimaryTitle = getColumnIndexOrThrow(_cursor, "primaryTitle")
                    _cursorIndexOfSubtitle = getColumnIndexOrThrow(_cursor, "subtitle")
                    _cursorIndexOfNumber = getColumnIndexOrThrow(_cursor, "number")
                    _cursorIndexOfCollationTitle = getColumnIndexOrThrow(_cursor, "collationTitle")
                    _cursorIndexOfSuperTitle = getColumnIndexOrThrow(_cursor, "superTitle")
                    _cursorIndexOfPreview = getColumnIndexOrThrow(_cursor, "preview")
                    _cursorIndexOfUri = getColumnIndexOrThrow(_cursor, "uri")
                    _cursorIndexOfSubitemTitle = getColumnIndexOrThrow(_cursor, "subitemTitle")
                    _cursorIndexOfSubitemType = getColumnIndexOrThrow(_cursor, "subitemType")
                    // A new list is built on every call, so repeated runs of this instance never
                    // share or append to an earlier result.
                    val _result: MutableList<ContentDirectoryItem> = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: ContentDirectoryItem
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpType: ContentDirectoryItemType
                        val _tmp: String
                        _tmp = _cursor.getString(_cursorIndexOfType)
                        val _tmp_1: ContentDirectoryItemType
                        _tmp_1 = try {
                            // Same default-locale upper-casing and UNKNOWN fallback as in the
                            // other list branches; a change to this rule has to be repeated in
                            // each copy.
                            ContentDirectoryItemType.valueOf(_tmp!!.uppercase(Locale.getDefault()))
                        } catch (iae: IllegalArgumentException) {
                            ContentDirectoryItemType.UNKNOWN
                        }
                        _tmpType = _tmp_1
                        val _tmpSectionId: Long
                        _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId)
                        val _tmpSectionTitle: String?
                        if (_cursor.isNull(_cursorIndexOfSectionTitle)) {
                            _tmpSectionTitle = null
                        } else {
                            _tmpSectionTitle = _cursor.getString(_cursorIndexOfSectionTitle)
                        }
                        val _tmpSectionPosition: Int
                        _tmpSectionPosition = _cursor.getInt(_cursorIndexOfSectionPosition)
                        val _tmpSectionIndentLevel: Int
                        _tmpSectionIndentLevel = _cursor.getInt(_cursorIndexOfSectionIndentLevel)
                        val _tmpSectionIsCollation: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSectionIsCollation)
                        // 0 gives false, and any other integer gives true.
                        _tmpSectionIsCollation = _tmp_2 != 0
                        val _tmpPosition: Int
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
                        val _tmpImageRenditions: ImageRenditions?
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfImageRenditions)
                        }
                        _tmpImageRenditions = if (_tmp_3 == null) {
                            null
                        } else {
                            // The renditions text is wrapped only when present, so a NULL column
                            // stays null.
                            ImageRenditions(_tmp_3)
                        }
                        val _tmpImageAssetId: String?
                        if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
                            _tmpImageAssetId = null
                        } else {
                            _tmpImageAssetId = _cursor.getString(_cursorIndexOfImageAssetId)
                        }
                        val _tmpTitle: String
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        val _tmpPrimaryTitle: String?
                        if (_cursor.isNull(_cursorIndexOfPrimaryTitle)) {
                            _tmpPrimaryTitle = null
                        } else {
                            _tmpPrimaryTitle = _cursor.getString(_cursorIndexOfPrimaryTitle)
                        }
                        val _tmpSubtitle: String?
                        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                            _tmpSubtitle = null
                        } else {
                            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle)
                        }
                        val _tmpNumber: String?
                        if (_cursor.isNull(_cursorIndexOfNumber)) {
                            _tmpNumber = null
                        } else {
                            _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
                        }
                        val _tmpCollationTitle: String?
                        if (_cursor.isNull(_cursorIndexOfCollationTitle)) {
                            _tmpCollationTitle = null
                        } else {
                            _tmpCollationTitle = _cursor.getString(_cursorIndexOfCollationTitle)
                        }
                        val _tmpSuperTitle: String?
                        if (_cursor.isNull(_cursorIndexOfSuperTitle)) {
                            _tmpSuperTitle = null
                        } else {
                            _tmpSuperTitle = _cursor.getString(_cursorIndexOfSuperTitle)
                        }
                        val _tmpPreview: String?
                        if (_cursor.isNull(_cursorIndexOfPreview)) {
                            _tmpPreview = null
                        } else {
                            _tmpPreview = _cursor.getString(_cursorIndexOfPreview)
                        }
                        val _tmpUri: String
                        _tmpUri = _cursor.getString(_cursorIndexOfUri)
                        val _tmpSubitemTitle: String
                        // subitemTitle is read as non-null text while subitemId stays null below.
                        _tmpSubitemTitle = _cursor.getString(_cursorIndexOfSubitemTitle)
                        var _tmpSubitemType: ContentDirectorySubitemType
                        val _tmp_4: String?
                        if (_cursor.isNull(_cursorIndexOfSubitemType)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfSubitemType)
                        }
                        val _tmp_5: String?
                        _tmp_5 = if (_tmp_4 != null) {
                            _tmp_4.uppercase(Locale.getDefault())
                        } else {
                            null
                        }
                        // DEFAULT is used for a NULL column and for any name that matches no
                        // constant.
                        _tmpSubitemType = ContentDirectorySubitemType.DEFAULT
                        if (_tmp_5 != null) {
                            _tmpSubitemType = try {
                                ContentDirectorySubitemType.valueOf(_tmp_5)
                            } catch (iae: IllegalArgumentException) {
                                ContentDirectorySubitemType.DEFAULT
                            }
                        }
                        // As in classId 1, subitemId is null because this branch never looks up
                        // the subitemId column.
                        _item =
                            ContentDirectoryItem(
                                id = _tmpId,
                                type = _tmpType,
                                sectionId = _tmpSectionId,
                                sectionTitle = _tmpSectionTitle,
                                sectionPosition = _tmpSectionPosition,
                                sectionIndentLevel = _tmpSectionIndentLevel,
                                sectionIsCollation = _tmpSectionIsCollation,
                                position = _tmpPosition,
                                imageRenditions = _tmpImageRenditions,
                                imageAssetId = _tmpImageAssetId,
                                title = _tmpTitle,
                                primaryTitle = _tmpPrimaryTitle,
                                subtitle = _tmpSubtitle,
                                number = _tmpNumber,
                                collationTitle = _tmpCollationTitle,
                                superTitle = _tmpSuperTitle,
                                preview = _tmpPreview,
                                uri = _tmpUri,
                                subitemId = null,
                                subitemTitle = _tmpSubitemTitle,
                                subitemType = _tmpSubitemType
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Only the cursor is closed. Releasing statement here would hand it back to
                    // the pool while this instance can still run it again.
                    _cursor.close()
                }
            }
            // classId 3 performs the full mapping including subitemId and matches
            // callFindAllContentDirectoryItemsForMusicAbcByCollectionIdFlow line for line.
            // statement survives the call and is released in finalize.
            3 -> {
                var _cursorIndexOfId: Int
                var _cursorIndexOfType: Int
                var _cursorIndexOfSectionId: Int
                var _cursorIndexOfSectionTitle: Int
                var _cursorIndexOfSectionPosition: Int
                var _cursorIndexOfSectionIndentLevel: Int
                var _cursorIndexOfSectionIsCollation: Int
                var _cursorIndexOfPosition: Int
                var _cursorIndexOfImageRenditions: Int
                var _cursorIndexOfImageAssetId: Int
                var _cursorIndexOfTitle: Int
                var _cursorIndexOfPrimaryTitle: Int
                var _cursorIndexOfSubtitle: Int
                var _cursorIndexOfNumber: Int
                var _cursorIndexOfCollationTitle: Int
                var _cursorIndexOfSuperTitle: Int
                var _cursorIndexOfPreview: Int
                var _cursorIndexOfUri: Int
                var _cursorIndexOfSubitemId: Int
                var _cursorIndexOfSubitemTitle: Int
                var _cursorIndexOfSubitemType: Int
                // A new cursor is opened on the retained statement each time this branch runs.
                val _cursor: Cursor = Trace.query(daoImpl.__db, statement, false)
                try {
                    _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
                    _cursorIndexOfSectionId = getColumnIndexOrThrow(_cursor, "sectionId")
                    _cursorIndexOfSectionTitle = getColumnIndexOrThrow(_cursor, "sectionTitle")
                    _cursorIndexOfSectionPosition = getColumnIndexOrThrow(_cursor, "sectionPosition")
                    _cursorIndexOfSectionIndentLevel = getColumnIndexOrThrow(_cursor, "sectionIndentLevel")
                    _cursorIndexOfSectionIsCollation = getColumnIndexOrThrow(_cursor, "sectionIsCollation")
                    _cursorIndexOfPosition = getColumnIndexOrThrow(_cursor, "position")
                    _cursorIndexOfImageRenditions = getColumnIndexOrThrow(_cursor, "imageRenditions")
                    _cursorIndexOfImageAssetId = getColumnIndexOrThrow(_cursor, "imageAssetId")
                    _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
                    _cursorIndexOfPrimaryTitle = getColumnIndexOrThrow(_cursor, "primaryTitle")
                    _cursorIndexOfSubtitle = getColumnIndexOrThrow(_cursor, "subtitle")
                    _cursorIndexOfNumber = getColumnIndexOrThrow(_cursor, "number")
                    _cursorIndexOfCollationTitle = getColumnIndexOrThrow(_cursor, "collationTitle")
                    _cursorIndexOfSuperTitle = getColumnIndexOrThrow(_cursor, "superTitle")
                    _cursorIndexOfPreview = getColumnIndexOrThrow(_cursor, "preview")
                    _cursorIndexOfUri = getColumnIndexOrThrow(_cursor, "uri")
                    // subitemId is resolved between uri and subitemTitle. This is the one lookup
                    // that branches 1 and 2 leave out.
                    _cursorIndexOfSubitemId = getColumnIndexOrThrow(_cursor, "subitemId")
                    _cursorIndexOfSubitemTitle = getColumnIndexOrThrow(_cursor, "subitemTitle")
                    _cursorIndexOfSubitemType = getColumnIndexOrThrow(_cursor, "subitemType")
                    val _result: MutableList<ContentDirectoryItem> = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: ContentDirectoryItem
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpType: ContentDirectoryItemType
                        val _tmp: String
                        _tmp = _cursor.getString(_cursorIndexOfType)
                        val _tmp_1: ContentDirectoryItemType
                        _tmp_1 = try {
                            // The type text is upper-cased with the default locale, and a name
                            // with no matching constant becomes UNKNOWN.
                            ContentDirectoryItemType.valueOf(_tmp!!.uppercase(Locale.getDefault()))
                        } catch (iae: IllegalArgumentException) {
                            ContentDirectoryItemType.UNKNOWN
                        }
                        _tmpType = _tmp_1
                        val _tmpSectionId: Long
                        _tmpSectionId = _cursor.getLong(_cursorIndexOfSectionId)
                        val _tmpSectionTitle: String?
                        if (_cursor.isNull(_cursorIndexOfSectionTitle)) {
                            _tmpSectionTitle = null
                        } else {
                            _tmpSectionTitle = _cursor.getString(_cursorIndexOfSectionTitle)
                        }
                        val _tmpSectionPosition: Int
                        _tmpSectionPosition = _cursor.getInt(_cursorIndexOfSectionPosition)
                        val _tmpSectionIndentLevel: Int
                        _tmpSectionIndentLevel = _cursor.getInt(_cursorIndexOfSectionIndentLevel)
                        val _tmpSectionIsCollation: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSectionIsCollation)
                        // A nonzero integer gives true and 0 gives false.
                        _tmpSectionIsCollation = _tmp_2 != 0
                        val _tmpPosition: Int
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
                        val _tmpImageRenditions: ImageRenditions?
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfImageRenditions)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfImageRenditions)
                        }
                        _tmpImageRenditions = if (_tmp_3 == null) {
                            null
                        } else {
                            // A non-null renditions value is wrapped unchanged, and a NULL column
                            // gives null.
                            ImageRenditions(_tmp_3)
                        }
                        val _tmpImageAssetId: String?
                        if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
                            _tmpImageAssetId = null
                        } else {
                            _tmpImageAssetId = _cursor.getString(_cursorIndexOfImageAssetId)
                        }
                        val _tmpTitle: String
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        val _tmpPrimaryTitle: String?
                        if (_cursor.isNull(_cursorIndexOfPrimaryTitle)) {
                            _tmpPrimaryTitle = null
                        } else {
                            _tmpPrimaryTitle = _cursor.getString(_cursorIndexOfPrimaryTitle)
                        }
                        val _tmpSubtitle: String?
                        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                            _tmpSubtitle = null
                        } else {
                            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle)
                        }
                        val _tmpNumber: String?
                        if (_cursor.isNull(_cursorIndexOfNumber)) {
                            _tmpNumber = null
                        } else {
                            _tmpNumber = _cursor.getString(_cursorIndexOfNumber)
                        }
                        val _tmpCollationTitle: String?
                        if (_cursor.isNull(_cursorIndexOfCollationTitle)) {
                            _tmpCollationTitle = null
                        } else {
                            _tmpCollationTitle = _cursor.getString(_cursorIndexOfCollationTitle)
                        }
                        val _tmpSuperTitle: String?
                        if (_cursor.isNull(_cursorIndexOfSuperTitle)) {
                            _tmpSuperTitle = null
                        } else {
                            _tmpSuperTitle = _cursor.getString(_cursorIndexOfSuperTitle)
                        }
                        val _tmpPreview: String?
                        if (_cursor.isNull(_cursorIndexOfPreview)) {
                            _tmpPreview = null
                        } else {
                            _tmpPreview = _cursor.getString(_cursorIndexOfPreview)
                        }
                        val _tmpUri: String
                        _tmpUri = _cursor.getString(_cursorIndexOfUri)
                        val _tmpSubitemId: String?
                        if (_cursor.isNull(_cursorIndexOfSubitemId)) {
                            _tmpSubitemId = null
                        } else {
                            // A NULL subitemId stays null, while subitemTitle below is still read
                            // as non-null text.
                            _tmpSubitemId = _cursor.getString(_cursorIndexOfSubitemId)
                        }
                        val _tmpSubitemTitle: String
                        _tmpSubitemTitle = _cursor.getString(_cursorIndexOfSubitemTitle)
                        var _tmpSubitemType: ContentDirectorySubitemType
                        val _tmp_4: String?
                        if (_cursor.isNull(_cursorIndexOfSubitemType)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfSubitemType)
                        }
                        val _tmp_5: String?
                        _tmp_5 = if (_tmp_4 != null) {
                            _tmp_4.uppercase(Locale.getDefault())
                        } else {
                            null
                        }
                        // Same fallback chain as elsewhere: missing or unrecognised subitemType
                        // text yields DEFAULT.
                        _tmpSubitemType = ContentDirectorySubitemType.DEFAULT
                        if (_tmp_5 != null) {
                            _tmpSubitemType = try {
                                ContentDirectorySubitemType.valueOf(_tmp_5)
                            } catch (iae: IllegalArgumentException) {
                                ContentDirectorySubitemType.DEFAULT
                            }
                        }
                        _item =
                            ContentDirectoryItem(
                                id = _tmpId,
                                type = _tmpType,
                                sectionId = _tmpSectionId,
                                sectionTitle = _tmpSectionTitle,
                                sectionPosition = _tmpSectionPosition,
                                sectionIndentLevel = _tmpSectionIndentLevel,
                                sectionIsCollation = _tmpSectionIsCollation,
                                position = _tmpPosition,
                                imageRenditions = _tmpImageRenditions,
                                imageAssetId = _tmpImageAssetId,
                                title = _tmpTitle,
                                primaryTitle = _tmpPrimaryTitle,
                                subtitle = _tmpSubtitle,
                                number = _tmpNumber,
                                collationTitle = _tmpCollationTitle,
                                superTitle = _tmpSuperTitle,
                                preview = _tmpPreview,
                                uri = _tmpUri,
                                subitemId = _tmpSubitemId,
                                subitemTitle = _tmpSubitemTitle,
                                subitemType = _tmpSubitemType
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The cursor is closed, and statement is kept for the next call until finalize
                    // releases it.
                    _cursor.close()
                }
            }
            // classId 4 shares classId 3's mapping through the private helper, and both keep
            // statement after the call.
            4 -> return callFindAllContentDirectoryItemsForMusicAbcByCollectionIdFlow()
            // classId 5 builds AutoCollectionItem rows from fixed column positions 0 to 8. The
            // SELECT must list id, type, title, subtitle, position, superTitle, number,
            // imageRenditions and uri in exactly that order, because a reordered query would put
            // values into the wrong fields.
            5 -> {
                val _cursor: Cursor = Trace.query(daoImpl.__db, statement, false)
                try {
                    val _result: MutableList<AutoCollectionItem> =
                        ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: AutoCollectionItem
                        val _tmpId: Long
                        // Positions are hard-coded and not looked up by name, so column names in
                        // this statement do not matter, only their order.
                        _tmpId = _cursor.getLong(0)
                        val _tmpType: ContentDirectoryItemType
                        val _tmp: String
                        _tmp = _cursor.getString(1)
                        val _tmp_1: ContentDirectoryItemType
                        _tmp_1 = try {
                            // Type at position 1 follows the same rule as the list branches:
                            // default-locale upper-casing, and UNKNOWN when no constant matches.
                            ContentDirectoryItemType.valueOf(_tmp!!.uppercase(Locale.getDefault()))
                        } catch (iae: IllegalArgumentException) {
                            ContentDirectoryItemType.UNKNOWN
                        }
                        _tmpType = _tmp_1
                        val _tmpTitle: String
                        // title at position 2 is assigned to a non-null String without an isNull
                        // check, unlike subtitle at position 3.
                        _tmpTitle = _cursor.getString(2)
                        val _tmpSubtitle: String?
                        if (_cursor.isNull(3)) {
                            _tmpSubtitle = null
                        } else {
                            _tmpSubtitle = _cursor.getString(3)
                        }
                        val _tmpPosition: Long
                        // position is read with getLong into a Long here, while the
                        // ContentDirectoryItem branches read their position with getInt.
                        _tmpPosition = _cursor.getLong(4)
                        val _tmpSuperTitle: String?
                        if (_cursor.isNull(5)) {
                            _tmpSuperTitle = null
                        } else {
                            _tmpSuperTitle = _cursor.getString(5)
                        }
                        val _tmpNumber: String?
                        if (_cursor.isNull(6)) {
                            _tmpNumber = null
                        } else {
                            _tmpNumber = _cursor.getString(6)
                        }
                        val _tmpImageRenditions: ImageRenditions?
                        val _tmp_2: String?
                        if (_cursor.isNull(7)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(7)
                        }
                        // The renditions text at position 7 is wrapped only when present, and a
                        // NULL value leaves the field null.
                        _tmpImageRenditions = if (_tmp_2 == null) {
                            null
                        } else {
                            ImageRenditions(_tmp_2)
                        }
                        // uri is nullable in this branch, whereas the ContentDirectoryItem
                        // branches assign uri to a non-null String.
                        val _tmpUri: String?
                        if (_cursor.isNull(8)) {
                            _tmpUri = null
                        } else {
                            _tmpUri = _cursor.getString(8)
                        }
                        // Only nine fields are filled here, compared with the twenty-one passed to
                        // ContentDirectoryItem. The renditions go into the field named
                        // imageRendition.
                        _item = AutoCollectionItem(
                            id = _tmpId,
                            type = _tmpType,
                            title = _tmpTitle,
                            subtitle = _tmpSubtitle,
                            position = _tmpPosition,
                            superTitle = _tmpSuperTitle,
                            number = _tmpNumber,
                            imageRendition = _tmpImageRenditions,
                            uri = _tmpUri
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // statement is released after this one run, as in every branch other than 2 to
                    // 4.
                    _cursor.close()
                    statement.release()
                }
            }
            // classId 6 does the same first-row, column 0 read as classId 0, but wraps the value
            // in NavSectionId instead of NavCollectionId.
            6 -> {
                val _cursor: Cursor = Trace.query(daoImpl.__db, statement, false)
                try {
                    val _result: NavSectionId?
                    if (_cursor.moveToFirst()) {
                        val _tmp: Long?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            // The raw Long is read only after isNull returns false.
                            _tmp = _cursor.getLong(0)
                        }
                        _result = if (_tmp == null) {
                            null
                        } else {
                            NavSectionId(`value` = _tmp)
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The cursor is closed first, then statement is released, even when the read
                    // throws.
                    _cursor.close()
                    statement.release()
                }
            }
            // classId 7 has branch code identical to classId 0 and produces a NavCollectionId or
            // null from column 0 of the first row.
            7 -> {
                val _cursor: Cursor = Trace.query(daoImpl.__db, statement, false)
                try {
                    val _result: NavCollectionId?
                    if (_cursor.moveToFirst()) {
                        val _tmp: Long?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            // The Long is read only when the column is non-NULL, so a NULL column
                            // never becomes an id.
                            _tmp = _cursor.getLong(0)
                        }
                        _result = if (_tmp == null) {
                            null
                        } else {
                            NavCollectionId(`value` = _tmp)
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // statement is released after this one run.
                    _cursor.close()
                    statement.release()
                }
            }
            // classId 8 returns the first row's column 0 as a String, or null when there is no row
            // or the value is NULL.
            8 -> {
                val _cursor: Cursor = Trace.query(daoImpl.__db, statement, false)
                try {
                    val _result: String?
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null
                        } else {
                            // The text is returned as stored, without any case change or trimming.
                            _result = _cursor.getString(0)
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    statement.release()
                }
            }
            // classId 9 is the one findTitleById uses. It does the same single-string read as
            // classId 8, so the title is column 0 of the first row, and any further rows are
            // ignored.
            9 -> {
                val _cursor: Cursor = Trace.query(daoImpl.__db, statement, false)
                try {
                    val _result: String?
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null
                        } else {
                            _result = _cursor.getString(0)
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Released here, so the statement acquired in findTitleById is released when
                    // this call ends, whether it returns or throws.
                    statement.release()
                }
            }
            else -> {
                // Any classId outside 0 to 9, such as 10 or -1, lands here and gets the same
                // single-string read as 8 and 9. finalize does nothing for these values because
                // this branch already releases statement.
                val _cursor: Cursor = Trace.query(daoImpl.__db, statement, false)
                try {
                    val _result: String?
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null
                        } else {
                            _result = _cursor.getString(0)
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // statement is released after the cursor is closed, on both the normal and the
                    // exceptional path.
                    statement.release()
                }
            }
        }
    }

    /**
     * Runs at construction and is the only place the three fields are set, so they stay fixed for
     * the lifetime of the instance.
     */
    init {
        this.daoImpl = daoImpl
        this.statement = statement
        this.classId = classId
    }
}
