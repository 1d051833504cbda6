/*
 * Builds a search field from a layout resource and exposes its edit text, buttons and containers
 * so callers can style or read them. During construction the views are bound, then XML attributes
 * and theme defaults are applied, then listeners are wired; layout previews skip the wiring step.
 * Typing goes through a DelayTextWatcher whose LiveData is observed against the nearest
 * LifecycleOwner found in the context chain, and each emission toggles the clear button. The clear
 * button empties the text and posts a delayed request to show the keyboard.
 */
package org.valnoria.mobile.ui.widget.input

import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import org.valnoria.mobile.ui.R

/**
 * Filter text field with a clear text button and a filter menu button
 */
class ListFilterEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each default converts a dp constant or theme colour using the view's context, and only when
     * readAttributes asks for it, so inflating without attributes never resolves them.
     */
    private val defaultInnerPaddingPx by lazy { createDefaultInnerPaddingPx(context) }
    private val defaultOuterPaddingPx by lazy { createDefaultOuterPaddingPx(context) }
    private val defaultSearchTextInsetPx by lazy { createDefaultSearchTextInsetPx(context) }
    private val defaultEditTextBackgroundColor by lazy { createDefaultEditTextBackgroundColor(context) }
    private val defaultInputTextColor by lazy { createDefaultInputTextColor(context) }

    /**
     * All six views are bound by initView during construction and are never reassigned afterwards.
     */
    lateinit var filterEditText: EditText
        private set
    lateinit var filterMenuImageButton: ImageButton
        private set
    lateinit var clearTextImageButton: ImageButton
        private set
    lateinit var textFilterLayout: ConstraintLayout
        private set
    lateinit var outerLayout: FrameLayout
        private set
    lateinit var searchImage: ImageView
        private set

    private val textWatcher = DelayTextWatcher()
    /**
     * Observers receive whatever the watcher publishes for edits in filterEditText; the watcher is
     * only attached outside edit mode.
     */
    val textWatcherLiveData: LiveData<CharSequence> = textWatcher.liveData

    /**
     * Read on every click, so replacing the lambda after construction takes effect without
     * rebinding the button.
     */
    var onMenuClickListener: (View) -> Unit = {}

    var editTextBackgroundColor: Int
        /**
         * Reads back the colour that updateBackgroundColor puts on the field, so it expects the
         * field's background to be a ColorDrawable.
         */
        @ColorInt
        get() = (filterEditText.background as ColorDrawable).color
        set(@ColorInt value) {
            updateBackgroundColor(value)
        }

    var inputTextColor: Int
        @ColorInt
        get() = filterEditText.currentTextColor
        set(@ColorInt value) {
            updateTextColor(value)
        }

    var imeOptions: Int
        get() = filterEditText.imeOptions
        set(value) {
            filterEditText.imeOptions = value
        }

    init {
        initView(context, attrs, defStyleAttr)
    }

    /**
     * Order matters: views must be bound before readAttributes styles them, and both steps run
     * even in edit mode so previews show the configured look.
     */
    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.lds_widget_text_filter, this)

        // Connect views
        filterEditText = findViewById<EditText>(R.id.filterEditText)!!
        filterMenuImageButton = findViewById<ImageButton>(R.id.filterMenuImageButton)!!
        clearTextImageButton = findViewById<ImageButton>(R.id.clearTextImageButton)!!
        textFilterLayout = findViewById<ConstraintLayout>(R.id.textFilterLayout)!!
        outerLayout = findViewById<FrameLayout>(R.id.outerLayout)!!
        searchImage = findViewById<ImageView>(R.id.searchImage)!!

        // Grab attributes
        readAttributes(context, attrs, defStyleAttr)

        // In edit mode skip the listeners below
        if (isInEditMode) return

        // Setup the TextWatcher for this EditText
        filterEditText.addTextChangedListener(textWatcher)

        // Search for the activity's LifecycleOwner
        var contextModifier = context
        // Walks through ContextWrapper layers until a LifecycleOwner appears or the chain ends at
        // a context that is not a wrapper.
        while (contextModifier !is LifecycleOwner && contextModifier is ContextWrapper) {
            contextModifier = contextModifier.baseContext
        }

        // Without a LifecycleOwner nothing observes the LiveData, so later text changes do not
        // update the clear button.
        if (contextModifier is LifecycleOwner) {
            setupTextWatcherForClearTextButton(contextModifier)
        }

        filterMenuImageButton.setOnClickListener { view ->
            onMenuClickListener.invoke(view)
        }

        clearTextImageButton.setOnClickListener {
            onClearTextClicked()
        }

        // Sets the initial visibility, since the observer only reacts to later emissions.
        updateClearTextButton()
    }

    private fun setupTextWatcherForClearTextButton(lifecycleOwner: LifecycleOwner) {
        textWatcherLiveData.observe(lifecycleOwner) {
            updateClearTextButton()
        }
    }

    fun setText(text: CharSequence?) = filterEditText.setText(text)
    fun getText(): String = filterEditText.text.toString()

    /**
     * Visibility of the clear button is updated only through the LiveData observer after setText
     * fires the watcher.
     */
    private fun onClearTextClicked() {
        //Clear the text
        filterEditText.setText("")
        //Force the keyboard to come up
        filterEditText.requestFocus()
        showKeyboardAndRequestFocus(filterEditText)
    }

    private fun showKeyboardAndRequestFocus(view: View) {
        view.requestFocus()
        // The posted runnable runs after SHOW_KEYBOARD_DELAY milliseconds on the view's message
        // queue, giving focus time to settle before the soft input is requested.
        view.postDelayed(createShowKeyboardRunnable(view), SHOW_KEYBOARD_DELAY.toLong())
    }

    private fun updateClearTextButton() {
        // Hidden with GONE rather than INVISIBLE, so the button gives up its space when the field
        // is empty.
        clearTextImageButton.visibility = if (filterEditText.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * With null attrs nothing here runs and the layout's own padding, colours and hint stay in
     * place.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.ListFilterEditText, defStyleAttr, 0)
            // A missing hint attribute becomes an empty hint rather than null.
            val input = ta.getString(R.styleable.ListFilterEditText_inputHint) ?: ""
            // getDimension already returns pixels; toInt truncates the fraction, so 12.7px becomes
            // 12.
            @Dimension val innerPaddingStart = ta.getDimension(R.styleable.ListFilterEditText_innerPaddingStart, defaultInnerPaddingPx).toInt()
            @Dimension val innerPaddingEnd = ta.getDimension(R.styleable.ListFilterEditText_innerPaddingEnd, defaultInnerPaddingPx).toInt()
            @Dimension val innerPaddingTop = ta.getDimension(R.styleable.ListFilterEditText_innerPaddingTop, defaultInnerPaddingPx).toInt()
            @Dimension val innerPaddingBottom = ta.getDimension(R.styleable.ListFilterEditText_innerPaddingBottom, defaultInnerPaddingPx).toInt()
            @Dimension val outerPadding = ta.getDimension(R.styleable.ListFilterEditText_outerPadding, defaultOuterPaddingPx).toInt()
            @Dimension val searchTextInset = ta.getDimension(R.styleable.ListFilterEditText_searchTextInset, defaultSearchTextInsetPx).toInt()

            // Assigning the properties routes through their setters, which apply the colour to the
            // views immediately.
            editTextBackgroundColor = ta.getColor(R.styleable.ListFilterEditText_editTextBackgroundColor, defaultEditTextBackgroundColor)
            inputTextColor = ta.getColor(R.styleable.ListFilterEditText_inputTextColor, defaultInputTextColor)

            ta.recycle()

            updateBackgroundColor(editTextBackgroundColor)
            updateTextColor(inputTextColor)

            filterEditText.hint = input

            textFilterLayout.setPadding(innerPaddingStart, innerPaddingTop, innerPaddingEnd, innerPaddingBottom)
            outerLayout.setPadding(outerPadding, outerPadding, outerPadding, outerPadding)

            // Add the padding around the edittext and the magnifying glass icon
            // offset the current EditText padding with the outer padding
            val specificStartPadding = searchTextInset - outerPadding - innerPaddingStart
            // Only the start padding changes; with the defaults at density 2.0 this is 144 - 32 -
            // 0 = 112px, and the result goes negative if the inset is smaller than outer plus
            // inner start padding.
            filterEditText.setPadding(specificStartPadding, filterEditText.paddingTop, filterEditText.paddingRight, filterEditText.paddingBottom)
        }
    }

    /**
     * The field and every icon share one colour so the row reads as a single surface.
     */
    private fun updateBackgroundColor(@ColorInt color: Int) {
        filterEditText.setBackgroundColor(color)
        filterMenuImageButton.setBackgroundColor(color)
        clearTextImageButton.setBackgroundColor(color)
        searchImage.setBackgroundColor(color)
        // Moves the icon to the end of its parent's child order so it draws over the field it
        // overlaps.
        searchImage.bringToFront()
    }

    private fun updateTextColor(@ColorInt color: Int) {
        filterEditText.setTextColor(color)
    }

    val editable: Editable
        get() = filterEditText.text

    fun setMenuButtonVisible(enable: Boolean) {
        filterMenuImageButton.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses this view's window token, so it acts on the window the widget is attached to.
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    companion object {
        private const val DEFAULT_INNER_PADDING_DP = 0f
        /**
         * Converted through dpToPx, so at density 3.0 this becomes 48px.
         */
        private const val DEFAULT_OUTER_PADDING_DP = 16f
        private const val DEFAULT_SEARCH_TEXT_INSET_DP = 72f
        private const val SHOW_KEYBOARD_DELAY = 200

        /**
         * Scales by the display density, for example 72dp at density 2.0 gives 144px.
         */
        private fun dpToPx(context: Context, dp: Float): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

        private fun createDefaultInnerPaddingPx(context: Context): Float = dpToPx(context, DEFAULT_INNER_PADDING_DP)
        private fun createDefaultOuterPaddingPx(context: Context): Float = dpToPx(context, DEFAULT_OUTER_PADDING_DP)
        private fun createDefaultSearchTextInsetPx(context: Context): Float = dpToPx(context, DEFAULT_SEARCH_TEXT_INSET_DP)

        /**
         * The theme's colours: the window background behind the field and the primary text colour
         * for its input.
         */
        @ColorInt
        private fun createDefaultEditTextBackgroundColor(context: Context): Int = themeColor(context, android.R.attr.colorBackground)

        @ColorInt
        private fun createDefaultInputTextColor(context: Context): Int = themeColor(context, android.R.attr.textColorPrimary)

        @ColorInt
        private fun themeColor(context: Context, attr: Int): Int {
            val ta = context.obtainStyledAttributes(intArrayOf(attr))
            // Falls back to 0 when the theme lacks the attribute; a colour-state-list value
            // resolves to its default colour.
            val color = ta.getColor(0, 0)
            ta.recycle()
            return color
        }

        /**
         * Looks up the input method service when it runs, not when the runnable is created, and
         * uses an implicit show request.
         */
        private fun createShowKeyboardRunnable(view: View) = Runnable {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
