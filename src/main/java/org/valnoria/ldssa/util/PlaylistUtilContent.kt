/*
 * Renders or formats one captured string inside Jetpack Compose, running one of 30 bodies (0 to 28
 * plus a fallback) chosen by classId each time the object is invoked with a Composer and an Int of
 * change flags. Most bodies draw that string and return Unit. It can appear as Text, an icon
 * description, an annotated string parsed from HTML, a chat bubble or a hymn card. Branches 0, 16
 * and 21 to 27 instead return a String: either text itself or a string resource filled with it.
 * Cached values live in the Composer's remembered slots or in the shared close-icon field, not in
 * this object.
 */
package org.valnoria.ldssa.util

import androidx.compose.foundation.layout.`ColumnScope$_CC`
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding_qDBjuR0
import androidx.compose.foundation.layout.`padding_qDBjuR0$default`
import androidx.compose.foundation.layout.`wrapContentSize$default`
import androidx.compose.material3.`ChipKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon_ww6aTOc
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.material3.Text_Z58ophY
import androidx.compose.material3.Text__4IGK_g
import androidx.compose.material3.Typography
import androidx.compose.material3.internal.Icons
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import io.grpc.internal.InsightBuilder

import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.compose.HymnNumberCard
import org.valnoria.ldssa.util.ext.`htmlToAnnotatedString_BEcO0OE$default`
import org.valnoria.ldssa.ux.aisearchassistant.chatbubble.MessageStatus
import org.valnoria.ldssa.ux.aisearchassistant.chatbubble.MessageTimeText_euL9pac
import org.valnoria.ldssa.ux.aisearchassistant.chatbubble.TextMessageInsideBubble_fLXpl1I
import org.valnoria.ldssa.ux.annotations.folders.`FoldersViewModel$$ExternalSyntheticLambda9`

import unnamed.stringResource

/**
 * Composable content lambdas that all capture a single string; [classId] selects which body runs.
 */
class PlaylistUtilContent(
    val text: String?,
    val classId: Int,
    marker: Byte,
) : Function2<Any?, Any?, Any?> {

    /**
     * Secondary constructor for the chat bubble case. It fixes classId to 20, whose branch shows
     * text in a message bubble or, when text is null or blank, only a time stamp.
     */
    constructor(text: String?) : this(text, 20, 0) {
        val status = MessageStatus.NONE
    }

    /**
     * Fixes classId to 13, the hymn number card branch; the second Int is ignored, so any value
     * yields the same object.
     */
    constructor(text: String?, ignored: Int) : this(text, 13, 0)

    /**
     * composerArg must be a Composer and changedArg an Int, or the cast in the chosen branch
     * throws ClassCastException. The result is Unit for drawing branches and a String for the
     * text-producing ones, so a caller has to know which classId it built before using the return
     * value.
     */
    override operator fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Hoisted once per call: companion is the empty Modifier that branches 12 and 20 build on.
        val companion = Modifier.Companion
        // Composer.Empty is the sentinel rememberedValue returns when nothing has been stored at
        // the current slot yet; branches 1, 3 and 4 compare against it by identity.
        val empty = Composer.Empty
        val unit = Unit
        return when (classId) {
            0 -> {
                // Returns a String, not Unit: the download_file_failed resource with text as the
                // only element of the argument array, read inside its own replace group.
                val composer = composerArg as Composer
                changedArg as Int
                composer.startReplaceGroup(-1480712859)
                val message = stringResource(R.string.download_file_failed, arrayOf<Any?>(text), composer)
                composer.endReplaceGroup()
                message
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Skip rule shared by the drawing branches. The low two bits of changed equal 2
                // when the caller reports no change, so shouldExecute gets false and may skip. For
                // example, changed = 2 gives 2 and 3 = 2, while changed = 0 gives 0 and forces the
                // body to run. When the body does not run, skipToGroupEnd keeps the slot table in
                // step.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var remembered = composer.rememberedValue()
                    // On first composition the slot holds Composer.Empty, so the semantics lambda
                    // is built and stored. Later recompositions read back the same instance
                    // instead of allocating a new lambda on each pass.
                    if (remembered === empty) {
                        remembered = `ChipKt$$ExternalSyntheticLambda1`(11)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val semantics = remembered as Function1<SemanticsPropertyReceiver, Unit>
                    // The element clears the Text's own semantics and applies only the remembered
                    // lambda. Accessibility services therefore see what that lambda sets rather
                    // than the raw text.
                    val element = ClearAndSetSemanticsElement(semantics)
                    Text_Nvy7gAk(text, element, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262140)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Plain Text of the captured string with no modifier; branches 5, 6, 14 and 19
                    // make exactly the same call.
                    Text_Nvy7gAk(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        // Same as branch 1 except for the argument given to the remembered
                        // semantics lambda; branch 4 repeats this branch exactly.
                        remembered = `ChipKt$$ExternalSyntheticLambda1`(17)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val semantics = remembered as Function1<SemanticsPropertyReceiver, Unit>
                    val element = ClearAndSetSemanticsElement(semantics)
                    Text_Nvy7gAk(text, element, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262140)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            4 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        remembered = `ChipKt$$ExternalSyntheticLambda1`(17)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val semantics = remembered as Function1<SemanticsPropertyReceiver, Unit>
                    val element = ClearAndSetSemanticsElement(semantics)
                    Text_Nvy7gAk(text, element, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262140)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            5 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Text_Nvy7gAk(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            6 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Text_Nvy7gAk(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            7 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Builds the filled close icon once and caches it.
                    var vector = Icons.Filled._close
                    // Icons.Filled._close is shared by every instance and branch using it. Only a
                    // call that finds it null builds the path; later calls draw the stored vector
                    // directly.
                    if (vector == null) {
                        // Size and viewport are both 24 by 24, which matches the path coordinates
                        // below, all lying between 5 and 19.
                        val builder = ImageVector.Builder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                        val color = SolidColor(Color.Black)
                        val pathBuilder: InsightBuilder = `ColumnScope$_CC`.m(19.0f, 6.41f, 17.59f, 5.0f)
                        pathBuilder.lineTo(12.0f, 10.59f)
                        pathBuilder.lineTo(6.41f, 5.0f)
                        pathBuilder.lineTo(5.0f, 6.41f)
                        pathBuilder.lineTo(10.59f, 12.0f)
                        pathBuilder.lineTo(5.0f, 17.59f)
                        pathBuilder.lineTo(6.41f, 19.0f)
                        pathBuilder.lineTo(12.0f, 13.41f)
                        pathBuilder.lineTo(17.59f, 19.0f)
                        `ColumnScope$_CC`.m(pathBuilder, 19.0f, 17.59f, 13.41f, 12.0f)
                        // The path is filled with solid black at full alpha, then the finished
                        // vector is stored in the shared field.
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, pathBuilder.buffer, 0, color, 1.0f, 2,
                            1.0f)
                        vector = builder.build()
                        Icons.Filled._close = vector
                    }
                    // text is passed as the icon's content description, so a null text leaves the
                    // icon without one.
                    Icon_ww6aTOc(vector, text, null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            8 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Reads headlineSmall from the Typography provided through LocalTypography at
                    // this point in the tree, so the surrounding theme decides the look. Branches
                    // 9 and 10 do the same with bodyMedium and titleLarge.
                    val headlineSmall = (composer.consume(LocalTypography) as Typography).headlineSmall
                    Text__4IGK_g(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, headlineSmall, composer,
                        0, 0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            9 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val bodyMedium = (composer.consume(LocalTypography) as Typography).bodyMedium
                    Text__4IGK_g(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0,
                        0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            10 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val titleLarge = (composer.consume(LocalTypography) as Typography).titleLarge
                    Text__4IGK_g(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleLarge, composer, 0,
                        0, 65534)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            11 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same Text call as branches 8 to 10, but with null passed where they pass a
                    // style.
                    Text__4IGK_g(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        131070)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            12 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Stretches the text across the full available width, fraction 1.0.
                    val modifier = companion.fillMaxWidth(1.0f)
                    Text_Nvy7gAk(text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 48, 0, 262140)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            13 -> {
                val composer = composerArg as Composer
                changedArg as Int
                // changedArg is cast but not forwarded, and no skip check runs here, so
                // HymnNumberCard is called on every invocation. It receives flags from
                // updateChangedFlags(1) instead.
                HymnNumberCard(text, composer, updateChangedFlags(1))
                unit
            }
            14 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Text_Nvy7gAk(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            15 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Same string and call as branch 14 but with different Int arguments and
                    // flags, so it differs only in the options those set.
                    Text_Nvy7gAk(text, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, null,
                        composer, 0, 24960, 241662)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            16 -> {
                val composer = composerArg as Composer
                changedArg as Int
                composer.startReplaceGroup(-1356748273)
                composer.endReplaceGroup()
                // Returns text unchanged after an empty replace group; a null text comes back as
                // null.
                text
            }
            17 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Parses text as HTML into an annotated string, passing null for the three
                    // optional arguments, and draws it; branch 18 is identical.
                    Text_Z58ophY(`htmlToAnnotatedString_BEcO0OE$default`(text, null, null, null, 15),
                        null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, null, null, composer, 0, 24960,
                        503806)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            18 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Text_Z58ophY(`htmlToAnnotatedString_BEcO0OE$default`(text, null, null, null, 15),
                        null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, null, null, composer, 0, 24960,
                        503806)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            19 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Text_Nvy7gAk(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            20 -> {
                val status = MessageStatus.NONE
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.startReplaceGroup(-1925259776)
                    composer.endReplaceGroup()
                    val message = text
                    // Show the message text when there is any; otherwise only the time stamp.
                    if (message != null && !message.isBlank()) {
                        // Each branch has its own group key, so switching between bubble and
                        // time-only replaces the previous content rather than reusing its slots.
                        composer.startReplaceGroup(-1924832781)
                        // The same 4f inset is applied on all four sides of the bubble text.
                        val inset = 4f
                        // Color comes from onPrimaryContainer and style from bodyLarge of the
                        // current theme. The composable lambda is remembered under its own key, so
                        // the same lambda object is kept across recompositions.
                        TextMessageInsideBubble_fLXpl1I(message,
                            companion.padding_qDBjuR0(inset, inset, inset, inset),
                            (composer.consume(LocalColorScheme) as ColorScheme).onPrimaryContainer, 0L,
                            0L, 0L, 0, false, 0,
                            (composer.consume(LocalTypography) as Typography).bodyLarge,
                            rememberComposableLambda(-1798578536,
                                `FoldersViewModel$$ExternalSyntheticLambda9`(3), composer), composer, 48, 16376)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1925185158)
                        // The time-only fallback uses the same onPrimaryContainer color. It
                        // shrinks to its content, aligns to the center end of the available space
                        // and then gets padding.
                        MessageTimeText_euL9pac((composer.consume(LocalColorScheme) as ColorScheme).onPrimaryContainer,
                            `padding_qDBjuR0$default`(`wrapContentSize$default`(companion,
                                Alignment.CenterEnd, 2), 0.0f, 0.0f, 4f, 0.0f, 11), null, composer, 48, 8)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            21 -> {
                val composer = composerArg as Composer
                changedArg as Int
                composer.startReplaceGroup(-435350159)
                // Returns the downloading_x resource filled with text. Branches 0, 22, 24 and 26
                // do the same with download_file_failed, each under its own group key.
                val message = stringResource(R.string.downloading_x, arrayOf<Any?>(text), composer)
                composer.endReplaceGroup()
                message
            }
            22 -> {
                val composer = composerArg as Composer
                changedArg as Int
                composer.startReplaceGroup(-1962564656)
                val message = stringResource(R.string.download_file_failed, arrayOf<Any?>(text), composer)
                composer.endReplaceGroup()
                message
            }
            23 -> {
                val composer = composerArg as Composer
                changedArg as Int
                composer.startReplaceGroup(-2028661162)
                // Returns the download_item_message resource with text as its single argument.
                val message = stringResource(R.string.download_item_message, arrayOf<Any?>(text), composer)
                composer.endReplaceGroup()
                message
            }
            24 -> {
                val composer = composerArg as Composer
                changedArg as Int
                composer.startReplaceGroup(1691781532)
                val message = stringResource(R.string.download_file_failed, arrayOf<Any?>(text), composer)
                composer.endReplaceGroup()
                message
            }
            25 -> {
                val composer = composerArg as Composer
                changedArg as Int
                composer.startReplaceGroup(-217746179)
                composer.endReplaceGroup()
                // Same as branch 16 and branch 27: text comes back unchanged, null included.
                text
            }
            26 -> {
                val composer = composerArg as Composer
                changedArg as Int
                composer.startReplaceGroup(1616308213)
                val message = stringResource(R.string.download_file_failed, arrayOf<Any?>(text), composer)
                composer.endReplaceGroup()
                message
            }
            27 -> {
                val composer = composerArg as Composer
                changedArg as Int
                composer.startReplaceGroup(-1731540559)
                composer.endReplaceGroup()
                text
            }
            28 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // HTML text in the theme's onSurfaceVariant color, styled as a copy of
                    // titleSmall with its weight set to FontWeight.Normal.
                    Text_Z58ophY(`htmlToAnnotatedString_BEcO0OE$default`(text, null, null, null, 15),
                        null, (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant, 0L,
                        null, 0L, null, 0L, 2, false, 2, 0, null, null,
                        TextStyle.`copy_p1EtxEg$default`((composer.consume(LocalTypography) as Typography).titleSmall,
                            0L, 0L, FontWeight.Normal, null, null, 0L, 0L, null, null, 16777211), composer, 0, 24960,
                        241658)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
            else -> {
                // Fallback for every classId not matched above, such as 29 or -1; it draws exactly
                // what branch 28 draws.
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Text_Z58ophY(`htmlToAnnotatedString_BEcO0OE$default`(text, null, null, null, 15),
                        null, (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant, 0L,
                        null, 0L, null, 0L, 2, false, 2, 0, null, null,
                        TextStyle.`copy_p1EtxEg$default`((composer.consume(LocalTypography) as Typography).titleSmall,
                            0L, 0L, FontWeight.Normal, null, null, 0L, 0L, null, null, 16777211), composer, 0, 24960,
                        241658)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
        }
    }
}
