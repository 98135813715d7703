package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.NoWhenBranchMatchedException;

/**
 * All state is static. application must be set before getContext is called, or it throws.
 */
public final class TextSizeManager implements TextSizeChanger {
    public static Application application = null;
    /**
     * Weak keys: once nothing else holds a listener, it drops out and gets no further updates.
     */
    public static final WeakHashMap<PointWeightListener, t62> listeners = new WeakHashMap<>();
    public static Map<FontSize, Float> currentFontSizes = null;
    public static Map<FontSize, Float> defaultFontSizes = null;
    public static final TextSizeManager instance = new TextSizeManager();

    @Override
    public void registerListener(PointWeightListener textSizeChangeable) {
        // A new listener receives the current sizes at once if any have been computed.
        j92.e(textSizeChangeable, "textSizeChangeable");
        Map<FontSize, Float> map = currentFontSizes;
        if (map != null) {
            textSizeChangeable.onWeightsChanged(map);
        }
        listeners.put(textSizeChangeable, t62.a);
    }

    public final Context getContext() {
        Application application2 = application;
        if (application2 != null) {
            return application2;
        }
        throw new IllegalStateException("Context isn't initialized or it is not Application instance".toString());
    }

    @Override
    public FontSize getSize() {
        int state = AppServiceLocator.state;
        AppServiceLocator serviceLocator = AppServiceLocator.Companion.instance;
        if (serviceLocator == null) {
            throw new IllegalStateException("Persistence.instance has not been initialized through setter");
        }
        return ResourcesManager.ViewUtils.getPreferredTextSize(serviceLocator);
    }

    @Override
    public void setDefaultSizeEnabled(boolean z) {
        if (z) {
            int state = AppServiceLocator.state;
            AppServiceLocator serviceLocator = AppServiceLocator.Companion.instance;
            if (serviceLocator == null) {
                throw new IllegalStateException("Persistence.instance has not been initialized through setter");
            }
            ResourcesManager.ViewUtils.savePreferredTextSize(serviceLocator, (FontSize) null);
        }
        // Enabling the default clears the saved preference and applies L without saving it.
        // Disabling applies L and saves it.
        applySize(FontSize.L, !z);
    }

    @Override
    public void setSize(FontSize size) {
        j92.e(size, "size");
        applySize(size, true);
    }

    @Override
    public Map<FontSize, Float> getFontSizes() {
        Map<FontSize, Float> map = currentFontSizes;
        // z62.g is returned until the first applySize call.
        return map == null ? z62.g : map;
    }

    public final void applySize(FontSize fontSize, boolean z) {
        float f;
        if (z) {
            AppServiceLocator serviceLocator = AppServiceLocator.Companion.instance;
            if (serviceLocator == null) {
                throw new IllegalStateException("Persistence.instance has not been initialized through setter");
            }
            ResourcesManager.ViewUtils.savePreferredTextSize(serviceLocator, fontSize);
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
            default:
                // Reached for any ordinal above 6.
                throw new NoWhenBranchMatchedException();
        }
        // If defaultFontSizes was never set, the result is an empty map, and listeners receive it.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Map<FontSize, Float> map = defaultFontSizes;
        if (map != null) {
            for (Map.Entry<FontSize, Float> entry : map.entrySet()) {
                linkedHashMap.put(entry.getKey(), Float.valueOf(entry.getValue().floatValue() + f));
            }
        }
        // A new map replaces the old one, so maps already handed out keep the previous values.
        currentFontSizes = linkedHashMap;
        StringBuilder newStringBuilder = StringBuilders.newStringBuilder("New font sizes: ");
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry2 : (Iterable<Map.Entry>) linkedHashMap.entrySet()) {
            arrayList.add(((FontSize) entry2.getKey()).name() + ':' + ((Number) entry2.getValue()).floatValue());
        }
        newStringBuilder.append(w62.c(arrayList, ", ", null, null, 0, null, null, 62));
        String sb = newStringBuilder.toString();
        j92.e(sb, "msg");
        j92.e("DEBUG", "tag");
        // Every registered listener receives the same new map instance.
        Iterator<Map.Entry<PointWeightListener, t62>> it = listeners.entrySet().iterator();
        while (it.hasNext()) {
            it.next().getKey().onWeightsChanged(linkedHashMap);
        }
    }
}
