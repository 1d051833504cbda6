package org.valnoria.ldssa.shared.model.domain.type
import org.valnoria.ldssa.shared.model.domain.type.ContentBackgroundType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground

/*
 * The program's display-options mapper, merged by R8 under this package: the background picked in
 * the display options sheet, as the content background type the settings store.
 */

/** Each background preset's key is the name of its content background type. */
fun DisplayOptionsBackground.toContentBackgroundType(): ContentBackgroundType =
    ContentBackgroundType.valueOf(key)
