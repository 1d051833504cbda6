/*
 * Defines a fieldless SearchRankDetail whose instances all compare equal and hash by class, while
 * toString returns fixed text listing a null id and zero weights and boosts.
 */
package org.valnoria.ldssa.model.db.gl.searchrankdetail

class SearchRankDetail {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchRankDetail) return false

        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "SearchRankDetail(searchRankId=SearchRankId(value=null), contentTextWeight=0, itemTitleWeight=0, subitemTitleWeight=0, speakerNameWeight=0, speakerNameBoost=0, scripturesBoost=0, conferenceBoost=0, handbookBoost=0, magazinesBoost=0, videosBoost=0, otherBoost=0)"
    }
}
