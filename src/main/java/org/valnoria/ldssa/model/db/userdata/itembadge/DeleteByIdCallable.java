/*
 * Runs a single-argument delete through a prepared statement owned by ItemBadgeDao_Impl. Variant 0
 * uses the item-id delete statement, and any other variant uses the locale delete statement. The
 * key is bound to the first placeholder and the update runs inside its own transaction. The
 * statement is then handed back to its owner. A null key throws before any transaction starts.
 */
package org.valnoria.ldssa.model.db.userdata.itembadge;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.valnoria.ldssa.model.db.userdata.link.DeleteAllByAnnotationIdStatement;

public final class DeleteByIdCallable implements Callable {
    public final int variant;
    public final ItemBadgeDao_Impl dao;
    public final String key;

    public DeleteByIdCallable(ItemBadgeDao_Impl dao, String key, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.key = key;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                {
                    ItemBadgeDao_Impl impl = this.dao;
                    DeleteAllByAnnotationIdStatement preparedStatement = impl.__preparedStmtOfDeleteByItemId;
                    RoomDatabase database = impl.__db;
                    SupportSQLiteStatement statement = preparedStatement.acquire();
                    String value = this.key;
                    // The bound column is NOT NULL, so a null key throws here before any SQL runs.
                    if (value == null) {
                        throw new IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.");
                    }
                    // Index 1 is the first placeholder, because SQLite binding is 1-based.
                    statement.bindString(1, value);
                    try {
                        // The update runs in its own transaction, which commits only if
                        // setTransactionSuccessful is reached.
                        database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            database.setTransactionSuccessful();
                        } finally {
                            // The end call sits in finally, so an exception from the update ends
                            // the transaction without marking it successful, and the delete is
                            // rolled back.
                            database.internalEndTransaction();
                        }
                    } finally {
                        // The statement goes back to its owner whether the delete committed or
                        // failed.
                        preparedStatement.release(statement);
                    }
                    // The delete yields no value, so Unit.INSTANCE is returned and the
                    // affected-row count is dropped.
                    return Unit.INSTANCE;
                }
            // Same steps as variant 0, but with the locale statement and its own null-key message.
            default:
                {
                    ItemBadgeDao_Impl impl = this.dao;
                    DeleteAllByAnnotationIdStatement preparedStatement = impl.__preparedStmtOfDeleteByLocale;
                    RoomDatabase database = impl.__db;
                    SupportSQLiteStatement statement = preparedStatement.acquire();
                    String value = this.key;
                    if (value == null) {
                        throw new IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column.");
                    }
                    statement.bindString(1, value);
                    try {
                        database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            database.setTransactionSuccessful();
                        } finally {
                            database.internalEndTransaction();
                        }
                    } finally {
                        preparedStatement.release(statement);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
