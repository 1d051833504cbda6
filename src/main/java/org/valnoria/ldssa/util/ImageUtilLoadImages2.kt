package org.valnoria.ldssa.util

import android.content.Context
import android.graphics.Bitmap
import androidx.room.TransactionScope
import androidx.room.execSQL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import org.valdaza.mobile.commons.data.ImageAssetId

suspend fun CoroutineScope.loadImagesAsync(
    imageAssetIds: List<ImageAssetId>,
    context: Context,
    width: Int,
    height: Int,
): List<Bitmap?> {
    // Every load starts before any is awaited, so they run concurrently.
    val bitmapDeferreds = imageAssetIds.map { imageAssetId ->
        async { loadImage(context, imageAssetId, width, height) }
    }
    // Results keep the order of imageAssetIds; one failed load fails the whole call.
    return bitmapDeferreds.awaitAll()
}

suspend fun TransactionScope<Unit>.deleteTables(tableNames: Array<String>) {
    // foreign keys are only checked at commit, so the tables can be cleared in any order
    this.execSQL("PRAGMA defer_foreign_keys = TRUE")
    tableNames.forEach { tableName ->
        val quotedTableName = "`" + tableName + '`'
        this.execSQL("DELETE FROM $quotedTableName")
    }
}
