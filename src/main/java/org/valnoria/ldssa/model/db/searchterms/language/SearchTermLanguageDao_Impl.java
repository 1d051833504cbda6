/*
 * Holds what the search term language DAO works with: the database handle, an insertion adapter
 * and a delete-all statement. All three are built once in the constructor from the same database.
 */
package org.valnoria.ldssa.model.db.searchterms.language;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.model.db.gl.searchrank.UnitProgramSubitemStatement;
import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2;

public final class SearchTermLanguageDao_Impl {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter2 __insertionAdapterOfSearchTermLanguageEntity;
    public final UnitProgramSubitemStatement __preparedStmtOfDeleteAll;

    /**
     * Both helpers share the database stored in __db, so writes and deletes go to the same
     * database.
     */
    public SearchTermLanguageDao_Impl(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfSearchTermLanguageEntity = new EntityInsertionAdapter2(database, 7);
        __preparedStmtOfDeleteAll = new UnitProgramSubitemStatement(database, 13);
    }
}
