/*
 * Stand-in for androidx.sqlite's bundled driver: its SQLite is a native library built for devices, and no
 * served package gives it for the JVM that Robolectric runs on. It hands each connection on to the served
 * AndroidSQLiteDriver (the platform's SQLite, which Robolectric provides). Only what the program uses is here.
 */
package androidx.sqlite.driver.bundled

import androidx.sqlite.SQLiteDriver
import androidx.sqlite.driver.AndroidSQLiteDriver

class BundledSQLiteDriver : SQLiteDriver by AndroidSQLiteDriver() {
    /**
     * As the bundled driver: it has no connection pool of its own, so Room gives each database its own pool
     * (with the served driver's answer, true, Room would share one connection slot among all databases, and a
     * query on one database made inside a transaction of another ran on the other's connection).
     */
    override val hasConnectionPool: Boolean get() = false
}
