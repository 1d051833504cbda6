/*
 * Holds one book's catalog record, built either from an element of the catalog JSON or from a
 * database row in a Cursor, and reports itself to the shared element code as type 2 with a folder
 * as its parent. The JSON path sets only the catalog fields plus a display order taken from a
 * running counter. Folder, root folder, language, installed version and the removed flag come only
 * from the row. Whether the book is installed and its readable size are worked out from the fields
 * on each call.
 */
package org.valnoria.ldssa.service.data;

import android.database.Cursor;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.valnoria.ldssa.util.BookDisplayOrderUtil;

/**
 * The Book data object: one row of the book table, or one element of a folder's "books" array in
 * the catalog.
 */
public class BookData extends BaseElementData
{
    private static final String TAG = "ldssa.BookData";

    /**
     * Type code that getType returns; getParentType returns FolderData.TYPE the same way.
     */
    public static final int TYPE = 2;

    // Basic objects
    private Integer folderId;
    private Integer rootFolderId;
    private Integer catalogId;
    private Integer languageId;
    private String url;
    private String uri;
    private String file;
    private String fullName;
    private String description;
    private Integer version;
    private Long size;
    /**
     * Null or zero means nothing is installed, as isOnDevice reads it.
     */
    private Integer installedVersion;
    /**
     * Stays false after the JSON constructor; only the Cursor constructor sets it.
     */
    private boolean removedFromServer;
    private String dateadded;
    private String datemodified;

    public BookData()
    {
        // Empty Constructor

    }

    /**
     * Sets object from a JSONObject. The display order comes from bdoUtil, so the books keep the
     * order in which the catalog lists them.
     * 
     * @param obj
     * @param bdoUtil
     */
    public BookData(JSONObject obj, BookDisplayOrderUtil bdoUtil)
    {
        super(obj);

        // With no bdoUtil the display order is left as the superclass set it; otherwise each book
        // takes bdoUtil.getNext(), so the order follows the order in which books are constructed.
        if (bdoUtil != null)
            setDisplayOrder(bdoUtil.getNext());

        // A JSONException, e.g. "version" present but not a number, stops the remaining reads:
        // fields set before it keep their values and the later ones stay null.
        try
        {
            // The JSON "id" goes into catalogId; each key absent from the element leaves its field
            // null.
            if (obj.has("id"))
                catalogId = obj.getInt("id");
            if (obj.has("url"))
                url = obj.getString("url");
            if (obj.has("file"))
                file = obj.getString("file");
            if (obj.has("uri"))
                uri = obj.getString("uri");
            if (obj.has("version"))
                version = obj.getInt("version");
            if (obj.has("size"))
                size = obj.getLong("size");
            if (obj.has("description"))
                description = obj.getString("description");
            if (obj.has("full_name"))
                fullName = obj.getString("full_name");
            if (obj.has("dateadded"))
                dateadded = obj.getString("dateadded");
            if (obj.has("datemodified"))
                datemodified = obj.getString("datemodified");
        }
        catch (JSONException e)
        {
            Log.d(TAG, "Values not available");
        }
    }

    /**
     * Loads a Book Data object from a Cursor already positioned on a book row. NULL columns stay
     * null.
     * 
     * @param cur
     */
    public BookData(Cursor cur)
    {
        super(cur);

        // A missing column and a NULL value both give null, so a query that selects only some
        // columns still works.
        folderId = getInteger(cur, "folder_id");
        rootFolderId = getInteger(cur, "root_folder_id");
        catalogId = getInteger(cur, "catalog_id");
        languageId = getInteger(cur, "language_id");
        // The url and file columns carry a leading underscore, unlike uri.
        url = getString(cur, "_url");
        uri = getString(cur, "uri");
        file = getString(cur, "_file");
        fullName = getString(cur, "full_name");
        description = getString(cur, "description");
        version = getInteger(cur, "version");
        installedVersion = getInteger(cur, "installed_version");

        // Read here rather than through getInteger, which would narrow the size to an int.
        int index = cur.getColumnIndex("size");
        if (index != -1 && !cur.isNull(index))
            size = cur.getLong(index);

        Integer removed = getInteger(cur, "removed_from_server");
        // Only the value 1 counts; NULL, a missing column or any other number reads as false.
        removedFromServer = removed != null && removed == 1;
    }

