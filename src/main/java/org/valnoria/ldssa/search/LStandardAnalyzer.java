/*
 * Gives the standard analyzer the same HTML stripping as the Snowball variant by filtering
 * characters before tokenizing. The four constructors mirror the parent's ways of supplying stop
 * words: as a set, a reader, a file, or the parent's defaults.
 */
package org.valnoria.ldssa.search;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.Set;

import org.apache.lucene.analysis.CharReader;
import org.apache.lucene.analysis.CharStream;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.util.Version;

/**
 * Standard analyzer that strips HTML markup from the input before tokenizing.
 *
 */
public class LStandardAnalyzer extends StandardAnalyzer
{
    public LStandardAnalyzer(Version matchVersion, Set<?> stopWords) {
        super(matchVersion, stopWords);
    }

    public LStandardAnalyzer(Version matchVersion, Reader stopwords)
            throws IOException {
        super(matchVersion, stopwords);
    }

    public LStandardAnalyzer(Version matchVersion, File stopwords)
            throws IOException {
        super(matchVersion, stopwords);
    }

    public LStandardAnalyzer(Version matchVersion) {
        super(matchVersion);
    }

    /**
     * CharReader.get turns the Reader into a CharStream for HTMLStripCharFilter. The stripped
     * stream then flows through the parent's tokenizer and filters, and token offsets can still be
     * corrected to positions in the original input.
     */
    @Override
    public TokenStream tokenStream(String fieldName, Reader stream) {
        CharStream chStream = CharReader.get(stream);
        HTMLStripCharFilter csFilter = new HTMLStripCharFilter(chStream);

        TokenStream ts =  super.tokenStream(fieldName, csFilter);

        return ts;
    }

}
