/*
 * Client error result; toString always prints details as null beside the message.
 */
package org.valdaza.mobile.commons.network

data class `ApiResponse$Failure$Error$Client`(
  override val message: String?,
) : `ApiResponse$Failure$Error` {
  override fun toString(): String = "Client(details=null, message=$message)"
}
