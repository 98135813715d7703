/*
 * Deprecated callback for registering components into a Glide Registry, given a context and the
 * Glide instance.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Registry;

@Deprecated
public interface GlideRegistrar {
   void registerComponents(Context context, Glide glide, Registry registry);
}
