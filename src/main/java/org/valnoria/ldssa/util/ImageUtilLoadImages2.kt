package org.valnoria.ldssa.util

import android.content.Context
import android.graphics.Bitmap
import androidx.room.TransactionScope
import androidx.room.execSQL
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap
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

/**
 * The image of an asset at the given size, through the app's image loader (which turns the asset
 * id into its url); null when it cannot be loaded.
 */
suspend fun loadImage(context: Context, imageAssetId: ImageAssetId, width: Int, height: Int): Bitmap? {
    val request = ImageRequest.Builder(context)
        .data(imageAssetId)
        .size(width, height)
        .allowHardware(false)
        .build()
    return (SingletonImageLoader.get(context).execute(request) as? SuccessResult)?.image?.toBitmap()
}

suspend fun TransactionScope<Unit>.deleteTables(tableNames: Array<String>) {
    // foreign keys are only checked at commit, so the tables can be cleared in any order
    this.execSQL("PRAGMA defer_foreign_keys = TRUE")
    tableNames.forEach { tableName ->
        val quotedTableName = "`" + tableName + '`'
        this.execSQL("DELETE FROM $quotedTableName")
    }
}
