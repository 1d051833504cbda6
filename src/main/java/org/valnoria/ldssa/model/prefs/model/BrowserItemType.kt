package org.valnoria.ldssa.model.prefs.model

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.MenuBook
import androidx.compose.material.icons.outlined.Forum
import androidx.compose.material.icons.outlined.LocalLibrary
import androidx.compose.material.icons.outlined.MusicNote
import androidx.compose.material.icons.outlined.School
import androidx.compose.ui.graphics.vector.ImageVector
import org.valnoria.ldssa.R

/**
 * The top-level collections offered as shortcuts in the catalog browser search. Each type carries
 * the label and icon its list entry shows.
 */
enum class BrowserItemType(@StringRes val itemStringRes: Int, val icon: ImageVector) {
    MUSIC(R.string.music, Icons.Outlined.MusicNote),
    GENERAL_CONFERENCE(R.string.general_conference, Icons.Outlined.Forum),
    SCRIPTURES(R.string.scriptures, Icons.AutoMirrored.Outlined.MenuBook),
    LIBRARY(R.string.library, Icons.Outlined.LocalLibrary),
    COME_FOLLOW_ME(R.string.come_follow_me, Icons.Outlined.School),
}
