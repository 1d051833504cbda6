package org.valnoria.ldsaccount.prefs

import androidx.datastore.core.ReadScope
import androidx.datastore.preferences.core.Preferences
import androidx.glance.createEmpty
import androidx.security.crypto.EncryptedFile
import java.io.File
import java.io.FileNotFoundException

/**
 * Reads one preferences snapshot through file and becomes unusable once close() has run.
 */
public open class EncryptedFileReadScope(
    private val backingFile: File,
    protected val file: EncryptedFile,
) : ReadScope<Preferences> {

    protected val closed = java.util.concurrent.atomic.AtomicBoolean(false)

    override suspend fun readData(): Preferences {
        check(!closed.get()) { "This scope has already been closed." }

        // A missing encrypted file is not an error here: it leads to a single retry or to empty
        // preferences.
        return try {
            file.openFileInput().use {
                FilePreferencesSerializer.readFrom(it)
            }
        } catch (ex: FileNotFoundException) {
            if (backingFile.exists()) {
                // if backingFile exists but the encrypted file could not be opened, the backing
                // file was created after the first attempt, so we should try again.
                file.openFileInput().use {
                    return FilePreferencesSerializer.readFrom(it)
                }
            }

            // Backing file doesn't exist yet, this is a first read.
            return createEmpty()
        }
    }

    /**
     * Only sets the flag, so any later readData() call fails its check.
     */
    override fun close() {
        closed.set(true)
    }
}
