/*
 * Binds a StudyPlan or UnitProgramSubitem into a Room update statement and supplies the matching
 * UPDATE SQL. Room prepares the text from createQuery and then calls bind once for each entity.
 * The placeholder indexes used in bind must follow the column order of the SET list, and the last
 * index feeds the WHERE clause. The owner DAO supplies the enum-to-string converters. One classId
 * picks both the query and the binding branch, so the entity and owner passed in must match it.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplan

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitemDao_Impl
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.UnitProgramItemId
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId

// classId 0 updates a StudyPlan (owner is a StudyPlanDao_Impl), any other value updates a
// UnitProgramSubitem (owner is a UnitProgramSubitemDao_Impl).
class UpdateAdapter(val owner: Any, val classId: Int) : EntityDeleteOrUpdateAdapter<Any>() {

/**
 * Indexes 1 to 16 (StudyPlan) or 1 to 12 (subitem) follow the SET list from createQuery one for
 * one. The casts of entity and owner throw ClassCastException if their types do not match classId.
 */
override fun bind(statement: SQLiteStatement, entity: Any) {
when (classId) {
0 -> {
val item = entity as StudyPlan
val _tmpId: StudyPlanId = item.id
statement.bindText(1, _tmpId.value)
// The type converter is an instance member, so owner must really be a StudyPlanDao_Impl here. The
// status converter at index 12 is called on the class instead.
statement.bindText(2, (owner as StudyPlanDao_Impl).__StudyPlanType_enumToString(item.type))
val _tmpCategoryCode: String? = item.categoryCode
if (_tmpCategoryCode == null) {
statement.bindNull(3)
} else {
statement.bindText(3, _tmpCategoryCode)
}
// Nullable wrapper types are unwrapped first, and a null wrapper binds SQL NULL.
val _tmp: LocaleIso3? = item.locale
val _tmp_2: String? = _tmp?.value
if (_tmp_2 == null) {
statement.bindNull(4)
} else {
statement.bindText(4, _tmp_2)
}
val _tmp_3: ItemId? = item.bookId
val _tmp_4: String? = _tmp_3?.value
if (_tmp_4 == null) {
statement.bindNull(5)
} else {
statement.bindText(5, _tmp_4)
}
statement.bindText(6, item.name)
val _tmp_5: ImageRenditions? = item.imageRenditions
val _tmp_6: String? = _tmp_5?.imageRenditions
val _tmpImageRenditions: String?
_tmpImageRenditions = if (_tmp_6 == null || _tmp_6.isBlank()) {
null
} else {
item.imageRenditions?.imageRenditions ?: ""
}
if (_tmpImageRenditions == null) {
statement.bindNull(7)
} else {
statement.bindText(7, _tmpImageRenditions)
}
val _tmp_7: ImageAssetId? = item.imageAssetId
val _tmp_8: String? = _tmp_7?.value
if (_tmp_8 == null) {
statement.bindNull(8)
} else {
statement.bindText(8, _tmp_8)
}
// The Int position is widened because integers are bound through bindLong.
statement.bindLong(9, item.position.toLong())
val _tmp_9: Instant? = item.created
// Instants are stored as their toString text, and null stays NULL.
val _tmp_10: String? = _tmp_9?.toString()
if (_tmp_10 == null) {
statement.bindNull(10)
} else {
statement.bindText(10, _tmp_10)
}
val _tmp_11: Instant? = item.lastModified
val _tmp_12: String? = _tmp_11?.toString()
if (_tmp_12 == null) {
statement.bindNull(11)
} else {
statement.bindText(11, _tmp_12)
}
statement.bindText(12, StudyPlanDao_Impl.__AnnotationStatusType_enumToString(item.status))
// Booleans are stored as integers. For example, dirty = true binds 1 and false binds 0.
val _tmp_13: Int = if (item.dirty) 1 else 0
statement.bindLong(13, _tmp_13.toLong())
val _tmp_14: Int = if (item.dirtyPosition) 1 else 0
statement.bindLong(14, _tmp_14.toLong())
val _tmp_15: Int = if (item.syncedToServer) 1 else 0
statement.bindLong(15, _tmp_15.toLong())
// The entity's own id also fills the WHERE clause, so the row whose id equals the entity's id is
// the one rewritten.
statement.bindText(16, _tmpId.value)
}
else -> {
val item_1 = entity as UnitProgramSubitem
val impl = owner as UnitProgramSubitemDao_Impl
// Unlike StudyPlan, the subitem id is nullable. A null id binds NULL into both column 1 and the
// WHERE value, and in SQL `id = NULL` matches no row.
val _tmp_16: UnitProgramSubitemId? = item_1.id
val _tmp_17: String? = _tmp_16?.value
if (_tmp_17 == null) {
statement.bindNull(1)
} else {
statement.bindText(1, _tmp_17)
}
val _tmp_18: UnitProgramItemId? = item_1.unitProgramItemId
val _tmp_19: String? = _tmp_18?.value
if (_tmp_19 == null) {
statement.bindNull(2)
} else {
statement.bindText(2, _tmp_19)
}
// The type converter is called on the class, while the subtype converter needs the owner instance.
statement.bindText(3, UnitProgramSubitemDao_Impl.__UnitProgramSubitemType_enumToString(item_1.type))
statement.bindText(4, impl.__UnitProgramSubitemSubType_enumToString(item_1.subType))
statement.bindText(5, item_1.title)
val _tmpDescription: String? = item_1.description
if (_tmpDescription == null) {
statement.bindNull(6)
} else {
statement.bindText(6, _tmpDescription)
}
val _tmpNumber: String? = item_1.number
if (_tmpNumber == null) {
statement.bindNull(7)
} else {
statement.bindText(7, _tmpNumber)
}
val _tmpUrl: String? = item_1.url
if (_tmpUrl == null) {
statement.bindNull(8)
} else {
statement.bindText(8, _tmpUrl)
}
val _tmp_20: ImageRenditions? = item_1.imageRenditions
val _tmp_21: String? = _tmp_20?.imageRenditions
val _tmpImageRenditions_1: String?
_tmpImageRenditions_1 = if (_tmp_21 == null || _tmp_21.isBlank()) {
null
} else {
item_1.imageRenditions?.imageRenditions ?: ""
}
if (_tmpImageRenditions_1 == null) {
statement.bindNull(9)
} else {
statement.bindText(9, _tmpImageRenditions_1)
}
val _tmp_22: ImageAssetId? = item_1.imageAssetId
val _tmp_23: String? = _tmp_22?.value
if (_tmp_23 == null) {
statement.bindNull(10)
} else {
statement.bindText(10, _tmp_23)
}
statement.bindLong(11, item_1.position.toLong())
// The unwrapped id from index 1 is reused for the WHERE placeholder.
if (_tmp_17 == null) {
statement.bindNull(12)
} else {
statement.bindText(12, _tmp_17)
}
}
}
}

/**
 * Under OR ABORT, SQLite stops the statement on a constraint conflict and undoes that statement's
 * changes.
 */
public override fun createQuery(): String = when (classId) {
0 -> "UPDATE OR ABORT `StudyPlan` SET `id` = ?,`type` = ?,`categoryCode` = ?,`locale` = ?,`bookId` = ?,`name` = ?,`imageRenditions` = ?,`imageAssetId` = ?,`position` = ?,`created` = ?,`lastModified` = ?,`status` = ?,`dirty` = ?,`dirtyPosition` = ?,`syncedToServer` = ? WHERE `id` = ?"
else -> "UPDATE OR ABORT `UnitProgramSubitem` SET `id` = ?,`unitProgramItemId` = ?,`type` = ?,`subType` = ?,`title` = ?,`description` = ?,`number` = ?,`url` = ?,`imageRenditions` = ?,`imageAssetId` = ?,`position` = ? WHERE `id` = ?"
}
}
