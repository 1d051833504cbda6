/*
 * Holds a note's uri, title and content, and serializes them into a JSONObject.
 */
package org.valnoria.ldssa.service.aws;

import org.json.JSONException;
import org.json.JSONObject;

public class Note
{
    private String uri;
    private String title;
    private String content;
    
    public Note() {}
    public Note(JSONObject annotation) {}
    
    public JSONObject toJSONObject() throws JSONException
    {
        JSONObject jo = new JSONObject();
        
        // Uri and title are left out when null or empty.
        if (uri != null && uri.length() > 0)
            jo.put("uri", uri);
        
        if (title != null && title.length() > 0)
            jo.put("title", title);
        
        // Content is always written; org.json drops the key when the value is null.
        jo.put("content", content);
        
        return jo;
    }
}
