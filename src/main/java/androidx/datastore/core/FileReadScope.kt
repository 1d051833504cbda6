package androidx.datastore.core

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

internal open class FileReadScope<T>
internal constructor(file: File, private val serializer: Serializer<T>) :
    ReadScope<T> {

    private val file = file
    /**
     * Closing only sets this flag; any later readData call throws.
     */
    private val closed = AtomicBoolean(false)

    override fun close() {
        closed.set(true)
    }

    override suspend fun readData(): T {
        checkClose()
        try {
            return FileInputStream(this.file).use { stream -> this.serializer.readFrom(stream) }
        } catch (e: FileNotFoundException) {
            // A missing file means nothing has been written yet
            if (!this.file.exists()) {
                return this.serializer.defaultValue
            }
            // The file exists but could not be opened, so one more attempt is made; a second
            // failure propagates.
            return FileInputStream(this.file).use { stream -> this.serializer.readFrom(stream) }
        }
    }

    private fun checkClose() {
        if (this.closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }
    }
}
