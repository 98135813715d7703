/*
 * Asks the authorized drivers endpoint for the drivers to show for a position and car class, and
 * turns each record into a DriverInfo. Records that cannot be placed are skipped, and HTTP
 * failures are rethrown as request exceptions from ResourcesManager.
 */
package unnamed

import retrofit2.HttpException

class DriversForShowClient {
    /**
     * Returns null when the id is missing or either position is missing or not numeric. For
     * example, a posX of "abc" drops that driver. A bad heading only falls back to 0.0.
     */
    fun toDriverForShow(driver: DriverForShowApi): DriverInfo? {
        return run {
            val id = driver.getDriverId() ?: return@run null
            val x = driver.getPosX()?.toDoubleOrNull() ?: return@run null
            val y = driver.getPosY()?.toDoubleOrNull() ?: return@run null
            val deg = driver.getDeg()?.toDoubleOrNull() ?: 0.0
            val isBusy = ResourcesManager.isTrue(driver.getBusy())
            DriverInfo(id, Coordinates(x, y), deg, driver.getDuration(), isBusy)
        }
    }

    suspend fun getDriversForShow(str: String?, lon: String?, carClass: String?): List<DriverInfo> {
        val response = try {
            ApiClientFactory.create(
                    DriversForShowService::class.java,
                    ApiClientFactory.AuthType.Authorized
            ).getDriversForShow(str, lon, carClass)
        } catch (e: HttpException) {
            throw ResourcesManager.toRequestException(e)
        }

        return try {
            // mapNotNull removes the drivers rejected by toDriverForShow.
            response.getData().mapNotNull(::toDriverForShow)
        } catch (e: HttpException) {
            throw ResourcesManager.toRequestException(e)
        }
    }
}
