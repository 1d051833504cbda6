/*
 * Acts as a zero-argument function whose behaviour is picked by classId, with the three untyped
 * slots cast back to whatever that case stored. The secondary constructors fix classId 1 and 2 and
 * fill the slots for them. Cases 0 and any other value get their slots only through the primary
 * constructor.
 */
package org.valnoria.ldssa.ui.widget

import kotlin.text.UStringsKt
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.EnumDescriptor
import org.valnoria.ldssa.model.domain.inlinevalue.AndroidTaskId
import org.valnoria.ldssa.model.domain.inlinevalue.ScreenId
import org.valnoria.ldssa.util.BannerUtil
import org.valnoria.ldssa.ux.locations.screens.ScreensUiState

// Several lambdas share this class; classId selects which one runs and how the slots are read
class BannerMenuLambda(
    val `$onClicked`: Any?,
    val `$banners`: Any?,
    val `$index`: Int,
    val `$classId`: Int,
) : Function0<Any> {

    /**
     * Stores serialName in the first slot, the descriptor in the second and elementsCount as the
     * index, which is the order case 1 reads them back in.
     */
    constructor(
        elementsCount: Int,
        serialName: String,
        descriptor: EnumDescriptor,
    ) : this(serialName, descriptor, elementsCount, 1)

    /**
     * Puts the item callback in the first slot and the dismiss callback in the second, the reverse
     * of the parameter order; case 2 casts them back to match.
     */
    constructor(
        onDismissRequest: Function0<*>,
        onMenuItemClicked: Function1<*, *>,
        index: Int,
    ) : this(onMenuItemClicked, onDismissRequest, index, 2)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any {
        return when (`$classId`) {
            0 -> {
                val onClicked = `$onClicked` as Function1<BannerUtil.BannerClickedInfo, Any?>
                val banner = `$banners` as BannerUtil.Banner
                // Reports the stored index plus one, so an index of 0 reaches the callback as 1.
                onClicked.invoke(BannerUtil.BannerClickedInfo(banner, `$index` + 1))
                Unit
            }
            1 -> {
                val serialName = `$onClicked` as String
                val descriptor = `$banners` as EnumDescriptor
                val elementsCount = `$index`
                // Builds one OBJECT-kind descriptor per enum entry, named "serialName.entryName". An
                // elementsCount of 0 gives an empty array.
                val descriptors = arrayOfNulls<SerialDescriptor>(elementsCount)
                for (i in 0 until elementsCount) {
                    descriptors[i] = UStringsKt.`buildSerialDescriptor$default`(
                        serialName + "." + descriptor.names[i],
                        StructureKind.OBJECT,
                        arrayOf<SerialDescriptor>(),
                    )
                }
                descriptors
            }
            2 -> {
                val onDismissRequest = `$banners` as Function0<Any?>
                val onMenuItemClicked = `$onClicked` as Function1<Int, Any?>
                // The dismiss callback runs before the item callback receives the index.
                onDismissRequest.invoke()
                onMenuItemClicked.invoke(`$index`)
                Unit
            }
            else -> {
                val uiState = `$onClicked` as ScreensUiState
                val activeScreenId = `$banners` as String
                // Wraps the stored string and index as ScreenId and AndroidTaskId before handing
                // both to removeAllScreens.
                uiState.removeAllScreens.invoke(ScreenId(activeScreenId), AndroidTaskId(`$index`))
                Unit
            }
        }
    }
}
