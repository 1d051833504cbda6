/*
 * Implements a two-argument function that emits one of sixteen pieces of Compose UI, with the
 * branch fixed by the classId given at construction, a ComposerImpl as p1 and an Int of change
 * flags as p2. The companion holds one shared instance for each classId from 0 to 15, so callers
 * reuse these objects instead of building new ones. Most branches hand the composer, a fixed key
 * and a string resource to `Logger$_CC`.m and return its result. The others build a navigation
 * bar, a close icon, the find-on-page text or an expand chevron, and return Unit. The chevron
 * vectors are built on first use and then kept in static fields for later calls.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.compose.foundation.layout.FixedIntInsets
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.NavigationBarKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.datastore.preferences.protobuf.Utf8
import androidx.media3.ui.HtmlUtils
import androidx.work.WorkContinuation
import coil.util._Bitmaps
import org.valnoria.ldssa.R
import org.slf4j.`Logger$_CC`

/**
 * Composable lambdas for the content item screen; [classId] selects which one is run.
 */
class ContentItemWebViewModelTagButtonInfoFlow(val classId: Int) : Function2<Any, Any, Any?> {
    /**
     * p1 must be a ComposerImpl and p2 an Int; a wrong type in either throws ClassCastException,
     * even in branches that cast p2 and never use it.
     */
    override fun invoke(p1: Any, p2: Any): Any? {
        // classId never changes after construction, so each companion instance always takes the
        // same branch; cases 0 to 14 match one value each and the else branch takes 15 and any
        // other number.
        when (classId) {
            0 -> {
                p2 as Int
                // The composer is passed twice, once as the cast first argument and once as p1,
                // along with a fixed key and the tag string resource; the result of `Logger$_CC`.m
                // is returned unchanged.
                return `Logger$_CC`.m(p1 as ComposerImpl, 862960710, R.string.tag, p1, false)
            }
            1 -> {
                p2 as Int
                val composer = p1 as ComposerImpl
                // When the low two bits of p2 equal 2 and the composer reports skipping, the group
                // is jumped over and nothing is emitted; for example p2 = 6 gives 6 and 3 = 2, so
                // a skipping composer skips, while p2 = 7 gives 3 and the bar is always built.
                if (((p2 and 0x3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds a NavigationBar with fixed insets whose content is the lambda stored
                    // in `ComposableSingletons$ContentItemWebFragmentKt`; the other literal
                    // arguments are passed through as given.
                    NavigationBarKt.NavigationBar_HsRjFd4(
                        null,
                        0,
                        0,
                        0.toFloat(),
                        FixedIntInsets(),
                        `ComposableSingletons$ContentItemWebFragmentKt`.`_lambda$_1277297906`,
                        composer,
                        196608,
                        15
                    )
                }
                // Cases 1 to 5 return Unit whether they drew or skipped, unlike the string
                // branches, which return the call's result.
                return Unit
            }
            2 -> {
                p2 as Int
                val composer = p1 as ComposerImpl
                if (((p2 and 0x3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Close icon whose accessibility description is a localized string looked up
                    // through the composer, with padding added to the plain Modifier.
                    IconKt.Icon_ww6aTOc(
                        HtmlUtils.getClose(),
                        WorkContinuation.stringResource(R.string.accessibility_close, composer),
                        OffsetKt.`padding_VpY3zN4$default`(Modifier, 8, 0.toFloat(), 2),
                        0,
                        composer,
                        384,
                        8
                    )
                }
                return Unit
            }
            3 -> {
                p2 as Int
                val composer = p1 as ComposerImpl
                if (((p2 and 0x3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Shows the localized find-on-page string; every other Text parameter is given
                    // here as a literal zero, null or false value.
                    TextKt.Text__4IGK_g(
                        WorkContinuation.stringResource(R.string.find_on_page, composer),
                        null,
                        0,
                        0,
                        null,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            4 -> {
                p2 as Int
                val composer = p1 as ComposerImpl
                if (((p2 and 0x3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Built once and cached
                    var vector = Utf8.SafeProcessor._expandMore
                    // The vector sits in a static field shared by all instances, so only a call
                    // that finds it null builds the path; once it is stored, later calls reuse the
                    // same object.
                    if (vector == null) {
                        // Named vector with a 24 by 24 size and viewport, so the path coordinates
                        // below are in that space.
                        val builder = ImageVector.Builder("Filled.ExpandMore", 24.toFloat(), 24.toFloat(), 24.toFloat(), 24.toFloat(), 0, 0, false, 96)
                        val color = SolidColor(Color.Black)
                        val list = ArrayList<PathNode>(32)
                        // Absolute moves and lines followed by two relative segments form one
                        // closed outline, filled in solid black.
                        list.add(PathNode.MoveTo(16.59F, 8.59F))
                        list.add(PathNode.LineTo(12.0F, 13.17F))
                        list.add(PathNode.LineTo(7.41F, 8.59F))
                        list.add(PathNode.LineTo(6.0F, 10.0F))
                        list.add(PathNode.RelativeLineTo(6.0F, 6.0F))
                        list.add(PathNode.RelativeLineTo(6.0F, -6.0F))
                        list.add(PathNode.Close)
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, list, 0, color, 1.0F, 2, 1.0F)
                        vector = builder.build()
                        Utf8.SafeProcessor._expandMore = vector
                    }
                    // Empty content description, unlike the close icon in case 2.
                    IconKt.Icon_ww6aTOc(
                        vector,
                        "",
                        OffsetKt.`padding_VpY3zN4$default`(Modifier, 8, 0.toFloat(), 2),
                        0,
                        composer,
                        432,
                        8
                    )
                }
                return Unit
            }
            5 -> {
                p2 as Int
                val composer = p1 as ComposerImpl
                if (((p2 and 0x3) == 2) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Built once and cached
                    var vector = _Bitmaps._expandLess
                    // Same caching as case 4, but in its own static field on _Bitmaps, so the two
                    // chevrons never overwrite each other.
                    if (vector == null) {
                        val builder = ImageVector.Builder("Filled.ExpandLess", 24.toFloat(), 24.toFloat(), 24.toFloat(), 24.toFloat(), 0, 0, false, 96)
                        val color = SolidColor(Color.Black)
                        val list = ArrayList<PathNode>(32)
                        list.add(PathNode.MoveTo(12.0F, 8.0F))
                        // Relative nodes step from the previous point: from (12, 8) the step (-6,
                        // 6) ends at (6, 14), and the next step (1.41, 1.41) reaches (7.41,
                        // 15.41).
                        list.add(PathNode.RelativeLineTo(-6.0F, 6.0F))
                        list.add(PathNode.RelativeLineTo(1.41F, 1.41F))
                        list.add(PathNode.LineTo(12.0F, 10.83F))
                        list.add(PathNode.RelativeLineTo(4.59F, 4.58F))
                        list.add(PathNode.LineTo(18.0F, 14.0F))
                        list.add(PathNode.Close)
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, list, 0, color, 1.0F, 2, 1.0F)
                        vector = builder.build()
                        _Bitmaps._expandLess = vector
                    }
                    // Same padding and empty description as the case 4 icon, so the two chevrons
                    // take the same space.
                    IconKt.Icon_ww6aTOc(
                        vector,
                        "",
                        OffsetKt.`padding_VpY3zN4$default`(Modifier, 8, 0.toFloat(), 2),
                        0,
                        composer,
                        432,
                        8
                    )
                }
                return Unit
            }
            6 -> {
                p2 as Int
                return `Logger$_CC`.m(p1 as ComposerImpl, 646839976, R.string.add_to, p1, false)
            }
            7 -> {
                p2 as Int
                return `Logger$_CC`.m(p1 as ComposerImpl, 485833693, R.string.copy, p1, false)
            }
            8 -> {
                p2 as Int
                // Cases 8 and 9 show the same define string and differ only in the fixed key
                // passed to `Logger$_CC`.m; cases 12 and 13 do the same with remove.
                return `Logger$_CC`.m(p1 as ComposerImpl, -1709244179, R.string.define, p1, false)
            }
            9 -> {
                p2 as Int
                return `Logger$_CC`.m(p1 as ComposerImpl, 1984063664, R.string.define, p1, false)
            }
            10 -> {
                p2 as Int
                return `Logger$_CC`.m(p1 as ComposerImpl, -776795870, R.string.link, p1, false)
            }
            11 -> {
                p2 as Int
                return `Logger$_CC`.m(p1 as ComposerImpl, -1685103846, R.string.note, p1, false)
            }
            12 -> {
                p2 as Int
                return `Logger$_CC`.m(p1 as ComposerImpl, 1319383926, R.string.remove, p1, false)
            }
            13 -> {
                p2 as Int
                return `Logger$_CC`.m(p1 as ComposerImpl, 717724473, R.string.remove, p1, false)
            }
            14 -> {
                p2 as Int
                return `Logger$_CC`.m(p1 as ComposerImpl, -430659632, R.string.search, p1, false)
            }
            else -> {
                // Reached by classId 15 and by any classId outside 0 to 14, all of which show the
                // share string.
                p2 as Int
                return `Logger$_CC`.m(p1 as ComposerImpl, 1288321227, R.string.share, p1, false)
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE: ContentItemWebViewModelTagButtonInfoFlow = ContentItemWebViewModelTagButtonInfoFlow(0)

        @JvmField
        val INSTANCE1: ContentItemWebViewModelTagButtonInfoFlow = ContentItemWebViewModelTagButtonInfoFlow(1)

        @JvmField
        val INSTANCE10: ContentItemWebViewModelTagButtonInfoFlow = ContentItemWebViewModelTagButtonInfoFlow(10)

        @JvmField
        val INSTANCE11: ContentItemWebViewModelTagButtonInfoFlow = ContentItemWebViewModelTagButtonInfoFlow(11)

        @JvmField
        val INSTANCE12: ContentItemWebViewModelTagButtonInfoFlow = ContentItemWebViewModelTagButtonInfoFlow(12)

        @JvmField
        val INSTANCE13: ContentItemWebViewModelTagButtonInfoFlow = ContentItemWebViewModelTagButtonInfoFlow(13)

        @JvmField
        val INSTANCE14: ContentItemWebViewModelTagButtonInfoFlow = ContentItemWebViewModelTagButtonInfoFlow(14)

        /**
         * INSTANCE15 has no case of its own and runs the else branch.
         */
        @JvmField
        val INSTANCE15: ContentItemWebViewModelTagButtonInfoFlow = ContentItemWebViewModelTagButtonInfoFlow(15)

        @JvmField
        val INSTANCE2: ContentItemWebViewModelTagButtonInfoFlow = ContentItemWebViewModelTagButtonInfoFlow(2)

        @JvmField
        val INSTANCE3: ContentItemWebViewModelTagButtonInfoFlow = ContentItemWebViewModelTagButtonInfoFlow(3)

        @JvmField
        val INSTANCE4: ContentItemWebViewModelTagButtonInfoFlow = ContentItemWebViewModelTagButtonInfoFlow(4)

        @JvmField
        val INSTANCE5: ContentItemWebViewModelTagButtonInfoFlow = ContentItemWebViewModelTagButtonInfoFlow(5)

        @JvmField
        val INSTANCE6: ContentItemWebViewModelTagButtonInfoFlow = ContentItemWebViewModelTagButtonInfoFlow(6)

        @JvmField
        val INSTANCE7: ContentItemWebViewModelTagButtonInfoFlow = ContentItemWebViewModelTagButtonInfoFlow(7)

        @JvmField
        val INSTANCE8: ContentItemWebViewModelTagButtonInfoFlow = ContentItemWebViewModelTagButtonInfoFlow(8)

        @JvmField
        val INSTANCE9: ContentItemWebViewModelTagButtonInfoFlow = ContentItemWebViewModelTagButtonInfoFlow(9)
    }
}
