/*
 * Shows a circular progress indicator with an icon in its centre. It is a RelativeLayout that
 * stacks a full-size ProgressCircleView under a centred ImageView. Progress values go from the
 * outer max, progress and indeterminate properties into the inner view, which clamps them,
 * converts them to a percent and animates the arc in onDraw by invalidating itself frame after
 * frame. After each progress change updateImage picks the download icon below max and the
 * downloaded icon at max, and setImage scales that icon to the recorded size. Icon work waits
 * until both recorded sizes are positive.
 */
package org.valnoria.ldssa.ui.widget

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import kotlin.math.min
import org.valnoria.ldssa.R

@Deprecated("")
class CircularProgressView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Draws the circle, arc, text and cancel square. It reads its own styling from the same attrs,
     * so those XML attributes reach it without going through this class.
     */
    private val progressView = ProgressCircleView(context, attrs)
    /**
     * Shows the current icon. It is sized by scaleX and scaleY in setImage, not by its layout
     * params, which wrap the drawable's intrinsic size.
     */
    private val imageView: ImageView = ImageView(context, attrs)

    /**
     * Last known pixel size, -1 until a plain dimension attribute or onMeasure supplies one.
     * setImage and layoutViews do nothing while either value is not positive.
     */
    private var layoutWidth = -1
    private var layoutHeight = -1
    /**
     * Which icon setImage last applied: -1 for none, 0 for the download icon, 1 for the downloaded
     * icon. updateImage calls setImage only when the wanted type differs, and onMeasure resets
     * this to -1 so a size change forces a rescale.
     */
    private var activeIconType = -1
    /**
     * Kept in a field so onDetachedFromWindow removes the same instance that onAttachedToWindow
     * added.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        layoutViews()
    }

    /**
     * Each icon setter below stores the value. If that icon type is the one shown, it reapplies it
     * through setImage so the change is visible at once; a change to the other type waits until
     * updateImage switches to it.
     */
    var downloadIcon: Int = 0
        set(value) {
            field = value
            if (activeIconType == 0) {
                setImage(0)
                invalidate()
            }
        }
    /**
     * Holds a color resource id, not an ARGB value, because setImage resolves it with
     * Context.getColor.
     */
    var downloadIconTint: Int = R.color.black
        set(downloadIconColor) {
            field = downloadIconColor
            if (activeIconType == 0) {
                setImage(0)
                invalidate()
            }
        }
    var downloadIconScale: Float = 0.5f
        set(value) {
            // Clamped to 0..1 as a fraction of the smaller side, so 1.4 becomes 1 and -0.2 becomes
            // 0.
            field = if (value < 0) 0f else if (value > 1) 1f else value
            if (activeIconType == 0) {
                setImage(0)
                invalidate()
            }
        }
    /**
     * Unlike the other icon setters, invalidate runs even when the download icon is not the one
     * shown.
     */
    var showDownloadIcon: Boolean = true
        set(value) {
            field = value
            if (activeIconType == 0) {
                setImage(0)
            }
            invalidate()
        }
    /**
     * A value of 0 or less makes setImage fall back to downloadIcon for the downloaded state.
     */
    var downloadedIcon: Int = 0
        set(value) {
            field = value
            if (activeIconType == 1) {
                setImage(1)
                invalidate()
            }
        }
    /**
     * 0, the default, makes setImage use downloadIconTint instead.
     */
    var downloadedIconTint: Int = 0
        set(value) {
            field = value
            if (activeIconType == 1) {
                setImage(1)
                invalidate()
            }
        }
    var downloadedIconScale: Float = 0.5f
        set(value) {
            // After clamping, a value of 0 makes setImage use downloadIconScale, so 0 means unset
            // rather than a zero-size icon.
            field = if (value < 0) 0f else if (value > 1) 1f else value
            if (activeIconType == 1) {
                setImage(1)
                invalidate()
            }
        }
    var showDownloadedIcon: Boolean = true
        set(value) {
            field = value
            if (activeIconType == 1) {
                setImage(1)
            }
            invalidate()
        }

    init {
        //Adding new views
        val progressParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        // The progress view fills the parent on all four sides, so its laid-out size matches this
        // layout and onMeasure uses it as the size source.
        progressParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
        progressParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        progressParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
        progressParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        this.addView(progressView, progressParams)

        // The image keeps its intrinsic size and is centred, so the scaling in setImage grows or
        // shrinks it around the circle's centre.
        val imageParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        this.addView(imageView, imageParams)

        // Reads the declared layout_width and layout_height so a fixed XML size lets icons be
        // sized before the first measure. A value that is not a plain dimension leaves the
        // remaining size at -1.
        val sizeAttrs = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_width, android.R.attr.layout_height))
        try {
            layoutWidth = sizeAttrs.getDimensionPixelSize(0, -1)
            layoutHeight = sizeAttrs.getDimensionPixelSize(1, -1)
        } catch (e: UnsupportedOperationException) {
            // the size is not a plain dimension; it is taken from onMeasure instead
        } finally {
            sizeAttrs.recycle()
        }

        // Icon attributes go through the property setters. activeIconType is still -1 here, so
        // none of those setters calls setImage.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView, 0, 0)
        try {
            readAttributes(a)
        } finally {
            a.recycle()
        }

        // Applies the first icon when the XML gave a fixed size. Otherwise it returns at once and
        // runs again after onMeasure has recorded a size.
        layoutViews()
    }

    /**
     * Works out the icon, scale, tint and visibility for iconType 0 (download) or 1 (downloaded),
     * records the type in activeIconType and updates imageView. Any other type returns without
     * changes.
     */
    private fun setImage(iconType: Int) {
        // Without a known size the scale cannot be computed. activeIconType stays unchanged here,
        // so a later updateImage still applies the icon.
        if (layoutWidth <= 0 || layoutHeight <= 0) return

        val icon: Int
        val scale: Float
        val tint: Int
        val isVisible: Boolean
        when (iconType) {
            0 -> {
                icon = downloadIcon
                scale = downloadIconScale
                tint = downloadIconTint
                isVisible = showDownloadIcon
            }

            1 -> {
                // Resource ids are positive, so 0 or a negative value counts as not set and the
                // download value is used. Scale and tint follow the same rule.
                icon = if (downloadedIcon > 0) {
                    downloadedIcon
                } else {
                    downloadIcon
                }
                scale = if (downloadedIconScale > 0) {
                    downloadedIconScale
                } else {
                    downloadIconScale
                }
                tint = if (downloadedIconTint > 0) {
                    downloadedIconTint
                } else {
                    downloadIconTint
                }
                isVisible = showDownloadedIcon
            }

            else -> return
        }

        activeIconType = iconType

        // A hidden or absent icon clears the image to a transparent color instead of hiding the
        // view.
        if (icon != 0 && isVisible) {
            val drawable = context.getDrawable(icon)
            if (drawable != null) {
                drawable.setTint(context.getColor(tint))
                imageView.setImageDrawable(drawable)
                // Scales the drawable so its intrinsic size matches a fraction of the smaller
                // side. Example: a 150 by 120 px view with scale 0.5 gives 60 px, and a 72 by 72
                // px drawable then gets scaleX and scaleY of 60 / 72, about 0.83.
                val size = min(layoutWidth, layoutHeight) * scale
                val drawWidth = drawable.intrinsicWidth
                val drawHeight = drawable.intrinsicHeight
                val scaleX = size / drawWidth
                val scaleY = size / drawHeight
                imageView.scaleX = scaleX
                imageView.scaleY = scaleY
            } else {
                imageView.setImageResource(android.R.color.transparent)
            }
        } else {
            imageView.setImageResource(android.R.color.transparent)
        }
    }

    /**
     * Runs from init, onMeasure and every global layout pass. It asks the progress view to rebuild
     * its circle geometry on the next draw, then checks which icon to show.
     */
    fun layoutViews() {
        if (layoutWidth <= 0 || layoutHeight <= 0) return

        progressView.resetRect = true
        progressView.invalidate()
        updateImage()
    }

    /**
     * Chooses the downloaded icon when progress equals max and the download icon otherwise,
     * calling setImage only when the choice differs from activeIconType. Progress is clamped to
     * max, so any value at or above max takes the downloaded branch.
     */
    fun updateImage() {
        if (progressView.progress == progressView.max) {
            if (activeIconType != 1) {
                setImage(1)
            }
        } else {
            if (activeIconType != 0) {
                setImage(0)
            }
        }
    }

    /**
     * Records the progress view's laid-out size as the icon size source. That size comes from the
     * child's last layout, not from the specs just measured, so on a pass before the child has
     * been laid out both are 0 and nothing changes.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (progressView.width <= 0 || progressView.height <= 0) return

        // A new size makes the current icon scale stale, so activeIconType is cleared to force
        // updateImage to call setImage again.
        if (progressView.width != layoutWidth || progressView.height != layoutHeight) {
            activeIconType = -1
        }
        layoutWidth = progressView.width
        layoutHeight = progressView.height

        layoutViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // layoutViews reruns after every layout pass while the view is attached.
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        // Removing the listener stops later layout passes from calling layoutViews on a detached
        // view.
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDetachedFromWindow()
    }

    /**
     * Reads only the icon attributes; the progress view reads the drawing attributes itself. The
     * icon defaults are R.drawable.ic_download_24 and R.drawable.ic_done_24.
     */
    fun readAttributes(a: TypedArray) {
        downloadIcon = a.getResourceId(R.styleable.CircularProgressView_downloadIcon, R.drawable.ic_download_24)
        downloadIconTint = a.getResourceId(R.styleable.CircularProgressView_downloadIconTint, R.color.black)
        downloadIconScale = a.getFloat(R.styleable.CircularProgressView_downloadIconScale, 0.5f)
        showDownloadIcon = a.getBoolean(R.styleable.CircularProgressView_showDownloadIcon, true)
        downloadedIcon = a.getResourceId(R.styleable.CircularProgressView_downloadedIcon, R.drawable.ic_done_24)
        // The 0 defaults for downloaded tint and scale make setImage reuse the download tint and
        // scale unless the XML sets them.
        downloadedIconTint = a.getResourceId(R.styleable.CircularProgressView_downloadedIconTint, 0)
        downloadedIconScale = a.getFloat(R.styleable.CircularProgressView_downloadedIconScale, 0f)
        showDownloadedIcon = a.getBoolean(R.styleable.CircularProgressView_showDownloadedIcon, true)

        // Starts with an empty image. The first real icon appears only when setImage runs with a
        // known size.
        imageView.setImageResource(android.R.color.transparent)
    }

    /**
     * Passes straight through and does not change the icon. The arc animates from its current
     * sweep into or out of the spinner.
     */
    var indeterminate: Boolean
        get() = progressView.indeterminate
        set(indeterminate) {
            progressView.indeterminate = indeterminate
        }

    /**
     * Setting max may lower progress inside the progress view, so updateImage runs again. Example:
     * progress 80 followed by max 50 leaves progress 50, equal to max, so the downloaded icon is
     * shown.
     */
    var max: Int
        get() = progressView.max
        set(max) {
            progressView.max = max
            updateImage()
        }

    /**
     * The progress view clamps the value to 0..max before updateImage compares it with max.
     * Example: 120 with max 100 is stored as 100 and selects the downloaded icon.
     */
    var progress: Int
        get() = progressView.progress
        set(progress) {
            progressView.progress = progress
            updateImage()
        }

    /**
     * The color setters here take color resource ids, not ARGB values, because the progress view
     * resolves them with Context.getColor. A value of 0 keeps that color from being drawn.
     */
    fun setProgressColor(@ColorRes progressColor: Int) {
        progressView.progressColor = progressColor
    }

    fun setProgressPathColor(@ColorRes progressPathColor: Int) {
        progressView.progressPathColor = progressPathColor
    }

    fun setCircleColor(@ColorRes circleColor: Int) {
        progressView.circleColor = circleColor
    }

    fun setCircleCompleteColor(@ColorRes circleCompleteColor: Int) {
        progressView.circleCompleteColor = circleCompleteColor
    }

    /**
     * Widths are in pixels. Changing one marks the circle geometry for rebuilding, because the arc
     * radius depends on the stroke and border widths.
     */
    fun setProgressStrokeWidth(strokeWidth: Float) {
        progressView.strokeWidth = strokeWidth
    }

    fun setProgressPathStrokeWidth(pathStrokeWidth: Float) {
        progressView.pathStrokeWidth = pathStrokeWidth
    }

    fun setCircleBorderColor(@ColorRes borderColor: Int) {
        progressView.borderColor = borderColor
    }

    fun setCircleBorderWidth(borderWidth: Float) {
        progressView.borderWidth = borderWidth
    }

    fun setProgressTextColor(@ColorRes textColor: Int) {
        // Also a color resource id, resolved at once by TextParams.setTextColor.
        progressView.progressTextParams.setTextColor(textColor)
    }

    /**
     * Both the stored size and the paint size change, because onDraw resets the paint from the
     * stored size after drawing the percent sign.
     */
    fun setProgressTextSize(textSize: Float) {
        with(progressView.progressTextParams) {
            this.textSize = textSize
            paint.textSize = textSize
            view.postInvalidate()
        }
    }

    /**
     * getTextStyle maps the style string, so an unknown value falls back to a normal typeface in
     * the current font family.
     */
    fun setProgressTextStyle(textStyle: String) {
        with(progressView.progressTextParams) {
            this.textStyle = textStyle
            paint.typeface = Typeface.create(fontFamily, ProgressCircleView.TextParams.getTextStyle(textStyle))
            view.postInvalidate()
        }
    }

    /**
     * Only the stored value changes. onDraw copies it into the paint when it measures and draws
     * the percent sign.
     */
    fun setProgressSymbolTextSize(symbolTextSize: Float) {
        with(progressView.progressTextParams) {
            this.symbolTextSize = symbolTextSize
            view.postInvalidate()
        }
    }

    /**
     * The new family is combined with the current style string, so style and family can be set in
     * either order.
     */
    fun setProgressFontFamily(fontFamily: String) {
        with(progressView.progressTextParams) {
            this.fontFamily = fontFamily
            paint.typeface = Typeface.create(fontFamily, ProgressCircleView.TextParams.getTextStyle(textStyle))
            view.postInvalidate()
        }
    }

    /**
     * Draws the background circle, an optional border, an optional track, the progress arc or
     * spinner, and the percent text or cancel square, all sized from its own width and height. The
     * arc's start angle and sweep live in fields and move forward inside onDraw, which calls
     * invalidate to schedule the next frame while an animation runs.
     */
    class ProgressCircleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
        /**
         * Each paint is updated by its matching property setter, so onDraw only reads them.
         */
        private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val circleCompletePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val progressPathPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val fillCancelDownloadIconPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        /**
         * Fill color for the cancel square. A value of 0 or less falls back to opaque white.
         */
        @ColorRes
        var cancelDownloadIconColor: Int = R.color.white
            set(cancelDownloadIconColor) {
                field = cancelDownloadIconColor
                if (cancelDownloadIconColor > 0) {
                    fillCancelDownloadIconPaint.color = context.getColor(cancelDownloadIconColor)
                } else {
                    fillCancelDownloadIconPaint.color = Color.WHITE
                }
                invalidate()
            }

        /**
         * Circle centre and radii, recomputed in onDraw only when rect is null or resetRect is
         * set. maxRadius is the outer circle and minRadius is the radius the arc and track follow.
         */
        private var circleX = 0f
        private var circleY = 0f
        private var maxRadius = 0f
        private var minRadius = 0f

        @set:ColorRes /**
         * Sets the Progress bar color.
         *
         * @param progressColor The color to be set.
         */
        var progressColor = R.color.black
            set(progressColor) {
                field = progressColor
                // A value of 0 or less sets the paint to the fully transparent color 0. The track,
                // inner circle and complete color setters below follow the same rule.
                if (progressColor > 0) {
                    progressPaint.color = context.getColor(progressColor)
                } else {
                    progressPaint.color = 0
                }
                invalidate()
            }

        @set:ColorRes /**
         * Sets the Progress Path color.
         *
         * @param progressPathColor The color to be set.
         */
        var progressPathColor = R.color.black
            set(progressPathColor) {
                field = progressPathColor
                if (progressPathColor > 0) {
                    progressPathPaint.color = context.getColor(progressPathColor)
                } else {
                    progressPathPaint.color = 0
                }
                invalidate()
            }

        @set:ColorRes /**
         * Sets the Circle inner color.
         *
         * @param circleColor The color to be set.
         */
        var circleColor = android.R.color.transparent
            set(circleColor) {
                field = circleColor
                if (circleColor > 0) {
                    circlePaint.color = context.getColor(circleColor)
                } else {
                    circlePaint.color = 0
                }
                invalidate()
            }

        @set:ColorRes /**
         * Sets the Circle completed color.
         *
         * @param circleCompleteColor The color to be set.
         */
        var circleCompleteColor = 0
            set(circleCompleteColor) {
                field = circleCompleteColor
                if (circleCompleteColor > 0) {
                    circleCompletePaint.color = context.getColor(circleCompleteColor)
                } else {
                    circleCompletePaint.color = 0
                }
                invalidate()
            }

        /**
         * @return the Progressbar current value value.
         */
        var progress = 0
            set(progress) {
                // Clamped to 0..max before percent is derived. Example: max 200 and progress 50
                // give percent 25, and the percent setter then triggers the redraw.
                field = if (progress > max) {
                    max
                } else if (progress < 0) {
                    0
                } else {
                    progress
                }

                percent = this.progress * 100f / max
            }

        @set:Dimension /**
         * Sets the Progress bar stroke width of specified dimension.
         *
         * @param strokeWidth The width to be set.
         */
        var strokeWidth = DEFAULT_STROKE_WIDTH
            set(strokeWidth) {
                // Negative widths become 0. A width of 0 switches the paint to FILL, and onDraw
                // then draws the arc as a filled wedge through the centre.
                field = if (strokeWidth < 0) 0f else strokeWidth
                progressPaint.strokeWidth = this.strokeWidth
                progressPaint.style = if (this.strokeWidth > 0) Paint.Style.STROKE else Paint.Style.FILL
                resetRect = true
                invalidate()
            }

        @set:Dimension /**
         * Sets the Progress Path stroke width of specified dimension.
         *
         * @param pathStrokeWidth The width to be set.
         */
        var pathStrokeWidth = 0f
            set(pathStrokeWidth) {
                field = if (pathStrokeWidth < 0) 0f else pathStrokeWidth
                progressPathPaint.strokeWidth = this.pathStrokeWidth
                // Unlike the progress paint, the track always uses STROKE, and onDraw skips it
                // entirely while its width is 0.
                progressPathPaint.style = Paint.Style.STROKE
                resetRect = true
                invalidate()
            }

        @set:ColorRes /**
         * Circle border color.
         *
         * @param borderColor The color to be set.
         */
        var borderColor = R.color.black
            set(borderColor) {
                field = borderColor
                // With 0 or less the paint keeps its previous color; onDraw skips the border
                // anyway when borderColor is 0.
                if (borderColor > 0) {
                    borderPaint.color = context.getColor(borderColor)
                }
                invalidate()
            }

        @set:Dimension /**
         * Circle border width of specified dimension.
         *
         * @param borderWidth The width to be set.
         */
        var borderWidth = 0f
            set(borderWidth) {
                // A width of 0 or less stores 0 without touching the paint's stroke width. onDraw
                // draws the border only for a positive width.
                if (borderWidth > 0) {
                    field = borderWidth
                    borderPaint.strokeWidth = borderWidth
                } else {
                    field = 0f
                }
                resetRect = true
                invalidate()
            }

        /**
         * @return the current Progress value in percentage format.
         */
        /**
         * Sets the Progress percentage value.
         *
         * @param percent The percentage to be set.
         */
        private var percent = 0f
            set(percent) {
                // Clamped to 0..100. Every progress or max change ends here, and the invalidate
                // starts the arc animation toward percent * 3.6 degrees.
                field = if (percent > 100) {
                    100f
                } else if (percent < 0) {
                    0f
                } else {
                    percent
                }
                invalidate()
            }

        /**
         * Specify the maximum value of the Progress.
         *
         * @param max The maximum value to be set.
         */
        var max = 100
            set(max) {
                field = max

                // Lowering max below progress first drops progress to max, then percent is
                // recomputed from the clamped value. Example: progress 80 and max 50 give progress
                // 50 and percent 100.
                if (progress > max) {
                    progress = max
                }

                percent = this.progress * 100f / max
            }
        var indeterminate = false
            set(indeterminate) {
                // Only a switch from determinate to indeterminate seeds the animation steps. They
                // are picked from the current sweep so the spinner carries on smoothly: above 300
                // degrees it starts shrinking, below 15 it grows by 4 a frame, otherwise by 7.
                val becameIndeterminate = !field && indeterminate
                field = indeterminate
                if (becameIndeterminate) {
                    if (indeterminateSweep > 300) {
                        indeterminateSweepOffset = -7f
                        indeterminateAngleOffset = 9f
                    } else if (indeterminateSweep < 15) {
                        indeterminateAngleOffset = 4f
                        indeterminateSweepOffset = 4f
                    } else {
                        indeterminateAngleOffset = 2f
                        indeterminateSweepOffset = 7f
                    }
                }
                invalidate()
            }

        /**
         * Arc start angle in degrees. -90 points straight up, which is where the determinate arc
         * settles.
         */
        private var indeterminateAngle = -90f
        /**
         * Arc sweep in degrees, shared by both modes. In determinate mode it eases toward percent
         * * 3.6.
         */
        private var indeterminateSweep = 0f
        /**
         * Per-frame changes to sweep and angle while indeterminate, adjusted by onDraw as the
         * sweep crosses its thresholds.
         */
        private var indeterminateSweepOffset = 0f
        private var indeterminateAngleOffset = 0f
        /**
         * Target sweep of the previous determinate frame. When the angle wraps past 270 and the
         * sweep already equals it, the angle snaps back to -90 so the animation can stop.
         */
        private var currentProgress = 0f
        private var rect: RectF? = null
        /**
         * Set when size or widths change so onDraw rebuilds rect and the radii before drawing;
         * onDraw clears it.
         */
        var resetRect = false

        /**
         * @return true if the Progressbar should be showing the text that represent
         * the current value of the completed progress of the view.
         */
        /**
         * Show Text of the Progressbar with the current Progress in inner color.
         *
         * @param showProgressText The value.
         */
        var showProgressText = false
            set(showProgressText) {
                field = showProgressText
                postInvalidate()
            }

        /**
         * @return true if the Progressbar show the `Cancel Icon` under a transparent background.
         */
        /**
         * Decide to show the `Cancel Icon` under a transparent background.
         *
         * @param showCancelDownloadIcon The value.
         */
        var showCancelDownloadIcon = false
            set(showCancelDownloadIcon) {
                field = showCancelDownloadIcon
                fillCancelDownloadIconPaint.style = Paint.Style.FILL
                invalidate()
            }
        /**
         * Holds the text paint and sizes, with a reference back to this view so text changes can
         * request a redraw.
         */
        var progressTextParams = TextParams(this)

        init {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView, 0, 0)
            try {
                readAttributes(a)
            } finally {
                a.recycle()
            }

            circlePaint.style = Paint.Style.FILL
            circleCompletePaint.style = Paint.Style.FILL
            borderPaint.style = Paint.Style.STROKE
        }

        override fun onDraw(canvas: Canvas) {
            if (rect == null || resetRect) {
                resetRect = false
                circleX = width * 0.5f
                circleY = height * 0.5f
                // The border stroke is centred on maxRadius, so half its width is subtracted to
                // keep it inside the view, and the arc radius sits half a stroke and half a border
                // further in. Example: a 100 by 80 px view with border 4 and stroke 6 gives centre
                // (50, 40), maxRadius 38, minRadius 33 and rect (17, 7, 83, 73).
                maxRadius = min(circleX, circleY) - borderWidth * 0.5f
                minRadius = maxRadius - strokeWidth * 0.5f - borderWidth * 0.5f
                rect = RectF(circleX - minRadius, circleY - minRadius, circleX + minRadius, circleY + minRadius)
            }

            // The complete color replaces the inner fill only at 100 percent, and only when one is
            // set.
            canvas.drawCircle(circleX, circleY, maxRadius, if (percent < 100.0f || circleCompleteColor == 0) circlePaint else circleCompletePaint)

            if (borderWidth > 0.0f && borderColor != 0) {
                canvas.drawCircle(circleX, circleY, maxRadius, borderPaint)
            }

            if (pathStrokeWidth > 0.0f) {
                canvas.drawCircle(circleX, circleY, minRadius, progressPathPaint)
            }

            if (indeterminate) {
                val r = rect ?: throw IllegalStateException("Rect is null but shouldn't be")
                // With a stroke width of 0 the paint fills, so useCenter makes each arc a pie
                // wedge.
                canvas.drawArc(r, indeterminateAngle, indeterminateSweep, strokeWidth == 0.0f, progressPaint)
                indeterminateAngle += indeterminateAngleOffset
                if (indeterminateAngle > 360) {
                    indeterminateAngle -= 360f
                }
                indeterminateSweep += indeterminateSweepOffset
                // The sweep runs in a cycle. Above 27 it grows 7 degrees a frame, slowing to 2
                // above 265. Above 300 it either holds at 360 when percent has reached 100, or
                // starts shrinking by 7 a frame while the angle jumps by 9. While shrinking it
                // slows to 1 below 27 and starts growing again at 4 below 15.
                if (indeterminateSweepOffset > 0) {
                    if (indeterminateSweep > 300) {
                        //hits end of filling in animation
                        if (percent >= 100.0f) {
                            if (indeterminateSweep > 360) {
                                indeterminateSweep = 360f
                            }
                        } else {
                            indeterminateSweepOffset = -7f
                            indeterminateAngleOffset = 9f
                        }
                    } else if (indeterminateSweep > 265) {
                        indeterminateSweepOffset = 2f
                        indeterminateAngleOffset = 2f
                    } else if (indeterminateSweep > 27) {
                        indeterminateSweepOffset = 7f
                        indeterminateAngleOffset = 2f
                    }
                } else if (indeterminateSweepOffset < 0) {
                    //hits end of pulling in animation
                    if (indeterminateSweep < 15) {
                        indeterminateSweepOffset = 4f
                        indeterminateAngleOffset = 4f
                    } else if (indeterminateSweep < 27) {
                        indeterminateSweepOffset = -1f
                        indeterminateAngleOffset = 6f
                    }
                } else {
                    //when resuming from indeterminate
                    indeterminateSweepOffset = 7f
                }
                // Keeps requesting frames for as long as the view stays indeterminate.
                invalidate()
            } else {
                // Target sweep: 100 percent maps to 360 degrees, so 25 percent gives 90.
                val newIndeterminateSweep = percent * 3.6f
                // The arc animates while its sweep differs from the target sweep, or
                // while its start angle is off -90. This covers progress changes and leaving
                // indeterminate mode. Each frame moves the sweep 6 degrees toward the target and
                // rotates the start angle by 9 degrees when shrinking or 6 when growing.
                // invalidate keeps frames coming until both settle.
                if (indeterminateSweep != newIndeterminateSweep || indeterminateAngle != -90f) {
                    if (indeterminateSweep > newIndeterminateSweep) {
                        indeterminateAngle += 9f
                    } else {
                        indeterminateAngle += 6f
                    }

                    // Example: going from 0 to 50 percent, the sweep gains 6 degrees a frame and
                    // reaches 180 after 30 frames, with the angle at 90. The sweep then holds
                    // while the angle keeps turning 6 degrees a frame until it passes 270. There
                    // the sweep equals currentProgress, so the angle snaps to -90 and the
                    // animation ends.
                    if (indeterminateAngle > 270) {
                        if (indeterminateSweep == currentProgress) {
                            indeterminateAngle = -90f
                        } else {
                            indeterminateAngle -= 360f
                        }
                    }

                    if (indeterminateSweep > newIndeterminateSweep) {
                        indeterminateSweep -= 6f
                        if (indeterminateSweep < newIndeterminateSweep) {
                            indeterminateSweep = newIndeterminateSweep
                        }
                    } else if (indeterminateSweep < newIndeterminateSweep) {
                        indeterminateSweep += 6f
                        if (indeterminateSweep > newIndeterminateSweep) {
                            indeterminateSweep = newIndeterminateSweep
                        }
                    } else {
                        indeterminateSweep = newIndeterminateSweep
                    }
                    invalidate()
                } else {
                    indeterminateSweep = newIndeterminateSweep
                }
                currentProgress = newIndeterminateSweep

                // Nothing is drawn at 0 percent. With a stroke width of 0, a full pie at 100
                // percent is not drawn, and the circle fill shows instead.
                if (percent > 0 && (percent < 100 || strokeWidth > 0f)) {
                    val r = rect ?: throw IllegalStateException("Rect is null but shouldn't be")
                    canvas.drawArc(r, indeterminateAngle, indeterminateSweep, strokeWidth == 0.0f, progressPaint)
                }
            }

            if (showProgressText && !showCancelDownloadIcon) {
                // Truncates rather than rounds, so 99.7 percent shows 99 until progress reaches
                // max.
                val percentage = percent.toInt().toString()
                // Text Width and Height
                with(progressTextParams) {
                    paint.getTextBounds(percentage, 0, percentage.length, bounds)
                }
                // Copied out now because the next getTextBounds call reuses the same bounds Rect.
                val baseWidth = progressTextParams.bounds.width()
                val baseHeight = progressTextParams.bounds.height()

                // Symbol Width (%)
                val symbolWidth: Int
                with(progressTextParams) {
                    // The shared paint switches to the symbol size only to measure the percent
                    // sign, then goes back to textSize.
                    paint.textSize = symbolTextSize
                    paint.getTextBounds("%", 0, 1, bounds)
                    paint.textSize = textSize
                    symbolWidth = bounds.width()
                }

                // Centres the number, the spacing and the percent sign as one run. Example: a
                // number 40 px wide, a sign 12 px wide and 4 px spacing put x 28 px left of the
                // centre.
                val x = circleX - (baseWidth + symbolWidth + SYMBOL_SPACING) * 0.5f
                // Moves the baseline down by half the digits' bound height so the digits sit
                // vertically centred on the circle.
                val y = (circleY + baseHeight * 0.5f)
                canvas.drawText(percentage, x, y, progressTextParams.paint)
                with(progressTextParams) {
                    paint.textSize = symbolTextSize
                    canvas.drawText("%", x + baseWidth + SYMBOL_SPACING, y, paint)
                    paint.textSize = textSize
                }
            }

            // The square's corners lie a third of minRadius from the centre on each axis. While it
            // shows, the percent text above is not drawn.
            if (showCancelDownloadIcon) {
                canvas.drawRect(
                    circleX - minRadius / 3, circleY + minRadius / 3, circleX + minRadius / 3, circleY - minRadius / 3,
                    fillCancelDownloadIconPaint,
                )
            }
        }

        /**
         * Applies every drawing attribute through the property setters, so paints, styles and
         * clamping follow the same rules as calls made at runtime.
         */
        fun readAttributes(a: TypedArray) {
            progressColor = a.getResourceId(R.styleable.CircularProgressView_progressColor, R.color.black)
            progressPathColor = a.getResourceId(R.styleable.CircularProgressView_progressPathColor, R.color.black)
            circleColor = a.getResourceId(R.styleable.CircularProgressView_circleColor, android.R.color.transparent)
            circleCompleteColor = a.getResourceId(R.styleable.CircularProgressView_circleCompleteColor, 0)
            borderColor = a.getResourceId(R.styleable.CircularProgressView_circleBorderColor, R.color.black)

            // getDimension returns pixels, so XML dp or sp values arrive already converted.
            borderWidth = a.getDimension(R.styleable.CircularProgressView_circleBorderWidth, 0f)

            // Progress is clamped against whatever max is in force when it is set, so max is read
            // first. For example, a currentProgress of 150 stays 150 when maxProgress is 200.
            max = a.getInt(R.styleable.CircularProgressView_maxProgress, 100)
            progress = a.getInt(R.styleable.CircularProgressView_currentProgress, 0)

            strokeWidth = a.getDimension(R.styleable.CircularProgressView_progressStrokeWidth, DEFAULT_STROKE_WIDTH)
            pathStrokeWidth = a.getDimension(R.styleable.CircularProgressView_progressPathStrokeWidth, 0f)

            showCancelDownloadIcon = a.getBoolean(R.styleable.CircularProgressView_showCancelDownloadIcon, false)
            cancelDownloadIconColor = a.getResourceId(R.styleable.CircularProgressView_cancelDownloadIconColor, R.color.white)

            showProgressText = a.getBoolean(R.styleable.CircularProgressView_showProgressText, false)

            // Keeps the paint size and the stored size equal, the same way setProgressTextSize
            // does in the outer class.
            progressTextParams.textSize = a.getDimension(R.styleable.CircularProgressView_progressTextSize, DEFAULT_TEXT_SIZE)
            progressTextParams.paint.textSize = progressTextParams.textSize
            progressTextParams.view.postInvalidate()

            progressTextParams.symbolTextSize = a.getDimension(R.styleable.CircularProgressView_progressSymbolTextSize, DEFAULT_SYMBOL_TEXT_SIZE)
            progressTextParams.view.postInvalidate()

            // Resolved to a color at once, so the default must be a valid color resource.
            progressTextParams.setTextColor(a.getResourceId(R.styleable.CircularProgressView_progressTextColor, DEFAULT_TEXT_COLOR))

            // Style and family are applied only when the XML sets them. When neither is set, the
            // paint keeps its initial typeface.
            var textStyle: String? = a.getString(R.styleable.CircularProgressView_progressTextStyle)
            if (textStyle != null) {
                progressTextParams.textStyle = textStyle
                progressTextParams.paint.typeface = Typeface.create(progressTextParams.fontFamily, TextParams.getTextStyle(progressTextParams.textStyle))
                progressTextParams.view.postInvalidate()
            }
            var fontFamily: String? = a.getString(R.styleable.CircularProgressView_progressFontFamily)
            if (fontFamily != null) {
                progressTextParams.fontFamily = fontFamily
                progressTextParams.paint.typeface = Typeface.create(progressTextParams.fontFamily, TextParams.getTextStyle(progressTextParams.textStyle))
                progressTextParams.view.postInvalidate()
            }

            // Starts the arc at the attribute's progress, so the first draw shows it without
            // animating up from 0. Example: progress 25 of 100 gives a sweep of 90 starting at -90
            // degrees.
            indeterminateAngle = -90f
            currentProgress = percent * 3.6f
            indeterminateSweep = currentProgress
        }

        /**
         * Groups the text paint with the sizes, style and family used to build it, plus the owning
         * view for redraws. Callers keep textSize and paint.textSize equal, because onDraw resets
         * the paint to textSize after drawing the percent sign.
         */
        class TextParams(val view: ProgressCircleView) {
            val setColor: (Int) -> Unit = {}

            val paint: Paint
            /**
             * Scratch rect that onDraw reuses for every text measurement.
             */
            val bounds: Rect = Rect()

            @set:Dimension(unit = Dimension.SP)
            var textSize: Float = DEFAULT_TEXT_SIZE

            /**
             * Style string parsed by getTextStyle. It is combined with fontFamily each time a
             * typeface is created.
             */
            var textStyle: String = "normal"

            var fontFamily: String = "sans-serif"

            /**
             * @return the text size of the `Symbol` used in the inner text of the View.
             */
            /**
             * Sets the text size of the `Symbol` in the inner text of the View.
             *
             * @param symbolTextSize The value to be set.
             */
            @set:Dimension(unit = Dimension.SP)
            var symbolTextSize: Float = DEFAULT_SYMBOL_TEXT_SIZE

            init {
                paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.textAlign = Paint.Align.LEFT
            }

            /**
             * Expects a color resource id, resolved through the view's context, and posts a
             * redraw.
             */
            fun setTextColor(@ColorRes textColor: Int) {
                val color = view.context.getColor(textColor)

                paint.color = color

                setColor(paint.color)

                view.postInvalidate()
            }

            companion object {
                /**
                 * Matches case-insensitively: "Bold" gives BOLD and "italic|bold" gives
                 * BOLD_ITALIC. Anything else gives NORMAL.
                 */
                fun getTextStyle(textStyle: String): Int {
                    return if (textStyle.compareTo("bold", ignoreCase = true) == 0) {
                        Typeface.BOLD
                    } else if (textStyle.compareTo("italic", ignoreCase = true) == 0) {
                        Typeface.ITALIC
                    } else if (textStyle.compareTo("bold|italic", ignoreCase = true) == 0 || textStyle.compareTo("italic|bold", ignoreCase = true) == 0) {
                        Typeface.BOLD_ITALIC
                    } else {
                        Typeface.NORMAL
                    }
                }
            }
        }
    }

    /**
     * Pixel defaults are computed once from the system display metrics, not from the view's
     * context. Example: at density 3 the default stroke is 6 px, and since text sizes follow
     * scaledDensity, 14 becomes 42 px when scaledDensity is 3.
     */
    companion object {
        /**
         * The default value of the Progressbar stroke width.
         */
        val DEFAULT_STROKE_WIDTH: Float = 2f * Resources.getSystem().displayMetrics.density

        /**
         * The default value of the Progressbar Text Size.
         */
        val DEFAULT_TEXT_SIZE: Float = 14 * Resources.getSystem().displayMetrics.scaledDensity

        /**
         * The default value of the `Symbol` of the Progressbar Text Size.
         */
        val DEFAULT_SYMBOL_TEXT_SIZE: Float = 10 * Resources.getSystem().displayMetrics.scaledDensity

        /**
         * A color resource id, resolved when readAttributes passes it to setTextColor.
         */
        @ColorRes
        val DEFAULT_TEXT_COLOR: Int = R.color.text_120

        /**
         * Gap in pixels between the number and the percent sign, scaled by scaledDensity like the
         * text.
         */
        val SYMBOL_SPACING: Float = 2f * Resources.getSystem().displayMetrics.scaledDensity
    }
}
