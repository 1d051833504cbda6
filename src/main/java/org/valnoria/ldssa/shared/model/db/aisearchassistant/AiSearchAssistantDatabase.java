/*
 * Room database for AI search data, exposing one DAO for messages and one for threads; callers get
 * both from the same database instance.
 */
package org.valnoria.ldssa.shared.model.db.aisearchassistant;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchmessage.AiSearchMessageDao_Impl;
import org.valnoria.ldssa.shared.model.db.aisearchassistant.aisearchthread.AiSearchThreadDao_Impl;

public abstract class AiSearchAssistantDatabase extends RoomDatabase {
    public abstract AiSearchMessageDao_Impl messageDao();
    public abstract AiSearchThreadDao_Impl threadDao();
}
