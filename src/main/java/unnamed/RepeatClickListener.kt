package unnamed

import android.view.View

/** The repeat button of the offer's connection error: loads the offer again. */
class RepeatClickListener(private val fragment: WebViewOfertFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.loadOfert()
    }
}