    /**
     * Checks isNull before reading, so a NULL column gives null rather than a number.
     */
    private static Integer getInteger(Cursor cur, String column)
    {
        int index = cur.getColumnIndex(column);
        if (index == -1 || cur.isNull(index))
            return null;
        return cur.getInt(index);
    }

    private static String getString(Cursor cur, String column)
    {
        int index = cur.getColumnIndex(column);
        // Unlike getInteger there is no isNull check, so a NULL value is left to Cursor.getString.
        if (index == -1)
            return null;
        return cur.getString(index);
    }

    /**
     * @return whether a version of this book is installed on the device
     */
    public boolean isOnDevice()
    {
        // A book built from JSON reads false here until setInstalledVersion gives it a positive
        // version.
        return installedVersion != null && installedVersion > 0;
    }

    /**
     * @return the size as readable text, e.g. "12.3 MB"; empty when the size is unknown
     */
    public String getSizeDetails()
    {
        if (size == null)
            return "";
        // Sizes step by 1024: 500 gives "500 B", 1536 gives 1536 / 1024 = "1.5 KB", 5242880 gives
        // 5242880 / 1048576 = "5.0 MB". String.format uses the default locale, so the decimal mark
        // can be a comma.
        if (size < 1024)
            return size + " B";
        if (size < 1024 * 1024)
            return String.format("%.1f KB", size / 1024.0);
        return String.format("%.1f MB", size / (1024.0 * 1024.0));
    }

    @Override
    public int getType()
    {
        return TYPE;
    }

    /**
     * A book's parent is its folder.
     */
    @Override
    public Integer getParentId()
    {
        // Same value as getFolderId; null for a book built from JSON until setFolderId is called.
        return folderId;
    }

    @Override
    public int getParentType()
    {
        return FolderData.TYPE;
    }

    public Integer getFolderId()
    {
        return folderId;
    }

    public void setFolderId(Integer folderId)
    {
        this.folderId = folderId;
    }

    public Integer getRootFolderId()
    {
        return rootFolderId;
    }

    public void setRootFolderId(Integer rootFolderId)
    {
        this.rootFolderId = rootFolderId;
    }

    public Integer getCatalogId()
    {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId)
    {
        this.catalogId = catalogId;
    }

    public Integer getLanguageId()
    {
        return languageId;
    }

    public void setLanguageId(Integer languageId)
    {
        this.languageId = languageId;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getUri()
    {
        return uri;
    }

    public void setUri(String uri)
    {
        this.uri = uri;
    }

    public String getFile()
    {
        return file;
    }

    public void setFile(String file)
    {
        this.file = file;
    }

    public String getFullName()
    {
        return fullName;
    }

    public void setFullName(String fullName)
    {
        this.fullName = fullName;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public Integer getVersion()
    {
        return version;
    }

    public void setVersion(Integer version)
    {
        this.version = version;
    }

    public Long getSize()
    {
        return size;
    }

    public void setSize(Long size)
    {
        this.size = size;
    }

    public Integer getInstalledVersion()
    {
        return installedVersion;
    }

    public void setInstalledVersion(Integer installedVersion)
    {
        this.installedVersion = installedVersion;
    }

    public boolean isRemovedFromServer()
    {
        return removedFromServer;
    }

    public void setRemovedFromServer(boolean removedFromServer)
    {
        this.removedFromServer = removedFromServer;
    }

    public String getDateadded()
    {
        return dateadded;
    }

    public void setDateadded(String dateadded)
    {
        this.dateadded = dateadded;
    }

    public String getDatemodified()
    {
        return datemodified;
    }

    public void setDatemodified(String datemodified)
    {
        this.datemodified = datemodified;
    }
}
