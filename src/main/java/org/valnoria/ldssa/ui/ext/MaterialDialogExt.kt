/*
 * Reads the dialog's input text, giving null when it is empty or whitespace only.
 */
package org.valnoria.ldssa.ui.ext

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField

fun MaterialDialog.getNotBlankInputText(): String? = getInputField().text.toString().takeIf { it.isNotBlank() }
