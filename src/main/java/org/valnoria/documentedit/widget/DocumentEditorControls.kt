/*
 * A formatting toolbar view that inflates its button layout and wires each button to a JavaScript
 * command run in a DocumentEditorWebView. It also shows the editor's current formatting back on
 * the buttons. The web view reports the active format types through formatStateListener, and the
 * controls then restyle the toggle buttons on the main thread using the colors stored by the
 * setters. setDocumentEditorWebView must run before any button is tapped, because the click
 * handlers read the lateinit web view.
 */
package org.valnoria.documentedit.widget

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import timber.log.Timber

class DocumentEditorControls(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Set only by setDocumentEditorWebView; any click handler or the default linkClickListener
     * that runs before then throws UninitializedPropertyAccessException.
     */
    private lateinit var documentEditorWebView: DocumentEditorWebView

    /**
     * All three colors start as grey until a setter replaces them; buttonIconColor is the tint for
     * unselected buttons in both setAllButtonIconColors and toggledButtonState.
     */
    private var buttonIconColor = context.getColor(R.color.grey)
    private var buttonSelectedColor = context.getColor(R.color.grey)
    private var buttonSelectedBackgroundColor = context.getColor(R.color.grey)

    /**
     * Receives the page's selected text from the link button's callback and opens the insert-link
     * dialog with that text and an empty second argument; callers may assign their own handler
     * instead.
     */
    var linkClickListener: (String) -> Unit = { text: String ->
        documentEditorWebView.insertLinkDialog(text, "")
    }

    private val alignCenterImageView: ImageView
    private val alignFullImageView: ImageView
    private val alignLeftImageView: ImageView
    private val alignRightImageView: ImageView
    private val boldImageView: ImageView
    private val controlsLayout: LinearLayout
    private val italicImageView: ImageView
    private val orderedListImageView: ImageView
    private val topHorizontalSeparator: View
    private val underlineImageView: ImageView
    private val unorderedListImageView: ImageView

    /**
     * Every button that setAllButtonIconColors tints; filled only outside edit mode, so in a
     * layout preview it stays empty.
     */
    private val listAllButtons = ArrayList<ImageView>()

    /**
     * Resolved once, on first use by toggledButtonState, to the theme's selectable background
     * resource id, so a deselected button gets the standard background back instead of the flat
     * selected color.
     */
    private val selectableItemBackground: Int by lazy {
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        outValue.resourceId
    }

    init {
        // Inflated without attaching and then added explicitly, so the inflated root becomes this
        // FrameLayout's only child.
        val root = LayoutInflater.from(context).inflate(R.layout.document_editor_controls, this, false)
        addView(root)

        // Each lookup throws if the id is absent, so a layout that lacks a view fails at
        // construction; buttons needed only for their click listener stay local variables.
        alignCenterImageView = requireChildView(root, R.id.alignCenterImageView)
        alignFullImageView = requireChildView(root, R.id.alignFullImageView)
        alignLeftImageView = requireChildView(root, R.id.alignLeftImageView)
        alignRightImageView = requireChildView(root, R.id.alignRightImageView)
        boldImageView = requireChildView(root, R.id.boldImageView)
        val clearFormatImageView: ImageView = requireChildView(root, R.id.clearFormatImageView)
        controlsLayout = requireChildView(root, R.id.controlsLayout)
        val horizontalLineImageView: ImageView = requireChildView(root, R.id.horizontalLineImageView)
        val indentDecreaseImageView: ImageView = requireChildView(root, R.id.indentDecreaseImageView)
        val indentIncreaseImageView: ImageView = requireChildView(root, R.id.indentIncreaseImageView)
        italicImageView = requireChildView(root, R.id.italicImageView)
        val linkImageView: ImageView = requireChildView(root, R.id.linkImageView)
        orderedListImageView = requireChildView(root, R.id.orderedListImageView)
        val timestampImageView: ImageView = requireChildView(root, R.id.timestampImageView)
        topHorizontalSeparator = requireChildView(root, R.id.topHorizontalSeparator)
        underlineImageView = requireChildView(root, R.id.underlineImageView)
        unorderedListImageView = requireChildView(root, R.id.unorderedListImageView)

        // The layout editor preview has no web view, so list registration and all listeners are
        // skipped there.
        if (!isInEditMode) {

            listAllButtons.add(boldImageView)

            listAllButtons.add(italicImageView)

            listAllButtons.add(underlineImageView)

            listAllButtons.add(orderedListImageView)

            listAllButtons.add(unorderedListImageView)

            listAllButtons.add(alignLeftImageView)

            listAllButtons.add(alignCenterImageView)

            listAllButtons.add(alignRightImageView)

            listAllButtons.add(alignFullImageView)

            listAllButtons.add(indentIncreaseImageView)

            listAllButtons.add(indentDecreaseImageView)

            listAllButtons.add(linkImageView)

            listAllButtons.add(horizontalLineImageView)

            listAllButtons.add(timestampImageView)

            listAllButtons.add(clearFormatImageView)

            // Each formatting button sends a fixed javascript: URL that calls one DocumentEditor
            // function in the page.
            boldImageView.setOnClickListener {
                documentEditorWebView.executeJavascript("javascript:DocumentEditor.bold();")
            }

            italicImageView.setOnClickListener {
                documentEditorWebView.executeJavascript("javascript:DocumentEditor.italic();")
            }

            underlineImageView.setOnClickListener {
                documentEditorWebView.executeJavascript("javascript:DocumentEditor.underline();")
            }

            orderedListImageView.setOnClickListener {
                documentEditorWebView.executeJavascript("javascript:DocumentEditor.orderedList();")
            }

            unorderedListImageView.setOnClickListener {
                documentEditorWebView.executeJavascript("javascript:DocumentEditor.unorderedList();")
            }

            alignLeftImageView.setOnClickListener {
                documentEditorWebView.executeJavascript("javascript:DocumentEditor.justifyLeft();")
            }

            alignCenterImageView.setOnClickListener {
                documentEditorWebView.executeJavascript("javascript:DocumentEditor.justifyCenter();")
            }

            alignRightImageView.setOnClickListener {
                documentEditorWebView.executeJavascript("javascript:DocumentEditor.justifyRight();")
            }

            alignFullImageView.setOnClickListener {
                documentEditorWebView.executeJavascript("javascript:DocumentEditor.justifyFull();")
            }

            indentIncreaseImageView.setOnClickListener {
                documentEditorWebView.executeJavascript("javascript:DocumentEditor.indentIncrease();")
            }

            indentDecreaseImageView.setOnClickListener {
                documentEditorWebView.executeJavascript("javascript:DocumentEditor.indentDecrease();")
            }

            horizontalLineImageView.setOnClickListener {
                documentEditorWebView.executeJavascript("javascript:DocumentEditor.insertHorizontalRule();")
            }

            timestampImageView.setOnClickListener {
                // Formats the current time with date, time and year in the device's locale and
                // passes it as a single-quoted string argument to insertTimestamp.
                val ts = "javascript:DocumentEditor.insertTimestamp('${DateUtils.formatDateTime(documentEditorWebView.context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR)}');"
                documentEditorWebView.executeJavascript(ts)
            }

            clearFormatImageView.setOnClickListener {
                documentEditorWebView.executeJavascript("javascript:DocumentEditor.removeFormat();")
            }

            // The only button that uses the result callback: it asks the page for the selected
            // text and then hands that string to linkClickListener.
            linkImageView.setOnClickListener {
                documentEditorWebView.executeJavascript("javascript:DocumentEditor.getSelectedText();") { selectedText: String ->
                    linkClickListener(selectedText)
                }
            }
        }
    }

    // Looks up a child of the inflated layout, failing if the layout lacks it
    private fun <T : View> requireChildView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Stores the color so later deselected buttons reuse it, then tints every registered button,
     * selected ones included, until the next format-state update restyles the toggles.
     */
    fun setAllButtonIconColors(@ColorInt color: Int) {
        buttonIconColor = color
        listAllButtons.forEach {
            it.setColorFilter(buttonIconColor)
        }
    }

    /**
     * Separators inside controlsLayout are found by the tag "separator"; only its direct children
     * are checked, so a separator nested deeper keeps its color.
     */
    fun setAllSeparatorColors(@ColorInt color: Int) {

        topHorizontalSeparator.setBackgroundColor(color)

        val controlsCount = controlsLayout.childCount
        for (idx in 0 until controlsCount) {
            val item = controlsLayout.getChildAt(idx)
            if (item.tag == "separator") {
                item.setBackgroundColor(color)
            }
        }
    }

    /**
     * Only stored; it shows on a button the next time a format-state update marks that button
     * selected.
     */
    fun setButtonIconSelectedBackgroundColor(@ColorInt color: Int) {
        buttonSelectedBackgroundColor = color
    }

    /**
     * Only stored, like the background color; buttons already selected keep their old tint until
     * the next format-state update.
     */
    fun setButtonIconSelectedColor(@ColorInt color: Int) {
        buttonSelectedColor = color
    }

    /**
     * Replaces the web view's formatStateListener, so any listener set there earlier is discarded.
     */
    fun setDocumentEditorWebView(editorWebView: DocumentEditorWebView) {
        documentEditorWebView = editorWebView
        documentEditorWebView.formatStateListener = { selectedFormatTypes ->
            GlobalScope.launch(Dispatchers.Main) {
                Timber.w("$selectedFormatTypes")

                // True when either list type is active; the alignment buttons are then drawn
                // dimmed.
                val inList = selectedFormatTypes.contains(DocumentFormatType.ORDEREDLIST) || selectedFormatTypes.contains(
                    DocumentFormatType.UNORDEREDLIST)

                // Toggled buttons
                boldImageView.toggledButtonState(selectedFormatTypes.contains(DocumentFormatType.BOLD), true)
                // The five style and list buttons are always fully opaque and only switch between
                // the selected and normal look.
                italicImageView.toggledButtonState(selectedFormatTypes.contains(DocumentFormatType.ITALIC), true)
                underlineImageView.toggledButtonState(selectedFormatTypes.contains(DocumentFormatType.UNDERLINE), true)
                unorderedListImageView.toggledButtonState(selectedFormatTypes.contains(DocumentFormatType.UNORDEREDLIST), true)
                orderedListImageView.toggledButtonState(selectedFormatTypes.contains(DocumentFormatType.ORDEREDLIST), true)
                // Example: for the set {UNORDEREDLIST, JUSTIFYLEFT}, inList is true, so align-left
                // is drawn selected but at alpha 0.3, and the other three alignment buttons are
                // unselected and dimmed.
                alignLeftImageView.toggledButtonState(selectedFormatTypes.contains(DocumentFormatType.JUSTIFYLEFT), !inList)
                alignCenterImageView.toggledButtonState(selectedFormatTypes.contains(DocumentFormatType.JUSTIFYCENTER), !inList)
                alignRightImageView.toggledButtonState(selectedFormatTypes.contains(DocumentFormatType.JUSTIFYRIGHT), !inList)
                alignFullImageView.toggledButtonState(selectedFormatTypes.contains(DocumentFormatType.JUSTIFYFULL), !inList)
            }
        }
    }

    /**
     * toggle chooses between the selected and the normal look, and enable only sets opacity; the
     * view's enabled state is untouched, so a dimmed button still takes clicks.
     */
    private fun ImageView.toggledButtonState(toggle: Boolean, enable: Boolean) {
        if (toggle) {
            // isSelected is updated along with the colors so that selector-based drawables on the
            // view match the tint.
            isSelected = true
            setColorFilter(buttonSelectedColor)
            setBackgroundColor(buttonSelectedBackgroundColor)
        } else {
            isSelected = false
            setColorFilter(buttonIconColor)
            // Restores the theme background, because setBackgroundColor in the selected branch
            // replaced it with a flat color.
            setBackgroundResource(selectableItemBackground)
        }

        // Opacity is either 1.0 or 0.3, with no value in between.
        if (enable) {
            alpha = 1.0f
        } else {
            alpha = .3f
        }
    }
}
