/*
 * Wraps a DtoSyncFolders value that stays null until assigned; the deprecation flags every use.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.folder

@Suppress("unused")
@Deprecated(message = "Marked deprecated so that the developer will not use this in production code by accident")
internal class DtoFolderSync {
    var syncFolders: DtoSyncFolders? = null
}
