package org.valnoria.ldssa.ux.video

/**
 * Content type of a lazy-list row added by `items(list)` without a contentType, as in the quality
 * sheet's `items(items)`: the row's entry is read and the type is null, so all rows share one type.
 * R8 merged this lambda of several lists into one class; classId names the list and does not change
 * the result.
 */
class VideoPlayerQualityBottomSheetItemsLambda(
    val classId: Int,
    val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

/** The same merged lambda under the names other merged classes use. */
typealias VideoQualityItemsLambda = VideoPlayerQualityBottomSheetItemsLambda

typealias `VideoPlayerActivity$QualityBottomSheet$2$invoke$lambda$1$$inlined$items$default$3` = VideoPlayerQualityBottomSheetItemsLambda
