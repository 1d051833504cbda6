package org.valnoria.ldsaccount.prefs

import androidx.datastore.core.Serializer
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.glance.createEmpty
import java.io.FileInputStream
import java.io.OutputStream
import kotlin.io.use
import okio.buffer
import okio.sink
import okio.source

object FilePreferencesSerializer : Serializer<MutablePreferences> {
    /**
     * A getter, so every call returns a fresh empty instance and callers never share one mutable
     * default.
     */
    override val defaultValue: MutablePreferences
        get() = createEmpty()

    override suspend fun readFrom(stream: FileInputStream): MutablePreferences =
        stream
            .source()
            .buffer()
            .use { bufferedSource ->
                PreferencesSerializer.readFrom(bufferedSource)
            }

    override suspend fun writeTo(preferences: MutablePreferences, stream: OutputStream) {
        stream
            .sink()
            .buffer()
            .use { bufferedSink ->
                PreferencesSerializer.writeTo(preferences, bufferedSink)
                // After this block closes the sink, the caller's stream is closed too.
                bufferedSink.flush()
            }
    }
}
