package app.listeners;

import android.content.Intent;
import android.widget.ShareActionProvider;

import com.velrara.smartnfast.servicecontrol.AllSettings;

import app.overlay.AutoClickController;

public final class ShareTargetListener implements ShareActionProvider.OnShareTargetSelectedListener {
    @Override
    public final boolean onShareTargetSelected(ShareActionProvider shareActionProvider, Intent intent) {
        int i = AllSettings.defaultValue;
        AutoClickController.overlayVisible = true;
        return false;
    }
}
