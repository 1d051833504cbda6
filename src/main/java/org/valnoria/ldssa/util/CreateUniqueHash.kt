package org.valnoria.ldssa.util
import java.security.MessageDigest

/**
 * A hash that identifies the text: the lowercase hex SHA-256 of its UTF-8 bytes. Equal texts give
 * equal hashes, so a changed hash means the text was edited.
 */
fun createUniqueHash(text: String): String =
    MessageDigest.getInstance("SHA-256")
        .digest(text.toByteArray(Charsets.UTF_8))
        .joinToString("") { byte -> "%02x".format(byte.toInt() and 0xff) }
