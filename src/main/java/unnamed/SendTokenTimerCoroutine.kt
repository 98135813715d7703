/*
 * Sends the given token, which may be null, together with a project id read from integer
 * resources; any Exception is only printed, so the caller never sees it.
 */
package unnamed

import telsanix.global_sev.R

/**
 * Отправка токена по таймеру
 */
internal class SendTokenTimerCoroutine(
    private val tokenManager: TokenManager,
    private val token: String?
) {

    suspend operator fun invoke() {
        try {
            tokenManager.sendFireBaseToken(
                token,
                ResourcesManager.instance.getInt(R.integer.firebase_project_id)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
