/*
 * Carries a mutable list of folder ids, empty when none given.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.folder

internal class DtoFolderOrder(
    var id: MutableList<String> = ArrayList()
)
