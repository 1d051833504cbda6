/*
 * Describes one saved screen on a device, with its route, titles, position, timestamps, status and
 * sync flags. A secondary constructor fills in the id, timestamps and starting values for a screen
 * created on the device.
 */
package org.valnoria.ldssa.shared.model.db.userdata.screen

import io.ktor.util.random
import kotlin.time.Clock
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.ScreenId

/**
 * As a data class, equality and copy() cover every field, including both timestamps and the sync
 * flags.
 */
data class Screen(
    val id: ScreenId,
    val androidTaskId: AndroidTaskId?,
    val deviceName: String,
    val name: String?,
    val position: Int,
    val title: String,
    val subtitle: String?,
    val uri: String?,
    val route: String?,
    val selectedBottomNavType: String,
    val created: Instant,
    val lastModified: Instant,
    val status: AnnotationStatusType,
    val dirty: Boolean,
    val syncedToServer: Boolean,
) {
    /**
     * Builds a new screen. The id is the string form of io.ktor.util.random(), uri is null and the
     * bottom nav starts at "HOME". Created and lastModified come from two separate
     * Clock.System.now() calls, and status is ACTIVE. Setting dirty to true and syncedToServer to
     * false marks it as a local change that has not yet been sent.
     */
    constructor(
        androidTaskId: AndroidTaskId?,
        deviceName: String,
        name: String? = null,
        position: Int,
        title: String,
        subtitle: String? = null,
        route: String?,
    ) : this(
        ScreenId(random().toString()),
        androidTaskId,
        deviceName,
        name,
        position,
        title,
        subtitle,
        null,
        route,
        "HOME",
        Clock.System.now(),
        Clock.System.now(),
        AnnotationStatusType.ACTIVE,
        true,
        false,
    )
}
