package org.valnoria.ldssa.service.data;

import android.database.Cursor;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Language data object: one row of the language table, or one element of the server's
 * "languages" array.
 */
public class LanguageData
{
    private static final String TAG = "ldssa.LanguageData";

    private Integer languageId;
    private String code;
    private String name;
    private String catalogModified;
    // Set while syncing when the language is also on the server
    private boolean valid;

    public LanguageData()
    {
        // Empty Constructor

    }

    /**
     * Sets object from a JSONObject
     * 
     * @param obj
     */
    public LanguageData(JSONObject obj)
    {
        try
        {
            if (obj.has("id"))
                languageId = obj.getInt("id");
            if (obj.has("code"))
                code = obj.getString("code");
            if (obj.has("name"))
                name = obj.getString("name");
        }
        catch (JSONException e)
        {
            Log.d(TAG, "Values not available");
        }
    }

    /**
     * Loads a Language Data object from a Cursor already positioned on a language row
     * 
     * @param cur
     */
    public LanguageData(Cursor cur)
    {
        int index = cur.getColumnIndex("language_id");
        if (index != -1 && !cur.isNull(index))
            languageId = cur.getInt(index);

        index = cur.getColumnIndex("language_code");
        if (index != -1)
            code = cur.getString(index);

        index = cur.getColumnIndex("name");
        if (index != -1)
            name = cur.getString(index);

        index = cur.getColumnIndex("catalog_modified");
        if (index != -1)
            catalogModified = cur.getString(index);
    }

    /**
     * The language name, as shown in the language spinner
     */
    public String toString()
    {
        return name;
    }

    public Integer getLanguageId()
    {
        return languageId;
    }

    public void setLanguageId(Integer languageId)
    {
        this.languageId = languageId;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getCatalogModified()
    {
        return catalogModified;
    }

    public void setCatalogModified(String catalogModified)
    {
        this.catalogModified = catalogModified;
    }

    public boolean isValid()
    {
        return valid;
    }

    public void setValid(boolean valid)
    {
        this.valid = valid;
    }
}
