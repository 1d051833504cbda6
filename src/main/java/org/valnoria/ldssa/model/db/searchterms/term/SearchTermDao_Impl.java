/*
 * Holds what the search term DAO works with: the database handle, an insertion adapter and the
 * statement named __preparedStmtOfDeleteAllByLang. All are built once from one database.
 */
package org.valnoria.ldssa.model.db.searchterms.term;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.model.db.gl.searchrank.UnitProgramSubitemStatement;
import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2;

public final class SearchTermDao_Impl {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter2 __insertionAdapterOfSearchTermEntity;
    public final UnitProgramSubitemStatement __preparedStmtOfDeleteAllByLang;

    /**
     * Each helper gets the same database that __db keeps.
     */
    public SearchTermDao_Impl(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfSearchTermEntity = new EntityInsertionAdapter2(database, 8);
        __preparedStmtOfDeleteAllByLang = new UnitProgramSubitemStatement(database, 14);
    }
}
