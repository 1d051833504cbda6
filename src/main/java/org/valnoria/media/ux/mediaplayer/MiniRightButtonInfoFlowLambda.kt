/*
 * Picks the media icon button to show for a media item, or returns no button at all. One suspend
 * function object serves three call sites chosen by classId, and each branch switches on the
 * item's player style type. From that it picks an icon, a click action routed through the use
 * case, a label resolved from the application context and, in some branches, an enabled flag. Two
 * forward-10 icons, one filled and one outlined, are built from path data on first use and kept in
 * separate static fields, so later calls reuse them.
 */
package org.valnoria.media.ux.mediaplayer

import android.content.Context

import androidx.compose.foundation.layout.`ColumnScope$_CC`
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import androidx.glance.ImageKt
import androidx.media3.common.MediaItem
import androidx.room.Room

import coil.util._FileSystems

import io.grpc.internal.InsightBuilder

import java.util.ArrayList

import kotlin.math.MathKt

import org.valnoria.ldssa.R
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.mobile.ui.compose.material3.listitem.ListItemExtKt
import org.tukaani.xz.common.MediaItemExtras

import unnamed.StudyPlanCalloutKt

/**
 * The constructor values are fixed for the object's lifetime. useCase supplies the context and the
 * actions, mediaPlayerState is captured by every click lambda, and classId selects which of the
 * three button sets invoke builds.
 */
