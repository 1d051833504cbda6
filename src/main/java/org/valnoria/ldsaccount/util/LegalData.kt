/*
 * Serializable terms and privacy text, each optional with an empty default.
 */
package org.valnoria.ldsaccount.util

import kotlinx.serialization.Serializable

@Serializable
class LegalData(var terms: String = "", var privacy: String = "")
