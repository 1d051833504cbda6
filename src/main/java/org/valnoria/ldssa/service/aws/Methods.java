/*
 * Builds REST paths for annotation and folder operations, and turns annotation query filters into
 * a parameter map. Each path-building method formats an ID into a template with String.format and
 * a fixed locale. AnnotationQueryOptions is filled through its public fields. Its buildHash then
 * emits one entry per filter that is set, keyed by the query parameter name.
 */
package org.valnoria.ldssa.service.aws;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.valnoria.ldssa.util.DateUtil;

public class Methods
{
    /**
     * Fixed to US so formatted paths do not vary with the device's default locale.
     */
    private Locale urlLocale = Locale.US;

    /*
     * Annotation Methods
     */
    public void retrieveAnnotations(AnnotationQueryOptions p_options)
    {
    	
    	
    }


    public void retrieveAnnotationById(String p_id)
    {
    	// %1$s inserts the first argument as text, so an id of "42" gives "/annotations/42"; a
    	// null id becomes the text "null".
    	String fmt = "/annotations/%1$s";
    	String path = String.format(urlLocale, fmt, p_id);
    	
    }


    public void retrieveAnnotationsByFolderId(String p_folderId, AnnotationQueryOptions p_options)
    {
    	// A folder id of "7" gives "/folders/7/annotations".
    	String fmt = "/folders/%1$s/annotations";
    	String path = String.format(urlLocale, fmt, p_folderId);
    	
    }
    
    public void retrieveAnnotationsUnfiled()
    {
    	
    }

    
    public void createUpdateAnnotations()
    {
    	
    }
    

    public void deleteAnnotations(String p_deleteStatus, AnnotationQueryOptions p_options)
    {
    	
    }

    
    public void deleteAnnotationsById(String p_id, String p_deleteStatus)
    {
    	
    }


    public void deleteAnnotationById(String p_id, String p_deleteStatus)
    {
    	// The segment here is singular, so an id of "42" gives "/annotation/42".
    	String fmt = "/annotation/%1$s";
    	String path = String.format(urlLocale, fmt, p_id);
    	
    	
    }


    /*
     * Folder Methods
     */
    public void retrieveFolders()
    {
    	
    	
    }

    
    public void retriveFolderByFolderId()
    {
    	
    	
    }
    

    public void createUpdateFolders()
    {
    	
    	
    }


    public void createFolder()
    {
    	
    	
    }


    public void deleteAllFolders()
    {
    	
    	
    }


    public void deleteFolderByFolderId()
    {
    	
    	
    }


    /*
     * Tag Methods
     */
    public void retrieveTags(boolean p_meta, AnnotationQueryOptions p_options)
    {

    }

    public List<AnnotationChange> syncAnnotations (AnnotationSyncRequest syncRequest)
    {
    	List<AnnotationChange> changes = null;
    	
    	return changes;
    }

    public void syncFolders()
    {
    	
    }

    
    public void ping()
    {
    	
    	
    }


    public void backendPing()
    {
    	
    	
    }


    public void version()
    {
    	
    	
    }


    public void backendVersion()
    {
    	

    }


    /**
     * Being a non-static inner class, an instance needs an enclosing Methods object, created as
     * methods.new AnnotationQueryOptions().
     */
    public class AnnotationQueryOptions
    {
    	public String locale;
    	public String uri;
    	public String scope;
    	public AnnotationType type;
    	public Date since;
    	public Date before;
    	public String status;
    	public String tag;
    	public String searchPhrase;
    	public String searchFields;
    	
    	// Collects the options that are set into query parameters
    	public HashMap<String,String> buildHash()
    	{
    		// A new map is built on each call and stays empty when no filter is set.
    		HashMap<String,String> hm = new HashMap<String,String>();

    		// Null and empty strings are both skipped, so no parameter is sent with an empty
    		// value.
    		if (locale != null && locale.length() > 0)
    			hm.put("locale", locale);
    		
	        if (uri != null && uri.length() > 0)
	            hm.put("uri", uri);
	        
	        if (scope != null && scope.length() > 0)
	            hm.put("scope", scope);
	        
	        // NONE counts as no type filter, just like null.
	        if (type != null && type != AnnotationType.NONE)
	            hm.put("type", type.toString());
	        
	        // Dates are turned into text by DateUtil.getDateAsIso8601 before they go into the map.
	        if (since != null)
	        	hm.put("since", DateUtil.getDateAsIso8601(since));
	        
	        if (before != null)
	        	hm.put("before", DateUtil.getDateAsIso8601(before));
	        
	        if (status != null && status.length() > 0)
	            hm.put("status", status.toString());
	        
	        if (tag != null && tag.length() > 0)
	            hm.put("tag", tag.toString());
	        
	        if (searchPhrase != null && searchPhrase.length() > 0)
	            hm.put("searchPhrase", searchPhrase.toString());
	        
	        if (searchFields != null && searchFields.length() > 0)
	            hm.put("searchFields", searchFields.toString());
	        
	        // Setting only tag "x" and since, for example, yields exactly two entries: "tag" and
	        // "since".
	        return hm;
    	}
    	
    }
}
