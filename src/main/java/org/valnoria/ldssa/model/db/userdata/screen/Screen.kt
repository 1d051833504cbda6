/*
 * Defines the Room row for the screen table, where each record holds a screen's title, route and
 * position, its Android task and device, and dirty and sync flags.
 */
package org.valnoria.ldssa.model.db.userdata.screen

import android.os.Build
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime
import java.util.UUID
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.domain.inlinevalue.AndroidTaskId
import org.valnoria.ldssa.model.domain.inlinevalue.ScreenId
import org.valnoria.mobile.navigation.NavRoute

/**
 * SQLite treats NULLs as distinct in unique indexes, so many rows may share a null name.
 */
@Entity(
    tableName = "screen",
    indices = [
        Index("position"),
        Index("dirty"),
        Index("androidTaskId"),
        Index("deviceName"),
        Index("name", unique = true)
    ]
)
data class Screen(
    @PrimaryKey
    @ColumnInfo(index = true)
    val id: ScreenId = ScreenId(UUID.randomUUID().toString()),
    val androidTaskId: AndroidTaskId = AndroidTaskId(0),
    val deviceName: String = Build.MODEL,
    val name: String? = null,
    val position: Int,
    val title: String,
    val subtitle: String? = null,
    val uri: String? = null,
    val route: NavRoute?,
    val selectedBottomNavType: String = "HOME",
    val created: OffsetDateTime = OffsetDateTime.now(),
    val lastModified: OffsetDateTime = OffsetDateTime.now(),
    val status: AnnotationStatusType = AnnotationStatusType.ACTIVE,
    val dirty: Boolean = true,
    val syncedToServer: Boolean = false
)
