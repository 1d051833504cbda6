/*
 * Formats dates as ISO 8601 text in UTC through one shared formatter, which is locked on each use.
 */
package org.valnoria.ldssa.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {
	
	public final static SimpleDateFormat dateFormatter;
	
	static {
		// Use Zulu time for dates
		dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
		// Under UTC the Z pattern letter writes the offset as +0000.
		dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	private DateUtil() {
	}

	public static String getCurrentDateAsIso8601() {
		return getDateAsIso8601(new Date());
	}
	
	public static String getDateAsIso8601(Date date) {
		String stringDate;
		// SimpleDateFormat keeps mutable state while formatting, so the shared instance is locked;
		// direct users of the public field must lock it too.
		synchronized (dateFormatter) {
			stringDate = dateFormatter.format(date);
		}
		return stringDate;
	}

}
