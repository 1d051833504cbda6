package org.valnoria.ldssa.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Scales pixel sizes by screen density. The single instance is built from the first Context passed
 * in.
 */
public class DensityHandler {

	private int mDensityDpi = 160;
	private int mDensityDefault = 160;
	private static DensityHandler sDensityHandler = null;

	private DensityHandler(Context context) {
		// Reads density through reflection; if a field is missing, both values stay at 160 and
		// scaleMetric returns its input unchanged.
		try {
			/* get density settings per reflection, if available */
			Field fldDensityDefault = DisplayMetrics.class.getField("DENSITY_DEFAULT");
			Field fldDensityDpi = DisplayMetrics.class.getField("densityDpi");
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			manager.getDefaultDisplay().getMetrics(dm);
			mDensityDefault = fldDensityDefault.getInt(null);
			mDensityDpi = fldDensityDpi.getInt(dm);
		} catch (NoSuchFieldException e) {
			/* it is safe to use the default (in case of fault) */
		} catch (SecurityException e) {
			/* it is safe to use the default (in case of fault) */
		} catch (IllegalArgumentException e) {
			/* it is safe to use the default (in case of fault) */
		} catch (IllegalAccessException e) {
			/* it is safe to use the default (in case of fault) */
		}
	}

	public static DensityHandler getDensityHandler(Context context) {
		if (sDensityHandler == null) {
			sDensityHandler = new DensityHandler(context);
		}

		return sDensityHandler;
	}

	public int scaleMetric(int metric) {
		if (mDensityDpi != mDensityDefault) {
			// Multiplies before dividing and truncates. For example, 10 at 240 dpi gives 2400 /
			// 160 = 15, and 3 at 120 dpi gives 360 / 160 = 2.
			return (metric * mDensityDpi) / mDensityDefault;
		} else {
			return metric;
		}
	}
}
