/*
 * Lets Glide load SVG images: a decoder parses an InputStream into an SVG, and a transcoder turns
 * that SVG into a PictureDrawable that views can draw. Glide registers both when it initializes
 * with this app module.
 */
package telsanix.all.utils.glide_svg;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import unnamed.SvgDecoder;
import unnamed.SvgDrawableTranscoder;

@GlideModule
public final class SvgModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(registry, "registry");
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder());
        // append puts the stream decoder after any decoders already registered for InputStream in
        // the "legacy_append" bucket.
        registry.append("legacy_append", InputStream.class, SVG.class, new SvgDecoder());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from also scanning the manifest for modules.
        return false;
    }
}
