/*
 * Each test builds an adapter and calls fromJson on the JSON text null, asserting that the result
 * is null. No state is shared between the tests or between the adapters.
 */
package org.valnoria.ldssa.inject

import org.junit.Assert.assertNull
import org.junit.Test
import org.valnoria.ldssa.model.webservice.converter.ImageAssetGsonAdapter
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.util.gson.AnnotationIdGsonAdapter
import org.valnoria.ldssa.util.gson.CustomCollectionIdGsonAdapter

/**
 * The program's Gson adapters for ids read a JSON null, which they write for a missing id, back as null.
 */
class IdGsonAdaptersTest {
    @Test
    fun nullIdsReadAsNull() {
        assertNull(DataValueStringClassGsonAdapter.create { ItemId(it) }.fromJson("null"))
        assertNull(ImageAssetGsonAdapter().fromJson("null"))
    }

    @Test
    fun nullAnnotationAndCustomCollectionIdsReadAsNull() {
        assertNull(AnnotationIdGsonAdapter().fromJson("null"))
        assertNull(CustomCollectionIdGsonAdapter().fromJson("null"))
        // The inlinevalue package has adapters with the same simple names as the imported
        // util.gson ones, so full package names are needed to test both sets.
        assertNull(org.valnoria.ldssa.model.domain.inlinevalue.AnnotationIdGsonAdapter().fromJson("null"))
        assertNull(org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionIdGsonAdapter().fromJson("null"))
    }
}
