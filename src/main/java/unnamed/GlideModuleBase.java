/*
 * Gives subclasses an empty registerComponents, so they register no Glide components unless they
 * override it.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Registry;

public abstract class GlideModuleBase implements GlideRegistrar {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
