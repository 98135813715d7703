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
    @JvmField val status: OrderStatus = OrderStatus.SEARCH_CAR,
    @JvmField val price: Double = 0.0,
    val typeRoute: PriceCalcData.RouteType = PriceCalcData.RouteType.Kilometer,
    @JvmField val points: List<AddressPoint> = emptyList(),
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
    @JvmField val phone: String? = null,
    @JvmField val fromAddress: String? = null,
    @JvmField val toAddress: String? = null,
    val extra: String? = null,
    val driverName: String? = null,
    val car: String? = null,
    val description: String? = null,
    val driverDegrees: Int = 0,
    val driverPhone: String? = null,
    val carNumber: String? = null,
    val blackDriver: Boolean = false,
    val favoriteDriver: Boolean = false,
    @JvmField val comment: String? = null,
    val datePreOrder: String? = null
) : Parcelable {
    /** The route points, as the map delegate names them. */
    val addressPoints: List<AddressPoint> get() = points

    // The finished ride as SocketOrderObserverJob writes it to the last_rides table reads these
    // values under the names below (the row's columns in brackets); they hold the same values.
    /** The order's id (order_id). */
    @JvmField val serviceId: Int = id
    /** The driver's id (driver_id): the order carries none. */
    @JvmField val carClassId: Int? = null
    /** When the order was made (date). */
    @JvmField val createdAt: LocalDateTime? = date
    /** The driver's photo (driver_photo). */
    @JvmField val entrance: String? = photoUrl
    /** The car's plate (car_plate). */
    @JvmField val city: String? = carNumber
    /** The driver is on the black list (bort_lock). */
    @JvmField val isPreorder: Boolean = blackDriver
    /** The driver is on the favourite list (bort_favorite). */
    @JvmField val isFixedPrice: Boolean = favoriteDriver
    /** Paid through ckassa (payment_method "ckassa"). */
    @JvmField val isCkassaPayment: Boolean = provider == "ckassa"
    /** The ride's cost as the history shows it (price). */
    @JvmField val orderId: Double = price
    /** The order's id, as the rating screen's favourite toggle reads it. */
    @JvmField val order_id: Int = id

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

        /**
         * A copy of [order] as Java asks for it: where bit i of [mask] is set (i in constructor
         * order), the order's own value is kept, otherwise the given one is taken.
         */
        @JvmStatic
        fun `copy$default`(
            order: Order,
            id: Int,
            isPaidByCard: Boolean,
            date: LocalDateTime?,
            status: OrderStatus?,
            price: Double,
            typeRoute: PriceCalcData.RouteType?,
            points: List<AddressPoint>?,
            startCoords: Pair<Double, Double>?,
            endCoords: Pair<Double, Double>?,
            provider: String?,
            photoUrl: String?,
            distance: Double,
            bonus: Double,
            isCompleted: Boolean,
            driversCount: Int?,
            note: String?,
            phone: String?,
            fromAddress: String?,
            toAddress: String?,
            extra: String?,
            driverName: String?,
            car: String?,
            description: String?,
            driverDegrees: Int,
            driverPhone: String?,
            carNumber: String?,
            blackDriver: Boolean,
            favoriteDriver: Boolean,
            comment: String?,
            datePreOrder: String?,
            mask: Int
        ): Order = Order(
            if (mask and 1 != 0) order.id else id,
            if (mask and 2 != 0) order.isPaidByCard else isPaidByCard,
            if (mask and 4 != 0) order.date else date,
            if (mask and 8 != 0) order.status else status!!,
            if (mask and 16 != 0) order.price else price,
            if (mask and 32 != 0) order.typeRoute else typeRoute!!,
            if (mask and 64 != 0) order.points else points!!,
            if (mask and 128 != 0) order.startCoords else startCoords,
            if (mask and 256 != 0) order.endCoords else endCoords,
            if (mask and 512 != 0) order.provider else provider,
            if (mask and 1024 != 0) order.photoUrl else photoUrl,
            if (mask and 2048 != 0) order.distance else distance,
            if (mask and 4096 != 0) order.bonus else bonus,
            if (mask and 8192 != 0) order.isCompleted else isCompleted,
            if (mask and 16384 != 0) order.driversCount else driversCount,
            if (mask and 32768 != 0) order.note else note!!,
            if (mask and 65536 != 0) order.phone else phone,
            if (mask and 131072 != 0) order.fromAddress else fromAddress,
            if (mask and 262144 != 0) order.toAddress else toAddress,
            if (mask and 524288 != 0) order.extra else extra,
            if (mask and 1048576 != 0) order.driverName else driverName,
            if (mask and 2097152 != 0) order.car else car,
            if (mask and 4194304 != 0) order.description else description,
            if (mask and 8388608 != 0) order.driverDegrees else driverDegrees,
            if (mask and 16777216 != 0) order.driverPhone else driverPhone,
            if (mask and 33554432 != 0) order.carNumber else carNumber,
            if (mask and 67108864 != 0) order.blackDriver else blackDriver,
            if (mask and 134217728 != 0) order.favoriteDriver else favoriteDriver,
            if (mask and 268435456 != 0) order.comment else comment,
            if (mask and 536870912 != 0) order.datePreOrder else datePreOrder
        )
    }
}
