/*
 * Suspending profile calls: fetch returns the profile, and each update returns a Boolean flag.
 */
package unnamed

/** The user's profile (UserProfileClientImpl). */
internal interface UserProfileClient {
    suspend fun fetchUserProfileInfo(): UserProfile

    suspend fun updateUserName(username: String): Boolean

    suspend fun updateUserEmail(userEmail: String): Boolean
}
