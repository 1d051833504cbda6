package org.valnoria.mobile.io

import java.nio.charset.Charset

/**
 * The charsets the apps name in requests and files.
 */
object LdsStandardCharset {
    val UTF_8: Charset = Charsets.UTF_8
}
