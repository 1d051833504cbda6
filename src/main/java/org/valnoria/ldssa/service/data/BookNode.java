package org.valnoria.ldssa.service.data;

import android.content.Context;
import android.database.Cursor;

import org.valnoria.ldssa.GospelLibraryApplication;
import org.valnoria.ldssa.service.MLDatabase;

/**
 * Book Data Objects
 */
public class BookNode extends BaseElementData
{
    /**
     * Distinct from FolderData.TYPE (1). The value 2 in getParentType stands for a book.
     */
    public static final int TYPE = 3;
    // Object parent id
    private Integer bookNodeParentId;
    private Integer bookId;
    private String title;
    private String subTitle;
    private String shortTitle;
    private String uri;
    private Integer languageId;
    private Integer previousId;
    private Integer nextId;
    private Integer contentId;
    private String displayName;

    private boolean indexed;
    
    private Context context;

    public BookNode(Context context)
    {
        this.context = context;
    }

    /**
     * All of these columns must exist in the cursor, because getColumnIndex returns -1 for a
     * missing column and reading at -1 fails. previousId, nextId and displayName are not loaded
     * here, so hasNext and hasPrevious stay false until they are set.
     */
    public BookNode(Context context, Cursor cursor)
    {
        super(cursor);
        this.context = context;

        bookNodeParentId = cursor.getInt(cursor.getColumnIndex("parent_id"));
        bookId = cursor.getInt(cursor.getColumnIndex("book_id"));
        title = cursor.getString(cursor.getColumnIndex("title"));
        subTitle = cursor.getString(cursor.getColumnIndex("subtitle"));
        shortTitle = cursor.getString(cursor.getColumnIndex("short_title"));
        uri = cursor.getString(cursor.getColumnIndex("uri"));
        languageId = cursor.getInt(cursor.getColumnIndex("language_id"));
        contentId = cursor.getInt(cursor.getColumnIndex("content_id"));
        // Only a stored 1 counts as indexed. Any other value is false.
        indexed = cursor.getInt(cursor.getColumnIndex("indexed")) == 1;
        
        // Keeps the base-class name equal to the title, so toString and getName show the title.
        setName(title);
    }

    /**
     * @return the parentId
     */
    public Integer getBookNodeParentId()
    {
        return bookNodeParentId;
    }

    /**
     * @param parentId the parentId to set
     */
    public void setBookNodeParentId(Integer parentId)
    {
        this.bookNodeParentId = parentId;
    }

    /**
     * @return the bookId
     */
    public Integer getBookId()
    {
        return bookId;
    }

    /**
     * @param bookId the bookId to set
     */
    public void setBookId(Integer bookId)
    {
        this.bookId = bookId;
    }

    /**
     * @return the title
     */
    public String getTitle()
    {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * @return the subTitle
     */
    public String getSubTitle()
    {
        return subTitle;
    }

    /**
     * @param subTitle the subTitle to set
     */
    public void setSubTitle(String subTitle)
    {
        this.subTitle = subTitle;
    }

    /**
     * @return the shortTitle
     */
    public String getShortTitle()
    {
        return shortTitle;
    }

    /**
     * @param shortTitle the shortTitle to set
     */
    public void setShortTitle(String shortTitle)
    {
        this.shortTitle = shortTitle;
    }

    /**
     * @return the languageId
     */
    public Integer getLanguageId()
    {
        return languageId;
    }

    /**
     * @param languageId the languageId to set
     */
    public void setLanguageId(Integer languageId)
    {
        this.languageId = languageId;
    }

    /**
     * @return the uri
     */
    public String getUri()
    {
        return uri;
    }

    /**
     * @param uri the uri to set
     */
    public void setUri(String uri)
    {
        this.uri = uri;
    }

    /**
     * @return the nextId
     */
    public Integer getNextId()
    {
        return nextId;
    }

    /**
     * @param nextId the nextId to set
     */
    public void setNextId(Integer nextId)
    {
        this.nextId = nextId;
    }
    
    /**
     * @return the previousId
     */
    public Integer getPreviousId()
    {
        return previousId;
    }

    /**
     * @param previousId the previousId to set
     */
    public void setPreviousId(Integer previousId)
    {
        this.previousId = previousId;
    }

    public Integer getContentId()
    {
        return contentId;
    }

    public void setContentId(Integer contentId)
    {
        this.contentId = contentId;
    }

    /**
     * Ids of 0 or less mean there is no neighbour or content, the same as null.
     */
    public boolean hasNext()
    {
        return nextId != null && nextId > 0;
    }

    public boolean hasPrevious()
    {
        return previousId != null && previousId > 0;
    }

    public boolean hasContent()
    {
        return contentId != null && contentId > 0;
    }

    public boolean isIndexed()
    {
        return indexed;
    }

    /**
     * @param indexed the indexed to set
     */
    public void setIndexed(boolean indexed)
    {
        this.indexed = indexed;
    }
    
    @Override
    public String getShortName()
    {
        return shortTitle;
    }
    
    /**
     * The result is computed once and cached, so a later setTitle or setShortTitle does not change
     * it. This needs bookNodeParentId to be set (it is unboxed) and the context to be the
     * GospelLibraryApplication, because of the cast.
     */
    public String suggestDisplayName()
    {
        if (displayName == null)
        {
            StringBuilder sb = new StringBuilder();

            if (bookNodeParentId >= 0)
            {
                // First look for the parent's short title
                GospelLibraryApplication app = (GospelLibraryApplication)context;
                MLDatabase mlDatabase = app.getMlDatabase();
                // This costs one database query on the first call only.
                BookNode parent = mlDatabase.queryBookNode(bookNodeParentId);
                if (parent != null)
                {
                    if (parent.shortTitle != null)
                    {
                        sb.append(parent.shortTitle);
                        sb.append(' ');
                    }
                    else if (parent.title != null)
                    {
                        sb.append(parent.title);
                        sb.append(' ');
                    }
                }
            }

            // A purely numeric short title is appended to the parent's short title. For example, a
            // parent short title "Gen" and a short title "12" give "Gen 12". Any other short title
            // falls back to the full title.
            if (shortTitle != null && shortTitle.matches("\\d+"))
            {
                // Only include for numbers
                sb.append(shortTitle);
            }
            else
            {
                sb.append(title);
            }

            displayName = sb.toString();
        }

        return displayName;
    }
    
    @Override
    public int getType()
    {
        return TYPE;
    }

    @Override
    public Integer getParentId()
    {
        // Falls back to the book id if the parent is 
        // root (indicated by '0');
        return bookNodeParentId > 0? bookNodeParentId: bookId;
    }

    @Override
    public int getParentType()
    {
        // Falls back to the book type (2) if the parent is 
        // root (indicated by '0');
        return bookNodeParentId > 0? BookNode.TYPE: 2;
    }
}
