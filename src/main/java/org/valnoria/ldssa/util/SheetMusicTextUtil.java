/*
 * Maps a float text size to one of seven sheet music size buckets, XS through XXXL, using steps
 * 0.2 wide that start at 0.56.
 */
package org.valnoria.ldssa.util;

import org.valnoria.ldssa.shared.model.domain.content.ExtraSheetMusicTextSizeType;

public final class SheetMusicTextUtil {
    public static ExtraSheetMusicTextSizeType getExtraSheetMusicTextSizeType(float textSize) {
        ExtraSheetMusicTextSizeType extraSheetMusicTextSizeType;
        // Bounds are tested in ascending order and the first one the size falls below wins, so 1.0
        // passes 0.96 and gives L; a size exactly on a bound goes to the larger bucket, for
        // example 0.56 gives S.
        if (textSize < 0.56f) {
            extraSheetMusicTextSizeType = ExtraSheetMusicTextSizeType.XS;
        } else if (textSize < 0.76f) {
            extraSheetMusicTextSizeType = ExtraSheetMusicTextSizeType.S;
        } else if (textSize < 0.96f) {
            extraSheetMusicTextSizeType = ExtraSheetMusicTextSizeType.M;
        } else if (textSize < 1.16f) {
            extraSheetMusicTextSizeType = ExtraSheetMusicTextSizeType.L;
        } else if (textSize < 1.36f) {
            extraSheetMusicTextSizeType = ExtraSheetMusicTextSizeType.XL;
        } else if (textSize < 1.56f) {
            extraSheetMusicTextSizeType = ExtraSheetMusicTextSizeType.XXL;
        } else {
            extraSheetMusicTextSizeType = ExtraSheetMusicTextSizeType.XXXL;
        }
        return extraSheetMusicTextSizeType;
    }
}
