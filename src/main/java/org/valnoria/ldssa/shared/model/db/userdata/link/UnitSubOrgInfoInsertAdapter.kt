/*
 * Saves a sub-organisation of a unit in UnitSubOrgInfo with INSERT OR REPLACE. The sub-org id and
 * unit number bind NULL when absent. UnitSubOrgInfoDao_Impl's converter turns the type into text,
 * and the name is bound as required text.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitSubOrgInfo
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitSubOrgInfoDao_Impl

class UnitSubOrgInfoInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `UnitSubOrgInfo` (`subOrgId`,`unitNumber`,`type`,`name`) VALUES (?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val info = obj as UnitSubOrgInfo
        val _tmp = info.subOrgId?.value
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmp)
        }
        val _tmp_1 = info.unitNumber?.value
        if (_tmp_1 == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmp_1)
        }
        // The converter's result is bound at index 3 without a null branch.
        val _tmp_2 = UnitSubOrgInfoDao_Impl.__UnitProgramSubOrgType_enumToString(info.type)
        statement.bindText(3, _tmp_2)
        statement.bindText(4, info.name)
    }
}
