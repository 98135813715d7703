/*
 * Checks that Glide, as the test app sets it up, decodes an SVG file into a vector PictureDrawable
 * rather than a bitmap. The test writes a small SVG into the cache directory and submits a Glide
 * load for that file. It waits for the returned future to finish, then checks the drawable's type
 * and its intrinsic width.
 */
package telsanix.all.utils.glide_svg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import telsanix.all.AppTestRunner;
import unnamed.LoginTestSupport;

@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real image decoding: an SVG is no bitmap
public class SvgModuleTest {

    @Test
    public void glideLoadsAnSvgIcon() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The file goes in the app's cache directory so that Glide loads it as a local File, with
        // no network involved.
        File icon = new File(app.getCacheDir(), "flag.svg");
        Files.write(icon.toPath(), ("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"30\" height=\"20\">"
                + "<rect width=\"30\" height=\"20\" fill=\"#e8112d\"/></svg>").getBytes(StandardCharsets.UTF_8));

        // submit() returns a future that has no view target, so the test polls isDone before
        // calling get().
        FutureTarget<Drawable> target = Glide.with(app).load(icon).submit();
        LoginTestSupport.waitFor("the icon", target::isDone);
        Drawable drawable = target.get();
        assertTrue(String.valueOf(drawable), drawable instanceof PictureDrawable);
        // The expected 30 is the width attribute written into the SVG, so the drawable kept the
        // document's own size.
        assertEquals(30, drawable.getIntrinsicWidth());
    }
}
