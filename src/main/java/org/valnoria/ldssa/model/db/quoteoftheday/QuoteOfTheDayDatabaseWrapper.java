/*
 * Builds the quoteoftheday.db Room database from the Application held by the AbstractStub base,
 * which is constructed with the fixed value 6. It installs a PdfUtil as the open helper factory.
 */
package org.valnoria.ldssa.model.db.quoteoftheday;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import io.grpc.stub.AbstractStub;

import org.valnoria.ldssa.util.PdfUtil;

public final class QuoteOfTheDayDatabaseWrapper extends AbstractStub {
    public QuoteOfTheDayDatabaseWrapper(Application application) {
        super(application, 6);
    }

    @Override
    public final RoomDatabase createDatabase() {
        // open helper factory for the database
        PdfUtil util = new PdfUtil(null, null, 31);
        // The cast on channel throws if the inherited field does not hold an Application.
        RoomDatabase.Builder builder = Room.databaseBuilder((Application) channel, QuoteOfTheDayDatabase.class,
                "quoteoftheday.db");
        builder.factory = util;
        // No migrations are added here, unlike the language database, so Room gets no migration
        // path for this file.
        return (QuoteOfTheDayDatabase) builder.build();
    }
}
