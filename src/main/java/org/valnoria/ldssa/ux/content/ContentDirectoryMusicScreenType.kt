package org.valnoria.ldssa.ux.content

import androidx.annotation.StringRes
import org.valnoria.ldssa.R

/**
 * Order of a music directory: by number or alphabetically. titleResId names its tab.
 */
enum class ContentDirectoryMusicScreenType(@StringRes val titleResId: Int) {
    MUSIC_ORDER_123(R.string.keyboard_123),
    MUSIC_ORDER_ABC(R.string.keyboard_abc),
}
