/*
 * Acts as one shared flow collector that turns each upstream value into the form the developer
 * settings screen shows. An integer fixed at construction picks the conversion: enum-like types
 * become their display text or name, while a preferences snapshot becomes one stored entry or its
 * fallback. Every converted value is passed straight on to the wrapped downstream collector, so
 * one class serves many mapped flows.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.compose.runtime.toMutableStateList
import androidx.datastore.preferences.core.MutablePreferences
import io.ktor.util.random
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.valnoria.ldssa.shared.model.datastore.UpsProxyCalling
import org.valnoria.ldssa.shared.model.datastore.UpsTestUnit
import org.valnoria.ldssa.shared.model.domain.type.dev.PatriarchalBlessingTestType
import org.valnoria.ldssa.shared.model.domain.type.dev.PrototypeType
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType
import org.valnoria.ldssa.shared.model.domain.type.service.PatriarchalBlessingServerType
import org.valnoria.ldssa.shared.model.domain.type.service.SearchServerType
import org.valnoria.ldssa.shared.model.domain.type.service.UnitProgramServerType
import org.valnoria.mobile.about.model.webservice.endoflife.EndOfLifeDto
import org.valnoria.mobile.about.remoteconfig.legal.DefaultLegalConfiguration

/**
 * Any classId outside 0 to 27, negatives included, takes the else branch. Each branch casts
 * without checking, so a value of the wrong type throws ClassCastException. The call suspends
 * until the downstream emit returns.
 */
class DevOtherSettingsViewModelSpecialInlinedMapCollector(val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>, val classId: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> { override suspend fun emit(value: Any?) { when (this.classId) {
    0 -> downstream.emit((value as PrototypeType).text)
    1 -> downstream.emit((value as SearchServerType).text)
    2 -> downstream.emit((value as PatriarchalBlessingServerType).text)
    // A null date still emits text, since toString on a null reference yields "null".
    3 -> downstream.emit((value as kotlinx.datetime.LocalDate?).toString())
    4 -> downstream.emit((value as PatriarchalBlessingTestType).text)
    5 -> downstream.emit((value as PatriarchalBlessingStatusType).name)
    6 -> downstream.emit((value as SearchServerType).text)
    7 -> downstream.emit((value as UnitProgramServerType).text)
    8 -> downstream.emit((value as UpsTestUnit).unitNumber.toString())
    9 -> downstream.emit((value as UpsProxyCalling).title)
    // A null Long is rendered inside the template as the word null, not left out.
    10 -> downstream.emit("Unit Program Change Ms: ${(value as Long?)}")
    // A missing unit number emits an empty string rather than null.
    11 -> downstream.emit((value as org.valnoria.ldssa.shared.model.domain.UnitNumber?)?.value ?: "")
    // A non-null list is copied into a Compose snapshot state list. A null list passes through as
    // null.
    12 -> downstream.emit((value as List<Long>?)?.toMutableStateList())
    13 -> downstream.emit((value as List<Long>?)?.toMutableStateList())
    // If the preference is absent, the fallback from random() is computed again on each emission
    // and is never written back here. Two emissions can therefore show different values.
    14 -> downstream.emit((value as MutablePreferences)[org.valnoria.mobile.about.model.datastore.AboutPreferenceDataSource.Keys.APP_INSTANCE_ID] ?: random().toString())
    15 -> downstream.emit((value as MutablePreferences)[org.valnoria.mobile.about.model.datastore.AboutPreferenceDataSource.Keys.FEEDBACK_SENDER_NAME] ?: "")
    16 -> downstream.emit((value as MutablePreferences)[org.valnoria.mobile.about.model.datastore.AboutPreferenceDataSource.Keys.FEEDBACK_SENDER_EMAIL] ?: "")
    // An absent key emits null. A stored string is decoded as a nullable EndOfLifeDto, and
    // malformed JSON makes decodeFromString throw inside emit.
    17 -> downstream.emit((value as MutablePreferences)[org.valnoria.mobile.about.model.datastore.AboutPreferenceDataSource.Keys.END_OF_LIFE_INFO]?.let { json -> Json.decodeFromString(EndOfLifeDto.serializer().nullable, json) })
    // An ETag that was never stored shows as "0".
    18 -> downstream.emit((value as MutablePreferences)[org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource.Keys.FEEDBACK_SYNC_ETAG] ?: "0")
    19 -> downstream.emit((value as MutablePreferences)[org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource.Keys.COPYRIGHT_YEAR] ?: DefaultLegalConfiguration.COPYRIGHT_YEAR)
    20 -> downstream.emit((value as MutablePreferences)[org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource.Keys.ACCESSIBILITY_SUPPORT_URL] ?: "https://www.publisher.example/learn/accessibility-statement")
    21 -> downstream.emit((value as MutablePreferences)[org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource.Keys.FEEDBACK_BASE_URL] ?: "")
    22 -> downstream.emit((value as MutablePreferences)[org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource.Keys.FEEDBACK_USERNAME] ?: "")
    23 -> downstream.emit((value as MutablePreferences)[org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource.Keys.FEEDBACK_PASSWORD] ?: "")
    24 -> downstream.emit((value as MutablePreferences)[org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource.Keys.LEGAL_SYNC_ETAG] ?: "0")
    25 -> downstream.emit((value as MutablePreferences)[org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource.Keys.PRIVACY_POLICY_URL] ?: "https://www.publisher.example/services/platform/v4/resources/privacy-policy")
    26 -> downstream.emit((value as MutablePreferences)[org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource.Keys.TERMS_USE_URL] ?: "https://www.publisher.example/services/platform/v4/resources/terms-of-use")
    27 -> downstream.emit((value as MutablePreferences)[org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource.Keys.PRIVACY_UPDATED] ?: "2021-04-06")
    else -> downstream.emit((value as MutablePreferences)[org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource.Keys.TERMS_UPDATED] ?: "2021-04-13")
} } }
