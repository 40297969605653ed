/*
 * Runs the phone-number step of a form flow: the next button continues to Application2 and the cls
 * view goes to Status1. Each tap shows a loading dialog for 3 s on a Handler, then either shows an
 * interstitial ad or navigates at once if that ad has not loaded. When an ad is shown, its close
 * listener does the navigation instead. The progressDialog field acts as a shared lock: while it
 * is non-null a step is pending, and removeProgressDialog, called by the delayed step or by
 * onDestroy, clears it.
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

public class Application1 extends AppCompatActivity {
    EditText editText;
    /**
     * Non-null only between showProgressDialog and removeProgressDialog, and both click handlers
     * read it to refuse a second pending step.
     */
    private ProgressDialog progressDialog;
    private final Handler handler = new Handler();
    /**
     * mInterstitialAd gates the next button and mInterstitialAd1 gates the cls view; each is
     * loaded once, in onCreate.
     */
    InterstitialAd mInterstitialAd, mInterstitialAd1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application1);
        final Button next = findViewById(R.id.next);
        TextView cls = findViewById(R.id.cls);
        editText = findViewById(R.id.phone);

        MobileAds.initialize(Application1.this, "YOUR_ADMOB_APP_ID_1");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(Application1.this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd1 = new InterstitialAd(Application1.this);
        mInterstitialAd1.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());

        next.setOnClickListener(v -> {
            // A tap while the loading dialog is up is ignored, so one step at a time is pending.
            if (progressDialog != null) return;
            // Validation runs before the dialog, so an invalid number sets an error on the field
            // and never starts the delay.
            boolean valid = isValidate();
            if (valid) {
                showProgressDialog();
                handler.postDelayed(() -> {
                    removeProgressDialog();
                    // If the ad is loaded, navigation waits for onAdClosed below; otherwise it
                    // happens here, so only one of the two paths starts Application2 for a given
                    // tap.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        startActivity(new Intent(Application1.this, Application2.class));
                    }
                }, 3 * 1000);
            } else {
                Toast.makeText(Application1.this, "please fill any empty fields!", Toast.LENGTH_SHORT).show();
            }
        });
        // Set within onCreate, before any 3 s step can run, so the ad already has this listener by
        // the time it is shown.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(Application1.this, Application2.class));
            }
        });

        cls.setOnClickListener(v -> {
            // This is the same guard as for next, and because both handlers share progressDialog,
            // a pending next step also blocks cls, and the reverse.
            if (progressDialog != null) return;
            showProgressDialog();
            handler.postDelayed(() -> {
                removeProgressDialog();
                if (mInterstitialAd1.isLoaded()) {
                    mInterstitialAd1.show();
                } else {
                    startActivity(new Intent(Application1.this, Status1.class));
                }
            }, 3 * 1000);
        });
        mInterstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(Application1.this, Status1.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The 3 s step and its dialog belong to this screen: neither outlives it.
        handler.removeCallbacksAndMessages(null);
        // Dismisses a dialog left up when the screen is destroyed mid-delay, because the callback
        // that would have removed it has just been cleared.
        removeProgressDialog();
    }

    private void showProgressDialog() {
        // The four-argument show creates an indeterminate dialog that cannot be cancelled, so the
        // guard is cleared only through removeProgressDialog.
        progressDialog = ProgressDialog.show(Application1.this, "", "Loading...", true);
    }

    final void removeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field reopens both click handlers and makes a repeated call a no-op.
            progressDialog = null;
        }
    }

    private boolean isValidate() {
        // Trimmed, so leading or trailing spaces do not count toward the length.
        String phone = editText.getText().toString().trim();
        boolean valid = true;
        // Accepts 10 to 13 characters: "0123456789" (10) passes, 14 characters fail the second
        // test, and 9 fail the third. Only the length is checked, not which characters are used.
        if (phone.length() == 0) {
            editText.setError("Enter Phone Number");
            valid = false;
        } else if (phone.length() > 13) {
            editText.setError("Please enter a valid Phone Number");
            valid = false;
        } else if (phone.length() < 10) {
            editText.setError("Please enter a valid Phone Number");
            valid = false;
        }
        return valid;
    }
}
