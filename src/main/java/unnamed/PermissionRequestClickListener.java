package unnamed;

import android.Manifest;
import android.view.View;

/** The voice dialog's "allow the microphone" button: asks for the permission (request 136). */
public final class PermissionRequestClickListener implements View.OnClickListener {
    public static final int REQUEST_CODE = 136;

    public final YandexVoiceInputFragment fragment;

    public PermissionRequestClickListener(YandexVoiceInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE);
    }
}
