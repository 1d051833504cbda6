/*
 * Wraps a single insert or delete of one DownloadedAudio as a function on a Room connection, so
 * DownloadedAudioDao_Impl can run it through performSuspending while its own adapters do the
 * actual work.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadedaudio

import androidx.sqlite.SQLiteConnection

/**
 * Writes one [DownloadedAudio]: [actionKind] 0 deletes it, anything else inserts it.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DownloadedAudioWriteAction(
    private val dao: DownloadedAudioDao_Impl,
    private val audio: DownloadedAudio,
    private val actionKind: Int,
) : (SQLiteConnection) -> Any {
    override fun invoke(_connection: SQLiteConnection): Any {
        when (actionKind) {
            // The handle result is returned as is, and DownloadedAudioDao_Impl.delete casts it to
            // Int.
            0 -> return dao.__deleteAdapterOfDownloadedAudio.handle(_connection, audio)
            else -> {
                dao.__insertAdapterOfDownloadedAudio.insert(_connection, audio)
                // Returns Unit so that the function still gives a non-null Any.
                return Unit
            }
        }
    }
}
