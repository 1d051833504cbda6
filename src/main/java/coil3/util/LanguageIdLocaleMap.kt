package coil3.util

/*
 * The program's table of the numeric language ids that its old databases stored, merged by R8
 * under this package, read by the migrations that move those rows to ISO-639-3 locales.
 *
 * The table's entries do not stand in the sources: until they are restored it is empty, and the
 * migrations log each row whose id has no locale and leave that row out, as they do for any id
 * missing from the table.
 */

/** Old numeric language id to its ISO-639-3 locale (e.g. "eng"). */
val languageIdLocaleMap: Map<Int, String> = emptyMap()
