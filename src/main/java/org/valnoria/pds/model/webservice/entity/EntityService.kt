package org.valnoria.pds.model.webservice.entity

import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus
import org.valnoria.pds.model.webservice.entity.dto.DtoPdsEntitiesComponentsContainer
import org.valnoria.pds.model.webservice.entity.dto.DtoPdsEntityKeys

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit endpoints for entities: a POST sends a list of entity keys in the body, and a GET
 * fetches one entity by id. Both return the same container type.
 */
interface EntityService {
    @POST("entities")
    fun getEntities(@Body entityKeys: DtoPdsEntityKeys): Call<DtoPdsEntitiesComponentsContainer>

    /**
     * recordStatus defaults to null, and Retrofit leaves a null query parameter out of the URL.
     */
    @GET("entities")
    fun getEntity(@Query("entityId") entityId: String, @Query("recordStatus") recordStatus: PdsRecordStatus? = null): Call<DtoPdsEntitiesComponentsContainer>
}
