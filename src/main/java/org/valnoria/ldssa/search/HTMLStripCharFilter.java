package org.valnoria.ldssa.search;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.lucene.analysis.BaseCharFilter;
import org.apache.lucene.analysis.CharStream;

/**
 * CharFilter that removes HTML markup before tokenizing: tags (with their attributes), comments,
 * declarations and processing instructions, and script and style elements with their content.
 * Each removed piece of markup becomes one space, so words on both sides stay apart. Character
 * entities (named and numeric) are decoded. Offsets are corrected back to positions in the raw
 * HTML, so term offsets can cut the original content.
 */
public class HTMLStripCharFilter extends BaseCharFilter
{
    // Longest tag (name plus attributes) looked for; a '<' with no '>' within it is plain text
    private static final int MAX_TAG_LENGTH = 8192;
    // Longest entity name looked for, e.g. "&thetasym;"
    private static final int MAX_ENTITY_LENGTH = 10;

    private static final Map<String, Character> ENTITIES = new HashMap<String, Character>();

    static
    {
        // HTML 4 Latin-1 entities, U+00A0 to U+00FF in order
        String[] latin1 = { "nbsp", "iexcl", "cent", "pound", "curren", "yen", "brvbar", "sect", "uml", "copy", "ordf",
                "laquo", "not", "shy", "reg", "macr", "deg", "plusmn", "sup2", "sup3", "acute", "micro", "para",
                "middot", "cedil", "sup1", "ordm", "raquo", "frac14", "frac12", "frac34", "iquest", "Agrave",
                "Aacute", "Acirc", "Atilde", "Auml", "Aring", "AElig", "Ccedil", "Egrave", "Eacute", "Ecirc", "Euml",
                "Igrave", "Iacute", "Icirc", "Iuml", "ETH", "Ntilde", "Ograve", "Oacute", "Ocirc", "Otilde", "Ouml",
                "times", "Oslash", "Ugrave", "Uacute", "Ucirc", "Uuml", "Yacute", "THORN", "szlig", "agrave",
                "aacute", "acirc", "atilde", "auml", "aring", "aelig", "ccedil", "egrave", "eacute", "ecirc", "euml",
                "igrave", "iacute", "icirc", "iuml", "eth", "ntilde", "ograve", "oacute", "ocirc", "otilde", "ouml",
                "divide", "oslash", "ugrave", "uacute", "ucirc", "uuml", "yacute", "thorn", "yuml" };
        for (int i = 0; i < latin1.length; i++)
            ENTITIES.put(latin1[i], (char) (0xA0 + i));
        // a non-breaking space separates words like a space
        ENTITIES.put("nbsp", ' ');

        String[] names = { "quot", "amp", "lt", "gt", "apos", "OElig", "oelig", "Scaron", "scaron", "Yuml", "fnof",
                "circ", "tilde", "ensp", "emsp", "thinsp", "ndash", "mdash", "lsquo", "rsquo", "sbquo", "ldquo",
                "rdquo", "bdquo", "dagger", "Dagger", "bull", "hellip", "permil", "prime", "lsaquo", "rsaquo",
                "euro", "trade" };
        int[] values = { 34, 38, 60, 62, 39, 338, 339, 352, 353, 376, 402, 710, 732, 8194, 8195, 8201, 8211, 8212,
                8216, 8217, 8218, 8220, 8221, 8222, 8224, 8225, 8226, 8230, 8240, 8242, 8249, 8250, 8364, 8482 };
        for (int i = 0; i < names.length; i++)
            ENTITIES.put(names[i], (char) values[i]);
    }

    // Input read but not yet consumed starts at lookahead[pos], which is at input position inputPos
    private final StringBuilder lookahead = new StringBuilder();
    private int pos = 0;
    private int inputPos = 0;
    private boolean inputDone = false;

    // Second half of a surrogate pair decoded from a numeric entity
    private char pendingLow = 0;
    private int pendingLowInputPos;

    private int outputPos = 0;
    private int lastDiff = 0;

    public HTMLStripCharFilter(CharStream in)
    {
        super(in);
    }

    @Override
    public int read(char[] cbuf, int off, int len) throws IOException
    {
        int count = 0;
        while (count < len)
        {
            int c = nextChar();
            if (c == -1)
                break;
            cbuf[off + count++] = (char) c;
        }
        return count == 0 && len > 0 ? -1 : count;
    }

    @Override
    public int read() throws IOException
    {
        return nextChar();
    }

    @Override
    public boolean markSupported()
    {
        return false;
    }

    /**
     * @return the next output character, or -1 at the end of the input
     */
    private int nextChar() throws IOException
    {
        if (pendingLow != 0)
        {
            char low = pendingLow;
            pendingLow = 0;
            return emit(low, pendingLowInputPos);
        }

        int c = peek(0);
        if (c == -1)
            return -1;

        int start = inputPos;
        if (c == '<')
        {
            int length = markupLength();
            if (length > 0)
            {
                consume(length);
                return emit(' ', start);
            }
        }
        else if (c == '&')
        {
            int cp = decodeEntity();
            if (cp != -1)
            {
                if (Character.isSupplementaryCodePoint(cp))
                {
                    char[] pair = Character.toChars(cp);
                    pendingLow = pair[1];
                    pendingLowInputPos = start;
                    return emit(pair[0], start);
                }
                return emit((char) cp, start);
            }
        }

        consume(1);
        return emit((char) c, start);
    }

