/*
 * Suspending query for the entries that can be offered for one annotation, filtered by search
 * text. With classId 0 it asks the repository for the available tag list, sorted by a TagSortType.
 * With any other classId it reads the folder DAO through Room's performSuspending. Each
 * FolderSortType ordinal maps to a TagDaoImplLambda5 variant code: 0 maps to 7, 1 to 3 and 2 to 4.
 * The result is returned as Any?, so the caller must know which list type its classId yields.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.room.util.performSuspending
import com.google.android.gms.cast.zzax
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplLambda5
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.type.FolderSortType
import org.valnoria.ldssa.shared.model.domain.type.TagSortType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.util.PdfUtil

class GetTagSelectionDialogTagListLambda(
    private val dependencies: Any,
    private val annotationId: AnnotationId,
    private val classId: Int,
) {

    /**
     * p2 must be a TagSortType when classId is 0 and a FolderSortType otherwise.
     */
    suspend operator fun invoke(
        searchText: String,
        p2: Enum<*>,
        p3: List<*>,
    ): Any? {
        when (classId) {
            0 -> {
                val applicationContext = (dependencies as PdfUtil).application as AnnotationRepository
                return applicationContext.getTagAvailableList(annotationId, searchText, p2 as TagSortType)
            }

            else -> {
                val sortType = p2 as FolderSortType
                val userDataDatabase = ((dependencies as zzax).zzb as AnnotationRepository).userDataDatabase
                // The constructor value is copied into a local before it is passed to each DAO
                // lambda.
                val annotationId = this.annotationId
                // Read-only query on the folder DAO, variant chosen by sort order
                return when (sortType.ordinal) {
                    0 -> {
                        val folderDao = userDataDatabase.folderDao()
                        performSuspending(folderDao.__db, true, false, TagDaoImplLambda5(annotationId, searchText, folderDao, 7))
                    }

                    1 -> {
                        val folderDao = userDataDatabase.folderDao()
                        performSuspending(folderDao.__db, true, false, TagDaoImplLambda5(annotationId, searchText, folderDao, 3))
                    }

                    2 -> {
                        val folderDao = userDataDatabase.folderDao()
                        performSuspending(folderDao.__db, true, false, TagDaoImplLambda5(annotationId, searchText, folderDao, 4))
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
