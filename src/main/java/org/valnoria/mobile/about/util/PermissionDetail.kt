/*
 * Pairs a label with an Android permission string, Java-serializable for FeedbackDetail.
 */
package org.valnoria.mobile.about.util

public data class PermissionDetail(val name: String, val permissionValue: String) : java.io.Serializable {
}
