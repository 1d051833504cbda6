/*
 * Maintains one Lucene full-text index per language and runs sorted, filtered searches over it.
 * SearchIndex keeps a static map from language id to IndexManager, so every SearchIndex instance
 * shares one manager, and with it one writer, searcher and set of last-search results, per
 * language. Writing goes through openIndexWriter, then insertContent or insertDirectory, then
 * closeIndexWriter; the delete methods open and close a writer themselves when none is open.
 * searchContent builds a query from the user's text and filters, runs it, and returns the manager,
 * whose getters then read the results until the next search on that language replaces them.
 */
package org.valnoria.ldssa.search;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.cjk.CJKAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.CorruptIndexException;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.index.TermPositionVector;
import org.apache.lucene.index.TermVectorOffsetInfo;
import org.apache.lucene.queryParser.ParseException;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.PrefixQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.TopFieldDocs;
import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.search.highlight.QueryScorer;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.store.LockObtainFailedException;
import org.apache.lucene.store.NoLockFactory;
import org.apache.lucene.util.Version;
import org.valnoria.ldssa.GospelLibraryApplication;
import org.valnoria.ldssa.content.QueryInput;
import org.valnoria.ldssa.service.MLDatabase;
import org.valnoria.ldssa.service.data.LanguageData;
import org.valnoria.ldssa.util.LRuntimeException;
import org.valnoria.ldssa.util.SdCardUtil;

public class SearchIndex {
  /**
   * Field names shared by insertContent, the filter and delete queries, and the sort; documents
   * already in an index keep the names they were written with.
   */
  public static final String BOOK_ID_FIELD = "bookid";
  public static final String CONTENT_FIELD = "content";
  public static final String BOOK_SORT_FIELD = "booksortorder";
  public static final String SORT_FIELD = "sortorder";
  public static final String URI_FIELD = "uri";
  public static final String ROOT_FOLDER_ID_FIELD = "rootfolderid";
  public static final String ID_FIELD = "id";
  private static final String TAG = "ldssa.SearchIndex";
  /**
   * Slop for the implicit phrase query: input faith hope is parsed as "faith hope"~30, so it
   * matches documents where those words fall within 30 positions of each other.
   */
  private static final int searchProximity = 30;
  private static final Version LUCENE_VERSION = Version.LUCENE_30;
  private static final String INDEX_DIRECTORY = "index";

  /**
   * Static and keyed by language id, so managers outlive any one SearchIndex; entries are added
   * but never removed.
   */
  private static HashMap<Integer, IndexManager> managerMap = new HashMap<Integer, IndexManager>();

  private Context context;
  private Sort sort;

  public SearchIndex(Context context) {
    this.context = context;
    this.sort = createSort();
  }

  /**
   * The block on the shared map is what keeps two SearchIndex instances from building two managers
   * for the same language, since the method's own lock is per instance.
   */
  private synchronized IndexManager getIndexManager(Integer languageId) {
    synchronized (managerMap) {
      IndexManager manager = managerMap.get(languageId);
      if (manager == null) {
        manager = new IndexManager(context, languageId);
        managerMap.put(languageId, manager);
      }
      return manager;
    }
  }

  /**
   * Both fields are stored as strings but compared as ints, so book sort order 2 comes before 10;
   * hits are ascending by book sort order, with ties broken by sortorder.
   */
  private static Sort createSort() {
    SortField field1 = new SortField(BOOK_SORT_FIELD, SortField.INT);
    SortField field2 = new SortField(SORT_FIELD, SortField.INT);
    return new Sort(field1, field2);
  }

  /**
   * insertContent and insertDirectory use manager.indexWriter directly, so this must run first for
   * the same language.
   */
  public void openIndexWriter(Integer languageId, boolean shouldClearLock) {
    IndexManager manager = getIndexManager(languageId);
    manager.openIndexWriter(shouldClearLock);
  }

  /**
   * Returns the writer's maxDoc at close time, or 0 when no writer was open.
   */
  public int closeIndexWriter(Integer languageId, boolean shouldOptimize) {
    IndexManager manager = getIndexManager(languageId);
    if (manager == null) {
      throw new RuntimeException("IndexWriter never opened");
    }
    return manager.closeIndexWriter(shouldOptimize);
  }

