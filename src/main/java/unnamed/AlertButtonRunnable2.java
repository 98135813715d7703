/*
 * Defers a call: the controller and two views are captured at construction, and run passes the
 * controller's g field with both views to the static AlertController.c.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertController;

public class AlertButtonRunnable2 implements Runnable {
    public final AlertController controller;
    public final View view;
    public final View secondView;

    public AlertButtonRunnable2(AlertController controller, View view, View view2) {
        this.controller = controller;
        this.view = view;
        this.secondView = view2;
    }

    @Override
    public void run() {
        AlertController.c(controller.g, view, secondView);
    }
}
