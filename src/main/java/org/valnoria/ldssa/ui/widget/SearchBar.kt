/*
 * Provides a search input with a back button and a clear button, inflated into this FrameLayout
 * and set up once during construction. Each edit passes through textWatcher, whose LiveData is
 * exposed to callers and also keeps the clear button's visibility in step when the context is a
 * LifecycleOwner. Submitting non-blank text by the IME search action or Enter calls
 * editorActionChangedCallback. Both text setters cap input at MAX_SEARCH_CHARS, and one of them
 * detaches the watcher so its LiveData does not see the change.
 */
package org.valnoria.ldssa.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import javax.inject.Inject
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.SearchBarBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.mobile.ui.widget.input.DelayTextWatcher
import org.valnoria.mobile.util.LdsKeyboardUtil

class SearchBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    @Inject
    lateinit var keyboardUtil: LdsKeyboardUtil

    private val binding: SearchBarBinding
    private val textWatcher = DelayTextWatcher()

    private val textWatcherLiveData: LiveData<CharSequence> = textWatcher.liveData
    var editorActionChangedCallback: () -> Unit = {}

    var onBackPressedClickListener: () -> Unit = {}
    var onSearchBarCleared: () -> Unit = {}

    init {
        // Injection runs first so that keyboardUtil is set before hideKeyboardAfterFocus can use
        // it.
        Injector.get().inject(this)
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated views as children of this view, and binding must be
        // assigned here because initView reads it.
        binding = SearchBarBinding.inflate(inflater, this, true)
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        readAttributes(context, attrs, defStyleAttr)

        // In the layout editor, setup stops here, so no listeners, LiveData observation or focus
        // request take place.
        if (isInEditMode) return

        binding.searchEditText.setOnEditorActionListener(SearchEditorActionListener())

        // The text is cleared before onSearchBarCleared runs, so the callback sees an empty field.
        binding.searchClearTextImageView.setOnClickListener {
            onClearTextClicked()
            onSearchBarCleared()
        }
        binding.backImageView.setOnClickListener { onBackPressedClickListener() }
        binding.searchEditText.addTextChangedListener(textWatcher)

        val owner = context
        // Without a LifecycleOwner nothing is observed, and the clear button then only updates in
        // initView and setTextWithoutLiveDataUpdate.
        if (owner is LifecycleOwner) {
            textWatcherLiveData.observe(owner, Observer { updateClearTextButton() })
        }

        binding.searchEditText.requestFocus()

        // This syncs the button with the starting text, so an empty field hides it.
        updateClearTextButton()
    }

    private fun onClearTextClicked() {
        binding.searchEditText.apply {
            setText("")
            requestFocus()
        }
    }

    private fun updateClearTextButton() {
        // Text made only of spaces still shows the button, although the editor action ignores such
        // text because it checks isNotBlank.
        binding.searchClearTextImageView.visibility = if (!binding.searchEditText.text.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        attrs ?: return

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchBar, defStyleAttr, 0)

        typedArray.recycle()
    }

    inner class SearchEditorActionListener : TextView.OnEditorActionListener {
        override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
            // For soft-keyboard actions keyEvent can be null, hence the safe call; true is
            // returned only when the callback ran, so otherwise the default handling proceeds.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER) {
                if (binding.searchEditText.text.isNotBlank()) {
                    editorActionChangedCallback()
                    return true
                }
            }
            return false
        }
    }

    // region Getters and Setters

    fun getTextWatcherLiveData() = textWatcherLiveData

    fun setText(text: String) {
        // A 150-character string is cut to its first 100, and the selection at 100 puts the cursor
        // at the end.
        val trimText = text.take(MAX_SEARCH_CHARS)
        binding.searchEditText.setText(trimText)
        binding.searchEditText.setSelection(trimText.length)
    }

    /**
     * Sets text without causing the text change listener to fire
     */
    fun setTextWithoutLiveDataUpdate(text: CharSequence) {
        val trimText = text.take(MAX_SEARCH_CHARS)

        binding.searchEditText.run {
            // The watcher is detached around setText so its LiveData never sees this change, which
            // is why the clear button is updated by hand afterwards.
            removeTextChangedListener(textWatcher)
            setText(trimText)
            addTextChangedListener(textWatcher)
            updateClearTextButton()

            setSelection(trimText.length)
        }
    }

    fun hideKeyboardAfterFocus() {
        keyboardUtil.hideKeyboardAfterFocus(binding.searchEditText)
    }

    // endregion

    companion object {

        private const val MAX_SEARCH_CHARS = 100
    }
}
