package unnamed

import android.content.Context

/** The component holder of the application this context belongs to (getAppContext().getAppComponent()). */
fun Context.getAppComponent(): ComponentHolder = ResourcesManager.getComponentHolder(this)
