/*
 * Fetches the signed-in user's unit program info from a web service and mirrors it into the local
 * Room database. `sync` runs on the IO dispatcher and first checks connectivity and sign-in. It
 * then sends the last stored info hash, directly or through a proxy call depending on a dev
 * setting, and hands a successful response to `updateUnitsInfo`. That method replaces all unit,
 * sub-org and permission rows in one transaction and stores the new hash. It also re-picks the
 * preferred unit when the selected one disappeared, and resets the unit program sync token to "0"
 * when the set of unit numbers changed.
 */
package org.valnoria.ldssa.sync.unitprogram

import android.app.Application
import androidx.room.immediateTransaction
import androidx.room.useWriterConnection
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.util.LdsTimeUtil
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldssa.R
import org.valnoria.ldssa.inject.EnvironmentProvider
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsPermissionType
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsSubOrgPermissionType
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsSubOrgType
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsUnitInfoDto
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsUnitsInfoDto
import org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramDatabase
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitSubOrgInfo
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission.UnitProgramPermissionType
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission.UnitProgramSubOrgPermissionType
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission.UnitSubOrgPermission
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import retrofit2.Response

class UnitProgramInfoSync(
    private val application: Application,
    private val unitProgramUtil: UnitProgramUtil,
    private val settingsRepository: SettingsRepository,
    private val unitProgramRepository: UnitProgramRepository,
    private val devSettingsRepository: DevSettingsRepository,
    private val environmentProvider: EnvironmentProvider,
    private val networkUtil: NetworkUtil,
    private val authenticationManager: AuthenticationManager,
    private val timeUtil: LdsTimeUtil,
    private val unitProgramDatabase: UnitProgramDatabase,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Returns false, with a warning logged, when there is no network connection or the user is not
     * fully signed in; otherwise true.
     */
    private suspend fun canPerformSync(): Boolean {
        if (!networkUtil.isConnected(true)) {
            Logger.w("Network connection not available.")
            return false
        }

        if (authenticationManager.getSignInState() != SignInState.SIGNED_IN) {
            Logger.w("Not signed in AND/OR invalid Username/Password")
            return false
        }
        return true
    }

    /**
     * Reads only the current value of the proxy dev flag; when it is on, a fresh proxy id from
     * `unitProgramUtil` is sent with the hash.
     */
    private suspend fun executeServiceCall(lastUnitProgramInfoHash: Int): Response<UpsUnitsInfoDto> {
        val enableUpsProxy = devSettingsRepository.enableUpsProxyFlow.first()
        return if (!enableUpsProxy) {
            environmentProvider.getUnitProgramService().myUnitInfo(
                hash = lastUnitProgramInfoHash,
            )
        } else {
            val proxyId = unitProgramUtil.createProxyId()
            environmentProvider.getUnitProgramService().proxyMyUnitInfo(
                hash = lastUnitProgramInfoHash,
                proxyId = proxyId,
            )
        }
    }

    /**
     * Maps one unit DTO to database rows: the unit, one row per sub-org and one row per sub-org
     * permission. With the fake-name dev flag on, a string resource replaces the real unit name.
     * `usePrevious` is stored as `isVisitingUnit`, and the only call in this class passes false.
     * Rows are collected first and then upserted in order: unit, sub-orgs, permissions.
     */
    private suspend fun updateUnitInfo(upsUnitInfoDto: UpsUnitInfoDto, usePrevious: Boolean) {
        val fakeUnitName = if (devSettingsRepository.upsUseFakeUnitNameFlow.first()) {
            application.getString(
                R.string.unit_program_fake_unit_name,
            )
        } else {
            null
        }
        val unitInfo = UnitInfo(
            unitNumber = upsUnitInfoDto.unitNumber,
            name = fakeUnitName
                ?: upsUnitInfoDto.name,
            isHomeUnit = upsUnitInfoDto.isHomeUnit,
            sacramentStartTime = upsUnitInfoDto.sacramentStartTime,
            blockStartTime = upsUnitInfoDto.blockStartTime,
            meetingDayOfWeek = upsUnitInfoDto.meetingDayOfWeek,
            isVisitingUnit = usePrevious,
        )
        val unitSubOrgInfo = mutableListOf<UnitSubOrgInfo>()
        val unitSubOrgPermissions = mutableListOf<UnitSubOrgPermission>()
        upsUnitInfoDto.subOrgInfo.values.forEach { upsSubOrgInfoDto ->
            unitSubOrgInfo.add(
                UnitSubOrgInfo(
                    subOrgId = upsSubOrgInfoDto.subOrgId,
                    unitNumber = unitInfo.unitNumber,
                    type = when (upsSubOrgInfoDto.type) {
                        // A missing sub-org type is stored as UNKNOWN rather than dropped; the
                        // `when` is exhaustive, so a new DTO enum value stops compilation until it
                        // is mapped.
                        null -> UnitProgramSubOrgType.UNKNOWN
                        UpsSubOrgType.WARD_OR_BRANCH -> UnitProgramSubOrgType.WARD_OR_BRANCH
                        UpsSubOrgType.RELIEF_SOCIETY -> UnitProgramSubOrgType.RELIEF_SOCIETY
                        UpsSubOrgType.ELDERS_QUORUM -> UnitProgramSubOrgType.ELDERS_QUORUM
                    },
                    name = upsSubOrgInfoDto.name,
                ),
            )

            // A null permissions map yields no permission rows for that sub-org; each entry pairs
            // a sub-org area with READ or WRITE access.
            upsSubOrgInfoDto.permissions?.let { permissions ->
                permissions.forEach { (upsSubOrgPermissionType, upsPermissionType) ->
                    unitSubOrgPermissions.add(
                        element = UnitSubOrgPermission(
                            subOrgId = upsSubOrgInfoDto.subOrgId,
                            permissionType = when (upsSubOrgPermissionType) {
                                UpsSubOrgPermissionType.FULL -> UnitProgramSubOrgPermissionType.FULL
                                UpsSubOrgPermissionType.MUSIC -> UnitProgramSubOrgPermissionType.MUSIC
                                UpsSubOrgPermissionType.PRAYER -> UnitProgramSubOrgPermissionType.PRAYER
                                UpsSubOrgPermissionType.SPEAKER -> UnitProgramSubOrgPermissionType.SPEAKER
                                UpsSubOrgPermissionType.TOPIC -> UnitProgramSubOrgPermissionType.TOPIC
                                UpsSubOrgPermissionType.ANNOUNCEMENT -> UnitProgramSubOrgPermissionType.ANNOUNCEMENT
                            },
                            permission = when (upsPermissionType) {
                                UpsPermissionType.READ -> UnitProgramPermissionType.READ
                                UpsPermissionType.WRITE -> UnitProgramPermissionType.WRITE
                            },
                        ),
                    )
                }
            }
        }

        unitProgramDatabase.unitInfoDao().upsert(unitInfo)
        unitSubOrgInfo.forEach {
            unitProgramDatabase.unitSubOrgInfoDao().upsert(it)
        }
        unitSubOrgPermissions.forEach {
            unitProgramDatabase.unitSubOrgPermissionDao().upsert(it)
        }
    }

    /**
     * A null body makes `checkNotNull` throw IllegalStateException, which `sync` catches, so
     * `sync` then returns false. The selected unit and the stored units are read here, before the
     * transaction below deletes the stored unit rows, so they describe the state before this sync.
     */
    suspend fun updateUnitsInfo(lastUnitProgramInfoHash: Int, body: UpsUnitsInfoDto?) {
        val upsUnitsInfoDto = checkNotNull(body)

        val activeUnitNumber = unitProgramRepository.getSelectedUnitNumber()
        val previousUnitNumbers = unitProgramRepository.getAllUnits()
        val hash = upsUnitsInfoDto.hash

        // Skips all writes only when the hash is unchanged and the map is empty. For example,
        // stored hash 42 and response hash 42 with no units returns at once; hash 42 with units
        // still rewrites everything.
        if (hash == lastUnitProgramInfoHash) {
            if (upsUnitsInfoDto.unitInfo.isEmpty()) {
                return
            }
        }

        // Replace all stored unit info in a single write transaction
        unitProgramDatabase.useWriterConnection {
            // If any upsert throws, the transaction does not commit, and the exception propagates
            // before the new hash is saved, so the next sync sends the old hash again.
            it.immediateTransaction {
                unitProgramDatabase.unitInfoDao().deleteAll()
                unitProgramDatabase.unitProgramChangeDao().deleteAll()

                upsUnitsInfoDto.unitInfo.entries.forEach {
                    updateUnitInfo(it.value, false)
                }
            }
        }
        // Saved only after the transaction has finished, so the stored hash matches the rows now
        // in the database.
        settingsRepository.setLastUnitProgramInfoHash(hash)

        // If active unit is not in updated unit programs, set active to preferred unit
        val unitNumbers = upsUnitsInfoDto.unitInfo.values.map { it.unitNumber }
        // Runs only when the response has units and the selected unit is null or missing from
        // them. For example, units [A, B] with C selected picks a new preferred unit; with A
        // selected, nothing changes.
        if (unitNumbers.isNotEmpty() && (activeUnitNumber == null || unitNumbers.contains(activeUnitNumber).not())) {
            // With an empty unit map, no preferred unit is chosen and the stored preference is
            // left as it is.
            val preferredUnitDto = upsUnitsInfoDto.unitInfo.values.let {
                // With one unit, that unit is chosen. Otherwise the first unit whose `isHomeUnit`
                // is exactly false is chosen, falling back to the first unit. For example, [A
                // (home), B (not home)] picks B; if every unit is a home unit, A is picked.
                when {
                    it.size == 1 -> {
                        it.first()
                    }

                    else -> {
                        it.firstOrNull { unitInfo -> unitInfo.isHomeUnit == false }
                            ?: it.first()
                    }
                }
            }

            Logger.i("Changed Preferred Unit Number to: ${preferredUnitDto.unitNumber.value}")
            settingsRepository.setPreferredUnitNumberAsync(preferredUnitDto.unitNumber)
        }

        // Compares the new unit numbers with the units read before the transaction; when they are
        // equal, the existing sync token is kept.
        if (unitNumbers == previousUnitNumbers) {
            return
        }

        Logger.i("Units info changed... resetting sync token (execute full sync of all unit program data)")
        settingsRepository.setUnitProgramSyncDataToken(
            "0",
        )
    }

    /**
     * Returns true when the preconditions pass and no exception is thrown, even if the HTTP
     * response was unsuccessful and nothing was written. Returns false when a precondition fails
     * or any Exception is caught. The elapsed time is logged on every path through the `finally`
     * block.
     */
    suspend fun sync(): Boolean = withContext(ioDispatcher) {
        var result = false
        val beginTimeMillis = System.currentTimeMillis()
        try {
            if (!canPerformSync()) return@withContext result

            // Takes only the current value of the stored hash preference.
            val lastUnitProgramInfoHash =
                settingsRepository.userPreferenceDataSource.lastUnitProgramInfoHashPref.flow.first()
            val response = executeServiceCall(lastUnitProgramInfoHash)
            // A non-successful response is not treated as an error: no data is touched and the
            // result is still true.
            if (response.isSuccessful) {
                updateUnitsInfo(lastUnitProgramInfoHash, response.body())
            }

            result = true
        } catch (e: Exception) {
            Logger.e("Unit Info sync error", e)
        } finally {
            timeUtil.logTimeElapsedFromNow(beginTimeMillis, "UnitProgramSync", "Unit Program Sync Finished")
        }
        result
    }
}
