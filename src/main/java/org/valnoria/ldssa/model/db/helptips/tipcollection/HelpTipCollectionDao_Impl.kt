/*
 * Holds the Room database, an insertion adapter and a delete-all statement, and converts
 * HelpTipCollectionType values to and from the uppercase names kept in the type column.
 * FindAllFlowCallable reads rows through __db and uses the string-to-enum converter to restore
 * each collection's type.
 */
package org.valnoria.ldssa.model.db.helptips.tipcollection

import androidx.room.RoomDatabase
import org.valnoria.ldssa.model.db.gl.searchrank.UnitProgramSubitemStatement
import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2

class HelpTipCollectionDao_Impl(database: RoomDatabase) {

    @JvmField
    val __db: RoomDatabase = database

    @JvmField
    val __insertionAdapterOfHelpTipCollectionEntity = EntityInsertionAdapter2(database, this, 2)

    @JvmField
    val __preparedStmtOfDeleteAll = UnitProgramSubitemStatement(database, 8)

    internal fun __HelpTipCollectionType_stringToEnum(value: String): HelpTipCollectionType {
        // The match is exact and case-sensitive, so "video" or an empty string throws; each of the
        // four names matches what enumToString writes, so a stored type reads back unchanged.
        return when (value) {
            "VIDEO" -> HelpTipCollectionType.VIDEO
            "UNKNOWN" -> HelpTipCollectionType.UNKNOWN
            "FEATURED" -> HelpTipCollectionType.FEATURED
            "STANDARD" -> HelpTipCollectionType.STANDARD
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
    }

    companion object {
        @JvmStatic
        fun __HelpTipCollectionType_enumToString(type: HelpTipCollectionType): String {
            // This when has no else branch, so a new enum constant will not compile until it is
            // mapped here; stringToEnum then needs the same name added by hand.
            return when (type) {
                HelpTipCollectionType.UNKNOWN -> "UNKNOWN"
                HelpTipCollectionType.STANDARD -> "STANDARD"
                HelpTipCollectionType.FEATURED -> "FEATURED"
                HelpTipCollectionType.VIDEO -> "VIDEO"
            }
        }
    }
}
