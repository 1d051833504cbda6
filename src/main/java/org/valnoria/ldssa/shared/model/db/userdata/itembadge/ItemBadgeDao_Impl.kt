package org.valnoria.ldssa.shared.model.db.userdata.itembadge

import androidx.room.RoomDatabase
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationUri
import org.valnoria.ldssa.shared.model.db.userdata.link.ItemBadgeInsertAdapter

/**
 * Room's DAO for ItemBadge rows. Its statements run through the merged connection callbacks
 * (TagDaoOperation), which read the database and the insert adapter from here.
 */
public class ItemBadgeDao_Impl(
  __db: RoomDatabase,
) {
  @JvmField
  public val __db: RoomDatabase = __db

  @JvmField
  public val __insertAdapterOfItemBadge: ItemBadgeInsertAdapter = ItemBadgeInsertAdapter()

  public companion object {
    /** The text stored for each LanguageNotificationUri: its constant name. */
    @JvmStatic
    public fun __LanguageNotificationUri_enumToString(_value: LanguageNotificationUri): String = when (_value) {
      LanguageNotificationUri.LIAHONA -> "LIAHONA"
      LanguageNotificationUri.FSY -> "FSY"
      LanguageNotificationUri.FRIEND -> "FRIEND"
      LanguageNotificationUri.YA_WEEKLY -> "YA_WEEKLY"
      LanguageNotificationUri.OTHER -> "OTHER"
    }
  }
}
