/*
 * Builds the verse-of-the-day Room database in the file verseoftheday.db, taking its context from
 * the Application held by the superclass.
 */
package org.valnoria.ldssa.model.db.verseoftheday;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabase$Builder;

import io.grpc.stub.AbstractStub;

import org.valnoria.ldssa.util.PdfUtil;

public final class VerseOfTheDayDatabaseWrapper extends AbstractStub {
    public VerseOfTheDayDatabaseWrapper(Application application) {
        super(application, 6);
    }

    @Override
    public final RoomDatabase createDatabase() {
        PdfUtil factory = new PdfUtil(null, null, 31);
        // this.channel is cast to Application, so the superclass must store the Application passed
        // to the constructor there.
        RoomDatabase$Builder builder = Room.databaseBuilder((Application) this.channel, VerseOfTheDayDatabase.class, "verseoftheday.db");
        // Setting the builder's factory before build() makes Room open the database through this
        // PdfUtil object instead of its default factory.
        builder.factory = factory;
        return (VerseOfTheDayDatabase) builder.build();
    }
}
