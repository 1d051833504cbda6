package org.valnoria.ldssa.inject

import org.junit.Assert.assertNull
import org.junit.Test
import org.valnoria.ldssa.model.webservice.converter.ImageAssetGsonAdapter
import org.valnoria.ldssa.shared.model.domain.ItemId

/**
 * The program's Gson adapters for ids read a JSON null, which they write for a missing id, back as null.
 */
class IdGsonAdaptersTest {
    @Test
    fun nullIdsReadAsNull() {
        assertNull(DataValueStringClassGsonAdapter.create { ItemId(it) }.fromJson("null"))
        assertNull(ImageAssetGsonAdapter().fromJson("null"))
    }
}
