/*
 * Renders menus or a locale notice from the captured list, chosen by classId. Most cases show the
 * list as an app bar menu and case 1 shows it as an overflow menu. The last two cases find locales
 * with no music items and show their language names. Every case first checks the change flags and
 * skips its group when recomposition is not needed, keeping the earlier UI. The filtering is
 * redone each time the body runs, because nothing is remembered.
 */
package org.valnoria.ldssa.ux.image

import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.runtime.ComposerImpl
import coil.size.Dimension
import org.valnoria.ldssa.shared.model.domain.unitprogram.MusicContentItemsAvailableForLocale
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicTopicsScreenKt
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuKt
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuKt

/**
 * Composable lambdas that render [list]; [classId] selects which body runs.
 */
class ImageViewerScreenLambda8(val classId: Int, val list: List<Any?>) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Composer and flags are cast up front for all cases, and receiver is unused in every case.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, flagsArg: Any?) {
        val composer = composerArg as ComposerImpl
        val flags = flagsArg as Int
        when (classId) {
            0 -> {
                // Runs the body unless flags masked with 0x11 equal 16. For example, flags 16 skip
                // and flags 17 run.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Cases 0 and 2 to 21 all pass the list straight to AppBarMenu, with no other
                    // inputs.
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The overflow menu gets MinimumInteractiveModifier and the value of
                    // Dimension.getSort as its first two options after the list. The rest stay at
                    // their defaults.
                    val modifier = MinimumInteractiveModifier
                    val sort = Dimension.getSort()
                    OverflowMenuKt.OverflowMenu_zkFDczg(list, modifier, sort, 0L, false, 0.0f, null, composer, 48, 120)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    AppBarMenuKt.AppBarMenu(list, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // locales that have no music items available
                    val unavailable = ArrayList<Any?>()
                    // Keeps only locales whose availableMusicItemsForLocale is empty. For three
                    // locales where one has no items, unavailable ends up holding that one.
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if ((next as MusicContentItemsAvailableForLocale).availableMusicItemsForLocale.isEmpty()) {
                            unavailable.add(next)
                        }
                    }
                    // The two branches open groups with different keys, so switching between
                    // showing and hiding the notice replaces the group rather than reusing its
                    // slots. Both branches share the end call below.
                    if (!unavailable.isEmpty()) {
                        composer.startReplaceGroup(-1890115616)
                        // Sized to the filtered count. Each entry is the localizedLanguageName of
                        // one unavailable locale, in list order.
                        val languageNames = ArrayList<Any?>(unavailable.size)
                        for (locale in unavailable) {
                            languageNames.add((locale as MusicContentItemsAvailableForLocale).localizedLanguageName)
                        }
                        SacramentMeetingMusicTopicsScreenKt.MusicUnavailableForLocale(languageNames, composer, 0)
                    } else {
                        composer.startReplaceGroup(-1896932299)
                    }
                    // Closes whichever group the branch opened, so it must run on both paths.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Same filtering and notice as case 22, under different group keys.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val unavailable = ArrayList<Any?>()
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if ((next as MusicContentItemsAvailableForLocale).availableMusicItemsForLocale.isEmpty()) {
                            unavailable.add(next)
                        }
                    }
                    if (!unavailable.isEmpty()) {
                        composer.startReplaceGroup(-1837667448)
                        val languageNames = ArrayList<Any?>(unavailable.size)
                        for (locale in unavailable) {
                            languageNames.add((locale as MusicContentItemsAvailableForLocale).localizedLanguageName)
                        }
                        SacramentMeetingMusicTopicsScreenKt.MusicUnavailableForLocale(languageNames, composer, 0)
                    } else {
                        composer.startReplaceGroup(-1846472099)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
