/*
 * Packs many small suspend operations into one callable object. The constructor fixes a numeric
 * classId and an untyped target and value. invoke switches on classId, casts target and value to
 * the types that branch expects, and performs one step. Branch 0 deletes a locale's catalog rows,
 * 1 to 22 each write one preference, 23 toggles a study plan item, and 24 and 25 send HTTP
 * requests through the client passed to invoke. 26, 27, 28 and every other id read one JSON object
 * through a sync processor. Only 24 and 25 return a response; every other branch returns Unit.
 */
package org.valnoria.ldssa.shared.model.repository

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.put
import io.ktor.client.request.setBody

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsExtraSettings
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.datastore.UpsProxyCalling
import org.valnoria.ldssa.shared.model.datastore.UpsTestUnit
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.domain.HelpTipRootId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.shared.model.domain.StudyPlanItemId
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle
import org.valnoria.ldssa.shared.model.domain.type.FolderSortType
import org.valnoria.ldssa.shared.model.domain.type.PlaylistsSortType
import org.valnoria.ldssa.shared.model.domain.type.SystemThemeType
import org.valnoria.ldssa.shared.model.domain.type.TagSortType
import org.valnoria.ldssa.shared.model.domain.type.dev.PatriarchalBlessingTestType
import org.valnoria.ldssa.shared.model.domain.type.dev.PrototypeType
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType
import org.valnoria.ldssa.shared.model.domain.type.service.ContentServerType
import org.valnoria.ldssa.shared.model.domain.type.service.FeaturedStudyPlansServerType
import org.valnoria.ldssa.shared.model.domain.type.service.MadServerType
import org.valnoria.ldssa.shared.model.domain.type.service.PatriarchalBlessingServerType
import org.valnoria.ldssa.shared.model.domain.type.service.SearchServerType
import org.valnoria.ldssa.shared.model.domain.type.service.UnitProgramServerType
import org.valnoria.ldssa.shared.model.webservice.annotation.AnnotationSyncResource
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.SharedWithMeRequestDataDto
import org.valnoria.ldssa.shared.sync.annotation.AnnotationSetSyncProcessor
import org.valnoria.ldssa.shared.sync.annotation.CustomCollectionSyncProcessor
import org.valnoria.ldssa.shared.sync.annotation.FolderSyncProcessor
import org.valnoria.ldssa.shared.sync.annotation.StudyPlanSyncProcessor

/**
 * Which concrete types target and value must have depends only on classId. A mismatch shows up
 * only when invoke runs and the cast fails. Implementing the suspend function type lets an
 * instance go anywhere a suspend (Any?) -> Any? lambda is accepted.
 */
