package org.valnoria.ldssa.shared.model.db.quoteoftheday.quoteoftheday

import androidx.room.RoomDatabase
import org.valnoria.ldssa.shared.model.db.userdata.link.LinkDao_ImplInsertAdapter

@Suppress("REDUNDANT_VISIBILITY_MODIFIER", "UNCHECKED_CAST")
public class QuoteOfTheDayDao_Impl(
  __db: RoomDatabase,
) {
  @JvmField
  public val __db: RoomDatabase

  @JvmField
  public val __insertAdapterOfQuoteOfTheDayEntity: LinkDao_ImplInsertAdapter

  init {
    this.__db = __db
    // The shared insert adapter handles QuoteOfTheDayEntity under id 3
    __insertAdapterOfQuoteOfTheDayEntity = LinkDao_ImplInsertAdapter(3)
  }
}
