/*
 * Offers two actions, rating the app and moving on to Status1, each behind a 3 s loading dialog
 * and an optional full-screen ad. A tap shows the dialog and posts a delayed step on the shared
 * handler. When the step runs, it removes the dialog. If that action's interstitial has loaded,
 * the ad is shown and its onAdClosed listener carries out the action; otherwise the action runs at
 * once. The non-null progressDialog field acts as a lock, so only one step is pending at a time,
 * and onDestroy drops any step still waiting.
 */
package easy.money.cash.loans;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import hotchemi.android.rate.AppRate;

public class Last extends AppCompatActivity {

    /**
     * Non-null exactly while a loading dialog is on screen; both tap handlers read it as a busy
     * flag.
     */
    private ProgressDialog progressDialog;
    /**
     * Created along with the activity on the main thread, so posted steps run on the UI thread,
     * where dialogs and activity starts are allowed.
     */
    private final Handler handler = new Handler();

    /**
     * Interstitial for the rate button; mInterstitialAd1 serves the Status1 button, so each action
     * has its own ad and close listener.
     */
    private InterstitialAd mInterstitialAd;
    InterstitialAd mInterstitialAd1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last);

        //admob
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        //admob
        mInterstitialAd1 = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());

        final Button rate_us= findViewById(R.id.rate_us);
        final Button cb= findViewById(R.id.cb);

        rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while the loading dialog is up is ignored, so one step at a time is pending.
                if (progressDialog != null) return;
                showProgressDialog();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // To dismiss the dialog
                        removeProgressDialog();

                        // If the ad has not finished loading by now, for example on a slow
                        // network, the rate dialog opens directly, so the tap never waits on the
                        // ad.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }else {
                            AppRate.with(Last.this)
                                    .showRateDialog(Last.this);
                        }

                    }
                }, 3000);
            }

        });

        // Closing the ad is the only path from a shown ad to the rate dialog; without this
        // listener the tap would end at the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AppRate.with(Last.this)
                        .showRateDialog(Last.this);
            }

        });

        cb.setOnClickListener(view -> {
            if (progressDialog != null) return;
            showProgressDialog();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // To dismiss the dialog
                    removeProgressDialog();
                    if (mInterstitialAd1.isLoaded()) {
                        mInterstitialAd1.show();
                    }else {
                        startActivity(new Intent(Last.this,Status1.class));
                    }

                }
            }, 3000);
        });

        mInterstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(Last.this,Status1.class));
            }

        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The 3 s step and its dialog belong to this screen: neither outlives it.
        handler.removeCallbacksAndMessages(null);
        removeProgressDialog();
    }

    //Start progress Dialog
    private void showProgressDialog(){
        progressDialog = ProgressDialog.show(this, "", "Loading...", true);
    }

    //Remove progress dialog
    final void removeProgressDialog(){
        // Dismissing and clearing the field lets the busy guard accept the next tap; the null
        // check makes a second call, such as the one from onDestroy, do nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

    }
}
