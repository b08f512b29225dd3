/*
 * Sets the auto-click speed screen's static running flag to false whenever the bound view is
 * clicked.
 */
package app.listeners;

import android.view.View;

import com.velrara.smartnfast.servicecontrol.AutoClickSpeed;

public final class StopClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        AutoClickSpeed.running = false;
    }
}
