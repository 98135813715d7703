package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;
import telsanix.global_sev.R;

/**
 * What a code the firm pushes asks the main screen to show (MainViewModel.codeExecutionResult):
 * showAlert's message in a dialog with OK, showBanner's text in the banner over the map, which a
 * tap hides.
 */
public final class PushedCodeObserver implements Observer<CodeEvent> {
    private final AuthorizedActivity activity;

    public PushedCodeObserver(AuthorizedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CodeEvent event) {
        if (event == null) {
            return;
        }
        if (event.type == SocketCodeExecutor.EventType.EVENT_SHOW_INFO_DIALOG) {
            YandexAlertDialogFragment dialog = new YandexAlertDialogFragment();
            dialog.title = (String) event.data;
            dialog.yesText = activity.getString(R.string.ok);
            dialog.cancelButtonVisible = false;
            dialog.showInContainer(activity.getSupportFragmentManager(), R.id.general_view_fragment_container);
        } else if (event.type == SocketCodeExecutor.EventType.EVENT_SHOW_BANNER) {
            TextView banner = (TextView) activity.binding.bannerView;
            banner.setText(((SocketCodeExecutor.BannerData) event.data).getText());
            banner.setVisibility(View.VISIBLE);
            banner.setOnClickListener(view -> view.setVisibility(View.GONE));
        }
    }
}
