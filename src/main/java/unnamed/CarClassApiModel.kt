package unnamed

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * A car class (tariff) as tariff/get_car_classes lists it for the repository: its option id, name,
 * description, icon file name, firm and service, and its extra options (add_info). The
 * repository builds CarClass from these in this order (classId, id, name, ..., fromSecs, toSecs).
 */
data class CarClassApiModel(
    @SerializedName("optionId") private val classId: Int,
    @SerializedName("name") private val id: String,
    @SerializedName("description") private val name: String?,
    @SerializedName("image") private val image: String?,
    @SerializedName("firmId") private val fromSecs: Int?,
    @SerializedName("serviceId") private val toSecs: Int?,
    @SerializedName("add_info") private val addInfo: JsonElement?
) {
    fun getClassId() = classId
    fun getId() = id
    fun getName() = name
    fun getImage() = image.toString()
    fun getFromSecs() = fromSecs
    fun getToSecs() = toSecs
    fun getAddInfo() = addInfo
}

/** An extra option of a car class: its filter id, kind ("counter"), texts, and the kind's data. */
data class AddInfoElement(
    @SerializedName("filter_id") private val filterId: String?,
    @SerializedName("type") private val type: String?,
    @SerializedName("selected") private val selected: Boolean?,
    @SerializedName("title") private val title: String?,
    @SerializedName("description") private val description: String?,
    @SerializedName("value") private val value: String?,
    @SerializedName("data") private val data: JsonElement?
) {
    fun getFilterId() = filterId
    fun getType() = type
    fun getSelected() = selected
    fun getTitle() = title
    fun getDescription() = description
    fun getValue() = value
    fun getData() = data
}

/** A counter option's range. */
data class AddInfoElementCounterData(
    @SerializedName("min") private val min: Double?,
    @SerializedName("max") private val max: Double?
) {
    fun getMin() = min
    fun getMax() = max
}

class AddInfoElementListTypeToken : com.google.gson.reflect.TypeToken<List<AddInfoElement>>()
