package org.valnoria.ldssa.service.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.valnoria.ldssa.util.BookDisplayOrderUtil;

/**
 * The object carrying a folder, i.e. catalog, sub-folders and books
 */
public class CatalogData extends FolderData
{
    // List of folders nested within this one
    private List<CatalogData> folders = null;
    // List of books within this folder
    private List<BookData> books = null;
    // Whether this object is valid
    private boolean valid;
    // ID of the root folder
    private Integer rootFolderId = null;

    /**
     * Leaves folders and books null. Only the JSON constructor creates the lists.
     */
    public CatalogData()
    {
        // Empty Constructor

    }

    /**
     * Sets object from a JSONObject
     * 
     * @param obj
     */
    public CatalogData(JSONObject obj, Integer languageId, BookDisplayOrderUtil bdoUtil, Integer parentId)
    {
        // Run parent method
        super(obj);

        // Initialize
        folders = new ArrayList<CatalogData>();
        books = new ArrayList<BookData>();

        // A missing "books" key throws and leaves the list empty. An error partway through keeps
        // the books added before it.
        try
        {
            JSONArray bks = obj.getJSONArray("books");
            for (int i = 0; i < bks.length(); i++)
            {
                BookData b = new BookData(bks.getJSONObject(i), bdoUtil);
                b.setLanguageId(languageId);
                books.add(b);
            }
        }
        catch (JSONException e)
        {
            // No books found
        }

        try
        {
            // Same rule as for books: no key means no subfolders.
            JSONArray fold = obj.getJSONArray("folders");
            for (int i = 0; i < fold.length(); i++)
            {
                CatalogData f = new CatalogData(fold.getJSONObject(i), languageId, bdoUtil, parentId);
                folders.add(f);
            }
        }
        catch (JSONException e)
        {
            // No folders found
        }
    }

    /**
     * @return the folders
     */
    public List<CatalogData> getFolders()
    {
        return folders;
    }

    /**
     * @param folders the folders to set
     */
    public void setFolders(List<CatalogData> folders)
    {
        this.folders = folders;
    }

    /**
     * @return the books
     */
    public List<BookData> getBooks()
    {
        return books;
    }

    /**
     * @param books the books to set
     */
    public void setBooks(List<BookData> books)
    {
        this.books = books;
    }

    @Override
    public boolean isValid()
    {
        return valid;
    }

    @Override
    public void setValid(boolean value)
    {
        this.valid = value;
    }

    /**
     * @return the rootFolderId
     */
    public Integer getRootFolderId()
    {
        return rootFolderId;
    }

    /**
     * @param rootFolder the rootFolderId to set
     */
    public void setRootFolderId(Integer rootFolder)
    {
        this.rootFolderId = rootFolder;
    }
}
