package unnamed

/** The firm's car classes from the server, kept between calls unless refreshed (CarClassesRepository). */
interface CarClassesService {
    suspend fun fetchCarClasses(refresh: Boolean): List<CarClass>

    suspend fun fetchClasses(refresh: Boolean): List<CarClass> = fetchCarClasses(refresh)
}
