/*
 * Builds the searchterm.db Room database from the Application held by the AbstractStub base.
 * createDatabase installs a PdfUtil as the open helper factory and adds no migrations.
 */
package org.valnoria.ldssa.model.db.searchterms;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import io.grpc.stub.AbstractStub;

import org.valnoria.ldssa.util.PdfUtil;

public final class SearchTermsDatabaseWrapper extends AbstractStub {
    @Override
    public final RoomDatabase createDatabase() {
        // open helper factory for the database
        PdfUtil util = new PdfUtil(null, null, 31);
        // Throws on the cast if the inherited channel field does not hold an Application.
        RoomDatabase.Builder builder = Room.databaseBuilder((Application) channel, SearchTermsDatabase.class,
                "searchterm.db");
        builder.factory = util;
        return (SearchTermsDatabase) builder.build();
    }

    /**
     * Unlike the other wrappers, the second base argument comes from the caller and is passed
     * through as given.
     */
    public SearchTermsDatabaseWrapper(Application application, int i) {
        super(application, i);
    }
}
