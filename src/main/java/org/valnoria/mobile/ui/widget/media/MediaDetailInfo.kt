/*
 * Compound view that inflates a two-line layout and exposes its title and content text views. Both
 * are filled from the MediaDetailInfo XML attributes during construction and can later be replaced
 * with a CharSequence or a string resource.
 */
package org.valnoria.mobile.ui.widget.media

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.StringRes

import org.valnoria.mobile.ui.R

class MediaDetailInfo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the lookup runs only after init has inflated the layout; the !! fails at once if
     * the layout lacks this id.
     */
    val mediaTitleTextView: TextView by lazy { findViewById<TextView>(R.id.mediaTitleTextView)!! }
    val mediaContentTextView: TextView by lazy { findViewById<TextView>(R.id.mediaContentTextView)!! }

    init {
        LayoutInflater.from(context).inflate(R.layout.lds_media_detail_info, this)

        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.MediaDetailInfo, defStyleAttr, 0)
        try {
            readAttributes(ta)
        } finally {
            ta.recycle()
        }
    }

    fun setTitle(title: CharSequence?) {
        mediaTitleTextView.text = title
    }

    fun setTitle(@StringRes stringRes: Int) {
        mediaTitleTextView.setText(stringRes)
    }

    fun setSubTitle(subtitle: CharSequence?) {
        mediaContentTextView.text = subtitle
    }

    fun setSubTitle(@StringRes stringRes: Int) {
        mediaContentTextView.setText(stringRes)
    }

    private fun readAttributes(ta: TypedArray) {
        // An absent attribute gives null from getString, which is set as empty text and replaces
        // any text the inflated layout defines.
        setTitle(ta.getString(R.styleable.MediaDetailInfo_title) ?: "")
        setSubTitle(ta.getString(R.styleable.MediaDetailInfo_subtitle) ?: "")
    }
}
