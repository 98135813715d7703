package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Firms of the app; asked without authorization, before a firm is chosen. */
interface ServiceChooseApi {
    @FormUrlEncoded
    @POST("service/get_telsa_nix_in_region")
    suspend fun getTelsaNixInRegion(@Field("region") region: String): ApiResponse<List<FirmApiModel>>

    /** The firms sorted by their distance to the point, nearest first. */
    @FormUrlEncoded
    @POST("service/get_nearest_telsa_nix_in_region")
    suspend fun getNearestTelsaNixInRegion(
        @Field("region") region: String,
        @Field("lat") latitude: Double,
        @Field("lon") longitude: Double
    ): ApiResponse<List<FirmApiModel>>

    /** The firm with this firm (company) id and service (tariff) id, as a list of one or none. */
    @FormUrlEncoded
    @POST("service/get_company_metadata")
    suspend fun getCompanyMetadata(
        @Field("company_id") companyId: Int,
        @Field("tariff_id") tariffId: Int
    ): ApiResponse<List<FirmApiModel>>

    /** The current server of the firm, as a list of one or none. */
    @FormUrlEncoded
    @POST("service/get_service_choose_response")
    suspend fun getServiceChooseResponse(
        @Field("firm_id") firmId: Int,
        @Field("service_id") serviceId: Int
    ): ApiResponse<List<ServiceChooseResponse>>
}
