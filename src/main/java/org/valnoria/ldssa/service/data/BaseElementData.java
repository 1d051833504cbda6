package org.valnoria.ldssa.service.data;

import android.database.Cursor;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Element data object
 */
public abstract class BaseElementData
{
    /**
     * Shared by every subclass that does not declare its own tag.
     */
    private static final String TAG = "BaseElementData";
    // Basic objects
    private Integer id;
    private String name;
    private Integer displayOrder;
    private boolean valid;

    public BaseElementData()
    {
        // Empty Constructor

    }

    /**
     * Sets object from a JSONObject
     * 
     * @param obj
     */
    public BaseElementData(JSONObject obj)
    {
        try
        {
            if (obj.has("name"))
                name = obj.getString("name");
            if (obj.has("display_order"))
            {
                displayOrder = obj.getInt("display_order");
            }
        }
        catch (JSONException e)
        {
            Log.e(TAG, "Error getting JSON element", e);
        }
    }

    /**
     * Loads an Element Data object from a Cursor
     * 
     * @param cur
     */
    public BaseElementData(Cursor cur)
    {

        // Attempt to get required ID from Cursor. If there's no ID, log an error.
        try
        {
            id = cur.getInt(cur.getColumnIndex("_id"));
        }
        catch (RuntimeException ex)
        {
            Log.e(TAG, "unable to load required ID from cursor", ex);
        }
        
        int index = cur.getColumnIndex("name");
        if (index != -1)
            name = cur.getString(index);

        index = cur.getColumnIndex("display_order");
        if (index != -1)
            displayOrder = cur.getInt(index);
    }

    /**
     * Prints "null" for an unset id or name.
     */
    public String toString()
    {
        return id + " " + name;
    }

    /**
     * Gets the id for this object
     * 
     * @return the id
     */
    public Integer getId()
    {
        return id;
    }

    /**
     * Sets the id for this object
     * 
     * @param id the id to set
     */
    public void setId(Integer id)
    {
        this.id = id;
    }

    /**
     * Gets the localized name for this object
     * 
     * @return name
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the name for this object, localized name
     * 
     * @param name
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Get short name respecting locale
     * 
     * @return short name
     */
    public String getShortName()
    {
        return name;
    }

    /**
     * Order for display purposes
     * 
     * @return the displayOrder
     */
    public Integer getDisplayOrder()
    {
        return displayOrder;
    }

    /**
     * @param displayOrder the displayOrder to set
     */
    public void setDisplayOrder(Integer displayOrder)
    {
        this.displayOrder = displayOrder;
    }

    /**
     * @return the value
     */
    public boolean isValid()
    {
        // Defaults to false until setValid is called.
        return valid;
    }

    /**
     * @param value the value to set
     */
    public void setValid(boolean value)
    {
        this.valid = value;
    }

    /**
     * Together with getParentType, this identifies the parent row. The type value selects which
     * table the id belongs to.
     */
    public abstract Integer getParentId();
    
    public abstract int getParentType();

    /**
     * Associate each node data type with this method. Should make use of
     * classes on the ListView with multiple items in the row.
     * 
     * @return the type of this node
     */
    abstract public int getType();
}
