/*
 * Bundles an alert controller with two views so that one static AlertController call on them can
 * be posted and run later as a Runnable.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertController;

public class AlertButtonRunnable implements Runnable {
    public final AlertController controller;
    public final View view;
    public final View secondaryView;

    public AlertButtonRunnable(AlertController alertController, View view2, View secondaryView2) {
        this.controller = alertController;
        this.view = view2;
        this.secondaryView = secondaryView2;
    }

    @Override
    public void run() {
        AlertController.c(this.controller.A, this.view, this.secondaryView);
    }
}
