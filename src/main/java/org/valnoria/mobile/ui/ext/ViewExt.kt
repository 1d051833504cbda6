package org.valnoria.mobile.ui.ext

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import org.valnoria.mobile.ui.recyclerview.MoveableItemAdapter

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

/**
 * Lets the user drag the rows of [adapter] up and down after a long press; [onDrop] runs when a drag
 * that moved a row ends.
 */
fun RecyclerView.setupDragDrop(adapter: MoveableItemAdapter, onDrop: () -> Unit) {
    ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        private var moved = false

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            adapter.move(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
            moved = true
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            if (moved) {
                moved = false
                onDrop()
            }
        }
    }).attachToRecyclerView(this)
}
