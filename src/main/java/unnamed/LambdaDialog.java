package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * The add-to-list sheet (AddToListDialog) as the driver management screen opens it: the screen
 * sets the view model and the mode (typeOfScreen) as fields.
 */
public final class LambdaDialog extends AddToListDialog {
    public DriverListController viewModel;
    public DriverListController.DialogMode typeOfScreen;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setViewModel(viewModel);
        setDialogMode(typeOfScreen);
        super.onViewCreated(view, savedInstanceState);
    }
}
