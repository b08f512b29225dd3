/*
 * Sets the auto-click controller's static overlay flag whenever a share target is picked, and
 * returns false so the share intent is still launched.
 */
package app.listeners;

import android.content.Intent;
import android.widget.ShareActionProvider;

import app.overlay.AutoClickController;

public final class ShareTargetListener implements ShareActionProvider.OnShareTargetSelectedListener {
    @Override
    public final boolean onShareTargetSelected(ShareActionProvider shareActionProvider, Intent intent) {
        AutoClickController.overlayVisible = true;
        return false;
    }
}
