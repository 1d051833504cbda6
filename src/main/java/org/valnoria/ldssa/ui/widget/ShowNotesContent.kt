/*
 * Applies current display settings to the binding's DocumentViewer: the base font size from the
 * stored text-size preference and the base theme CSS for the given theme mode.
 */
package org.valnoria.ldssa.ui.widget

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

import org.valnoria.documentedit.widget.DocumentViewer
import org.valnoria.ldssa.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.util.DocumentThemeModeType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType

private suspend fun showNotesContent(view: AnnotationView, themeMode: DocumentThemeModeType) {
    (view.binding.maxInboundMessageSize as DocumentViewer).setBaseFontSizeCssValue(
        (view.settingsRepository.devicePreferenceDataSource.contentTextSizeTypePref.networkUtil as Flow<ContentTextSizeType>).first().sizeCode
    )
    (view.binding.maxInboundMessageSize as DocumentViewer).setBaseThemeCssValue(
        themeMode.getBaseThemeCssValue(
            view.context, view.settingsRepository.contentDisplaySettingsFlow.first()
        )
    )
}