    /**
     * Records the offset correction for the character written at the current output position.
     */
    private int emit(char c, int inputStart)
    {
        int diff = inputStart - outputPos;
        if (diff != lastDiff)
        {
            addOffCorrectMap(outputPos, diff);
            lastDiff = diff;
        }
        outputPos++;
        return c;
    }

    /**
     * @return the length of the markup starting at the '<' at the current position, or 0 when the '<' is
     *         plain text
     */
    private int markupLength() throws IOException
    {
        int c1 = peek(1);
        if (c1 == '!')
        {
            if (peek(2) == '-' && peek(3) == '-')
            {
                int end = find("-->", 4, Integer.MAX_VALUE);
                return end == -1 ? available() : end + 3;
            }
            int end = find(">", 2, MAX_TAG_LENGTH);
            return end == -1 ? 0 : end + 1;
        }
        if (c1 == '?')
        {
            int end = find(">", 2, MAX_TAG_LENGTH);
            return end == -1 ? 0 : end + 1;
        }

        boolean closing = c1 == '/';
        int nameStart = closing ? 2 : 1;
        int c = peek(nameStart);
        if (c == -1 || !Character.isLetter(c))
            return 0;

        int i = nameStart;
        StringBuilder name = new StringBuilder();
        while ((c = peek(i)) != -1 && (Character.isLetterOrDigit(c) || c == ':' || c == '-' || c == '_'))
        {
            name.append((char) c);
            i++;
        }

        // find the closing '>', skipping quoted attribute values
        int quote = 0;
        int end = -1;
        for (; i < MAX_TAG_LENGTH; i++)
        {
            c = peek(i);
            if (c == -1)
                break;
            if (quote != 0)
            {
                if (c == quote)
                    quote = 0;
            }
            else if (c == '"' || c == '\'')
            {
                quote = c;
            }
            else if (c == '>')
            {
                end = i;
                break;
            }
        }
        if (end == -1)
            return 0;

        String tag = name.toString().toLowerCase();
        boolean selfClosing = peek(end - 1) == '/';
        if (!closing && !selfClosing && (tag.equals("script") || tag.equals("style")))
        {
            // the element's content is not text either
            int close = findIgnoreCase("</" + tag, end + 1);
            if (close == -1)
                return available();
            int closeEnd = find(">", close, Integer.MAX_VALUE);
            return closeEnd == -1 ? available() : closeEnd + 1;
        }
        return end + 1;
    }

    /**
     * Decodes the entity starting at the '&' at the current position and consumes it.
     * 
     * @return the code point, or -1 (nothing consumed) when it is no known entity
     */
    private int decodeEntity() throws IOException
    {
        int semicolon = -1;
        for (int i = 1; i <= MAX_ENTITY_LENGTH + 1; i++)
        {
            int c = peek(i);
            if (c == ';')
            {
                semicolon = i;
                break;
            }
            if (c == -1 || !(Character.isLetterOrDigit(c) || c == '#'))
                return -1;
        }
        if (semicolon <= 1)
            return -1;

        String name = lookahead.substring(pos + 1, pos + semicolon);
        int cp = -1;
        if (name.charAt(0) == '#')
        {
            try
            {
                if (name.length() > 1 && (name.charAt(1) == 'x' || name.charAt(1) == 'X'))
                    cp = Integer.parseInt(name.substring(2), 16);
                else
                    cp = Integer.parseInt(name.substring(1));
            }
            catch (NumberFormatException e)
            {
                return -1;
            }
            if (!Character.isValidCodePoint(cp))
                return -1;
        }
        else
        {
            Character value = ENTITIES.get(name);
            if (value == null)
                return -1;
            cp = value;
        }

        consume(semicolon + 1);
        return cp;
    }

    /**
     * @return the character i places after the current position, reading more input as needed, or -1 past the end
     */
    private int peek(int i) throws IOException
    {
        while (lookahead.length() <= pos + i)
        {
            if (inputDone)
                return -1;
            char[] buffer = new char[1024];
            int n = input.read(buffer, 0, buffer.length);
            if (n == -1)
            {
                inputDone = true;
                return -1;
            }
            lookahead.append(buffer, 0, n);
        }
        return lookahead.charAt(pos + i);
    }

    /**
     * @return the index (from the current position) of s at or after from (reading at most up to limit), or -1
     */
    private int find(String s, int from, int limit) throws IOException
    {
        while (true)
        {
            int index = lookahead.indexOf(s, pos + from);
            if (index != -1)
                return index - pos < limit ? index - pos : -1;
            int length = lookahead.length() - pos;
            if (length >= limit || peek(length) == -1)
                return -1;
        }
    }

    private int findIgnoreCase(String s, int from) throws IOException
    {
        for (int i = from;; i++)
        {
            if (peek(i + s.length() - 1) == -1)
                return -1;
            int j = 0;
            while (j < s.length() && Character.toLowerCase(lookahead.charAt(pos + i + j)) == Character.toLowerCase(s.charAt(j)))
                j++;
            if (j == s.length())
                return i;
        }
    }

    /**
     * @return the number of characters left in the input (reads it all)
     */
    private int available() throws IOException
    {
        int length = lookahead.length() - pos;
        while (peek(length) != -1)
            length = lookahead.length() - pos;
        return length;
    }

    private void consume(int n)
    {
        pos += n;
        inputPos += n;
        // drop the consumed characters now and then
        if (pos >= 4096)
        {
            lookahead.delete(0, pos);
            pos = 0;
        }
    }
}
