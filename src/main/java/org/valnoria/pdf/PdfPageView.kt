/*
 * Shows one page of a PDF file as a zoomable, pannable view that renders the page in tiles at
 * several sample sizes. showPage opens the page through PdfRenderer and sets the source size to
 * the page size times pdfDecoderScale. On the first draw, onDraw builds tileMap and renders the
 * whole base layer, then refreshRequiredTiles renders the finer tiles that come on screen. Touch
 * handling and animations change currentScale and vTranslate, which map a source pixel to a view
 * pixel as source × scale + translate, and fitToBounds clamps both after each change. The page,
 * renderer and descriptor are opened in showPage or on attach and closed on detach, and tile
 * bitmaps are recycled when tiles leave the screen or the page changes.
 */
package org.valnoria.pdf

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.DisplayMetrics
import android.util.Size
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import java.io.File
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round
import kotlin.math.sqrt

/**
 * zoomEnabled gates both pinch zoom and the double-tap listener. The view is built with no
 * attribute set, so it is configured only from code.
 */
class PdfPageView(context: Context, zoomEnabled: Boolean) : View(context, null, 0) {

    /**
     * When true, onDraw outlines each drawn tile and labels visible tiles with their sample size
     * and source rect. It also prints the scale, the translation and the source center at the top
     * left.
     */
    var debug: Boolean = false
//----------------
// PDF Scaling
//----------------
    // Scale at which the PDF page is rendered into source pixels
    val pdfDecoderScale: Float = 8f

    //----------------
    // PDF Page Settings
    //----------------
    var backgroundColorPdf = 0
    /**
     * Both values are set by showPage and read by loadTile. A non-transparent background fills
     * each tile bitmap before the page is rendered into it, and invertColors passes the rendered
     * tile through createInvertedBitmap.
     */
    var invertColors = false

    //=======================
    // Scaling and translate
    //=======================
    // the scale at the start of a pinch
    var scaleStart = 0f
    /**
     * View-pixel offset of the source origin: a source point s is drawn at s × currentScale +
     * vTranslate. reset assigns a new PointF, so a reference taken earlier no longer follows the
     * view.
     */
    var vTranslate: PointF = PointF()
    /**
     * Snapshot of vTranslate taken when a pan or pinch starts. Moves are applied relative to it,
     * not added up event by event.
     */
    private var vTranslateStart = PointF()

    // animation in progress, if any
    internal var currentAnimation: AnimationState? = null
    /**
     * View pixels per source pixel. It starts at 0, and the first fitToBounds call raises it to at
     * least minScale through limitedScale.
     */
    var currentScale = 0f

    //=======================
    // Scale
    //=======================
    // maximum scale allowed
    var maxScale = 2f


    //=======================
    // Touch Data
    //=======================
    var isZooming = false
    /**
     * Both flags last across the MOVE events of one gesture. Once isPanning is set, the 5 px and
     * edge-swipe thresholds no longer hold the pan back.
     */
    private var isPanning = false
    private var vDistStart = 0f
    /**
     * Highest pointer count seen in the current gesture. At 0 the gesture is not being tracked, so
     * MOVE events go to the base View.
     */
    var maxTouchCount: Int = 0
    /**
     * Recreated by reset. When it reports an event as consumed, onTouchEvent clears all gesture
     * state and returns.
     */
    private var detector: GestureDetector? = null
    // Stores the center point between two touches when the user starts touching the view.
    private var vCenterStart = PointF()


    //=======================
    // Tiling
    //=======================
    private var tileMap: LinkedHashMap<Int, MutableList<Tile>>? = null

    //=======================
    // Configuration
    //=======================
    var zoomEnabled = zoomEnabled
    /**
     * Passed as load to refreshRequiredTiles during MOVE events. When false, newly visible tiles
     * are only marked visible while the finger moves, and they are rendered on the following UP,
     * which always loads.
     */
    var eagerLoadingEnabled: Boolean = false

    //=======================
    // Drawing
    //=======================
    private var bitmapMatrix = Matrix()
    /**
     * Reused corner arrays for setPolyToPoly, holding the four bitmap corners in the order
     * top-left, top-right, bottom-right, bottom-left. As fields, they spare onDraw an allocation
     * for each tile.
     */
    private val sourceArray = FloatArray(8)
    /**
     * Corners of the tile's vRect, in the same order as sourceArray.
     */
    private val destinationArray = FloatArray(8)
    /**
     * Screen density. It scales the debug text and line width, px(), and the 5 dp single-finger
     * pan threshold.
     */
    private val density = this.resources.displayMetrics.density


