/*
 * Sends the Firebase push token to the server. On creation it subscribes to tokenStore updates and
 * uploads the token stored under "fbtkn". An empty token makes it fetch one from
 * FirebaseInstanceId first. Uploads run on the Main scope through sendFireBaseToken. Success
 * clears token, cancels pendingRequest and stores the sent token under "lastsentfbtkn"; failures
 * are logged. The subscription is held in disposables.
 */
package unnamed

import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import telsanix.all.service.fcm.TelsaNixFirebaseMessagingService
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.disposedBy

class FirebaseTokenManager {
    /**
     * Marked canceled and cleared once a send succeeds.
     */
    var pendingRequest: CreationDateTimer? = null
    private val disposables = CompositeDisposable()
    private val scope = CoroutineScope(Dispatchers.Main)
    init {
        TelsaNixFirebaseMessagingService.Companion
            .tokenStore
            .subscribe { uploadToken(it) }
            .disposedBy(disposables)
        // A missing stored value counts as empty, which leads to the fetch path.
        uploadToken(Persistence.instance.getString("fbtkn") ?: "")
    }

    var token : String? = null

    fun uploadToken(token: String) {
        if (token.isEmpty()) {
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { instanceId ->
                val newToken = instanceId.token
                if (this.token != null) {
                    this.token = instanceId.token
                }
                val fbProjectId =
                    ResourcesManager.instance.getInt(R.integer.firebase_project_id)
                scope.launch {
                    try {
                        sendFireBaseToken(newToken, fbProjectId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            if (this.token != null) {
                this.token = token
            }
            val fbProjectId = ResourcesManager.instance.getInt(R.integer.firebase_project_id)
            scope.launch {
                try {
                    sendFireBaseToken(token, fbProjectId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }
    /**
     * Throws when the server answers false, so the callers' catch blocks log it and the persisted
     * value is left unchanged.
     */
    suspend fun sendFireBaseToken(token: String, fbProjectId: Int) {
        val success = AuthorizedClient().activateFirebasePushes(token, fbProjectId)
        if (success) {
            this.token = null
            pendingRequest?.isCanceled = true
            pendingRequest = null
            Persistence.instance
                .saveValue("lastsentfbtkn", token, true)
        } else throw Exception("False when try to send firebase token")
    }

}
