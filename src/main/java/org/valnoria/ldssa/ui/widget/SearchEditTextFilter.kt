/*
 * A search box that inflates its own layout holding a text field, a clear button and a mic button,
 * and sends every edit through one shared DelayTextWatcher whose LiveData it exposes to callers.
 * Button visibility follows the text, and is refreshed from the LiveData only when the hosting
 * context is a LifecycleOwner. The three view fields are assigned during construction, so every
 * public method relies on init having run.
 */
package org.valnoria.ldssa.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import org.valnoria.ldssa.R
import org.valnoria.mobile.ui.widget.input.DelayTextWatcher

/**
 * Text watcher is attached to Edit Text, and publishes text changes through textWatcherLiveData.
 * Hides the X button when blank and the mic button when not blank.
 */
open class SearchEditTextFilter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created with a 0L argument and shared by the text field listener and the exposed LiveData
     * below.
     */
    private val textWatcher: DelayTextWatcher = DelayTextWatcher(0L)

    val textWatcherLiveData: LiveData<CharSequence> = textWatcher.liveData

    init {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        View.inflate(context, R.layout.search_edit_text_filter, this)
        searchEditText = findViewById<EditText>(R.id.searchEditText)!!
        clearTextImageButton = findViewById<ImageButton>(R.id.searchClearTextImageView)!!
        searchMicImage = findViewById<ImageButton>(R.id.searchMicImageView)!!

        readAttributes(context, attrs, defStyleAttr)

        // In the layout editor preview, setup stops after inflating, so no watcher, observer or
        // click handler is attached and the buttons keep their layout defaults.
        if (isInEditMode) {
            return
        }

        searchEditText.addTextChangedListener(textWatcher)

        // Without a LifecycleOwner context, button visibility is refreshed only here in init and
        // by setTextWithoutLiveDataUpdate, not by typing or by the clear button.
        if (context is LifecycleOwner) {
            textWatcherLiveData.observe(context, Observer {
                updateClearTextButton()
            })
        }

        clearTextImageButton.setOnClickListener { onClearTextClicked() }
        updateClearTextButton()
    }

    fun setText(text: CharSequence?) {
        searchEditText.setText(text)
    }

    /**
     * Detaching the watcher around setText keeps this change out of the LiveData, so the observer
     * never fires for it and the buttons must be refreshed by hand afterwards.
     */
    fun setTextWithoutLiveDataUpdate(text: CharSequence) {
        searchEditText.removeTextChangedListener(textWatcher)
        searchEditText.setText(text)
        searchEditText.addTextChangedListener(textWatcher)

        updateClearTextButton()
    }

    private fun onClearTextClicked() {
        // The empty text passes through the watcher, so LiveData observers see the clear as an
        // ordinary edit.
        searchEditText.setText("")
        searchEditText.requestFocus()
    }

    /**
     * Exactly one of the two buttons is shown: text "a" shows clear and hides mic, while "" hides
     * clear and shows mic.
     */
    private fun updateClearTextButton() {
        clearTextImageButton.visibility = if (searchEditText.text.isNotEmpty()) View.VISIBLE else View.GONE
        searchMicImage.visibility = if (searchEditText.text.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * No attribute values are read; the typed array is only obtained and recycled, and nothing
     * happens when attrs is null.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs == null) return

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ListFilterEditText,
            defStyleAttr,
            0
        )

        typedArray.recycle()
    }

    lateinit var searchEditText: EditText
        private set
    lateinit var clearTextImageButton: ImageButton
        private set
    lateinit var searchMicImage: ImageButton
        private set
}
