/*
 * Failure wrapping a throwable; message is read from it once at construction and is not part of
 * equality.
 */
package org.valdaza.mobile.commons.network

data class `ApiResponse$Failure$Exception`(
  val throwable: Throwable,
) : `ApiResponse$Failure` {
  val message: String? = throwable.message

  override fun toString(): String = "Exception(throwable=$throwable)"
}
