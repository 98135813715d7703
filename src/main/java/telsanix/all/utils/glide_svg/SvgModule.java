package telsanix.all.utils.glide_svg;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Registry;

import java.io.InputStream;

import unnamed.AppGlideModule;
import unnamed.Glide;
import unnamed.Intrinsics;
import unnamed.SVG;
import unnamed.SvgDecoder;
import unnamed.SvgDrawableTranscoder;

/**
 * Registers SVG support, decoding InputStream sources into SVG and transcoding SVG to
 * PictureDrawable. Manifest parsing is off, so Glide skips modules declared in the manifest.
 */
public final class SvgModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.e(context, "context");
        Intrinsics.e(glide, "glide");
        Intrinsics.e(registry, "registry");
        registry.h(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder());
        registry.d("legacy_append", InputStream.class, SVG.class, new SvgDecoder());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
