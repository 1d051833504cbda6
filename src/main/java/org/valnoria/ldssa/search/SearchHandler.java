package org.valnoria.ldssa.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils.TruncateAt;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.lucene.document.Document;
import org.apache.lucene.index.TermVectorOffsetInfo;
import org.apache.lucene.search.ScoreDoc;
import org.valnoria.ldssa.GospelLibraryApplication;
import org.valnoria.ldssa.R;
import org.valnoria.ldssa.SearchActivity;
import org.valnoria.ldssa.content.QueryBundle;
import org.valnoria.ldssa.service.MLDatabase;
import org.valnoria.ldssa.util.LanguageUtil;

/**
 * Adapter that runs a search and supplies its results, level by level, to the
 * search list.
 */

public final class SearchHandler extends BaseAdapter
{
  /**
   * Log tag
   */
  private final static String TAG = "ldssa.SearchHandler";

  /**
   * Maximum number of results that will be returned
   */
  public static final int MAX_RESULTS = 20000;

  /**
   * The maximum number of items to pre-process.
   */
  private static final int MAX_PRE_PROCESS = 15;

  /**
   * Activity that uses this search handler
   */
  private SearchActivity searchActivity;

  /**
   * Bundle of the inputs from the search form
   */
  private QueryBundle queryBundle;

  /**
   * Object that retrieve the search results from the Lucene index
   */
  private SearchIndex.IndexManager indexManager;

  /**
   * Per level, the parent whose children were last loaded. Re-entering a level with the same
   * parent skips the query.
   */
  private SearchResult[] mSavedSearchResult = new SearchResult[SearchActivity.MAX_SEARCH_DEPTH];
  /**
   * Totals per level: distinct books at 0, summed term hits at 1, offsets in the chosen node at 2.
   */
  private int[] mTotalCount = new int[SearchActivity.MAX_SEARCH_DEPTH];

  /**
   * The current language id being used for the search
   */
  private Integer languageId;

  /**
   * list of the search results for the top level (list of books w/ number of
   * results request from the DB)
   */
  private List<SearchResult> bookResults;

  /**
   * list of search results for the book level (book node - usually chapter or
   * title of a book)
   */
  private List<SearchResult> nodeResults;

  /**
   * list of search results for the details for a book node (detail for each
   * hit in a chapter)
   */
  private List<SearchResult> chapterResults;

  /**
   * Holds only the most recently started processor of this handler.
   */
  private AsyncTask<Object, Void, Void> mPreprocessor = null;

  private int currentLevel = 0;

  /**
   * Set on the background thread in doInBackground and cleared on the UI thread when the task
   * ends.
   */
  private boolean mIsProcessing = false;

  private LayoutInflater mInflater;

  /**
   * Handler constructor
   *
   * @param searchActivity
   * @param queryBundle
   */
  public SearchHandler(SearchActivity searchActivity, QueryBundle queryBundle)
  {
    this.searchActivity = searchActivity;
    this.queryBundle = queryBundle;
    mInflater = LayoutInflater.from(searchActivity);
  }

  /**
   * @param view
   * @param result
   */
  private void bindView(View view, SearchResult result)
  {
    TextView text1 = (TextView) view.findViewById(R.id.search_listing_text1);
    text1.setText(result.getName());
    TextView text2 = (TextView) view.findViewById(R.id.search_listing_text2);

    View iconView = view.findViewById(R.id.search_listing_icon);
    View nextArea = view.findViewById(R.id.search_next_area);
    TextView searchSubCount = (TextView) view.findViewById(R.id.search_sub_count);

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(searchActivity.getApplicationContext());
    boolean isNightMode = prefs.getBoolean("night_mode", false);

    if (isNightMode)
    {
      text1.setTextColor(Color.WHITE);
      text2.setTextColor(Color.WHITE);
      searchSubCount.setTextColor(Color.WHITE);
    }
    else
    {
      text1.setTextColor(Color.BLACK);
      text2.setTextColor(Color.BLACK);
      searchSubCount.setTextColor(Color.BLACK);
    }

    switch (result.getType())
    {
    case BOOK:
      // Book rows show the hit count as text. Summary rows with more than one hit swap the icon
      // for a drill-down area.
      String otherText = searchActivity.getResources().getQuantityString(R.plurals.search_results, result.getNumHits());
      text2.setText(Integer.toString(result.getNumHits()) + " " + otherText);
      iconView.setVisibility(View.VISIBLE);
      nextArea.setVisibility(View.GONE);
      break;

    case BOOK_NODE_SUMMARY:
      text2.setText(Html.fromHtml(result.getSnippet()), BufferType.SPANNABLE);

      if (result.getNumHits() > 1)
      {
        iconView.setVisibility(View.GONE);
        nextArea.setVisibility(View.VISIBLE);
      }
      else
      {
        iconView.setVisibility(View.VISIBLE);
        nextArea.setVisibility(View.GONE);
      }

      // The tag carries the result, so the single listener attached in createView knows which node
      // to open.
      nextArea.setTag(result);
      searchSubCount.setText(Integer.toString(result.getNumHits()));
      break;

    case BOOK_NODE_DETAIL:
      text2.setText(Html.fromHtml(result.getSnippet()), BufferType.SPANNABLE);
      iconView.setVisibility(View.VISIBLE);
      nextArea.setVisibility(View.GONE);
      break;
    }
  }

