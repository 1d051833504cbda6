/*
 * Maps the study plan element DAO calls onto SQL against a Room database, covering the
 * study_plan_element table and its study_plan_element_paragraph_aid link table. The constructor
 * builds every insert, delete and update adapter and every shared statement once; whole-entity
 * writes then go through the adapters, fixed-shape updates and deletes through the shared
 * statements, and each read builds its own pooled query and maps cursor rows back into
 * StudyPlanElement objects. Record status and last-modified values pass through the two converter
 * instances in both directions, and booleans are stored as 1 or 0. Each write runs in its own
 * transaction, and each statement or query acquired is released in a finally block.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplanelement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.valnoria.ldssa.model.db.converter.DateConverters;
import org.valnoria.ldssa.model.db.converter.PdsCommonDatabaseConverters;
import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus;
import org.threeten.bp.OffsetDateTime;

/**
 * All fields are final and set at construction, and no method keeps a cursor or a statement after
 * it returns. The one exception is the LiveData query, which holds its bound statement until its
 * Callable is collected. The class holds no caches of rows, so each read goes back to the
 * database.
 */
@SuppressWarnings("unchecked")
public final class StudyPlanElementDao_Impl implements StudyPlanElementDao {
    /**
     * Database that every adapter, shared statement and query is bound to; it also supplies the
     * begin, success and end transaction calls and the invalidation tracker behind
     * findByIdLiveData.
     */
    private final RoomDatabase __db;

    /**
     * Writes all thirteen element columns in one statement; the column order in its SQL fixes the
     * bind indexes 1 to 13 used when an entity is bound.
     */
    private final EntityInsertionAdapter<StudyPlanElement> __insertionAdapterOfStudyPlanElement;

    /**
     * Writes one link row between an element id and a paragraph aid string; inserting the same
     * pair again goes through the same OR REPLACE path as elements.
     */
    private final EntityInsertionAdapter<StudyPlanElementParagraphAid> __insertionAdapterOfStudyPlanElementParagraphAid;

    /**
     * Single converter instance shared by every method here that writes or reads record_status, so
     * the text form written by an insert is the same form the queries compare against.
     */
    private final PdsCommonDatabaseConverters __pdsCommonDatabaseConverters = new PdsCommonDatabaseConverters();

    /**
     * Converts last_modified between OffsetDateTime and its stored text form, both when binding
     * entity writes and updateDirty and when reading rows back.
     */
    private final DateConverters __dateConverters = new DateConverters();

    /**
     * Deletes an element row matched on id alone; every other field of the passed entity is
     * ignored.
     */
    private final EntityDeletionOrUpdateAdapter<StudyPlanElement> __deletionAdapterOfStudyPlanElement;

    /**
     * Deletes a link row only when both its element id and its paragraph aid match the passed
     * entity.
     */
    private final EntityDeletionOrUpdateAdapter<StudyPlanElementParagraphAid> __deletionAdapterOfStudyPlanElementParagraphAid;

    /**
     * Rewrites every column of the element row whose id equals the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<StudyPlanElement> __updateAdapterOfStudyPlanElement;

    /**
     * Update adapter for link rows, matched on both columns.
     */
    private final EntityDeletionOrUpdateAdapter<StudyPlanElementParagraphAid> __updateAdapterOfStudyPlanElementParagraphAid;

