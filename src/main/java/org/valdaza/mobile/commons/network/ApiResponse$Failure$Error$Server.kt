/*
 * Server error result with an optional message, printed as Server(message=...).
 */
package org.valdaza.mobile.commons.network

data class `ApiResponse$Failure$Error$Server`(
  override val message: String?,
) : `ApiResponse$Failure$Error` {
  override fun toString(): String = "Server(message=$message)"
}
