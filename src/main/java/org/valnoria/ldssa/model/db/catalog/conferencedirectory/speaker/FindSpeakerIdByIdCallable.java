/*
 * Runs a prepared Room query on the DAO's database when called and turns the cursor rows into the
 * result for the chosen kind. Every branch closes the cursor and then releases the statement in a
 * finally block, even when reading fails. The statement is therefore given up after the first
 * call, and each instance serves one call. The list branch reads columns by position, while the
 * single-speaker branch looks them up by name.
 */
package org.valnoria.ldssa.model.db.catalog.conferencedirectory.speaker;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import coil.util._Collections;
import coil.util._Contexts;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.valnoria.ldssa.model.db.catalog.speaker.Speaker;
import org.valnoria.ldssa.model.domain.inlinevalue.SpeakerId;
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerCatalogSubdirectoryViewModel$SpeakerRankType;
import org.valnoria.mobile.image.ImageRenditions;

/**
 * Runs one speaker directory query, chosen by {@code queryKind}: 0 reads a single string,
 * 1 reads a list of {@link SpeakerDirectoryItem}, any other value reads one {@link Speaker}.
 */
public final class FindSpeakerIdByIdCallable implements Callable<Object> {
  /**
   * Read only in call. Any value other than 0 or 1 takes the single-speaker branch.
   */
  public final int queryKind;

  /**
   * Only its __db field is used, as the database each branch queries.
   */
  public final SpeakerDirectoryDao_Impl dao;

  /**
   * Owned by this callable and released at the end of whichever branch runs.
   */
  public final RoomSQLiteQuery statement;

  public FindSpeakerIdByIdCallable(SpeakerDirectoryDao_Impl speakerDirectoryDao_Impl,
      RoomSQLiteQuery roomSQLiteQuery, int queryKind) {
    this.queryKind = queryKind;
    this.dao = speakerDirectoryDao_Impl;
    this.statement = roomSQLiteQuery;
  }

  @Override
  public final Object call() {
    switch (this.queryKind) {
      case 0: {
        Cursor cursor = _Contexts.query(this.dao.__db, this.statement, false);
        try {
          // A query with no rows and a first column holding NULL both return null, so the caller
          // cannot tell these cases apart.
          if (cursor.moveToFirst()) {
            return cursor.isNull(0) ? null : cursor.getString(0);
          }
          return null;
        } finally {
          // The cursor is closed before the statement is released.
          cursor.close();
          this.statement.release();
        }
      }
      case 1: {
        Cursor cursor = _Contexts.query(this.dao.__db, this.statement, false);
        ArrayList<SpeakerDirectoryItem> list;
        try {
          // The list is sized to the row count, so it never grows. A query with no rows returns an
          // empty list, not null.
          list = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            SpeakerId id;
            // Columns 0 to 9 are read by position, so they must match the query's SELECT order.
            // Reordering that query silently shifts every field.
            if (cursor.isNull(0)) {
              id = null;
            } else {
              id = new SpeakerId(cursor.getLong(0));
            }
            // Columns 1, 2 and 8 are read without null checks. The SpeakerDirectoryItem
            // constructor rejects null fullName, familyName and count, so a NULL in any of them
            // fails the whole call.
            String fullName = cursor.getString(1);
            String familyName = cursor.getString(2);
            String role = cursor.isNull(3) ? null : cursor.getString(3);
            long seniority = cursor.getLong(4);
            String renditionsValue = cursor.isNull(5) ? null : cursor.getString(5);
            ImageRenditions imageRenditions = renditionsValue == null ? null : new ImageRenditions(renditionsValue);
            String imageAssetId = cursor.isNull(6) ? null : cursor.getString(6);
            String speakerId = cursor.isNull(7) ? null : cursor.getString(7);
            String count = cursor.getString(8);
            int rankOrdinal = cursor.getInt(9);
            SpeakerCatalogSubdirectoryViewModel$SpeakerRankType rankType;
            try {
              // The stored int is used as an index into the enum's entries, so 0 picks the first
              // entry. An out-of-range value such as 99 or -1 throws inside the try.
              rankType = SpeakerCatalogSubdirectoryViewModel$SpeakerRankType.getEntries().get(rankOrdinal);
            } catch (Exception e) {
              // Unknown ordinals fall back to ALL
              rankType = SpeakerCatalogSubdirectoryViewModel$SpeakerRankType.ALL;
            }
            // The list query carries no uri column, so every item gets a null uri.
            list.add(new SpeakerDirectoryItem(id, fullName, familyName, role, seniority, imageRenditions,
                imageAssetId, null, speakerId, count, rankType));
          }
        } finally {
          cursor.close();
          this.statement.release();
        }
        return list;
      }
      default: {
        Speaker speaker = null;
        Cursor cursor = _Contexts.query(this.dao.__db, this.statement, false);
        try {
          // Every column is looked up by name and a missing one throws before any row is read, so
          // column order does not matter in this branch.
          int idIndex = _Collections.getColumnIndexOrThrow(cursor, "id");
          int uriIndex = _Collections.getColumnIndexOrThrow(cursor, "uri");
          int fullNameIndex = _Collections.getColumnIndexOrThrow(cursor, "full_name");
          int familyNameIndex = _Collections.getColumnIndexOrThrow(cursor, "family_name");
          int roleIndex = _Collections.getColumnIndexOrThrow(cursor, "role");
          int seniorityIndex = _Collections.getColumnIndexOrThrow(cursor, "seniority");
          int renditionsIndex = _Collections.getColumnIndexOrThrow(cursor, "image_renditions");
          int imageAssetIdIndex = _Collections.getColumnIndexOrThrow(cursor, "imageAssetId");
          int speakerIdIndex = _Collections.getColumnIndexOrThrow(cursor, "speakerId");
          // Only the first row is read. With no rows, speaker stays null and null is returned.
          if (cursor.moveToFirst()) {
            long id = cursor.getLong(idIndex);
            String uri = cursor.isNull(uriIndex) ? null : cursor.getString(uriIndex);
            String fullName = cursor.getString(fullNameIndex);
            String familyName = cursor.getString(familyNameIndex);
            String role = cursor.isNull(roleIndex) ? null : cursor.getString(roleIndex);
            // Seniority stays nullable here, whereas the list branch always reads it as a plain
            // long.
            Long seniority = cursor.isNull(seniorityIndex) ? null : Long.valueOf(cursor.getLong(seniorityIndex));
            String renditionsValue = cursor.isNull(renditionsIndex) ? null : cursor.getString(renditionsIndex);
            ImageRenditions imageRenditions = renditionsValue == null ? null : new ImageRenditions(renditionsValue);
            String imageAssetId = cursor.isNull(imageAssetIdIndex) ? null : cursor.getString(imageAssetIdIndex);
            String speakerId = cursor.isNull(speakerIdIndex) ? null : cursor.getString(speakerIdIndex);
            speaker = new Speaker(id, uri, fullName, familyName, role, seniority, imageRenditions, imageAssetId,
                speakerId);
          }
        } finally {
          cursor.close();
          this.statement.release();
        }
        return speaker;
      }
    }
  }
}
