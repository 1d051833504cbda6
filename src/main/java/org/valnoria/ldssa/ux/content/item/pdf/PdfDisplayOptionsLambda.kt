package org.valnoria.ldssa.ux.content.item.pdf

import org.valnoria.ldssa.shared.model.domain.type.toContentBackgroundType
import org.valnoria.ldssa.shared.model.domain.content.ContentPdfDisplayOptionsData
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground

// Selecting a background also turns the option's flag off
class PdfDisplayOptionsLambda(
    private val onChange: (ContentPdfDisplayOptionsData) -> Unit,
    private val data: ContentPdfDisplayOptionsData
) : (DisplayOptionsBackground) -> Unit {
    override fun invoke(newSelectedBackgroundType: DisplayOptionsBackground) =
        onChange(data.copy(background = newSelectedBackgroundType.toContentBackgroundType(), backgroundUseSystem = false))
}

// Changes only the option's flag, keeping the background type
class PdfDisplayOptionsToggleLambda(
    private val onChange: (ContentPdfDisplayOptionsData) -> Unit,
    private val data: ContentPdfDisplayOptionsData
) : (Boolean) -> Unit {
    /**
     * Both arguments are positional, so they rely on background being first and the flag second.
     */
    override fun invoke(checked: Boolean) =
        onChange(data.copy(data.background, checked))
}
