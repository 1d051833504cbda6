/*
 * Sets up a DAO with the Room database it receives, passing it to the superclass and to a public
 * field, and builds its insert adapter from 27.
 */
package org.valnoria.ldssa.shared.model.db.helptips.helptipbutton;

import androidx.room.RoomDatabase;
import org.valnoria.ldssa.shared.model.db.util.MergedInsertAdapter;

public final class HelpTipButtonDao_Impl extends HelpTipButtonDao {
    public final RoomDatabase __db;

    public final MergedInsertAdapter __insertAdapterOfHelpTipButtonEntity;

    public HelpTipButtonDao_Impl(final RoomDatabase __db) {
        super(__db);
        this.__db = __db;
        this.__insertAdapterOfHelpTipButtonEntity = new MergedInsertAdapter(27);
    }
}