  /**
   * Each Integer argument must be non-null; a NullPointerException from toString is wrapped in
   * LRuntimeException like any other failure.
   */
  public void insertContent(Integer languageId, Integer bookNodeId, Integer sortOrder,
                            String uri, Integer bookId, Integer bookSortOrder, Integer rootFolderId,
                            String content) {
    try {
      IndexManager manager = getIndexManager(languageId);

      Document document = new Document();
      // Identifier fields are NOT_ANALYZED so TermQuery filters and deleteDocuments terms match
      // the exact string written here.
      document.add(new Field(ID_FIELD, bookNodeId.toString(), Field.Store.YES, Field.Index.NOT_ANALYZED));
      document.add(new Field(SORT_FIELD, sortOrder.toString(), Field.Store.YES, Field.Index.NOT_ANALYZED));
      document.add(new Field(BOOK_ID_FIELD, bookId.toString(), Field.Store.YES, Field.Index.NOT_ANALYZED));
      document.add(new Field(BOOK_SORT_FIELD, bookSortOrder.toString(), Field.Store.YES, Field.Index.NOT_ANALYZED));
      document.add(new Field(URI_FIELD, uri, Field.Store.YES, Field.Index.NOT_ANALYZED));
      document.add(new Field(ROOT_FOLDER_ID_FIELD, rootFolderId.toString(), Field.Store.YES, Field.Index.NOT_ANALYZED));
      // Content is analyzed and not stored, so it cannot be read back from a Document; term-vector
      // offsets are kept for getDocumentOffsets.
      document.add(new Field("content", content, Field.Store.NO, Field.Index.ANALYZED, Field.TermVector.WITH_OFFSETS));
      manager.indexWriter.addDocument(document);
    } catch (Exception ex) {
      throw new LRuntimeException(ex);
    }
  }

  /**
   * Merges every segment of another on-disk index into this language's open writer without
   * optimizing; the source directory is closed only when the merge succeeds.
   */
  public void insertDirectory(Integer languageId, File source) {
    Log.i(TAG, "Start Merging index:" + source);
    IndexManager manager = getIndexManager(languageId);
    try {
      Directory directory = FSDirectory.open(source);
      manager.indexWriter.addIndexesNoOptimize(directory);
      directory.close();
    } catch (Exception ex) {
      throw new LRuntimeException(ex);
    }
    Log.i(TAG, "Finish Merging index:" + source);
  }

  /**
   * The returned manager is shared, so its results are only valid until the next search for the
   * same language.
   */
  public IndexManager searchContent(Integer languageId, String queryString, List<QueryInput> queryInput, int maxHits) {
    try {
      IndexManager manager = getIndexManager(languageId);

      manager.search(queryString, queryInput, maxHits, sort);

      return manager;
    } catch (Exception ex) {
      throw new LRuntimeException(ex);
    }
  }

  /**
   * Removes every document whose bookid equals bookId. A writer opened here is closed in finally
   * without optimizing, even on failure; with an already open writer the deletion stays buffered
   * until that writer is closed.
   */
  public void deleteContentByBookId(Integer languageId, Integer bookId) {
    IndexManager manager = getIndexManager(languageId);
    boolean shouldCleanupWriter = false;
    try {
      if (manager.indexWriter == null) {
        manager.openIndexWriter(false);
        shouldCleanupWriter = true;
      }
      Term term = new Term(BOOK_ID_FIELD, bookId.toString());
      manager.indexWriter.deleteDocuments(term);
    } catch (Exception ex) {
      throw new LRuntimeException(ex);
    } finally {
      if (shouldCleanupWriter) {
        manager.closeIndexWriter(false);
      }
    }
  }

  /**
   * Same pattern as deleteContentByBookId, matching the single node id in the id field instead.
   */
  public void deleteContentByBookNodeId(Integer languageId, Integer bookNodeId) {
    IndexManager manager = getIndexManager(languageId);
    boolean shouldCleanupWriter = false;
    try {
      if (manager.indexWriter == null) {
        manager.openIndexWriter(false);
        shouldCleanupWriter = true;
      }
      Term term = new Term(ID_FIELD, bookNodeId.toString());
      manager.indexWriter.deleteDocuments(term);
    } catch (Exception ex) {
      throw new LRuntimeException(ex);
    } finally {
      if (shouldCleanupWriter) {
        manager.closeIndexWriter(false);
      }
    }
  }

  /**
   * Holds one language's analyzer, parser, writer and searcher plus the query, highlighter and
   * hits of its latest search, all exposed as fields to callers.
   */
  public static class IndexManager {
    public Highlighter highlighter;
    public Query query;
    public boolean isProximitySearch;
    /**
     * Lock taken by openIndexWriter and closeIndexWriter so the writer is not opened and closed
     * concurrently.
     */
    public Object syncObject = new Object();
    public TopFieldDocs topDocs;
    public Analyzer analyzer;
    public LanguageData languageData;
    public QueryParser parser;
    public IndexWriter indexWriter;

