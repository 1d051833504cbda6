/*
 * Mutable holder for one tip list row; every field starts as zero, false or empty.
 */
package org.valnoria.ldssa.model.db.tips.tip

class TipListItem {
    var id: Long = 0L
    var versionId: Long = 0L
    var viewed: Boolean = false
    var iso6393: String = ""
    var title: String = ""
    var versionName: String = ""
}
