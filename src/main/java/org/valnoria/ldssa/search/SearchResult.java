/*
 * Base for search hits of three kinds, holding the display fields that subclasses fill in through
 * process(). Its main work is calculateSnippet, which takes a hit's character offsets in the
 * display HTML, records the last uri attribute before the hit, strips markup and keeps a window of
 * about 30 words around the hit with the query terms wrapped in bold tags.
 */
package org.valnoria.ldssa.search;

import android.content.Context;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.lucene.index.TermVectorOffsetInfo;

public abstract class SearchResult
{
	public enum SearchResultType
	{
		BOOK, BOOK_NODE_SUMMARY, BOOK_NODE_DETAIL
	}

	/**
	 * Captures the value of a uri attribute in the display HTML, up to the closing quote and with
	 * no whitespace.
	 */
	private static final Pattern	uriPattern			= Pattern.compile("uri=\"(\\S+)\"");
	/**
	 * The pre-hit loop breaks only once its count exceeds this value, so it keeps up to 8 words.
	 */
	private static final int		numPreStringTokens	= 7;
	private static final int		numSnippetTokens	= 30;
	private static final String		ellipses			= "...";
	protected Integer				id;
	protected String				name;
	protected String[]				queryTerms;
	protected int					numHits;
	protected String				snippet				= "";
	protected Context				context;
	private SearchResultType		type;
	private String					firstOffsetUri;
	private Integer					languageId;
	private String					uri;
	protected volatile boolean		processed;

	public SearchResult(Context context, SearchResultType type)
	{
		this.context = context;
		this.type = type;
	}

	public abstract void process();

	public SearchResultType getType()
	{
		return this.type;
	}

	public void setType(SearchResultType type)
	{
		this.type = type;
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String[] getQueryTerms()
	{
		return this.queryTerms;
	}

	public void setQueryTerms(String[] queryTerms)
	{
		this.queryTerms = queryTerms;
	}

	public void setNumHits(int numHits)
	{
		this.numHits = numHits;
	}

	public int getNumHits()
	{
		return this.numHits;
	}

	public String getSnippet()
	{
		return snippet;
	}

	public void setSnippet(String snippet)
	{
		this.snippet = snippet;
	}

	public Integer getLanguageId()
	{
		return languageId;
	}

	public void setLanguageId(Integer languageId)
	{
		this.languageId = languageId;
	}

	public Integer getId()
	{
		return id;
	}

	public void setId(Integer contentId)
	{
		this.id = contentId;
	}

	public String getUri()
	{
		return uri;
	}

	public void setUri(String uri)
	{
		this.uri = uri;
	}

	public String getFirstOffsetUri()
	{
		return firstOffsetUri;
	}

	/**
	 * Removes anchors with class vn together with their text, small-caps spans with their text,
	 * and bare span, anchor and em tags, plus one opening div at the start and one closing div at
	 * the end.
	 */
	public String stripContextHtml(String content)
	{
		content = content.replaceAll(
				"<a class=\\\"vn\\\"[^>]*>[^<]*</a>|<span class=\\\"sm\\\">[a-z]*</span>|<span class=\\\"[a-z]*\\\">|<span>|</span>|</a>|<a[^>]*>|</?em>|^<div[^>]*>|</div>$",
				"");
		return content;
	}

	protected void calculateSnippet(String displayContent, TermVectorOffsetInfo termVectorOffsetInfo)
	{
		if (termVectorOffsetInfo != null)
		{
			// Offsets index straight into displayContent, so it must be the same text that was
			// indexed, or substring throws.
			String preString = displayContent.substring(0, termVectorOffsetInfo.getStartOffset());
			String foundString = displayContent.substring(termVectorOffsetInfo.getStartOffset(), termVectorOffsetInfo.getEndOffset());
			String postString = displayContent.substring(termVectorOffsetInfo.getEndOffset());

			// record the uri for the first offset
			firstOffsetUri = extractUri(preString, true);

			// strip html
			preString = stripHtml(preString);
			foundString = stripHtml(foundString);
			postString = stripHtml(postString);

			StringBuilder resultString = new StringBuilder();
			int postHitCount = 0;
			int preHitCount = 0;

			StringBuilder sbPre = new StringBuilder(preString);
			// Reversing the text lets the tokenizer walk back from the hit; each token is reversed
			// too, and reversing sb1 again restores both word order and spelling, e.g. "one two"
			// becomes " owt eno" and then "one two ".
			sbPre = sbPre.reverse();
			StringTokenizer preStringTokenizer = new StringTokenizer(sbPre.toString());
			StringTokenizer postStringTokenizer = new StringTokenizer(postString);
			StringBuilder sb1 = new StringBuilder();

			// pick up to 8 tokens from the pre-found string in reverse order
			while (preStringTokenizer.hasMoreTokens())
			{
				sb1.append(" ").append(preStringTokenizer.nextToken());
				preHitCount++;
				if (preHitCount > numPreStringTokens)
				{
					break;
				}
			}

			// reverse the pre-string tokens back into correct order
			sb1 = sb1.reverse();

			// put the found string into the result
			sb1.append(foundString);

			// fill the snippet buffer up to 30 tokens
			while (postStringTokenizer.hasMoreTokens())
			{
				sb1.append(" ").append(postStringTokenizer.nextToken());
				postHitCount++;
				// With 8 words before the hit, up to 21 follow it, so hit plus context stay within
				// 30.
				if (postHitCount + preHitCount + 1 >= numSnippetTokens)
				{
					break;
				}
			}

			// append ellipses if appropriate
			if (postStringTokenizer.hasMoreElements())
			{
				sb1.append(ellipses);
			}
			if (preStringTokenizer.hasMoreTokens())
			{
				sb1.insert(0, ellipses);
			}

			resultString.append(sb1.toString());

			String snippet = resultString.toString();

			// surround each query term with <b> in the snippet
			for (String s : queryTerms)
			{
				// Each term is used as a case-insensitive regex, so queryTerms must be set before
				// this runs, and a term like "lord" also bolds "Lord".
				snippet = snippet.replaceAll("(?i)(" + s + ")", "<b>$1</b>");
			}
			setSnippet(snippet);
		}
		else
		{
			setSnippet("");
		}
	}

	/**
	 * With findLast the last match wins; otherwise the first match is returned, and null if there
	 * is none.
	 */
	protected static String extractUri(String uri, boolean findLast)
	{
		Matcher m = uriPattern.matcher(uri);
		String result = null;
		if (findLast)
		{
			// scroll through to the last result
			while (m.find())
			{
				result = m.group(1);
			}
		}
		else if (m.find())
		{
			result = m.group(1);
		}
		return result;
	}

	/**
	 * Superscripts and small-caps spans are removed with their text, and any run of other tags
	 * becomes one space.
	 */
	public static String stripHtml(String s)
	{
		// hide superscript
		s = s.replaceAll("<sup>(\\S+)</sup>", "");
		// hide small caps
		s = s.replaceAll("<span class=\\\"sm\\\">[a-z]*</span>", "");
		// replace all remaining tags with a space
		s = s.replaceAll("(<[^>]+>)+", " ");
		// Each pair of spaces becomes one in a single pass, so a run of three spaces ends as two.
		s = s.replaceAll("[ ][ ]", " ");
		return s;
	}
}
