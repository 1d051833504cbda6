/*
 * Stand-in for androidx.sqlite's bundled driver: its SQLite is a native library built for devices, and no
 * served package gives it for the JVM that Robolectric runs on. It hands each connection on to the served
 * AndroidSQLiteDriver (the platform's SQLite, which Robolectric provides), whose statements in a transaction run on
 * a thread of the connection's own (see ConnectionThread). Only what the program uses is here.
 */
package androidx.sqlite.driver.bundled

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.driver.SupportSQLiteConnection
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BundledSQLiteDriver : SQLiteDriver {
    private val journalModeSet = Regex("""journal_mode\s*=\s*(\w+)""", RegexOption.IGNORE_CASE)

    /**
     * As the bundled driver: it has no connection pool of its own, so Room gives each database its own pool
     * (with the served driver's answer, true, Room would share one connection slot among all databases, and a
     * query on one database made inside a transaction of another ran on the other's connection).
     */
    override val hasConnectionPool: Boolean get() = false

    /**
     * A bundled connection is one connection of SQLite, where an attached file is seen by every later
     * statement. The platform's connection keeps a pool once its write-ahead logging is on (its statement for
     * "journal_mode = WAL" turns it on), runs ATTACH (which SQLite counts as read-only) on a reader of the pool,
     * and reopens its connection when the logging is turned off, which loses the TEMP table and triggers of
     * Room's change tracking: a journal mode is set in the pragma's call form, which sets the file's mode on
     * this connection and leaves the pool at one connection.
     */
    override fun open(fileName: String): SQLiteConnection {
        val connection = AndroidSQLiteDriver().open(fileName) as SupportSQLiteConnection
        val thread = ConnectionThread()
        return object : SQLiteConnection by connection {
            override fun prepare(sql: String): SQLiteStatement {
                val begins = sql.trimStart().startsWith("BEGIN", ignoreCase = true)
                val statement = thread.run(begins) { connection.prepare(sql.replace(journalModeSet, "journal_mode($1)")) }
                return object : SQLiteStatement by statement {
                    override fun step(): Boolean = thread.run(begins) { statement.step().also { thread.transaction = connection.db.inTransaction() } }
                    override fun reset() = thread.run { statement.reset() }
                    override fun getColumnCount(): Int = thread.run { statement.getColumnCount() }
                    override fun getColumnName(index: Int): String = thread.run { statement.getColumnName(index) }
                    override fun getColumnNames(): List<String> = thread.run { statement.getColumnNames() }
                    override fun getColumnType(index: Int): Int = thread.run { statement.getColumnType(index) }
                    override fun close() = thread.run { statement.close() }
                }
            }

            override fun inTransaction(): Boolean = thread.transaction

            override fun close() {
                connection.close()
                thread.executor.shutdown()
            }
        }
    }

    /**
     * A bundled connection may be used from any thread, as Room's coroutines use it (a transaction resumes on
     * another thread after it waits), while the platform's keeps a transaction with the thread that began it:
     * from BEGIN to the transaction's end, the connection's statements run on a thread of its own.
     */
    private class ConnectionThread {
        private lateinit var thread: Thread
        val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "bundled-sqlite-connection").apply { isDaemon = true; thread = this }
        }

        /** Whether a transaction is open (as the connection's own thread sees it). */
        @Volatile
        var transaction = false

        fun <T> run(begins: Boolean = false, block: () -> T): T {
            if (!transaction && !begins || ::thread.isInitialized && Thread.currentThread() === thread) return block()
            val task = executor.submit(Callable(block))
            // The caller waits for its statement to end, even when its thread is interrupted (as Room's own
            // blocking calls wait): going on would let it close a statement whose cursor the connection's
            // thread is still filling.
            var interrupted = false
            try {
                while (true) {
                    try {
                        return task.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } catch (e: ExecutionException) {
                throw e.cause ?: e
            } finally {
                if (interrupted) Thread.currentThread().interrupt()
            }
        }
    }
}
