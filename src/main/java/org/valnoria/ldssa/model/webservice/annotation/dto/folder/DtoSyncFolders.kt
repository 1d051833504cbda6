/*
 * Holds one folder sync batch: its DtoFolderChange entries, a count, the client time and a since
 * time.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.folder

import java.time.OffsetDateTime

@Deprecated("Marked deprecated so that the developer will not use this in production code by accident")
class DtoSyncFolders {
    var changes: List<DtoFolderChange>? = null
    var clientTime: OffsetDateTime? = null
    var count: Long? = null
    var since: OffsetDateTime? = null
}