    private Context context;
    private IndexSearcher searcher;

    /**
     * The analyzer is chosen once from the language row loaded from the app's database, and the
     * parser uses the same analyzer as the writer so query terms are reduced the same way as
     * indexed terms.
     */
    public IndexManager(Context context, Integer languageId) {
      this.context = context;
      GospelLibraryApplication app = (GospelLibraryApplication) context.getApplicationContext();
      MLDatabase db = app.getMlDatabase();
      languageData = db.queryLanguage(languageId);
      analyzer = getAnalyzer();
      parser = new QueryParser(LUCENE_VERSION, CONTENT_FIELD, analyzer);
    }

    /**
     * Matches by prefix of the language code, so es-MX gets the Spanish stemmer; codes not listed
     * fall back to the standard analyzer.
     */
    private Analyzer getAnalyzer() {
      String languageCode = languageData.getCode();
      Analyzer analyzer;
      if (languageCode.startsWith("en")) {
        analyzer = new LStandardAnalyzer(LUCENE_VERSION);
      } else if (languageCode.startsWith("es")) {
        analyzer = new LSnowballAnalyzer(LUCENE_VERSION, "Spanish");
      } else if (languageCode.startsWith("de")) {
        analyzer = new LSnowballAnalyzer(LUCENE_VERSION, "German");
      } else if (languageCode.startsWith("pt")) {
        analyzer = new LSnowballAnalyzer(LUCENE_VERSION, "Portuguese");
      } else if (languageCode.startsWith("fr")) {
        analyzer = new LSnowballAnalyzer(LUCENE_VERSION, "French");
      } else if (languageCode.startsWith("it")) {
        analyzer = new LSnowballAnalyzer(LUCENE_VERSION, "Italian");
      } else if (languageCode.startsWith("ru")) {
        analyzer = new LSnowballAnalyzer(LUCENE_VERSION, "Russian");
      } else if (languageCode.startsWith("zh") ||
          languageCode.startsWith("ja") ||
          languageCode.startsWith("ko")) {
        analyzer = new CJKAnalyzer(LUCENE_VERSION);
      } else {
        analyzer = new LStandardAnalyzer(LUCENE_VERSION);
      }
      return analyzer;
    }

    /**
     * Reopens the searcher on every call so a search sees whatever the writer has committed since.
     * If opening throws IOException, such as when no index exists yet, a writer is opened and
     * closed to create an empty index and the open is retried once.
     */
    public IndexSearcher getSearcher() {
      if (searcher != null) {
        try {
          searcher.close();
        } catch (IOException ex) {
          Log.e(TAG, "Failed to close searcher", ex);
        }
        searcher = null;
      }
      try {
        FSDirectory directory = FSDirectory.open(getIndexDirectory(languageData.getCode()));
        searcher = new IndexSearcher(directory);
      } catch (IOException ex) {
        //create an empty index
        openIndexWriter(false);
        closeIndexWriter(false);
        try {
          FSDirectory directory = FSDirectory.open(getIndexDirectory(languageData.getCode()));
          searcher = new IndexSearcher(directory);
        } catch (IOException e) {
          throw new LRuntimeException(e);
        }
      }
      return searcher;
    }

    //open and close need to be sync'd
    public void openIndexWriter(boolean shouldClearLock) {
      // A no-op when a writer is already open. Lucene locking is replaced with NoLockFactory; if a
      // LockObtainFailedException still occurs, the lock is cleared and the open retried only when
      // shouldClearLock is set, and otherwise no exception escapes and indexWriter stays null.
      synchronized (syncObject) {
        if (indexWriter == null) {
          try {
            File directory = getIndexDirectory(languageData.getCode());
            FSDirectory fsDirectory = FSDirectory.open(directory, NoLockFactory.getNoLockFactory());
            try {
              openIndexWriterInternal(fsDirectory);
            } catch (LockObtainFailedException e) {
              if (shouldClearLock) {
                fsDirectory.clearLock("write.lock");
                openIndexWriterInternal(fsDirectory);
              }
            }
          } catch (Exception ex) {
            throw new LRuntimeException(ex);
          }
        }
      }
    }

    private void openIndexWriterInternal(FSDirectory fsDirectory)
        throws CorruptIndexException, LockObtainFailedException, IOException {
      indexWriter = new IndexWriter(fsDirectory, analyzer, IndexWriter.MaxFieldLength.UNLIMITED);
    }

