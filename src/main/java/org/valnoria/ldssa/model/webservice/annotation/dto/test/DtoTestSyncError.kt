/*
 * Holds an id and a message, which Gson maps to the JSON key msg.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.test

import com.google.gson.annotations.SerializedName

@Suppress("unused")
internal class DtoTestSyncError {
    var id: String = ""
    @SerializedName("msg")
    var message: String = ""
}
