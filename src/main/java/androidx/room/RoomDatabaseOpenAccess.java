package androidx.room;

import androidx.sqlite.SQLiteConnection;

/**
 * Lets the program's merged open delegate (androidx.work.impl.WorkDatabase_ImplOpenDelegate), which
 * is not nested in the database it opens, reach the database's protected start-up step.
 */
public final class RoomDatabaseOpenAccess {
    private RoomDatabaseOpenAccess() {
    }

    /** Sets up the database's invalidation tracker on the connection that was just opened. */
    public static void initInvalidationTracker(RoomDatabase database, SQLiteConnection connection) {
        database.internalInitInvalidationTracker(connection);
    }
}
