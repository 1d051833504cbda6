/*
 * Stand-in for the video view of the ExoMedia 4 library (vendored by the program under
 * org.valnoria.mobile.media), which no package registry serves. The program only places it in a
 * layout (the tip screen's video), so it is the container the video surface goes in.
 */
package org.valnoria.mobile.media.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {
    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
