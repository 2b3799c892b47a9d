package app.api

import com.dorvetor.videomaker.model.FrameCategoryListResult
import com.dorvetor.videomaker.model.FrameItemListResult
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** The frame server's API (Retrofit, built in SingletonComponentImpl): frame categories and the frames of one. */
interface ApiService {
    @GET("frame_categories/")
    suspend fun fetchFrameCategories(@Header("x-api-key") apiKey: String): Response<FrameCategoryListResult>

    @GET("frames/")
    suspend fun fetchFrameItems(
        @Query("category") categoryId: String,
        @Header("x-api-key") apiKey: String,
    ): Response<FrameItemListResult>
}
