package org.valnoria.ldsaccount.prefs

import androidx.datastore.core.WriteScope
import androidx.datastore.preferences.core.MutablePreferences
import androidx.security.crypto.EncryptedFile
import coil.memory.RealStrongMemoryCache
import com.google.crypto.tink.StreamingAead
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlin.io.use
import okio.`RealBufferedSink$outputStream$1`

class EncryptedFileWriteScope(file: File, cache: RealStrongMemoryCache) :
    EncryptedFileReadScope(file, cache),
    WriteScope<MutablePreferences> {

    override suspend fun writeData(value: MutablePreferences) {
        // Writing through a scope that has been closed fails fast with IllegalStateException.
        check(!closed.get()) { "This scope has already been closed." }

        val encryptedFile = file
        val targetFile = encryptedFile.weakMemoryCache as File
        // An existing target is never overwritten. Each write needs a new file, or it throws
        // IOException.
        if (targetFile.exists()) {
            throw IOException("output file already exists, please use a new file: ${targetFile.name}")
        }

        val fileOutputStream = FileOutputStream(targetFile)
        // The target file's UTF-8 name is bound as associated data, so the ciphertext decrypts
        // only under that same file name.
        val encryptingStream = (encryptedFile.cache as StreamingAead)
            .newEncryptingStream(fileOutputStream, targetFile.name.toByteArray(StandardCharsets.UTF_8))
        EncryptedFile.EncryptedFileOutputStream(fileOutputStream.fd, encryptingStream).use { outputStream ->
            FilePreferencesSerializer.writeTo(value, `RealBufferedSink$outputStream$1`(outputStream, 3))
            // Flush, then sync the descriptor, so the bytes reach the disk before the stream
            // closes.
            outputStream.flush()
            outputStream.fd.sync()
        }
    }
}
