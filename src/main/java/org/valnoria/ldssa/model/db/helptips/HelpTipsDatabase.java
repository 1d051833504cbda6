/*
 * Declares the Room database for help tips. It offers one abstract accessor per DAO, four in all,
 * and a concrete subclass supplies the bodies.
 */
package org.valnoria.ldssa.model.db.helptips;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.model.db.helptips.helptip.HelpTipDao_Impl;
import org.valnoria.ldssa.model.db.helptips.helptipbutton.HelpTipButtonDao_Impl;
import org.valnoria.ldssa.model.db.helptips.tipcollection.HelpTipCollectionDao_Impl;
import org.valnoria.ldssa.model.db.helptips.tipofweek.HelpTipOfWeekDao_Impl;

/**
 * Callers reach each DAO only through these accessors, so every DAO they get is bound to this
 * database instance.
 */
public abstract class HelpTipsDatabase extends RoomDatabase {
    public abstract HelpTipDao_Impl helpTipDao();

    public abstract HelpTipButtonDao_Impl helpTipButtonDao();

    public abstract HelpTipCollectionDao_Impl helpTipCollectionDao();

    public abstract HelpTipOfWeekDao_Impl helpTipOfWeekDao();
}
