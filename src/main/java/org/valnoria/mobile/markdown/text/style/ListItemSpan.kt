/*
 * Indents a list item's paragraph and draws its marker in the margin: a filled circle for bullets,
 * or the number followed by a period. Sizes are read from resources once, at construction, and the
 * margin width grows with the number of digits.
 */
package org.valnoria.mobile.markdown.text.style

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.Build
import android.text.Layout
import android.text.style.LeadingMarginSpan
import org.valnoria.mobile.markdown.R

class ListItemSpan @JvmOverloads constructor(
    val type: ListSpan.Type = ListSpan.Type.BULLET,
    val number: Int,
    val context: Context
) : LeadingMarginSpan {
    companion object {
        /**
         * Created lazily on the first hardware-accelerated draw and shared by all instances; the
         * circle sits at the origin and is moved into place by translating the canvas.
         */
        private var bulletPath: Path? = null
    }

    val bulletRadius: Int
    val gapWidth: Int
    val numberOffsetWidth: Int

    init {
        val res = context.resources
        bulletRadius = res.getDimensionPixelSize(R.dimen.bullet_radius)
        gapWidth = res.getDimensionPixelSize(R.dimen.gap_width)
        numberOffsetWidth = res.getDimensionPixelSize(R.dimen.number_offset_width)
    }

    override fun getLeadingMargin(first: Boolean): Int {
        val size = if (type == ListSpan.Type.NUMERICAL) number.toString().length else 1
        // Example: number 12 gives size 2, so the margin is 2*radius + gap + 2*offset; a bullet or
        // a single digit gets size 1, and its offset is also doubled.
        return (bulletRadius * 2 + gapWidth + size * if (size == 1) numberOffsetWidth * 2 else numberOffsetWidth)
    }

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int,
        first: Boolean, l: Layout
    ) {
        // Only the paragraph's first line gets a marker; wrapped lines keep the margin but draw
        // nothing.
        if (start != 0 && text[start - 1] != '\n') {
            return
        }

        val style = p.style
        if (type == ListSpan.Type.BULLET) {
            drawBulletMargin(c, p, x, dir, top, bottom)
        } else { // NUMERICAL
            drawNumericalMargin(c, p, x, dir, baseline)
        }
        // Restore the paint's style, since the same paint then draws the text.
        p.style = style
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected fun drawBulletMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        bottom: Int
    ) {
        p.style = Paint.Style.FILL

        val yPosition = (top + bottom) / 2

        // use a Path if hardware acceleration is on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && c.isHardwareAccelerated) {
            if (bulletPath == null) {
                bulletPath = Path()
                bulletPath!!.addCircle(0f, 0f, bulletRadius.toFloat(), Path.Direction.CW)
            }

            c.save()
            // dir is -1 for right-to-left layouts, so the centre moves inward from x either way.
            c.translate((x + dir * bulletRadius).toFloat(), yPosition.toFloat())
            c.drawPath(bulletPath!!, p)
            c.restore()
        } else {
            c.drawCircle(
                (x + dir * bulletRadius).toFloat(), yPosition.toFloat(), bulletRadius.toFloat(), p
            )
        }
    }

    protected fun drawNumericalMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, baseline: Int
    ) {
        c.drawText("$number.", (x + dir * bulletRadius).toFloat(), baseline.toFloat(), p)
    }
}
