/*
 * Hands DataStore encrypted-file storage connections for preferences and refuses a second live
 * connection to the same path within the process. createConnection registers the file's absolute
 * path in a shared set under a lock, gets a Keystore master key alias for a 256-bit AES-GCM key,
 * and builds an EncryptedFileStorageConnection with a multi-process coordinator on the IO
 * dispatcher. The path leaves the set again when the connection closes or when getting the key
 * throws, so the file can be opened later.
 */
package org.valnoria.ldsaccount.prefs

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.datastore.core.createMultiProcessCoordinator
import androidx.datastore.core.Storage
import androidx.datastore.core.StorageConnection
import androidx.datastore.preferences.core.Preferences
import androidx.security.crypto.MasterKeys
import java.io.File
import kotlinx.coroutines.Dispatchers

public class EncryptedFileStorage(
    private val context: Context,
    private val produceFile: () -> File,
) : Storage<Preferences> {

    override fun createConnection(): StorageConnection<Preferences> {
        val file = produceFile()

        synchronized(activeFilesLock) {
            val path = file.absolutePath
            // add returns false when the path is already registered, so a second connection to the
            // same file fails here until the first one is closed.
            check(activeFiles.add(path)) {
                "There are multiple DataStores active for the same file: $path. You should " +
                        "either maintain your DataStore as a singleton or confirm that there is " +
                        "no two DataStore's active on the same file (by confirming that the scope " +
                        "is cancelled)."
            }
        }

        val masterKeySpec = KeyGenParameterSpec.Builder(
            "_androidx_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()
        if (masterKeySpec == null) {
            throw NullPointerException("KeyGenParameterSpec was null after build() check")
        }
        val masterKeyAlias = try {
            // MasterKeys.getOrCreate returns the key's alias, creating the key in the Android
            // Keystore if it does not exist yet.
            MasterKeys.getOrCreate(masterKeySpec)
        } catch (e: Throwable) {
            // The path is released before rethrowing; without this the file would stay marked
            // active with no connection left to close it.
            synchronized(activeFilesLock) {
                activeFiles.remove(file.absolutePath)
            }
            throw e
        }

        return EncryptedFileStorageConnection(
            context,
            file,
            masterKeyAlias,
            createMultiProcessCoordinator(
                Dispatchers.IO,
                file
            ),
            {
                // Runs from the connection's close(), freeing the path for a later
                // createConnection on the same file.
                synchronized(activeFilesLock) {
                    activeFiles.remove(file.absolutePath)
                }
            }
        )
    }

    /**
     * Process-wide registry of absolute paths with an open connection, shared by every
     * EncryptedFileStorage instance and only touched while holding activeFilesLock.
     */
    internal companion object {
        val activeFiles = mutableSetOf<String>()
        val activeFilesLock = Any()
    }
}
