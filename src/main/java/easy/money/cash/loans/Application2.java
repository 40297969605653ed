/*
 * Runs the loan-purpose step: a non-blank purpose lets the next button go on to Application3,
 * while the cls view goes to Status1 without any check. Both paths show a loading dialog for 3 s,
 * then show their own interstitial ad, whose close listener navigates, or navigate at once if that
 * ad has not loaded. A non-null progressDialog marks a pending step and blocks both taps until
 * removeProgressDialog runs from the delayed step or from onDestroy.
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

public class Application2 extends AppCompatActivity {
    /**
     * Serves as the pending-step flag shared by the next and cls handlers.
     */
    private ProgressDialog progressDialog;
    private final Handler handler = new Handler();
    private EditText editText;
    /**
     * Each ad is loaded once in onCreate; mInterstitialAd sits on the next path and
     * mInterstitialAd1 on the cls path.
     */
    InterstitialAd mInterstitialAd, mInterstitialAd1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application2);

        final Button next = findViewById(R.id.next);
        TextView cls = findViewById(R.id.cls);
        editText = findViewById(R.id.p);

        MobileAds.initialize(Application2.this, "YOUR_ADMOB_APP_ID_1");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(Application2.this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd1 = new InterstitialAd(Application2.this);
        mInterstitialAd1.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());

        next.setOnClickListener(v -> {
            // A tap while the loading dialog is up is ignored, so one step at a time is pending.
            if (progressDialog != null) return;
            // An empty purpose returns before any dialog or delay, leaving the field error and a
            // toast.
            boolean valid = isValidate();
            if (valid) {
                showProgressDialog();
                handler.postDelayed(() -> {
                    removeProgressDialog();
                    // A loaded ad defers navigation to onAdClosed below, so Application3 is
                    // started from one place or the other, never from both for the same tap.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        startActivity(new Intent(Application2.this, Application3.class));
                    }
                }, 3 * 1000);
            } else {
                Toast.makeText(Application2.this, "please fill any empty fields!", Toast.LENGTH_SHORT).show();
            }
        });
        // Registered in onCreate, before the first delayed step can possibly show this ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(Application2.this, Application3.class));
            }
        });

        cls.setOnClickListener(v -> {
            // Unlike next, cls skips validation, but it shares the same progressDialog guard, so
            // it cannot run while a next step is pending.
            if (progressDialog != null) return;
            showProgressDialog();
            handler.postDelayed(() -> {
                removeProgressDialog();
                if (mInterstitialAd1.isLoaded()) {
                    mInterstitialAd1.show();
                } else {
                    startActivity(new Intent(Application2.this, Status1.class));
                }
            }, 3 * 1000);
        });
        mInterstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(Application2.this, Status1.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The 3 s step and its dialog belong to this screen: neither outlives it.
        handler.removeCallbacksAndMessages(null);
        // The callbacks have just been removed, so this is the only place a dialog still showing
        // at destroy time gets dismissed.
        removeProgressDialog();
    }

    private void showProgressDialog() {
        // Created as indeterminate and not cancellable, so the back key cannot clear the guard
        // early.
        progressDialog = ProgressDialog.show(Application2.this, "", "Loading...", true);
    }

    final void removeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Nulling the field is what lets the next tap through the guard again.
            progressDialog = null;
        }
    }

    private boolean isValidate() {
        // Trimming means a field holding only spaces counts as empty.
        String purpose = editText.getText().toString().trim();
        boolean valid = true;
        // Only emptiness is checked, so any non-blank text passes, even a single character such as
        // "x".
        if (purpose.length() == 0) {
            editText.setError("Enter the purpose of the loans");
            valid = false;
        }
        return valid;
    }
}
