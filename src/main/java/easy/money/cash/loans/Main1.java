/*
 * Hub screen with five buttons, each opening another screen (MainActivity, ContactUs, EmailUs, Fb,
 * Ig) after a 3 s loading dialog and, if that button's interstitial has loaded, a full-screen ad.
 * Every button follows the same pattern: show the dialog and post a delayed step on the shared
 * handler. That step removes the dialog and either shows the ad, whose onAdClosed listener opens
 * the target, or opens the target directly. A single progressDialog field serves all five buttons,
 * so while any step is pending, taps on every button are ignored. onDestroy drops a pending step.
 */
package easy.money.cash.loans;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Main1 extends AppCompatActivity {

    /**
     * Shared busy flag for all five buttons, non-null from a tap until its delayed step runs.
     */
    private ProgressDialog progressDialog;
    /**
     * Steps posted here run on the main thread that created the activity, where dialogs are shown
     * and activities started.
     */
    private final Handler handler = new Handler();

    /**
     * One interstitial per button, paired in order with start, contact_us, email_us, fb and insta;
     * each is loaded once in onCreate and has its own close listener.
     */
    InterstitialAd mInterstitialAd;
    InterstitialAd mInterstitialAd1;
    InterstitialAd mInterstitialAd2;
    InterstitialAd mInterstitialAd3;
    InterstitialAd mInterstitialAd4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);


        //admob
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner in the layout is requested only after the SDK has been initialized with the
        // app ID.
        mAdView.loadAd(adRequest);

        //admob app link
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        //admob contact us link
        mInterstitialAd1 = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());

        //admob email us link
        mInterstitialAd2 = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd2.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd2.loadAd(new AdRequest.Builder().build());

        //admob fb link
        mInterstitialAd3 = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd3.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd3.loadAd(new AdRequest.Builder().build());

        //admob ig link
        mInterstitialAd4 = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd4.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd4.loadAd(new AdRequest.Builder().build());

        final Button start= findViewById(R.id.start);
        final Button contact_us= findViewById(R.id.contact_us);
        final Button email_us= findViewById(R.id.email_us);
        final Button fb= findViewById(R.id.fb);
        final Button insta= findViewById(R.id.insta);

        start.setOnClickListener(view -> {
            // A tap while the loading dialog is up is ignored, so one step at a time is pending.
            if (progressDialog != null) return;
            showProgressDialog();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // To dismiss the dialog
                    removeProgressDialog();

                    // Example: a tap at 0 s shows the dialog, and this check runs at 3 s. An ad
                    // loaded by then is shown, and MainActivity opens when it closes; otherwise
                    // MainActivity opens immediately.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }else {
                        startActivity(new Intent(Main1.this,MainActivity.class));

                    }

                }
            }, 3000);
        });

        // When the ad was shown, this close listener, not the click, is what reaches MainActivity;
        // without it the flow would stop at the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(Main1.this,MainActivity.class));

            }

        });

        contact_us.setOnClickListener(view -> {
            // Same guard as on start, reading the shared field, so a step pending from any button
            // blocks this one.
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
                        startActivity(new Intent(Main1.this,ContactUs.class));
                    }

                }
            }, 3000);
        });

        // Each close listener is bound in onCreate before any click, so it is in place by the time
        // its ad can be shown.
        mInterstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(Main1.this,ContactUs.class));
            }

        });

        email_us.setOnClickListener(view -> {
            if (progressDialog != null) return;
            showProgressDialog();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // To dismiss the dialog
                    removeProgressDialog();

                    if (mInterstitialAd2.isLoaded()) {

                        mInterstitialAd2.show();
                    }else {
                        startActivity(new Intent(Main1.this,EmailUs.class));
                    }

                }
            }, 3000);
        });

        mInterstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(Main1.this,EmailUs.class));
            }

        });
        fb.setOnClickListener(view -> {
            // Each remaining button repeats the start pattern with its own ad and target screen.
            if (progressDialog != null) return;
            showProgressDialog();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // To dismiss the dialog
                    removeProgressDialog();

                    if (mInterstitialAd3.isLoaded()) {
                        mInterstitialAd3.show();
                    }else {
                        startActivity(new Intent(Main1.this,Fb.class));
                    }

                }
            }, 3000);
        });


        mInterstitialAd3.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(Main1.this,Fb.class));
            }

        });
        insta.setOnClickListener(view -> {
            if (progressDialog != null) return;
            showProgressDialog();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // To dismiss the dialog
                    removeProgressDialog();

                    if (mInterstitialAd4.isLoaded()) {
                        mInterstitialAd4.show();
                    }else {
                        startActivity(new Intent(Main1.this,Ig.class));
                    }

                }
            }, 3000);
        });

        mInterstitialAd4.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(Main1.this,Ig.class));
            }

        });
    }
    @Override
    protected void onDestroy() {
        // Clearing the handler after super.onDestroy means a step posted less than 3 s before
        // leaving can neither show a dialog nor start an activity from this screen.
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
        // Clearing the field reopens the shared guard for all five buttons; with no dialog up, as
        // may happen from onDestroy, the call does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

    }
}
