package org.valnoria.ldssa.service.data;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.valnoria.ldssa.R;

/**
 * The Folder data object
 */
public class FolderData extends BaseElementData
{
    /**
     * Shadows the base-class tag, so log lines carry this class name.
     */
    private static final String TAG = "ldssa.FolderData";
    
    public static final int TYPE = 1;
    
    // Basic objects
    private Integer catalogId;
    private Integer languageId;
    private Integer parentId;
    private Integer numAvailable;
    private Integer numInstalled;
    private boolean ready;
    private Integer daysExpire;
    private boolean isPrivate;

    public FolderData()
    {
        // Empty Constructor

    }

    /**
     * Sets object from a JSONObject
     * 
     * @param obj
     */
    public FolderData(JSONObject obj)
    {
        super(obj);

        try
        {

            if (obj.has("id"))
                catalogId = obj.getInt("id");
            if (obj.has("languageid"))
                languageId = obj.getInt("languageid");
            if (obj.has("daysexpire"))
                daysExpire = obj.getInt("daysexpire");
            // Only 1 marks the folder private.
            if (obj.has("isprivate"))
                isPrivate = obj.getInt("isprivate") == 1;

        }
        catch (JSONException e)
        {
            Log.d("FolderData", "Values not available");
        }

    }

    /**
     * Loads a Folder Data object from a Cursor
     * 
     * @param cur
     */
    public FolderData(Cursor cur)
    {

        super(cur);

        try
        {
            catalogId = cur.getInt(cur.getColumnIndex("catalog_id"));
        }
        catch (RuntimeException e)
        {
            Log.d(TAG, "unable to load catalogID from cursor");
        }
        
        try
        {
            languageId = cur.getInt(cur.getColumnIndex("language_id"));
        }
        catch (RuntimeException e)
        {
            Log.d(TAG, "unable to load languageId from cursor");
        }
        
        try
        {
            parentId = cur.getInt(cur.getColumnIndex("parent_id"));
        }
        catch (RuntimeException e)
        {
            Log.d(TAG, "unable to load parentId from cursor");
        }

        try
        {
            numAvailable = cur.getInt(cur.getColumnIndex("num_available"));
        }
        catch (RuntimeException e)
        {
            Log.d(TAG, "unable to load numAvailable from cursor");
        }
        
        try
        {
            numInstalled = cur.getInt(cur.getColumnIndex("num_installed"));
        }
        catch (RuntimeException e)
        {
            Log.d(TAG, "unable to load numInstalled from cursor");
        }
        
        try
        {
            int readyNum = cur.getInt(cur.getColumnIndex("ready"));
            // Only 1 means ready.
            ready = readyNum == 1;
        }
        catch (RuntimeException e)
        {
            Log.d(TAG, "unable to load ready from cursor");
        }
    }

    /**
     * Null counts are shown as 0. The string resource must take two integers in the order
     * installed, available. For example, 3 installed of 10 passes (3, 10).
     */
    public String getFolderStatString(Context context){
        int numInstalled = (getNumInstalled() == null)? 0: getNumInstalled();
        int numAvailable = (getNumAvailable() == null)? 0: getNumAvailable();
        
        String foldStatString = String.format(
                context.getString(R.string.folder_stats), 
                numInstalled, numAvailable);
        
        return foldStatString;
    }
    
    /**
     * @return the catalogId
     */
    public Integer getCatalogId()
    {
        return catalogId;
    }

    /**
     * @param catalogId the catalogId to set
     */
    public void setCatalogId(Integer catalogId)
    {
        this.catalogId = catalogId;
    }

    /**
     * Gets languageID
     * @return languageID
     */
    public Integer getLanguageId()
    {
        return languageId;
    }

    /**
     * Sets languageID
     * @param languageId
     */
    public void setLanguageId(Integer languageId)
    {
        this.languageId = languageId;
    }

    /**
     * @return the daysExpire
     */
    public Integer getDaysExpire()
    {
        return daysExpire;
    }

    /**
     * @param daysExpire the daysExpire to set
     */
    public void setDaysExpire(Integer daysExpire)
    {
        this.daysExpire = daysExpire;
    }

    /**
     * @return the isPrivate
     */
    public boolean isPrivate()
    {
        return isPrivate;
    }

    /**
     * @param isPrivate the isPrivate to set
     */
    public void setPrivate(boolean isPrivate)
    {
        this.isPrivate = isPrivate;
    }

    /**
     * @return the parentId
     */
    public Integer getParentId()
    {
        return parentId;
    }

    /**
     * @param parentId the parentId to set
     */
    public void setParentId(Integer parentId)
    {
        this.parentId = parentId;
    }

    /**
     * @return the total number of books contained with this folder
     */
    public Integer getNumAvailable()
    {
        return numAvailable;
    }

    /**
     * @param numAvailable initialize the total number of books available
     */
    public void setNumAvailable(Integer numAvailable)
    {
        this.numAvailable = numAvailable;
    }

    /**
     * @return the number of books locally installed
     */
    public Integer getNumInstalled()
    {
        return numInstalled;
    }

    /**
     * @param numInstalled initialize the number of books installed
     */
    public void setNumInstalled(Integer numInstalled)
    {
        this.numInstalled = numInstalled;
    }

    /**
     * @return whether the folder is ready to display
     */
    public boolean isReady()
    {
        return ready;
    }

    /**
     * @param ready the ready to set
     */
    public void setReady(boolean ready)
    {
        this.ready = ready;
    }

    @Override
    public int getType()
    {
        return TYPE;
    }
    
    /**
     * A folder's parent is always taken to be another folder, so this returns FolderData.TYPE (1).
     */
    @Override
    public int getParentType()
    {
        return TYPE;
    }
}
