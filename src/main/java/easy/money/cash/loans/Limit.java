/*
 * One proceed button leads to Application1 after a 3 s loading dialog, passing through a
 * full-screen ad when one has loaded. The tap posts a delayed step on the handler. That step
 * clears the dialog and either shows the interstitial, whose close listener then opens
 * Application1, or opens Application1 directly. The progressDialog field stays non-null while the
 * step is pending, which blocks repeat taps until it runs.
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

public class Limit extends AppCompatActivity {

    /**
     * Null when idle; showProgressDialog sets it and removeProgressDialog clears it.
     */
    private ProgressDialog progressDialog;
    private final Handler handler = new Handler();

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limit);



        final Button proceed= findViewById(R.id.proceed);

        //admob
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        proceed.setOnClickListener(new View.OnClickListener() {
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

                        // Example: a tap 2 s after the screen opens runs this check 5 s after
                        // opening; if the ad is still loading then, it is skipped and Application1
                        // opens without it.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }else {
                            startActivity(new Intent(Limit.this,Application1.class));
                        }

                    }
                }, 3000);
            }

        });
        // Registered in onCreate, before any tap can show the ad, so a shown ad always ends in
        // Application1 once closed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(Limit.this,Application1.class));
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
    private void removeProgressDialog(){
        // A second call, such as from onDestroy after the step has already run, finds null and
        // does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
