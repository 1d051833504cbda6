/*
 * Bundles one sync exchange: the token pair, client time, status and one optional data section for
 * each kind of user data.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

import java.time.OffsetDateTime

/**
 * Every property is a var, so an instance can be changed after it is built.
 */
data class SyncDataDto(
    var token: String,
    var nextToken: String?,
    var clientTime: OffsetDateTime?,
    var syncStatus: SyncDataSyncStatusType?,
    var setData: SetDataDto?,
    var tagData: TagDataDto?,
    var annotationData: AnnotationDataDto?,
    var folderData: FolderDataDto?,
    var customCollectionData: CustomCollectionDataDto?,
    var studyPlanData: StudyPlanDataDto?,
)
