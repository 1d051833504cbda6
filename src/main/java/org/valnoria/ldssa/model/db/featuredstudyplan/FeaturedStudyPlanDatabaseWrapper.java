/*
 * Builds the Room database stored in featuredstudyplan.db, taking the Application from the
 * inherited channel field as context and installing a PdfUtil instance as the builder's factory
 * before build().
 */
package org.valnoria.ldssa.model.db.featuredstudyplan;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabase$Builder;

import io.grpc.stub.AbstractStub;

import org.valnoria.ldssa.util.PdfUtil;

public final class FeaturedStudyPlanDatabaseWrapper extends AbstractStub {
    @Override
    public final RoomDatabase createDatabase() {
        PdfUtil pdfUtil = new PdfUtil(null, null, 31);
        RoomDatabase$Builder databaseBuilder = Room.databaseBuilder((Application) this.channel, FeaturedStudyPlanDatabase.class, "featuredstudyplan.db");
        databaseBuilder.factory = pdfUtil;
        return databaseBuilder.build();
    }

    /**
     * Both arguments go unchanged to the AbstractStub constructor.
     */
    public FeaturedStudyPlanDatabaseWrapper(Application application, int i) {
        super(application, i);
    }
}
