/*
 * One category by its string value, Java-serializable so FeedbackDetail can hold a list of them.
 */
package org.valnoria.mobile.about.util

public data class FeedbackCategory(val value: String) : java.io.Serializable {
}
