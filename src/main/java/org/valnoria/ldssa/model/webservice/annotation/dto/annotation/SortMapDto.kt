/*
 * Pairs a string id with an integer sort position.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

data class SortMapDto(val id: String, val sort: Int)
