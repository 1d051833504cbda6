/*
 * Room database exposing two DAOs, one for search threads and one for their messages, each typed
 * as its concrete implementation class.
 */
package org.valnoria.ldssa.model.db.aisearchassistant;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.model.db.aisearchassistant.aisearchmessage.AiSearchMessageDao_Impl;
import org.valnoria.ldssa.model.db.aisearchassistant.aisearchthread.AiSearchThreadDao_Impl;

public abstract class AiSearchAssistantDatabase extends RoomDatabase {
  public abstract AiSearchThreadDao_Impl threadDao();

  public abstract AiSearchMessageDao_Impl messageDao();
}
