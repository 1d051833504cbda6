/*
 * Shows a dialog where a seek bar picks one ContentTextSizeType and a sample line previews it,
 * saving the choice to prefs only when OK is pressed. onCreateDialog applies the theme and then
 * reads contentView, whose getter inflates a new binding, loads the stored size into
 * currentTextSizeType and wires the seek bar. The OK handler later reads that same field, and
 * Cancel leaves prefs untouched.
 */
package org.valnoria.ldssa.ux.settings

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.DialogFontSizeBinding
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType

class TextSizeDialogFragment(
    private val prefs: Prefs
) : AppCompatDialogFragment() {

    private lateinit var binding: DialogFontSizeBinding
    private lateinit var currentTextSizeType: ContentTextSizeType

    /**
     * Each read of this getter inflates a new binding and reloads currentTextSizeType from prefs,
     * so it is read once, inside onCreateDialog, before anything else uses binding or the field.
     */
    private val contentView: View
        @SuppressLint("InflateParams")
        get() {
            binding = DialogFontSizeBinding.inflate(LayoutInflater.from(context), null, false)

            currentTextSizeType = prefs.textSize

            binding.textSizeSeekbar.run {
                // Seek bar positions map one to one onto enum ordinals. With five values, for
                // example, max is 4, so positions 0 to 4 match ordinals 0 to 4.
                max = ContentTextSizeType.values().size - 1
                keyProgressIncrement = 1
                // The progress is set before the listener is attached, so the slider opens on the
                // saved size without firing the callback.
                progress = currentTextSizeType.ordinal
                setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        // Only drags made by the user change the selection.
                        if (fromUser) {
                            // Set the selected text size from the seek bar position
                            currentTextSizeType = ContentTextSizeType[progress]

                            // Update the sample text view
                            binding.sampleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentTextSizeType.pixelSize)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        // Do nothing
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        // Do nothing
                    }
                })
            }

            // Gives the sample its text and starting size, so the preview matches the saved value
            // before any drag.
            updateSampleText()

            return binding.root
        }

    /**
     * Updates the text in the display dialog with the value corresponding to the current text size
     */
    private fun updateSampleText() {
        binding.sampleTextView.run {
            text = context.resources.getString(R.string.pref_font_size_sample)
            // The float overload uses scaled pixels, the same unit as the COMPLEX_UNIT_SP call in
            // the listener.
            setTextSize(currentTextSizeType.pixelSize)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme is applied to the fragment's context before the builder reads
        // requireContext().
        context?.setTheme(prefs.appTheme.styleApp)

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.text_size)
            .setView(contentView)
            .setPositiveButton(R.string.ok) { _, _ ->
                prefs.textSize = currentTextSizeType
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
