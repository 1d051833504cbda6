package org.valnoria.ldssa.model.webservice.dailystreak

import org.valnoria.ldssa.model.webservice.dailystreak.dto.StreakInDataDto
import org.valnoria.ldssa.model.webservice.dailystreak.dto.StreakOutDataDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The member's daily study streak (Retrofit, authenticated client): sends the days studied and
 * returns the streaks, or resets them.
 */
interface DailyStudyStreakService {
    @POST("streaks")
    suspend fun streaks(@Body inData: StreakInDataDto): Response<StreakOutDataDto>

    @POST("streaks/reset")
    suspend fun resetAll(@Query("all") all: Boolean): Response<Unit>
}
