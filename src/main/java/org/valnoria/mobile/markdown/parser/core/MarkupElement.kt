/*
 * Tree node for parsed markup; addChild sets the child's parent but leaves any previous parent's
 * child list untouched.
 */
package org.valnoria.mobile.markdown.parser.core

class MarkupElement(var parent: MarkupElement?) {
    var spanType: Int = 0
    var text: String? = null
    var children: MutableList<MarkupElement> = ArrayList()

    fun addChild(child: MarkupElement) {
        child.parent = this
        children.add(child)
    }
}
