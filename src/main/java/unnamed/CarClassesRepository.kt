/*
 * Loads the list of car classes from the API and builds a CarClass for each, with an image and its
 * options, then keeps the result in memory. All Glide image requests are submitted first. Only
 * then is each one awaited on Dispatchers.IO, so the downloads overlap. The options come from the
 * JSON add-info: it is turned into AddInfoElement objects, and parseAddInfo keeps only the usable
 * counter entries. With refresh false, a later call returns the cached list and does no network
 * work.
 */
package unnamed

import android.app.Application
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.FutureTarget
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.internal.Primitives
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CarClassesRepository(private val application: Application) : CarClassesService {
    /**
     * Stays null until a fetch builds the whole list. A call that throws before the end leaves the
     * earlier value in place.
     */
    private var cachedClasses: List<CarClass>? = null

    override suspend fun fetchCarClasses(refresh: Boolean): List<CarClass> {
        if (cachedClasses != null && !refresh) {
            return cachedClasses!!
        }
        val carClasses = CarClassesApiClient().getCarClasses()
        val list2 = mutableListOf<FutureTarget<Drawable>?>()
        for (carClass in carClasses) {
            val ip = ServerConfig.host
            val port = ServerConfig.port
            // A request is made only when there is a host, the port is not null or zero by
            // ResourcesManager.isNullOrZero, and the image is not the text "null". The image name
            // is appended to the server's api/client_mobile/img path.
            if (ip != null && !ResourcesManager.isNullOrZero(port) && carClass.getImage() != "null") {
                val path = "http://${ip}:$port/api/client_mobile/img/${carClass.getImage()}"
                val requestBuilder =
                        Glide.with(application.applicationContext)
                                .load(path)
                                .diskCacheStrategy(DiskCacheStrategy.ALL) as RequestBuilder<Drawable>
                // Submit the request at original size; the image is awaited later
                val futureTarget = requestBuilder.submit(Int.MIN_VALUE, Int.MIN_VALUE)
                list2.add(futureTarget)
            } else {
                // The null placeholder keeps list2 aligned with carClasses by index, so the map
                // below can find each class's request by position.
                list2.add(null)
            }
        }
        // FutureTarget.get blocks, so it runs on the IO dispatcher. A failed image load throws out
        // of get, which ends the whole fetch before anything is cached.
        val list4 = carClasses.indices.map { index ->
            val drawable = list2[index]?.let { target ->
                withContext(Dispatchers.IO) { target.get() }
            }
            val item = carClasses[index]
            val classId = item.getClassId()
            val id = item.getId()
            // A missing name becomes an empty string.
            val name = item.getName() ?: ""
            val fromSecs = item.getFromSecs()
            val toSecs = item.getToSecs()
            // Options come only from a JsonArray add-info. Any other kind, a missing value or a parse
            // error gives an empty option list, and the class is still built.
            val options =
                    (item.getAddInfo()?.let { addInfo ->
                        try {
                            when (addInfo) {
                                is JsonArray -> {
                                    val addInfoArray = addInfo.getAsJsonArray()
                                    val parser = Gson()
                                    // Gson needs the full generic List<AddInfoElement> type here,
                                    // and the token object supplies it.
                                    val typeToken: Type = AddInfoElementListTypeToken().type
                                    val optionsList: List<AddInfoElement> =
                                            parser.fromJson(addInfoArray, typeToken)
                                    // Elements that parseAddInfo rejects are dropped from the
                                    // list, not kept as nulls.
                                    optionsList.mapNotNull { itemAddInfo ->
                                        parseAddInfo(itemAddInfo, parser)
                                    }
                                }
                                else -> {
                                    null
                                }
                            }
                        } catch (e: Exception) {
                            // The error is reported, and the null that follows falls through to
                            // the empty option list.
                            ErrorReporter.Holder.impl.report(e)
                            e.printStackTrace()
                            null
                        }
                    }
                            ?: listOf<CarClass.Option>())
            CarClass(
                    classId,
                    id,
                    name,
                    drawable,
                    fromSecs,
                    toSecs,
                    options
            )
        }
        // The cache is replaced only after every class has been built.
        cachedClasses = list4
        return list4
    }

    /**
     * Returns an Option only for a "counter" entry that has a filter id, a type and data that Gson
     * can parse. Any other entry gives null. A missing selected flag counts as false.
     */
    private fun parseAddInfo(value: AddInfoElement, parser: Gson): CarClass.Option? {
        val filterId = value.getFilterId() ?: return null
        val optionTypeName = value.getType() ?: return null
        val isSelected = value.getSelected() ?: false
        val optionType =
                if ("counter" == optionTypeName) {
                    value.getData()?.let {
                        val title = value.getTitle() ?: ""
                        val description = value.getDescription() ?: ""
                        try {
                            val parsed = parser.fromJson<Any>(it, AddInfoElementCounterData::class.java)
                            val counterData: AddInfoElementCounterData =
                                    Primitives.wrap(AddInfoElementCounterData::class.java).cast(parsed)
                            // toInt drops the fraction, so a max of 3.7 becomes 3.
                            CarClass.Option.OptionType.Counter(
                                    title,
                                    description,
                                    ResourcesManager.doubleOrZero(counterData.getMin()).toInt(),
                                    ResourcesManager.doubleOrZero(counterData.getMax()).toInt()
                            )
                        } catch (e: Exception) {
                            ErrorReporter.Holder.impl.report(e)
                            e.printStackTrace()
                            null
                        }
                    }
                } else null
        return if (optionType != null)
                // The raw value is passed as is, even when it is null.
                CarClass.Option(filterId, isSelected, value.getValue(), optionType)
        else null
    }
}
