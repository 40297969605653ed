/*
 * Signs a user in with email and password through Firebase Authentication, with links to
 * registration and password reset. While the screen is started, an auth state listener sends any
 * already signed-in user to Main2Activity. The sign-in button checks connectivity and validates
 * the fields into the Email and Password strings, then calls Signin. If sign-in fails, Signin asks
 * Firebase which sign-in methods exist for that email, to tell a wrong password from an unknown
 * account. The register and forgot-password links share one handler that waits 3 s behind a
 * loading dialog and may show an interstitial before opening the target screen.
 */
package easy.money.cash.loans;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;

import java.util.regex.Pattern;

public class LogIn extends AppCompatActivity implements View.OnClickListener{
    EditText email;
    EditText password;
    Button signin;
    TextView register_account;
    TextView forgotten_password;

    /**
     * Trimmed copies of the two fields, filled by isValidate; Signin and checkEmail read them, so
     * isValidate must run first.
     */
    String Email,Password;

    //Firebase
    private FirebaseAuth mAuth;
    /**
     * Blocking "Logging in..." dialog for the sign-in request, separate from the progressDialog
     * used by the link handlers; Signin's success path and each branch in checkEmail dismiss it.
     */
    private ProgressDialog mProgress;


    /**
     * Non-null while a link handler's 3 s step is pending; onClick returns early while it is set.
     */
    private ProgressDialog progressDialog;
    private final Handler handler = new Handler();



    @Override
    protected void onStart() {
        super.onStart();
        // mAuthListener is built in onCreate, which runs before onStart, so it is set here.
        // Registering it fires it once with the current state, so a user who is already signed in
        // goes straight to Main2Activity. onStop removes it again.
        mAuth.addAuthStateListener(mAuthListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mAuth.removeAuthStateListener(mAuthListener);
    }



    /**
     * Built in onCreate; whenever Firebase reports a current user, it opens Main2Activity and
     * closes this screen.
     */
    private FirebaseAuth.AuthStateListener mAuthListener;

    /**
     * Interstitial shown before ForgotPassword; mInterstitialAd1 is the one shown before
     * Register1.
     */
    private InterstitialAd mInterstitialAd;
    private InterstitialAd mInterstitialAd1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd1 = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());

        this.email = findViewById(R.id.email);
        this.password = findViewById(R.id.password);
        this.register_account = findViewById(R.id.sign);
        this.signin = findViewById(R.id.signin);
        this.forgotten_password = findViewById(R.id.forgotten_password);
        mAuth=FirebaseAuth.getInstance();

        this.mProgress = new ProgressDialog(this);
        this.mProgress.setMessage("Logging in...");
        // Taps outside the dialog do not close it, so it stays up until a sign-in outcome
        // dismisses it.
        this.mProgress.setCanceledOnTouchOutside(false);

        mAuthListener = firebaseAuth -> {

            if (firebaseAuth.getCurrentUser() != null) {

                //after signing in, go to the next activity
                startActivity(new Intent(LogIn.this,Main2Activity.class));
                finish();

            }
        };

        signin.setOnClickListener(view -> {
            if (Internet.getInstance(LogIn.this).isOnline()) {
                // isValidate runs only when online, so Email and Password are refreshed on each
                // online tap before Signin reads them.
                if (isValidate()) {
                    Signin();
                } else {
                    Toast.makeText(LogIn.this, "please fill any empty fields!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(LogIn.this, "Error in connecting to the internet", Toast.LENGTH_SHORT).show();
            }
        });

        this.forgotten_password.setOnClickListener(this);
        this.register_account.setOnClickListener(this);
    }

    private void Signin(){
        mProgress.show();
        // The completion below opens Main2Activity on success, so the listener must not open it too.
        mAuth.removeAuthStateListener(mAuthListener);
        // Success opens Main2Activity directly; any failure, such as a wrong password or an
        // unknown email, is narrowed down by checkEmail.
        mAuth.signInWithEmailAndPassword(Email, Password).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                startActivity(new Intent(LogIn.this, Main2Activity.class));
                finish();
                mProgress.dismiss();

            } else  {

                checkEmail();
            }
        });
    }


    private boolean isValidate(){
        boolean valid=true;
        this.Email = this.email.getText().toString().trim();
        this.Password = this.password.getText().toString().trim();

        if (this.Email.length() == 0) {
            this.email.setError("Enter Email!");
            valid=false;
        }else {
            valid = Utility.isValidEmail(this.Email);
            if (valid) {
                valid = true;
            }else {
                this.email.setError("Please enter a valid Email Id");
            }
        }


        // Checked after the email so both fields can show their errors at once; an empty password
        // makes the result false whatever the email check gave.
        if (this.Password.length() == 0) {
            this.password.setError("Enter Password!");
            valid=false;
        }

        return valid;
    }

    @Override
    public void onClick(View view) {
        // A tap while the loading dialog is up is ignored, so one step at a time is pending.
        if (progressDialog != null) return;
        // Only the two link ids are handled; for any other view the switch matches nothing and the
        // tap has no effect.
        switch (view.getId()) {
            case R.id.sign :

                showProgressDialog();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // To dismiss the dialog
                        removeProgressDialog();

                        if (mInterstitialAd1.isLoaded()) {
                            mInterstitialAd1.show();
                        }else {
                            startActivity(new Intent(LogIn.this,Register1.class));
                        }

                    }
                }, 3000);

                // Set again on every tap, replacing the previous listener, and always before the
                // delayed step can show the ad, so a closed ad leads to Register1.
                mInterstitialAd1.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(LogIn.this,Register1.class));
                    }

                });
                break;

            case R.id.forgotten_password :
                showProgressDialog();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // To dismiss the dialog
                        removeProgressDialog();

                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }else {
                            startActivity(new Intent(LogIn.this, ForgotPassword.class));
                        }

                    }
                }, 3000);

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(LogIn.this,ForgotPassword.class));
                    }

                });

                break;
        }
    }

    private static class Utility {
        static boolean isValidEmail(String str) {
            // Compiles the pattern on each call and requires the whole string to match, ignoring
            // case. It accepts one or more word characters, dots or hyphens, then "@", then one or
            // more labels each ending in a dot, then at least two letters.
            return Pattern.compile("^[\\w.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE).matcher(str).matches();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

            finish();
    }

    public void checkEmail() {
        // Runs only after a failed sign-in and uses the Email from the last validation. Each
        // outcome shows one toast and dismisses mProgress.
        mAuth.fetchSignInMethodsForEmail(this.Email).addOnCompleteListener(task -> {
            // A failed lookup has no result: its own error is shown instead.
            if (!task.isSuccessful()) {
                Toast.makeText(LogIn.this, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                mProgress.dismiss();
                return;
            }
            // A non-empty list means an account exists for this email, so the failure is reported
            // as a wrong password; an empty list means there is no account.
            if (!task.getResult().getSignInMethods().isEmpty()) {
                Toast.makeText(LogIn.this, "Incorrect password.", Toast.LENGTH_SHORT).show();
                mProgress.dismiss();
            } else {
                Toast.makeText(LogIn.this, "your email is not registered, kindly sign up.", Toast.LENGTH_SHORT).show();
                mProgress.dismiss();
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
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
