/*
 * Declares an enum that has no constants.
 */
package org.valnoria.pds.model.webservice

enum class PdsServiceType {

}
