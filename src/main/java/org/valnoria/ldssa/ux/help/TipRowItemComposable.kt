/*
 * Re-invokes one of two tip row composables with a stored title, image asset id, click callback
 * and changed flag, as a two-argument function a composer can call again. The generic invoke casts
 * its arguments and passes them to the typed invoke, which calls Utils._access$TipRowItem_8h69yww
 * when classId is 0 and TuplesKt._access$CardInfoNotAvailable otherwise.
 */
package org.valnoria.ldssa.ux.help

import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import kotlin.TuplesKt
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import retrofit2.Utils

/**
 * Shared composable lambda that re-invokes a tip row composable; [classId] selects the composable.
 */
class TipRowItemComposable : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField val classId: Int
    @JvmField val title: String
    @JvmField val imageAssetId: String
    @JvmField val onClick: Function0<Any?>
    @JvmField val changed: Int

    constructor(title: String, imageAssetId: String, onClick: Function0<Any?>, changed: Int, classId: Int) : super(2) {
        this.classId = classId
        this.title = title
        this.imageAssetId = imageAssetId
        this.onClick = onClick
        this.changed = changed
    }

    override fun invoke(composer: Any?, flags: Any?): Any? {
        invoke(composer as Composer, (flags as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, flags: Int) {
        when (classId) {
            // The flags given to invoke are ignored; instead the stored changed, with bit 0 set,
            // goes through updateChangedFlags.
            0 -> Utils.`_access$TipRowItem_8h69yww`(title, imageAssetId, onClick, composer, EffectsKt.updateChangedFlags(changed or 1))
            else -> TuplesKt.`_access$CardInfoNotAvailable`(title, imageAssetId, onClick, composer, EffectsKt.updateChangedFlags(changed or 1))
        }
    }
}
