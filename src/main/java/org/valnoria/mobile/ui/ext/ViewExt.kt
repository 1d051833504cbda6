package org.valnoria.mobile.ui.ext

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

fun ViewGroup.inflater(): LayoutInflater = LayoutInflater.from(context)

fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

@JvmName("dpToPxForContext")
fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density).roundToInt()

/** Unrounded, for drawing at fractional pixels. */
@JvmName("dpToPxFloatForContext")
fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

/**
 * Hides the soft keyboard (shown for [focusView]) as soon as the list is dragged.
 */
fun RecyclerView.hideKeyboardOnScroll(activity: Activity, focusView: View? = null) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                val view = focusView ?: activity.currentFocus ?: return
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
                view.clearFocus()
            }
        }
    })
}

/**
 * Adapter position of the first visible row (0 when the list has no linear layout manager).
 */
fun RecyclerView.getScrollPosition(): Int =
    (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()?.coerceAtLeast(0) ?: 0

val RecyclerView.scrollPosition: Int
    @JvmName("scrollPositionOf") get() = getScrollPosition()
