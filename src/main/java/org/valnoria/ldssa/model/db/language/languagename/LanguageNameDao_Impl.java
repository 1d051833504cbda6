/*
 * Reads and writes the language_name table, whose rows are names keyed by a language id and the
 * localization language they are written in. Inserts go through an insertion adapter that binds
 * the three columns inside a transaction. Each lookup acquires a pooled query, binds arguments by
 * position, reads the cursor and releases both in a finally block. The two list queries share one
 * projection that turns rows into LanguageNameItem values with a priority, title and subtitle. The
 * second query adds a substring filter.
 */
package org.valnoria.ldssa.model.db.language.languagename;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.ldssa.model.db.catalog.languagename.LanguageNameItem;

public final class LanguageNameDao_Impl implements LanguageNameDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LanguageName> __insertionAdapterOfLanguageName;

  public LanguageNameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter prepares its INSERT once and rebinds it per entity, so the bind positions must
    // match the column order in createQuery.
    this.__insertionAdapterOfLanguageName = new EntityInsertionAdapter<LanguageName>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an insert that conflicts with an existing key deletes that row and
        // writes the new one, so re-inserting a name updates it instead of failing.
        return "INSERT OR REPLACE INTO `language_name`(`language_id`,`localization_language_id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageName value) {
        stmt.bindLong(1, value.getLanguageId());
        stmt.bindLong(2, value.getLocalizationLanguageId());
        // A null name is stored as SQL NULL, because bindString does not accept null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
  }

  @Override
  public void insert(final LanguageName languageName) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLanguageName.insert(languageName);
      // If insert throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String findLocalizedLanguageName(final long languageId) {
    final String _sql = "SELECT name FROM language_name WHERE language_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, languageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final String _result;
      // Only the first matching row is read. Several localizations can share this language_id and
      // there is no ORDER BY, so which name comes back is then unspecified. No match yields null.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when reading throws. The statement goes back to Room's pool and must not be
      // touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LanguageNameItem> findAllLanguages(final long localizationLanguageId) {
    // Priority is 0 when a name exists in the requested localization and 1 otherwise. Title falls
    // back from that name to l1's name. Subtitle is the language's name in itself, falling back to
    // the title name. Example: language 7 has "Spanish" under localization 1 and "Español" under
    // 7. Querying 1 yields priority 0, title "Spanish", subtitle "Español". Results sort by
    // priority, then title, then subtitle.
    final String _sql = "SELECT * FROM (SELECT device_lang_id AS languageId, CASE WHEN device_name IS NULL THEN 1 ELSE 0 END AS priority, CASE WHEN device_name IS NULL THEN eng_name ELSE device_name END AS title, CASE WHEN local_name IS NULL THEN device_name ELSE local_name END AS subtitle FROM (SELECT l1.language_id as device_lang_id, l1.name AS eng_name, (SELECT name FROM language_name WHERE language_id = l1.language_id AND localization_language_id = ?) as device_name, (SELECT name FROM language_name WHERE language_id = l1.language_id AND localization_language_id = l1.language_id) as local_name FROM language_name as l1 WHERE l1.localization_language_id = ?)) ORDER BY priority, title, subtitle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both placeholders take the same id. The first feeds the device_name subquery and the second
    // restricts the outer l1 rows.
    _statement.bindLong(_argIndex, localizationLanguageId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, localizationLanguageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final List<LanguageNameItem> _result = new ArrayList<LanguageNameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LanguageNameItem _item;
        _item = new LanguageNameItem();
        final long _tmpLanguageId;
        _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
        _item.setLanguageId(_tmpLanguageId);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        _item.setSubtitle(_tmpSubtitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LanguageNameItem> findAllLanguagesWithFilter(final long localizationLanguageId,
      final String filter) {
    // Same projection as findAllLanguages, then keeps rows whose title or subtitle contains
    // filter. SQLite's LIKE ignores case only for ASCII letters. A null filter makes both patterns
    // NULL, so no row passes and the list is empty.
    final String _sql = "SELECT * FROM (SELECT device_lang_id AS languageId, CASE WHEN device_name IS NULL THEN 1 ELSE 0 END AS priority, CASE WHEN device_name IS NULL THEN eng_name ELSE device_name END AS title, CASE WHEN local_name IS NULL THEN device_name ELSE local_name END AS subtitle FROM (SELECT l1.language_id as device_lang_id, l1.name AS eng_name, (SELECT name FROM language_name WHERE language_id = l1.language_id AND localization_language_id = ?) as device_name, (SELECT name FROM language_name WHERE language_id = l1.language_id AND localization_language_id = language_id) as local_name FROM language_name as l1 WHERE l1.localization_language_id = ?)) WHERE title LIKE '%' || ? || '%' OR subtitle LIKE '%' || ? || '%' ORDER BY priority, title, subtitle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localizationLanguageId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, localizationLanguageId);
    // Placeholders 3 and 4 are the two LIKE patterns and receive the same filter value.
    _argIndex = 3;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 4;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final List<LanguageNameItem> _result = new ArrayList<LanguageNameItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LanguageNameItem _item;
        _item = new LanguageNameItem();
        final long _tmpLanguageId;
        _tmpLanguageId = _cursor.getLong(_cursorIndexOfLanguageId);
        _item.setLanguageId(_tmpLanguageId);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        _item.setSubtitle(_tmpSubtitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
