package org.valnoria.mobile.ui.ext

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The RecyclerView helpers of ViewExt.kt in the object form that older screens call. */
object LdsRecyclerExt {

    fun hideKeyboardOnScroll(recyclerView: RecyclerView, activity: Activity, focusView: View? = null) {
        recyclerView.hideKeyboardOnScroll(activity, focusView)
    }

    fun getScrollPosition(recyclerView: RecyclerView): Int = recyclerView.getScrollPosition()
}
