/*
 * Builds the Room database for the search assistant in the file aisearchassitant.db, with a
 * PdfUtil instance as the open helper factory. The Application passed to the constructor is later
 * read back through the inherited channel field.
 */
package org.valnoria.ldssa.model.db.aisearchassistant;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import io.grpc.stub.AbstractStub;

import org.valnoria.ldssa.util.PdfUtil;

public final class AiSearchAssistantDatabaseWrapper extends AbstractStub {
  @Override
  public final RoomDatabase createDatabase() {
    PdfUtil openHelperFactory = new PdfUtil(null, null, 31);
    // The cast assumes channel holds an Application; any other value throws ClassCastException.
    return (AiSearchAssistantDatabase) Room
        .databaseBuilder((Application) this.channel, AiSearchAssistantDatabase.class, "aisearchassitant.db")
        .openHelperFactory(openHelperFactory)
        .build();
  }

  public AiSearchAssistantDatabaseWrapper(Application context, int transportFactory) {
    super(context, transportFactory);
  }
}
