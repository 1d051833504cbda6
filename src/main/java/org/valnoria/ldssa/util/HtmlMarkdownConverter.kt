package org.valnoria.ldssa.util

import java.util.regex.Pattern

import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer

object HtmlMarkdownConverter {

    private val markdownParser = Parser.builder().build()
    /**
     * Soft line breaks close the current div and open another, so each source line renders
     * separately.
     */
    private val htmlRenderer = HtmlRenderer.builder()
        .softbreak("</div><div>")
        .escapeHtml(true)
        .build()

    val HTML_PATTERN: Pattern = Pattern.compile(
        "(\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)\\>.*\\</\\w+\\>)" +  // <tag anything </tag>
            "|(\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)/\\>)" +  // <tag />
            "|<hr>|<br>", // <hr> or <br>
        Pattern.DOTALL
    )

    // Quick start for parsing and rendering
    fun markdownToHtml(markdown: String): String {
        val document = markdownParser.parse(markdown)
        val html = htmlRenderer.render(document)
            .replace("<p", "<div")
            .replace("</p", "</div")

        // hack to make sure there's an empty div between two lists (otherwise if two lists are adjacent, they're seen as one list)
        val pattern : Pattern = Pattern.compile("</(div|ul|ol)>\n<(div|ul|ol)>")
        val regMatcher = pattern.matcher(html)
        // $1 and $2 keep the original tags, so "</ul>\n<ul>" becomes "</ul><div><br></div><ul>".
        val htmlWithEmptyLines = regMatcher.replaceAll("</$1><div><br></div><$2>")

        // Drops an empty list item just before a closing tag, e.g. "<li></li>\n</ul>" becomes
        // "</ul>".
        return htmlWithEmptyLines.replace("<li></li>\n</", "</").trim()
    }
}
