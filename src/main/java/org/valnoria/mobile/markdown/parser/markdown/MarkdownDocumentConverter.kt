/*
 * Walks a commonmark Node tree with a visitor and builds a matching MarkupElement tree. The
 * visitor keeps a cursor, currentElement. Lists, emphasis and strong emphasis attach a new child
 * element, visit their children under it and then restore the cursor. Text, code spans and hard
 * breaks add leaf elements that carry text. Paragraphs and headings add no element of their own,
 * but they append a newline leaf after their content.
 */
package org.valnoria.mobile.markdown.parser.markdown

import org.commonmark.node.AbstractVisitor
import org.commonmark.node.BlockQuote
import org.commonmark.node.BulletList
import org.commonmark.node.Code
import org.commonmark.node.Emphasis
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Heading
import org.commonmark.node.HtmlBlock
import org.commonmark.node.HtmlInline
import org.commonmark.node.Image
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.ListItem
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.Paragraph
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text
import org.commonmark.node.ThematicBreak
import org.valnoria.mobile.markdown.parser.core.MarkupElement

/**
 * Converts a Markdown [Node] tree into a [MarkupElement] tree.
 */
open class MarkdownDocumentConverter {

    /**
     * Converts [Node] to [MarkupElement] equivalent.
     *
     * @param node Root node of the Markdown document.
     * @return Root [MarkupElement].
     */
    open fun convert(node: Node): MarkupElement {
        // A new visitor is made for each call, so no tree state carries over from one document to
        // the next.
        val visitor: ConverterVisitor = MarkdownDocumentConverter.ConverterVisitor()
        node.accept(visitor)
        return visitor.rootElement
    }

    /**
     * Builds a new instance of [MarkdownDocumentConverter] instance.
     */
    open class Builder {
        /**
         * Returns a plain converter; because the class is open, a subclass can override build to
         * return a subclass of the converter.
         */
        open fun build(): MarkdownDocumentConverter {
            return MarkdownDocumentConverter()
        }
    }

    /**
     * Visitor that translates the [Node] structure of a Markdown document
     * into [MarkupElement]s.
     */
    open class ConverterVisitor : AbstractVisitor() {
        /**
         * Top of the built tree; it is created with a null parent and never reassigned.
         */
        val rootElement: MarkupElement
        /**
         * Element that new children attach to; every container override saves it and restores it,
         * so it is rootElement again once the walk ends.
         */
        var currentElement: MarkupElement

        init {
            rootElement = MarkupElement(null)
            currentElement = rootElement
        }

        /**
         * Except for code spans and headings, these overrides add no element of their own. AbstractVisitor only visits their children,
         * so only descendant text and line breaks are converted.
         */
        override fun visit(thematicBreak: ThematicBreak) {
            super.visit(thematicBreak)
        }

        override fun visit(blockQuote: BlockQuote) {
            super.visit(blockQuote)
        }

        override fun visit(code: Code) {
            super.visit(code)
            // Code spans hold their text in the literal rather than in children.
            val codeElement = MarkupElement(currentElement)
            codeElement.spanType = 1
            currentElement.addChild(codeElement)
            codeElement.text = code.literal ?: ""
        }

        override fun visit(fencedCodeBlock: FencedCodeBlock) {
            super.visit(fencedCodeBlock)
        }

        override fun visit(indentedCodeBlock: IndentedCodeBlock) {
            super.visit(indentedCodeBlock)
        }

        override fun visit(heading: Heading) {
            super.visit(heading)
            // Children are converted first, so the newline leaf comes after the heading text.
            val newLine: MarkupElement = MarkupElement(currentElement)
            newLine.spanType = 1
            currentElement.addChild(newLine)
            newLine.text = "\n"
        }

        override fun visit(htmlInline: HtmlInline) {
            super.visit(htmlInline)
        }

        override fun visit(htmlBlock: HtmlBlock) {
            super.visit(htmlBlock)
        }

        override fun visit(image: Image) {
            super.visit(image)
        }

        override fun visit(paragraph: Paragraph) {
            super.visit(paragraph)
            // The newline follows the paragraph's content; list items add no element, so these
            // newlines are what separate the text of items that contain paragraphs.
            val newLine: MarkupElement = MarkupElement(currentElement)
            newLine.spanType = 1
            currentElement.addChild(newLine)
            newLine.text = "\n"
        }

        override fun visit(orderedList: OrderedList) {
            val parent: MarkupElement = currentElement
            currentElement = MarkupElement(parent)
            currentElement.spanType = 4
            // The new element is attached under the saved parent before its children are visited,
            // so list content nests inside it. Restoring the cursor afterwards keeps the following
            // siblings out of the list.
            currentElement.parent?.addChild(currentElement)
            visitChildren(orderedList)
            currentElement = parent
        }

        override fun visit(bulletList: BulletList) {
            val parent: MarkupElement = currentElement
            currentElement = MarkupElement(parent)
            currentElement.spanType = 5
            currentElement.parent?.addChild(currentElement)
            visitChildren(bulletList)
            currentElement = parent
        }

        /**
         * No element per item: the item's content attaches directly to the enclosing list element.
         */
        override fun visit(listItem: ListItem) {
            super.visit(listItem)
        }

        override fun visit(emphasis: Emphasis) {
            val parent: MarkupElement = currentElement
            // Example: the paragraph "a *b* c" gives the parent a text leaf "a ", a spanType 3
            // element holding "b", a text leaf " c", and then the paragraph's "\n".
            currentElement = MarkupElement(parent)
            currentElement.spanType = 3
            currentElement.parent?.addChild(currentElement)
            visitChildren(emphasis)
            currentElement = parent
        }

        override fun visit(strongEmphasis: StrongEmphasis) {
            // Same push, visit and restore steps as emphasis, so nested strong text and emphasis
            // become nested elements.
            val parent: MarkupElement = currentElement
            currentElement = MarkupElement(parent)
            currentElement.spanType = 2
            currentElement.parent?.addChild(currentElement)
            visitChildren(strongEmphasis)
            currentElement = parent
        }

        override fun visit(text: Text) {
            val newTextElement = MarkupElement(currentElement)
            newTextElement.spanType = 1
            currentElement.addChild(newTextElement)
            val literal: String? = text.getLiteral()
            // A null literal becomes "", so every Text node yields exactly one leaf.
            newTextElement.text = literal ?: ""
        }

        override fun visit(hardLineBreak: HardLineBreak) {
            // Unlike a paragraph's newline, this leaf is added in place, between the surrounding
            // text leaves.
            val newLine: MarkupElement = MarkupElement(currentElement)
            newLine.spanType = 1
            currentElement.addChild(newLine)
            newLine.text = "\n"
        }
    }
}
