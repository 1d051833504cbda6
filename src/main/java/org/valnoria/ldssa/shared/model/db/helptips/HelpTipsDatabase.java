/*
 * Declares a Room database type whose four abstract accessors each return a concrete DAO
 * implementation; a subclass must supply all four before the class can be instantiated.
 */
package org.valnoria.ldssa.shared.model.db.helptips;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.helptips.helptip.HelpTipDao_Impl;
import org.valnoria.ldssa.shared.model.db.helptips.helptipbutton.HelpTipButtonDao_Impl;
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionDao_Impl;
import org.valnoria.ldssa.shared.model.db.helptips.tipofweek.HelpTipOfWeekDao_Impl;

public abstract class HelpTipsDatabase extends RoomDatabase {
    public abstract HelpTipButtonDao_Impl helpTipButtonDao();

    public abstract HelpTipDao_Impl helpTipDao();

    public abstract HelpTipOfWeekDao_Impl helpTipOfWeekDao();

    public abstract HelpTipCollectionDao_Impl helpTipCollectionDao();
}
