/*
 * Opens gl.db through Room, using the Application read from the inherited channel field, a PdfUtil
 * instance as the builder's factory and thirteen DefaultContentMigration steps registered before
 * build().
 */
package org.valnoria.ldssa.model.db.gl;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabase$Builder;

import io.grpc.stub.AbstractStub;

import org.valnoria.ldssa.model.db.DefaultContentMigration;
import org.valnoria.ldssa.util.PdfUtil;

public final class GlDatabaseWrapper extends AbstractStub {
    public GlDatabaseWrapper(Application application) {
        super(application, 6);
    }

    @Override
    public final RoomDatabase createDatabase() {
        PdfUtil pdfUtil = new PdfUtil(null, null, 31);
        RoomDatabase$Builder databaseBuilder = Room.databaseBuilder((Application) this.channel, GlDatabase.class, "gl.db");
        databaseBuilder.factory = pdfUtil;
        // When opening the database, Room picks a path through the registered migrations from the
        // on-disk schema version to the current one, so each new schema version needs its step
        // added here.
        databaseBuilder.addMigrations(new DefaultContentMigration(1, 2, 14), new DefaultContentMigration(2, 3, 15), new DefaultContentMigration(3, 4, 16), new DefaultContentMigration(4, 5, 17), new DefaultContentMigration(5, 6, 18), new DefaultContentMigration(6, 7, 19), new DefaultContentMigration(7, 8, 20), new DefaultContentMigration(8, 9, 21), new DefaultContentMigration(9, 10, 9), new DefaultContentMigration(10, 11, 10), new DefaultContentMigration(15, 16, 11), new DefaultContentMigration(16, 17, 12), new DefaultContentMigration(18, 19, 13));
        return databaseBuilder.build();
    }
}
