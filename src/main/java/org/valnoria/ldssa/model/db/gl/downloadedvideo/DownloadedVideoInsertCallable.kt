/*
 * Upserts one DownloadedVideo through the insertion adapter inside a transaction.
 * setTransactionSuccessful is reached only when insert returns, so a failure rolls the write back.
 */
package org.valnoria.ldssa.model.db.gl.downloadedvideo

import java.util.concurrent.Callable

internal class DownloadedVideoInsertCallable(
    private val dao: DownloadedVideoDao_Impl,
    private val downloadedVideo: DownloadedVideo,
) : Callable<Unit> {
    override fun call() {
        dao.__db.beginTransaction()
        try {
            dao.__insertionAdapterOfDownloadedVideo.insert(downloadedVideo)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}
