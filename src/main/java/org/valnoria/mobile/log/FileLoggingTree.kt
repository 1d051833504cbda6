/*
 * Sends Timber log calls to rotating files under the app cache's log directory, through a
 * java.util.logging FileHandler. The handler is built lazily by the first log call, inside a lock,
 * from the current formatter, limit and count. Assigning any of the four delegated properties
 * closes and drops it, so the next log call rebuilds it with the new settings. Android priorities
 * are filtered against the priority property and then mapped to java.util.logging levels.
 * getLogFiles lets other code list the written files.
 */
package org.valnoria.mobile.log

import android.content.Context
import android.util.Log
import java.io.File
import java.util.logging.FileHandler
import java.util.logging.Formatter
import java.util.logging.Level
import java.util.logging.LogRecord
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import timber.log.Timber

/**
 * A tree which logs to rotating log files in the cache directory.
 *
 * For more information on how to use log file rotation, see the Java
 * [java.util.logging.FileHandler].
 */
class FileLoggingTree(private val context: Context, private val filename: String) :
    Timber.DebugTree() {

    /**
     * Null before the first log call and after any settings change; it is read and replaced only
     * while holding LOCK.
     */
    private var fileHandler: FileHandler? = null

    /**
     * Every assignment goes through fileHandlerParam and resets the handler, even when the new
     * value equals the old one.
     */
    var formatter: Formatter by fileHandlerParam(MobileFormatter())
    var priority: Int by fileHandlerParam(Log.INFO)
    var limit: Int by fileHandlerParam(DEFAULT_LIMIT)
    var count: Int by fileHandlerParam(DEFAULT_COUNT)

    /**
     * The field is cleared in finally, so even a failing close still forces a fresh handler on the
     * next log call.
     */
    private fun resetHandler() {
        synchronized(LOCK) {
            try {
                fileHandler?.close()
            } catch (e: Exception) {
                Log.e(TAG, "Failed to close File Handler", e)
            } finally {
                fileHandler = null
            }
        }
    }

    /**
     * Compares against the tree's priority property: with INFO (4), DEBUG (3) is dropped and WARN
     * (5) is written.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= this.priority
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        try {
            synchronized(LOCK) {
                var handler = fileHandler
                if (handler == null) {
                    val logDir =
                        File(context.cacheDir.absolutePath, LOG_DIR).apply {
                            if (!exists()) {
                                mkdirs()
                            }
                        }
                    // FileHandler replaces %g with the generation number, so filename "app" gives
                    // app0.log, app1.log and so on, up to count files.
                    val filePrefix = logDir.absolutePath + "/" + filename + "%g.$LOG_EXT"

                    // The unqualified formatter is the handler's own; the qualified this copies
                    // the tree's property into it. The true flag appends to existing files instead
                    // of truncating them.
                    handler = FileHandler(filePrefix, limit, count, true).apply { formatter = this@FileLoggingTree.formatter }
                    fileHandler = handler
                }

                handler?.let { fileHandler ->
                    val record = LogRecord(priority.toLevel(), message).apply { loggerName = tag }
                    fileHandler.publish(record)
                }

                Unit
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to log to log files", e)
        }
    }

    override fun createStackElementTag(element: StackTraceElement): String {
        // Adds the calling line, as in "MainActivity:42".
        return super.createStackElementTag(element) + ":" + element.lineNumber
    }

    /**
     * ASSERT and ERROR both become SEVERE; any unlisted priority becomes FINEST.
     */
    private fun Int.toLevel(): Level {
        return when (this) {
            Log.ASSERT -> Level.SEVERE
            Log.ERROR -> Level.SEVERE
            Log.WARN -> Level.WARNING
            Log.INFO -> Level.INFO
            Log.DEBUG -> Level.FINE
            Log.VERBOSE -> Level.FINER
            else -> Level.FINEST
        }
    }

    /**
     * Builds a delegate whose afterChange closes the current handler after each assignment.
     */
    private fun <T> fileHandlerParam(initialValue: T): ReadWriteProperty<FileLoggingTree, T> {
        return object : ObservableProperty<T>(initialValue) {
            override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) = resetHandler()
        }
    }

    companion object {

        const val DEFAULT_COUNT = 2
        /**
         * 100 KiB, that is 102400 bytes per file before rotation.
         */
        const val DEFAULT_LIMIT = 100 * 1024
        /**
         * 5 MiB, that is 5242880 bytes.
         */
        const val HIGH_LIMIT = 5 * 1024 * 1024

        private const val LOG_DIR = "log"
        private const val LOG_EXT = "log"
        private val TAG: String = FileLoggingTree::class.java.simpleName
        /**
         * One lock shared by all instances, so trees writing to different files still take turns.
         */
        private val LOCK = Any()

        /**
         * Returns an empty list when the directory is missing, since listFiles then gives null.
         * Only files with the log extension are kept.
         */
        fun getLogFiles(context: Context): List<File> {
            return File(context.cacheDir, LOG_DIR).listFiles { file -> file.extension == LOG_EXT }?.toList()
                ?: emptyList()
        }
    }
}
