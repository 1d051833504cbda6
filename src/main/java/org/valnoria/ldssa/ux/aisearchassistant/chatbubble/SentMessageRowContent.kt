/*
 * Supplies the composable bodies for a chat screen's message input, message actions and previews.
 * A single Function2 class hosts them all, and its classId picks which branch runs. Each call
 * receives a ComposerImpl and a changed mask and returns early when Compose reports nothing to
 * redraw. Otherwise it emits a text, an icon, the chat text field, or a column of received-message
 * rows. Three icons are drawn path by path in a 24-unit viewport on first use and kept in static
 * holders, so later calls reuse them. Callbacks for child composables are remembered in the
 * composer's slot table inside replace groups that open and close in matched pairs.
 */
package org.valnoria.ldssa.ux.aisearchassistant.chatbubble

import androidx.biometric.ErrorUtils
import androidx.compose.animation.core.Animation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.node.ComposeUiNode
import androidx.glance.ImageKt
import androidx.room.Room
import androidx.work.WorkContinuation
import coil3.util.MimeTypeMap
import coil3.util.UtilsKt
import io.grpc.okhttp.internal.Headers
import io.ktor.util.date.`GMTDate$$ExternalSyntheticLambda0`
import java.util.ArrayList
import kotlin.text.CharsKt
import kotlinx.coroutines.flow.FlowKt
import org.valnoria.ldssa.R
import org.valnoria.ldssa.util.`ContentRenderer$$ExternalSyntheticLambda1`
import org.slf4j.`Logger$_CC`

// Composable content lambdas of the sent message row and its previews, selected by classId.
class SentMessageRowContent(@JvmField val classId: Int) : Function2<Any?, Any?, Unit> {
    /**
     * Each shared instance fixes a classId, and invoking it runs the matching branch of invoke.
     * Ids 1 through 7 have their own branches. The preview instance uses id 8, which has no case
     * of its own and so lands in the else branch.
     */
    companion object {
        /**
         * Runs branch 1, the placeholder text shown in the empty input field.
         */
        @JvmField
        val placeholderText = SentMessageRowContent(1)

        /**
         * Runs branch 2, the cached send icon with the send_message description.
         */
        @JvmField
        val sendIcon = SentMessageRowContent(2)

        /**
         * Runs branch 3, a ChatTextField wired to an empty flow and remembered callbacks.
         */
        @JvmField
        val chatTextFieldPreview = SentMessageRowContent(3)

        /**
         * Runs branch 4, the cached smiling-face icon.
         */
        @JvmField
        val satisfiedIcon = SentMessageRowContent(4)

        /**
         * Runs branch 5, the cached frowning-face icon.
         */
        @JvmField
        val dissatisfiedIcon = SentMessageRowContent(5)

        /**
         * Runs branch 6, the share icon from ErrorUtils.getShare().
         */
        @JvmField
        val shareIcon = SentMessageRowContent(6)

        /**
         * Runs branch 7, the copy icon from ImageKt.getContentCopy().
         */
        @JvmField
        val copyIcon = SentMessageRowContent(7)

        /**
         * Runs the else branch, a column of three ReceivedMessageRow samples.
         */
        @JvmField
        val receivedMessagesPreview = SentMessageRowContent(8)
    }

