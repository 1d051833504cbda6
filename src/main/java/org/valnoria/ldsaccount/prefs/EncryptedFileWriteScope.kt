package org.valnoria.ldsaccount.prefs

import androidx.datastore.core.UncloseableOutputStream
import androidx.datastore.core.WriteScope
import androidx.datastore.preferences.core.Preferences
import androidx.security.crypto.EncryptedFile
import java.io.File
import kotlin.io.use

class EncryptedFileWriteScope(file: File, encryptedFile: EncryptedFile) :
    EncryptedFileReadScope(file, encryptedFile),
    WriteScope<Preferences> {

    override suspend fun writeData(value: Preferences) {
        // Writing through a scope that has been closed fails fast with IllegalStateException.
        check(!closed.get()) { "This scope has already been closed." }

        // openFileOutput never overwrites an existing target: each write needs a new file, or it
        // throws IOException. The target file's UTF-8 name is bound as associated data, so the
        // ciphertext decrypts only under that same file name.
        file.openFileOutput().use { outputStream ->
            FilePreferencesSerializer.writeTo(value, UncloseableOutputStream(outputStream))
            // Flush, then sync the descriptor, so the bytes reach the disk before the stream
            // closes.
            outputStream.flush()
            outputStream.fd.sync()
        }
    }
}
