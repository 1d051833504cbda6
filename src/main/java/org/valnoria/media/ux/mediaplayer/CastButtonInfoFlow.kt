/*
 * Builds the cast button model for the media player from the connection flag and the current media
 * item. The connected flag chooses one of two filled icons. Each icon is built from path commands
 * on the first call only, then stored in a shared field (DecodeUtils._castConnected or
 * Operation.State._cast), so later calls reuse the same ImageVector. The media item's extras
 * decide whether casting is enabled. The use case supplies the application context for the
 * localized label, and its cast manager is passed straight into the model.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.work.Operation

import coil3.decode.DecodeUtils

import io.grpc.internal.InsightBuilder

import org.valnoria.ldssa.R

/**
 * Acts as a suspend function value, so callers invoke an instance directly with (connected,
 * mediaItem, list) and get back a ready cast button model.
 */
class CastButtonInfoFlow(
    private val useCase: GetAnchoredMediaPlayerUiStateUseCase
) : suspend (Boolean, MediaItem, SnapshotStateList<*>) -> MediaButtonUiModel.CastIconButtonInfo {

    override suspend fun invoke(
        connected: Boolean,
        mediaItem: MediaItem,
        list: SnapshotStateList<*>
    ): MediaButtonUiModel.CastIconButtonInfo {
        // casting is offered for everything except text-to-speech playback
        val extras = mediaItem.mediaMetadata.extras
        // Missing extras or a missing key give null, and null != "TEXT_TO_SPEECH" is true, so
        // casting stays enabled unless the style type is exactly that string; for example
        // "PODCAST" gives true.
        val castEnabled = extras?.getString("mediaLibraryPlayerStyleType") != "TEXT_TO_SPEECH"

        // Declared without a value and assigned once in each of the four cache hit or miss paths;
        // the compiler checks that every path assigns it before the return reads it.
        val castButtonIcon: ImageVector
        if (connected) {
            // The cached vector is shared by all instances and calls, so the path building below
            // runs only while this field is still null.
            val cached: ImageVector? = DecodeUtils._castConnected
            if (cached != null) {
                castButtonIcon = cached
            } else {
                // A 24 by 24 unit viewport drawn at 24dp by 24dp means one path unit draws as one
                // dp; autoMirror false keeps the icon unflipped in right-to-left layouts.
                val vector = ImageVector.Builder(
                    "Filled.CastConnected", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f,
                    autoMirror = false
                )

                // run only limits the scope of the brush and the builder; its result is not used.
                run {
                    val SolidColor: SolidColor = SolidColor(Color.Black)
                    // collects the path nodes of the icon
                    val pathBuilder = InsightBuilder(1, 0.toByte())
                    // Each moveTo starts a new subpath and each close ends it, so this icon is
                    // made of five subpaths.
                    pathBuilder.moveTo(1.0f, 18.0f)

                    pathBuilder.verticalLineToRelative(3.0f)
                    pathBuilder.horizontalLineToRelative(3.0f)
                    pathBuilder.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(1.0f, 14.0f)
                    pathBuilder.verticalLineToRelative(2.0f)
                    pathBuilder.curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
                    pathBuilder.horizontalLineToRelative(2.0f)
                    pathBuilder.curveToRelative(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f)
                    pathBuilder.close()
                    // This subpath, starting at 19,7, is the only one the disconnected icon lacks;
                    // the other four match that icon's subpaths in a different order.
                    pathBuilder.moveTo(19.0f, 7.0f)
                    pathBuilder.horizontalLineTo(5.0f)
                    pathBuilder.verticalLineToRelative(1.63f)
                    pathBuilder.curveToRelative(3.96f, 1.28f, 7.09f, 4.41f, 8.37f, 8.37f)
                    pathBuilder.lineTo(19.0f, 17.0f)
                    pathBuilder.lineTo(19.0f, 7.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(1.0f, 10.0f)
                    pathBuilder.verticalLineToRelative(2.0f)
                    pathBuilder.curveToRelative(4.97f, 0.0f, 9.0f, 4.03f, 9.0f, 9.0f)
                    pathBuilder.horizontalLineToRelative(2.0f)
                    pathBuilder.curveToRelative(0.0f, -6.08f, -4.93f, -11.0f, -11.0f, -11.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(21.0f, 3.0f)
                    // This absolute step reaches the same point, 3,3, as the disconnected icon's
                    // relative -18 step from x=21.
                    pathBuilder.lineTo(3.0f, 3.0f)
                    pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    pathBuilder.verticalLineToRelative(3.0f)
                    pathBuilder.horizontalLineToRelative(2.0f)
                    pathBuilder.lineTo(3.0f, 5.0f)
                    pathBuilder.horizontalLineToRelative(18.0f)
                    pathBuilder.verticalLineToRelative(14.0f)
                    pathBuilder.horizontalLineToRelative(-7.0f)
                    pathBuilder.verticalLineToRelative(2.0f)
                    pathBuilder.horizontalLineToRelative(7.0f)
                    pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    pathBuilder.lineTo(23.0f, 5.0f)
                    pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    pathBuilder.close()

                    // The buffer holds the nodes recorded above; fillAlpha 1.0 draws the black
                    // fill fully opaque, and NonZero picks the fill rule for the subpaths.
                    vector.addPath(
                        pathBuilder.buffer, PathFillType.NonZero,
                        fill = SolidColor, fillAlpha = 1.0f,
                        strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f
                    )
                }

                val imageVector: ImageVector = vector.build()
                // Stored before it is returned, so the next connected call takes the cached branch
                // at the top.
                DecodeUtils._castConnected = imageVector
                castButtonIcon = imageVector
            }
        } else {
            // This is a separate cache for the disconnected icon, so switching between the two
            // states does not rebuild either icon once both are stored.
            val cached: ImageVector? = Operation.State._cast
            if (cached != null) {
                castButtonIcon = cached
            } else {
                val vector = ImageVector.Builder(
                    "Filled.Cast", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f,
                    autoMirror = false
                )

                run {
                    val SolidColor: SolidColor = SolidColor(Color.Black)
                    // collects the path nodes of the icon
                    val pathBuilder = InsightBuilder(1, 0.toByte())
                    pathBuilder.moveTo(21.0f, 3.0f)
                    // From x=21, a relative step of -18 ends at x=3. The following curve then ends
                    // 2 units left and 2 units down, at 1,5.
                    pathBuilder.horizontalLineToRelative(-18.0f)
                    pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    pathBuilder.verticalLineToRelative(3.0f)
                    pathBuilder.horizontalLineToRelative(2.0f)
                    pathBuilder.lineTo(3.0f, 5.0f)
                    pathBuilder.horizontalLineToRelative(18.0f)
                    pathBuilder.verticalLineToRelative(14.0f)
                    pathBuilder.horizontalLineToRelative(-7.0f)
                    pathBuilder.verticalLineToRelative(2.0f)
                    pathBuilder.horizontalLineToRelative(7.0f)
                    pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    pathBuilder.lineTo(23.0f, 5.0f)
                    pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(1.0f, 18.0f)
                    pathBuilder.verticalLineToRelative(3.0f)
                    pathBuilder.horizontalLineToRelative(3.0f)
                    pathBuilder.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(1.0f, 14.0f)
                    pathBuilder.verticalLineToRelative(2.0f)
                    pathBuilder.curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
                    pathBuilder.horizontalLineToRelative(2.0f)
                    pathBuilder.curveToRelative(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(1.0f, 10.0f)
                    pathBuilder.verticalLineToRelative(2.0f)
                    pathBuilder.curveToRelative(4.97f, 0.0f, 9.0f, 4.03f, 9.0f, 9.0f)
                    pathBuilder.horizontalLineToRelative(2.0f)
                    pathBuilder.curveToRelative(0.0f, -6.08f, -4.93f, -11.0f, -11.0f, -11.0f)
                    pathBuilder.close()

                    vector.addPath(
                        pathBuilder.buffer, PathFillType.NonZero,
                        fill = SolidColor, fillAlpha = 1.0f,
                        strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f
                    )
                }

                val imageVector: ImageVector = vector.build()
                // Written back so that later disconnected calls reuse this vector instead of
                // replaying the path commands.
                Operation.State._cast = imageVector
                castButtonIcon = imageVector
            }
        }
        // Arguments are passed by position: the chosen icon, the label resolved through the
        // application context, the enabled flag from the extras, and the use case's cast manager.
        return MediaButtonUiModel.CastIconButtonInfo(
            castButtonIcon,
            useCase.application.getString(R.string.cast_button), castEnabled, useCase.castManager
        )
    }
}
