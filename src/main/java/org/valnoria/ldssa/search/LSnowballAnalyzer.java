/*
 * Wraps every reader in a CharReader and an HTMLStripCharFilter before handing it to the inherited
 * Snowball token chain. The constructors pass their arguments straight to the parent.
 */
package org.valnoria.ldssa.search;

import java.io.Reader;
import java.util.Set;

import org.apache.lucene.analysis.CharReader;
import org.apache.lucene.analysis.CharStream;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.snowball.SnowballAnalyzer;
import org.apache.lucene.util.Version;

/**
 * Snowball analyzer that strips HTML markup from the input before tokenizing.
 *
 */
public class LSnowballAnalyzer extends SnowballAnalyzer
{

    public LSnowballAnalyzer(Version matchVersion, String name,
            Set<?> stopWords) {
        super(matchVersion, name, stopWords);
    }

    public LSnowballAnalyzer(Version matchVersion, String name) {
        super(matchVersion, name);
    }

    /**
     * CharReader.get adapts a plain Reader into the CharStream the filter expects. Filtering at
     * the character level lets token offsets be mapped back to the original marked-up text.
     */
    @Override
    public TokenStream tokenStream(String fieldName, Reader stream) {
        CharStream chStream = CharReader.get(stream);
        HTMLStripCharFilter csFilter = new HTMLStripCharFilter(chStream);

        TokenStream ts =  super.tokenStream(fieldName, csFilter);

        return ts;
    }
}
