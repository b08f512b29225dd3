package com.velrara.smartnfast.servicecontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.widget.ShareActionProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.velrara.smartnfast.R;

import java.util.List;

import app.listeners.AllSettingsClickListener;
import app.listeners.BillingListener;
import app.listeners.ShareTargetListener;
import billing.BillingClient;

/**
 * The settings screen: one button for each other screen and for buying pro or VIP, and a share
 * item in the options menu.
 */
public final class AllSettings extends Activity {
    public static int defaultValue;

    public FirebaseAnalytics firebaseAnalytics;
    public FirebaseAuth auth;
    public BillingClient billingClient;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_all_settings);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        auth = FirebaseAuth.getInstance();
        // BillingListener kind 0 answers the anonymous sign-in.
        auth.signInAnonymously().addOnCompleteListener(new BillingListener(this, 0));

        // The kind tells BillingListener which answer it gets: 1 purchase updates, 2 the purchase
        // history, 3 details of both products, 4 details of one product to buy.
        billingClient = new BillingClient(this, new BillingListener(this, 1));
        billingClient.queryPurchaseHistory(new BillingListener(this, 2));
        // These ids must match the ones applyPurchases maps to kinds 0 and 1.
        billingClient.querySkuDetails(List.of("smartnfast_pro", "smartnfast_vip"), new BillingListener(this, 3));

        findViewById(R.id.btnClose).setOnClickListener(new AllSettingsClickListener(this, 0));
        findViewById(R.id.btnPro).setOnClickListener(new AllSettingsClickListener(this, 1));
        findViewById(R.id.btnVip).setOnClickListener(new AllSettingsClickListener(this, 2));
        findViewById(R.id.btnSizeControl).setOnClickListener(new AllSettingsClickListener(this, 3));
        findViewById(R.id.btnWebPage).setOnClickListener(new AllSettingsClickListener(this, 4));
        findViewById(R.id.btnDetectionPrevention).setOnClickListener(new AllSettingsClickListener(this, 5));
        findViewById(R.id.btnClickSpeed).setOnClickListener(new AllSettingsClickListener(this, 6));
        findViewById(R.id.btnSwipeSpeed).setOnClickListener(new AllSettingsClickListener(this, 7));
        findViewById(R.id.btnInstruction).setOnClickListener(new AllSettingsClickListener(this, 9));
        findViewById(R.id.btnConfiguration).setOnClickListener(new AllSettingsClickListener(this, 10));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.all_settings_menu, menu);
        // The same text the panel's Share button sends: the string followed by the store link.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Auto Clicker - Super Fast");
        // The link follows the string with nothing between, then a blank line.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.Pro_shareText)
                .concat("https://play.google.com/store/apps/details?id=com.velrara.smartnfast \n\n"));
        // The cast holds only while the menu item declares a ShareActionProvider; any other
        // provider throws ClassCastException.
        ShareActionProvider provider = (ShareActionProvider) menu.findItem(R.id.menu_share).getActionProvider();
        provider.setShareIntent(intent);
        provider.setOnShareTargetSelectedListener(new ShareTargetListener());
        return true;
    }

    /** Asks for one product's details; the answer starts the billing flow for it. */
    public final void querySkuDetails(String sku) {
        billingClient.querySkuDetails(List.of(sku), new BillingListener(this, 4));
    }
}
