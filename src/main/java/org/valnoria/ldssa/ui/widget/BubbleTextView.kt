/*
 * A frame layout that inflates a bubble with text and a delete icon, and passes its attached item
 * to click and delete callbacks. The listeners can be swapped at any time because each click reads
 * them when it happens.
 */
package org.valnoria.ldssa.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import org.valnoria.ldssa.R

class BubbleTextView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var item: T? = null,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up lazily, after the init block has inflated the layout; the non-null assertion
     * throws if the id is missing.
     */
    private val bubbleLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.bubbleLayout)!! }
    private val bubbleDeleteImageView: ImageView by lazy { findViewById<ImageView>(R.id.bubbleDeleteImageView)!! }
    private val bubbleTextView: TextView by lazy { findViewById<TextView>(R.id.bubbleTextView)!! }

    init {
        LayoutInflater.from(context).inflate(R.layout.bubble_textview, this, true)

        // Clicks do nothing while item is null.
        bubbleLayout.setOnClickListener {
            item?.let(onClickListener)
        }

        bubbleDeleteImageView.setOnClickListener {
            item?.let(onDeleteListener)
        }
    }

    /**
     * Declared after init, but the click lambdas read these fields only when a click happens. The
     * default callbacks do nothing.
     */
    var onClickListener: (item: T) -> Unit = { _ -> }
    var onDeleteListener: (item: T) -> Unit = { _ -> }

    fun getText() = bubbleTextView.text.toString()

    fun setText(text: CharSequence) {
        bubbleTextView.text = text
    }

    fun setDeleteVisible(visible: Boolean) {
        // GONE also removes the icon's space from the layout.
        bubbleDeleteImageView.visibility = if (visible) VISIBLE else GONE
    }
}