  /**
   * Need to create and initialize the view.
   *
   * @param parent
   * @return
   */
  private View createView(ViewGroup parent)
  {
    View view = mInflater.inflate(R.layout.search_listing, parent, false);

    TextView text2 = (TextView) view.findViewById(R.id.search_listing_text2);
    text2.setEllipsize(TruncateAt.END);

    View nextArea = view.findViewById(R.id.search_next_area);
    // Attached once per inflated view. It reads the tag at click time, so a recycled view opens
    // the result it is currently bound to.
    nextArea.setOnClickListener(new OnClickListener()
    {

      @Override
      public void onClick(View v)
      {
        SearchResult result = (SearchResult) v.getTag();
        searchActivity.startBookNodeQuery(result);
      }
    });

    return view;
  }

  @Override
  public int getCount()
  {
    List<SearchResult> list = getSearchResults(this.currentLevel);

    return list == null ? 0 : list.size();
  }

  /**
   * @param currentLevel
   * @return
   */
  private List<SearchResult> getSearchResults(int currentLevel)
  {
    List<SearchResult> list;
    switch (currentLevel)
    {
    case 0:
      list = this.bookResults;
      break;
    case 1:
      list = this.nodeResults;
      break;
    case 2:
      list = this.chapterResults;
      break;
    default:
      // Any unknown level falls back to the book list.
      list = this.bookResults;
    }

    return list;
  }

