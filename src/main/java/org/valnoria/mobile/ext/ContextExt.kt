package org.valnoria.mobile.ext

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid

/**
 * The key names must match the ones the reading side expects. ParagraphAid values are stored
 * unwrapped, and null entries stay as null values in the Bundle.
 */
fun fragmentArgs(
    locale: String,
    itemId: String,
    subitemId: String,
    scrollToParagraphAid: ParagraphAid? = null,
    scrollToPosition: Int,
    findOnPageText: String? = null,
    searchMatchSqliteOffsets: String? = null,
    searchMatchOnlineOffsets: Array<String?>? = null,
    searchMatchSqliteExactPhrase: Boolean = false,
    markParagraphAids: Array<ParagraphAid>? = null
): Bundle =
    bundleOf(
        "locale" to locale,
        "itemId" to itemId,
        "subitemId" to subitemId,
        "scrollToParagraphAid" to scrollToParagraphAid?.value,
        "scrollToPosition" to scrollToPosition,
        "findOnPageText" to findOnPageText,
        "searchMatchSqliteOffsets" to searchMatchSqliteOffsets,
        "searchMatchOnlineOffsets" to searchMatchOnlineOffsets,
        "searchMatchSqliteExactPhrase" to searchMatchSqliteExactPhrase,
        "markParagraphAids" to markParagraphAids?.map { it.value }
    )

/**
 * Walks the ContextWrapper chain until it reaches a ComponentActivity. Throws if the chain ends
 * without one.
 */
fun Context.requireActivity(): ComponentActivity {
    return when (this) {
        is ComponentActivity -> this
        is ContextWrapper -> baseContext.requireActivity()
        else -> throw IllegalStateException("No Activity Found")
    }
}

fun Context.toastLong(value: CharSequence) {
    Toast.makeText(this, value, Toast.LENGTH_LONG).show()
}

fun Context.toastShort(value: String) {
    Toast.makeText(this, value, Toast.LENGTH_SHORT).show()
}

/**
 * The value is a string resource id, not text.
 */
fun Context.toastLong(value: Int) {
    Toast.makeText(this, value, Toast.LENGTH_LONG).show()
}
