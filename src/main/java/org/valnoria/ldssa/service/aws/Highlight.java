/*
 * Text highlight with a uri, start and end offsets, a color and an optional style, serialized to
 * JSON by toJSONObject.
 */
package org.valnoria.ldssa.service.aws;

import org.json.JSONException;
import org.json.JSONObject;

public class Highlight {
	private String uri;
	private int offsetStart;
	private int offsetEnd;
	private int color;
	private String style;

	public Highlight() { }
	public Highlight(JSONObject jobj) { }
	
	/**
	 * Offsets are written as decimal strings. The color is written as uppercase hex with no prefix
	 * or padding: 0xFFFF00 becomes "FFFF00", and a negative value such as -1 becomes "FFFFFFFF".
	 */
	public JSONObject toJSONObject() throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("uri", uri);
		obj.put("offset-start", Integer.toString(offsetStart));
		obj.put("offset-end", Integer.toString(offsetEnd));
		obj.put("color", Integer.toHexString(color).toUpperCase());
		if (style != null && style.length() > 0) {
			obj.put("style", style);
		}
		return obj;
	}
}