    /**
     * Bitmap filtering smooths tile bitmaps, which the draw matrix stretches or shrinks to their
     * view rect.
     */
    private val bitmapPaint by lazy {
        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
        }
        paint
    }

    /**
     * Created on first use, so a view with debug off never allocates the debug paints.
     */
    private val debugTextPaint by lazy {
        val paint = Paint().apply {
            textSize = 18 * density
            color = Color.MAGENTA
        }
        paint
    }

    private val debugLinePaint by lazy {
        val paint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = density
            color = Color.MAGENTA
        }
        paint
    }

    // Whether the base layer of tiles has been loaded
    var isReady = false

    /**
     * Set by loadTile the first time the base layer is complete, and cleared by reset.
     */
    var isImageLoaded = false

    // The logical size of the image that was decoded.
    var sourceWidth = 0
    /**
     * Source size in pixels: the page size in points × pdfDecoderScale, rounded. A size of 0 means
     * no page, and onDraw, preDraw and onMeasure then skip their work.
     */
    var sourceHeight = 0

    /**
     * Set the minimum number of dpi
     * @param dpi The minimum dpi the image should be displayed at.
     */
    private fun setMinimumDpi(dpi: Int) {
        // maxScale becomes averageDpi / dpi. With dpi 160 on a 480 dpi screen this gives 3, so one
        // source pixel covers at most three screen pixels on each axis.
        val metrics: DisplayMetrics = this.resources.displayMetrics
        val averageDpi = (metrics.xdpi + metrics.ydpi) / 2
        //Set max scale in order to never zoom more than the minimun number of dpi
        maxScale = averageDpi / dpi
    }

    private var minimumTileDpi = -1
    /**
     * Stores the smaller of the requested dpi and the screen's average dpi. calculateInSampleSize
     * then multiplies its scale by minimumTileDpi / averageDpi, so 120 on a 480 dpi screen picks
     * sample sizes as if the scale were a quarter.
     */
    fun setMinimumTileDpi(dpi: Int) {
        val metrics: DisplayMetrics = this.resources.displayMetrics
        val averageDpi = (metrics.xdpi + metrics.ydpi) / 2
        minimumTileDpi = min(averageDpi.toDouble(), dpi.toDouble()).toInt()
    }

    fun setMaximumDpi(dpi: Int) {
        val metrics: DisplayMetrics = this.resources.displayMetrics
        setMinScale((metrics.xdpi + metrics.ydpi) / 2 / dpi)
    }

    /**
     * Main method for rendering the Image with tiles
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Without a source size or a laid-out view, nothing can be scaled or tiled.
        if ((sourceWidth == 0) || (sourceHeight == 0) || (width == 0) || (height == 0)) {
            return
        }
        //check image tiles creation
        if (tileMap == null) {
            // First draw after showPage. The page is fitted in a scratch ScaleAndTranslate to find
            // the fitting scale, and the base sample size is chosen from it. Then every layer is
            // built and the whole base layer is rendered on this thread before anything is drawn.
            synchronized(this) {
                val ssTranslateRefer = ScaleAndTranslate(0f, PointF(0f, 0f))
                // The scratch state starts at scale 0, so limitedScale raises it to minScale, the
                // scale that fits the width.
                fitToBounds(true, ssTranslateRefer)

                // adjust the fullImageSampleSize will adjust the size of all children tiles
                fullImageSampleSize = calculateInSampleSize(ssTranslateRefer.scale)
                // Halving renders the base layer at twice the resolution calculateInSampleSize
                // asked for. For example, a fitting scale that yields 8 gives a base sample size
                // of 4.
                if (fullImageSampleSize > 1) {
                    fullImageSampleSize /= 2
                }
                initializeTileMap()
                val baseGrid = tileMap?.get(fullImageSampleSize)
                if (baseGrid != null) {
                    for (baseTile in baseGrid) {
                        loadTile(baseTile)
                    }
                }
                // Then the tiles of the current sample size are marked visible, and those on
                // screen are rendered.
                refreshRequiredTiles(true)
            }
        }
        // checkReady is true only once every base tile has a bitmap, so nothing is drawn before
        // that.
        if (checkReady()) {
            preDraw()
            var hasMissingTiles: Boolean
            var tileGroups: Collection<List<Tile>>?
            //setup current animation
            val currentAnimation = currentAnimation
            // Advances the animation by wall-clock time. Scale and view focus point are eased
            // separately, and vTranslate is set so that sourceCenterEnd lands on the eased focus
            // point.
            if (currentAnimation != null) {
                val currentTime = System.currentTimeMillis()
                val timeElapsed = currentTime - currentAnimation.time //check time
                val finished: Boolean
                //check if animation has not ended
                val newScale: Float
                val sourceCenterEnd = currentAnimation.sourceCenterEnd
                val viewFocusStart = currentAnimation.viewFocusStart
                val viewFocusEnd = currentAnimation.viewFocusEnd
                val newScaleEnd = currentAnimation.scaleEnd

                finished = timeElapsed > ANIMATION_DURATION
                // The clamp keeps ease at t ≤ 1, where it returns exactly start + change.
                val clampedElapsed = min(timeElapsed, ANIMATION_DURATION.toLong())
                //We animate the new scale now
                newScale = ease(
                    currentAnimation.scaleStart,
                    newScaleEnd - currentAnimation.scaleStart,
                    clampedElapsed
                )
                currentScale = newScale
                //translate the state towards the target
                run {
                    val targetPointX: Float = ease(
                        viewFocusStart.x,
                        viewFocusEnd.x - viewFocusStart.x,
                        clampedElapsed
                    )
                    val targetPointY: Float = ease(
                        viewFocusStart.y,
                        viewFocusEnd.y - viewFocusStart.y,
                        clampedElapsed
                    )
                    // This reduces to targetPointX − currentScale × sourceCenterEnd.x, the
                    // translation that puts sourceCenterEnd at the focus point. For example, scale
                    // 2, source x 100 and focus 300 give a translation of 100.
                    val targetTranslateX = vTranslate.x - (currentScale * sourceCenterEnd.x + vTranslate.x - targetPointX)
                    val targetTranslateY = vTranslate.y - (currentScale * sourceCenterEnd.y + vTranslate.y - targetPointY)
                    vTranslate.x = targetTranslateX
                    vTranslate.y = targetTranslateY
                    // The centered bounds are used only on the final frame or when the scale does
                    // not change. Frames in the middle of a zoom use the looser bounds.
                    fitToBounds(finished || (currentAnimation.scaleStart == currentAnimation.scaleEnd))
                    // Tiles are rendered only on the final frame. Earlier frames only update
                    // visibility and free off-screen bitmaps.
                    refreshRequiredTiles(finished)
                    if (finished) {
                        this.currentAnimation = null
                    }
                    // Frames are requested again until the animation finishes.
                    invalidate()
                }

            }
            //Draw bitmap
            if (isBaseLayerReady()) {
                // Layer for the current scale, never coarser than the base layer.
                val sampleSize = min(fullImageSampleSize, calculateInSampleSize(currentScale))
                hasMissingTiles = false
                for (mTile in tileMap?.get(sampleSize).orEmpty()) {
                    if (mTile.visible && mTile.bitmap == null) {
                        hasMissingTiles = true
                        break
                    }
                }
                // If any visible tile of that layer has no bitmap yet, every layer is drawn in map
                // order, base first. The coarser bitmaps then fill the gaps underneath the finer
                // ones.
                if (hasMissingTiles) {
                    tileGroups = tileMap?.values
                } else {
                    tileGroups = listOf(
                        tileMap?.get(sampleSize) ?: emptyList()
                    )
                }
                //We setup the tiles with borders and scale
                for (tileMap in tileGroups.orEmpty()) {
                    for (tile in tileMap) {
                        // Projects the tile's source rect into view pixels. The index-operator
                        // form calls Rect.set with left, top and right, and the assigned value as
                        // bottom.
                        tile.vRect[
                            (tile.sRect.left * currentScale + vTranslate.x).toInt(),
                            (tile.sRect.top * currentScale + vTranslate.y).toInt(),
                            (tile.sRect.right * currentScale + vTranslate.x).toInt()
                        ] =
                            (tile.sRect.bottom * currentScale + vTranslate.y).toInt()
                        val tileBitmap = tile.bitmap
                        if (tileBitmap != null) {
                            // Maps the bitmap's corners onto vRect, so a bitmap rendered at
                            // 1/sampleSize is stretched to its on-screen size. For example, a 500
                            // px wide tile at sample size 4 spans 2000 source pixels and covers
                            // 1000 view pixels at scale 0.5.
                            bitmapMatrix.reset()
                            sourceArray[0] = 0f
                            sourceArray[1] = 0f
                            sourceArray[2] = tileBitmap.width.toFloat()
                            sourceArray[3] = 0f
                            sourceArray[4] = tileBitmap.width.toFloat()
                            sourceArray[5] = tileBitmap.height.toFloat()
                            sourceArray[6] = 0f
                            sourceArray[7] = tileBitmap.height.toFloat()
                            destinationArray[0] = tile.vRect.left.toFloat()
                            destinationArray[1] = tile.vRect.top.toFloat()
                            destinationArray[2] = tile.vRect.right.toFloat()
                            destinationArray[3] = tile.vRect.top.toFloat()
                            destinationArray[4] = tile.vRect.right.toFloat()
                            destinationArray[5] = tile.vRect.bottom.toFloat()
                            destinationArray[6] = tile.vRect.left.toFloat()
                            destinationArray[7] = tile.vRect.bottom.toFloat()
                            bitmapMatrix.setPolyToPoly(sourceArray, 0, destinationArray, 0, 4)
                            canvas.drawBitmap(tileBitmap, bitmapMatrix, bitmapPaint)
                            if (debug) {
                                canvas.drawRect(tile.vRect, debugLinePaint)
                            }
                        }
                        // Only visible tiles get a debug label. Tiles drawn from other layers as
                        // gap fillers are outlined only.
                        if (tile.visible) {
                            if (debug) {
                                canvas.drawText(
                                    "Tile"
                                        + " SS " + tile.sampleSize
                                        + " RECT " + tile.sRect.top + "," + tile.sRect.left
                                        + "," + tile.sRect.bottom + "," + tile.sRect.right,
                                    (tile.vRect.left + px(5)).toFloat(), (tile.vRect.top + px(15)).toFloat(), debugTextPaint
                                )
                            }
                        }
                    }
                }
            }
            // Overlay with scale and its limits, translation and the source point at the view's
            // center.
            if (debug) {
                canvas.drawText(
                    "Scale: " + debugFormatDecimalPlaces(currentScale)
                        + " (" + debugFormatDecimalPlaces(minScale())
                        + " - " + debugFormatDecimalPlaces(maxScale) + ")", px(5).toFloat(), px(15)
                        .toFloat(), debugTextPaint
                )
                canvas.drawText(
                    "Translate: "
                        + debugFormatDecimalPlaces(vTranslate.x) + ":" + debugFormatDecimalPlaces(
                        vTranslate.y
                    ), px(5).toFloat(), px(30).toFloat(), debugTextPaint
                )
                val center: PointF = this.center
                canvas.drawText(
                    "Source center: "
                        + debugFormatDecimalPlaces(center.x) + ":" + debugFormatDecimalPlaces(
                        center.y
                    ), px(5).toFloat(), px(45).toFloat(), debugTextPaint
                )
                debugLinePaint.setColor(Color.MAGENTA)
            }
        }
    }
    //=======================
    // Display
    //=======================
    var fullImageSampleSize: Int = 0

    /**
     * Source coordinates of the view's midpoint, the inverse of view = source × currentScale +
     * vTranslate. It is only read by the debug overlay.
     */
    private val center: PointF
        /**
         * Get source coord from view coord.
         *
         * @return A PointF with the x and y values of the center.
         */
        get() {
            val mX = (width / 2).toFloat()
            val mY = (height / 2).toFloat()

            return PointF((mX - vTranslate.x) / currentScale, (mY - vTranslate.y) / currentScale)
        }

    /**
     * Used by minScale, so the fitted page width leaves room for left and right padding.
     */
    private fun horizontalPadding(): Int {
        return paddingLeft + paddingRight
    }


    private fun setMinScale(scale: Float) {
    }


    /**
     * Handles one-finger pan and two-finger pinch itself, after the GestureDetector has seen the
     * event for double taps. Each action it handles returns true, so the view keeps receiving the
     * gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        // Any touch stops a running animation at once.
        currentAnimation = null
        val detector = this.detector
        // An event the detector consumes, as its double-tap handler does when zoom is on and the
        // view is ready, ends the gesture and clears the touch state.
        if (detector == null || detector.onTouchEvent(event)) {
            isZooming = false
            isPanning = false
            maxTouchCount = 0
            return true
        }

        val touchCount = event.pointerCount
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                currentAnimation = null

                // With supportCompose set, the parent is blocked from intercepting only once two
                // fingers are down or the page is zoomed past minScale. A parent can therefore
                // still take single-finger drags at the fitted scale.
                if (!supportCompose) {
                    this.parent?.let { parent ->
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }

                maxTouchCount = max(maxTouchCount, touchCount)

                // Records the pinch baseline: scale, finger distance, translation and midpoint.
                // MOVE scales relative to these values.
                if (touchCount >= 2) {
                    if (supportCompose) {
                        this.parent?.let { parent ->
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                    if (zoomEnabled) {
                        // Start pinch to zoom. Calculate distance between touch points and center point of the pinch.
                        val distance = calculateDistance(
                            PointF(event.getX(0), event.getY(0)), PointF(
                                event.getX(1),
                                event.getY(1)
                            )
                        )
                        scaleStart = currentScale
                        vDistStart = distance
                        // The index-operator form calls PointF.set, assigning x and y together.
                        vTranslateStart[vTranslate.x] = vTranslate.y
                        vCenterStart[(event.getX(0) + event.getX(1)) / 2] =
                            (event.getY(0) + event.getY(1)) / 2
                    } else {
                        // On resume after pinch, skip pinch if we're still on 2+ pointers
                        maxTouchCount = 0
                    }
                    return true
                } else if (supportCompose && currentScale != minScale()) {
                    this.parent?.let { parent ->
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                // Single touch: remember where the pan starts
                vTranslateStart[vTranslate.x] = vTranslate.y
                // A single finger records its own position as the pan origin.
                vCenterStart[event.x] = event.y
                return true
            }

            // MOVE is handled only while a gesture is tracked; otherwise it falls through to the
            // base View at the end.
            MotionEvent.ACTION_MOVE -> {
                if (maxTouchCount > 0) {
                    if ((touchCount >= 2)) {
                        // Calculate new distance between touch points, to scale and pan relative to center.
                        val vDistEnd = calculateDistance(
                            PointF(event.getX(0), event.getY(0)), PointF(
                                event.getX(1),
                                event.getY(1)
                            )
                        )

                        val vCenterEnd = PointF(
                            (event.getX(0) + event.getX(1)) / 2,
                            (event.getY(0) + event.getY(1)) / 2
                        )

                        //Detect if scale is the greatest
                        val scaleGreatest =
                            calculateDistance(vCenterEnd, vCenterStart) > 5 || abs(
                                vDistEnd - vDistStart
                            ) > 5 || isPanning

                        // Until the midpoint moves or the finger distance changes by more than 5
                        // raw pixels, the base View gets the event. Once panning has started, this
                        // threshold is skipped.
                        if (!zoomEnabled || !scaleGreatest) {
                            return super.onTouchEvent(event)
                        }

                        isZooming = true
                        isPanning = true

                        // Scale relative to the scale at the start of the pinch.
                        var scale = (vDistEnd / vDistStart) * scaleStart

                        // Only the upper bound is applied here. fitToBounds below raises a scale
                        // that is under minScale.
                        scale = min(maxScale, scale)

                        currentScale = scale

                        // At or below minScale, the pinch is rebased on the current fingers, so
                        // spreading them again zooms up from minScale without a jump.
                        if (currentScale <= minScale()) {
                            // Minimum scale reached so don't pan. Adjust start settings so
                            // that panning will begin as soon as the scale allows.
                            vDistStart = vDistEnd
                            scaleStart = minScale()
                            vCenterStart[vCenterEnd.x] = vCenterEnd.y
                            vTranslateStart[vTranslate.x] = vTranslate.y
                        } else {
                            // Translate to place the source image coordinate that was at the center
                            // of the pinch at the start at the center of the pinch now, to give
                            // simultaneous pan + zoom.
                            val dX = vCenterStart.x - vTranslateStart.x
                            val dY = vCenterStart.y - vTranslateStart.y
                            // Keeps the source point that sat under the starting midpoint under
                            // the current midpoint. For example, at scale 1 with translate 0 and
                            // midpoint 200, a pinch to scale 2 with the midpoint still at 200
                            // gives translate 200 − 2 × 200 = −200, and source 200 is drawn at 400
                            // − 200 = 200 again.
                            val scaleRatio = currentScale / scaleStart
                            vTranslate.x = vCenterEnd.x - (scaleRatio * dX)
                            vTranslate.y = vCenterEnd.y - (scaleRatio * dY)
                        }
                        // Scale and translation are clamped before tiles are chosen for the new
                        // view.
                        fitToBounds(true)
                        refreshRequiredTiles(eagerLoadingEnabled)
                        invalidate()
                        return true
                    } else if (!isZooming) {
                        // One finger pan - translate the image. We do this calculation even with pan disabled so click
                        // and long click behaviour is preserved.
                        val dX = abs(event.x - vCenterStart.x)
                        val dY = abs(event.y - vCenterStart.y)
                        // The pan starts only after the finger moves more than 5 dp on either axis
                        // from where it went down. The new translation is measured from
                        // vTranslateStart, not built up from the last MOVE.
                        val offset = density * 5
                        if (dX > offset || dY > offset || isPanning) {
                            vTranslate.x = vTranslateStart.x + (event.x - vCenterStart.x)
                            vTranslate.y = vTranslateStart.y + (event.y - vCenterStart.y)
                            // The unclamped translation is kept, so a difference after fitToBounds
                            // shows that the page hit an edge on that axis.
                            val lastX = vTranslate.x
                            val lastY = vTranslate.y
                            fitToBounds(true)
                            val atXEdge = lastX != vTranslate.x
                            val atYEdge = lastY != vTranslate.y
                            // A first drag that is mostly horizontal against a clamped horizontal
                            // edge, or mostly vertical against a clamped vertical edge, counts as
                            // an edge swipe.
                            val edgeXSwipe =
                                atXEdge && dX > dY && !isPanning
                            val edgeYSwipe =
                                atYEdge && dY > dX && !isPanning
                            // Unclamped vertical movement of more than 15 dp counts as a vertical
                            // pan, even while the page is pinned horizontally.
                            val yPan =
                                lastY == vTranslate.y && dY > offset * 3
                            // The pan is claimed unless this is an edge swipe or both axes were
                            // clamped. Otherwise, once past the threshold, the gesture is dropped
                            // and the parent may intercept.
                            if (!edgeXSwipe && !edgeYSwipe && (!atXEdge || !atYEdge || yPan || isPanning)) {
                                isPanning = true
                            } else if ((dX > offset) || (dY > offset)) {
                                // Swiping against an edge: stop handling the gesture and let the parent intercept it.
                                maxTouchCount = 0
                                parent?.requestDisallowInterceptTouchEvent(false)
                            }
                            refreshRequiredTiles(eagerLoadingEnabled)
                            invalidate()
                            return true
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                if (maxTouchCount > 0) {
                    if (isZooming || isPanning) {
                        // Lifting one of two pinching fingers turns the pinch into a pan from the
                        // remaining finger. pointerCount still includes the lifted pointer, so 2
                        // means one finger remains, and actionIndex selects the other one.
                        if (isZooming && (touchCount == 2)) {
                            // Convert from zoom to pan with remaining touch
                            isPanning = true
                            vTranslateStart[vTranslate.x] = vTranslate.y
                            if (event.actionIndex == 1) {
                                vCenterStart[event.getX(0)] = event.getY(0)
                            } else {
                                vCenterStart[event.getX(1)] = event.getY(1)
                            }
                        }
                        // With two fingers left after this UP, zooming continues.
                        if (touchCount < 3) {
                            // End zooming when only one touch point
                            isZooming = false
                        }
                        if (touchCount < 2) {
                            // End panning when no touch points
                            isPanning = false
                            maxTouchCount = 0
                        }
                        // Trigger load of tiles now required
                        refreshRequiredTiles(true)
                        return true
                    }
                }

                // A single-finger UP after an untracked gesture still clears the gesture state.
                if (touchCount == 1) {
                    isZooming = false
                    isPanning = false
                    maxTouchCount = 0
                }
                return true
            }
        }
        // Actions not listed above, such as ACTION_CANCEL, go to the base View.
        return super.onTouchEvent(event)
    }

    /**
     * Clamps scale and translation with the non-centering bounds before drawing. It does nothing
     * until both the view and the source have a size.
     */
    fun preDraw() {
        if ((width == 0) || (height == 0) || (sourceWidth <= 0) || (sourceHeight <= 0)) {
            return
        }

        fitToBounds(false)
    }

    //=======================
    //Measure Method
    //=======================
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //Get the different modes and sizes
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        //Check if need to maintain the aspect ratio
        val maintainAspectRatio =
            (widthMode != MeasureSpec.EXACTLY) || (heightMode != MeasureSpec.EXACTLY)
        //Calculate the measurements to maintain the scalling
        if (sourceWidth > 0 && sourceHeight > 0) {
            // When exactly one side is exact, the other side follows the page's aspect ratio. For
            // example, an exact width of 1080 on a 4896×6336 source gives a height of 1397. With
            // neither side exact, the raw source size is requested.
            if (maintainAspectRatio && widthMode == MeasureSpec.EXACTLY) {
                heightSize = (sourceHeight.toDouble() / sourceWidth * widthSize).toInt()
            } else if (maintainAspectRatio && heightMode == MeasureSpec.EXACTLY) {
                widthSize =
                    (sourceWidth.toDouble() / sourceHeight * heightSize).toInt()
            } else if (maintainAspectRatio) {
                widthSize = sourceWidth
                heightSize = sourceHeight
            }
        }
        // The result never goes below the suggested minimum size.
        setMeasuredDimension(
            max(widthSize, suggestedMinimumWidth),
            max(heightSize, suggestedMinimumHeight)
        )
    }

    /**
     * Cancels any running animation when the size changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Only a running animation is cancelled. preDraw clamps scale and translation to the new
        // size on the next draw.
        if (isReady) {
            currentAnimation = null
        }
    }

    //=======================
    // PDF Rendering to the Screen (Translation)
    //=======================
    private var pdfRenderer: PdfRenderer? = null
    private var pdfDescriptor: ParcelFileDescriptor? = null
    private var pdfPage: PdfRenderer.Page? = null
    private var pdfFile: File? = null
    private var pdfPageIndex = 0
    /**
     * Chooses when ACTION_DOWN blocks the parent from intercepting touches.
     */
    val supportCompose = true

    /**
     * Switches the view to one page. All view and tile state is cleared, any page opened earlier
     * is closed, and the new page is opened. Tiles are built on the next onDraw. If pdfPage is
     * null after opening, IllegalStateException is thrown.
     */
    fun showPage(file: File, pageIndex: Int, invertColors: Boolean, backgroundColorPdf: Int) {
        reset()
        closePdfPage()
        pdfFile = file
        pdfPageIndex = pageIndex

        this.invertColors = invertColors
        this.backgroundColorPdf = backgroundColorPdf
        openPdfPage(file, pageIndex)

        // Page size in points times pdfDecoderScale, rounded to the nearest pixel by adding 0.5.
        val size = pdfPage?.run {
            Size(
                (width * pdfDecoderScale + .5f).toInt(),
                (height * pdfDecoderScale + .5f).toInt()
            )
        }

        size?.run {
            sourceWidth = width
            sourceHeight = height
        } ?: run {
            throw IllegalStateException("failed to getPdfPageDimensions().... pdfPage == null")
        }

        // requestLayout lets onMeasure pick up the new page's aspect ratio.
        checkReady()
        invalidate()
        requestLayout()
    }

    /**
     * Returns the subsampling for a scale. The ratios of source size to required size are rounded,
     * the smaller one is taken, and it is reduced to a power of two. For example, a refined scale
     * of 0.22 on a 4896×6336 source needs 1077×1393; both ratios round to 5, which gives 4. If the
     * required size is not smaller than the source, the result is 1.
     */
    fun calculateInSampleSize(scale: Float): Int {
        var refinedScale = scale
        if (minimumTileDpi > 0) {
            val metrics = this.resources.displayMetrics
            val averageDpi = (metrics.xdpi + metrics.ydpi) / 2
            refinedScale *= (minimumTileDpi / averageDpi)
        }
        val reqWidth = (sourceWidth * refinedScale).toInt()
        val reqHeight = (sourceHeight * refinedScale).toInt()

        var inSampleSize = 1
        // A required size of 0, as when the scale is still 0, gives the coarsest value, 32.
        if (reqWidth == 0 || reqHeight == 0) {
            return 32
        }
        if (sourceHeight > reqHeight || sourceWidth > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            val heightRatio = round(sourceHeight / reqHeight.toFloat()).toInt()
            val widthRatio = round(sourceWidth / reqWidth.toFloat()).toInt()

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio

            // We want the actual sample size that will be used, so round down to nearest power of 2.
            var power = 1
            // Largest power of two strictly below the ratio, or 1: a ratio of 5 gives 4, 4 gives
            // 2, and 2 gives 1.
            while (power * 2 < inSampleSize) {
                power *= 2
            }
            inSampleSize = power
        }
        return inSampleSize
    }

    fun px(dp: Int): Int {
        return (this.density * dp).toInt()
    }

    /**
     * Called at drawing time to see if the base layer of tiles is loaded.
     */
    fun isBaseLayerReady(): Boolean {
        // False before tileMap is built, and while any base tile still lacks a bitmap.
        val tileMap = this.tileMap ?: return false
        val baseGrid = tileMap[fullImageSampleSize] ?: return false
        var baseLayerReady = true
        for (baseTile in baseGrid) {
            if (baseTile.bitmap == null) {
                baseLayerReady = false
                break
            }
        }
        return baseLayerReady
    }

    /**
     * Check whether the image has been rendered and initial loading tasks are complete.
     *
     * @return allPreparedFlag
     */
    fun checkReady(): Boolean {
        // isReady is set the first time everything is in place, and preDraw fits the view state
        // once at that moment. Later calls only report the flag.
        val allPreparedFlag = width > 0 && height > 0 &&
                sourceWidth > 0 && sourceHeight > 0 && isBaseLayerReady()
        if (!this.isReady && allPreparedFlag) {
            preDraw()
            isReady = true
        }
        return allPreparedFlag
    }

    /**
     * Creates the grid of tiles for every sample size, from fullImageSampleSize down to 1.
     */
    fun initializeTileMap() {
        // Layers are built from the base sample size down to 1, halving each time, and inserted in
        // that order. onDraw relies on this order to draw coarse layers first. Column and row
        // counts carry over from one layer to the next and only grow.
        tileMap = LinkedHashMap()

        var sampleSize = fullImageSampleSize
        var xTiles = 1
        var yTiles = 1

        while (true) {
            var subTileWidth = sourceWidth / xTiles
            var subTileHeight = sourceHeight / yTiles

            var xSubTileWidth = subTileWidth / sampleSize
            var ySubTileHeight = subTileHeight / sampleSize

            // The base layer keeps the counts it starts with. Each finer layer adds columns until
            // one tile's bitmap is at most 1.25 view widths wide, and rows the same way. For
            // example, source width 4896, view 1080, sample size 2: one column is 2448 px, which
            // is over 1350, so two columns of 1224 are used.
            while (xSubTileWidth > (1.25 * width) && sampleSize < fullImageSampleSize) {
                xTiles += 1
                subTileWidth = sourceWidth / xTiles
                xSubTileWidth = subTileWidth / sampleSize
            }

            while (ySubTileHeight > (1.25 * height) && sampleSize < fullImageSampleSize) {
                yTiles += 1
                subTileHeight = sourceHeight / yTiles
                ySubTileHeight = subTileHeight / sampleSize
            }

            val tileIterator = ArrayList<Tile>(xTiles * yTiles)

            var subTileCurrentX: Int
            var subTileRight: Int
            for (x in 0 until xTiles) {
                subTileCurrentX = x * subTileWidth
                subTileRight = subTileCurrentX + subTileWidth

                var subTileCurrentY: Int
                var subTileBottom: Int
                for (y in 0 until yTiles) {
                    subTileCurrentY = y * subTileHeight
                    subTileBottom = subTileCurrentY + subTileHeight
                    val tile = Tile()
                    tile.sampleSize = sampleSize
                    // Only base tiles start visible, so the first render pass loads just them.
                    tile.visible = sampleSize == fullImageSampleSize
                    // The last column and row reach the source edge, so integer division leaves no
                    // uncovered strip.
                    tile.sRect = Rect(
                        subTileCurrentX, subTileCurrentY,
                        if (x == xTiles - 1) sourceWidth else subTileRight,
                        if (y == yTiles - 1) sourceHeight else subTileBottom
                    )
                    tile.vRect = Rect(0, 0, 0, 0)
                    // fileSRect starts as a copy and is reset to sRect each time loadTile renders
                    // the tile.
                    tile.fileSRect = Rect(tile.sRect)
                    tileIterator.add(tile)
                }
            }

            tileMap?.put(sampleSize, tileIterator)

            // Integer halving reaches 1 from any positive start, which ends the loop.
            if (sampleSize == 1) {
                break
            } else {
                sampleSize /= 2
            }
        }
    }

    /**
     * Renders the tile's region of the PDF page into a bitmap and redraws the view.
     */
    fun loadTile(pdfTile: Tile) {
        // Tiles not marked visible are skipped without any change. The bitmap is the tile's source
        // rect divided by its sample size. The page is scaled by pdfDecoderScale / sampleSize and
        // shifted by the rect's origin, so only that region lands in the bitmap. For example,
        // sample size 2 and left 2448 give scale 4 and shift −1224.
        val bitmap = if (pdfTile.visible) {
            pdfTile.fileSRect.set(pdfTile.sRect)
            // Holds the same lock as the tile setup in onDraw.
            synchronized(this@PdfPageView) {
                return@synchronized pdfTile.run {
                    val widthX = fileSRect.width() / sampleSize
                    val heightY = fileSRect.height() / sampleSize
                    val cropped = Bitmap.createBitmap(widthX, heightY, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(cropped)
                    // Without a fill, transparent areas of the page stay transparent in the ARGB
                    // bitmap.
                    if (backgroundColorPdf != Color.TRANSPARENT) {
                        canvas.drawColor(backgroundColorPdf)
                    }
                    val matrix = Matrix().apply {
                        val ratio = pdfDecoderScale / sampleSize
                        setScale(ratio, ratio)
                    }
                    matrix.postTranslate((-fileSRect.left / sampleSize).toFloat(), (-fileSRect.top / sampleSize).toFloat())
                    // Renders on the calling thread. If no page is open, the bitmap stays blank or
                    // filled with the background.
                    pdfPage?.render(cropped, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    if (invertColors) createInvertedBitmap(cropped) else cropped
                }
            }
        } else null

        // A hidden tile yields no bitmap and returns here without a redraw.
        bitmap?.let { pdfTile.bitmap = bitmap } ?: return

        checkReady()
        val baseReady = isBaseLayerReady()
        // The first time the base layer completes, the state is fitted and isImageLoaded is set.
        if (!isImageLoaded && baseReady) {
            preDraw()
            isImageLoaded = true
        }

        invalidate()
    }

    /**
     *
     * This method takes new center and scale values for the image and decides if the image is allowed to separate
     * from the view and whitespace to be left around it, or whether it should be center on the view, fixed left
     * or fixed right.
     *
     * @param center Whether the image should be centered in the dimension it's too small to fill. While animating canvas center is specified separately.
     */
    fun fitToBounds(center: Boolean) {
        // Copies the live state into a ScaleAndTranslate, clamps it, and writes both values back.
        val scaleAndTranslate = ScaleAndTranslate(this.currentScale, PointF(this.vTranslate.x, this.vTranslate.y))
        fitToBounds(center, scaleAndTranslate)
        this.currentScale = scaleAndTranslate.scale
        this.vTranslate[scaleAndTranslate.vTranslate.x] = scaleAndTranslate.vTranslate.y
    }

    /**
     * Clamps sat in place: first the scale to the range minScale to maxScale, then the
     * translation. The vTranslate object inside sat is modified, not replaced.
     */
    fun fitToBounds(center: Boolean, sat: ScaleAndTranslate) {
        val vTranslate = sat.vTranslate
        // A scale of 0 from a fresh state is raised to minScale here.
        val scale = limitedScale(sat.scale)
        val scaleWidth = scale * sourceWidth
        val scaleHeight = scale * sourceHeight

        // With center, the page's right and bottom edges may not move inside the view. Without
        // center, the page may move until it is just off screen to the left or top.
        if (center) {
            vTranslate.x = max(vTranslate.x, (width - scaleWidth))
            vTranslate.y = max(vTranslate.y, (height - scaleHeight))
        } else {
            vTranslate.x = max(vTranslate.x, -scaleWidth)
            vTranslate.y = max(vTranslate.y, -scaleHeight)
        }

        // Asymmetric padding adjustments
        val xPaddingRatio = if (paddingLeft > 0 || paddingRight > 0) paddingLeft / (paddingLeft + paddingRight).toFloat() else 0.5f

        val maxTx: Float
        val maxTy: Float
        if (center) {
            maxTx = max(0f, (width - scaleWidth) * xPaddingRatio)
            maxTy = 0f
        } else {
            maxTx = max(0, width).toFloat()
            maxTy = max(0, height).toFloat()
        }

        // min is applied after max, so the upper bound wins when the page is smaller than the
        // view. At the fitted scale, a 1080 px view with 20 px padding on each side has 40 px to
        // spare, so x = 40 × 0.5 = 20, the left padding. A page shorter than the view gets y = 0.
        vTranslate.x = min(vTranslate.x, maxTx)
        vTranslate.y = min(vTranslate.y, maxTy)

        sat.scale = scale
    }

    /**
     * Recomputes visibility for every tile and frees bitmaps that are no longer needed. Tiles of
     * the current sample size are visible when they intersect the viewport. Other layers are
     * hidden and recycled, except the base layer. With load, newly visible tiles without a bitmap
     * are rendered synchronously through loadTile.
     */
    fun refreshRequiredTiles(load: Boolean) {
        this.tileMap?.takeIf { it.isNotEmpty() } ?: run {
            return
        }

        // Load tiles of the correct sample size that are on screen. Discard tiles off screen, and those that are
        // neither of the current nor of the base sample size.
        val sampleSize = min(fullImageSampleSize, calculateInSampleSize(currentScale))
        for (tileMapEntry in tileMap!!.entries) {
            for (tile in tileMapEntry.value) {
                if (tile.sampleSize == sampleSize || tile.sampleSize == fullImageSampleSize) {
                    if (tile.sampleSize == sampleSize) {
                        // Set the visiblity of the tile
                        val vX = (0.0f - vTranslate.x) / currentScale
                        val vX1 = width - vTranslate.x
                        val vY = (0.0f - vTranslate.y) / currentScale
                        val vY1 = height - vTranslate.y
                        val isVisible = !(vX > tile.sRect.right ||
                                tile.sRect.left > vX1 / currentScale ||
                                vY > tile.sRect.bottom ||
                                tile.sRect.top > vY1 / currentScale)
                        if (isVisible) {
                            // Load the tile image if it is visible
                            tile.visible = true
                            if (tile.bitmap == null && load) {
                                loadTile(tile)
                            }
                        } else {
                            // Base tiles are never hidden or recycled here, even off screen, so
                            // they can always fill gaps.
                            if  (tile.sampleSize != fullImageSampleSize) {
                                tile.visible = false
                                if (tile.bitmap != null) {
                                    tile.bitmap!!.recycle()
                                    tile.bitmap = null
                                }
                            }
                        }
                    } else if (tile.sampleSize == fullImageSampleSize) {
                        tile.visible = true
                    }
                } else {
                    tile.visible = false
                    if (tile.bitmap != null) {
                        tile.bitmap!!.recycle()
                        tile.bitmap = null
                    }
                }
            }
        }
    }

    /**
     * Calculate minimumScale
     * The smallest scale is the one at which the image width fills the view width minus its horizontal padding.
     *
     * @return minimumScale Float
     */
    fun minScale(): Float {
        // For example, a 1080 px view with no padding on a 4896 px source gives 0.2206. A
        // sourceWidth of 0 yields Infinity or NaN from the float division instead of an exception.
        val hPadding = horizontalPadding()
        return (this.width - hPadding).toFloat() / this.sourceWidth
    }

    /**
     * maxScale is applied last, so when minScale is above maxScale the result is maxScale.
     */
    private fun limitedScale(targetScale: Float): Float {
        var targetScale = targetScale
        targetScale = max(minScale().toDouble(), targetScale.toDouble()).toFloat()
        targetScale = min(maxScale.toDouble(), targetScale.toDouble()).toFloat()
        return targetScale
    }

    /**
     * Returns the view to its state before any page. Geometry, gesture and animation fields are
     * cleared, every tile bitmap is recycled, tileMap is dropped so onDraw rebuilds it, and a new
     * GestureDetector is created.
     */
    private fun reset() {
        currentScale = 0f
        scaleStart = 0f
        vTranslate = PointF()
        vTranslateStart = PointF()
        isZooming = false
        isPanning = false
        maxTouchCount = 0

        fullImageSampleSize = 0
        vCenterStart = PointF()
        vDistStart = 0f
        currentAnimation = null
        bitmapMatrix = Matrix()
        RectF()
        sourceWidth = 0
        sourceHeight = 0
        isReady = false
        isImageLoaded = false
        tileMap?.let { tileMap ->
            for (tileMapEntry in tileMap.entries) {
                for (tile in tileMapEntry.value) {
                    tile.visible = false
                    if (tile.bitmap != null) {
                        tile.bitmap!!.recycle()
                        tile.bitmap = null
                    }
                }
            }
        }
        tileMap = null
        setupGestureDetector(this.context)
    }

    /**
     * Only double taps are acted on. With zoom enabled and the view ready, doubleClickListener
     * runs and the tap counts as consumed, which makes onTouchEvent end the current gesture.
     */
    private fun setupGestureDetector(context: Context) {
        this.detector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    if (zoomEnabled && isReady) {
                        doubleClickListener()
                        return true
                    }
                    return false
                }
            })
        GestureDetector(context, GestureDetector.SimpleOnGestureListener())
    }

    /**
     * Reopens the page that onDetachedFromWindow closed, using the stored file and index. Existing
     * tiles and sizes are kept.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val file = pdfFile ?: return
        if (pdfPage == null) {
            openPdfPage(file, pdfPageIndex)
        }
    }

    /**
     * Closes the page, renderer and descriptor but keeps tiles, sizes and the file reference for
     * reattaching.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        closePdfPage()
    }

    /**
     * If PdfRenderer or openPage throws, the fields assigned so far stay set, and the next
     * closePdfPage closes them.
     */
    private fun openPdfPage(file: File, pageIndex: Int) {
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        pdfDescriptor = descriptor
        val renderer = PdfRenderer(descriptor)
        pdfRenderer = renderer
        pdfPage = renderer.openPage(pageIndex)
    }

    /**
     * Closes in reverse order of opening, since PdfRenderer needs its open page closed first. Each
     * field is nulled, so a repeated call does nothing.
     */
    private fun closePdfPage() {
        pdfPage?.close()
        pdfPage = null
        pdfRenderer?.close()
        pdfRenderer = null
        pdfDescriptor?.close()
        pdfDescriptor = null
    }

    /**
     * Called from the double-tap handler; it does nothing until it is set.
     */
    var doubleClickListener: (() -> Unit) = {}

    /**
     * Defaults: maxScale is average dpi / 160, and tile dpi is capped at 120. On a 480 dpi screen
     * this means a maximum scale of 3 and sample sizes picked at a quarter of the scale.
     */
    init {
        setMinimumDpi(160)
        setMinimumTileDpi(120)
        setupGestureDetector(context)
    }

    /**
     * sRect is the tile's area in source pixels, vRect its on-screen rect recomputed on each draw,
     * and fileSRect the area loadTile renders. The bitmap holds sRect at 1/sampleSize. All three
     * rects are set in initializeTileMap.
     */
    class Tile {
        lateinit var sRect: Rect
        var sampleSize: Int = 0
        var bitmap: Bitmap? = null
        var visible: Boolean = false
        lateinit var vRect: Rect
        lateinit var fileSRect: Rect
    }

    /**
     * A scale and translation pair that fitToBounds(center, sat) clamps in place.
     */
    class ScaleAndTranslate {
        var scale: Float = 0f
        var vTranslate: PointF

        constructor(scale: Float, vTranslate: PointF) {
            this.scale = scale
            this.vTranslate = vTranslate
        }
    }

    /**
     * Read by onDraw, which eases from scaleStart to scaleEnd and from viewFocusStart to
     * viewFocusEnd over ANIMATION_DURATION ms from time, keeping sourceCenterEnd on the focus
     * point.
     */
    internal class AnimationState() {
        constructor(
            scaleStart: Float,
            scaleEnd: Float,
            sourceCenterEnd: PointF,
            viewFocusStart: PointF,
            viewFocusEnd: PointF,
            time: Long,
        ) : this() {
            this.scaleStart = scaleStart
            this.scaleEnd = scaleEnd
            this.sourceCenterEnd = sourceCenterEnd
            this.viewFocusStart = viewFocusStart
            this.viewFocusEnd = viewFocusEnd
            this.time = time
        }

        var scaleStart: Float = 0f // Scale at start of anim

        var scaleEnd: Float = 0f // Scale at end of anim (target)
        lateinit var sourceCenterEnd: PointF // Source center point at end

        lateinit var viewFocusStart: PointF // View focal point at start

        lateinit var viewFocusEnd: PointF // Target view focal point at end

        var time: Long = 0 // Start time of the animation
    }

    companion object {
        /**
         * In milliseconds. It is both the animation's length and the divisor that turns elapsed
         * time into t in ease.
         */
        private const val ANIMATION_DURATION = 500

        /**
         * Euclidean distance between two points.
         */
        fun calculateDistance(vector1: PointF, vector2: PointF): Float {
            val x = vector1.x - vector2.x
            val y = vector1.y - vector2.y
            return sqrt((x * x + y * y).toDouble()).toFloat()
        }

        /**
         * Ease out function that decelerates with time.
         *
         * @param start         Start value
         * @param change        Change in value
         * @param duration      Elapsed time in milliseconds
         * @return eased value
         */
        fun ease(start: Float, change: Float, duration: Long): Float {
            // Quadratic ease-out: with t = elapsed / 500, the value is start + change × t × (2 −
            // t). At 250 ms, t = 0.5 gives 75% of the change; at 500 ms the full change is
            // reached.
            val time = (duration.toFloat()) / ANIMATION_DURATION
            return -change * time * (time - 2) + start
        }

        fun createInvertedBitmap(sourceBitmap: Bitmap): Bitmap {
            // The color matrix maps each of R, G and B to 255 minus its value and leaves alpha
            // unchanged. The result is drawn into a new ARGB_8888 bitmap of the same size, and the
            // source bitmap is not modified.
            val inverseMatrix = ColorMatrix(
                floatArrayOf(
                    -1f, 0f, 0f, 0f, 255f,
                    0f, -1f, 0f, 0f, 255f,
                    0f, 0f, -1f, 0f, 255f,
                    0f, 0f, 0f, 1f, 0f)
            )
            val invertPaint = Paint().apply {
                colorFilter = ColorMatrixColorFilter(inverseMatrix)
            }
            val invertedBitmap = Bitmap.createBitmap(
                sourceBitmap.width,
                sourceBitmap.height,
                Bitmap.Config.ARGB_8888)
            val canvas = Canvas(invertedBitmap)
            canvas.drawBitmap(sourceBitmap, 0f, 0f, invertPaint)
            return invertedBitmap
        }

        fun debugFormatDecimalPlaces(input: Float): String {
            // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale.
            return String.format(Locale.ENGLISH, "%.2f", input)
        }
    }
}
