package unnamed

/** The firm's car classes (CarClassesClientImpl). */
interface CarClassesClient {
    suspend fun getCarClasses(): List<CarClass>
}
