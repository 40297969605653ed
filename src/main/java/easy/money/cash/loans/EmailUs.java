/*
 * Collects a mobile number and a message, checks that the device is reported online, validates
 * both inputs and, after a 3 s loading dialog, shows a receipt toast. If the interstitial ad has
 * loaded by then, it is shown first, and its close listener shows the toast instead. The
 * progressDialog field serves as the busy flag for the submit button and is cleared by
 * removeProgressDialog from the delayed step or from onDestroy.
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

public class EmailUs extends AppCompatActivity {
    private ProgressDialog progressDialog;
    private final Handler handler = new Handler();
    EditText mobile_number, message;
    /**
     * Set to the trimmed inputs by isValidate, and nothing in the shown code reads them
     * afterwards.
     */
    String Mobile_number, Message;
    /**
     * Loaded a single time in onCreate and used only by submit.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_us);

        MobileAds.initialize(EmailUs.this, "YOUR_ADMOB_APP_ID_2");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(EmailUs.this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_2");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mobile_number = findViewById(R.id.mobile_number);
        message = findViewById(R.id.message);
        Button submit = findViewById(R.id.submit);

        submit.setOnClickListener(v -> {
            // A tap while the loading dialog is up is ignored, so one step at a time is pending.
            if (progressDialog != null) return;
            // Connectivity is tested before validation, so offline taps produce no field errors,
            // only the connection toast.
            boolean isOnline = Internet.getInstance(EmailUs.this).isOnline();
            if (isOnline) {
                boolean valid = isValidate();
                if (valid) {
                    showProgressDialog();
                    handler.postDelayed(() -> {
                        removeProgressDialog();
                        // Both branches lead to the same receipt toast, shown directly here or
                        // after the ad closes.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Toast.makeText(EmailUs.this, "Your message has been received", Toast.LENGTH_SHORT).show();
                        }
                    }, 3 * 1000);
                } else {
                    Toast.makeText(EmailUs.this, "please fill any empty fields!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(EmailUs.this, "Error in connecting to the internet", Toast.LENGTH_SHORT).show();
            }
        });
        // Added in onCreate, before the 3 s step that could show this ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Toast.makeText(EmailUs.this, "Your message has been received", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean isValidate() {
        // Each call reads both fields, so both can be flagged in the same pass.
        Mobile_number = mobile_number.getText().toString().trim();
        Message = message.getText().toString().trim();
        boolean valid = true;

        if (Mobile_number.length() == 0) {
            mobile_number.setError("Enter Mobile Number");
            valid = false;
        } else {
            // Requires at least 10 characters with no upper limit: a 9-character entry fails,
            // while 10 or 20 characters pass.
            if (Mobile_number.length() >= 10) {
                valid = true;
            } else {
                mobile_number.setError("Please enter the correct Mobile Number");
                valid = false;
            }
        }

        // Evaluated independently of the number check, so an empty message still makes the result
        // false.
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
        // A dialog still up at destroy time is dismissed here, since its removal callback has just
        // been cancelled.
        removeProgressDialog();
    }

    private void showProgressDialog() {
        // Non-cancellable and indeterminate, so the busy flag stays set until removeProgressDialog
        // clears it.
        progressDialog = ProgressDialog.show(EmailUs.this, "", "Loading...", true);
    }

    final void removeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Resetting to null allows the next submit tap through.
            progressDialog = null;
        }
    }
}
