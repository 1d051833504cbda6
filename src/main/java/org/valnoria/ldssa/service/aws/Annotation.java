/*
 * Models one annotation as exchanged in JSON. The constructor reads six required fields, fails on
 * any that is missing, and reads the rest only when present, including wrapped highlight and ref
 * lists. toJSONObject writes the common fields, then the section that fits the annotation type,
 * then tags and the ISO 8601 timestamp.
 */
package org.valnoria.ldssa.service.aws;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.valnoria.ldssa.util.DateUtil;

public class Annotation {
	/**
	 * Values compared against the status string, which is kept exactly as it arrived in the JSON.
	 */
	public static final String STATUS_DELETED = "deleted";
	public static final String STATUS_TRASHED = "trashed";
	
	private String personId;
	private String id;
	private String locale;
	private AnnotationType type;
	private String uri;
	private String scope;
	private String status;
	private String source;
	private String device;
	private Date timestamp;
	/**
	 * Stays 0 when the JSON has no contentVersion, and toJSONObject then leaves it out.
	 */
	private int contentVersion;
	private List<Highlight> highlights = new ArrayList<Highlight>();
	private List<Folder> folders = new ArrayList<Folder>();
	private List<Ref> refs = new ArrayList<Ref>();
	private List<String> tags;

	// sub-objects
	private Note note;
	private Bookmark bookmark;

	/**
	 * Throws JSONException when uri, type, locale, id, person-id or timestamp is missing, and
	 * ParseException when the timestamp does not fit DateUtil.dateFormatter. AnnotationType.parse
	 * throws IllegalArgumentException for an unknown type, including "none".
	 */
	public Annotation(JSONObject jobj) throws JSONException, ParseException {
		this.uri = jobj.getString("uri");
		this.type = AnnotationType.parse(jobj.getString("type"));
		this.locale = jobj.getString("locale");
		this.id = jobj.getString("id");
		this.personId = jobj.getString("person-id");
		this.timestamp = DateUtil.dateFormatter.parse(jobj.getString("timestamp"));
		if (jobj.has("scope")) {
			this.scope = jobj.getString("scope");
		}
		if (jobj.has("status")) {
			this.status = jobj.getString("status");
		}
		if (jobj.has("scope")) {
			this.scope = jobj.getString("scope");
		}
		if (jobj.has("contentVersion")) {
			this.contentVersion = jobj.getInt("contentVersion");
		}
		if (jobj.has("source")) {
			this.source = jobj.getString("source");
		}
		if (jobj.has("device")) {
			this.device = jobj.getString("device");
		}
		if (jobj.has("highlights")) {
			this.getHighlights(jobj.getJSONArray("highlights"));
		}
		if (jobj.has("note")) {
			this.note = new Note(jobj.getJSONObject("note"));
		}
		if (jobj.has("folders")) {
			this.getFolders(jobj.getJSONArray("folders"));
		}
		if (jobj.has("bookmark")) {
			this.bookmark = new Bookmark(jobj.getJSONObject("bookmark"));
		}
		if (jobj.has("refs")) {
			this.getRefs(jobj.getJSONArray("refs"));
		}
		if (jobj.has("tags")) {
			this.getTags(jobj.getJSONObject("tags"));
		}
	}

	/**
	 * Each array element wraps its data under a "highlight" key, as in [{"highlight":{...}}], the
	 * same shape toJSONObject writes.
	 */
	private void getHighlights(JSONArray arr) throws JSONException {
		for (int i = 0; i < arr.length(); i++) {
			JSONObject obj = arr.getJSONObject(i).getJSONObject("highlight");
			Highlight highlight = new Highlight(obj);
			this.highlights.add(highlight);
		}
	}
	
	private void getFolders(JSONArray arr) {
		
	}
	
	/**
	 * Each element wraps its data under a "ref" key, as in [{"ref":{...}}].
	 */
	private void getRefs(JSONArray arr) throws JSONException {
		for (int i = 0; i < arr.length(); i++) {
			JSONObject obj = arr.getJSONObject(i).getJSONObject("ref");
			Ref ref = new Ref(obj);
			this.refs.add(ref);
		}
	}
	
	private void getTags(JSONObject obj) {
		
	}

	public JSONObject toJSONObject() throws JSONException {
		JSONObject obj = new JSONObject();
		// A null person-id is written as an empty string. Optional fields below are written only
		// when non-null and non-empty.
		obj.put("person-id", personId == null ? "" : personId);
		obj.put("id", id);
		obj.put("locale", locale);
		obj.put("type", type.toString());
		if (uri != null && uri.length() > 0) {
			obj.put("uri", uri);
		}
		if (scope != null && scope.length() > 0) {
			obj.put("scope", scope);
		}
		if (status != null && status.length() > 0) {
			obj.put("status", status.toString());
		}
		if (contentVersion > 0) {
			// Written as a decimal string, and only when positive.
			obj.put("contentVersion", Integer.toString(contentVersion));
		}
		if (source != null && source.length() > 0) {
			obj.put("source", source);
		}
		if (device != null && device.length() > 0) {
			obj.put("device", device);
		}
		
		// BOOKMARK needs a bookmark and JOURNAL needs a note, because both are used without a null
		// check. REFERENCE writes highlights and refs but no note, and NONE writes no type
		// section.
		switch (type) {
		case BOOKMARK:
			obj.put("bookmark", bookmark.toJSONObject());
			if (note != null) {
				obj.put("note", note.toJSONObject());
			}
			break;
		case HIGHLIGHT:
			JSONArray jsonHighlights = new JSONArray();
			for (Highlight highlight : highlights) {
				JSONObject jsonHighlight = new JSONObject();
				jsonHighlight.put("highlight", highlight.toJSONObject());
				jsonHighlights.put(jsonHighlight);
			}
			obj.put("highlights", jsonHighlights);
			if (note != null) {
				obj.put("note", note.toJSONObject());
			}
			break;
		case JOURNAL:
			obj.put("note",  note.toJSONObject());
			break;
		case REFERENCE:
			JSONArray jsonReferenceHighlights = new JSONArray();
			for (Highlight highlight : highlights) {
				JSONObject jsonHighlight = new JSONObject();
				jsonHighlight.put("highlight", highlight.toJSONObject());
				jsonReferenceHighlights.put(jsonHighlight);
			}
			obj.put("highlights", jsonReferenceHighlights);
			
			JSONArray jsonRefs = new JSONArray();
			for (Ref ref : refs) {
				JSONObject jsonRef = new JSONObject();
				jsonRef.put("ref", ref.toJSONObject());
				jsonRefs.put(jsonRef);
			}
			obj.put("refs", jsonRefs);
			break;
		case NONE:
		default:
			break;
		}
		
		// Tags are nested as {"tag":[...]} and left out when null or empty.
		if (tags != null && tags.size() > 0) {
			JSONArray jsonTags = new JSONArray();
			for (String tag : tags) {
				jsonTags.put(tag);
			}
			JSONObject jsonTag = new JSONObject();
			jsonTag.put("tag", jsonTags);
			obj.put("tags", jsonTag);
		}
		obj.put("timestamp", DateUtil.getDateAsIso8601(timestamp));
		return obj;
	}
}
