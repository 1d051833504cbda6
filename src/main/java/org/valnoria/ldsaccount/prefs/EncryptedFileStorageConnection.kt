/*
 * Reads and writes the encrypted preferences file for DataStore, running every read and write on
 * one connection one at a time through a mutex. Each call builds a fresh EncryptedFile over the
 * backing file with the given master key alias, then runs the caller's block in a read or write
 * scope that is closed afterwards. A write first moves the current file aside to a ".tmp" scratch
 * file and moves it back if the block throws or leaves no new file. After close() marks the
 * connection closed and calls onClose, both scope calls throw.
 */
package org.valnoria.ldsaccount.prefs

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.ReadScope
import androidx.datastore.core.StorageConnection
import androidx.datastore.core.WriteScope
import androidx.datastore.core.use
import androidx.datastore.preferences.core.Preferences
import androidx.security.crypto.EncryptedFile
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

public class EncryptedFileStorageConnection(
    private val context: Context,
    private val backingFile: File,
    private val masterKeyAlias: String,
    override val coordinator: InterProcessCoordinator,
    private val onClose: () -> Unit,
) : StorageConnection<Preferences> {
    /**
     * Set once by close() and checked at the start of readScope and writeScope.
     */
    private val closed = AtomicBoolean(false)

    override fun close() {
        closed.set(true)
        // In EncryptedFileStorage this callback removes the path from activeFiles.
        onClose()
    }

    /**
     * Held for a whole read or write, so a read never sees the moment the backing file has been
     * renamed away or is half written.
     */
    private val transactionMutex = Mutex()

    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun <R> readScope(block: suspend ReadScope<Preferences>.(locked: Boolean) -> R): R {
        check(!closed.get()) {
            "StorageConnection has already been disposed."
        }

        transactionMutex.withLock {
            try {
                // locked is passed as true because the mutex is held, and use closes the scope
                // whether the block returns or throws.
                return EncryptedFileReadScope(backingFile, EncryptedFile.Builder(backingFile, context, masterKeyAlias, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build())
                    .use { it.block(true) }
            } catch (e: GeneralSecurityException) {
                // Keystore or decryption failures and I/O errors while reading reach DataStore as
                // CorruptionException.
                throw CorruptionException("Encryption GeneralSecurityException", e)
            } catch (e: IOException) {
                throw CorruptionException("Encryption IOException", e)
            }
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun writeScope(block: suspend WriteScope<Preferences>.() -> Unit) {
        check(!closed.get()) {
            "StorageConnection has already been disposed."
        }

        // The parent directory is created so the first write into a new directory can create the
        // file.
        backingFile.parentFile?.mkdirs()

        transactionMutex.withLock {
            // The scratch path is the backing path plus ".tmp", so prefs.pb becomes prefs.pb.tmp.
            val scratchFile = File(backingFile.absolutePath + ".tmp")

            if (scratchFile.exists()) {
                // a leftover scratch file from an earlier write is discarded.
                scratchFile.delete()
            }

            try {
                // keep the current backing file aside as the scratch copy so it can be
                // restored if the write fails.
                if (backingFile.exists() && !backingFile.renameTo(scratchFile)) {
                    // If the move fails, the write stops before the backing file has been touched.
                    throw IOException("Failed to rename backing file to scratch file")
                }

                // The backing file is absent at this point, which EncryptedFile needs because its
                // openFileOutput throws when the file already exists.
                EncryptedFileWriteScope(backingFile, EncryptedFile.Builder(backingFile, context, masterKeyAlias, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build())
                    .use { it.block() }

                // a successful write produces a new backing file, so the scratch copy is
                // no longer needed.
                if (!backingFile.exists()) {
                    // the write produced no backing file; restore the old data from the
                    // scratch file before failing.
                    if (!scratchFile.renameTo(backingFile)) {
                        throw IOException(
                            "Backing file failed to generate a new file. " +
                                    "Re-using old file, changes will be lost!"
                        )
                    } else {
                        throw IOException(
                            "Backing file failed to generate a new file. " +
                                    "Re-using old file, changes will be lost!"
                        )
                    }
                }

                // Only reached once a new backing file exists, so the old copy is dropped.
                scratchFile.delete()
            } catch (ioe: Throwable) {
                // Any failure, including the IOExceptions thrown above, puts the scratch copy back
                // over whatever partial backing file was written and then rethrows the original
                // error.
                if (scratchFile.exists()) {
                    if (backingFile.exists()) {
                        backingFile.delete()
                    }

                    // If this rename fails as well, the scratch copy is deleted and the old data
                    // is gone; the new error carries the original one as its cause.
                    if (!scratchFile.renameTo(backingFile)) {
                        scratchFile.delete()
                        throw IOException("Failed to rename old scratch file to backing file, storage lost", ioe)
                    }

                }
                throw ioe
            }
        }
    }
}
