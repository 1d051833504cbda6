/*
 * Context extensions that unwrap ContextWrapper layers through baseContext to reach the hosting
 * Activity, plus toast helpers.
 */
package org.valnoria.mobile.ui.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes

/**
 * Yields null once the chain ends at a Context that is not a wrapper.
 */
tailrec fun Context.getActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
}

@Suppress("BanActivityFunc")
tailrec fun Context.requireActivity(): ComponentActivity {
    // A plain Activity is itself a ContextWrapper, so it is unwrapped further; error() then throws
    // IllegalStateException.
    return when (this) {
        is ComponentActivity -> this
        is ContextWrapper -> baseContext.requireActivity()
        else -> error("No Activity Found")
    }
}

fun Context.toastLong(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}

fun Context.toastShort(text: String?) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * Takes a string resource id, not literal text.
 */
fun Context.toastLong(@StringRes messageId: Int) {
    Toast.makeText(this, messageId, Toast.LENGTH_LONG).show()
}