    /**
     * Each SharedSQLiteStatement below wraps one fixed SQL text with placeholders. acquire hands
     * out a compiled statement and release gives it back, so each method that uses one releases it
     * in finally; an unreleased statement forces later callers onto freshly compiled copies.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Backs deleteAllUnsyncdDeletedRecords, which removes rows of a given status that were never
     * marked as synced.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllUnsyncdDeletedRecords;

    /**
     * Flips completed in SQL so the current value never has to be read into Java first.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateToggleCompleted;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSetCompleted;

    /**
     * Sets dirty and last_modified together in one statement, so the two columns cannot drift
     * apart between two separate writes.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateDirty;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSyncSuccessful;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllBySectionId;

    /**
     * The three mark statements soft-delete: they rewrite record_status and set dirty to 1 instead
     * of removing rows, unlike the two hard deletes above them.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkAllDeletedBySectionId;

    private final SharedSQLiteStatement __preparedStmtOfMarkAllDeletedBySectionIdAndPositionAfter;

    /**
     * Marks elements through a subquery on study_plan_section, so it depends on that table's id,
     * study_plan_id and record_status columns.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkAllDeletedByDeletedSections;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllParagraphAidsByElementId;

    /**
     * Only stores the database and builds objects here; no SQL runs and no statement is compiled
     * until a method first acquires one, because createQuery is called lazily when a statement is
     * needed.
     */
    public StudyPlanElementDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStudyPlanElement = new EntityInsertionAdapter<StudyPlanElement>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means that when the new row clashes with an existing row on a
                // primary key or unique constraint, SQLite removes the old row and inserts this
                // one, so insert also serves as an upsert keyed on the row's identity.
                return "INSERT OR REPLACE INTO `study_plan_element`(`id`,`record_status`,`study_plan_section_id`,`subitem_id`,`position`,`title`,`subtitle`,`image_renditions`,`universal_link_url`,`completed`,`last_modified`,`dirty`,`synced_to_server`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StudyPlanElement value) {
                // A null id is bound as SQL NULL instead of throwing; the same null-or-text
                // pattern repeats below for every nullable text column.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                final String _tmp;
                // The enum is turned into its stored text by the shared converter; if the
                // converter yields null, NULL is bound in column 2.
                _tmp = __pdsCommonDatabaseConverters.fromRecordStatusToString(value.getRecordStatus());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getStudyPlanSectionId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStudyPlanSectionId());
                }
                if (value.getSubitemId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubitemId());
                }
                // position is a primitive int, so it is always bound as a number and has no null
                // case.
                stmt.bindLong(5, value.getPosition());
                if (value.getTitle() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTitle());
                }
                if (value.getSubtitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSubtitle());
                }
                if (value.getImageRenditions() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getImageRenditions());
                }
                if (value.getUniversalLinkUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUniversalLinkUrl());
                }
                final int _tmp_1;
                // Booleans are stored as 1 or 0; every read path in this class turns any nonzero
                // value back into true.
                _tmp_1 = value.getCompleted() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
                final String _tmp_2;
                // last_modified is stored as the text produced by the date converter, and a null
                // result is bound as NULL.
                _tmp_2 = __dateConverters.fromOffsetDateTimeToString(value.getLastModified());
                if (_tmp_2 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_2);
                }
                final int _tmp_3;
                _tmp_3 = value.getDirty() ? 1 : 0;
                stmt.bindLong(12, _tmp_3);
                final int _tmp_4;
                // Column 13 is the last placeholder, so the thirteen binds match the thirteen
                // question marks one to one.
                _tmp_4 = value.getSyncedToServer() ? 1 : 0;
                stmt.bindLong(13, _tmp_4);
            }
        };
        this.__insertionAdapterOfStudyPlanElementParagraphAid = new EntityInsertionAdapter<StudyPlanElementParagraphAid>(__db) {
            @Override
            public String createQuery() {
                // Two placeholders: element id first, paragraph aid second, matching the bind
                // indexes used by this adapter.
                return "INSERT OR REPLACE INTO `study_plan_element_paragraph_aid`(`study_plan_element_id`,`paragraph_aid`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StudyPlanElementParagraphAid value) {
                if (value.getStudyPlanElementId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getStudyPlanElementId());
                }
                if (value.getParagraphAid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getParagraphAid());
                }
            }
        };
        this.__deletionAdapterOfStudyPlanElement = new EntityDeletionOrUpdateAdapter<StudyPlanElement>(__db) {
            @Override
            public String createQuery() {
                // The delete adapters and the shared deleteById statement issue the same id match,
                // but this one takes a whole entity while deleteById takes a bare id string.
                return "DELETE FROM `study_plan_element` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StudyPlanElement value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__deletionAdapterOfStudyPlanElementParagraphAid = new EntityDeletionOrUpdateAdapter<StudyPlanElementParagraphAid>(__db) {
            @Override
            public String createQuery() {
                // Both columns must match. If either value is null it is bound as NULL, and
                // because a comparison with NULL is never true in SQL, such a call deletes
                // nothing.
                return "DELETE FROM `study_plan_element_paragraph_aid` WHERE `study_plan_element_id` = ? AND `paragraph_aid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StudyPlanElementParagraphAid value) {
                if (value.getStudyPlanElementId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getStudyPlanElementId());
                }
                if (value.getParagraphAid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getParagraphAid());
                }
            }
        };
        this.__updateAdapterOfStudyPlanElement = new EntityDeletionOrUpdateAdapter<StudyPlanElement>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint violation fail the statement with an
                // exception and undo that statement's changes. The fourteenth placeholder is the
                // id in the WHERE clause.
                return "UPDATE OR ABORT `study_plan_element` SET `id` = ?,`record_status` = ?,`study_plan_section_id` = ?,`subitem_id` = ?,`position` = ?,`title` = ?,`subtitle` = ?,`image_renditions` = ?,`universal_link_url` = ?,`completed` = ?,`last_modified` = ?,`dirty` = ?,`synced_to_server` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StudyPlanElement value) {
                // Index 1 sets id to the same value the WHERE clause matches on, so the key column
                // is rewritten with the value it already has.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                final String _tmp;
                _tmp = __pdsCommonDatabaseConverters.fromRecordStatusToString(value.getRecordStatus());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getStudyPlanSectionId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStudyPlanSectionId());
                }
                if (value.getSubitemId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubitemId());
                }
                stmt.bindLong(5, value.getPosition());
                if (value.getTitle() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTitle());
                }
                if (value.getSubtitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSubtitle());
                }
                if (value.getImageRenditions() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getImageRenditions());
                }
                if (value.getUniversalLinkUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUniversalLinkUrl());
                }
                final int _tmp_1;
                _tmp_1 = value.getCompleted() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
                final String _tmp_2;
                _tmp_2 = __dateConverters.fromOffsetDateTimeToString(value.getLastModified());
                if (_tmp_2 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_2);
                }
                final int _tmp_3;
                _tmp_3 = value.getDirty() ? 1 : 0;
                stmt.bindLong(12, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.getSyncedToServer() ? 1 : 0;
                stmt.bindLong(13, _tmp_4);
                // The WHERE id is taken from the same getId call as the SET id, so this adapter
                // cannot move a row to a new id; changing an id takes a delete and an insert.
                if (value.getId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getId());
                }
            }
        };
        this.__updateAdapterOfStudyPlanElementParagraphAid = new EntityDeletionOrUpdateAdapter<StudyPlanElementParagraphAid>(__db) {
            @Override
            public String createQuery() {
                // SET and WHERE both take the entity's two values, so the row this can match is
                // one that already holds exactly those values, and it is written back unchanged.
                return "UPDATE OR ABORT `study_plan_element_paragraph_aid` SET `study_plan_element_id` = ?,`paragraph_aid` = ? WHERE `study_plan_element_id` = ? AND `paragraph_aid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StudyPlanElementParagraphAid value) {
                if (value.getStudyPlanElementId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getStudyPlanElementId());
                }
                if (value.getParagraphAid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getParagraphAid());
                }
                // Indexes 3 and 4 repeat the values bound at 1 and 2, this time for the WHERE
                // clause.
                if (value.getStudyPlanElementId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStudyPlanElementId());
                }
                if (value.getParagraphAid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getParagraphAid());
                }
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Hard delete of a single element row; the link rows in
                // study_plan_element_paragraph_aid are not part of this statement.
                final String _query = "DELETE FROM study_plan_element WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllUnsyncdDeletedRecords = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only rows with the given status whose synced_to_server is 0 are removed; rows
                // with synced_to_server set to 1 are kept even when their status matches.
                final String _query = "DELETE FROM study_plan_element WHERE record_status = ? AND synced_to_server = 0";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateToggleCompleted = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // CASE maps 1 to 0 and anything else, including 0 or NULL, to 1. For example, a
                // row holding 1 becomes 0, and a second call turns it back to 1.
                final String _query = "UPDATE study_plan_element SET completed = (CASE completed WHEN 1 THEN 0 ELSE 1 END) WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSetCompleted = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // completed is the first placeholder and id the second, so updateSetCompleted
                // binds in that order even though the method takes the id first.
                final String _query = "UPDATE study_plan_element SET completed = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateDirty = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder order is dirty, last_modified, then id; updateDirty binds them at
                // indexes 1, 2 and 3 to match.
                final String _query = "UPDATE study_plan_element SET dirty = ?, last_modified = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSyncSuccessful = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both new values are constants in the SQL, so only the id is bound. After this
                // runs, the row no longer satisfies the dirty = 1 filter used by findDirtyCount
                // and findAllSyncChanges.
                final String _query = "UPDATE study_plan_element SET dirty = 0, synced_to_server = 1 WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllBySectionId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every element of one section in one statement; the paragraph-aid link
                // table is not touched by this SQL.
                final String _query = "DELETE FROM study_plan_element WHERE study_plan_section_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfMarkAllDeletedBySectionId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Soft delete for a whole section: the status is replaced and dirty is set to 1,
                // so the affected rows show up in findAllSyncChanges.
                final String _query = "UPDATE study_plan_element SET record_status = ?, dirty = 1 WHERE study_plan_section_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfMarkAllDeletedBySectionIdAndPositionAfter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // position > ? is strict. With sectionId S and position 2, rows of S at positions
                // 3, 4 and up are marked, while the rows at 0, 1 and 2 keep their status.
                final String _query = "UPDATE study_plan_element SET record_status = ?, dirty = 1 WHERE study_plan_section_id = ? AND position > ?";
                return _query;
            }
        };
        this.__preparedStmtOfMarkAllDeletedByDeletedSections = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Three placeholders: the new status, the study plan id, and the section status
                // that selects which sections' elements are marked.
                // markAllDeletedByDeletedSections binds the same status at indexes 1 and 3.
                final String _query = "\n"
                        + "        UPDATE study_plan_element\n"
                        + "        SET record_status = ?, dirty = 1\n"
                        + "        WHERE study_plan_section_id IN\n"
                        + "            (SELECT id FROM study_plan_section\n"
                        + "             WHERE study_plan_section.study_plan_id = ?\n"
                        + "             AND study_plan_section.record_status = ?\n"
                        + "            )\n"
                        + "             ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllParagraphAidsByElementId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears every paragraph aid linked to one element, for example before a fresh set
                // of links is inserted for it.
                final String _query = "DELETE FROM study_plan_element_paragraph_aid WHERE study_plan_element_id = ?";
                return _query;
            }
        };
    }

    /**
     * Returns the row id SQLite assigns to the inserted or replacing row, or -1 when the insert
     * fails without throwing.
     */
    @Override
    public long insert(final StudyPlanElement entity) {
        // Throws when called from inside a suspending Room transaction instead of running this
        // blocking call there.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfStudyPlanElement.insertAndReturnId(entity);
            // Only reached when the insert did not throw. endTransaction in finally then commits;
            // if an exception skips this line, endTransaction rolls the transaction back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same transaction pattern as the element insert, using the link-row adapter; the returned
     * value is the link row's row id.
     */
    @Override
    public long insert(final StudyPlanElementParagraphAid entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfStudyPlanElementParagraphAid.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Any row count produced by the adapter is dropped, so the caller cannot tell whether a row
     * was actually removed.
     */
    @Override
    public void delete(final StudyPlanElement entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity's id and runs the DELETE; an id that matches no row changes
            // nothing and does not throw.
            __deletionAdapterOfStudyPlanElement.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final StudyPlanElementParagraphAid entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfStudyPlanElementParagraphAid.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Whole-row update matched on id; if no row has that id nothing is written and no exception is
     * raised.
     */
    @Override
    public void update(final StudyPlanElement entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A constraint violation raised by UPDATE OR ABORT propagates out of handle, so
            // setTransactionSuccessful is skipped and the transaction is rolled back.
            __updateAdapterOfStudyPlanElement.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Because SET and WHERE take the same two values, this call writes back a row only when an
     * identical link row already exists.
     */
    @Override
    public void update(final StudyPlanElementParagraphAid entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfStudyPlanElementParagraphAid.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows removed. A null elementId binds NULL, and since id = NULL is
     * never true, that call returns 0.
     */
    @Override
    public int deleteById(final String elementId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction starts and returned only in
        // finally, after endTransaction, so it goes back even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        if (elementId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, elementId);
        }
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows the DELETE affected, which becomes the
            // method's result.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /**
     * Returns how many rows were removed; a status that no row holds gives 0.
     */
    @Override
    public int deleteAllUnsyncdDeletedRecords(final PdsRecordStatus recordStatus) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUnsyncdDeletedRecords.acquire();
        int _argIndex = 1;
        final String _tmp;
        // The status is converted with the same converter used by the insert adapter, so the text
        // compared here matches what inserts stored.
        _tmp = __pdsCommonDatabaseConverters.fromRecordStatusToString(recordStatus);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllUnsyncdDeletedRecords.release(_stmt);
        }
    }

    /**
     * Returns nothing, so the caller cannot tell whether a row with this id existed; a missing id
     * simply changes no rows.
     */
    @Override
    public void updateToggleCompleted(final String elementId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateToggleCompleted.acquire();
        int _argIndex = 1;
        if (elementId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, elementId);
        }
        __db.beginTransaction();
        try {
            // The affected-row count is discarded here, unlike deleteById and updateDirty.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateToggleCompleted.release(_stmt);
        }
    }

    /**
     * Writes an explicit value instead of flipping, so calling it twice with the same flag leaves
     * the same result.
     */
    @Override
    public void updateSetCompleted(final String elementId, final boolean completed) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSetCompleted.acquire();
        int _argIndex = 1;
        final int _tmp;
        // The flag is bound first because completed is the first placeholder in the SQL; the id
        // follows at index 2.
        _tmp = completed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (elementId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, elementId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSetCompleted.release(_stmt);
        }
    }

    /**
     * Returns the number of rows changed: 1 when the id exists, 0 when it does not or when
     * elementId is null. Both dirty and last_modified are written in the same statement.
     */
    @Override
    public int updateDirty(final String elementId, final boolean dirty,
            final OffsetDateTime lastModified) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDirty.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = dirty ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final String _tmp_1;
        // A null lastModified, or a null result from the converter, stores NULL in last_modified.
        _tmp_1 = __dateConverters.fromOffsetDateTimeToString(lastModified);
        if (_tmp_1 == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (elementId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            // The id is the third placeholder because it sits in the WHERE clause after the two
            // SET values.
            _stmt.bindString(_argIndex, elementId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateDirty.release(_stmt);
        }
    }

    /**
     * Returns rows changed, so a result of 0 tells the caller that no row with this id was found
     * to mark as synced.
     */
    @Override
    public int updateSyncSuccessful(final String elementId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncSuccessful.acquire();
        int _argIndex = 1;
        if (elementId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, elementId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSyncSuccessful.release(_stmt);
        }
    }

    /**
     * Returns how many rows were removed. Anyone who needs the removed ids, for example to clear
     * their paragraph aids, has to read them with findAllElementIdsBySectionId before calling
     * this, because afterwards the section has no rows left.
     */
    @Override
    public int deleteAllBySectionId(final String sectionId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBySectionId.acquire();
        int _argIndex = 1;
        if (sectionId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sectionId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllBySectionId.release(_stmt);
        }
    }

    /**
     * Soft-deletes every element of the section. The status goes to placeholder 1 and the section
     * id to placeholder 2, matching the SQL order rather than the parameter order.
     */
    @Override
    public void markAllDeletedBySectionId(final String sectionId,
            final PdsRecordStatus recordStatus) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllDeletedBySectionId.acquire();
        int _argIndex = 1;
        final String _tmp;
        _tmp = __pdsCommonDatabaseConverters.fromRecordStatusToString(recordStatus);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (sectionId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sectionId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkAllDeletedBySectionId.release(_stmt);
        }
    }

    /**
     * Marks only rows whose position is strictly greater than the given one, which suits trimming
     * a section down to its first position + 1 rows.
     */
    @Override
    public void markAllDeletedBySectionIdAndPositionAfter(final String sectionId, final int position,
            final PdsRecordStatus recordStatus) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllDeletedBySectionIdAndPositionAfter.acquire();
        int _argIndex = 1;
        final String _tmp;
        _tmp = __pdsCommonDatabaseConverters.fromRecordStatusToString(recordStatus);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (sectionId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sectionId);
        }
        _argIndex = 3;
        // The position is bound as a number, so the comparison is numeric: position 10 counts as
        // after 9.
        _stmt.bindLong(_argIndex, position);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkAllDeletedBySectionIdAndPositionAfter.release(_stmt);
        }
    }

    /**
     * Uses one status value for two roles. Elements are marked with recordStatus, but only those
     * in sections of studyPlanId whose own record_status already equals recordStatus.
     */
    @Override
    public void markAllDeletedByDeletedSections(final String studyPlanId,
            final PdsRecordStatus recordStatus) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllDeletedByDeletedSections.acquire();
        int _argIndex = 1;
        final String _tmp;
        _tmp = __pdsCommonDatabaseConverters.fromRecordStatusToString(recordStatus);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (studyPlanId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, studyPlanId);
        }
        _argIndex = 3;
        final String _tmp_1;
        // The status is converted a second time for the subquery placeholder; both conversions use
        // the same converter and input, so indexes 1 and 3 receive the same text.
        _tmp_1 = __pdsCommonDatabaseConverters.fromRecordStatusToString(recordStatus);
        if (_tmp_1 == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp_1);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkAllDeletedByDeletedSections.release(_stmt);
        }
    }

    /**
     * Removes every link row for one element; a null id binds NULL and removes nothing.
     */
    @Override
    public void deleteAllParagraphAidsByElementId(final String elementId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllParagraphAidsByElementId.acquire();
        int _argIndex = 1;
        if (elementId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, elementId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllParagraphAidsByElementId.release(_stmt);
        }
    }

    /**
     * Returns null when no row has the id, including when elementId is null. The read runs outside
     * any transaction started by this class.
     */
    @Override
    public StudyPlanElement findById(final String elementId) {
        final String _sql = "SELECT * FROM study_plan_element WHERE id = ?";
        // Takes a query object from Room's pool sized for one argument; it is returned by release
        // in finally once the cursor is done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (elementId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, elementId);
        }
        __db.assertNotSuspendingTransaction();
        // The false argument keeps the live cursor instead of first copying its rows into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column indexes are looked up by name once, before any row is read; a missing column
            // throws here instead of reading a wrong position.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "record_status");
            final int _cursorIndexOfStudyPlanSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "study_plan_section_id");
            final int _cursorIndexOfSubitemId = CursorUtil.getColumnIndexOrThrow(_cursor, "subitem_id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfImageRenditions = CursorUtil.getColumnIndexOrThrow(_cursor, "image_renditions");
            final int _cursorIndexOfUniversalLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "universal_link_url");
            final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "synced_to_server");
            final StudyPlanElement _result;
            // moveToFirst is false on an empty result, which gives null. If several rows matched,
            // only the first is mapped.
            if (_cursor.moveToFirst()) {
                _result = new StudyPlanElement();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfRecordStatus);
                final PdsRecordStatus _tmp_1;
                // Stored text is turned back into the enum by the same converter used on writes.
                _tmp_1 = __pdsCommonDatabaseConverters.fromStringToRecordStatus(_tmp);
                _result.setRecordStatus(_tmp_1);
                final String _tmpStudyPlanSectionId;
                _tmpStudyPlanSectionId = _cursor.getString(_cursorIndexOfStudyPlanSectionId);
                _result.setStudyPlanSectionId(_tmpStudyPlanSectionId);
                final String _tmpSubitemId;
                _tmpSubitemId = _cursor.getString(_cursorIndexOfSubitemId);
                _result.setSubitemId(_tmpSubitemId);
                final int _tmpPosition;
                // A NULL position would come back from getInt as 0, since the entity field is a
                // primitive int.
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _result.setPosition(_tmpPosition);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _result.setTitle(_tmpTitle);
                final String _tmpSubtitle;
                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                _result.setSubtitle(_tmpSubtitle);
                final String _tmpImageRenditions;
                _tmpImageRenditions = _cursor.getString(_cursorIndexOfImageRenditions);
                _result.setImageRenditions(_tmpImageRenditions);
                final String _tmpUniversalLinkUrl;
                _tmpUniversalLinkUrl = _cursor.getString(_cursorIndexOfUniversalLinkUrl);
                _result.setUniversalLinkUrl(_tmpUniversalLinkUrl);
                final boolean _tmpCompleted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
                // Any nonzero stored value counts as true, so 1 maps to true and 0 or NULL maps to
                // false.
                _tmpCompleted = _tmp_2 != 0;
                _result.setCompleted(_tmpCompleted);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfLastModified);
                final OffsetDateTime _tmp_4;
                // The stored text is turned back into an OffsetDateTime by the date converter.
                _tmp_4 = __dateConverters.fromStringToOffsetDateTime(_tmp_3);
                _result.setLastModified(_tmp_4);
                final boolean _tmpDirty;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfDirty);
                _tmpDirty = _tmp_5 != 0;
                _result.setDirty(_tmpDirty);
                final boolean _tmpSyncedToServer;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfSyncedToServer);
                _tmpSyncedToServer = _tmp_6 != 0;
                _result.setSyncedToServer(_tmpSyncedToServer);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, on success and on
            // exception alike.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The query is bound once here and reused for every re-run of the Callable below, so it is not
     * released at the end of a run.
     */
    @Override
    public LiveData<StudyPlanElement> findByIdLiveData(final String elementId) {
        final String _sql = "SELECT * FROM study_plan_element WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (elementId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, elementId);
        }
        // The LiveData re-runs the Callable whenever study_plan_element is invalidated, including
        // writes to rows with other ids. The false argument means the Callable is not wrapped in a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"study_plan_element"}, false, new Callable<StudyPlanElement>() {
            @Override
            public StudyPlanElement call() throws Exception {
                // Each run opens a fresh cursor on the same bound query and maps at most one row.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "record_status");
                    final int _cursorIndexOfStudyPlanSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "study_plan_section_id");
                    final int _cursorIndexOfSubitemId = CursorUtil.getColumnIndexOrThrow(_cursor, "subitem_id");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                    final int _cursorIndexOfImageRenditions = CursorUtil.getColumnIndexOrThrow(_cursor, "image_renditions");
                    final int _cursorIndexOfUniversalLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "universal_link_url");
                    final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
                    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
                    final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
                    final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "synced_to_server");
                    final StudyPlanElement _result;
                    // As in findById, an empty result yields null, which the LiveData passes on as
                    // its value.
                    if (_cursor.moveToFirst()) {
                        _result = new StudyPlanElement();
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfRecordStatus);
                        final PdsRecordStatus _tmp_1;
                        _tmp_1 = __pdsCommonDatabaseConverters.fromStringToRecordStatus(_tmp);
                        _result.setRecordStatus(_tmp_1);
                        final String _tmpStudyPlanSectionId;
                        _tmpStudyPlanSectionId = _cursor.getString(_cursorIndexOfStudyPlanSectionId);
                        _result.setStudyPlanSectionId(_tmpStudyPlanSectionId);
                        final String _tmpSubitemId;
                        _tmpSubitemId = _cursor.getString(_cursorIndexOfSubitemId);
                        _result.setSubitemId(_tmpSubitemId);
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        _result.setPosition(_tmpPosition);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _result.setTitle(_tmpTitle);
                        final String _tmpSubtitle;
                        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        _result.setSubtitle(_tmpSubtitle);
                        final String _tmpImageRenditions;
                        _tmpImageRenditions = _cursor.getString(_cursorIndexOfImageRenditions);
                        _result.setImageRenditions(_tmpImageRenditions);
                        final String _tmpUniversalLinkUrl;
                        _tmpUniversalLinkUrl = _cursor.getString(_cursorIndexOfUniversalLinkUrl);
                        _result.setUniversalLinkUrl(_tmpUniversalLinkUrl);
                        final boolean _tmpCompleted;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
                        _tmpCompleted = _tmp_2 != 0;
                        _result.setCompleted(_tmpCompleted);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfLastModified);
                        final OffsetDateTime _tmp_4;
                        _tmp_4 = __dateConverters.fromStringToOffsetDateTime(_tmp_3);
                        _result.setLastModified(_tmp_4);
                        final boolean _tmpDirty;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfDirty);
                        _tmpDirty = _tmp_5 != 0;
                        _result.setDirty(_tmpDirty);
                        final boolean _tmpSyncedToServer;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfSyncedToServer);
                        _tmpSyncedToServer = _tmp_6 != 0;
                        _result.setSyncedToServer(_tmpSyncedToServer);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the statement has to stay alive for the
                    // next invalidation.
                    _cursor.close();
                }
            }

            // Releases the pooled query when the Callable is garbage collected, since no single
            // run knows it is the last one.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Counts every row of the section whatever its record_status, including soft-deleted rows.
     */
    @Override
    public long findCountBySectionId(final String sectionId) {
        final String _sql = "SELECT count(1) FROM study_plan_element WHERE study_plan_section_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (sectionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sectionId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final long _result;
            // COUNT always returns one row, so the 0L branch only covers an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of the section with no status filter and no ORDER BY, so soft-deleted rows
     * are included and the order is whatever SQLite returns.
     */
    @Override
    public List<StudyPlanElement> findAllBySectionId(final String sectionId) {
        final String _sql = "SELECT * FROM study_plan_element WHERE study_plan_section_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (sectionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sectionId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "record_status");
            final int _cursorIndexOfStudyPlanSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "study_plan_section_id");
            final int _cursorIndexOfSubitemId = CursorUtil.getColumnIndexOrThrow(_cursor, "subitem_id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfImageRenditions = CursorUtil.getColumnIndexOrThrow(_cursor, "image_renditions");
            final int _cursorIndexOfUniversalLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "universal_link_url");
            final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "synced_to_server");
            // The list is presized from the cursor's row count; a section with no rows gives an
            // empty list, never null.
            final List<StudyPlanElement> _result = new ArrayList<StudyPlanElement>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row exactly once and
            // skips the body on an empty cursor.
            while(_cursor.moveToNext()) {
                final StudyPlanElement _item;
                _item = new StudyPlanElement();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfRecordStatus);
                final PdsRecordStatus _tmp_1;
                _tmp_1 = __pdsCommonDatabaseConverters.fromStringToRecordStatus(_tmp);
                // Same mapping as findById, repeated per row into a new entity.
                _item.setRecordStatus(_tmp_1);
                final String _tmpStudyPlanSectionId;
                _tmpStudyPlanSectionId = _cursor.getString(_cursorIndexOfStudyPlanSectionId);
                _item.setStudyPlanSectionId(_tmpStudyPlanSectionId);
                final String _tmpSubitemId;
                _tmpSubitemId = _cursor.getString(_cursorIndexOfSubitemId);
                _item.setSubitemId(_tmpSubitemId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _item.setPosition(_tmpPosition);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpSubtitle;
                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                _item.setSubtitle(_tmpSubtitle);
                final String _tmpImageRenditions;
                _tmpImageRenditions = _cursor.getString(_cursorIndexOfImageRenditions);
                _item.setImageRenditions(_tmpImageRenditions);
                final String _tmpUniversalLinkUrl;
                _tmpUniversalLinkUrl = _cursor.getString(_cursorIndexOfUniversalLinkUrl);
                _item.setUniversalLinkUrl(_tmpUniversalLinkUrl);
                final boolean _tmpCompleted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
                _tmpCompleted = _tmp_2 != 0;
                _item.setCompleted(_tmpCompleted);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfLastModified);
                final OffsetDateTime _tmp_4;
                _tmp_4 = __dateConverters.fromStringToOffsetDateTime(_tmp_3);
                _item.setLastModified(_tmp_4);
                final boolean _tmpDirty;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfDirty);
                _tmpDirty = _tmp_5 != 0;
                _item.setDirty(_tmpDirty);
                final boolean _tmpSyncedToServer;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfSyncedToServer);
                _tmpSyncedToServer = _tmp_6 != 0;
                _item.setSyncedToServer(_tmpSyncedToServer);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Selects only the id column, so each row is read from column index 0 with no name lookup.
     */
    @Override
    public List<String> findAllElementIdsBySectionId(final String sectionId) {
        final String _sql = "SELECT id FROM study_plan_element WHERE study_plan_section_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (sectionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sectionId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                // A NULL id would be added to the list as null.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Joins each element to its section so that a whole study plan can be filtered. Only the
     * element's record_status is checked, not the section's, and rows are sorted by section
     * position, then by element position.
     */
    @Override
    public List<StudyPlanElement> findAllByStudyPlanId(final String studyPlanId,
            final PdsRecordStatus recordStatus) {
        // Example: section A at position 0 with elements at 1 and 0, and section B at position 1
        // with an element at 0, come back as A/0, A/1, B/0. Selecting study_plan_element.* keeps
        // the section's columns out of the result, so the column names resolve to element columns
        // only.
        final String _sql = "SELECT study_plan_element.* FROM study_plan_element JOIN study_plan_section ON study_plan_section.id = study_plan_element.study_plan_section_id WHERE study_plan_section.study_plan_id = ? AND study_plan_element.record_status = ? ORDER BY study_plan_section.position, study_plan_element.position";
        // Two placeholders: the study plan id, then the element status text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (studyPlanId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, studyPlanId);
        }
        _argIndex = 2;
        final String _tmp;
        _tmp = __pdsCommonDatabaseConverters.fromRecordStatusToString(recordStatus);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // These name lookups resolve against the element's columns only, because the SELECT
            // list names the element table alone.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "record_status");
            final int _cursorIndexOfStudyPlanSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "study_plan_section_id");
            final int _cursorIndexOfSubitemId = CursorUtil.getColumnIndexOrThrow(_cursor, "subitem_id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfImageRenditions = CursorUtil.getColumnIndexOrThrow(_cursor, "image_renditions");
            final int _cursorIndexOfUniversalLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "universal_link_url");
            final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "synced_to_server");
            final List<StudyPlanElement> _result = new ArrayList<StudyPlanElement>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final StudyPlanElement _item;
                _item = new StudyPlanElement();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRecordStatus);
                final PdsRecordStatus _tmp_2;
                _tmp_2 = __pdsCommonDatabaseConverters.fromStringToRecordStatus(_tmp_1);
                _item.setRecordStatus(_tmp_2);
                final String _tmpStudyPlanSectionId;
                _tmpStudyPlanSectionId = _cursor.getString(_cursorIndexOfStudyPlanSectionId);
                _item.setStudyPlanSectionId(_tmpStudyPlanSectionId);
                final String _tmpSubitemId;
                _tmpSubitemId = _cursor.getString(_cursorIndexOfSubitemId);
                _item.setSubitemId(_tmpSubitemId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _item.setPosition(_tmpPosition);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpSubtitle;
                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                _item.setSubtitle(_tmpSubtitle);
                final String _tmpImageRenditions;
                _tmpImageRenditions = _cursor.getString(_cursorIndexOfImageRenditions);
                _item.setImageRenditions(_tmpImageRenditions);
                final String _tmpUniversalLinkUrl;
                _tmpUniversalLinkUrl = _cursor.getString(_cursorIndexOfUniversalLinkUrl);
                _item.setUniversalLinkUrl(_tmpUniversalLinkUrl);
                final boolean _tmpCompleted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfCompleted);
                _tmpCompleted = _tmp_3 != 0;
                _item.setCompleted(_tmpCompleted);
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfLastModified);
                final OffsetDateTime _tmp_5;
                _tmp_5 = __dateConverters.fromStringToOffsetDateTime(_tmp_4);
                _item.setLastModified(_tmp_5);
                final boolean _tmpDirty;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfDirty);
                _tmpDirty = _tmp_6 != 0;
                _item.setDirty(_tmpDirty);
                final boolean _tmpSyncedToServer;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfSyncedToServer);
                _tmpSyncedToServer = _tmp_7 != 0;
                _item.setSyncedToServer(_tmpSyncedToServer);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Can return several ids when the same subitem appears in more than one section of the plan.
     * There is no ORDER BY, so their order is not fixed.
     */
    @Override
    public List<String> findAllIdsByStudyPlanIdAndSubitemId(final String studyPlanId,
            final String subitemId, final PdsRecordStatus recordStatus) {
        // Three placeholders, bound in order: study plan id, subitem id, element status.
        final String _sql = "SELECT study_plan_element.id FROM study_plan_element JOIN study_plan_section ON study_plan_section.id = study_plan_element.study_plan_section_id WHERE study_plan_section.study_plan_id = ? AND study_plan_element.subitem_id = ? AND study_plan_element.record_status = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (studyPlanId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, studyPlanId);
        }
        _argIndex = 2;
        if (subitemId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subitemId);
        }
        _argIndex = 3;
        final String _tmp;
        _tmp = __pdsCommonDatabaseConverters.fromRecordStatusToString(recordStatus);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every paragraph aid linked to the element, or an empty list when there are none.
     * There is no ORDER BY, so the order is whatever SQLite returns.
     */
    @Override
    public List<String> findAllParagraphAids(final String elementId) {
        final String _sql = "SELECT paragraph_aid from study_plan_element_paragraph_aid WHERE study_plan_element_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (elementId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, elementId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one paragraph aid or null when the element has no links.
     */
    @Override
    public String findFirstParagraphAidByElementId(final String elementId) {
        // LIMIT 1 has no ORDER BY, so when several links exist the row returned is whichever
        // SQLite yields first.
        final String _sql = "SELECT paragraph_aid from study_plan_element_paragraph_aid WHERE study_plan_element_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (elementId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, elementId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows awaiting sync. count(id) skips rows whose id is NULL, and the result is 0 when
     * nothing is dirty.
     */
    @Override
    public long findDirtyCount() {
        final String _sql = "SELECT count(id) FROM study_plan_element WHERE dirty = 1";
        // Zero arguments, so nothing is bound before running.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every dirty row regardless of record_status, so elements soft-deleted by the mark
     * methods are included. A row leaves this list once updateSyncSuccessful clears its dirty
     * flag.
     */
    @Override
    public List<StudyPlanElement> findAllSyncChanges() {
        final String _sql = "SELECT * FROM study_plan_element WHERE dirty = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "record_status");
            final int _cursorIndexOfStudyPlanSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "study_plan_section_id");
            final int _cursorIndexOfSubitemId = CursorUtil.getColumnIndexOrThrow(_cursor, "subitem_id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfImageRenditions = CursorUtil.getColumnIndexOrThrow(_cursor, "image_renditions");
            final int _cursorIndexOfUniversalLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "universal_link_url");
            final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "synced_to_server");
            final List<StudyPlanElement> _result = new ArrayList<StudyPlanElement>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final StudyPlanElement _item;
                _item = new StudyPlanElement();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfRecordStatus);
                final PdsRecordStatus _tmp_1;
                _tmp_1 = __pdsCommonDatabaseConverters.fromStringToRecordStatus(_tmp);
                _item.setRecordStatus(_tmp_1);
                final String _tmpStudyPlanSectionId;
                _tmpStudyPlanSectionId = _cursor.getString(_cursorIndexOfStudyPlanSectionId);
                _item.setStudyPlanSectionId(_tmpStudyPlanSectionId);
                final String _tmpSubitemId;
                _tmpSubitemId = _cursor.getString(_cursorIndexOfSubitemId);
                _item.setSubitemId(_tmpSubitemId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _item.setPosition(_tmpPosition);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpSubtitle;
                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                _item.setSubtitle(_tmpSubtitle);
                final String _tmpImageRenditions;
                _tmpImageRenditions = _cursor.getString(_cursorIndexOfImageRenditions);
                _item.setImageRenditions(_tmpImageRenditions);
                final String _tmpUniversalLinkUrl;
                _tmpUniversalLinkUrl = _cursor.getString(_cursorIndexOfUniversalLinkUrl);
                _item.setUniversalLinkUrl(_tmpUniversalLinkUrl);
                final boolean _tmpCompleted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
                _tmpCompleted = _tmp_2 != 0;
                _item.setCompleted(_tmpCompleted);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfLastModified);
                final OffsetDateTime _tmp_4;
                _tmp_4 = __dateConverters.fromStringToOffsetDateTime(_tmp_3);
                _item.setLastModified(_tmp_4);
                final boolean _tmpDirty;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfDirty);
                _tmpDirty = _tmp_5 != 0;
                _item.setDirty(_tmpDirty);
                final boolean _tmpSyncedToServer;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfSyncedToServer);
                _tmpSyncedToServer = _tmp_6 != 0;
                _item.setSyncedToServer(_tmpSyncedToServer);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the row of the section with the lowest position among rows of the given status, or
     * null when none match.
     */
    @Override
    public StudyPlanElement findFirstBySectionId(final String sectionId,
            final PdsRecordStatus recordStatus) {
        // Example: positions 3, 1 and 2 with the matching status return the row at 1. Ties on
        // position have no further ordering, so either tied row may come back.
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM study_plan_element\n"
                + "        WHERE study_plan_section_id = ?\n"
                + "        AND record_status = ?\n"
                + "        ORDER BY position\n"
                + "        LIMIT 1\n"
                + "        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (sectionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sectionId);
        }
        _argIndex = 2;
        final String _tmp;
        _tmp = __pdsCommonDatabaseConverters.fromRecordStatusToString(recordStatus);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "record_status");
            final int _cursorIndexOfStudyPlanSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "study_plan_section_id");
            final int _cursorIndexOfSubitemId = CursorUtil.getColumnIndexOrThrow(_cursor, "subitem_id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfImageRenditions = CursorUtil.getColumnIndexOrThrow(_cursor, "image_renditions");
            final int _cursorIndexOfUniversalLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "universal_link_url");
            final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "synced_to_server");
            final StudyPlanElement _result;
            if (_cursor.moveToFirst()) {
                _result = new StudyPlanElement();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRecordStatus);
                final PdsRecordStatus _tmp_2;
                _tmp_2 = __pdsCommonDatabaseConverters.fromStringToRecordStatus(_tmp_1);
                _result.setRecordStatus(_tmp_2);
                final String _tmpStudyPlanSectionId;
                _tmpStudyPlanSectionId = _cursor.getString(_cursorIndexOfStudyPlanSectionId);
                _result.setStudyPlanSectionId(_tmpStudyPlanSectionId);
                final String _tmpSubitemId;
                _tmpSubitemId = _cursor.getString(_cursorIndexOfSubitemId);
                _result.setSubitemId(_tmpSubitemId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _result.setPosition(_tmpPosition);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _result.setTitle(_tmpTitle);
                final String _tmpSubtitle;
                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                _result.setSubtitle(_tmpSubtitle);
                final String _tmpImageRenditions;
                _tmpImageRenditions = _cursor.getString(_cursorIndexOfImageRenditions);
                _result.setImageRenditions(_tmpImageRenditions);
                final String _tmpUniversalLinkUrl;
                _tmpUniversalLinkUrl = _cursor.getString(_cursorIndexOfUniversalLinkUrl);
                _result.setUniversalLinkUrl(_tmpUniversalLinkUrl);
                final boolean _tmpCompleted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfCompleted);
                _tmpCompleted = _tmp_3 != 0;
                _result.setCompleted(_tmpCompleted);
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfLastModified);
                final OffsetDateTime _tmp_5;
                _tmp_5 = __dateConverters.fromStringToOffsetDateTime(_tmp_4);
                _result.setLastModified(_tmp_5);
                final boolean _tmpDirty;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfDirty);
                _tmpDirty = _tmp_6 != 0;
                _result.setDirty(_tmpDirty);
                final boolean _tmpSyncedToServer;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfSyncedToServer);
                _tmpSyncedToServer = _tmp_7 != 0;
                _result.setSyncedToServer(_tmpSyncedToServer);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Exact match on section, position and status. If several rows share that position, only the
     * first one the cursor yields is mapped.
     */
    @Override
    public StudyPlanElement findBySectionIdAndPosition(final String sectionId, final int position,
            final PdsRecordStatus recordStatus) {
        final String _sql = "SELECT * FROM study_plan_element WHERE study_plan_section_id = ? AND position = ? AND record_status = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (sectionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sectionId);
        }
        _argIndex = 2;
        // Position is the second placeholder, bound as a number between the section id and the
        // status.
        _statement.bindLong(_argIndex, position);
        _argIndex = 3;
        final String _tmp;
        _tmp = __pdsCommonDatabaseConverters.fromRecordStatusToString(recordStatus);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "record_status");
            final int _cursorIndexOfStudyPlanSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "study_plan_section_id");
            final int _cursorIndexOfSubitemId = CursorUtil.getColumnIndexOrThrow(_cursor, "subitem_id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfImageRenditions = CursorUtil.getColumnIndexOrThrow(_cursor, "image_renditions");
            final int _cursorIndexOfUniversalLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "universal_link_url");
            final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "synced_to_server");
            final StudyPlanElement _result;
            // No row at that position with that status gives null.
            if (_cursor.moveToFirst()) {
                _result = new StudyPlanElement();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRecordStatus);
                final PdsRecordStatus _tmp_2;
                _tmp_2 = __pdsCommonDatabaseConverters.fromStringToRecordStatus(_tmp_1);
                _result.setRecordStatus(_tmp_2);
                final String _tmpStudyPlanSectionId;
                _tmpStudyPlanSectionId = _cursor.getString(_cursorIndexOfStudyPlanSectionId);
                _result.setStudyPlanSectionId(_tmpStudyPlanSectionId);
                final String _tmpSubitemId;
                _tmpSubitemId = _cursor.getString(_cursorIndexOfSubitemId);
                _result.setSubitemId(_tmpSubitemId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _result.setPosition(_tmpPosition);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _result.setTitle(_tmpTitle);
                final String _tmpSubtitle;
                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                _result.setSubtitle(_tmpSubtitle);
                final String _tmpImageRenditions;
                _tmpImageRenditions = _cursor.getString(_cursorIndexOfImageRenditions);
                _result.setImageRenditions(_tmpImageRenditions);
                final String _tmpUniversalLinkUrl;
                _tmpUniversalLinkUrl = _cursor.getString(_cursorIndexOfUniversalLinkUrl);
                _result.setUniversalLinkUrl(_tmpUniversalLinkUrl);
                final boolean _tmpCompleted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfCompleted);
                _tmpCompleted = _tmp_3 != 0;
                _result.setCompleted(_tmpCompleted);
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfLastModified);
                final OffsetDateTime _tmp_5;
                _tmp_5 = __dateConverters.fromStringToOffsetDateTime(_tmp_4);
                _result.setLastModified(_tmp_5);
                final boolean _tmpDirty;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfDirty);
                _tmpDirty = _tmp_6 != 0;
                _result.setDirty(_tmpDirty);
                final boolean _tmpSyncedToServer;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfSyncedToServer);
                _tmpSyncedToServer = _tmp_7 != 0;
                _result.setSyncedToServer(_tmpSyncedToServer);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds the row whose position is one less than the position of an incomplete row in the
     * section, or null. Neither the subquery nor the outer query filters on record_status.
     */
    @Override
    public StudyPlanElement findLastCompletedBeforeFirstIncompleteBySectionId(
            final String sectionId) {
        // The subquery takes the position of an incomplete row (LIMIT 1 with no ORDER BY),
        // subtracts 1, and the outer query selects the row at that position. Example: positions 0
        // to 3 with completed 1, 1, 0, 0, where the subquery yields 2, return the row at 1. With
        // no incomplete row the subquery is NULL, NULL - 1 is NULL, and nothing matches.
        final String _sql = "SELECT * FROM study_plan_element WHERE study_plan_section_id = ? AND position = ((SELECT position FROM study_plan_element WHERE study_plan_section_id = ? AND completed = 0 LIMIT 1) - 1)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (sectionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sectionId);
        }
        _argIndex = 2;
        // The same section id fills the second placeholder, the one inside the subquery.
        if (sectionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sectionId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "record_status");
            final int _cursorIndexOfStudyPlanSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "study_plan_section_id");
            final int _cursorIndexOfSubitemId = CursorUtil.getColumnIndexOrThrow(_cursor, "subitem_id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfImageRenditions = CursorUtil.getColumnIndexOrThrow(_cursor, "image_renditions");
            final int _cursorIndexOfUniversalLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "universal_link_url");
            final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
            final int _cursorIndexOfSyncedToServer = CursorUtil.getColumnIndexOrThrow(_cursor, "synced_to_server");
            final StudyPlanElement _result;
            // An empty cursor gives null: no incomplete row, or an incomplete row at position 0,
            // whose computed position -1 matches only if such a row exists.
            if (_cursor.moveToFirst()) {
                _result = new StudyPlanElement();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfRecordStatus);
                final PdsRecordStatus _tmp_1;
                _tmp_1 = __pdsCommonDatabaseConverters.fromStringToRecordStatus(_tmp);
                _result.setRecordStatus(_tmp_1);
                final String _tmpStudyPlanSectionId;
                _tmpStudyPlanSectionId = _cursor.getString(_cursorIndexOfStudyPlanSectionId);
                _result.setStudyPlanSectionId(_tmpStudyPlanSectionId);
                final String _tmpSubitemId;
                _tmpSubitemId = _cursor.getString(_cursorIndexOfSubitemId);
                _result.setSubitemId(_tmpSubitemId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _result.setPosition(_tmpPosition);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _result.setTitle(_tmpTitle);
                final String _tmpSubtitle;
                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                _result.setSubtitle(_tmpSubtitle);
                final String _tmpImageRenditions;
                _tmpImageRenditions = _cursor.getString(_cursorIndexOfImageRenditions);
                _result.setImageRenditions(_tmpImageRenditions);
                final String _tmpUniversalLinkUrl;
                _tmpUniversalLinkUrl = _cursor.getString(_cursorIndexOfUniversalLinkUrl);
                _result.setUniversalLinkUrl(_tmpUniversalLinkUrl);
                final boolean _tmpCompleted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCompleted);
                _tmpCompleted = _tmp_2 != 0;
                _result.setCompleted(_tmpCompleted);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfLastModified);
                final OffsetDateTime _tmp_4;
                _tmp_4 = __dateConverters.fromStringToOffsetDateTime(_tmp_3);
                _result.setLastModified(_tmp_4);
                final boolean _tmpDirty;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfDirty);
                _tmpDirty = _tmp_5 != 0;
                _result.setDirty(_tmpDirty);
                final boolean _tmpSyncedToServer;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfSyncedToServer);
                _tmpSyncedToServer = _tmp_6 != 0;
                _result.setSyncedToServer(_tmpSyncedToServer);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
