/*
 * Maps highlight colour radio-button ids to ARGB colour ints and back; the white button maps to
 * Color.TRANSPARENT.
 */
package org.valnoria.ldssa;

import android.graphics.Color;
import android.util.Log;

import java.util.HashMap;

public class Highlight {
	private final static String TAG = "ldssa.Highlight";

	private static final int LIGHT_PINK = Color.parseColor("#FFC2E9");
	private static final int LIGHT_BLUE = Color.parseColor("#AAF6FF");
	private static final int LIGHT_GREEN = Color.parseColor("#D6FFAA");
	private static final int LIGHT_YELLOW = Color.parseColor("#FFF8AA");

	public static final HashMap<Integer, Integer> COLOR_MAP = new HashMap<Integer, Integer>();

	static {
		COLOR_MAP.put(R.id.radioButtonPink, LIGHT_PINK);
		COLOR_MAP.put(R.id.radioButtonBlue, LIGHT_BLUE);
		COLOR_MAP.put(R.id.radioButtonGreen, LIGHT_GREEN);
		COLOR_MAP.put(R.id.radioButtonYellow, LIGHT_YELLOW);
		COLOR_MAP.put(R.id.radioButtonWhite, Color.TRANSPARENT);
	}

	/**
	 * Reverse lookup by a linear scan of the map. It returns the first key whose colour equals
	 * colorValue, or logs an error and returns 0 when none matches. Example: Color.TRANSPARENT
	 * returns R.id.radioButtonWhite.
	 */
	public static int getColorKeyByValue(int colorValue) {
		int colorKey = 0;

		for (Integer key : Highlight.COLOR_MAP.keySet()) {
			if (Highlight.COLOR_MAP.get(key) == colorValue) {
				colorKey = key;
				break;
			}
		}

		if (colorKey == 0) {
			Log.e(TAG, "Color key not found");
		}

		return colorKey;
	}
}
