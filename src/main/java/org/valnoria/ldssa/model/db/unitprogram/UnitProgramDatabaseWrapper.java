/*
 * Creates the unit program Room database on request. The Application stored in the inherited
 * channel field serves as the context, and a PdfUtil instance serves as the builder's factory.
 */
package org.valnoria.ldssa.model.db.unitprogram;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import io.grpc.stub.AbstractStub;

import org.valnoria.ldssa.util.PdfUtil;

public final class UnitProgramDatabaseWrapper extends AbstractStub {
    public UnitProgramDatabaseWrapper(Application application, int i) {
        super(application, i);
    }

    @Override
    public final RoomDatabase createDatabase() {
        PdfUtil pdfUtil = new PdfUtil(null, null, 31);
        RoomDatabase.Builder databaseBuilder =
                Room.databaseBuilder((Application) this.channel, UnitProgramDatabase.class, "unitprogram.db");
        // Set before build, so the database that is built uses this PdfUtil instance as its
        // factory.
        databaseBuilder.factory = pdfUtil;
        return (UnitProgramDatabase) databaseBuilder.build();
    }
}
