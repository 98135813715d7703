/*
 * Sets up app-wide state at startup: registers the application with ResourcesManager, fills
 * TextSizeManager's map of default text sizes from dimension resources and applies the saved size,
 * then installs the string resources, reads the device ID, creates the preference helper, starts
 * Firebase, attaches crash-report keys, loads time zone rules and applies a saved language. The
 * text-size loop reads resources through TextSizeManager.context, so that field must be set first.
 * The persistence object in AppServiceLocator.AppHolder must already exist when onCreate runs, or
 * it throws.
 */
package telsanix.all;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.res.Resources;
import android.provider.Settings;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.FirebaseApp;
import com.jakewharton.threetenabp.AndroidThreeTen;

import kotlin.NoWhenBranchMatchedException;

import unnamed.AppServiceLocator;
import unnamed.ComponentHolder;
import unnamed.CrashReporter;
import unnamed.CrashReporter.CustomKey;
import unnamed.FontSize;
import unnamed.Persistence;
import unnamed.ResourceStrings;
import unnamed.ResourcesManager;
import unnamed.TextSizeChanger;
import unnamed.TextSizeManager;

public class TelsaNixApplication extends Application {
    public ComponentHolder preferenceHelper;
    public String androidId;

    @SuppressLint("HardwareIds")
    @Override
    public void onCreate() {
        super.onCreate();
        ResourcesManager.application = this;
        Persistence preferences = Persistence.instance;
        TextSizeManager textSizeManager = TextSizeManager.INSTANCE;
        TextSizeManager.context = this;
        // The default text sizes are read once from the text_size_* dimens and kept in a map
        Map<FontSize, Float> textSizes = new LinkedHashMap<>();
        FontSize[] sizes = FontSize.values();
        // The loop runs exactly seven times and indexes the enum array directly, so FontSize needs
        // at least seven constants and any beyond the seventh get no entry. Because
        // sizes[index].ordinal() equals index, ordinal 3 maps to "m" and then to the resource name
        // text_size_m.
        for (int index = 0; index < 7; index++) {
            FontSize size = sizes[index];
            TextSizeManager manager = TextSizeManager.INSTANCE;
            Resources resources = manager.getContext().getResources();
            String packageName = manager.getContext().getPackageName();
            String suffix;
            switch (size.ordinal()) {
                case 0:
                    suffix = "xxs";
                    break;
                case 1:
                    suffix = "xs";
                    break;
                case 2:
                    suffix = "s";
                    break;
                case 3:
                    suffix = "m";
                    break;
                case 4:
                    suffix = "l";
                    break;
                case 5:
                    suffix = "xl";
                    break;
                case 6:
                    suffix = "xxl";
                    break;
                default:
                    // Never reached here, since the loop stops at index 6 and every ordinal from 0
                    // to 6 has a case.
                    throw new NoWhenBranchMatchedException();
            }
            int identifier = resources.getIdentifier("text_size_" + suffix, "dimen", packageName);
            textSizes.put(size, ResourcesManager.getDimension(manager.getContext(), identifier));
        }
        TextSizeManager.textSizes = textSizes;
        // The saved size is read from the locator's holder, not from the Persistence.instance read
        // above.
        Persistence persistence = (Persistence) AppServiceLocator.AppHolder.instance;
        if (persistence == null) {
            throw new IllegalStateException("Persistence.instance has not been initialized through setter");
        }
        FontSize savedSize = ResourcesManager.getPreferredTextSize(persistence);
        // Falls back to FontSize.L when no preferred size has been saved.
        textSizeManager.setTextSize(savedSize == null ? FontSize.L : savedSize, false);
        // The manager is published to TextSizeChanger only after its sizes map and current size
        // are set.
        TextSizeChanger.Holder.instance = textSizeManager;
        ResourcesManager.instance = new ResourceStrings(this);

        androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        preferenceHelper = new ComponentHolder(this);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Firebase is initialized before the crash-report keys below are set.
        FirebaseApp.initializeApp(this);

        CrashReporter.INSTANCE.setCustomKey(CustomKey.FirmId, preferences.getFirmId());
        CrashReporter.INSTANCE.setCustomKey(CustomKey.ServiceId, preferences.getServiceIdPref());
        CrashReporter.INSTANCE.setCustomKey(CustomKey.PhoneNumber, preferences.getFormattedPhone());

        // Registers the time zone rules loader (from the TZDB.dat asset) only once
        AndroidThreeTen.init(this, "org/threeten/bp/TZDB.dat");

        // A missing value becomes "", so no language is applied unless a non-empty code is stored
        // under "uslge".
        String language = preferences.getString("uslge");
        if (language == null) language = "";

        if (language.length() > 0) {
            String savedLanguage = preferences.getString("uslge");
            ResourcesManager.setLanguage(this, savedLanguage != null ? savedLanguage : "");
        }
    }
}