class MiniRightButtonInfoFlowLambda(
    private val useCase: GetAnchoredMediaPlayerUiStateUseCase,
    private val mediaPlayerState: MediaPlayerState,
    private val classId: Int
) : suspend (MediaItem?, SnapshotStateList<*>) -> MediaButtonUiModel.MediaIconButtonInfo? {

    /**
     * Builds a new MediaIconButtonInfo on every call, so the labels and availability flags reflect
     * the moment of the call; only the vector icons are reused across calls. Returns null whenever
     * the style type is Simple, whatever classId is.
     */
    override suspend fun invoke(
        p1: MediaItem?,
        p2: SnapshotStateList<*>,
    ): MediaButtonUiModel.MediaIconButtonInfo? {
        val mediaItem = p1
        // The click lambdas below capture this local, so each action targets the player state held
        // when this object was built.
        val mediaPlayerState = mediaPlayerState
        // classId 0 gives a forward-style set, 1 a backward-style set, and any other value a
        // forward-style set that differs from 0 for non-paragraph styles. For example, classId 7
        // with a Paragraph item gives the same next-paragraph button as classId 0.
        when (this.classId) {
            0 -> {
                // Labels are resolved through this context on every call rather than stored.
                val applicationContext: Context = useCase.application
                // Branches are tried in order, so any style other than FullNoRewind, Paragraph or
                // Simple falls to the next-track button.
                val mediaIconButtonInfo = when (MediaItemExtras.getPlayerStyleType(mediaItem)) {
                    // Only this classId gives FullNoRewind a skip-forward button with the filled
                    // icon; the last classId's fallback branch uses the outlined one.
                    MediaLibraryPlayerStyleType.FullNoRewind -> {
                        // Built once and cached
                        var vector: ImageVector? = MathKt._forward10
                        // A null field means no icon has been built yet in this process; once the
                        // field is set, later calls go straight to the button.
                        if (vector == null) {
                            // A width and height of 24dp with a 24 by 24 viewport map one path
                            // unit to one dp at this size, so the point (18, 13) sits 18dp from
                            // the left and 13dp from the top.
                            val builder = ImageVector.Builder(
                                "Filled.Forward10",
                                24.0f.dp,
                                24.0f.dp,
                                24.0f,
                                24.0f,
                                autoMirror = false
                            )
                            // Each path gets its own black SolidColor.
                            val color = SolidColor(Color.Black)
                            val builder1 = `ColumnScope$_CC`.m(18.0f, 13.0f)
                            // Relative commands are offsets from the current point: starting at
                            // (18, 13), this curve ends at (12, 19).
                            builder1.curveToRelative(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f)
                            // A reflective curve mirrors the previous control point, so this call
                            // and the next continue the same smooth curve to (6, 13) and then to
                            // (12, 7).
                            builder1.reflectiveCurveToRelative(-6.0f, -2.69f, -6.0f, -6.0f)
                            builder1.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
                            // From (12, 7) these four steps reach (12, 11), (17, 6), (12, 1) and
                            // (12, 5).
                            builder1.verticalLineToRelative(4.0f)
                            builder1.lineToRelative(5.0f, -5.0f)
                            builder1.lineToRelative(-5.0f, -5.0f)
                            builder1.verticalLineToRelative(4.0f)
                            // From (12, 5) these three curves pass through (4, 13) and (12, 21)
                            // and end at (20, 13).
                            builder1.curveToRelative(-4.42f, 0.0f, -8.0f, 3.58f, -8.0f, 8.0f)
                            builder1.curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f)
                            builder1.reflectiveCurveToRelative(8.0f, -3.58f, 8.0f, -8.0f)
                            // Unlike the relative calls before it, this one is absolute: from (20,
                            // 13) it returns to x = 18, the starting point, before close.
                            builder1.horizontalLineTo(18.0f)
                            builder1.close()
                            // No stroke brush is passed, so the path is drawn by fill only and the
                            // join and miter values do not change how it looks.
                            builder.addPath(
                                pathData = builder1.buffer,
                                pathFillType = PathFillType.NonZero,
                                fill = color,
                                fillAlpha = 1.0f,
                                strokeLineJoin = StrokeJoin.Bevel,
                                strokeLineMiter = 1.0f
                            )
                            val color1 = SolidColor(Color.Black)
                            // The capacity of 32 is only a sizing hint; eight nodes are added.
                            val list = ArrayList<PathNode>(32)
                            list.add(PathNode.MoveTo(10.86f, 15.94f))
                            list.add(PathNode.RelativeLineTo(0.0f, -4.27f))
                            list.add(PathNode.RelativeLineTo(-0.09f, 0.0f))
                            list.add(PathNode.RelativeLineTo(-1.77f, 0.63f))
                            list.add(PathNode.RelativeLineTo(0.0f, 0.69f))
                            list.add(PathNode.RelativeLineTo(1.01f, -0.31f))
                            list.add(PathNode.RelativeLineTo(0.0f, 3.26f))
                            list.add(PathNode.Close)
                            builder.addPath(
                                pathData = list,
                                pathFillType = PathFillType.NonZero,
                                fill = color1,
                                fillAlpha = 1.0f,
                                strokeLineJoin = StrokeJoin.Bevel,
                                strokeLineMiter = 1.0f
                            )
                            val color2 = SolidColor(Color.Black)
                            // InsightBuilder is used the same way as the other builders here: its
                            // move, curve and close calls fill the buffer that is passed to
                            // addPath below.
                            val builder2 = InsightBuilder(1, 0.toByte())
                            builder2.moveTo(12.25f, 13.44f)
                            builder2.verticalLineToRelative(0.74f)
                            builder2.curveToRelative(0.0f, 1.9f, 1.31f, 1.82f, 1.44f, 1.82f)
                            builder2.curveToRelative(0.14f, 0.0f, 1.44f, 0.09f, 1.44f, -1.82f)
                            builder2.verticalLineToRelative(-0.74f)
                            builder2.curveToRelative(0.0f, -1.9f, -1.31f, -1.82f, -1.44f, -1.82f)
                            // The absolute curveTo ends at (12.25, 13.44), the point set by moveTo
                            // above, so the first subpath closes on its start.
                            builder2.curveTo(13.55f, 11.62f, 12.25f, 11.53f, 12.25f, 13.44f)
                            builder2.close()
                            // A second subpath starts in the same buffer. Under NonZero fill,
                            // whether it shows as a hole in the first depends on its winding
                            // direction.
                            builder2.moveTo(14.29f, 13.32f)
                            builder2.verticalLineToRelative(0.97f)
                            builder2.curveToRelative(0.0f, 0.77f, -0.21f, 1.03f, -0.59f, 1.03f)
                            builder2.curveToRelative(-0.38f, 0.0f, -0.6f, -0.26f, -0.6f, -1.03f)
                            builder2.verticalLineToRelative(-0.97f)
                            builder2.curveToRelative(0.0f, -0.75f, 0.22f, -1.01f, 0.59f, -1.01f)
                            builder2.curveTo(14.07f, 12.3f, 14.29f, 12.57f, 14.29f, 13.32f)
                            builder2.close()
                            builder.addPath(
                                pathData = builder2.buffer,
                                pathFillType = PathFillType.NonZero,
                                fill = color2,
                                fillAlpha = 1.0f,
                                strokeLineJoin = StrokeJoin.Bevel,
                                strokeLineMiter = 1.0f
                            )
                            // The three paths are drawn in the order they were added, so later
                            // ones paint over earlier ones.
                            vector = builder.build()
                            // Storing into this shared field makes later calls, from any instance
                            // of this class, skip the build.
                            MathKt._forward10 = vector
                        }
                        // No fourth argument is passed, so unlike the paragraph and next-track
                        // buttons this one takes no enabled flag from the player state.
                        MediaButtonUiModel.MediaIconButtonInfo(
                            vector,
                            { useCase.skipForward10(mediaPlayerState) },
                            applicationContext.getString(R.string.skip_forward_10)
                        )
                    }

                    MediaLibraryPlayerStyleType.Paragraph -> {
                        // Availability is queried, but the paragraph button stays enabled
                        mediaPlayerState.isNextParagraphAvailable()
                        MediaButtonUiModel.MediaIconButtonInfo(
                            ListItemExtKt.getTextToSpeechForward(),
                            { useCase.nextParagraph(mediaPlayerState) },
                            applicationContext.getString(R.string.next_paragraph),
                            true
                        )
                    }

                    // Simple items get no button, and the caller receives null.
                    MediaLibraryPlayerStyleType.Simple -> null

                    else -> {
                        // The fourth argument follows isNextAvailable(), so for an item with
                        // nothing after it the flag is false.
                        MediaButtonUiModel.MediaIconButtonInfo(
                            Room.getSkipNext(),
                            { useCase.nextTrack(mediaPlayerState) },
                            applicationContext.getString(R.string.next_track),
                            mediaPlayerState.isNextAvailable()
                        )
                    }
                }

                return mediaIconButtonInfo
            }

            // This is the backward counterpart. Paragraph steps back a paragraph and Simple gives
            // null. Every other style, FullNoRewind included, gets skip back 10.
            1 -> {
                val applicationContext: Context = useCase.application
                val mediaIconButtonInfo = when (MediaItemExtras.getPlayerStyleType(mediaItem)) {
                    MediaLibraryPlayerStyleType.Paragraph -> {
                        // Availability is queried, but the paragraph button stays enabled
                        mediaPlayerState.isPreviousParagraphAvailable()
                        MediaButtonUiModel.MediaIconButtonInfo(
                            StudyPlanCalloutKt.getReplay(),
                            { useCase.previousParagraph(mediaPlayerState) },
                            applicationContext.getString(R.string.previous_paragraph),
                            true
                        )
                    }

                    MediaLibraryPlayerStyleType.Simple -> null

                    else -> {
                        // No enabled flag is passed, matching the skip-forward buttons.
                        MediaButtonUiModel.MediaIconButtonInfo(
                            ImageKt.getReplay10(),
                            { useCase.skipBack10(mediaPlayerState) },
                            applicationContext.getString(R.string.skip_back_10)
                        )
                    }
                }

                return mediaIconButtonInfo
            }

            else -> {
                // Any classId other than 0 and 1 lands here.
                val applicationContext: Context = useCase.application
                // Paragraph and Simple are handled as in classId 0, but every other style,
                // FullNoRewind included, gets skip forward 10 with the outlined icon instead of
                // next track.
                val mediaIconButtonInfo = when (MediaItemExtras.getPlayerStyleType(mediaItem)) {
                    MediaLibraryPlayerStyleType.Paragraph -> {
                        // Availability is queried, but the paragraph button stays enabled
                        mediaPlayerState.isNextParagraphAvailable()
                        MediaButtonUiModel.MediaIconButtonInfo(
                            ListItemExtKt.getTextToSpeechForward(),
                            { useCase.nextParagraph(mediaPlayerState) },
                            applicationContext.getString(R.string.next_paragraph),
                            true
                        )
                    }

                    MediaLibraryPlayerStyleType.Simple -> null

                    else -> {
                        // Built once and cached
                        var vector: ImageVector? = _FileSystems._forward10
                        if (vector == null) {
                            // The size and viewport match the filled icon. The first path below is
                            // identical to the filled one; the other two differ in their
                            // coordinates.
                            val builder = ImageVector.Builder(
                                "Outlined.Forward10",
                                24.0f.dp,
                                24.0f.dp,
                                24.0f,
                                24.0f,
                                autoMirror = false
                            )
                            val color = SolidColor(Color.Black)
                            val builder1 = `ColumnScope$_CC`.m(18.0f, 13.0f)
                            builder1.curveToRelative(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f)
                            builder1.reflectiveCurveToRelative(-6.0f, -2.69f, -6.0f, -6.0f)
                            builder1.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
                            builder1.verticalLineToRelative(4.0f)
                            builder1.lineToRelative(5.0f, -5.0f)
                            builder1.lineToRelative(-5.0f, -5.0f)
                            builder1.verticalLineToRelative(4.0f)
                            builder1.curveToRelative(-4.42f, 0.0f, -8.0f, 3.58f, -8.0f, 8.0f)
                            builder1.curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f)
                            builder1.reflectiveCurveToRelative(8.0f, -3.58f, 8.0f, -8.0f)
                            builder1.horizontalLineTo(18.0f)
                            builder1.close()
                            builder.addPath(
                                pathData = builder1.buffer,
                                pathFillType = PathFillType.NonZero,
                                fill = color,
                                fillAlpha = 1.0f,
                                strokeLineJoin = StrokeJoin.Bevel,
                                strokeLineMiter = 1.0f
                            )
                            val color1 = SolidColor(Color.Black)
                            val list = ArrayList<PathNode>(32)
                            // This starts 0.04 to the right of and 0.06 below the filled variant's
                            // matching path, and the relative steps after it are identical.
                            list.add(PathNode.MoveTo(10.9f, 16.0f))
                            list.add(PathNode.RelativeLineTo(0.0f, -4.27f))
                            list.add(PathNode.RelativeLineTo(-0.09f, 0.0f))
                            list.add(PathNode.RelativeLineTo(-1.77f, 0.63f))
                            list.add(PathNode.RelativeLineTo(0.0f, 0.69f))
                            list.add(PathNode.RelativeLineTo(1.01f, -0.31f))
                            list.add(PathNode.RelativeLineTo(0.0f, 3.26f))
                            list.add(PathNode.Close)
                            builder.addPath(
                                pathData = list,
                                pathFillType = PathFillType.NonZero,
                                fill = color1,
                                fillAlpha = 1.0f,
                                strokeLineJoin = StrokeJoin.Bevel,
                                strokeLineMiter = 1.0f
                            )
                            val color2 = SolidColor(Color.Black)
                            // A second closed subpath follows at the moveTo further down, so this
                            // buffer again carries two subpaths filled under NonZero.
                            val builder2 = `ColumnScope$_CC`.m(14.32f, 11.78f)
                            builder2.curveToRelative(-0.18f, -0.07f, -0.37f, -0.1f, -0.59f, -0.1f)
                            builder2.reflectiveCurveToRelative(-0.41f, 0.03f, -0.59f, 0.1f)
                            builder2.reflectiveCurveToRelative(-0.33f, 0.18f, -0.45f, 0.33f)
                            builder2.reflectiveCurveToRelative(-0.23f, 0.34f, -0.29f, 0.57f)
                            builder2.reflectiveCurveToRelative(-0.1f, 0.5f, -0.1f, 0.82f)
                            builder2.verticalLineToRelative(0.74f)
                            builder2.curveToRelative(0.0f, 0.32f, 0.04f, 0.6f, 0.11f, 0.82f)
                            builder2.reflectiveCurveToRelative(0.17f, 0.42f, 0.3f, 0.57f)
                            builder2.reflectiveCurveToRelative(0.28f, 0.26f, 0.46f, 0.33f)
                            builder2.reflectiveCurveToRelative(0.37f, 0.1f, 0.59f, 0.1f)
                            builder2.reflectiveCurveToRelative(0.41f, -0.03f, 0.59f, -0.1f)
                            builder2.reflectiveCurveToRelative(0.33f, -0.18f, 0.45f, -0.33f)
                            builder2.reflectiveCurveToRelative(0.22f, -0.34f, 0.29f, -0.57f)
                            builder2.reflectiveCurveToRelative(0.1f, -0.5f, 0.1f, -0.82f)
                            // verticalLineTo is absolute: it sets y to 13.5 wherever the preceding
                            // relative curves ended.
                            builder2.verticalLineTo(13.5f)
                            builder2.curveToRelative(0.0f, -0.32f, -0.04f, -0.6f, -0.11f, -0.82f)
                            builder2.reflectiveCurveToRelative(-0.17f, -0.42f, -0.3f, -0.57f)
                            // This absolute reflective curve ends at (14.32, 11.78), the start
                            // point of this subpath, before close.
                            builder2.reflectiveCurveTo(14.49f, 11.85f, 14.32f, 11.78f)
                            builder2.close()
                            builder2.moveTo(14.33f, 14.35f)
                            builder2.curveToRelative(0.0f, 0.19f, -0.01f, 0.35f, -0.04f, 0.48f)
                            builder2.reflectiveCurveToRelative(-0.06f, 0.24f, -0.11f, 0.32f)
                            builder2.reflectiveCurveToRelative(-0.11f, 0.14f, -0.19f, 0.17f)
                            builder2.reflectiveCurveToRelative(-0.16f, 0.05f, -0.25f, 0.05f)
                            builder2.reflectiveCurveToRelative(-0.18f, -0.02f, -0.25f, -0.05f)
                            builder2.reflectiveCurveToRelative(-0.14f, -0.09f, -0.19f, -0.17f)
                            builder2.reflectiveCurveToRelative(-0.09f, -0.19f, -0.12f, -0.32f)
                            builder2.reflectiveCurveToRelative(-0.04f, -0.29f, -0.04f, -0.48f)
                            builder2.verticalLineToRelative(-0.97f)
                            builder2.curveToRelative(0.0f, -0.19f, 0.01f, -0.35f, 0.04f, -0.48f)
                            builder2.reflectiveCurveToRelative(0.06f, -0.23f, 0.12f, -0.31f)
                            builder2.reflectiveCurveToRelative(0.11f, -0.14f, 0.19f, -0.17f)
                            builder2.reflectiveCurveToRelative(0.16f, -0.05f, 0.25f, -0.05f)
                            builder2.reflectiveCurveToRelative(0.18f, 0.02f, 0.25f, 0.05f)
                            builder2.reflectiveCurveToRelative(0.14f, 0.09f, 0.19f, 0.17f)
                            builder2.reflectiveCurveToRelative(0.09f, 0.18f, 0.12f, 0.31f)
                            builder2.reflectiveCurveToRelative(0.04f, 0.29f, 0.04f, 0.48f)
                            // Absolute: it sets y back to 14.35, the y of the moveTo that began
                            // this subpath.
                            builder2.verticalLineTo(14.35f)
                            builder2.close()
                            builder.addPath(
                                pathData = builder2.buffer,
                                pathFillType = PathFillType.NonZero,
                                fill = color2,
                                fillAlpha = 1.0f,
                                strokeLineJoin = StrokeJoin.Bevel,
                                strokeLineMiter = 1.0f
                            )
                            vector = builder.build()
                            // This is stored only after all three paths are added, so later calls
                            // from any instance reuse the complete outlined icon.
                            _FileSystems._forward10 = vector
                        }
                        MediaButtonUiModel.MediaIconButtonInfo(
                            vector,
                            { useCase.skipForward10(mediaPlayerState) },
                            applicationContext.getString(R.string.skip_forward_10)
                        )
                    }
                }

                // Every style reaches this return in this branch; a null result here means the
                // style was Simple.
                return mediaIconButtonInfo
            }
        }
    }
}
