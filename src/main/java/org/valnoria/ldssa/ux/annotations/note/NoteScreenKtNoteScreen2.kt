/*
 * Implements one composable slot body whose behavior is chosen by classId, taking a scope, a
 * Composer and changed-flag bits as untyped arguments. Ids 0 through 18 all draw AppBarMenu from
 * the stored list inside a RowScope slot. Id 19 and every other id treat the same list as
 * MusicContentItemsAvailableForLocale entries inside a lazy list item. They gather the localized
 * language names of entries with no music available and show MusicUnavailableForLocale only when
 * at least one exists. Every branch first lets Compose skip the body when its inputs are
 * unchanged.
 */
package org.valnoria.ldssa.ux.annotations.note

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.ComposerImpl
import org.valnoria.ldssa.model.domain.unitprogram.MusicContentItemsAvailableForLocale
import org.valnoria.mobile.ext.AppBarMenu
import org.valnoria.mobile.ext.MusicUnavailableForLocale

/**
 * classId is fixed at construction and picks the branch on every invoke, so the same instance
 * always renders the same kind of content.
 */
class NoteScreenKtNoteScreen2(
    private val classId: Int,
    private val appBarMenuItems: List<*>
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 is the slot scope, p2 the composer and p3 the changed bits as a boxed number. A null p3
     * fails at the !! and a mismatched p1 or p2 fails at its cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (classId) {
            0 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as ComposerImpl
                // p3 carries the Int changed bits, and the Number cast with toInt accepts any
                // boxed numeric type.
                val i = (p3 as Number?)!!.toInt()
                // Skips when bit 0 is clear, bit 4 is set and the composer allows skipping. For i
                // = 16, 16 and 17 is 16, so the body is skipped if the composer is skipping. For i
                // = 17 the result is 17 and the menu is drawn again.
                if (!(i and 17 != 16 || !composer.skipping)) {
                    composer.skipToGroupEnd()
                } else {
                    // The 0 passed as changed bits gives AppBarMenu no hints, so it decides about
                    // its own arguments.
                    AppBarMenu(this.appBarMenuItems, composer, 0)
                }
            }

            // Ids 1 to 18 repeat branch 0 line for line, so a change to menu rendering has to be
            // made in all nineteen copies to keep the ids consistent.
            1 -> {
                val rowScope2 = p1 as RowScope
                val composer2 = p2 as ComposerImpl
                val i2 = (p3 as Number?)!!.toInt()
                if (!(i2 and 17 != 16 || !composer2.skipping)) {
                    composer2.skipToGroupEnd()
                } else {
                    AppBarMenu(this.appBarMenuItems, composer2, 0)
                }
            }

            2 -> {
                val rowScope3 = p1 as RowScope
                val composer3 = p2 as ComposerImpl
                val i3 = (p3 as Number?)!!.toInt()
                if (!(i3 and 17 != 16 || !composer3.skipping)) {
                    composer3.skipToGroupEnd()
                } else {
                    AppBarMenu(this.appBarMenuItems, composer3, 0)
                }
            }

            3 -> {
                val rowScope4 = p1 as RowScope
                val composer4 = p2 as ComposerImpl
                val i4 = (p3 as Number?)!!.toInt()
                if (!(i4 and 17 != 16 || !composer4.skipping)) {
                    composer4.skipToGroupEnd()
                } else {
                    AppBarMenu(this.appBarMenuItems, composer4, 0)
                }
            }

            4 -> {
                val rowScope5 = p1 as RowScope
                val composer5 = p2 as ComposerImpl
                val i5 = (p3 as Number?)!!.toInt()
                if (!(i5 and 17 != 16 || !composer5.skipping)) {
                    composer5.skipToGroupEnd()
                } else {
                    AppBarMenu(this.appBarMenuItems, composer5, 0)
                }
            }

            5 -> {
                val rowScope6 = p1 as RowScope
                val composer6 = p2 as ComposerImpl
                val i6 = (p3 as Number?)!!.toInt()
                if (!(i6 and 17 != 16 || !composer6.skipping)) {
                    composer6.skipToGroupEnd()
                } else {
                    AppBarMenu(this.appBarMenuItems, composer6, 0)
                }
            }

            6 -> {
                val rowScope7 = p1 as RowScope
                val composer7 = p2 as ComposerImpl
                val i7 = (p3 as Number?)!!.toInt()
                if (!(i7 and 17 != 16 || !composer7.skipping)) {
                    composer7.skipToGroupEnd()
                } else {
                    AppBarMenu(this.appBarMenuItems, composer7, 0)
                }
            }

            7 -> {
                val rowScope8 = p1 as RowScope
                val composer8 = p2 as ComposerImpl
                val i8 = (p3 as Number?)!!.toInt()
                if (!(i8 and 17 != 16 || !composer8.skipping)) {
                    composer8.skipToGroupEnd()
                } else {
                    AppBarMenu(this.appBarMenuItems, composer8, 0)
                }
            }

            8 -> {
                val rowScope9 = p1 as RowScope
                val composer9 = p2 as ComposerImpl
                val i9 = (p3 as Number?)!!.toInt()
                if (!(i9 and 17 != 16 || !composer9.skipping)) {
                    composer9.skipToGroupEnd()
                } else {
                    AppBarMenu(this.appBarMenuItems, composer9, 0)
                }
            }

            9 -> {
                val rowScope10 = p1 as RowScope
                val composer10 = p2 as ComposerImpl
                val i10 = (p3 as Number?)!!.toInt()
                if (!(i10 and 17 != 16 || !composer10.skipping)) {
                    composer10.skipToGroupEnd()
                } else {
                    AppBarMenu(this.appBarMenuItems, composer10, 0)
                }
            }

            10 -> {
                val rowScope11 = p1 as RowScope
                val composer11 = p2 as ComposerImpl
                val i11 = (p3 as Number?)!!.toInt()
                if (!(i11 and 17 != 16 || !composer11.skipping)) {
                    composer11.skipToGroupEnd()
                } else {
                    AppBarMenu(this.appBarMenuItems, composer11, 0)
                }
            }

            11 -> {
                val rowScope12 = p1 as RowScope
                val composer12 = p2 as ComposerImpl
                val i12 = (p3 as Number?)!!.toInt()
                if (!(i12 and 17 != 16 || !composer12.skipping)) {
                    composer12.skipToGroupEnd()
                } else {
                    AppBarMenu(this.appBarMenuItems, composer12, 0)
                }
            }

            12 -> {
                val rowScope13 = p1 as RowScope
                val composer13 = p2 as ComposerImpl
                val i13 = (p3 as Number?)!!.toInt()
                if (!(i13 and 17 != 16 || !composer13.skipping)) {
                    composer13.skipToGroupEnd()
                } else {
                    AppBarMenu(this.appBarMenuItems, composer13, 0)
                }
            }

            13 -> {
                val rowScope14 = p1 as RowScope
                val composer14 = p2 as ComposerImpl
                val i14 = (p3 as Number?)!!.toInt()
                if (!(i14 and 17 != 16 || !composer14.skipping)) {
                    composer14.skipToGroupEnd()
                } else {
                    AppBarMenu(this.appBarMenuItems, composer14, 0)
                }
            }

            14 -> {
                val rowScope15 = p1 as RowScope
                val composer15 = p2 as ComposerImpl
                val i15 = (p3 as Number?)!!.toInt()
                if (!(i15 and 17 != 16 || !composer15.skipping)) {
                    composer15.skipToGroupEnd()
                } else {
                    AppBarMenu(this.appBarMenuItems, composer15, 0)
                }
            }

            15 -> {
                val rowScope16 = p1 as RowScope
                val composer16 = p2 as ComposerImpl
                val i16 = (p3 as Number?)!!.toInt()
                if (!(i16 and 17 != 16 || !composer16.skipping)) {
                    composer16.skipToGroupEnd()
                } else {
                    AppBarMenu(this.appBarMenuItems, composer16, 0)
                }
            }

            16 -> {
                val rowScope17 = p1 as RowScope
                val composer17 = p2 as ComposerImpl
                val i17 = (p3 as Number?)!!.toInt()
                if (!(i17 and 17 != 16 || !composer17.skipping)) {
                    composer17.skipToGroupEnd()
                } else {
                    AppBarMenu(this.appBarMenuItems, composer17, 0)
                }
            }

            17 -> {
                val rowScope18 = p1 as RowScope
                val composer18 = p2 as ComposerImpl
                val i18 = (p3 as Number?)!!.toInt()
                if (!(i18 and 17 != 16 || !composer18.skipping)) {
                    composer18.skipToGroupEnd()
                } else {
                    AppBarMenu(this.appBarMenuItems, composer18, 0)
                }
            }

            // Id 18 is the last menu branch. Id 19 is the first that reads the list as locale
            // music data and expects a lazy item scope.
            18 -> {
                val rowScope19 = p1 as RowScope
                val composer19 = p2 as ComposerImpl
                val i19 = (p3 as Number?)!!.toInt()
                if (!(i19 and 17 != 16 || !composer19.skipping)) {
                    composer19.skipToGroupEnd()
                } else {
                    AppBarMenu(this.appBarMenuItems, composer19, 0)
                }
            }

            19 -> {
                // Here p1 must be LazyItemScopeImpl, so ids 19 and above fit only a lazy list item
                // slot, and passing a RowScope throws ClassCastException.
                val lazyItemScope = p1 as LazyItemScopeImpl
                val composer20 = p2 as ComposerImpl
                val i20 = (p3 as Number?)!!.toInt()
                if (!(i20 and 17 != 16 || !composer20.skipping)) {
                    composer20.skipToGroupEnd()
                } else {
                    // Collects the entries whose availableMusicItemsForLocale is empty, in list
                    // order: for entries A (empty), B (two items) and C (empty), the result is A
                    // and C.
                    val arrayList = ArrayList<Any>()
                    for (obj in this.appBarMenuItems) {
                        if ((obj as MusicContentItemsAvailableForLocale).availableMusicItemsForLocale.isEmpty()) {
                            arrayList.add(obj)
                        }
                    }
                    // When every entry has music available, this item emits no content at all.
                    if (arrayList.isNotEmpty()) {
                        // The list is sized to the filtered count and filled in the same order, so
                        // for A and C the message lists A's localizedLanguageName and then C's.
                        val arrayList2 = ArrayList<Any?>(arrayList.size)
                        for (obj2 in arrayList) {
                            arrayList2.add((obj2 as MusicContentItemsAvailableForLocale).localizedLanguageName)
                        }
                        // Called with changed bits 0, like the menu branches.
                        MusicUnavailableForLocale(arrayList2, composer20, 0)
                    }
                }
            }

            else -> {
                // Any id not matched above, including 20 and negative values, lands here and
                // repeats branch 19 exactly, so edits to one must be copied to the other.
                val lazyItemScope2 = p1 as LazyItemScopeImpl
                val composer21 = p2 as ComposerImpl
                val i21 = (p3 as Number?)!!.toInt()
                if (!(i21 and 17 != 16 || !composer21.skipping)) {
                    composer21.skipToGroupEnd()
                } else {
                    // Same filtering as branch 19: an empty appBarMenuItems list yields an empty
                    // result, and nothing is shown.
                    val arrayList3 = ArrayList<Any?>()
                    for (obj3 in this.appBarMenuItems) {
                        if ((obj3 as MusicContentItemsAvailableForLocale).availableMusicItemsForLocale.isEmpty()) {
                            arrayList3.add(obj3)
                        }
                    }
                    // This guard keeps MusicUnavailableForLocale from being called with an empty
                    // name list.
                    if (arrayList3.isNotEmpty()) {
                        val arrayList4 = ArrayList<Any?>(arrayList3.size)
                        for (obj4 in arrayList3) {
                            arrayList4.add((obj4 as MusicContentItemsAvailableForLocale).localizedLanguageName)
                        }
                        MusicUnavailableForLocale(arrayList4, composer21, 0)
                    }
                }
            }
        }
    }
}
