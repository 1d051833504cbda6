/*
 * Reads and writes the user's patriarchal blessings and a request status row in the user-data
 * database, turning entities into domain objects through the private extension functions at the
 * end of the file. Every blessing flow here derives from the one DAO list flow, so the count and
 * single-id flows re-emit whenever any blessing changes. Saving a status replaces whatever status
 * was stored and may enable the patriarchal blessing home screen item through
 * HomeScreenRepository.
 */
package org.valnoria.ldssa.model.repository

import kotlin.uuid.Uuid
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessing.PatriarchalBlessingEntity
import org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusEntity
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.ldssa.shared.model.domain.patriarchalblessing.PatriarchalBlessing
import org.valnoria.ldssa.shared.model.domain.patriarchalblessing.PatriarchalBlessingStatus
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType

class PatriarchalBlessingRepository @Inject constructor(
    private val userDataDatabase: UserDataDatabase,
    private val homeScreenRepository: HomeScreenRepository,
) {
    // PatriarchalBlessing
    fun getPatriarchalBlessingsFlow(): Flow<List<PatriarchalBlessing>> =
        userDataDatabase.patriarchalBlessingDao().allFlow().map { list -> list.map { it.toPatriarchalBlessing() } }

    /**
     * Each access builds a new flow from the list flow; the count is the size of the mapped list,
     * not a separate count query.
     */
    val patriarchalBlessingCountFlow: Flow<Int>
        get() = getPatriarchalBlessingsFlow().map { it.size }

    /**
     * Emits null while no blessing has this id.
     */
    fun getPatriarchalBlessingFlow(id: PatriarchalBlessingId): Flow<PatriarchalBlessing?> =
        getPatriarchalBlessingsFlow().map { list -> list.firstOrNull { it.id == id } }

    /**
     * Returns null when the DAO returns no entity for the id.
     */
    suspend fun getPatriarchalBlessingById(id: PatriarchalBlessingId): PatriarchalBlessing? =
        userDataDatabase.patriarchalBlessingDao().getById(id)?.toPatriarchalBlessing()

    suspend fun patriarchalBlessingExists(): Boolean =
        userDataDatabase.patriarchalBlessingDao().count() > 0

    // PatriarchalBlessingStatus
    fun getPatriarchalBlessingStatusFlow(): Flow<PatriarchalBlessingStatus?> =
        userDataDatabase.patriarchalBlessingStatusDao().statusFlow().map { it?.toPatriarchalBlessingStatus() }

    @get:JvmName("patriarchalBlessingStatusFlow")
    val patriarchalBlessingStatusFlow: Flow<PatriarchalBlessingStatus?>
        get() = getPatriarchalBlessingStatusFlow()

    /**
     * Deletes every stored status before inserting the new one under a fresh random UUID, so after
     * this call the table holds just the status written here.
     */
    suspend fun updatePatriarchalBlessingStatus(status: PatriarchalBlessingStatus) {
        userDataDatabase.patriarchalBlessingStatusDao().run {
            deleteAll()
            insert(
                PatriarchalBlessingStatusEntity(
                    id = Uuid.random().toString(),
                    status = status.status,
                    requestDate = status.requestDate
                )
            )
        }

        // Any status other than NOT_FOUND enables the home screen item; NOT_FOUND leaves the
        // item's current enabled state as it is rather than disabling it.
        if (status.status != PatriarchalBlessingStatusType.NOT_FOUND) {
            homeScreenRepository.updateHomeScreenItemEnabled(HomeScreenItemType.PATRIARCHAL_BLESSING, true)
        }
    }

    // Util
    suspend fun deleteAllPatriarchalBlessingData() {
        // Clears blessings, then statuses; the home screen item's enabled state is not touched
        // here.
        userDataDatabase.patriarchalBlessingDao().deleteAll()
        userDataDatabase.patriarchalBlessingStatusDao().deleteAll()
    }
}

private fun PatriarchalBlessingEntity.toPatriarchalBlessing() =
    PatriarchalBlessing(id, type, date, alternativeDate, patriarchName, text)

private fun PatriarchalBlessingStatusEntity.toPatriarchalBlessingStatus() =
    PatriarchalBlessingStatus(status, requestDate)
