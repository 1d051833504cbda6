/*
 * Implements one two-argument function type for twenty-eight Compose content bodies and two plain
 * comparisons. invoke picks a body by classId and casts both arguments to the types that body
 * needs; most bodies take a ComposerImpl and a changed bit mask. Text bodies hand a string
 * resource id to `StringValues$_CC`.m. Icon bodies build an ImageVector on first use, store it in
 * a static field of another class, and draw it with a localized description. The remaining bodies
 * host the shared snackbar, show a chat input field, or draw nothing.
 */
package org.valnoria.ldssa.util

import androidx.compose.foundation.layout.`ColumnScope$_CC`
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.LocalContext
import androidx.glance.appwidget.`MyPackageReplacedReceiver$onReceive$1`
import androidx.room.Room
import coil.decode.DecodeUtils
import coil.util.DrawableUtils
import io.grpc.internal.InsightBuilder
import io.ktor.util.`StringValues$_CC`
import io.ktor.util.date.`GMTDate$$ExternalSyntheticLambda0`
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.menu.`CommonMenu$$ExternalSyntheticLambda13`
import org.valnoria.ldssa.ui.notification.SnackbarUtil
import org.valnoria.ldssa.ux.aisearchassistant.chatbubble.ChatTextFieldKt
import unnamed.StudyPlanCalloutKt

