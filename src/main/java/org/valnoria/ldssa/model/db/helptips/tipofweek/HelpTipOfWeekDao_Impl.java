/*
 * Holds what the help-tip-of-the-week DAO works with: the database handle, an insertion adapter
 * and a delete-all statement. All three are built once in the constructor from the same database.
 */
package org.valnoria.ldssa.model.db.helptips.tipofweek;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.model.db.gl.searchrank.UnitProgramSubitemStatement;
import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2;

public final class HelpTipOfWeekDao_Impl {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter2 __insertionAdapterOfHelpTipOfWeekEntity;
    public final UnitProgramSubitemStatement __preparedStmtOfDeleteAll;

    /**
     * Both helpers take the database that is also kept in __db, so inserts and deletes run against
     * one database.
     */
    public HelpTipOfWeekDao_Impl(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfHelpTipOfWeekEntity = new EntityInsertionAdapter2(database, 3);
        __preparedStmtOfDeleteAll = new UnitProgramSubitemStatement(database, 9);
    }
}
