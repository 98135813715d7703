@file:JvmName("FirmApiModels")

package unnamed

/**
 * FirmApiModel as Kotlin callers build a country or town entry of the service chooser: the values
 * not named keep their defaults (-1 or ""), as in FirmApiModel's mask constructor.
 */
fun FirmApiModel(country: String = "", city: String = ""): FirmApiModel =
    FirmApiModel(0, null, 0, 0, country, city, null, null, null, null, null, 0x7cf)

/** A copy with the named values replaced, as FirmApiModel.copy does with its mask. */
fun FirmApiModel.copy(
    country: String = this.country,
    city: String = this.city,
    serviceName: String = this.serviceName
): FirmApiModel = FirmApiModel.copy(this, 0, "", 0, 0, country, city, serviceName, "", "", "", "", 0x78f)
