/*
 * Builds the home-screen-item DAO around a Room database. The constructor passes the database to
 * the superclass, stores it in __db, and creates one final insert adapter for this instance.
 */
package org.valnoria.ldssa.shared.model.db.userdata.homescreenItem;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.link.HomeScreenItemInsertAdapter;

public final class HomeScreenItemDao_Impl extends HomeScreenItemDao {
    public final RoomDatabase __db;
    public final HomeScreenItemInsertAdapter __insertAdapterOfHomeScreenItem;

    public HomeScreenItemDao_Impl(final RoomDatabase __db) {
        super(__db);
        this.__db = __db;
        this.__insertAdapterOfHomeScreenItem = new HomeScreenItemInsertAdapter();
    }

}
