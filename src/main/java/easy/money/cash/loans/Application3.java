/*
 * Runs the repayment-period step: a non-blank entry lets the next button continue to Application4,
 * while the cls view always heads to Status1. Each tap raises a loading dialog, and 3 s later a
 * Handler either shows that path's interstitial ad, letting its onAdClosed do the navigation, or
 * navigates directly when the ad is not loaded. The progressDialog field doubles as the busy flag
 * read by both handlers and is cleared by removeProgressDialog.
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

public class Application3 extends AppCompatActivity {
    /**
     * While this is non-null, both click handlers return at once.
     */
    private ProgressDialog progressDialog;
    private final Handler handler = new Handler();
    /**
     * Each ad is loaded a single time when the screen is created: mInterstitialAd for next,
     * mInterstitialAd1 for cls.
     */
    InterstitialAd mInterstitialAd, mInterstitialAd1;
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application3);

        final Button next = findViewById(R.id.next);
        TextView cls = findViewById(R.id.cls);
        editText = findViewById(R.id.repayment);

        MobileAds.initialize(Application3.this, "YOUR_ADMOB_APP_ID_1");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(Application3.this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd1 = new InterstitialAd(Application3.this);
        mInterstitialAd1.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());

        next.setOnClickListener(v -> {
            // A tap while the loading dialog is up is ignored, so one step at a time is pending.
            if (progressDialog != null) return;
            // Checked before showProgressDialog, so a blank field never reaches the 3 s delay.
            boolean valid = isValidate();
            if (valid) {
                showProgressDialog();
                handler.postDelayed(() -> {
                    removeProgressDialog();
                    // Either the ad is shown and its close listener starts Application4, or
                    // Application4 is started here; a tap never does both.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        startActivity(new Intent(Application3.this, Application4.class));
                    }
                }, 3 * 1000);
            } else {
                Toast.makeText(Application3.this, "please fill any empty fields!", Toast.LENGTH_SHORT).show();
            }
        });
        // The listener exists from onCreate onward, so it is in place before show can be reached.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(Application3.this, Application4.class));
            }
        });

        cls.setOnClickListener(v -> {
            // cls has no validation but reads the same progressDialog flag, so a pending next step
            // blocks it too.
            if (progressDialog != null) return;
            showProgressDialog();
            handler.postDelayed(() -> {
                removeProgressDialog();
                if (mInterstitialAd1.isLoaded()) {
                    mInterstitialAd1.show();
                } else {
                    startActivity(new Intent(Application3.this, Status1.class));
                }
            }, 3 * 1000);
        });
        mInterstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(Application3.this, Status1.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The 3 s step and its dialog belong to this screen: neither outlives it.
        handler.removeCallbacksAndMessages(null);
        // Clears a dialog that would otherwise stay attached to the finished screen, since its
        // removal callback was just cancelled.
        removeProgressDialog();
    }

    private void showProgressDialog() {
        // Uses an indeterminate, non-cancellable dialog, so only removeProgressDialog can end the
        // busy state.
        progressDialog = ProgressDialog.show(Application3.this, "", "Loading...", true);
    }

    final void removeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Resetting to null reopens both handlers and keeps later calls harmless.
            progressDialog = null;
        }
    }

    private boolean isValidate() {
        // Trimmed input, so "   " becomes "" and is rejected.
        String repayment = editText.getText().toString().trim();
        boolean valid = true;
        // Only presence is tested; the text is not parsed, so "abc" passes just as "12" does.
        if (repayment.length() == 0) {
            editText.setError("Enter repayment period");
            valid = false;
        }
        return valid;
    }
}
