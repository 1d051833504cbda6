/*
 * Room DAO for the help tip of the week. The constructor passes the database to the superclass,
 * keeps its own reference in __db and builds one insert adapter.
 */
package org.valnoria.ldssa.shared.model.db.helptips.tipofweek;

import androidx.room.RoomDatabase;
import org.valnoria.ldssa.shared.model.db.util.MergedInsertAdapter;

public final class HelpTipOfWeekDao_Impl extends HelpTipOfWeekDao {
  public final RoomDatabase __db;

  public final MergedInsertAdapter __insertAdapterOfHelpTipOfWeekEntity;

  public HelpTipOfWeekDao_Impl(RoomDatabase database) {
    super(database);
    this.__db = database;
    this.__insertAdapterOfHelpTipOfWeekEntity = new MergedInsertAdapter(29);
  }
}