  @Override
  public Object getItem(int position)
  {
    Log.d(TAG, "getItem position: " + position);
    List<SearchResult> list = getSearchResults(this.currentLevel);

    SearchResult result = null;
    if (list != null && list.size() > 0)
    {
      // Positions beyond MAX_RESULTS or the list size give null.
      if (position < MAX_RESULTS && position < list.size())
      {
        result = list.get(position);
        // Processes lazily if the background task has not reached this item yet. process() returns
        // at once for items already done.
        result.process();
      }
    }
    return result;
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  public int getTotalCountReturned()
  {
    return this.mTotalCount[this.currentLevel];
  }

  public int getTotalDocumentsAvailable()
  {
    return this.indexManager != null ? this.indexManager.getTotalCount() : 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View view = null;
    if (convertView == null)
    {
      view = createView(parent);
    }
    else
    {
      view = convertView;
    }
    // bindView needs a result, and getItem returns null only out of range.
    bindView(view, (SearchResult) getItem(position));

    return view;
  }

  public void getResultsForLevel(int level, SearchResult result)
  {
    // Valid levels run from 0 to MAX_SEARCH_DEPTH - 1, which keeps the per-level arrays in bounds.
    if (level >= SearchActivity.MAX_SEARCH_DEPTH)
    {
      throw new IllegalStateException("Requested a search level(" + level + ") which great than the max of " + SearchActivity.MAX_SEARCH_DEPTH);
    }
    // The level changes before any loading, so getCount follows the new level even when loading is
    // skipped.
    this.currentLevel = level;

    switch (level)
    {
    case 0:
      // The index is searched once per handler. Later returns to level 0 reuse the book list.
      if (this.bookResults == null)
      {
        getAllResults();
      }
      break;

    case 1:
      // A null parent, or the same one again, keeps the list already built for this level.
      if (result == null || result == this.mSavedSearchResult[level])
      {
        break;
      }
      getResultsForBook((BookSearchResult) result);
      // Saved only after loading returns without throwing.
      this.mSavedSearchResult[this.currentLevel] = result;
      break;

    case 2:
      if (result == null || result == this.mSavedSearchResult[level])
      {
        break;
      }
      getResultsForBookNode((BookNodeSummarySearchResult) result);
      break;
    }

  }

  /**
   * Create the {@link SearchIndex.IndexManager index manager} that will get us
   * all of the searches and then process the results (this is on a different
   * thread which launches in {@link SearchHandler#processAllSearchResults()}
   */
  private void getAllResults()
  {
    Context appContext = this.searchActivity.getApplicationContext();
    this.languageId = LanguageUtil.getPreferredLanguageId(appContext);

    SearchIndex si = new SearchIndex(appContext);
    this.indexManager = si.searchContent(this.languageId, this.queryBundle.getQueryPhrase(), this.queryBundle.getInputs(), SearchHandler.MAX_RESULTS);

    processAllSearchResults();
  }

  /**
   * Once we get the list of all results, they need to be processed. Most of the
   * functionality is in the SearchResult class. The first few are processed
   * right away and the rest in a background thread.
   * 
   */
  private void processAllSearchResults()
  {
    Map<Integer, SearchResult> workmap = new HashMap<Integer, SearchResult>();
    int count = 0;
    String[] queryTerms = this.indexManager.getContentQueryTermValues();
    ScoreDoc[] scoreDocs = this.indexManager.getScoreDocs();
    this.bookResults = new ArrayList<SearchResult>();

    // With no hits the book list stays empty, not null, so getCount returns 0.
    if (scoreDocs == null)
    {
      return;
    }

    for (ScoreDoc doc : scoreDocs)
    {
      // get the indexed document for this hit
      Document d = this.indexManager.getDocument(doc.doc);

      if (d == null)
      {
        // A single missing document discards every book found so far and leaves an empty list.
        this.bookResults = new ArrayList<SearchResult>();
        return;
      }

      // Hits are grouped by book id: the map keeps one result per book, and the list keeps
      // first-hit order. For hits in books 5, 3, 5 the list is [5, 3], book 5 holds two indexes,
      // and count is 2.
      Integer bookId = new Integer(d.get("bookid"));
      String bookUri = d.get("uri");

      // search through the map to see if we already created a search result
      // object for this
      SearchResult sr = workmap.get(bookId);

      // need to create a new one, because we couldn't find on in the map
      if (sr == null)
      {
        sr = new BookSearchResult(this.searchActivity.getApplicationContext());
        sr.setQueryTerms(queryTerms);
        sr.setId(bookId);
        sr.setUri(bookUri);
        sr.setLanguageId(this.languageId);

        workmap.put(bookId, sr);
        this.bookResults.add(sr);
        // count therefore equals the number of distinct books, the same as the list size.
        count++;
      }

      ((BookSearchResult) sr).addDocumentIndex(doc.doc);
    }

    // store the total count, in case we want it later
    this.mTotalCount[0] = count;

    // don't do all, but pre-process a few
    preProcessResults(this.bookResults, false);
    // create the processor that will do the rest of the work in a different
    // thread
    mPreprocessor = new ResultsProcessor().execute(this.bookResults);

  }

  /**
   * @param bookResult
   */
  private void getResultsForBook(BookSearchResult bookResult)
  {
    List<Integer> docnums = bookResult.getDocumentIndexes();
    this.nodeResults = new ArrayList<SearchResult>(docnums.size());
    int count = 0;

    for (Integer docnum : docnums)
    {
      Document d = this.indexManager.getDocument(docnum);
      TermVectorOffsetInfo[] offsets = this.indexManager.getDocumentOffsets(docnum);

      if (d == null || offsets == null)
      {
        // Stops at the first document lacking data or offsets, and every later document of the
        // book is dropped.
        break;
      }

      BookNodeSummarySearchResult sr = new BookNodeSummarySearchResult(this.searchActivity.getApplicationContext());

      sr.setDocumentIndex(docnum);

      sr.setId(new Integer(d.get("id")));
      sr.setLanguageId(this.languageId);
      sr.setUri(d.get("uri"));
      sr.setQueryTerms(bookResult.getQueryTerms());
      // Sums term offsets, so a book whose nodes have 3 and 2 hits reports 5 while the list has 2
      // rows.
      count += offsets.length;

      sr.setOffsets(offsets);
      this.nodeResults.add(sr);

    }

    // store the total number returned
    this.mTotalCount[1] = count;

    // pre-process the first few, then the rest in the background
    preProcessResults(this.nodeResults, false);
    // The first MAX_PRE_PROCESS items were already processed on the UI thread, so the top rows
    // bind without waiting for this task.
    mPreprocessor = new ResultsProcessor().execute(this.nodeResults);

  }

  /**
   * grab all of the details for a book node in the chapter
   */
  private void getResultsForBookNode(BookNodeSummarySearchResult nodeResult)
  {
    MLDatabase db = ((GospelLibraryApplication) this.searchActivity.getApplicationContext()).getMlDatabase();

    // Loaded once and shared by every detail result of this node.
    String content = db.queryContent(nodeResult.getId());
    try
    {
      this.chapterResults = new ArrayList<SearchResult>();

      int docnum = nodeResult.getDocumentIndex();
      TermVectorOffsetInfo[] offsets = nodeResult.getOffsets();

      // getOffsets never returns null, so a node without offsets yields an empty list.
      for (TermVectorOffsetInfo offset : offsets)
      {

        BookNodeDetailSearchResult sr = new BookNodeDetailSearchResult(this.searchActivity.getApplicationContext());
        sr.setDocumentIndex(docnum);
        sr.setId(nodeResult.getId());
        sr.setLanguageId(this.languageId);
        sr.setUri(nodeResult.getUri());
        sr.setQueryTerms(nodeResult.getQueryTerms());
        // The parent's name comes from its process(), which getItem runs before the row can be
        // clicked.
        sr.setName(nodeResult.getName()); // need to add the parent name so the
        // user will know what they are
        // looking at
        sr.setOffset(offset);
        sr.setFullContent(content);
        this.chapterResults.add(sr);
      }

      // store the total number returned
      this.mTotalCount[2] = offsets.length;

      // pre-process the first few, then the rest in the background
      preProcessResults(this.chapterResults, false);
      mPreprocessor = new ResultsProcessor().execute(this.chapterResults);
      this.mSavedSearchResult[2] = nodeResult;

    }
    catch (Exception e)
    {
      Log.e(TAG, "Exception querying bookNode positions", e);
      this.chapterResults = new ArrayList<SearchResult>();
      this.mTotalCount[2] = 0;
      this.mSavedSearchResult[2] = null;
    }

  }

  /**
   * This handles actually handles the work after fetching the index list from
   * the {@link SearchIndex.IndexManager index manager}. It goes through and
   * processes the {@link SearchResult} objects so that they can be bound to
   * the list.
   * 
   * @param allResults
   * @param doAll
   */
  private void preProcessResults(List<SearchResult> allResults, boolean doAll)
  {
    for (int i = 0; i < allResults.size(); i++)
    {
      // With doAll false, only the first MAX_PRE_PROCESS items are processed, though the loop
      // still walks the whole list.
      if (doAll || i < MAX_PRE_PROCESS)
      {
        SearchResult result = allResults.get(i);
        result.process();
      }
    }
  }

  /**
   * This is a separate thread that is launched into the background to keep the
   * UI from waiting until all of the results are ready to display. It
   * completes the processing of a result list.
   * 
   */
  private class ResultsProcessor extends AsyncTask<Object, Void, Void>
  {
    @SuppressWarnings("unchecked")
    @Override
    protected Void doInBackground(Object... params)
    {
      mIsProcessing = true;
      List<SearchResult> content = (List<SearchResult>) params[0];
      // Items the UI thread already processed are skipped through their processed flag. The same
      // list is read by both threads.
      preProcessResults(content, true);

      return null;
    }

    @Override
    protected void onPostExecute(Void v)
    {
      mIsProcessing = false;
    }

    @Override
    protected void onCancelled()
    {
      mIsProcessing = false;
    }

  }

}
