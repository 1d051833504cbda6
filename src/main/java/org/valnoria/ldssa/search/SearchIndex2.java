/*
 * Builds, updates and searches one on-disk Lucene index per language and book id, with one
 * IndexManager per book id kept in a static map shared by every SearchIndex2. Indexing needs
 * openIndexWriter, then any number of insertContent calls, then closeIndexWriter, all on the same
 * language and book id. searchContent always uses the manager for book id -1 and returns it
 * holding the query, hits and highlighter, which callers then read through getScoreDocs,
 * getDocument, getContentQueryTermValues and getDocumentOffsets. Writer opening and closing lock
 * on the manager's syncObject, and the per-book index directory is named from the language code
 * and book id.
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

/**
 * This class uses the Lucene API to create, maintain, and search a full text search index in order to provide support for generic full text searching
 * on arbitrary text of practically unlimited size.
 * <p>
 * Search indexes are generated and maintained at the book level.
 */
public class SearchIndex2
{
	private static final String							TAG									= "ldssa.SearchIndex";
	private static final Version						LUCENE_VERSION						= Version.LUCENE_30;
	private static final String							INDEX_DIRECTORY						= "index";
	/**
	 * Slop of the phrase query built in buildQueryStringQuery, so every query word must occur
	 * within 30 positions of the others.
	 */
	private static final int							searchProximity						= 30;
	/**
	 * Shared by every SearchIndex2 and keyed by book id; a manager is replaced when a caller asks
	 * for that book id in another language.
	 */
	private static HashMap<Integer, IndexManager>		managerMap							= new HashMap<Integer, IndexManager>();
	/**
	 * Field names are public so callers can read stored values back from the Documents that
	 * getDocument returns.
	 */
	public static final String							ID_FIELD							= "id";
	public static final String							SORT_FIELD							= "sortorder";
	public static final String							BOOK_ID_FIELD						= "bookid";
	public static final String							BOOK_SORT_FIELD						= "booksortorder";
	public static final String							ROOT_FOLDER_ID_FIELD				= "rootfolderid";
	public static final String							URI_FIELD							= "uri";
	public static final String							CONTENT_FIELD						= "content";
	/**
	 * Built once per instance and passed to every search, so hits come back in book order and then
	 * in node order, not by relevance.
	 */
	private Sort										sort;
	private Context										context;

	public SearchIndex2(Context context)
	{
		this.context = context;
		sort = createSort();
	}

	/**
	 * Creates a manager on first use of a book id, or when languageId differs from the language
	 * of the manager held for that book id.
	 */
	private synchronized SearchIndex2.IndexManager getIndexManager(Integer languageId, Integer bookId)
	{
		SearchIndex2.IndexManager indexManager = managerMap.get(bookId);
		if (indexManager == null || !indexManager.languageId.equals(languageId))
		{
			indexManager = new SearchIndex2.IndexManager(context, languageId, bookId);
			managerMap.put(bookId, indexManager);
		}
		return indexManager;
	}

	/**
	 * Both keys are sorted as ints parsed from the stored strings, so the values written by
	 * insertContent must be numeric text.
	 */
	private static Sort createSort()
	{
		SortField sortField1 = new SortField(BOOK_SORT_FIELD, SortField.INT);
		SortField sortField2 = new SortField(SORT_FIELD, SortField.INT);
		return new Sort(sortField1, sortField2);
	}

	/**
	 * Must come before insertContent for the same language and book id, because insertContent uses
	 * the manager's writer directly and a null writer there ends in an LRuntimeException.
	 */
	public void openIndexWriter(Integer languageId, Integer bookId, boolean clearIfLocked)
	{
		SearchIndex2.IndexManager indexManager = getIndexManager(languageId, bookId);
		indexManager.openIndexWriter(clearIfLocked);
	}

	/**
	 * Returns the writer's maxDoc taken just before it closes, or 0 when no writer was open.
	 */
	public int closeIndexWriter(Integer languageId, Integer bookId, boolean optimize)
	{
		SearchIndex2.IndexManager indexManager = getIndexManager(languageId, bookId);
		if (indexManager == null)
		{
			throw new RuntimeException("IndexWriter never opened");
		}
		return indexManager.closeIndexWriter(optimize);
	}

