/*
 * Carries one order page's display values and lets them travel as a Parcelable. writeToParcel
 * writes every property with writeValue in constructor order, and CREATOR reads them back in that
 * same order through one generic reader. The write order, the read count and the constructor must
 * therefore stay aligned.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDateTime

/**
 * What one page of the current orders shows (OrderViewPagerFragment), and what the driver's card
 * (CurrentDriverFragment) gets as its "data" argument.
 */
data class OrderViewItemData(
    @JvmField val orderId: Int,
    @JvmField val state: OrderState,
    @JvmField val driverFound: Boolean,
    @JvmField val creationDate: LocalDateTime?,
    @JvmField val driverName: String?,
    @JvmField val lastName: String?,
    @JvmField val firstName: String?,
    @JvmField val middleName: String?,
    @JvmField val driverPhotoUrl: String?,
    @JvmField val driverAvatarUrl: String?,
    @JvmField val carPlate: String?,
    @JvmField val carColor: String?,
    @JvmField val carModel: String?,
    @JvmField val phone: String?,
    @JvmField val price: Double,
    @JvmField val addresses: List<AddressPoint>?,
    @JvmField val canSearchNewDriver: Boolean,
    @JvmField val arrivalMinutes: Int?,
    @JvmField val arrivalTime: LocalDateTime?,
    @JvmField val details: String,
    @JvmField val distanceLeft: Double,
    @JvmField val distanceUnit: DistanceSettings.DistanceUnit,
    @JvmField val canCreateOrder: Boolean
) : Parcelable {
    /** The order's id under the name the black-list comment reads it. */
    @JvmField
    val id: Int = orderId

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        for (value in listOf(orderId, state, driverFound, creationDate, driverName, lastName, firstName, middleName,
                driverPhotoUrl, driverAvatarUrl, carPlate, carColor, carModel, phone, price)) {
            dest.writeValue(value)
        }
        // The addresses take the sixteenth slot: null stays null, otherwise an ArrayList copy of
        // the list is written.
        dest.writeValue(addresses?.let { ArrayList(it) })
        for (value in listOf(canSearchNewDriver, arrivalMinutes, arrivalTime, details, distanceLeft, distanceUnit, canCreateOrder)) {
            dest.writeValue(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderViewItemData> = object : Parcelable.Creator<OrderViewItemData> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): OrderViewItemData {
                // The class's own loader lets readValue resolve the app's classes stored in the
                // parcel.
                val loader = OrderViewItemData::class.java.classLoader
                // Each call reads the next slot and casts it unchecked to the expected parameter
                // type, so a shifted slot can fail with ClassCastException at construction.
                fun <T> next(): T = source.readValue(loader) as T
                // Twenty-three reads, one per constructor parameter; id is not read because it is
                // derived from orderId again.
                return OrderViewItemData(next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                    next(), next(), next(), next(), next(), next(), next(), next(), next(), next(), next(), next(), next())
            }

            override fun newArray(size: Int): Array<OrderViewItemData?> = arrayOfNulls(size)
        }
    }
}
