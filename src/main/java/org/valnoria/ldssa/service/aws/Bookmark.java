/*
 * Bookmark position with a uri, an offset and an optional name, serialized to JSON by
 * toJSONObject.
 */
package org.valnoria.ldssa.service.aws;

import org.json.JSONException;
import org.json.JSONObject;

public class Bookmark {
	private String uri;
	private int offset;
	private String name;

	public Bookmark() { }
	public Bookmark(JSONObject jobj) { }
	
	/**
	 * The offset is written as a decimal string, and the name is left out when null or empty.
	 */
	public JSONObject toJSONObject() throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("uri", uri);
		obj.put("offset", Integer.toString(offset));
		if (name != null && name.length() > 0) {
			obj.put("name", name);
		}
		return obj;
	}
}
