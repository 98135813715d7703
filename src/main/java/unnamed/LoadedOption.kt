package unnamed

import com.google.gson.annotations.SerializedName

/** An order option (wish) of the firm as the server lists it (OptionsApi.loadOptions). */
data class LoadedOption(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("active") val active: Boolean?
)