    /**
     * maxDoc is read before optimize and close, so the count includes buffered documents.
     */
    public int closeIndexWriter(boolean shouldOptimize) {
      int count = 0;
      synchronized (syncObject) {
        try {
          if (indexWriter != null) {
            count = indexWriter.maxDoc();
            if (shouldOptimize) {
              indexWriter.optimize();
            }
            indexWriter.close();
            indexWriter = null;
          }
        } catch (OutOfMemoryError ex) {
          Log.e(TAG, "Failed to close index", ex);
          //try closing once more, then drop the writer
          try {
            indexWriter.close();
          } catch (Exception e) {
            Log.e(TAG, "Failed to close index", e);
          }
          indexWriter = null;
        } catch (Exception ex) {
          Log.e(TAG, "Failed to close index", ex);
          //try closing once more, then drop the writer
          try {
            indexWriter.close();
          } catch (Exception e) {
            Log.e(TAG, "Failed to close index", e);
          }
          indexWriter = null;
          throw new LRuntimeException(ex);
        }
      }
      return count;
    }

    /**
     * The folder is created on first use so FSDirectory.open and IndexWriter have somewhere to
     * write.
     */
    private File getIndexDirectory(String languageCode) {
      File contentDir = SdCardUtil.getFile("index_" + languageCode, context);
      if (!contentDir.exists()) {
        contentDir.mkdirs();
        contentDir.mkdir();
      }
      return contentDir;
    }

    /**
     * After this, getTotalCount returns 0, getScoreDocs, getDocument and getDocumentOffsets return
     * null, and getTerms returns an empty set until the next search.
     */
    public void invalidateCurrentResults() {
      query = null;
      topDocs = null;
      highlighter = null;
    }

    private boolean checkValid() {
      return topDocs != null;
    }

    public int getTotalCount() {
      return topDocs == null ? 0 : topDocs.totalHits;
    }

    /**
     * docId is a Lucene document number taken from getScoreDocs; the lookup uses the searcher
     * opened by the latest search, and failures are logged and yield null.
     */
    public Document getDocument(int docId) {
      if (!checkValid()) {
        return null;
      }
      Document document = null;
      try {
        document = searcher.doc(docId);
      } catch (Exception ex) {
        Log.e(TAG, "Unable to retrieve document: " + ex);
      }
      return document;
    }

    public ScoreDoc[] getScoreDocs() {
      return checkValid() ? topDocs.scoreDocs : null;
    }

    /**
     * getSearcher reopens the searcher here, so document numbers from any earlier topDocs should
     * not be used after this call.
     */
    public void search(String queryString, List<QueryInput> queryInput, int maxHits, Sort sort) throws Exception {
      Query query = buildQuery(queryString, queryInput);
      highlighter = new Highlighter(new QueryScorer(query));
      this.query = query;
      topDocs = getSearcher().search(query, null, maxHits, sort);
    }

    /**
     * Rewriting against the searcher expands prefix and wildcard queries into the concrete terms
     * present in the index, e.g. faith* into every indexed term starting with faith. Filter terms
     * such as bookid are included too.
     */
    public Set<Term> getTerms() {
      HashSet<Term> terms = new HashSet<Term>();
      if (!checkValid()) {
        return terms;
      }
      try {
        searcher.rewrite(query).extractTerms(terms);
      } catch (IOException ex) {
        throw new LRuntimeException(ex);
      }
      return terms;
    }

    /**
     * Values are the analyzed forms of the query words, so with a stemming analyzer they are stems
     * rather than the words the user typed.
     */
    public String[] getContentQueryTermValues() {
      List<String> terms = new ArrayList<String>();
      Set<Term> queryTerms = getTerms();
      for (Term term : queryTerms) {
        if (CONTENT_FIELD.equals(term.field())) {
          terms.add(term.text());
        }
      }
      return terms.toArray(new String[terms.size()]);
    }

    /**
     * Reads the term vector stored for document number position and concatenates the offsets of
     * each matched content term. For example, term A at 3-8 plus term B at 20-25 and 40-45 gives
     * three entries, grouped by term rather than sorted by position.
     */
    public TermVectorOffsetInfo[] getDocumentOffsets(int position) {
      try {
        if (!checkValid()) {
          return null;
        }
        TermVectorOffsetInfo[] offsetInfo = new TermVectorOffsetInfo[0];

        IndexReader reader = this.searcher.getIndexReader();
        TermPositionVector termVector = (TermPositionVector) reader.getTermFreqVector(position, CONTENT_FIELD);

        for (Term term : getTerms()) {
          if (!CONTENT_FIELD.equals(term.field())) {
            continue;
          }
          int index = termVector.indexOf(term.text());
          if (index != -1) {
            TermVectorOffsetInfo[] termInfo = termVector.getOffsets(index);
            TermVectorOffsetInfo[] combined = new TermVectorOffsetInfo[offsetInfo.length + termInfo.length];
            System.arraycopy(offsetInfo, 0, combined, 0, offsetInfo.length);
            System.arraycopy(termInfo, 0, combined, offsetInfo.length, termInfo.length);
            offsetInfo = combined;
          }
          // For a proximity search, only the first content term in the HashSet's iteration order
          // contributes offsets.
          if (isProximitySearch) {
            break;
          }
        }
        return offsetInfo;
      } catch (Exception ex) {
        throw new LRuntimeException(ex);
      }
    }

