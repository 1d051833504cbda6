/*
 * Reads a value from a file through a serializer, giving the serializer's default when the file is
 * absent, and fails any read after close.
 */
package androidx.datastore.core

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

internal open class FileReadScope<T>
internal constructor(protected val file: File, protected val serializer: Serializer<T>) :
    ReadScope<T> {

    /**
     * Once set by close it is never cleared.
     */
    private val closed = AtomicBoolean(false)

    override fun close() {
        closed.set(true)
    }

    override suspend fun readData(): T {
        checkNotClosed()
        try {
            return FileInputStream(this.file).use { stream -> this.serializer.readFrom(stream) }
        } catch (e: FileNotFoundException) {
            // A missing file means nothing has been written yet
            if (!this.file.exists()) {
                return this.serializer.defaultValue
            }
            // The file exists despite the exception, so it is opened once more; a second failure
            // propagates to the caller.
            return FileInputStream(this.file).use { stream -> this.serializer.readFrom(stream) }
        }
    }

    protected fun checkNotClosed() {
        if (this.closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }
    }
}
