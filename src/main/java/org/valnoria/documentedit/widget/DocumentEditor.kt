/*
 * Hosts an editor web view together with a formatting-controls bar and a find-on-page bar, and
 * styles all three from XML attributes. During construction the controls are bound to the editor,
 * and the editor's click callbacks are forwarded to the listeners settable here. A visibility
 * callback from the editor keeps the two bars exclusive. Starting a find hides the controls bar,
 * and showing the controls again closes the find session. Title, content and their original hashes
 * can be saved to a Bundle and restored from one, and most other public methods forward to the
 * editor.
 */
package org.valnoria.documentedit.widget

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.UnsupportedEncodingException
import org.valnoria.ldssa.R.styleable
import org.valnoria.documenteditor.databinding.DocumentEditorBinding
import org.valnoria.documenteditor.databinding.TextInputBinding
import org.valnoria.ldssa.R

class DocumentEditor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val binding: DocumentEditorBinding
    /**
     * Invoked through a lambda set on the editor in init. That lambda reads this property at call
     * time, so assigning a new listener later still takes effect. The default does nothing.
     */
    var singleClickListener: () -> Unit = {}
    var doubleClickListener: () -> Unit = {}

    /**
     * Read from the editor on every access, so nothing is cached here.
     */
    val titleAndContentData: TitleAndContentData get() = binding.editor.titleAndContentData

    var content: String
        get() = binding.editor.content
        set(value) {
            binding.editor.setContent(value)
        }

    init {
        // The layout is inflated without attaching it, then added explicitly as the single child
        // of this FrameLayout before binding.
        val rootView = LayoutInflater.from(context).inflate(R.layout.document_editor, this, false)
        addView(rootView)
        binding = DocumentEditorBinding.bind(rootView).apply {
            // The controls get the editor reference so that their buttons can act on it.
            controls.setDocumentEditorWebView(editor)
        }

        val typedArray = context.obtainStyledAttributes(attrs, styleable.DocumentEditor)
        // The title is shown only when editTitle is true. A titleHint is applied only if it is
        // present and resolves to a non-null string. If no hint is present, the title is still
        // shown, just without a hint. When editTitle is false, titleHint is ignored entirely.
        if (typedArray.getBoolean(styleable.DocumentEditor_editTitle, false)) {
            typedArray.hasValue(styleable.DocumentEditor_titleHint).let { hasValue ->
                if (hasValue) typedArray.getString(styleable.DocumentEditor_titleHint)
                    .also { titleHint ->
                        binding.editor.showTitle()
                        if (titleHint != null) binding.editor.setTitleHint(titleHint)
                    }
                else binding.editor.showTitle()
            }
        }
        // The body hint is set only when the attribute exists and resolves to non-null text.
        typedArray.hasValue(styleable.DocumentEditor_bodyHint).let { hasValue ->
            if (hasValue) typedArray.getString(styleable.DocumentEditor_bodyHint).also { bodyHint -> if (bodyHint != null) binding.editor.setHint(bodyHint) }
        }
        // Each styling attribute below is applied only when it is present, so the layout's own
        // defaults stay otherwise. The transparent value is just getColor's fallback.
        typedArray.hasValue(styleable.DocumentEditor_controlsBackgroundColor).let { hasValue ->
            if (hasValue) binding.controls.setBackgroundColor(
                typedArray.getColor(
                    styleable.DocumentEditor_controlsBackgroundColor,
                    Color.TRANSPARENT
                )
            )
        }
        typedArray.hasValue(styleable.DocumentEditor_controlsIconColor).let { hasValue ->
            if (hasValue) binding.controls.setAllButtonIconColors(
                typedArray.getColor(
                    styleable.DocumentEditor_controlsIconColor,
                    Color.TRANSPARENT
                )
            )
        }
        // Same present-only pattern, addressed by a raw index into the styleable array.
        typedArray.hasValue(3).let { hasValue ->
            if (hasValue) binding.controls.setButtonIconSelectedColor(
                typedArray.getColor(
                    3,
                    Color.TRANSPARENT
                )
            )
        }
        typedArray.hasValue(4).let { hasValue ->
            if (hasValue) binding.controls.setButtonIconSelectedBackgroundColor(
                typedArray.getColor(
                    4,
                    Color.TRANSPARENT
                )
            )
        }
        typedArray.hasValue(styleable.DocumentEditor_controlsSeparatorColor).let { hasValue ->
            if (hasValue) binding.controls.setAllSeparatorColors(
                typedArray.getColor(
                    styleable.DocumentEditor_controlsSeparatorColor,
                    Color.TRANSPARENT
                )
            )
        }
        typedArray.hasValue(styleable.DocumentEditor_findControlsBackgroundColor).let { hasValue ->
            if (hasValue) binding.findOnPageLayout.setBackgroundColor(
                typedArray.getColor(
                    styleable.DocumentEditor_findControlsBackgroundColor,
                    Color.TRANSPARENT
                )
            )
        }
        typedArray.hasValue(styleable.DocumentEditor_findControlsResultTextColor).let { hasValue ->
            if (hasValue) binding.findOnPagePositionTextView.setTextColor(
                typedArray.getColor(
                    styleable.DocumentEditor_findControlsResultTextColor,
                    Color.TRANSPARENT
                )
            )
        }
        typedArray.hasValue(styleable.DocumentEditor_findControlsButtonColor).let { hasValue ->
            if (hasValue) {
                // A color state list lets the tint follow button state. One list is shared by all
                // three find buttons.
                val buttonColor = typedArray.getColorStateList(styleable.DocumentEditor_findControlsButtonColor)
                binding.findOnPageCloseButton.iconTint = buttonColor
                binding.findOnPagePrevButton.iconTint = buttonColor
                binding.findOnPageNextButton.iconTint = buttonColor
            }
        }
        // Every attribute read happens above this call. The typed array must not be touched after
        // it is recycled.
        typedArray.recycle()

        binding.editor.apply {
            isVerticalScrollBarEnabled = true
            singleClickListener = { this@DocumentEditor.singleClickListener() }
            doubleClickListener = { this@DocumentEditor.doubleClickListener() }
            // The editor reports controls visibility. If the controls reappear while the find bar
            // is open, find is closed and focus and the keyboard are returned to the editor.
            onChangeControlsVisibility = { controlsVisible ->
                binding.controls.isVisible = controlsVisible
                // showing the controls again closes the find on page controls
                if (controlsVisible && binding.findOnPageLayout.isVisible) {
                    closeFindOnPage()
                    binding.editor.requestFocus()
                    // The keyboard request runs 200 ms after the focus request instead of
                    // immediately.
                    binding.editor.postDelayed(ShowSoftInputRunnable(binding.editor), 200L)
                }
            }
            requestFocus()
            postDelayed(ShowSoftInputRunnable(this), 200L)
            requestFocus()
            // Focus the DocumentEditor at the start position
            executeJavascript("javascript:DocumentEditor.focusStartPosition();", null)

            binding.findOnPagePrevButton.setOnClickListener { this.findNext(false) }
            binding.findOnPageNextButton.setOnClickListener { this.findNext(true) }
            binding.findOnPageCloseButton.setOnClickListener { closeFindOnPage() }
            // Only final counts update the label, so partial counting results are ignored. The
            // active ordinal is shifted to be 1-based. For example, ordinal 0 with 3 matches
            // passes 1 and 3 to the position string. With zero matches, the no-results string is
            // used instead.
            setFindListener { activeMatchOrdinal, numberOfMatches, isDoneCounting ->
                if (isDoneCounting) {
                    val marked = if (numberOfMatches > 0) activeMatchOrdinal + 1 else 0
                    val unmarked = numberOfMatches
                    binding.findOnPagePositionTextView.apply {
                        if (numberOfMatches > 0)
                            text = context.getString(R.string.marked_text_position, marked, unmarked)
                        else
                            text = context.getString(R.string.marked_text_position_no_results)
                    }
                }
            }
        }
    }

    /**
     * These keys must match the ones read in restoreState. The original hashes are stored next to
     * the text so that the comparison baseline survives recreation.
     */
    fun saveState(outState: Bundle) {
        val editor = binding.editor
        outState.putString("document_title", editor.title)
        outState.putString("document_title_hash", editor.originalTitleTextHash)
        outState.putString("document_content", editor.content)
        outState.putString("document_content_hash", editor.originalContentTextHash)
    }

    /**
     * A null bundle leaves the editor untouched. A missing key becomes an empty string rather than
     * null.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        val editor = binding.editor
        if (savedInstanceState != null) {
            val savedTitle = savedInstanceState.getString("document_title") ?: ""
            editor.originalTitleTextHash = savedInstanceState.getString("document_title_hash") ?: ""
            val savedContent = savedInstanceState.getString("document_content") ?: ""
            editor.originalContentTextHash = savedInstanceState.getString("document_content_hash") ?: ""
            // The hashes are assigned before this call, so the editor already holds the restored
            // baseline when the text is loaded.
            editor.setTitleAndContentInternal(savedTitle, savedContent)
        }
    }

    fun setBaseFontSizeCssValue(value: String) {
        binding.editor.setBaseFontSizeCssValue(value)
    }

    fun setBaseThemeCssValue(value: String) {
        binding.editor.setBaseThemeCssValue(value)
    }

    fun setLinkClickListener(linkClickListener: (url: String) -> Unit) {
        binding.controls.linkClickListener = linkClickListener
    }

    /**
     * Forwards to the editor, and the declared exception comes from that call.
     */
    @Throws(UnsupportedEncodingException::class)
    fun setTitle(title: String) {
        binding.editor.setTitle(title)
    }

    /**
     * Passes title and url to the editor's insertLinkDialog. No dialog is built in this class.
     */
    fun showCreateLinkDialog(title: String, url: String) {
        binding.editor.insertLinkDialog(title, url)
    }

    /**
     * Builds a text-input dialog whose confirm action either starts a search or clears one. Cancel
     * does nothing.
     */
    fun showFindOnPageDialog() {
        val textInputBinding = TextInputBinding.inflate(LayoutInflater.from(context))
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.find_on_page)
            .setView(textInputBinding.root)
            .setPositiveButton(R.string.find) { _, _ ->
                val findText = textInputBinding.textEditText.text?.toString()
                // Empty or blank input clears the highlights and hides the find bar, but leaves
                // the controls bar's visibility as it was.
                if (findText.isNullOrBlank()) {
                    // Clear marked text
                    binding.editor.clearMatches()
                    // hide find on page controls
                    binding.findOnPageLayout.visibility = View.GONE
                } else {
                    // After the search starts, the controls bar is hidden and the find bar is
                    // shown. closeFindOnPage reverses this.
                    binding.editor.findAll(findText)
                    // show the find on page controls
                    binding.controls.visibility = View.GONE
                    binding.findOnPageLayout.visibility = View.VISIBLE
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
        // The dialog's input field receives focus, and the keyboard is requested 200 ms later.
        textInputBinding.textEditText.requestFocus()
        textInputBinding.textEditText.postDelayed(ShowSoftInputRunnable(textInputBinding.textEditText), 200L)
    }

    /**
     * Reached from the find bar's close button and from the editor's controls-visibility callback.
     * It restores the controls bar and removes the highlights.
     */
    fun closeFindOnPage() {
        binding.findOnPageLayout.visibility = View.GONE
        binding.controls.visibility = View.VISIBLE
        binding.editor.clearMatches()
    }
}
