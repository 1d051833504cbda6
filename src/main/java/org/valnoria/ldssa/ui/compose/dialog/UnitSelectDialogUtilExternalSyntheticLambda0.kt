/*
 * Builds one piece of dialog content on demand: the integer fixed at construction picks one of 30
 * branches, and invoke, called with a ComposerImpl and an Int, emits that branch's content into
 * the composition. Most branches pass a string resource to Text_Nvy7gAk or an image to
 * Icon_ww6aTOc while guarding the call with the composer's skip check. The rest hand the composer,
 * an integer and a string resource id to `StringValues$_CC`.m. The only state that outlives a call
 * is the top-level _borderColor vector, which branch 3 fills on first use and reads on every later
 * call.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon_ww6aTOc
import androidx.compose.material3.Icon_ww6aTOc_2
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.material3.Typography
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.room.Room
import androidx.work.Operation
import coil3.util._borderColor
import io.grpc.internal.InsightBuilder
import io.ktor.util.`StringValues$_CC`
import io.ktor.util.preIconRes
import kotlin.math.arrowBack
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.types.SearchSuggestionType
import org.slf4j.helpers.Util
import unnamed.stringResource

/**
 * Composable content (titles, labels and icons) for dialogs, selected by [classId].
 */
public class `UnitSelectDialogUtil$$ExternalSyntheticLambda0`(@JvmField public val classId: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * The first argument must be the active ComposerImpl and the second an Int, since every branch
     * casts both before doing anything else. A wrong type throws ClassCastException, even in
     * branches that never read the Int. The result is Unit in the guarded branches and whatever
     * `StringValues$_CC`.m returns in the rest.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // classId never changes after construction, so one instance always takes the same branch.
        // Any value outside 0 to 28, including negatives, falls through to the final else branch.
        return when (this.classId) {
            0 -> {
                val composer = obj as ComposerImpl
                // The cast is kept although the value is unused, so a non-Int second argument
                // still fails here rather than being ignored.
                obj2 as Int
                // The string resource comes from R, and the integer before it is the only argument
                // that differs from the other branches of this shape.
                `StringValues$_CC`.m(composer, 979257940, R.string.select_unit, composer, false)
            }
            1 -> {
                val composer = obj as ComposerImpl
                val intValue = obj2 as Int
                // The Int carries Compose change flags. When its two low bits equal 2, the first
                // argument is false and the composer may skip. For example, 2 and 3 gives 2, so
                // the body can be skipped, while 3 and 3 gives 3, so it runs. The low bit
                // (intValue and 1) is passed as the second argument.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    Text_Nvy7gAk(stringResource(R.string.find_by_name, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    // When the body is skipped, the composer still has to be moved past the
                    // content this group emitted earlier, so the composition stays aligned with
                    // the previous pass.
                    composer.skipToGroupEnd()
                }
                // Every guarded branch ends with Unit, so callers of these branches get no value
                // back.
                Unit
            }
            2 -> {
                val composer = obj as ComposerImpl
                val intValue = obj2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    Text_Nvy7gAk(stringResource(R.string.create_notebook_placeholder, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = obj as ComposerImpl
                val intValue = obj2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Builds the Filled.BorderColor icon once and caches it
                    var imageVector = _borderColor
                    // The vector is built only when the shared field is still null, which is the
                    // first time this branch runs. Each later call reuses the same ImageVector, so
                    // the path math below runs once per process.
                    if (imageVector == null) {
                        // The vector is 24 by 24 dp with a 24 by 24 viewport, so each path
                        // coordinate below maps one to one to a dp at default density scaling.
                        val builder = ImageVector.Builder("Filled.BorderColor", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
                        val color = SolidColor(Color.Black)
                        val pathBuilder = InsightBuilder(1, 0.toByte())
                        // The first subpath is a filled bar spanning x 2 to 22 and y 20 to 24. It
                        // starts at (22, 24), goes left to x 2, moves up by 4 to y 20, moves right
                        // by 20 back to x 22, and then drops to y 24.
                        pathBuilder.moveTo(22.0f, 24.0f)
                        pathBuilder.horizontalLineTo(2.0f)
                        pathBuilder.verticalLineToRelative(-4.0f)
                        pathBuilder.horizontalLineToRelative(20.0f)
                        pathBuilder.verticalLineTo(24.0f)
                        pathBuilder.close()
                        // The second subpath is a closed quadrilateral. It starts at (13.06,
                        // 5.19), moves by (3.75, 3.75) to (16.81, 8.94), then goes to (7.75, 18),
                        // left to (4, 18), up to (4, 14.25) and back to the start.
                        pathBuilder.moveTo(13.06f, 5.19f)
                        pathBuilder.lineToRelative(3.75f, 3.75f)
                        pathBuilder.lineTo(7.75f, 18.0f)
                        pathBuilder.horizontalLineTo(4.0f)
                        pathBuilder.verticalLineToRelative(-3.75f)
                        pathBuilder.lineTo(13.06f, 5.19f)
                        pathBuilder.close()
                        // The third subpath is a small shape above and to the right of the second.
                        // Its two relative cubic curves round the corners near (16, 2.3) and
                        // (20.3, 6.4) before closing back at (17.88, 7.87).
                        pathBuilder.moveTo(17.88f, 7.87f)
                        pathBuilder.lineToRelative(-3.75f, -3.75f)
                        pathBuilder.lineToRelative(1.83f, -1.83f)
                        pathBuilder.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
                        pathBuilder.lineToRelative(2.34f, 2.34f)
                        pathBuilder.curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
                        pathBuilder.lineTo(17.88f, 7.87f)
                        pathBuilder.close()
                        // All three subpaths go into a single path with one solid black fill and
                        // the NonZero fill rule. The separate subpaths do not overlap, so they all
                        // render as filled.
                        builder.addPath(
                            pathBuilder.buffer,
                            pathFillType = PathFillType.NonZero,
                            fill = color,
                            fillAlpha = 1.0f,
                            strokeLineJoin = StrokeJoin.Bevel,
                            strokeLineMiter = 1.0f
                        )
                        // Storing the built vector in the shared field is what lets every later
                        // composition of this branch skip the building step.
                        imageVector = builder.build()
                        _borderColor = imageVector
                    }
                    // The cached or freshly built vector is passed with a null second argument and
                    // 0L for the fourth.
                    Icon_ww6aTOc(imageVector, null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = obj as ComposerImpl
                val intValue = obj2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The headlineSmall style is read from LocalTypography at composition time, so
                    // the text follows whatever typography the surrounding theme provides.
                    Text_Nvy7gAk(stringResource(R.string.link, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (composer.consume(LocalTypography) as Typography).headlineSmall, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val composer = obj as ComposerImpl
                val intValue = obj2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Branches 5, 9 and 13 make the same call with Util.getCheck, so they produce
                    // identical content under different classId values.
                    Icon_ww6aTOc(Util.getCheck(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer = obj as ComposerImpl
                val intValue = obj2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // preIconRes maps SearchSuggestionType.CONTENT_ITEM to a resource id, which
                    // Util.painterResource loads. The result then goes to Icon_ww6aTOc_2 rather
                    // than Icon_ww6aTOc.
                    Icon_ww6aTOc_2(Util.painterResource(preIconRes(SearchSuggestionType.CONTENT_ITEM), 0, composer), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val composer = obj as ComposerImpl
                val intValue = obj2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // This branch and branch 4 differ only in the string resource they show, and
                    // both use the theme's headlineSmall style.
                    Text_Nvy7gAk(stringResource(R.string.select_text_to_link, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (composer.consume(LocalTypography) as Typography).headlineSmall, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val composer = obj as ComposerImpl
                val intValue = obj2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // This branch passes the top-level arrowBack value directly, with no caching
                    // step of its own.
                    Icon_ww6aTOc(arrowBack, null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val composer = obj as ComposerImpl
                val intValue = obj2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    Icon_ww6aTOc(Util.getCheck(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val composer = obj as ComposerImpl
                val intValue = obj2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // This Text call passes 1 where the other Text calls pass 0, and it uses
                    // different trailing integers, so its output can differ beyond the string it
                    // shows.
                    Text_Nvy7gAk(stringResource(R.string.search_for_links, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 24576, 245758)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val composer = obj as ComposerImpl
                val intValue = obj2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // This branch passes the value returned by Room.getClose, with the same
                    // trailing arguments as the other plain icon branches.
                    Icon_ww6aTOc(Room.getClose(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val composer = obj as ComposerImpl
                val intValue = obj2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    Text_Nvy7gAk(stringResource(R.string.tag, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val composer = obj as ComposerImpl
                val intValue = obj2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    Icon_ww6aTOc(Util.getCheck(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val composer = obj as ComposerImpl
                val intValue = obj2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // This branch passes the theme's primary color, read from LocalColorScheme, in
                    // the slot the other icon calls leave as 0L. It ends with 4 instead of 12.
                    Icon_ww6aTOc(Operation.State.getAdd(), null, null, (composer.consume(LocalColorScheme) as ColorScheme).primary, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val composer = obj as ComposerImpl
                val intValue = obj2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    Text_Nvy7gAk(stringResource(R.string.add_tag_hint, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val composer = obj as ComposerImpl
                obj2 as Int
                // Branches 16 through 28 and the else branch all take this shape, changing only
                // the integer and the string resource.
                `StringValues$_CC`.m(composer, 1505649346, R.string.add, composer, false)
            }
            17 -> {
                val composer = obj as ComposerImpl
                obj2 as Int
                `StringValues$_CC`.m(composer, -1369938165, R.string.all_languages, composer, false)
            }
            18 -> {
                val composer = obj as ComposerImpl
                obj2 as Int
                `StringValues$_CC`.m(composer, 1684793431, R.string.note, composer, false)
            }
            19 -> {
                val composer = obj as ComposerImpl
                obj2 as Int
                `StringValues$_CC`.m(composer, 757032363, R.string.tag, composer, false)
            }
            20 -> {
                val composer = obj as ComposerImpl
                obj2 as Int
                `StringValues$_CC`.m(composer, -1598440773, R.string.add_to, composer, false)
            }
            21 -> {
                val composer = obj as ComposerImpl
                obj2 as Int
                `StringValues$_CC`.m(composer, -9989809, R.string.link, composer, false)
            }
            22 -> {
                val composer = obj as ComposerImpl
                obj2 as Int
                `StringValues$_CC`.m(composer, 1512687494, R.string.share, composer, false)
            }
            23 -> {
                val composer = obj as ComposerImpl
                obj2 as Int
                `StringValues$_CC`.m(composer, -1825548236, R.string.copy, composer, false)
            }
            24 -> {
                val composer = obj as ComposerImpl
                obj2 as Int
                `StringValues$_CC`.m(composer, -2108856607, R.string.search, composer, false)
            }
            25 -> {
                val composer = obj as ComposerImpl
                obj2 as Int
                `StringValues$_CC`.m(composer, -1035268435, R.string.define, composer, false)
            }
            26 -> {
                val composer = obj as ComposerImpl
                obj2 as Int
                // Branches 26 and 28 both use R.string.remove, and branches 25 and 27 both use
                // R.string.define. Only the integer argument tells each pair apart.
                `StringValues$_CC`.m(composer, 17768332, R.string.remove, composer, false)
            }
            27 -> {
                val composer = obj as ComposerImpl
                obj2 as Int
                `StringValues$_CC`.m(composer, -481509130, R.string.define, composer, false)
            }
            28 -> {
                val composer = obj as ComposerImpl
                obj2 as Int
                `StringValues$_CC`.m(composer, -270714803, R.string.remove, composer, false)
            }
            else -> {
                // This branch covers every classId not matched above, so an unexpected value still
                // yields content built from R.string.delete_annotation_title.
                val composer = obj as ComposerImpl
                obj2 as Int
                `StringValues$_CC`.m(composer, -1158756853, R.string.delete_annotation_title, composer, false)
            }
        }
    }
}
