/*
 * A search result entry that carries a spelling suggestion: the original term, the corrected term,
 * display text and whether the original search found nothing. It inherits the SearchResult
 * accessors, but the constructor fixes the ids, title, subtitle and snippet to empty strings and
 * getCount returns 0. equals, hashCode and toString all cover the same ten fields, so two
 * suggestions with matching terms, display and flag are equal.
 */
package org.valnoria.ldssa.ux.search;

import androidx.compose.ui.Modifier$_CC;
import androidx.compose.ui.node.Owner$_CC;
import androidx.glance.GlanceModifier$_CC;

public final class OnlineSpellCheckResult extends OnlineSearchData {
    public final String correctedSearchTerm;
    public final String display;
    public final String itemId;
    public final String originalSearchTerm;
    public final boolean originalResultsEmpty;
    public final String snippet;
    public final String subitemId;
    public final String subtitle;
    public final String title;
    public final String uniquePagingKey;

    /**
     * Arguments are stored without checks. equals calls equals on this instance's three string
     * arguments, so if one of them is null, comparing it with another spell-check result throws
     * NullPointerException.
     */
    public OnlineSpellCheckResult(String originalSearchTerm, String correctedSearchTerm, String display, boolean originalResultsEmpty) {
        this.subitemId = "";
        this.itemId = "";
        this.title = "";
        this.subtitle = "";
        this.snippet = "";
        // The paging key is a constant, so every instance shares the key "spellCheck" whatever its
        // terms.
        this.uniquePagingKey = "spellCheck";
        this.originalSearchTerm = originalSearchTerm;
        this.correctedSearchTerm = correctedSearchTerm;
        this.display = display;
        this.originalResultsEmpty = originalResultsEmpty;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnlineSpellCheckResult)) {
            return false;
        }
        OnlineSpellCheckResult result = (OnlineSpellCheckResult) other;
        // The first six comparisons always match between two instances, because those fields are
        // fixed by the constructor. In practice the outcome rests on the last four fields.
        return this.subitemId.equals(result.subitemId) && this.itemId.equals(result.itemId) && this.title.equals(result.title)
                && this.subtitle.equals(result.subtitle) && this.snippet.equals(result.snippet)
                && this.uniquePagingKey.equals(result.uniquePagingKey)
                && this.originalSearchTerm.equals(result.originalSearchTerm)
                && this.correctedSearchTerm.equals(result.correctedSearchTerm) && this.display.equals(result.display)
                && this.originalResultsEmpty == result.originalResultsEmpty;
    }

    @Override // org.valnoria.ldssa.ux.search.SearchResult
    public final int getCount() {
        // The count is always 0, which matches the literal count=0 written by toString.
        return 0;
    }

    @Override // org.valnoria.ldssa.ux.search.SearchResult
    public final String getItemId() {
        return this.itemId;
    }

    @Override // org.valnoria.ldssa.ux.search.SearchResult
    public final String getSnippet() {
        return this.snippet;
    }

    @Override // org.valnoria.ldssa.ux.search.SearchResult
    public final String getSubitemId() {
        return this.subitemId;
    }

    @Override // org.valnoria.ldssa.ux.search.SearchResult
    public final String getTitle() {
        return this.title;
    }

    public final int hashCode() {
        // The hash is built from the same fields that equals compares, so equal results always
        // produce equal hashes.
        return Boolean.hashCode(this.originalResultsEmpty) + Modifier$_CC.m(Modifier$_CC.m(Modifier$_CC.m(Modifier$_CC.m(Modifier$_CC.m(Modifier$_CC.m(Modifier$_CC.m(Modifier$_CC.m(this.subitemId.hashCode() * 31, 31, this.itemId), 31, this.title), 31, this.subtitle), 961, this.snippet), 31, this.uniquePagingKey), 31, this.originalSearchTerm), 31, this.correctedSearchTerm), 31, this.display);
    }

    public final String toString() {
        StringBuilder builder = GlanceModifier$_CC.m_2("OnlineSpellCheckResult(subitemId=", this.subitemId, ", itemId=", this.itemId, ", title=");
        Owner$_CC.m(builder, this.title, ", subtitle=", this.subtitle, ", snippet=");
        // count is written as the literal 0 rather than read from a field.
        Owner$_CC.m(builder, this.snippet, ", count=0, uniquePagingKey=", this.uniquePagingKey, ", originalSearchTerm=");
        Owner$_CC.m(builder, this.originalSearchTerm, ", correctedSearchTerm=", this.correctedSearchTerm, ", display=");
        builder.append(this.display);
        builder.append(", originalResultsEmpty=");
        builder.append(this.originalResultsEmpty);
        builder.append(")");
        return builder.toString();
    }
}
