/*
 * Runs the loan-amount step: a non-blank amount lets the proceed button reach Last, while the cls
 * view leads to Status1 with no check. Each tap puts up a loading dialog, and after 3 s a Handler
 * shows that path's interstitial ad or, if it is not loaded, starts the next screen directly; a
 * shown ad starts it from onAdClosed. The progressDialog field is the single busy flag that both
 * handlers test and removeProgressDialog clears.
 */
package easy.money.cash.loans;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Application4 extends AppCompatActivity {
    /**
     * Stays non-null for the whole 3 s step and blocks both the proceed and cls taps.
     */
    private ProgressDialog progressDialog;
    private final Handler handler = new Handler();
    /**
     * mInterstitialAd belongs to proceed and mInterstitialAd1 to cls, and both are loaded once in
     * onCreate.
     */
    InterstitialAd mInterstitialAd, mInterstitialAd1;
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application4);

        final Button proceed = findViewById(R.id.proceed);
        TextView cls = findViewById(R.id.cls);
        editText = findViewById(R.id.amount);

        MobileAds.initialize(Application4.this, "YOUR_ADMOB_APP_ID_1");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(Application4.this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd1 = new InterstitialAd(Application4.this);
        mInterstitialAd1.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());

        proceed.setOnClickListener(v -> {
            // A tap while the loading dialog is up is ignored, so one step at a time is pending.
            if (progressDialog != null) return;
            // A blank amount stops here with a field error and a toast, and no delay is started.
            boolean valid = isValidate();
            if (valid) {
                showProgressDialog();
                handler.postDelayed(() -> {
                    removeProgressDialog();
                    // Navigation to Last happens either in onAdClosed or in the else branch,
                    // depending on whether the ad loaded in time.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        startActivity(new Intent(Application4.this, Last.class));
                    }
                }, 3 * 1000);
            } else {
                Toast.makeText(Application4.this, "please fill any empty fields!", Toast.LENGTH_SHORT).show();
            }
        });
        // Attached in onCreate, so the listener is present before any delayed step can call show.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(Application4.this, Last.class));
            }
        });

        cls.setOnClickListener(v -> {
            // Shares the busy flag with proceed, so a pending proceed step makes this tap a no-op,
            // and the reverse.
            if (progressDialog != null) return;
            showProgressDialog();
            handler.postDelayed(() -> {
                removeProgressDialog();
                if (mInterstitialAd1.isLoaded()) {
                    mInterstitialAd1.show();
                } else {
                    startActivity(new Intent(Application4.this, Status1.class));
                }
            }, 3 * 1000);
        });
        mInterstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(Application4.this, Status1.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The 3 s step and its dialog belong to this screen: neither outlives it.
        handler.removeCallbacksAndMessages(null);
        // With the pending callback gone, this dismisses any dialog still showing when the screen
        // is torn down.
        removeProgressDialog();
    }

    private void showProgressDialog() {
        // The dialog is indeterminate and cannot be cancelled, so the flag remains set until
        // removeProgressDialog clears it.
        progressDialog = ProgressDialog.show(Application4.this, "", "Loading...", true);
    }

    final void removeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Nulling the field reopens both taps and makes repeated calls do nothing.
            progressDialog = null;
        }
    }

    private boolean isValidate() {
        // The amount is read as text only and trimmed, with no parsing.
        String amount = editText.getText().toString().trim();
        boolean valid = true;
        // Any non-blank text is accepted, so "12abc" passes; only an empty or all-space field
        // fails.
        if (amount.length() == 0) {
            editText.setError("Enter the amount of the loans");
            valid = false;
        }
        return valid;
    }
}
