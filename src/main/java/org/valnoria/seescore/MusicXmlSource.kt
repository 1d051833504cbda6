/*
 * A closed set of MusicXML source kinds whose one subtype, ZipFile, holds a File and a
 * filenameInZip string.
 */
package org.valnoria.seescore

sealed class MusicXmlSource {

    data class ZipFile(val file: java.io.File, val filenameInZip: String) : MusicXmlSource()
}
