/*
 * Draw-behind callback that underlines text character by character once its layout is known. It
 * reads the TextLayoutResult from shared MutableState and draws nothing while that state is null
 * or showUnderline is false. For each character it takes the layout's bounding box and draws a
 * line across that box's width. The line is raised above the box bottom and thickened in
 * proportion to textSize relative to the medium content size.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier$_CC;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType;

// Draws a line under every character of the text, scaled to the current text size
public final class CharacterUnderlineDrawer implements Function1 {
    public final MutableState textLayoutResultState;
    public final boolean showUnderline;
    public final AnnotatedString annotatedString;
    public final long textSize;
    public final long lineColor;

    public CharacterUnderlineDrawer(MutableState textLayoutResultState, boolean showUnderline, AnnotatedString annotatedString, long textSize, long lineColor) {
        this.textLayoutResultState = textLayoutResultState;
        this.showUnderline = showUnderline;
        this.annotatedString = annotatedString;
        this.textSize = textSize;
        this.lineColor = lineColor;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawBehind = (DrawScope) obj;
        TextLayoutResult textLayoutResult = (TextLayoutResult) this.textLayoutResultState.getValue();
        if (textLayoutResult != null && this.showUnderline) {
            // Iterates over every character index of the plain text and draws one segment each, so
            // an empty string draws nothing.
            int length = this.annotatedString.text.length();
            for (int i = 0; i < length; i++) {
                Rect bbox = textLayoutResult.getBoundingBox(i);
                float bottom = bbox.bottom;
                long size = this.textSize;
                float sizePx = drawBehind.toPx__R2X_6o(size);
                long fontSize = ContentTextSizeType.M.fontSize;
                // scale is the current size divided by the medium size, both in pixels. For
                // example, textSize twice the medium size gives 2. The stroke is then 2 * 7 = 14
                // px wide, and startY sits 14 px above the box bottom.
                float scale = sizePx / drawBehind.toPx__R2X_6o(fontSize);
                float lineFactor = 7;
                float left = bbox.left;
                float startY = bottom - drawBehind.toPx__R2X_6o(size) / drawBehind.toPx__R2X_6o(fontSize) * lineFactor;
                // Offset packed as two float bits in one long
                long start = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(startY) & 0xffffffffL;
                float right = bbox.right;
                float endY = bottom - drawBehind.toPx__R2X_6o(size) / drawBehind.toPx__R2X_6o(fontSize) * lineFactor;
                long rightBits = Float.floatToRawIntBits(right);
                // end packs right and endY the same way as start, x in the high 32 bits and y in
                // the low 32. endY is computed exactly like startY, so each segment is horizontal.
                long end = Float.floatToRawIntBits(endY) & 0xffffffffL | rightBits << 32;
                Modifier$_CC.drawLine_NGM6Ib0$default(drawBehind, this.lineColor, start, end, scale * lineFactor, 0, 496);
            }
        }
        return Unit.INSTANCE;
    }
}