class ServerTypeUpdateAction(
    private val classId: Int,
    private val target: Any?,
    private val value: Any?,
) : suspend (Any?) -> Any? {
    // The parameter is the transaction or coroutine scope, except for the web requests (24, 25) where it is the HttpClient
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(parameter: Any?): Any? {
        // The when is a statement and each branch returns by itself, so the chosen branch alone
        // decides the result.
        when (classId) {
            0 -> {
                val locale = value as LocaleIso3
                val downloadCatalogRepository = target as DownloadCatalogRepository
                // Both tables are cleared for the same locale in one call: the downloaded catalog
                // first, then the role catalog.
                downloadCatalogRepository.glDatabase.downloadedCatalogDao().deleteByLocale(locale)
                downloadCatalogRepository.glDatabase.roleCatalogDao().deleteByLocale(locale)
                return Unit
            }
            // Branches 1 to 11 cast target to DevSettingsRepository and store value in one
            // developer preference. The value must have that preference's type; for example,
            // branch 8 needs a SearchServerType. A null or mismatched value makes the cast throw
            // before anything is written.
            1 -> {
                (target as DevSettingsRepository).devPreferenceDataSource.contentServerTypePref.setValue(value as ContentServerType)
                return Unit
            }
            2 -> {
                (target as DevSettingsRepository).devPreferenceDataSource.featuredStudyPlansServerTypePref.setValue(value as FeaturedStudyPlansServerType)
                return Unit
            }
            3 -> {
                (target as DevSettingsRepository).devPreferenceDataSource.madServerTypePref.setValue(value as MadServerType)
                return Unit
            }
            4 -> {
                (target as DevSettingsRepository).devPreferenceDataSource.patriarchalBlessingServerTypePref.setValue(value as PatriarchalBlessingServerType)
                return Unit
            }
            5 -> {
                (target as DevSettingsRepository).devPreferenceDataSource.patriarchalBlessingStatusTestTypePref.setValue(value as PatriarchalBlessingStatusType)
                return Unit
            }
            6 -> {
                (target as DevSettingsRepository).devPreferenceDataSource.patriarchalBlessingTestTypePref.setValue(value as PatriarchalBlessingTestType)
                return Unit
            }
            7 -> {
                (target as DevSettingsRepository).devPreferenceDataSource.prototypeTypePref.setValue(value as PrototypeType)
                return Unit
            }
            8 -> {
                (target as DevSettingsRepository).devPreferenceDataSource.searchServerTypePref.setValue(value as SearchServerType)
                return Unit
            }
            9 -> {
                (target as DevSettingsRepository).devPreferenceDataSource.unitProgramServerTypePref.setValue(value as UnitProgramServerType)
                return Unit
            }
            10 -> {
                (target as DevSettingsRepository).devPreferenceDataSource.upsTestCallingPref.setValue(value as UpsProxyCalling)
                return Unit
            }
            11 -> {
                (target as DevSettingsRepository).devPreferenceDataSource.upsTestUnitIdPref.setValue(value as UpsTestUnit)
                return Unit
            }
            // Branches 12 to 22, except 20, cast target to SettingsRepository and write one
            // preference. Some of these preferences are held by the device data source and some by
            // the user data source.
            12 -> {
                (target as SettingsRepository).devicePreferenceDataSource.currentComeFollowMeWidgetImageAssetIdPref.setValue(value as ImageAssetId)
                return Unit
            }
            13 -> {
                (target as SettingsRepository).devicePreferenceDataSource.displayOptionsExtraContentSettingsPref.setValue(value as ContentDisplayOptionsExtraSettings)
                return Unit
            }
            14 -> {
                (target as SettingsRepository).devicePreferenceDataSource.displayOptionsContentSettingsPref.setValue(value as ContentDisplayOptionsSettings)
                return Unit
            }
            15 -> {
                (target as SettingsRepository).userPreferenceDataSource.currentAiSearchAssistantThreadId.setValue(value as AiSearchThreadId)
                return Unit
            }
            16 -> {
                (target as SettingsRepository).devicePreferenceDataSource.folderSortTypePref.setValue(value as FolderSortType)
                return Unit
            }
            17 -> {
                (target as SettingsRepository).userPreferenceDataSource.lastNotifiedTipOfTheWeekRootId.setValue(value as HelpTipRootId)
                return Unit
            }
            18 -> {
                (target as SettingsRepository).devicePreferenceDataSource.playlistsSortTypePref.setValue(value as PlaylistsSortType)
                return Unit
            }
            19 -> {
                (target as SettingsRepository).userPreferenceDataSource.preferredUnitNumber.setValue(value as UnitNumber)
                return Unit
            }
            20 -> {
                // Stores up to five recent highlights as "color.style," entries
                val recentHighlights = target as List<HighlightColorAndStyle>
                // Unlike the neighbouring branches, this one takes the list from target and the
                // SettingsRepository from value.
                val stringBuilder = StringBuilder()
                // take(5) keeps the first five items in list order, so the caller's ordering
                // decides which items are kept. A list of seven loses its last two.
                for (item in recentHighlights.take(5)) {
                    stringBuilder.append(item.color)
                    stringBuilder.append(".")
                    stringBuilder.append(item.style)
                    // Every entry ends with a comma, including the last one. Items with color c1
                    // and style s1, then c2 and s2, are stored as c1.s1,c2.s2, with the comma at
                    // the end.
                    stringBuilder.append(",")
                }
                val str = stringBuilder.toString()
                (value as SettingsRepository).devicePreferenceDataSource.recentHighlightsPref.setValue(str)
                return Unit
            }
            21 -> {
                (target as SettingsRepository).devicePreferenceDataSource.systemThemeTypePref.setValue(value as SystemThemeType)
                return Unit
            }
            22 -> {
                (target as SettingsRepository).devicePreferenceDataSource.tagSortTypePref.setValue(value as TagSortType)
                return Unit
            }
            23 -> {
                val studyPlanRepository = target as StudyPlanRepository
                // Delegates to StudyPlanRepository and ignores whatever the toggle call returns,
                // yielding Unit.
                studyPlanRepository.toggleStudyPlanItemCompleted(value as StudyPlanItemId)
                return Unit
            }
            24 -> {
                // The client comes from the argument to invoke. target is not read in this branch
                // or the next.
                val client = parameter as HttpClient
                val shareKey = value as ShareKey
                // Only the share key's value goes into the SharedPlaylist resource. The response
                // is returned without its body being read, so status checks and decoding are left
                // to the caller.
                return client.get(AnnotationSyncResource.SharedPlaylist(shareKey.value))
            }
            25 -> {
                val client = parameter as HttpClient
                val sharedWithMe = value as SharedWithMeRequestDataDto
                // The response goes back to the caller, so the server is asked to return the data.
                return client.put(AnnotationSyncResource.PutSharedWithMe(returnData = true)) {
                    // setBody runs inside the request builder, so the DTO is attached before the
                    // PUT is sent. How it is encoded depends on how the client is configured.
                    setBody(sharedWithMe)
                }
            }
            // Branches 26, 27, 28 and else share one shape: enter an object, hand each field to a
            // processor, then leave the object. Each processor call must consume both the field
            // name and its value. Otherwise peek keeps returning NAME and the loop never ends.
            26 -> {
                val reader = target as JsonReader
                val processor = value as AnnotationSetSyncProcessor
                // beginObject throws if the next token does not open an object, so the reader must
                // sit just before one.
                reader.beginObject()
                // An empty object skips the loop entirely. Any token other than a field name ends
                // the loop; in a well-formed object that token is the closing brace.
                while (reader.peek() == JsonToken.NAME) {
                    processor.processSetField(reader)
                }
                // endObject requires the reader to be at the closing brace. If a processor stops
                // partway through a value, a different token is next and endObject throws.
                reader.endObject()
                return Unit
            }
            27 -> {
                val reader = target as JsonReader
                val processor = value as StudyPlanSyncProcessor
                reader.beginObject()
                while (reader.peek() == JsonToken.NAME) {
                    processor.processSetField(reader)
                }
                reader.endObject()
                return Unit
            }
            28 -> {
                val reader = target as JsonReader
                val processor = value as FolderSyncProcessor
                reader.beginObject()
                while (reader.peek() == JsonToken.NAME) {
                    // Folder fields go through processFolderField rather than processSetField,
                    // which is the only difference from the branches around it.
                    processor.processFolderField(reader)
                }
                reader.endObject()
                return Unit
            }
            else -> {
                // Any classId outside 0 to 28 lands here and is parsed with a
                // CustomCollectionSyncProcessor.
                val reader = target as JsonReader
                // With no range check, an id meant for some other action reaches this point. It
                // fails only here, at the JsonReader or processor cast.
                val processor = value as CustomCollectionSyncProcessor
                reader.beginObject()
                while (reader.peek() == JsonToken.NAME) {
                    processor.processSetField(reader)
                }
                reader.endObject()
                return Unit
            }
        }
    }
}
