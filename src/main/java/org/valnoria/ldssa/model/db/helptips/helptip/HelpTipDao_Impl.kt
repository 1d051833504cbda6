/*
 * Holds a RoomDatabase and two helpers built from it, and converts stored collection-type text
 * back into HelpTipCollectionType. The callables in this package use __db and the converter, and
 * run the insertion adapter inside a transaction.
 */
package org.valnoria.ldssa.model.db.helptips.helptip

import androidx.room.RoomDatabase
import androidx.work.impl.model.`WorkTagDao_Impl$1`
import org.valnoria.ldssa.model.db.gl.searchrank.UnitProgramSubitemStatement
import org.valnoria.ldssa.model.db.helptips.tipcollection.HelpTipCollectionType

@Suppress("LocalVariableName")
public class HelpTipDao_Impl(
  __db: RoomDatabase,
) {
  @JvmField
  public val __db: RoomDatabase

  @JvmField
  public val __insertionAdapterOfHelpTipEntity: `WorkTagDao_Impl$1`

  @JvmField
  public val __preparedStmtOfDeleteAll: UnitProgramSubitemStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfHelpTipEntity = `WorkTagDao_Impl$1`(__db, 29)
    this.__preparedStmtOfDeleteAll = UnitProgramSubitemStatement(__db, 6)
  }

  /**
   * Matching is exact and case-sensitive, so a lowercase "video" throws IllegalArgumentException
   * with that value in its message.
   */
  public fun __HelpTipCollectionType_stringToEnum(_value: String): HelpTipCollectionType {
    return when (_value) {
      "VIDEO" -> HelpTipCollectionType.VIDEO
      "UNKNOWN" -> HelpTipCollectionType.UNKNOWN
      "FEATURED" -> HelpTipCollectionType.FEATURED
      "STANDARD" -> HelpTipCollectionType.STANDARD
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }
}
