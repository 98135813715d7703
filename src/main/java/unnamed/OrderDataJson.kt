package unnamed

import android.os.Build
import com.google.gson.GsonBuilder
import java.util.Locale
import java.util.UUID
import org.threeten.bp.format.DateTimeFormatter

/**
 * The order's request body (ApiCurrentOrderData) as JSON, for its price ([forPrice]) or to create
 * it: the route, the client (phone, firm's service, language, app), the wishes and the payment,
 * and where the client is when known ([location]).
 */
fun CurrentOrderData.toJson(forPrice: Boolean, location: Coords?): String {
    val prefs = Persistence.instance
    val body = ApiCurrentOrderData(
        points.map { point ->
            OrderPoint(point.city, point.street, point.house, point.orgId, point.allId, point.entrance, null,
                point.coordinates?.let { listOf(it.x, it.y) })
        },
        !forPrice,
        Build.VERSION.RELEASE ?: "",
        ResourcesManager.getAppContext().packageName,
        prefs.getFormattedPhone(),
        Locale.getDefault().language,
        "android",
        prefs.getServiceIdPref(),
        UUID.randomUUID().toString(),
        location?.let { "${it.x},${it.y}" },
        anotherPersonPhone,
        driverComment,
        datePreOrder?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) ?: "",
        options,
        points.firstOrNull()?.entrance ?: "",
        additionalPrice.toString(),
        bonus,
        cardToken,
        selectedPaymentMethodType,
        cashless,
        pinCode,
        carClassAddInfo,
        64
    )
    return GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(body)
}
