/*
 * Pairs a privacy policy with terms of use as one Serializable value.
 */
package org.valnoria.mobile.about.data

import java.io.Serializable

data class PrivacyTerms(val privacy: Privacy, val terms: Terms) : Serializable
