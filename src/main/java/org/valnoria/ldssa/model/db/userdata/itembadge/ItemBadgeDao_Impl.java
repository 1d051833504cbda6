/*
 * Connects one Room database to the ItemBadge insertion adapter and three prepared delete
 * statements, by item id, by uri and locale, and by locale. All are created in the constructor and
 * kept in final fields for callables such as DeleteByIdCallable. A static helper also maps each
 * LanguageNotificationUri constant, by ordinal, to the text stored for it.
 */
package org.valnoria.ldssa.model.db.userdata.itembadge;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl$2;

import kotlin.NoWhenBranchMatchedException;

import org.valnoria.ldssa.model.db.banner.banner.StudyPlanInsertionAdapter;
import org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotificationUri;
import org.valnoria.ldssa.model.db.userdata.link.DeleteAllByAnnotationIdStatement;

public final class ItemBadgeDao_Impl {

    public final RoomDatabase __db;
    public final StudyPlanInsertionAdapter __insertionAdapterOfItemBadge;
    public final DeleteAllByAnnotationIdStatement __preparedStmtOfDeleteByItemId;
    public final DeleteAllByAnnotationIdStatement __preparedStmtOfDeleteByLocale;
    public final DeleteAllByAnnotationIdStatement __preparedStmtOfDeleteByUriAndLocale;

    public ItemBadgeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfItemBadge = new StudyPlanInsertionAdapter(__db, this, 3);
        new WorkSpecDao_Impl$2(__db, 14);
        this.__preparedStmtOfDeleteByItemId = new DeleteAllByAnnotationIdStatement(__db, 10);
        this.__preparedStmtOfDeleteByUriAndLocale = new DeleteAllByAnnotationIdStatement(__db, 11);
        this.__preparedStmtOfDeleteByLocale = new DeleteAllByAnnotationIdStatement(__db, 12);
        new DeleteAllByAnnotationIdStatement(__db, 13);
    }

    // Stored column text for each LanguageNotificationUri, by ordinal
    public static final String __LanguageNotificationUri_enumToString(ItemBadgeDao_Impl impl,
            LanguageNotificationUri uri) {
        // Ordinals 0 to 4 map in declaration order; for example, the constant with ordinal 3 is
        // stored as YA_WEEKLY. Reordering the enum would change what gets written.
        switch (uri.ordinal()) {
            case 0:
                return "LIAHONA";
            case 1:
                return "FSY";
            case 2:
                return "FRIEND";
            case 3:
                return "YA_WEEKLY";
            case 4:
                return "OTHER";
            default:
                // Any ordinal outside 0 to 4, such as one from a constant added to the enum,
                // throws instead of storing unknown text.
                throw new NoWhenBranchMatchedException();
        }
    }
}
