package unnamed

import org.robolectric.RuntimeEnvironment
import android.content.Context

/** The app's resources as ResourcesManager reads them (as ResourceStrings does in the app). */
class TestResources(private val context: Context = RuntimeEnvironment.getApplication()) : ResourcesManager() {
    override fun describe(error: ErrorKind): String = error.name
    override fun getStringArray2(resId: Int): Array<String> = context.resources.getStringArray(resId)
    override fun format(resId: Int, vararg args: Any?): String = context.getString(resId, *args)
    override fun getString(resId: Int): String = context.getString(resId)
    override fun getInt(resId: Int): Int = context.resources.getInteger(resId)
    override fun getResId(classRStringName: String): Int = context.resources.getIdentifier(classRStringName, "string", context.packageName)
}
