package unnamed;

import androidx.lifecycle.Observer;

import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;

/** The main screen's map type: each change redraws the backdrop under the toolbar (BackgroundUpdater). */
public final class AuthorizedActivityHolder implements Observer<MapProvider> {
    public final AuthorizedActivity activity;

    public AuthorizedActivityHolder(AuthorizedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(MapProvider mapType) {
        new BackgroundUpdater(this).invoke();
    }
}
