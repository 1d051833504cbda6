/*
 * Holds a list's marker kind, bullet or numerical, changeable after creation.
 */
package org.valnoria.mobile.markdown.text.style

class ListSpan(var type: Type = Type.BULLET) {
    enum class Type {
        BULLET, NUMERICAL
    }

}