	/**
	 * Adds one document per content node; the id, sort and uri fields are indexed whole so term
	 * and prefix filters and the int sort match them exactly.
	 */
	public void insertContent(Integer languageId, Integer id, Integer sortOrder, String bookUri, Integer bookId, Integer bookSortOrder,
			Integer rootFolderId, String content)
	{
		try
		{
			SearchIndex2.IndexManager indexManager = getIndexManager(languageId, bookId);
			Document doc = new Document();
			doc.add(new Field(ID_FIELD, id.toString(), Field.Store.YES, Field.Index.NOT_ANALYZED));
			doc.add(new Field(SORT_FIELD, sortOrder.toString(), Field.Store.YES, Field.Index.NOT_ANALYZED));
			doc.add(new Field(BOOK_ID_FIELD, bookId.toString(), Field.Store.YES, Field.Index.NOT_ANALYZED));
			doc.add(new Field(BOOK_SORT_FIELD, bookSortOrder.toString(), Field.Store.YES, Field.Index.NOT_ANALYZED));
			doc.add(new Field(URI_FIELD, bookUri, Field.Store.YES, Field.Index.NOT_ANALYZED));
			doc.add(new Field(ROOT_FOLDER_ID_FIELD, rootFolderId.toString(), Field.Store.YES, Field.Index.NOT_ANALYZED));
			// Content is analyzed but not stored, and its term vector keeps character offsets,
			// which getDocumentOffsets needs so SearchResult can cut snippets from the caller's
			// own copy of the text.
			doc.add(new Field(CONTENT_FIELD, content, Field.Store.NO, Field.Index.ANALYZED, Field.TermVector.WITH_OFFSETS));
			indexManager.indexWriter.addDocument(doc);
		}
		catch (Exception e)
		{
			throw new LRuntimeException(e);
		}
	}

	public SearchIndex2.IndexManager searchContent(Integer languageId, String queryString, List<QueryInput> queryInput, int maxResults)
	{
		try
		{
			// Book id -1 selects the directory index_<code>_-1, so searches only see documents
			// written through a manager opened with that book id.
			SearchIndex2.IndexManager indexManager = getIndexManager(languageId, -1);
			indexManager.search(queryString, queryInput, maxResults, sort);
			return indexManager;
		}
		catch (Exception e)
		{
			throw new LRuntimeException(e);
		}
	}

	/**
	 * If no writer is open, one is opened just for this delete and closed in finally, which
	 * commits it; if a writer is already open, the delete waits on it until the caller closes it.
	 */
	public void deleteContentByBookId(Integer languageId, Integer bookId)
	{
		SearchIndex2.IndexManager indexManager = getIndexManager(languageId, bookId);
		boolean needToClose = false;
		try
		{
			if (indexManager.indexWriter == null)
			{
				indexManager.openIndexWriter(false);
				needToClose = true;
			}
			indexManager.indexWriter.deleteDocuments(new Term(BOOK_ID_FIELD, bookId.toString()));
		}
		catch (Exception e)
		{
			throw new LRuntimeException(e);
		}
		finally
		{
			if (needToClose)
			{
				indexManager.closeIndexWriter(false);
			}
		}
	}

	public void deleteContentByBookNodeId(Integer languageId, Integer bookId, Integer bookNodeId)
	{
		// Same open-if-needed pattern as deleteContentByBookId, but only documents whose id field
		// equals the node id are removed.
		SearchIndex2.IndexManager indexManager = getIndexManager(languageId, bookId);
		boolean needToClose = false;
		try
		{
			if (indexManager.indexWriter == null)
			{
				indexManager.openIndexWriter(false);
				needToClose = true;
			}
			indexManager.indexWriter.deleteDocuments(new Term(ID_FIELD, bookNodeId.toString()));
		}
		catch (Exception e)
		{
			throw new LRuntimeException(e);
		}
		finally
		{
			if (needToClose)
			{
				indexManager.closeIndexWriter(false);
			}
		}
	}

	/**
	 * This class encapsulates the process of creating, opening, closing, search on and the results of a single Lucene index.
	 */
	public static class IndexManager
	{
		/**
		 * Lock object for opening and closing indexWriter, so two threads sharing this manager
		 * cannot both create a writer.
		 */
		public Object				syncObject;
		public Query				query;
		public TopFieldDocs			topDocs;
		public Highlighter			highlighter;
		public boolean				isProximitySearch;
		private Context				context;
		private IndexSearcher		searcher;
		public IndexWriter			indexWriter;
		public QueryParser			parser;
		public Analyzer				analyzer;
		public Integer				bookId;
		public Integer				languageId;
		public LanguageData			languageData;

