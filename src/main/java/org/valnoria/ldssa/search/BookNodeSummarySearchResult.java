/*
 * Summarizes the hits inside one book node. process looks the node up by the inherited id in the
 * application's MLDatabase, loads the node's content and builds a snippet around the first term
 * offset. It then takes the hit count from the number of offsets and the display name from the
 * node. The work runs once per object, guarded by the processed flag.
 */
package org.valnoria.ldssa.search;

import android.content.Context;
import android.util.Log;

import org.apache.lucene.index.TermVectorOffsetInfo;
import org.valnoria.ldssa.GospelLibraryApplication;
import org.valnoria.ldssa.service.MLDatabase;
import org.valnoria.ldssa.service.data.BookNode;

public class BookNodeSummarySearchResult extends SearchResult
{
  private static final String TAG = "ldssa.BookNodeSummarySearchResult";
  private int documentIndex;
  private TermVectorOffsetInfo[] offsets;

  public BookNodeSummarySearchResult(Context context)
  {
    super(context, SearchResultType.BOOK_NODE_SUMMARY);
  }

  /**
   * A missing node throws before processed is set, so a later call tries the lookup again. Errors
   * inside the try are only logged, and the result is still marked processed.
   */
  @Override
  public void process()
  {
    if (!this.processed)
    {
      MLDatabase db = ((GospelLibraryApplication) this.context.getApplicationContext()).getMlDatabase();
      BookNode node = db.queryBookNode(this.id);
      if (node == null)
      {
        throw new IllegalStateException("No object was found for book node id: " + this.id);
      }

      try
      {

        // With no offsets, the snippet and numHits keep their earlier values and only the name is
        // set. For example, three offsets give numHits 3 and a snippet taken from offsets[0].
        if (this.offsets != null && this.offsets.length > 0)
        {
          String content = db.queryContent(node.getId());
          calculateSnippet(content, this.offsets[0]);
          this.numHits = this.offsets.length;
        }

        this.name = node.suggestDisplayName();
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

  /**
   * Never returns null: an unset array reads as an empty one.
   */
  public TermVectorOffsetInfo[] getOffsets()
  {
    return this.offsets != null ? this.offsets : new TermVectorOffsetInfo[0];
  }

  public void setOffsets(TermVectorOffsetInfo[] offsets)
  {
    this.offsets = offsets;
  }
}
