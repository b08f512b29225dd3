/*
 * Handles clicks on two overlay menu buttons, chosen by mode: 0 opens the settings screen and any
 * other value offers a plain-text share of the app. Neither acts while
 * AutoClickController.overlayPaused is set, the state in which AutoClickRunnable keeps
 * rescheduling itself.
 */
package app.overlay;

import android.content.Intent;
import android.view.View;

import com.velrara.smartnfast.R;
import com.velrara.smartnfast.servicecontrol.AllSettings;

import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    public final int mode;

    public final AutoClickController controller;


    public MenuClickListener(AutoClickController autoClickController, int i) {
        this.mode = i;
        this.controller = autoClickController;
    }


    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AutoClickController autoClickController = this.controller;
                Intrinsics.checkNotNullParameter(view, "view");
                if (!AutoClickController.overlayPaused) {
                    // Starting an activity from the service's context needs the new-task flag set
                    // on the next line.
                    Intent intent = new Intent(autoClickController.service.getApplicationContext(), AllSettings.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    autoClickController.service.startActivity(intent);
                }
                return;
            default:
                AutoClickController autoClickController2 = this.controller;
                Intrinsics.checkNotNullParameter(view, "view");
                if (!AutoClickController.overlayPaused) {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("text/plain");
                    intent2.putExtra("android.intent.extra.SUBJECT", "Auto Clicker - Super Fast");
                    // The share text is the localized string followed by the store link and two
                    // line breaks.
                    String str = autoClickController2.service.getResources().getString(R.string.Pro_shareText);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    String shareText = str.concat("https://play.google.com/store/apps/details?id=com.velrara.smartnfast \n\n");
                    intent2.putExtra("android.intent.extra.TEXT", shareText);
                    // The intent is sent only when some installed app can handle it; with no share
                    // target the click does nothing.
                    if (intent2.resolveActivity(autoClickController2.service.getPackageManager()) != null) {
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        autoClickController2.service.startActivity(intent2);
                    }
                }
                return;
        }
    }
}
