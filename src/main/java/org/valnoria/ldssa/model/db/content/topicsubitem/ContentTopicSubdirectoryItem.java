/*
 * Holds four final string fields as one immutable value with field-by-field equality. equals
 * compares every field through Objects.equals, so matching nulls count as equal, and hashCode
 * folds the same four fields in declaration order with the multiplier 31.
 */
package org.valnoria.ldssa.model.db.content.topicsubitem;

import java.util.Objects;

public final class ContentTopicSubdirectoryItem {
    public final String subitemId;
    public final String title;
    public final String primaryTitle;
    public final String number;

    public ContentTopicSubdirectoryItem(String subitemId, String title, String primaryTitle, String number) {
        this.subitemId = subitemId;
        this.title = title;
        this.primaryTitle = primaryTitle;
        this.number = number;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and because the class is final no subclass can make
        // equality asymmetric.
        if (!(o instanceof ContentTopicSubdirectoryItem)) {
            return false;
        }
        ContentTopicSubdirectoryItem item = (ContentTopicSubdirectoryItem) o;
        if (!Objects.equals(subitemId, item.subitemId)) {
            return false;
        }
        if (!Objects.equals(title, item.title)) {
            return false;
        }
        if (!Objects.equals(primaryTitle, item.primaryTitle)) {
            return false;
        }
        if (!Objects.equals(number, item.number)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Works out to subitemId*31^3 + title*31^2 + primaryTitle*31 + number. With hashes 1, 2
        // and 3 and a null number, the steps give 31, then (2+31)*31 = 1023, then (3+1023)*31 =
        // 31806, plus 0. Unlike equals, this calls hashCode directly on the first three fields, so
        // they must be non-null.
        int result = subitemId.hashCode() * 31;
        result = (title.hashCode() + result) * 31;
        result = (primaryTitle.hashCode() + result) * 31;
        return result + (number == null ? 0 : number.hashCode());
    }

    @Override
    public final String toString() {
        // subitemId is rendered as its SubitemId value prints; the other fields are concatenated
        // directly, so nulls print as "null".
        return "ContentTopicSubdirectoryItem(subitemId=SubitemId(value=" + subitemId + ")"
                + ", title=" + title
                + ", primaryTitle=" + primaryTitle
                + ", number=" + number + ")";
    }
}
