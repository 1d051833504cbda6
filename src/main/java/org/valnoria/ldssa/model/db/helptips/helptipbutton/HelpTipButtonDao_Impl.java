/*
 * Holds what the help tip button DAO works with: the database handle, an insertion adapter and a
 * delete-all statement. The constructor builds all three once from the same database.
 */
package org.valnoria.ldssa.model.db.helptips.helptipbutton;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.model.db.gl.searchrank.UnitProgramSubitemStatement;
import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2;

public final class HelpTipButtonDao_Impl {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter2 __insertionAdapterOfHelpTipButtonEntity;
    public final UnitProgramSubitemStatement __preparedStmtOfDeleteAll;

    /**
     * Each helper gets the same database that is stored in __db, so all three fields point at one
     * database. The helpers need a live instance, so this must not be called with a database that
     * is not yet built.
     */
    public HelpTipButtonDao_Impl(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfHelpTipButtonEntity = new EntityInsertionAdapter2(database, 1);
        __preparedStmtOfDeleteAll = new UnitProgramSubitemStatement(database, 7);
    }
}
