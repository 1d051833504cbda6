/*
 * Reads navigation arguments from a SavedStateHandle and wraps them in the app's domain id types.
 * The required readers throw through requireNotNull, with the message createSaveStateErrorMessage
 * builds for the key. The optional readers return null instead. Each default key must match the
 * argument name its route declares.
 */
package org.valnoria.ldssa.ext

import androidx.lifecycle.SavedStateHandle
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.mobile.ext.createSaveStateErrorMessage
import org.valnoria.mobile.ext.requireString

/**
 * Navigation arguments read by the view models. Each one fails with the key's name when the
 * argument is missing.
 */
fun SavedStateHandle.requireLocale(key: String = "locale"): LocaleIso3 = LocaleIso3(requireString(key))

/**
 * Read as a String argument, then wrapped in ItemId.
 */
fun SavedStateHandle.requireItemId(key: String = "itemId"): ItemId = ItemId(requireString(key))

fun SavedStateHandle.requireUnitNumber(key: String = "unitNumber"): UnitNumber = UnitNumber(requireString(key))

/**
 * The sub-org type is stored as the enum value itself rather than as a string, so it is read back
 * with its own type.
 */
fun SavedStateHandle.requireUnitProgramSubOrgType(key: String = "subOrgType"): UnitProgramSubOrgType =
    requireNotNull(get<UnitProgramSubOrgType>(key)) { createSaveStateErrorMessage(key) }

/**
 * The blessing id travels as a Long, unlike the string ids above.
 */
fun SavedStateHandle.requirePatriarchalBlessingId(key: String = "patriarchalBlessingId"): PatriarchalBlessingId =
    PatriarchalBlessingId(requireNotNull(get<Long>(key)) { createSaveStateErrorMessage(key) })

/**
 * There is no default key here, so the caller must name the argument.
 */
fun SavedStateHandle.requireInt(key: String): Int =
    requireNotNull(get<Int>(key)) { createSaveStateErrorMessage(key) }

fun SavedStateHandle.requireBoolean(key: String): Boolean =
    requireNotNull(get<Boolean>(key)) { createSaveStateErrorMessage(key) }

/**
 * Optional navigation arguments: a missing argument reads as null.
 */
fun SavedStateHandle.getLocale(key: String = "locale"): LocaleIso3? = get<String>(key)?.let { LocaleIso3(it) }

/**
 * A present but empty string still gives an ItemId; only a missing key gives null.
 */
fun SavedStateHandle.getItemId(key: String = "itemId"): ItemId? = get<String>(key)?.let { ItemId(it) }

fun SavedStateHandle.getSubitemId(key: String = "subitemId"): SubitemId? = get<String>(key)?.let { SubitemId(it) }