		public IndexManager(Context context, Integer languageId, Integer bookId)
		{
			syncObject = new Object();
			this.context = context;
			// Looks up the language once through the application's database; its code chooses both
			// the analyzer and the index directory name.
			MLDatabase mlDatabase = ((GospelLibraryApplication) context.getApplicationContext()).getMlDatabase();
			languageData = mlDatabase.queryLanguage(languageId);
			this.bookId = bookId;
			this.languageId = languageId;
			analyzer = getAnalyzer();
			// The parser uses the same analyzer as the writer, so query words are reduced the same
			// way the indexed text was.
			parser = new QueryParser(LUCENE_VERSION, CONTENT_FIELD, analyzer);
		}

		/**
		 * Picks the analyzer by prefix of the language code, e.g. a code starting "pt" gets the
		 * Portuguese Snowball stemmer; any code not listed falls back to LStandardAnalyzer.
		 */
		private Analyzer getAnalyzer()
		{
			Analyzer analyzer;
			String languageCode = languageData.getCode();
			if (languageCode.startsWith("en"))
				analyzer = new LStandardAnalyzer(LUCENE_VERSION);
			else if (languageCode.startsWith("es"))
				analyzer = new LSnowballAnalyzer(LUCENE_VERSION, "Spanish");
			else if (languageCode.startsWith("de"))
				analyzer = new LSnowballAnalyzer(LUCENE_VERSION, "German");
			else if (languageCode.startsWith("pt"))
				analyzer = new LSnowballAnalyzer(LUCENE_VERSION, "Portuguese");
			else if (languageCode.startsWith("fr"))
				analyzer = new LSnowballAnalyzer(LUCENE_VERSION, "French");
			else if (languageCode.startsWith("it"))
				analyzer = new LSnowballAnalyzer(LUCENE_VERSION, "Italian");
			else if (languageCode.startsWith("ru"))
				analyzer = new LSnowballAnalyzer(LUCENE_VERSION, "Russian");
			else if (languageCode.startsWith("zh") || languageCode.startsWith("ja") || languageCode.startsWith("ko"))
				analyzer = new CJKAnalyzer(LUCENE_VERSION);
			else
				analyzer = new LStandardAnalyzer(LUCENE_VERSION);
			return analyzer;
		}

		/**
		 * Every call closes the previous searcher and its directory and opens new ones, so each
		 * search sees the latest committed changes.
		 */
		public IndexSearcher getSearcher()
		{
			try
			{
				File searchDir = getIndexDirectory();
				if (searcher != null)
				{
					Directory oldDir = searcher.getIndexReader().directory();
					searcher.close();
					oldDir.close();
					searcher = null;
				}
				Directory dir = FSDirectory.open(searchDir);
				searcher = new IndexSearcher(dir);
			}
			catch (IOException e)
			{
				// index doesn't exist - create new one...
				openIndexWriter(false);
				closeIndexWriter(false);
				try
				{
					searcher = new IndexSearcher(FSDirectory.open(getIndexDirectory()));
				}
				catch (IOException e2)
				{
					throw new LRuntimeException(e2);
				}
			}
			return searcher;
		}

		public void openIndexWriter(boolean clearIfLocked)
		{
			synchronized (syncObject)
			{
				if (indexWriter == null)
				{
					try
					{
						File directory = getIndexDirectory();
						// NoLockFactory means this directory applies no write lock of its own.
						FSDirectory fsDirectory = FSDirectory.open(directory, NoLockFactory.getNoLockFactory());
						try
						{
							openIndexWriterInternal(fsDirectory);
						}
						catch (LockObtainFailedException e)
						{
							// When clearIfLocked is false the lock failure is swallowed and
							// indexWriter stays null.
							if (clearIfLocked)
							{
								fsDirectory.clearLock("write.lock");
								openIndexWriterInternal(fsDirectory);
							}
						}
					}
					catch (Exception e)
					{
						throw new LRuntimeException(e);
					}
				}
			}
		}

		private void openIndexWriterInternal(FSDirectory fsDirectory) throws CorruptIndexException, LockObtainFailedException, IOException
				{
			indexWriter = new IndexWriter(fsDirectory, analyzer, IndexWriter.MaxFieldLength.UNLIMITED);
		}

