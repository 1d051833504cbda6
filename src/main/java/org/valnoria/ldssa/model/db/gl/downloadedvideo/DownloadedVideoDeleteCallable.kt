/*
 * Deletes one DownloadedVideo by its id inside a transaction and returns the adapter's count of
 * removed rows. If the delete throws, endTransaction runs without success being marked, so the
 * change rolls back.
 */
package org.valnoria.ldssa.model.db.gl.downloadedvideo

import java.util.concurrent.Callable

internal class DownloadedVideoDeleteCallable(
    private val dao: DownloadedVideoDao_Impl,
    private val downloadedVideo: DownloadedVideo,
) : Callable<Int> {
    override fun call(): Int {
        dao.__db.beginTransaction()
        try {
            val _result: Int = dao.__deletionAdapterOfDownloadedVideo.handle(downloadedVideo)
            dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            dao.__db.endTransaction()
        }
    }
}
