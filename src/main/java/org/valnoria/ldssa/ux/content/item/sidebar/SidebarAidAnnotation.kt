/*
 * Loads an aid annotation as styled text, picking the dark or light theme from the app's night
 * mode.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import android.content.res.Configuration
import androidx.compose.ui.text.AnnotatedString
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

internal suspend fun SidebarViewModel.loadSidebarAidAnnotation(annotation: Annotation): AnnotatedString? {
    // Null resources or configuration make this false, so the light theme is used.
    val isDarkTheme = application.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES

    return annotatedStringUtil.loadAidAnnotation(annotation, isDarkTheme)
}