// Several merged lambdas; classId selects which body runs.
class PlaylistUtilPlayAudioLambda0(val classId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Arguments are cast without any check beforehand, so passing the wrong types for the chosen
     * classId throws ClassCastException; for example classId 10 needs two Strings. Any classId
     * outside 0 to 28, negative ones included, falls through to copyIcon. The result is Unit for
     * bodies written with braces, a Boolean for 10 and 11, and the value of `StringValues$_CC`.m
     * for the text bodies.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(classId) {
            0 -> mixedAudioPlaylistTitle(p1 as ComposerImpl, p2 as Int)
            1 -> mixedAudioPlaylistLabel(p1 as ComposerImpl, p2 as Int)
            2 -> mixedAudioAddRegularDescription(p1 as ComposerImpl, p2 as Int)
            3 -> mixedAudioPlaylistDescription(p1 as ComposerImpl, p2 as Int)
            4 -> okText(p1 as ComposerImpl, p2 as Int)
            5 -> textToSpeechText(p1 as ComposerImpl, p2 as Int)
            6 -> emptyContentFirst(p1 as ComposerImpl, p2 as Int)
            7 -> emptyContentSecond(p1 as ComposerImpl, p2 as Int)
            8 -> emptyContentThird(p1 as ComposerImpl, p2 as Int)
            9 -> snackbarHost(p1 as ComposerImpl, p2 as Int)
            10 -> startsWithCurrentPrefix(p1 as String, p2 as String)
            11 -> areEqual(p1, p2)
            12 -> newContentText(p1 as ComposerImpl, p2 as Int)
            13 -> historyText(p1 as ComposerImpl, p2 as Int)
            14 -> closeText(p1 as ComposerImpl, p2 as Int)
            15 -> aiSearchAssistantText(p1 as ComposerImpl, p2 as Int)
            16 -> aiSearchUnavailableErrorText(p1 as ComposerImpl, p2 as Int)
            17 -> feedbackText(p1 as ComposerImpl, p2 as Int)
            18 -> aiSearchWhyRatingText(p1 as ComposerImpl, p2 as Int)
            19 -> feedbackSubmitText(p1 as ComposerImpl, p2 as Int)
            20 -> networkRequiredText(p1 as ComposerImpl, p2 as Int)
            21 -> learnMoreText(p1 as ComposerImpl, p2 as Int)
            22 -> aiSearchLearnMoreText(p1 as ComposerImpl, p2 as Int)
            23 -> surveyText(p1 as ComposerImpl, p2 as Int)
            24 -> typeYourMessagePlaceholder(p1 as ComposerImpl, p2 as Int)
            25 -> sendIcon(p1 as ComposerImpl, p2 as Int)
            26 -> chatTextField(p1 as ComposerImpl, p2 as Int)
            27 -> satisfiedIcon(p1 as ComposerImpl, p2 as Int)
            28 -> dissatisfiedIcon(p1 as ComposerImpl, p2 as Int)
            else -> copyIcon(p1 as ComposerImpl, p2 as Int)
        }
    }

    /**
     * Each text body passes the composer, its own group key, a string resource id and false to
     * `StringValues$_CC`.m, and ignores changed. This body and the next pass the same resource id,
     * mixed_audio_playlist, but different group keys.
     */
    private fun mixedAudioPlaylistTitle(composer: ComposerImpl, changed: Int) =
        `StringValues$_CC`.m(composer, -2380253, R.string.mixed_audio_playlist, composer, false)

    private fun mixedAudioPlaylistLabel(composer: ComposerImpl, changed: Int) =
        `StringValues$_CC`.m(composer, -645249957, R.string.mixed_audio_playlist, composer, false)

    private fun mixedAudioAddRegularDescription(composer: ComposerImpl, changed: Int) =
        `StringValues$_CC`.m(composer, 306581882, R.string.mixed_audio_add_regular_description, composer, false)

    private fun mixedAudioPlaylistDescription(composer: ComposerImpl, changed: Int) =
        `StringValues$_CC`.m(composer, -1421704284, R.string.mixed_audio_playlist_description, composer, false)

    private fun okText(composer: ComposerImpl, changed: Int) =
        `StringValues$_CC`.m(composer, 34614950, R.string.ok, composer, false)

    private fun textToSpeechText(composer: ComposerImpl, changed: Int) =
        `StringValues$_CC`.m(composer, -1384709081, R.string.text_to_speech, composer, false)

    /**
     * There is no content, so only the skip path does anything. When shouldExecute returns false
     * for the flag (changed and 3) != 2 and the low bit of changed, skipToGroupEnd moves the
     * composer past this group's slots.
     */
    private fun emptyContentFirst(composer: ComposerImpl, changed: Int) {
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        }
    }

    private fun emptyContentSecond(composer: ComposerImpl, changed: Int) {
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        }
    }

    private fun emptyContentThird(composer: ComposerImpl, changed: Int) {
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Draws the SnackbarHost for SnackbarUtil.snackbarHostState. It also starts an effect that is
     * given SnackbarUtil.eventChannel and a block built from the current Android context.
     */
    @Suppress("UNCHECKED_CAST")
    private fun snackbarHost(composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val context = composer.consume(LocalContext)
            val eventChannel = SnackbarUtil.eventChannel
            // changedInstance compares the context with the instance recorded on the previous run.
            // The block is rebuilt when that instance differs or when nothing is remembered yet
            // (Composer.Empty), so the block passed on is always built from the current context.
            val contextChanged = composer.changedInstance(context)
            var collectEvents = composer.rememberedValue()
            if (contextChanged || collectEvents === Composer.Empty) {
                collectEvents = `MyPackageReplacedReceiver$onReceive$1`(context, null, 1)
                composer.updateRememberedValue(collectEvents)
            }
            // The remembered value is cast to a two-argument function before it reaches
            // LaunchedEffect, so anything of another shape stored in that slot would throw
            // ClassCastException here.
            AnchoredGroupPath.LaunchedEffect(composer, eventChannel, collectEvents as Function2<Any?, Any?, Any?>)
            // The host state and the channel both come from SnackbarUtil, so every place that
            // composes this body shares one host state.
            CardKt.SnackbarHost(SnackbarUtil.snackbarHostState, null, null, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Keeps current up to, but not including, its last dot, then tests whether expected starts
     * with that prefix. Example: current "a.b.c" and expected "a.b.x" give prefix "a.b", so the
     * result is true; expected "a.c" gives false. A current with no dot is kept whole, because
     * substringBeforeLast returns the full string when the delimiter is missing.
     */
    private fun startsWithCurrentPrefix(current: String, expected: String): Boolean {
        return expected.startsWith(current.substringBeforeLast("."))
    }

    /**
     * Kotlin == handles null: two nulls give true, a single null gives false, and otherwise
     * first.equals(second) decides.
     */
    private fun areEqual(first: Any?, second: Any?): Boolean {
        return first == second
    }

    private fun newContentText(composer: ComposerImpl, changed: Int) =
        `StringValues$_CC`.m(composer, 1479384991, R.string.new_content, composer, false)

    private fun historyText(composer: ComposerImpl, changed: Int) =
        `StringValues$_CC`.m(composer, -1560800288, R.string.history, composer, false)

    private fun closeText(composer: ComposerImpl, changed: Int) =
        `StringValues$_CC`.m(composer, -1583619171, R.string.close, composer, false)

    private fun aiSearchAssistantText(composer: ComposerImpl, changed: Int) =
        `StringValues$_CC`.m(composer, -1615963032, R.string.ai_search_assistant, composer, false)

    private fun aiSearchUnavailableErrorText(composer: ComposerImpl, changed: Int) =
        `StringValues$_CC`.m(composer, 1638712425, R.string.ai_search_unavailable_error, composer, false)

    private fun feedbackText(composer: ComposerImpl, changed: Int) =
        `StringValues$_CC`.m(composer, -115862451, R.string.feedback, composer, false)

    private fun aiSearchWhyRatingText(composer: ComposerImpl, changed: Int) =
        `StringValues$_CC`.m(composer, -549826132, R.string.ai_search_why_rating, composer, false)

    private fun feedbackSubmitText(composer: ComposerImpl, changed: Int) =
        `StringValues$_CC`.m(composer, -1851717175, R.string.feedback_submit, composer, false)

    private fun networkRequiredText(composer: ComposerImpl, changed: Int) =
        `StringValues$_CC`.m(composer, 172824703, R.string.network_required, composer, false)

    private fun learnMoreText(composer: ComposerImpl, changed: Int) =
        `StringValues$_CC`.m(composer, 2103652249, R.string.learn_more, composer, false)

    private fun aiSearchLearnMoreText(composer: ComposerImpl, changed: Int) =
        `StringValues$_CC`.m(composer, -965649254, R.string.ai_search_learn_more, composer, false)

    private fun surveyText(composer: ComposerImpl, changed: Int) =
        `StringValues$_CC`.m(composer, 1485682332, R.string.survey, composer, false)

    /**
     * Draws the localized type_your_message string as a Text; every other Text argument is zero,
     * null or false.
     */
    private fun typeYourMessagePlaceholder(composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            TextKt.Text_Nvy7gAk(
                StudyPlanCalloutKt.stringResource(R.string.type_your_message, composer), null,
                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun sendIcon(composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The vector is built only while StudyPlanCalloutKt._send is null and is then stored
            // there, so later runs, and any other code that reads that field, reuse the same
            // ImageVector instead of rebuilding the path.
            var vector = StudyPlanCalloutKt._send
            if (vector == null) {
                // Width, height and both viewport sides are 24, so the path coordinates below lie
                // in a 24 by 24 unit box.
                val builder = ImageVector.Builder(
                    "AutoMirrored.Outlined.Send", 24.0f,
                    24.0f, 24.0f, 24.0f, 0L, 0, true, 96
                )
                val color = SolidColor(Color.Black)
                // The path commands are gathered in an InsightBuilder, and its buffer is what
                // addPath receives.
                val path = InsightBuilder(1, 0.toByte())
                path.moveTo(4.01f, 6.03f)
                path.lineToRelative(7.51f, 3.22f)
                path.lineToRelative(-7.52f, -1.0f)
                path.lineToRelative(0.01f, -2.22f)
                path.moveToRelative(7.5f, 8.72f)
                path.lineTo(4.0f, 17.97f)
                path.verticalLineToRelative(-2.22f)
                path.lineToRelative(7.51f, -1.0f)
                path.moveTo(2.01f, 3.0f)
                path.lineTo(2.0f, 10.0f)
                // From (2, 10) this relative line ends at (17, 12), and the next one returns to
                // (2, 14), so the outline turns at y 12, halfway down the box.
                path.lineToRelative(15.0f, 2.0f)
                path.lineToRelative(-15.0f, 2.0f)
                path.lineToRelative(0.01f, 7.0f)
                `ColumnScope$_CC`.m(path, 23.0f, 12.0f, 2.01f, 3.0f)
                ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.buffer, 0, color, 1.0f, 2, 1.0f)
                vector = builder.build()
                StudyPlanCalloutKt._send = vector
            }
            // The content description is read from resources on every run, unlike the vector,
            // which is cached.
            IconKt.Icon_ww6aTOc(
                vector, StudyPlanCalloutKt.stringResource(R.string.send_message, composer),
                null, 0L, composer, 0, 12
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun chatTextField(composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val text = MutableStateFlow("")
            val empty = Composer.Empty
            // rememberedValue reads the composer's slots in call order, so the first read belongs
            // to onTextChange and the second to onSend. Reordering them, or adding another read
            // between them, would give each callback the other's stored value. Each callback is
            // created on the first run and reused after that.
            var onTextChange = composer.rememberedValue()
            if (onTextChange === empty) {
                onTextChange = `CommonMenu$$ExternalSyntheticLambda13`(22)
                composer.updateRememberedValue(onTextChange)
            }
            var onSend = composer.rememberedValue()
            if (onSend === empty) {
                onSend = `GMTDate$$ExternalSyntheticLambda0`(7)
                composer.updateRememberedValue(onSend)
            }
            ChatTextFieldKt.ChatTextField(
                text, onTextChange as Function1<Any?, Any?>, onSend as Function0<Any?>, null, composer, 432
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun satisfiedIcon(composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Cached in DecodeUtils._sentimentSatisfied in the same way as the send icon: built
            // once while the field is null, then reused.
            var vector = DecodeUtils._sentimentSatisfied
            if (vector == null) {
                val builder = ImageVector.Builder(
                    "Outlined.SentimentSatisfied", 24.0f,
                    24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                )
                val black = Color.Black
                val color = SolidColor(black)
                val rightEye = ArrayList<PathNode>(32)
                // Each eye is a full circle made of two half arcs. It starts at (15.5, 9.5), steps
                // left to (14, 9.5), arcs with radius 1.5 to (17, 9.5), then arcs back to (14,
                // 9.5). The result is a circle of radius 1.5 centred on (15.5, 9.5).
                rightEye.add(PathNode.MoveTo(15.5f, 9.5f))
                rightEye.add(PathNode.RelativeMoveTo(-1.5f, 0.0f))
                rightEye.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                rightEye.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                // Each eye is added as its own path with its own black brush.
                ImageVector.Builder.`addPath_oIyEayM$default`(builder, rightEye, 0, color, 1.0f, 2, 1.0f)
                val color1 = SolidColor(black)
                val leftEye = ArrayList<PathNode>(32)
                // The left eye repeats the same moves, centred on (8.5, 9.5).
                leftEye.add(PathNode.MoveTo(8.5f, 9.5f))
                leftEye.add(PathNode.RelativeMoveTo(-1.5f, 0.0f))
                leftEye.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                leftEye.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                ImageVector.Builder.`addPath_oIyEayM$default`(builder, leftEye, 0, color1, 1.0f, 2, 1.0f)
                val color2 = SolidColor(black)
                // The third path holds the mouth, starting at (12, 16), followed by two closed
                // rings for the face outline.
                val path = `ColumnScope$_CC`.m(12.0f, 16.0f)
                path.curveToRelative(-1.48f, 0.0f, -2.75f, -0.81f, -3.45f, -2.0f)
                path.lineTo(6.88f, 14.0f)
                path.curveToRelative(0.8f, 2.05f, 2.79f, 3.5f, 5.12f, 3.5f)
                path.reflectiveCurveToRelative(4.32f, -1.45f, 5.12f, -3.5f)
                path.horizontalLineToRelative(-1.67f)
                path.curveToRelative(-0.7f, 1.19f, -1.97f, 2.0f, -3.45f, 2.0f)
                path.close()
                // Outer ring: four curves pass through (2, 12), (11.99, 22) and (22, 12), then
                // return to (11.99, 2), which traces a circle of radius about 10 around (12, 12).
                path.moveTo(11.99f, 2.0f)
                path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
                path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                path.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
                path.close()
                // Inner ring of radius 8 that starts at (12, 20) and passes (4, 12), (12, 4) and
                // (20, 12).
                path.moveTo(12.0f, 20.0f)
                path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                path.close()
                ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.buffer, 0, color2, 1.0f, 2, 1.0f)
                vector = builder.build()
                DecodeUtils._sentimentSatisfied = vector
            }
            IconKt.Icon_ww6aTOc(
                vector, StudyPlanCalloutKt.stringResource(R.string.satisfied, composer), null,
                0L, composer, 0, 12
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun dissatisfiedIcon(composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Same layout as satisfiedIcon, cached in Room._sentimentDissatisfied; only the mouth
            // path differs.
            var vector = Room._sentimentDissatisfied
            if (vector == null) {
                val builder = ImageVector.Builder(
                    "Outlined.SentimentDissatisfied",
                    24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                )
                val black = Color.Black
                val color = SolidColor(black)
                val rightEye = ArrayList<PathNode>(32)
                rightEye.add(PathNode.MoveTo(15.5f, 9.5f))
                rightEye.add(PathNode.RelativeMoveTo(-1.5f, 0.0f))
                rightEye.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                rightEye.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                ImageVector.Builder.`addPath_oIyEayM$default`(builder, rightEye, 0, color, 1.0f, 2, 1.0f)
                val color1 = SolidColor(black)
                val leftEye = ArrayList<PathNode>(32)
                leftEye.add(PathNode.MoveTo(8.5f, 9.5f))
                leftEye.add(PathNode.RelativeMoveTo(-1.5f, 0.0f))
                leftEye.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                leftEye.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                ImageVector.Builder.`addPath_oIyEayM$default`(builder, leftEye, 0, color1, 1.0f, 2, 1.0f)
                val color2 = SolidColor(black)
                // This mouth starts at (12, 14) and curves by (-5.12, 3.5) to (6.88, 17.5), so it
                // runs below its start point. The satisfied mouth instead starts at (12, 16) and
                // rises by 2 to (8.55, 14).
                val path = `ColumnScope$_CC`.m(12.0f, 14.0f)
                path.curveToRelative(-2.33f, 0.0f, -4.32f, 1.45f, -5.12f, 3.5f)
                path.horizontalLineToRelative(1.67f)
                path.curveToRelative(0.69f, -1.19f, 1.97f, -2.0f, 3.45f, -2.0f)
                path.reflectiveCurveToRelative(2.75f, 0.81f, 3.45f, 2.0f)
                path.horizontalLineToRelative(1.67f)
                path.curveToRelative(-0.8f, -2.05f, -2.79f, -3.5f, -5.12f, -3.5f)
                path.close()
                path.moveTo(11.99f, 2.0f)
                path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
                path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                path.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
                path.close()
                path.moveTo(12.0f, 20.0f)
                path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                path.close()
                ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.buffer, 0, color2, 1.0f, 2, 1.0f)
                vector = builder.build()
                Room._sentimentDissatisfied = vector
            }
            IconKt.Icon_ww6aTOc(
                vector, StudyPlanCalloutKt.stringResource(R.string.dissatisfied, composer),
                null, 0L, composer, 0, 12
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Unlike the other icons, the vector comes from DrawableUtils.getContentCopy() instead of a
     * field checked here.
     */
    private fun copyIcon(composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            IconKt.Icon_ww6aTOc(
                DrawableUtils.getContentCopy(),
                StudyPlanCalloutKt.stringResource(R.string.copy, composer), null, 0L, composer, 0, 12
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
