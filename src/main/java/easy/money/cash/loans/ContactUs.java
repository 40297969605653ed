/*
 * Collects a mobile number and a message and, when the device is reported online and both inputs
 * pass validation, confirms receipt with a toast after a 3 s loading dialog. Before that
 * confirmation an interstitial ad is shown if it has loaded, and its close listener shows the same
 * toast instead. A non-null progressDialog marks a pending submit and blocks further taps until
 * removeProgressDialog runs.
 */
package easy.money.cash.loans;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class ContactUs extends AppCompatActivity {
    EditText mobile_number, message;
    /**
     * Filled with the trimmed inputs on each isValidate call; in the shown code they are only
     * written, never read.
     */
    String Mobile_number, Message;
    private ProgressDialog progressDialog;
    private final Handler handler = new Handler();
    /**
     * Loaded once in onCreate and used for the submit path only.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        MobileAds.initialize(ContactUs.this, "YOUR_ADMOB_APP_ID_2");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(ContactUs.this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_2");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mobile_number = findViewById(R.id.mobile_number);
        message = findViewById(R.id.message);
        Button submit = findViewById(R.id.submit);

        submit.setOnClickListener(v -> {
            // A tap while the loading dialog is up is ignored, so one step at a time is pending.
            if (progressDialog != null) return;
            // The online check comes first, so when offline, no field errors are set and only the
            // connection toast appears.
            boolean isOnline = Internet.getInstance(ContactUs.this).isOnline();
            if (isOnline) {
                boolean valid = isValidate();
                if (valid) {
                    showProgressDialog();
                    handler.postDelayed(() -> {
                        removeProgressDialog();
                        // Whether the ad is shown or not, the user ends up seeing the same
                        // confirmation toast, either here or from onAdClosed.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Toast.makeText(ContactUs.this, "Your message has been received", Toast.LENGTH_SHORT).show();
                        }
                    }, 3 * 1000);
                } else {
                    Toast.makeText(ContactUs.this, "please fill any empty fields!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ContactUs.this, "Error in connecting to the internet", Toast.LENGTH_SHORT).show();
            }
        });
        // Registered in onCreate, before any delayed submit step can show the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Toast.makeText(ContactUs.this, "Your message has been received", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean isValidate() {
        // Both fields are read and checked on every call, so errors can appear on both at once.
        Mobile_number = mobile_number.getText().toString().trim();
        Message = message.getText().toString().trim();
        boolean valid = true;

        if (Mobile_number.length() == 0) {
            mobile_number.setError("Enter Mobile Number");
            valid = false;
        } else {
            // This is a lower bound only: "12345" sets an error, while any text of 10 or more
            // characters passes, however long.
            if (Mobile_number.length() >= 10) {
                valid = true;
            } else {
                mobile_number.setError("Please enter the correct Mobile Number");
                valid = false;
            }
        }

        // Checked separately, so an empty message makes the result false even if the number
        // passed.
        if (Message.length() == 0) {
            message.setError("Enter Message");
            valid = false;
        }
        return valid;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The 3 s step and its dialog belong to this screen: neither outlives it.
        handler.removeCallbacksAndMessages(null);
        // Dismisses the dialog if the screen dies mid-delay, because the cleared callback will
        // not.
        removeProgressDialog();
    }

    private void showProgressDialog() {
        // Indeterminate and not cancellable, so the back key cannot end a pending submit early.
        progressDialog = ProgressDialog.show(ContactUs.this, "", "Loading...", true);
    }

    final void removeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Nulling the field reopens the submit guard.
            progressDialog = null;
        }
    }
}
