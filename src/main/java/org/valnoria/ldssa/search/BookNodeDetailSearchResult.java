/*
 * Holds a single hit inside a book node. The caller stores the node's full text and one term
 * offset, and process turns them into a snippet through the inherited calculateSnippet. The work
 * runs once per object, guarded by the inherited processed flag.
 */
package org.valnoria.ldssa.search;

import android.content.Context;
import android.util.Log;

import org.apache.lucene.index.TermVectorOffsetInfo;

public class BookNodeDetailSearchResult extends SearchResult
{
  private static final String TAG = "ldssa.BookNodeSummarySearchResult";
  private int documentIndex;
  private TermVectorOffsetInfo offset;
  private String content;

  public BookNodeDetailSearchResult(Context context)
  {
    super(context, SearchResultType.BOOK_NODE_DETAIL);
  }

  /**
   * The flag is set after the try block, so a failed snippet is logged and never retried. numHits
   * is forced to zero for a detail row.
   */
  @Override
  public void process()
  {
    if (!this.processed)
    {
      try
      {
        calculateSnippet(this.content, this.offset);
        this.numHits = 0;
      }
      catch (Exception e)
      {
        Log.e(TAG, "Error processing bookNode", e);
      }
      this.processed = true;
    }
  }

  public int getDocumentIndex()
  {
    return documentIndex;
  }

  public void setDocumentIndex(int documentIndex)
  {
    this.documentIndex = documentIndex;
  }

  public TermVectorOffsetInfo getOffset()
  {
    return offset;
  }

  public void setOffset(TermVectorOffsetInfo offset)
  {
    this.offset = offset;
  }

  /**
   * Must be set before process runs. The text is handed unchanged to calculateSnippet together
   * with the stored offset.
   */
  public void setFullContent(String content)
  {
    this.content = content;
  }


}
