/*
 * Serializable list of string pairs, filled with the given pairs at construction.
 */
package org.valnoria.mobile.about.util

import java.io.Serializable

class AdditionalDetails(details: ArrayList<Pair<String, String>>) : ArrayList<Pair<String, String>>(details),
    Serializable
