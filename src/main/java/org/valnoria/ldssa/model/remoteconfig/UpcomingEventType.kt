/*
 * Lists upcoming event kinds, each pairing a string resource for its type label with one for its
 * action label.
 */
package org.valnoria.ldssa.model.remoteconfig

import androidx.annotation.StringRes
import org.valnoria.ldssa.R

enum class UpcomingEventType(@StringRes val typeResId: Int, @StringRes val actionResId: Int) {
    UNKNOWN(R.string.unknown, R.string.unknown),
    GENERAL_CONFERENCE(R.string.watch_live, R.string.watch_now),
    COME_FOLLOW_ME(R.string.come_follow_me, R.string.study_now),
    /**
     * SUBITEM and FAMILY_SEARCH reuse UNKNOWN's type label string; only their action labels
     * differ.
     */
    SUBITEM(R.string.unknown, R.string.view_now),
    FAMILY_SEARCH(R.string.unknown, R.string.open),
}
