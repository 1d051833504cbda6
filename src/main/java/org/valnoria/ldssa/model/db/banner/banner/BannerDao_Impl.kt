/*
 * Keeps the Room database for banners, an insertion adapter set up for the Banner table, and a
 * second statement object built on the same database. It also holds the text converters for banner
 * enums. StudyPlanInsertionAdapter's banner branch calls the enum-to-string helper when writing
 * rows, and BannerFindAllCallable calls the string-to-enum helpers when reading them back, so the
 * spellings here are what is actually stored.
 */
package org.valnoria.ldssa.model.db.banner.banner

import androidx.room.RoomDatabase
import androidx.work.impl.model.`WorkTagDao_Impl$2`
import org.valnoria.ldssa.model.webservice.banner.dto.type.BannerColorThemeType
import org.valnoria.ldssa.model.webservice.banner.dto.type.BannerType

class BannerDao_Impl(__db: RoomDatabase) {
  val __db: RoomDatabase

  /**
   * Built with classId 0 and this DAO as owner, which selects the Banner INSERT text and lets the
   * adapter cast its owner back to BannerDao_Impl.
   */
  val __insertionAdapterOfBannerEntity: StudyPlanInsertionAdapter

  val __preparedStmtOfDeleteAll: `WorkTagDao_Impl$2`
  init {
    this.__db = __db
    this.__insertionAdapterOfBannerEntity = StudyPlanInsertionAdapter(__db, this, 0)
    this.__preparedStmtOfDeleteAll = `WorkTagDao_Impl$2`(__db, 23)
  }

  companion object {
    @JvmStatic
    fun `_access$__BannerType_enumToString`(impl: BannerDao_Impl, _value: BannerType): String {
      val _result: String
      when (_value) {
        BannerType.UNKNOWN -> _result = "UNKNOWN"
        BannerType.STREAM -> _result = "STREAM"
        BannerType.CONTENT -> _result = "CONTENT"
        BannerType.APP -> _result = "APP"
        BannerType.LINK -> _result = "LINK"
        BannerType.SHARE -> _result = "SHARE"
      }
      return _result
    }

    @JvmStatic
    fun `_access$__BannerType_stringToEnum`(impl: BannerDao_Impl, _value: String): BannerType {
      val _result: BannerType
      when (_value) {
        "UNKNOWN" -> _result = BannerType.UNKNOWN
        "STREAM" -> _result = BannerType.STREAM
        "CONTENT" -> _result = BannerType.CONTENT
        "APP" -> _result = BannerType.APP
        "LINK" -> _result = BannerType.LINK
        "SHARE" -> _result = BannerType.SHARE
        else -> {
          throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
      }
      return _result
    }

    @JvmStatic
    fun `_access$__BannerColorThemeType_stringToEnum`(impl: BannerDao_Impl, _value: String): BannerColorThemeType {
      val _result: BannerColorThemeType
      when (_value) {
        "RED_40" -> _result = BannerColorThemeType.RED_40
        "RED_30" -> _result = BannerColorThemeType.RED_30
        "RED_10" -> _result = BannerColorThemeType.RED_10
        "GREEN_40" -> _result = BannerColorThemeType.GREEN_40
        "GREEN_35" -> _result = BannerColorThemeType.GREEN_35
        "GREEN_30" -> _result = BannerColorThemeType.GREEN_30
        "BLUE_40" -> _result = BannerColorThemeType.BLUE_40
        "BLUE_35" -> _result = BannerColorThemeType.BLUE_35
        "BLUE_25" -> _result = BannerColorThemeType.BLUE_25
        "YELLOW_30" -> _result = BannerColorThemeType.YELLOW_30
        "YELLOW_40" -> _result = BannerColorThemeType.YELLOW_40
        "GREY1_RED" -> _result = BannerColorThemeType.GREY1_RED
        "GREY1_GREEN" -> _result = BannerColorThemeType.GREY1_GREEN
        "GREY1_BLUE" -> _result = BannerColorThemeType.GREY1_BLUE
        "GREY1_YELLOW" -> _result = BannerColorThemeType.GREY1_YELLOW
        "GREY2_RED" -> _result = BannerColorThemeType.GREY2_RED
        "GREY2_GREEN" -> _result = BannerColorThemeType.GREY2_GREEN
        "GREY2_BLUE" -> _result = BannerColorThemeType.GREY2_BLUE
        "GREY2_YELLOW" -> _result = BannerColorThemeType.GREY2_YELLOW
        "GREY3_RED" -> _result = BannerColorThemeType.GREY3_RED
        "GREY3_GREEN" -> _result = BannerColorThemeType.GREY3_GREEN
        "GREY3_BLUE" -> _result = BannerColorThemeType.GREY3_BLUE
        "GREY3_YELLOW" -> _result = BannerColorThemeType.GREY3_YELLOW
        else -> {
          throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
      }
      return _result
    }
  }
}
