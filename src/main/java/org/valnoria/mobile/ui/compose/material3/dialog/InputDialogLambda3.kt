/*
 * Re-invokes TwoInputDialog_br0dvjk with a fixed set of captured arguments, so the two-input
 * dialog is composed again with the values it was given. The incoming $changed is not used; the
 * call passes updateChangedFlags(1) instead. There is no skip check, so every invocation composes
 * the dialog.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.DialogProperties

internal class InputDialogLambda3(
    private val onConfirm: () -> Unit,
    private val title: String,
    private val message: String,
    private val label: String,
    private val confirmLabel: String,
    private val supportingText: String,
    private val secondLabel: String,
    private val placeholder: String,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val secondPlaceholder: String,
    private val onDismiss: () -> Unit,
    private val keyboardOptions: KeyboardOptions,
    private val maxLength: Int,
    private val minLines: Int,
    private val properties: DialogProperties,
    private val containerColor: Long,
    private val color: Long,
    private val tonalElevation: Float,
    changed: Int
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(
        `$composer`: ComposerImpl,
        `$changed`: Int
    ) {
        // Arguments are passed in the same order as the fields are declared. Adding or reordering
        // a TwoInputDialog_br0dvjk parameter needs matching changes to both the field list and
        // this call.
        TwoInputDialog_br0dvjk(
            onConfirm,
            title,
            message,
            label,
            confirmLabel,
            supportingText,
            secondLabel,
            placeholder,
            onValueChange,
            secondPlaceholder,
            onDismiss,
            keyboardOptions,
            maxLength,
            minLines,
            properties,
            containerColor,
            color,
            tonalElevation,
            `$composer`,
            updateChangedFlags(1)
        )
    }
}
