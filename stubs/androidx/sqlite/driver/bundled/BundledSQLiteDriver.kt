/*
 * Stand-in for androidx.sqlite's bundled driver: its SQLite is a native library built for devices, and no
 * served package gives it for the JVM that Robolectric runs on. It hands each connection on to the served
 * AndroidSQLiteDriver (the platform's SQLite, which Robolectric provides). Only what the program uses is here.
 */
package androidx.sqlite.driver.bundled

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.driver.SupportSQLiteConnection

class BundledSQLiteDriver : SQLiteDriver {
    /**
     * As the bundled driver: it has no connection pool of its own, so Room gives each database its own pool
     * (with the served driver's answer, true, Room would share one connection slot among all databases, and a
     * query on one database made inside a transaction of another ran on the other's connection).
     */
    override val hasConnectionPool: Boolean get() = false

    /**
     * A bundled connection is one connection of SQLite, where an attached file is seen by every later
     * statement. The platform's connection keeps a pool once write-ahead logging is on, and runs ATTACH (which
     * SQLite counts as read-only) on a reader of the pool, not where a transaction's statements run: before
     * an ATTACH the logging is turned off, as the platform's own execSQL does, so the pool is one connection.
     */
    override fun open(fileName: String): SQLiteConnection {
        val connection = AndroidSQLiteDriver().open(fileName) as SupportSQLiteConnection
        return object : SQLiteConnection by connection {
            override fun prepare(sql: String): SQLiteStatement {
                if (sql.trimStart().startsWith("ATTACH", ignoreCase = true)) connection.db.disableWriteAheadLogging()
                return connection.prepare(sql)
            }
        }
    }
}