		public int closeIndexWriter(boolean optimize)
		{
			int docCount = 0;
			synchronized (syncObject)
			{
				try
				{
					if (indexWriter != null)
					{
						// maxDoc also counts deleted documents that have not yet been merged away.
						docCount = indexWriter.maxDoc();
						if (optimize)
						{
							indexWriter.optimize();
						}
						indexWriter.close();
						indexWriter = null;
					}
				}
				catch (OutOfMemoryError e)
				{
					Log.e(TAG, "Failed to close index", e);
					try
					{
						indexWriter.close();
					}
					catch (Exception e2)
					{
						Log.e(TAG, "Failed to close index", e2);
					}
					indexWriter = null;
				}
				catch (Exception e)
				{
					Log.e(TAG, "Failed to close index", e);
				}
				return docCount;
			}
		}

		private File getIndexDirectory()
		{
			// Language code "en" and book id 12 give the directory index_en_12.
			File directory = SdCardUtil.getFile(INDEX_DIRECTORY + "_" + languageData.getCode() + "_" + bookId, context);
			if (!directory.exists())
			{
				directory.mkdirs();
				directory.mkdir();
			}
			return directory;
		}

		/**
		 * Clearing topDocs makes checkValid false, so the result getters return null, 0 or empty
		 * until the next search.
		 */
		public void invalidateCurrentResults()
		{
			this.query = null;
			this.topDocs = null;
			this.highlighter = null;
		}

		private boolean checkValid()
		{
			return this.topDocs != null;
		}

		public int getTotalCount()
		{
			return this.topDocs == null ? 0 : this.topDocs.totalHits;
		}

		/**
		 * The argument goes straight to searcher.doc, so it must be a Lucene document number such
		 * as ScoreDoc.doc, not a position in the hit list; any failure is logged and null
		 * returned.
		 */
		public Document getDocument(int index)
		{
			if (!checkValid())
			{
				return null;
			}
			Document doc = null;
			try
			{
				doc = searcher.doc(index);

			}
			catch (Exception e)
			{
				Log.e(TAG, "Unable to retrieve document: " + e.toString());
			}
			return doc;
		}

		public ScoreDoc[] getScoreDocs()
		{
			return checkValid() ? topDocs.scoreDocs : null;
		}

		/**
		 * Searches through getSearcher, which reopens the index first; the highlighter and query
		 * are kept with the hits for later snippet and term lookups.
		 */
		public void search(String queryString, List<QueryInput> queryInput, int maxResults, Sort sort) throws Exception
		{
			Query query = buildQuery(queryString, queryInput);
			highlighter = new Highlighter(new QueryScorer(query));
			this.query = query;
			topDocs = getSearcher().search(query, null, maxResults, sort);
		}

		/**
		 * Rewriting against the index expands prefix filters into concrete terms; the set also
		 * holds terms from the filter fields, not only content terms.
		 */
		public Set<Term> getTerms()
		{
			Set<Term> result = new HashSet<Term>();
			if (checkValid())
			{
				try
				{
					searcher.rewrite(query).extractTerms(result);
				}
				catch (IOException e)
				{
					throw new LRuntimeException(e);
				}
			}

			return result;
		}

		/**
		 * Keeps only content-field terms, dropping the book id, root folder and uri terms that the
		 * filters add.
		 */
		public String[] getContentQueryTermValues()
		{
			List<String> result = new ArrayList<String>();
			Set<Term> terms = getTerms();
			for (Term term : terms)
			{
				if (CONTENT_FIELD.equals(term.field()))
				{
					result.add(term.text());
				}
			}
			return result.toArray(new String[result.size()]);
		}

		/**
		 * Offsets from several terms are joined in the set's iteration order, not by position. For
		 * a proximity search the loop stops after the first term, whether or not that term occurs
		 * in the document.
		 */
		public TermVectorOffsetInfo[] getDocumentOffsets(int docId)
		{
			try
			{
				if (!checkValid())
					return null;

				TermVectorOffsetInfo[] result = new TermVectorOffsetInfo[0];
				IndexReader reader = searcher.getIndexReader();
				// The cast relies on the content field having been indexed with offsets in
				// insertContent.
				TermPositionVector termVector = (TermPositionVector) reader.getTermFreqVector(docId, CONTENT_FIELD);
				Set<Term> terms = getTerms();
				for (Term term : terms)
				{
					int termIndex = termVector.indexOf(term.text());
					if (termIndex != -1)
					{
						TermVectorOffsetInfo[] termResult = termVector.getOffsets(termIndex);
						TermVectorOffsetInfo[] newResult = new TermVectorOffsetInfo[result.length + termResult.length];
						System.arraycopy(result, 0, newResult, 0, result.length);
						System.arraycopy(termResult, 0, newResult, result.length, termResult.length);
						result = newResult;
					}
					if (isProximitySearch)
					{
						break;
					}
				}
				return result;
			}
			catch (Exception e)
			{
				throw new LRuntimeException(e);
			}
		}

