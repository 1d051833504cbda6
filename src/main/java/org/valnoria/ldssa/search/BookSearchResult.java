/*
 * Groups index hits by book. Callers add the index of each matching document. process then fetches
 * the book from MLDatabase to set the name and counts the added indexes as hits.
 */
package org.valnoria.ldssa.search;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.ldssa.GospelLibraryApplication;
import org.valnoria.ldssa.service.MLDatabase;
import org.valnoria.ldssa.service.data.BookData;

public class BookSearchResult extends SearchResult
{
  private List<Integer> documentIndexes;

  public BookSearchResult(Context context)
  {
    super(context, SearchResultType.BOOK);
    this.documentIndexes = new ArrayList<Integer>();
  }

  /**
   * A missing book throws without marking the result processed. The full name is preferred, and a
   * null or empty one falls back to getName. numHits is taken only here, so indexes added after
   * processing are not counted.
   */
  @Override
  public void process()
  {
    if (!this.processed)
    {
      MLDatabase db = ((GospelLibraryApplication) this.context.getApplicationContext()).getMlDatabase();
      BookData data = db.queryBook(this.id);
      if (data == null)
      {
        throw new IllegalStateException("No object was found for book id: " + this.id);
      }
      this.name = data.getFullName();
      if (this.name == null || this.name.length() == 0)
      {
        this.name = data.getName();
      }
      this.numHits = this.documentIndexes.size();
      this.processed = true;
    }
  }

  public void addDocumentIndex(int index)
  {
    this.documentIndexes.add(index);
  }

  /**
   * Returns the live list, so changes made through it affect the hit count of a later first
   * process call.
   */
  public List<Integer> getDocumentIndexes()
  {
    return this.documentIndexes;
  }

}
