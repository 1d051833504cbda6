/*
 * Keeps the SearchItemCollection table in a Room database: it writes a list of rows, replacing any
 * that clash with existing ones, and it deletes every row. Both are suspending calls run through
 * CoroutinesRoom.execute, and each wraps its write in an explicit transaction. The insert adapter
 * and the shared delete statement are built once in the constructor and reused by every call.
 */
package org.valnoria.ldssa.model.db.search.searchitemcollection;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SearchItemCollectionDao_Impl implements SearchItemCollectionDao {
  private final RoomDatabase __db;
  /**
   * Builds an INSERT OR REPLACE, so a row that clashes with an existing row's unique or primary
   * key overwrites that row instead of failing the batch.
   */
  private final EntityInsertionAdapter<SearchItemCollection> __insertionAdapterOfSearchItemCollection;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchItemCollectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchItemCollection = new EntityInsertionAdapter<SearchItemCollection>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SearchItemCollection` (`itemId`,`collectionId`,`libraryItemPosition`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchItemCollection value) {
        // Parameter indexes 1 to 3 follow the column order in the INSERT text, and a null id is
        // bound explicitly as SQL NULL.
        if (value.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItemId());
        }
        if (value.getCollectionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCollectionId());
        }
        // The position is a primitive, so it is always bound as a number with no null branch.
        stmt.bindLong(3, value.getLibraryItemPosition());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SearchItemCollection";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<SearchItemCollection> searchItemCollections,
      Continuation<? super Unit> continuation) {
    // If any row in the list throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back every row inserted so far, so the list is stored all or nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchItemCollection.insert(searchItemCollections);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the finally,
        // after endTransaction, so later calls can reuse it even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }
}
