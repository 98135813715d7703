/*
 * Publishes through LiveData whether the device has a connected active network. The value is
 * refreshed on each connectivity broadcast with extras and each time the app enters the
 * foreground. A refresh queries ConnectivityManager and posts false when there is no active
 * network, otherwise that network's connected flag.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import telsanix.client.core.CoreInitializer
import telsanix.client.core.applifecycle.ProcessAppLifecycleOwner
import unnamed.ResourcesManager.Companion.disposedBy

class NetworkConnectivityReceiver : BroadcastReceiver(), MessageSource {

    val connectivityLiveData = MutableLiveData<Boolean>()
    val disposables = CompositeDisposable()
    init {
        // Repeated identical app states are dropped, so one foreground transition triggers one
        // refresh.
        ProcessAppLifecycleOwner.instance.appStateEvents()
            .distinctUntilChanged()
            .subscribe {
                if (it === AppState.DidEnterForeground) {
                    updateConnectivity(CoreInitializer.getAppContext())
                }
            }.disposedBy(disposables)
    }

    /**
     * The value is set with setValue, so this must run on the main thread.
     */
    fun updateConnectivity(context: Context) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo == null) {
            // no active network
            connectivityLiveData.value = false
            return
        }

        connectivityLiveData.value = activeNetworkInfo.isConnected
    }

    override fun observeConnectivity(): LiveData<Boolean> =
        connectivityLiveData

    override fun onReceive(context: Context, intent: Intent?) {
        // Broadcasts without extras are ignored and leave the last published value unchanged.
        intent?.extras ?: return
        updateConnectivity(context)
    }
}
