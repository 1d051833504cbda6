/*
 * Builds the language.db Room database from the Application given to the AbstractStub base, which
 * also gets the fixed value 6 at construction. createDatabase installs a PdfUtil as the open
 * helper factory and registers one DefaultContentMigration before building.
 */
package org.valnoria.ldssa.model.db.language;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import io.grpc.stub.AbstractStub;

import org.valnoria.ldssa.model.db.DefaultContentMigration;
import org.valnoria.ldssa.util.PdfUtil;

public final class LanguageDatabaseWrapper extends AbstractStub {
    public LanguageDatabaseWrapper(Application application) {
        super(application, 6);
    }

    @Override
    public final RoomDatabase createDatabase() {
        // open helper factory for the database
        PdfUtil util = new PdfUtil(null, null, 31);
        // Casts the inherited channel field to Application; the cast throws if that field holds
        // anything else.
        RoomDatabase.Builder builder = Room.databaseBuilder((Application) channel, LanguageDatabase.class,
                "language.db");
        // The factory has to be set before build(), because build reads it from the builder.
        builder.factory = util;
        // Room throws on open when the file on disk needs a migration path the builder was never
        // given.
        builder.addMigrations(new DefaultContentMigration(1, 2, 23));
        return (LanguageDatabase) builder.build();
    }
}