		/**
		 * With filters present, a document must match both the filter and the text query; with
		 * none, the text query is used alone.
		 */
		private Query buildQuery(String queryString, List<QueryInput> queryInput) throws Exception
		{
			Query filterQuery = buildFilterQuery(queryInput);
			Query queryStringQuery = buildQueryStringQuery(queryString);
			Query query;
			if (filterQuery != null)
			{
				BooleanQuery combinedQuery = new BooleanQuery();
				combinedQuery.add(filterQuery, BooleanClause.Occur.MUST);
				combinedQuery.add(queryStringQuery, BooleanClause.Occur.MUST);
				query = combinedQuery;
			}
			else
			{
				query = queryStringQuery;
			}
			Log.d(TAG, "Parsed Query:" + query.toString());
			return query;
		}

		private Query buildQueryStringQuery(String queryString) throws Exception
		{
			Query query;
			// Reset first so the flag is true only when the phrase form parses.
			isProximitySearch = false;
			try
			{
				String specialChars = "[\\+\\-&|!(){}\\[\\]^\\\"~\\*\\?:\\\\]";
				// A query containing any special character skips the phrase form.
				if (!Pattern.compile(specialChars).matcher(queryString).find())
				{
					// Plain input such as faith hope becomes the phrase query "faith hope"~30,
					// which matches both words within 30 positions in any order.
					query = parser.parse("\"" + queryString + "\"~" + searchProximity);
					isProximitySearch = true;
				}
				else
				{
					query = parser.parse(queryString);
				}
			}
			catch (ParseException e)
			{
				// Input that does not parse, such as an unbalanced parenthesis, is parsed again
				// with every special character escaped, so it never reaches the caller as a
				// ParseException.
				query = parser.parse(QueryParser.escape(queryString));
			}
			return query;
		}

		/**
		 * Builds one clause per input: root folder and book ids match exactly and a uri matches as
		 * a prefix. ALL_CONTENT returns null at once and drops any filter already collected.
		 */
		private static Query buildFilterQuery(List<QueryInput> queryInput)
		{
			List<Query> filterQueries = new ArrayList<Query>();
			for (QueryInput qi : queryInput)
			{
				switch (qi.getType())
				{
					case ROOT_FOLDER:
					{
						filterQueries.add(new TermQuery(new Term(ROOT_FOLDER_ID_FIELD, qi.getRootFolderId()
								.toString())));
						break;
					}
					case URI:
					{
						filterQueries.add(new PrefixQuery(new Term(URI_FIELD, qi.getUri())));
						break;
					}
					case ALL_CONTENT:
					{
						return null;
					}
					case BOOK:
					{
						List<Integer> bookIds = qi.getBookIds();
						// Two book ids 3 and 5 give bookid:3 OR bookid:5; an empty list adds
						// nothing.
						if (bookIds.size() > 1)
						{
							BooleanQuery filterQuery = new BooleanQuery();
							for (Integer bookId : qi.getBookIds())
							{
								TermQuery bookIdFilter = new TermQuery(new Term(BOOK_ID_FIELD, bookId.toString()));
								filterQuery.add(bookIdFilter, BooleanClause.Occur.SHOULD);
							}
							filterQueries.add(filterQuery);
						}
						else if (bookIds.size() == 1)
						{
							TermQuery bookIdFilter = new TermQuery(new Term(BOOK_ID_FIELD, bookIds.get(0).toString()));
							filterQueries.add(bookIdFilter);
						}
						break;
					}
					default:
						break;
				}
			}
			Query filterQuery;
			if (filterQueries.size() == 0)
			{
				filterQuery = null;
			}
			else if (filterQueries.size() == 1)
			{
				filterQuery = filterQueries.get(0);
			}
			else
			{
				// Several filters are OR'ed, so a document passes if it matches any one of them.
				BooleanQuery tempQuery = new BooleanQuery();
				for (Query query : filterQueries)
				{
					tempQuery.add(query, BooleanClause.Occur.SHOULD);
				}
				filterQuery = tempQuery;
			}
			return filterQuery;
		}
	}
}
