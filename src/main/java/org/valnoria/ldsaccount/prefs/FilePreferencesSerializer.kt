/*
 * Adapts PreferencesFileSerializer into a DataStore Serializer for Preferences. Both directions
 * close the stream they receive. The default value comes from a getter, so createEmpty() runs on
 * every access.
 */
package org.valnoria.ldsaccount.prefs

import androidx.datastore.core.Serializer
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesFileSerializer
import androidx.glance.createEmpty
import java.io.InputStream
import java.io.OutputStream
import kotlin.io.use

object FilePreferencesSerializer : Serializer<Preferences> {
    override val defaultValue: Preferences
        get() = createEmpty()

    override suspend fun readFrom(stream: InputStream): Preferences =
        stream
            .use { input ->
                PreferencesFileSerializer.readFrom(input)
            }

    /**
     * Callers that must keep their stream open, such as EncryptedFileWriteScope, wrap it in
     * UncloseableOutputStream before passing it here.
     */
    override suspend fun writeTo(preferences: Preferences, stream: OutputStream) {
        stream
            .use { output ->
                PreferencesFileSerializer.writeTo(preferences, output)
                // After this block closes the stream, the caller's stream is closed too.
                output.flush()
            }
    }
}