    /**
     * p1 must be a ComposerImpl and p2 a boxed Int changed mask. Every branch casts both, so other
     * argument types throw ClassCastException before anything is emitted.
     */
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        // Sentinel that rememberedValue returns for a slot written for the first time. Branch 3
        // and the else branch compare against it to decide whether to create a value.
        val empty = Composer.Empty
        // Base modifier, chained with wrapContentSize in branch 0 and materialized directly for
        // the column node in the else branch.
        val companion = Modifier.Companion
        // Ids 0 to 7 have explicit cases. Every other id, including 8, builds the preview column.
        when (classId) {
            // No companion instance carries id 0, so this branch runs only for an instance
            // constructed directly with 0.
            0 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // When the low two bits of the mask equal 2 and the composer is skipping, nothing
                // this body reads has changed, so the group is skipped. For example, changed = 6
                // gives 6 and 3 = 2, which skips; changed = 1 gives 1, which recomposes. Every
                // branch repeats this same check.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The colour is read from LocalColorScheme at composition time, so the time text
                // follows theme changes. wrapContentSize lets the text take only its own size, and
                // MessageStatus.NONE is passed as its status.
                UtilsKt.MessageTimeText_euL9pac((composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimaryContainer, SizeKt.`wrapContentSize$default`(companion, null, 3), MessageStatus.NONE, composer, 48, 0)
            }
            1 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Only the string and the composer are given; every other parameter is left at its
                // zero or null placeholder value.
                TextKt.Text__4IGK_g(
                    WorkContinuation.stringResource(R.string.type_your_message, composer),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
            }
            2 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The icon is built once and cached.
                val value = Room._send
                // The builder runs only while the holder is null. After the store below, later
                // compositions of any classId 2 instance reuse the same ImageVector.
                val icon =
                    value ?: run {
                        // Both default size and viewport are 24 by 24, so path coordinates are in
                        // the same 24-unit space. The eighth argument, true, sets the builder's
                        // autoMirror flag, which flips the arrow in right-to-left layouts.
                        val builder =
                            ImageVector.Builder(
                                "AutoMirrored.Outlined.Send",
                                24.0f,
                                24.0f,
                                24.0f,
                                24.0f,
                                0L,
                                0,
                                true,
                                96,
                            )
                        // The fill is plain black; Icon applies its own tint when drawing.
                        val fill = SolidColor(Color.Black)
                        // pathBuilder collects the arrow outline, and its namesAndValues list is
                        // handed to addPath further down.
                        val pathBuilder = Headers.Builder(1)
                        // The first subpath is a thin wedge. From (4.01, 6.03), the relative steps
                        // reach (11.52, 9.25), then (4.0, 8.25), then back to (4.01, 6.03).
                        pathBuilder.moveTo(4.01f, 6.03f)
                        pathBuilder.lineToRelative(7.51f, 3.22f)
                        pathBuilder.lineToRelative(-7.52f, -1.0f)
                        pathBuilder.lineToRelative(0.01f, -2.22f)
                        // Measured from the wedge's end at (4.01, 6.03), this move lands on
                        // (11.51, 14.75). The next steps trace the lower wedge through (4, 17.97)
                        // and (4, 15.75) back to (11.51, 14.75).
                        pathBuilder.moveToRelative(7.5f, 8.72f)
                        pathBuilder.lineTo(4.0f, 17.97f)
                        pathBuilder.verticalLineToRelative(-2.22f)
                        pathBuilder.lineToRelative(7.51f, -1.0f)
                        // This subpath is the outer arrow body. It runs (2.01, 3) to (2, 10), then
                        // 15 across to the tip at (17, 12), then back to (2, 14) and up to (2.01,
                        // 21).
                        pathBuilder.moveTo(2.01f, 3.0f)
                        pathBuilder.lineTo(2.0f, 10.0f)
                        pathBuilder.lineToRelative(15.0f, 2.0f)
                        pathBuilder.lineToRelative(-15.0f, 2.0f)
                        pathBuilder.lineToRelative(0.01f, 7.0f)
                        `Modifier$_CC`.m(pathBuilder, 23.0f, 12.0f, 2.01f, 3.0f)
                        // All three subpaths go in as one path with one fill, so they are drawn
                        // together.
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, pathBuilder.namesAndValues, 0, fill, 1.0f, 2, 1.0f)
                        val imageVector = builder.build()
                        // The holder is written before the vector is returned, so the null check
                        // above finds it on every later call.
                        Room._send = imageVector
                        imageVector
                    }
                // The localized send_message string is the icon's content description; the
                // remaining arguments are defaults.
                IconKt.Icon_ww6aTOc(
                    icon,
                    WorkContinuation.stringResource(R.string.send_message, composer),
                    null,
                    0L,
                    composer,
                    0,
                    12,
                )
            }
            // Renders a ChatTextField preview that starts empty and uses remembered callbacks.
            3 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The field's text is held by this flow, which starts as an empty string.
                val messageStateFlow = FlowKt.MutableStateFlow("")
                // This replace group wraps both remembered callbacks and is closed by
                // composer.end(false) before ChatTextField is called.
                composer.startReplaceGroup(1849434622)
                var remembered = composer.rememberedValue()
                // The lambda is created only on first composition. Recompositions read back the
                // same instance from the slot, so ChatTextField sees an unchanged callback.
                if (remembered == empty) {
                    remembered = `ContentRenderer$$ExternalSyntheticLambda1`(13)
                    composer.updateRememberedValue(remembered)
                }
                val onMessageChange = remembered as (String) -> Unit
                remembered = `Logger$_CC`.m(1849434622, composer, false)
                if (remembered == empty) {
                    remembered = `GMTDate$$ExternalSyntheticLambda0`(3)
                    composer.updateRememberedValue(remembered)
                }
                // The onSend callback is remembered in a second slot by the same first-composition
                // rule as the one above.
                val onSend = remembered as () -> Unit
                composer.end(false)
                // The arguments go in order: text flow, change callback, send callback, and a null
                // fourth parameter.
                MimeTypeMap.ChatTextField(
                    messageStateFlow,
                    onMessageChange,
                    onSend,
                    null,
                    composer,
                    432,
                )
            }
            // Renders the smiling-face icon, cached in Room._sentimentSatisfied.
            4 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The icon is built once and cached.
                val value = Room._sentimentSatisfied
                val icon =
                    value ?: run {
                        // The eighth argument, false, leaves autoMirror off, so the face is never
                        // flipped.
                        val builder =
                            ImageVector.Builder(
                                "Outlined.SentimentSatisfied",
                                24.0f,
                                24.0f,
                                24.0f,
                                24.0f,
                                0L,
                                0,
                                false,
                                96,
                            )
                        val black = Color.Black
                        val eyeFill = SolidColor(black)
                        // Each eye is its own path built from raw PathNode entries; 32 is only the
                        // list's starting capacity.
                        val eyePath = ArrayList<PathNode>(32)
                        // This eye is a full circle of radius 1.5 centred at (15.5, 9.5). The
                        // relative move goes to (14, 9.5), the first arc reaches (17, 9.5), and
                        // the second arc returns to (14, 9.5).
                        eyePath.add(PathNode.MoveTo(x = 15.5f, y = 9.5f))
                        eyePath.add(PathNode.RelativeMoveTo(dx = -1.5f, dy = 0.0f))
                        eyePath.add(PathNode.RelativeArcTo(horizontalEllipseRadius = 1.5f, verticalEllipseRadius = 1.5f, theta = 0.0f, isMoreThanHalf = true, isPositiveArc = true, arcStartDx = 3.0f, arcStartDy = 0.0f))
                        eyePath.add(PathNode.RelativeArcTo(horizontalEllipseRadius = 1.5f, verticalEllipseRadius = 1.5f, theta = 0.0f, isMoreThanHalf = true, isPositiveArc = true, arcStartDx = -3.0f, arcStartDy = 0.0f))
                        // Each eye is added as a separate path with its own black fill.
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, eyePath, 0, eyeFill, 1.0f, 2, 1.0f)
                        val otherEyeFill = SolidColor(black)
                        val otherEyePath = ArrayList<PathNode>(32)
                        // This is the same two-arc circle shifted left, centred at (8.5, 9.5).
                        otherEyePath.add(PathNode.MoveTo(x = 8.5f, y = 9.5f))
                        otherEyePath.add(PathNode.RelativeMoveTo(dx = -1.5f, dy = 0.0f))
                        otherEyePath.add(PathNode.RelativeArcTo(horizontalEllipseRadius = 1.5f, verticalEllipseRadius = 1.5f, theta = 0.0f, isMoreThanHalf = true, isPositiveArc = true, arcStartDx = 3.0f, arcStartDy = 0.0f))
                        otherEyePath.add(PathNode.RelativeArcTo(horizontalEllipseRadius = 1.5f, verticalEllipseRadius = 1.5f, theta = 0.0f, isMoreThanHalf = true, isPositiveArc = true, arcStartDx = -3.0f, arcStartDy = 0.0f))
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, otherEyePath, 0, otherEyeFill, 1.0f, 2, 1.0f)
                        val faceFill = SolidColor(black)
                        val pathBuilder = `Modifier$_CC`.m(12.0f, 16.0f)
                        // The smile loop begins at (12, 16). It curves to (8.55, 14), runs to
                        // (6.88, 14), curves down to (12, 17.5), mirrors up to (17.12, 14), steps
                        // back to (15.45, 14), and curves home to (12, 16).
                        pathBuilder.curveToRelative(-1.48f, 0.0f, -2.75f, -0.81f, -3.45f, -2.0f)
                        pathBuilder.lineTo(6.88f, 14.0f)
                        pathBuilder.curveToRelative(0.8f, 2.05f, 2.79f, 3.5f, 5.12f, 3.5f)
                        pathBuilder.reflectiveCurveToRelative(4.32f, -1.45f, 5.12f, -3.5f)
                        pathBuilder.horizontalLineToRelative(-1.67f)
                        pathBuilder.curveToRelative(-0.7f, 1.19f, -1.97f, 2.0f, -3.45f, 2.0f)
                        pathBuilder.close()
                        // The outer face outline is a circle of radius about 10 around (12, 12).
                        // It is built as four quarter curves through (2, 12), (11.99, 22), (22,
                        // 12) and back to (11.99, 2).
                        pathBuilder.moveTo(11.99f, 2.0f)
                        pathBuilder.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        pathBuilder.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
                        pathBuilder.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                        pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
                        pathBuilder.close()
                        // The inner circle has radius 8 and passes through (4, 12), (12, 4) and
                        // (20, 12). Together with the outer circle, it forms the face's outline
                        // subpaths.
                        pathBuilder.moveTo(12.0f, 20.0f)
                        pathBuilder.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                        pathBuilder.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                        pathBuilder.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                        pathBuilder.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                        pathBuilder.close()
                        // The mouth, outer circle and inner circle share one fill and are added as
                        // a single path.
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, pathBuilder.namesAndValues, 0, faceFill, 1.0f, 2, 1.0f)
                        val imageVector = builder.build()
                        // This fills the holder for the smiling face; the frowning face uses its
                        // own holder in branch 5.
                        Room._sentimentSatisfied = imageVector
                        imageVector
                    }
                // The localized satisfied string becomes the icon's content description.
                val satisfied = WorkContinuation.stringResource(R.string.satisfied, composer)
                IconKt.Icon_ww6aTOc(
                    icon,
                    satisfied,
                    null,
                    0L,
                    composer,
                    0,
                    12,
                )
            }
            // Renders the frowning-face icon, cached in WorkContinuation._sentimentDissatisfied.
            // The eyes and outline match branch 4.
            5 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The icon is built once and cached.
                val value = WorkContinuation._sentimentDissatisfied
                val icon =
                    value ?: run {
                        val builder =
                            ImageVector.Builder(
                                "Outlined.SentimentDissatisfied",
                                24.0f,
                                24.0f,
                                24.0f,
                                24.0f,
                                0L,
                                0,
                                false,
                                96,
                            )
                        val black = Color.Black
                        val eyeFill = SolidColor(black)
                        val eyePath = ArrayList<PathNode>(32)
                        eyePath.add(PathNode.MoveTo(x = 15.5f, y = 9.5f))
                        eyePath.add(PathNode.RelativeMoveTo(dx = -1.5f, dy = 0.0f))
                        eyePath.add(PathNode.RelativeArcTo(horizontalEllipseRadius = 1.5f, verticalEllipseRadius = 1.5f, theta = 0.0f, isMoreThanHalf = true, isPositiveArc = true, arcStartDx = 3.0f, arcStartDy = 0.0f))
                        eyePath.add(PathNode.RelativeArcTo(horizontalEllipseRadius = 1.5f, verticalEllipseRadius = 1.5f, theta = 0.0f, isMoreThanHalf = true, isPositiveArc = true, arcStartDx = -3.0f, arcStartDy = 0.0f))
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, eyePath, 0, eyeFill, 1.0f, 2, 1.0f)
                        val otherEyeFill = SolidColor(black)
                        val otherEyePath = ArrayList<PathNode>(32)
                        otherEyePath.add(PathNode.MoveTo(x = 8.5f, y = 9.5f))
                        otherEyePath.add(PathNode.RelativeMoveTo(dx = -1.5f, dy = 0.0f))
                        otherEyePath.add(PathNode.RelativeArcTo(horizontalEllipseRadius = 1.5f, verticalEllipseRadius = 1.5f, theta = 0.0f, isMoreThanHalf = true, isPositiveArc = true, arcStartDx = 3.0f, arcStartDy = 0.0f))
                        otherEyePath.add(PathNode.RelativeArcTo(horizontalEllipseRadius = 1.5f, verticalEllipseRadius = 1.5f, theta = 0.0f, isMoreThanHalf = true, isPositiveArc = true, arcStartDx = -3.0f, arcStartDy = 0.0f))
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, otherEyePath, 0, otherEyeFill, 1.0f, 2, 1.0f)
                        val faceFill = SolidColor(black)
                        // Only the mouth differs from the smiling face here.
                        val pathBuilder = `Modifier$_CC`.m(12.0f, 14.0f)
                        // The frown loop goes from (12, 14) down to (6.88, 17.5) and right to
                        // (8.55, 17.5). It then rises to (12, 15.5), mirrors to (15.45, 17.5),
                        // steps to (17.12, 17.5), and curves back to (12, 14).
                        pathBuilder.curveToRelative(-2.33f, 0.0f, -4.32f, 1.45f, -5.12f, 3.5f)
                        pathBuilder.horizontalLineToRelative(1.67f)
                        pathBuilder.curveToRelative(0.69f, -1.19f, 1.97f, -2.0f, 3.45f, -2.0f)
                        pathBuilder.reflectiveCurveToRelative(2.75f, 0.81f, 3.45f, 2.0f)
                        pathBuilder.horizontalLineToRelative(1.67f)
                        pathBuilder.curveToRelative(-0.8f, -2.05f, -2.79f, -3.5f, -5.12f, -3.5f)
                        pathBuilder.close()
                        pathBuilder.moveTo(11.99f, 2.0f)
                        pathBuilder.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        pathBuilder.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
                        pathBuilder.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                        pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(12.0f, 20.0f)
                        pathBuilder.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                        pathBuilder.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                        pathBuilder.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                        pathBuilder.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                        pathBuilder.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, pathBuilder.namesAndValues, 0, faceFill, 1.0f, 2, 1.0f)
                        val imageVector = builder.build()
                        // The holder is written once, so the rebuild above happens only while it
                        // is null.
                        WorkContinuation._sentimentDissatisfied = imageVector
                        imageVector
                    }
                // The localized dissatisfied string becomes the content description.
                val dissatisfied = WorkContinuation.stringResource(R.string.dissatisfied, composer)
                IconKt.Icon_ww6aTOc(
                    icon,
                    dissatisfied,
                    null,
                    0L,
                    composer,
                    0,
                    12,
                )
            }
            6 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The vector comes from ErrorUtils.getShare(), and the share string is its content
                // description.
                IconKt.Icon_ww6aTOc(
                    ErrorUtils.getShare(),
                    WorkContinuation.stringResource(R.string.share, composer),
                    null,
                    0L,
                    composer,
                    0,
                    12,
                )
            }
            7 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The vector comes from ImageKt.getContentCopy(), and the copy string is its
                // content description.
                IconKt.Icon_ww6aTOc(
                    ImageKt.getContentCopy(),
                    WorkContinuation.stringResource(R.string.copy, composer),
                    null,
                    0L,
                    composer,
                    0,
                    12,
                )
            }
            else -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Builds a column layout node by hand, with children stacked from the top and
                // aligned to the start edge.
                val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                // The key hash and the local map are read before the node starts, because they
                // describe this position in the composition.
                val currentCompositeKeyHash = composer.compoundKeyHash
                val currentCompositionLocalMap = composer.currentCompositionLocalScope()
                val modifier = Modifier_jvmKt.materializeModifier(composer, companion)
                val constructor = ComposeUiNode.Constructor
                // startReusableNode is matched by composer.end(true) after the last row. Removing
                // either would leave the node group unbalanced.
                composer.startReusableNode()
                // On first composition a new layout node is created; on recomposition the existing
                // node is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // The measure policy and composition locals are written on each pass. set_impl
                // stores them on the node.
                AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is applied only when the node is new or the remembered hash differs
                // from the current one, so an unchanged position skips the write.
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    Animation.m(
                        currentCompositeKeyHash,
                        composer,
                        currentCompositeKeyHash,
                        setCompositeKeyHash,
                    )
                }
                // The modifier is applied last, after the node's other properties are in place.
                AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.SetModifier)

                // Each preview row gets its own replace group holding four remembered callbacks,
                // each in a separate slot.
                composer.startReplaceGroup(1849434622)
                var remembered = composer.rememberedValue()
                if (remembered == empty) {
                    remembered = `GMTDate$$ExternalSyntheticLambda0`(3)
                    composer.updateRememberedValue(remembered)
                }
                // The four callbacks are separate instances of the same lambda kind, each created
                // only when its slot is still empty.
                val blankFirst = remembered as () -> Unit
                remembered = `Logger$_CC`.m(1849434622, composer, false)
                if (remembered == empty) {
                    remembered = `GMTDate$$ExternalSyntheticLambda0`(3)
                    composer.updateRememberedValue(remembered)
                }
                val blankSecond = remembered as () -> Unit
                remembered = `Logger$_CC`.m(1849434622, composer, false)
                if (remembered == empty) {
                    remembered = `GMTDate$$ExternalSyntheticLambda0`(3)
                    composer.updateRememberedValue(remembered)
                }
                val blankThird = remembered as () -> Unit
                remembered = `Logger$_CC`.m(1849434622, composer, false)
                if (remembered == empty) {
                    remembered = `GMTDate$$ExternalSyntheticLambda0`(3)
                    composer.updateRememberedValue(remembered)
                }
                val blankFourth = remembered as () -> Unit
                // The group must close before ReceivedMessageRow runs, so the row's own slots are
                // not mixed into this group.
                composer.end(false)
                // The first sample row has empty text, which checks how the row lays out with no
                // content.
                CharsKt.ReceivedMessageRow("", blankFirst, blankSecond, blankThird, blankFourth, null, composer, 28086)

                // The second row repeats the same group structure. The same key is reused, and the
                // groups are told apart by their position in the column.
                composer.startReplaceGroup(1849434622)
                remembered = composer.rememberedValue()
                if (remembered == empty) {
                    remembered = `GMTDate$$ExternalSyntheticLambda0`(3)
                    composer.updateRememberedValue(remembered)
                }
                val helloFirst = remembered as () -> Unit
                remembered = `Logger$_CC`.m(1849434622, composer, false)
                if (remembered == empty) {
                    remembered = `GMTDate$$ExternalSyntheticLambda0`(3)
                    composer.updateRememberedValue(remembered)
                }
                val helloSecond = remembered as () -> Unit
                remembered = `Logger$_CC`.m(1849434622, composer, false)
                if (remembered == empty) {
                    remembered = `GMTDate$$ExternalSyntheticLambda0`(3)
                    composer.updateRememberedValue(remembered)
                }
                val helloThird = remembered as () -> Unit
                remembered = `Logger$_CC`.m(1849434622, composer, false)
                if (remembered == empty) {
                    remembered = `GMTDate$$ExternalSyntheticLambda0`(3)
                    composer.updateRememberedValue(remembered)
                }
                val helloFourth = remembered as () -> Unit
                composer.end(false)
                // A short single-line message.
                CharsKt.ReceivedMessageRow("Hello World", helloFirst, helloSecond, helloThird, helloFourth, null, composer, 28086)

                // The third group supplies callbacks for the long-text row.
                composer.startReplaceGroup(1849434622)
                remembered = composer.rememberedValue()
                if (remembered == empty) {
                    remembered = `GMTDate$$ExternalSyntheticLambda0`(3)
                    composer.updateRememberedValue(remembered)
                }
                val longFirst = remembered as () -> Unit
                remembered = `Logger$_CC`.m(1849434622, composer, false)
                if (remembered == empty) {
                    remembered = `GMTDate$$ExternalSyntheticLambda0`(3)
                    composer.updateRememberedValue(remembered)
                }
                val longSecond = remembered as () -> Unit
                remembered = `Logger$_CC`.m(1849434622, composer, false)
                if (remembered == empty) {
                    remembered = `GMTDate$$ExternalSyntheticLambda0`(3)
                    composer.updateRememberedValue(remembered)
                }
                val longThird = remembered as () -> Unit
                remembered = `Logger$_CC`.m(1849434622, composer, false)
                if (remembered == empty) {
                    remembered = `GMTDate$$ExternalSyntheticLambda0`(3)
                    composer.updateRememberedValue(remembered)
                }
                val longFourth = remembered as () -> Unit
                composer.end(false)
                // A sentence long enough to wrap, which shows how the row handles multiple lines.
                CharsKt.ReceivedMessageRow("Hello this represents a really long text and see what happens if it goes multiple lines.", longFirst, longSecond, longThird, longFourth, null, composer, 28086)
                // Closes the column node opened by startReusableNode. It must come after all three
                // rows so they become the node's children.
                composer.end(true)
            }
        }
    }
}
