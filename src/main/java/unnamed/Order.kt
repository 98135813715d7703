package unnamed

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDateTime

/**
 * An order of the client as the current-order screens, the rating and the payments see it: its id
 * and status, the route (points, route type, length, price, bonus), the driver and car once found
 * (their coordinates, heading, photo, phone) and the ride history's details. Travels between
 * screens as a Parcelable ("okey", "ordData").
 */
data class Order(
    val id: Int,
    val isPaidByCard: Boolean = false,
    val date: LocalDateTime? = null,
    val status: OrderStatus = OrderStatus.SEARCH_CAR,
    val price: Double = 0.0,
    val typeRoute: PriceCalcData.RouteType = PriceCalcData.RouteType.Kilometer,
    val points: List<AddressPoint> = emptyList(),
    /** The driver's position (latitude, longitude) once a car is found. */
    val startCoords: Pair<Double, Double>? = null,
    /** Where the driver heads to on the way (latitude, longitude). */
    val endCoords: Pair<Double, Double>? = null,
    /** The payment system of the order ("beeline.kg", ...). */
    val provider: String? = null,
    val photoUrl: String? = null,
    val distance: Double = 0.0,
    val bonus: Double = 0.0,
    val isCompleted: Boolean = false,
    val driversCount: Int? = null,
    val note: String = "",
    val phone: String? = null,
    val fromAddress: String? = null,
    val toAddress: String? = null,
    val extra: String? = null,
    val driverName: String? = null,
    val car: String? = null,
    val description: String? = null,
    val driverDegrees: Int = 0,
    val driverPhone: String? = null,
    val carNumber: String? = null,
    val blackDriver: Boolean = false,
    val favoriteDriver: Boolean = false,
    val comment: String? = null,
    val datePreOrder: String? = null
) : Parcelable {
    /** The route points, as the map delegate names them. */
    val addressPoints: List<AddressPoint> get() = points

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(if (isPaidByCard) 1 else 0)
        parcel.writeSerializable(date)
        parcel.writeString(status.name)
        parcel.writeDouble(price)
        parcel.writeString(typeRoute.name)
        parcel.writeTypedList(points)
        parcel.writeSerializable(startCoords)
        parcel.writeSerializable(endCoords)
        parcel.writeString(provider)
        parcel.writeString(photoUrl)
        parcel.writeDouble(distance)
        parcel.writeDouble(bonus)
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeValue(driversCount)
        parcel.writeString(note)
        parcel.writeString(phone)
        parcel.writeString(fromAddress)
        parcel.writeString(toAddress)
        parcel.writeString(extra)
        parcel.writeString(driverName)
        parcel.writeString(car)
        parcel.writeString(description)
        parcel.writeInt(driverDegrees)
        parcel.writeString(driverPhone)
        parcel.writeString(carNumber)
        parcel.writeInt(if (blackDriver) 1 else 0)
        parcel.writeInt(if (favoriteDriver) 1 else 0)
        parcel.writeString(comment)
        parcel.writeString(datePreOrder)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Order> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = Order(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readSerializable() as LocalDateTime?,
                OrderStatus.valueOf(parcel.readString()!!),
                parcel.readDouble(),
                PriceCalcData.RouteType.valueOf(parcel.readString()!!),
                parcel.createTypedArrayList(AddressPoint.CREATOR)!!,
                parcel.readSerializable() as Pair<Double, Double>?,
                parcel.readSerializable() as Pair<Double, Double>?,
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Order>(size)
        }
    }
}
