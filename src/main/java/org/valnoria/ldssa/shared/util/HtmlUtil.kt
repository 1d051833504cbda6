package org.valnoria.ldssa.shared.util

/**
 * Tells html content from plain text: a pair of open and close tags, a self-closing tag, or a
 * bare <hr> or <br>.
 */
object HtmlUtil {
    val HTML_PATTERN = Regex(
        "(\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)\\>.*\\</\\w+\\>)" + // <tag anything </tag>
            "|(\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)/\\>)" + // <tag />
            "|<hr>|<br>", // <hr> or <br>
        RegexOption.DOT_MATCHES_ALL,
    )
}