    /**
     * Both clauses are MUST, so a hit has to satisfy the filter and the text query; with no filter
     * the text query is used alone.
     */
    private Query buildQuery(String queryString, List<QueryInput> queryInput) throws Exception {
      Query filterQuery = buildFilterQuery(queryInput);
      Query queryStringQuery = buildQueryStringQuery(queryString);

      Query query;
      if (filterQuery != null) {
        BooleanQuery combinedQuery = new BooleanQuery();
        combinedQuery.add(filterQuery, BooleanClause.Occur.MUST);
        combinedQuery.add(queryStringQuery, BooleanClause.Occur.MUST);
        query = combinedQuery;
      } else {
        query = queryStringQuery;
      }

      Log.d(TAG, "Parsed Query:" + query.toString());
      return query;
    }

    /**
     * Any Lucene special character means the input is parsed as query syntax; otherwise the whole
     * input becomes a sloppy phrase. So faith AND hope becomes "faith AND hope"~30 and AND is
     * treated as a word, while faith* stays a prefix query. On a parse error such as (faith, the
     * escaped text \(faith is parsed instead, leaving isProximitySearch false; a second parse
     * error propagates.
     */
    private Query buildQueryStringQuery(String queryString) throws Exception {
      Query queryStringQuery;
      isProximitySearch = false;
      try {
        String pattern = "[\\+\\-&|!(){}\\[\\]^\\\"~\\*\\?:\\\\]";
        if (!Pattern.compile(pattern).matcher(queryString).find()) {
          //if the query doesn't have any special lucene characters then assume  proximity search
          queryStringQuery = parser.parse("\"" + queryString + "\"~" + searchProximity);
          isProximitySearch = true;
        } else {
          queryStringQuery = parser.parse(queryString);
        }
      } catch (ParseException ex) {
        //must have invalid characters get rid of them
        queryStringQuery = parser.parse(QueryParser.escape(queryString));
      }
      return queryStringQuery;
    }

    /**
     * Filters are joined with SHOULD, so a hit needs to match any one of them, not all. An
     * ALL_CONTENT entry anywhere returns null at once, discarding filters already collected; an
     * empty list, or BOOK entries with no ids, also yield null. URI filters match by prefix, so
     * a/b matches every uri starting with a/b.
     */
    private static Query buildFilterQuery(List<QueryInput> inputList) {
      List<Query> queries = new ArrayList<Query>();
      Query query;
      for (QueryInput queryInput : inputList) {
        switch (queryInput.getType()) {
          case ROOT_FOLDER:
            queries.add(new TermQuery(new Term(ROOT_FOLDER_ID_FIELD, queryInput.getRootFolderId().toString())));
            break;

          case ALL_CONTENT:
            return null;

          case URI:
            queries.add(new PrefixQuery(new Term(URI_FIELD, queryInput.getUri())));
            break;

          case BOOK:
            List<Integer> bookIds = queryInput.getBookIds();
            if (bookIds.size() > 1) {
              BooleanQuery bookQueries = new BooleanQuery();
              for (Integer bookId : queryInput.getBookIds()) {
                TermQuery termQuery = new TermQuery(new Term(BOOK_ID_FIELD, bookId.toString()));
                bookQueries.add(termQuery, BooleanClause.Occur.SHOULD);
              }
              queries.add(bookQueries);
            } else if (bookIds.size() == 1) {
              TermQuery termQuery = new TermQuery(new Term(BOOK_ID_FIELD, bookIds.get(0).toString()));
              queries.add(termQuery);
            }
            break;
        }
      }

      if (queries.size() == 0) {
        query = null;
      } else if (queries.size() == 1) {
        query = queries.get(0);
      } else {
        BooleanQuery allBookQueries = new BooleanQuery();
        for (Query q : queries) {
          allBookQueries.add(q, BooleanClause.Occur.SHOULD);
        }
        query = allBookQueries;
      }
      return query;
    }
  }
}
