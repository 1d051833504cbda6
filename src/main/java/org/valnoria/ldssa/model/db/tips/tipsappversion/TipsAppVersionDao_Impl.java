/*
 * Keeps the Room database passed to its constructor and adds no queries of its own.
 */
package org.valnoria.ldssa.model.db.tips.tipsappversion;

import androidx.room.RoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TipsAppVersionDao_Impl extends TipsAppVersionDao {
  private final RoomDatabase db;

  public TipsAppVersionDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }
}
