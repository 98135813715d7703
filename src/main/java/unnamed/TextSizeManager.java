/*
 * Keeps app-wide font sizes. A base table of sizes per FontSize is shifted by an offset chosen
 * from the selected size, stored in currentFontSizes, and pushed to every registered listener.
 * Listeners are held weakly, and one added after sizes exist receives the current map at once.
 * Saving a choice needs the service locator instance, and paths that save throw while it is null.
 * All state is static.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TextSizeManager implements TextSizeChanger {
    public static Application context = null;
    public static final WeakHashMap<PointWeightListener, Unit> listeners = new WeakHashMap<>();
    public static Map<FontSize, Float> currentFontSizes = null;
    /**
     * When this is null, setTextSize produces and publishes an empty map.
     */
    public static Map<FontSize, Float> textSizes = null;
    public static final TextSizeManager INSTANCE = new TextSizeManager();

    @Override
    public void addListener(PointWeightListener textSizeChangeable) {
        Intrinsics.checkNotNullParameter(textSizeChangeable, "textSizeChangeable");
        Map<FontSize, Float> map = currentFontSizes;
        if (map != null) {
            // Before the first setTextSize call, a new listener gets nothing until the next
            // change.
            textSizeChangeable.onWeightsChanged(map);
        }
        // Unit is only a placeholder value, so the weak map acts as a weak set of listeners.
        listeners.put(textSizeChangeable, Unit.INSTANCE);
    }

    public final Context getContext() {
        Application application2 = context;
        if (application2 != null) {
            return application2;
        }
        throw new IllegalStateException("Context isn't initialized or it is not Application instance".toString());
    }

    @Override
    public FontSize getFontSize() {
        AppServiceLocator serviceLocator = AppServiceLocator.AppHolder.instance;
        if (serviceLocator == null) {
            throw new IllegalStateException("Persistence.instance has not been initialized through setter");
        }
        return ResourcesManager.getPreferredTextSize(serviceLocator);
    }

    @Override
    public void setUseSystemFontSize(boolean z) {
        if (z) {
            AppServiceLocator serviceLocator = AppServiceLocator.AppHolder.instance;
            if (serviceLocator == null) {
                throw new IllegalStateException("Persistence.instance has not been initialized through setter");
            }
            ResourcesManager.savePreferredTextSize(serviceLocator, (FontSize) null);
        }
        setTextSize(FontSize.L, !z);
    }

    @Override
    public void setFontSize(FontSize size) {
        Intrinsics.checkNotNullParameter(size, "size");
        setTextSize(size, true);
    }

    @Override
    public Map<FontSize, Float> getFontSizes() {
        Map<FontSize, Float> map = currentFontSizes;
        // An empty map is returned until the first setTextSize call.
        return map == null ? MapsKt.emptyMap() : map;
    }

    public final void setTextSize(FontSize fontSize, boolean z) {
        float f;
        // The preference is saved first, so a missing service locator throws before any sizes or
        // listeners change.
        if (z) {
            AppServiceLocator serviceLocator = AppServiceLocator.AppHolder.instance;
            if (serviceLocator == null) {
                throw new IllegalStateException("Persistence.instance has not been initialized through setter");
            }
            ResourcesManager.savePreferredTextSize(serviceLocator, fontSize);
        }
        // Offset added to every default font size
        switch (fontSize.ordinal()) {
            case 0:
                f = -9.0f;
                break;
            case 1:
                f = -7.5f;
                break;
            case 2:
                f = -6.0f;
                break;
            case 3:
                f = -3.0f;
                break;
            case 4:
                f = 0.0f;
                break;
            case 5:
                f = 3.0f;
                break;
            case 6:
                f = 6.0f;
                break;
            // Offsets follow ordinals, so reordering FontSize constants changes them. Ordinal 4
            // leaves sizes unchanged.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // A fresh map is built on each call, so maps handed out earlier keep their old values. For
        // example, a base size of 16 becomes 22 at ordinal 6 and 7 at ordinal 0.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Map<FontSize, Float> map = textSizes;
        if (map != null) {
            for (Map.Entry<FontSize, Float> entry : map.entrySet()) {
                linkedHashMap.put(entry.getKey(), Float.valueOf(entry.getValue().floatValue() + f));
            }
        }
        currentFontSizes = linkedHashMap;
        StringBuilder newStringBuilder = new StringBuilder("New font sizes: ");
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry2 : (Iterable<Map.Entry>) linkedHashMap.entrySet()) {
            arrayList.add(((FontSize) entry2.getKey()).name() + ':' + ((Number) entry2.getValue()).floatValue());
        }
        // With a single entry L at 16.0, the text reads "New font sizes: L:16.0". A limit of -1
        // means no entries are truncated.
        newStringBuilder.append(CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null));
        String sb = newStringBuilder.toString();
        Intrinsics.checkNotNullParameter(sb, "msg");
        Intrinsics.checkNotNullParameter("DEBUG", "tag");
        // Listeners receive the same map just stored in currentFontSizes, so getFontSizes already
        // returns the new values during the callback.
        Iterator<Map.Entry<PointWeightListener, Unit>> it = listeners.entrySet().iterator();
        while (it.hasNext()) {
            it.next().getKey().onWeightsChanged(linkedHashMap);
        }
    }
}
