/*
 * Pairs a display name with a permission string as an immutable value.
 */
package org.valnoria.mobile.about.util

data class PermissionDetails(
    val name: String,
    val permission: String,
)
