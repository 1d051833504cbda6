/*
 * Error result keeping the Ktor HTTP status with the optional message; both appear in toString.
 */
package org.valdaza.mobile.commons.network

import io.ktor.http.HttpStatusCode

data class `ApiResponse$Failure$Error$Unknown`
constructor(
  val status: HttpStatusCode,
  override val message: String?,
) : `ApiResponse$Failure$Error` {
  override fun toString(): String = "Unknown(status=$status, message=$message)"
}
