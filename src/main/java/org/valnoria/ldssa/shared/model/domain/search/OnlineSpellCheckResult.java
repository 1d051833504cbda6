/*
 * Represents a spell-check suggestion among online search results, carrying the original and
 * corrected terms, a display string and whether the original search came back empty. The generic
 * result fields (ids, title, subtitle, snippet) are fixed empty strings and the count is fixed at
 * zero. Only the four constructor values vary between instances, yet equals, hashCode and toString
 * still include the fixed fields.
 */
package org.valnoria.ldssa.shared.model.domain.search;

import androidx.compose.foundation.layout.ColumnScope$_CC;
import androidx.glance.GlanceModifier$_CC;

public final class OnlineSpellCheckResult extends OnlineSearchData {

    /**
     * Empty constants for the generic result fields; the getters below return them unchanged.
     */
    public final String subitemId = "";
    public final String itemId = "";
    public final String title = "";
    public final String subtitle = "";
    public final String snippet = "";
    /**
     * Always zero; toString writes it as count=0, and equals does not compare it.
     */
    public final int getCount() {
        return 0;
    }

    /**
     * Fixed paging key, so every spell-check result carries the same key in paged lists.
     */
    public final String uniquePagingKey = "spellCheck";
    public final String originalSearchTerm;
    public final String correctedSearchTerm;
    public final String display;
    public final boolean originalResultsEmpty;

    public OnlineSpellCheckResult(String originalSearchTerm, String correctedSearchTerm, String display, boolean originalResultsEmpty) {
        this.originalSearchTerm = originalSearchTerm;
        this.correctedSearchTerm = correctedSearchTerm;
        this.display = display;
        this.originalResultsEmpty = originalResultsEmpty;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnlineSpellCheckResult)) {
            return false;
        }
        OnlineSpellCheckResult onlineSpellCheckResult = (OnlineSpellCheckResult) obj;
        // Because the fixed fields match on every instance, equality in effect depends only on the
        // two terms, display and originalResultsEmpty.
        return this.subitemId.equals(onlineSpellCheckResult.subitemId) && this.itemId.equals(onlineSpellCheckResult.itemId) && this.title.equals(onlineSpellCheckResult.title) && this.subtitle.equals(onlineSpellCheckResult.subtitle) && this.snippet.equals(onlineSpellCheckResult.snippet) && this.uniquePagingKey.equals(onlineSpellCheckResult.uniquePagingKey) && this.originalSearchTerm.equals(onlineSpellCheckResult.originalSearchTerm) && this.correctedSearchTerm.equals(onlineSpellCheckResult.correctedSearchTerm) && this.display.equals(onlineSpellCheckResult.display) && this.originalResultsEmpty == onlineSpellCheckResult.originalResultsEmpty;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final String getSnippet() {
        return this.snippet;
    }

    public final String getSubitemId() {
        return this.subitemId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int hashCode() {
        // The 961 multiplier after the snippet folds in the constant count of 0.
        return ColumnScope$_CC.m(ColumnScope$_CC.m(ColumnScope$_CC.m(ColumnScope$_CC.m(ColumnScope$_CC.m(ColumnScope$_CC.m(ColumnScope$_CC.m(ColumnScope$_CC.m(this.subitemId.hashCode() * 31, 31, this.itemId), 31, this.title), 31, this.subtitle), 961, this.snippet), 31, this.uniquePagingKey), 31, this.originalSearchTerm), 31, this.correctedSearchTerm), 31, this.display) + Boolean.hashCode(this.originalResultsEmpty);
    }

    public final String toString() {
        StringBuilder builder = GlanceModifier$_CC.m_2("OnlineSpellCheckResult(subitemId=", this.subitemId, ", itemId=", this.itemId, ", title=");
        GlanceModifier$_CC.m_3(builder, this.title, ", subtitle=", this.subtitle, ", snippet=");
        // Count is written as the literal 0 rather than read from getCount, matching its fixed
        // value.
        GlanceModifier$_CC.m_3(builder, this.snippet, ", count=0, uniquePagingKey=", this.uniquePagingKey, ", originalSearchTerm=");
        GlanceModifier$_CC.m_3(builder, this.originalSearchTerm, ", correctedSearchTerm=", this.correctedSearchTerm, ", display=");
        builder.append(this.display);
        builder.append(", originalResultsEmpty=");
        return builder.append(this.originalResultsEmpty).append(")").toString();
    }
}
