/*
 * Stand-in for the SeeScore sheet-music SDK (see SScoreKey): a loaded score. It reads from the
 * MusicXML how many parts the score has and how many measures the first part has, and lays the
 * measures out in systems that fit the given width. Loading checks the licence key first and
 * fails with an IllegalStateException when the key cannot be verified (see SScoreKey).
 */
package uk.co.dolphin_com.sscore;

import android.graphics.Canvas;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SScore {
    private static final Pattern SCORE_PART = Pattern.compile("<score-part[\\s>]");
    private static final Pattern PART = Pattern.compile("<part[\\s>]");
    private static final Pattern MEASURE = Pattern.compile("<measure[\\s>]");

    private final int numParts;
    private final int numBars;

    private SScore(int numParts, int numBars) {
        this.numParts = numParts;
        this.numBars = numBars;
    }

    public static SScore loadXMLData(byte[] data, LoadOptions options) {
        if (options == null || options.key == null || !options.key.isVerified()) {
            throw new IllegalStateException("SeeScore licence key not verified: the score is not loaded");
        }
        String xml = new String(data, StandardCharsets.UTF_8);
        int parts = count(SCORE_PART, xml);
        // The measures of the first part; every part has the same number of measures.
        Matcher firstPart = PART.matcher(xml);
        int bars = 0;
        if (firstPart.find()) {
            int end = xml.indexOf("</part>", firstPart.start());
            bars = count(MEASURE, end < 0 ? xml.substring(firstPart.start()) : xml.substring(firstPart.start(), end));
        }
        if (parts == 0 && bars == 0) {
            throw new IllegalArgumentException("No MusicXML score in the data");
        }
        return new SScore(Math.max(parts, 1), bars);
    }

    private static int count(Pattern pattern, String text) {
        Matcher m = pattern.matcher(text);
        int n = 0;
        while (m.find()) {
            n++;
        }
        return n;
    }

    public int numParts() {
        return numParts;
    }

    public int numBars() {
        return numBars;
    }

    /**
     * Lays the score out in systems [width] pixels wide and hands each to [callback], until all
     * bars are placed, addSystem returns false or exit returns true. A staff space is a twentieth
     * of an inch at [displayDpi], times [magnification] (0 counts as 1). [parts] picks the parts
     * shown (null shows all).
     */
    public void layout(Canvas canvas, TypefaceLoader typefaceLoader, int displayDpi, float width, float magnification,
                       boolean[] parts, LayoutCallback callback, LayoutOptions options) {
        layout(canvas, typefaceLoader, displayDpi, width, 0f, parts, callback, magnification, options);
    }

    /**
     * As above; a [maxHeight] above 0 also stops the layout once the systems reach that height.
     */
    public void layout(Canvas canvas, TypefaceLoader typefaceLoader, int displayDpi, float width, float maxHeight,
                       boolean[] parts, LayoutCallback callback, float magnification, LayoutOptions options) {
        int shownParts = 0;
        for (int i = 0; i < numParts; i++) {
            if (parts == null || (i < parts.length && parts[i])) {
                shownParts++;
            }
        }
        if (shownParts == 0 || width <= 0f) {
            return;
        }
        float space = (displayDpi > 0 ? displayDpi : 160) / 20f * (magnification > 0f ? magnification : 1f);
        int barsPerSystem = Math.max(1, (int) (width / (space * 16f)));
        int bars = Math.max(numBars, 1);
        int index = 0;
        float height = 0f;
        for (int first = 0; first < bars; first += barsPerSystem) {
            if (callback.exit()) {
                return;
            }
            int count = Math.min(barsPerSystem, bars - first);
            SSystem system = new SSystem(index++, first, count, shownParts, width, space);
            height += system.bounds().height;
            if (maxHeight > 0f && height > maxHeight) {
                return;
            }
            if (!callback.addSystem(system)) {
                return;
            }
        }
    }
}
