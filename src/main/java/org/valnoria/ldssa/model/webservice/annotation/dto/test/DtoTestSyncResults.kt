/*
 * Wraps one DtoTestSyncResult that is created up front, so it starts out non-null.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.test

@Suppress("unused")
internal class DtoTestSyncResults {
    var syncAnnotationsIds: DtoTestSyncResult = DtoTestSyncResult()
}
