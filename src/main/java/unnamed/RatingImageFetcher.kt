/*
 * Blocks its thread until the submitted Glide load finishes, and returns the drawable or throws
 * the load's failure.
 */
package unnamed

import android.graphics.drawable.Drawable
import java.util.concurrent.ExecutionException
import com.bumptech.glide.request.FutureTarget

class RatingImageFetcher(private val futureTarget: FutureTarget<Drawable>) {

    @Throws(InterruptedException::class, ExecutionException::class)
    suspend fun invokeSuspend(): Any {
        return futureTarget.get()
    }
}
