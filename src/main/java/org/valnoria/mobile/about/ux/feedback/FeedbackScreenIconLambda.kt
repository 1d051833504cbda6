/*
 * Draws the send, email and attach-file icons of the feedback screen from one class whose shared
 * instances choose a branch by tag. The first time a branch renders, it builds its vector image
 * from path commands on a 24 by 24 builder and stores it in a static field. It then passes the
 * vector with a localized description to Icon_ww6aTOc. Later renders reuse the stored vector
 * instead of rebuilding it. When the changed mask and the composer state allow, a branch skips its
 * group instead of drawing.
 */
package org.valnoria.mobile.about.ux.feedback

import androidx.compose.material3.Icon_ww6aTOc
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.`Modifier$_CC`
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit._send
import androidx.work.WorkContinuation
import io.grpc.okhttp.internal.Headers
import org.valnoria.ldssa.R
import org.tukaani.xz.common.DecoderUtil

internal class FeedbackScreenIconLambda private constructor(private val classId: Int) : Function2<ComposerImpl, Int, Unit> {

    companion object {
        val sendIcon = FeedbackScreenIconLambda(0)
        val emailIcon = FeedbackScreenIconLambda(1)
        val attachIcon = FeedbackScreenIconLambda(2)
    }

    /**
     * Tags 0 and 1 pick send and email, and any other tag, including attachIcon's 2, draws the
     * attach icon. Each branch renders unless (changed and 3) equals 2 on a skipping composer.
     */
    override fun invoke(composer: ComposerImpl, changed: Int): Unit = when (classId) {
        0 -> {
            if (changed and 3 != 2 || !composer.skipping) {
                // The vector is built on first use and cached afterwards
                var vector = _send
                // A null field means no vector has been built yet; the field is assigned right
                // after build(), so later renders that find it set skip this block.
                if (vector == null) {
                    val builder = ImageVector.Builder(
                        "AutoMirrored.Filled.Send", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96
                    )
                    val color = SolidColor(Color.Black)
                    val path = ArrayList<PathNode>(32)
                    // The outline runs from (2.01,21) to (23,12) to (2.01,3) to (2,10); the
                    // relative steps then reach (17,12) and (2,14), and Close returns to the
                    // start.
                    path.add(PathNode.MoveTo(2.01f, 21.0f))
                    path.add(PathNode.LineTo(23.0f, 12.0f))
                    path.add(PathNode.LineTo(2.01f, 3.0f))
                    path.add(PathNode.LineTo(2.0f, 10.0f))
                    path.add(PathNode.RelativeLineTo(15.0f, 2.0f))
                    path.add(PathNode.RelativeLineTo(-15.0f, 2.0f))
                    path.add(PathNode.Close)
                    // The path is added with the SolidColor black brush, and the remaining numeric
                    // arguments are the same for all three icons.
                    ImageVector.Builder.`addPath_oIyEayM$default`(builder, path, 0, color, 1.0f, 2, 1.0f)
                    vector = builder.build()
                    _send = vector
                }
                Icon_ww6aTOc(
                    vector,
                    WorkContinuation.stringResource(R.string.feedback_submit, composer),
                    null, 0L, composer, 0, 12
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

        1 -> {
            if (changed and 3 != 2 || !composer.skipping) {
                // The vector is built on first use and cached afterwards
                var vector = WorkContinuation._email
                if (vector == null) {
                    val builder = ImageVector.Builder(
                        "Outlined.Email", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                    )
                    val color = SolidColor(Color.Black)
                    // path collects the email commands starting from this call, and its
                    // namesAndValues list is what addPath receives below.
                    val path = `Modifier$_CC`.m(22.0f, 6.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.lineTo(4.0f, 4.0f)
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.verticalLineToRelative(12.0f)
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.horizontalLineToRelative(16.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.lineTo(22.0f, 6.0f)
                    path.close()
                    // In the second subpath, the relative steps go from (20,6) to (12,11) and then
                    // (4,6), and 16 to the right returns to (20,6) before close.
                    path.moveTo(20.0f, 6.0f)
                    path.lineToRelative(-8.0f, 5.0f)
                    path.lineToRelative(-8.0f, -5.0f)
                    path.horizontalLineToRelative(16.0f)
                    path.close()
                    // The third subpath runs (20,18) to (4,18) to (4,8), then through (12,13) to
                    // (20,8), and up 10 back to (20,18).
                    path.moveTo(20.0f, 18.0f)
                    path.lineTo(4.0f, 18.0f)
                    path.lineTo(4.0f, 8.0f)
                    path.lineToRelative(8.0f, 5.0f)
                    path.lineToRelative(8.0f, -5.0f)
                    path.verticalLineToRelative(10.0f)
                    path.close()
                    ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, color, 1.0f, 2, 1.0f)
                    vector = builder.build()
                    WorkContinuation._email = vector
                }
                Icon_ww6aTOc(
                    vector,
                    WorkContinuation.stringResource(R.string.feedback_submit, composer),
                    null, 0L, composer, 0, 12
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

        else -> {
            if (changed and 3 != 2 || !composer.skipping) {
                // The vector is built on first use and cached afterwards
                var vector = DecoderUtil._attachFile
                // The attach vector is cached in DecoderUtil._attachFile, using the same null
                // check as the other two icons.
                if (vector == null) {
                    val builder = ImageVector.Builder(
                        "Outlined.AttachFile", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                    )
                    val color = SolidColor(Color.Black)
                    // Headers.Builder(1) collects the attach path commands, and its namesAndValues
                    // is handed to addPath like the email path's.
                    val path = Headers.Builder(1)
                    // Starting at (16.5,6), the commands pass through (16.5,17.5), (8.5,17.5),
                    // (8.5,5), (13.5,15.5), (11.5,6), (10,6), (15,15.5), (15,5), (7,5), (18,17.5)
                    // and (18,6). The final -1.5 horizontal step lands back on (16.5,6), so close
                    // joins that point to itself.
                    path.moveTo(16.5f, 6.0f)
                    path.verticalLineToRelative(11.5f)
                    path.curveToRelative(0.0f, 2.21f, -1.79f, 4.0f, -4.0f, 4.0f)
                    // reflectiveCurveToRelative mirrors the previous curve's second control point,
                    // so only the new control point and the end are given; here the end is
                    // (8.5,17.5).
                    path.reflectiveCurveToRelative(-4.0f, -1.79f, -4.0f, -4.0f)
                    path.verticalLineTo(5.0f)
                    path.curveToRelative(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f)
                    path.reflectiveCurveToRelative(2.5f, 1.12f, 2.5f, 2.5f)
                    path.verticalLineToRelative(10.5f)
                    path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                    path.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f)
                    path.verticalLineTo(6.0f)
                    path.horizontalLineTo(10.0f)
                    path.verticalLineToRelative(9.5f)
                    path.curveToRelative(0.0f, 1.38f, 1.12f, 2.5f, 2.5f, 2.5f)
                    path.reflectiveCurveToRelative(2.5f, -1.12f, 2.5f, -2.5f)
                    path.verticalLineTo(5.0f)
                    path.curveToRelative(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f)
                    path.reflectiveCurveTo(7.0f, 2.79f, 7.0f, 5.0f)
                    path.verticalLineToRelative(12.5f)
                    path.curveToRelative(0.0f, 3.04f, 2.46f, 5.5f, 5.5f, 5.5f)
                    path.reflectiveCurveToRelative(5.5f, -2.46f, 5.5f, -5.5f)
                    path.verticalLineTo(6.0f)
                    path.horizontalLineToRelative(-1.5f)
                    path.close()
                    ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, color, 1.0f, 2, 1.0f)
                    vector = builder.build()
                    DecoderUtil._attachFile = vector
                }
                // Unlike the send and email branches, which share feedback_submit, the description
                // here comes from feedback_attach.
                Icon_ww6aTOc(
                    vector,
                    WorkContinuation.stringResource(R.string.feedback_attach, composer),
                    null, 0L, composer, 0, 12
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
