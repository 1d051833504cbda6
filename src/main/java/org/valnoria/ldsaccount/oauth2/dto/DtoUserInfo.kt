/*
 * Gson-mapped user info: the JSON keys ui_locales and updated_at bind to camel-case fields, and
 * every field defaults to empty or zero.
 */
package org.valnoria.ldsaccount.oauth2.dto

import com.google.gson.annotations.SerializedName

data class DtoUserInfo(
    var sub: String = "",
    @field:SerializedName("ui_locales")
    var uiLocale: String = "",
    @field:SerializedName("updated_at")
    var updatedAt: Long = 0L,
    val name: String = ""
)
