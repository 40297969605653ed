/*
 * Lets a user ask Firebase Authentication to email a password reset link. A tap on the reset
 * button first checks connectivity, then reads the trimmed email, and sends on only a non-empty
 * address. The outcome arrives asynchronously and is reported as a toast. On success this screen
 * closes and the login screen opens; on failure the user stays here to try again. A banner ad is
 * loaded once in onCreate.
 */
package easy.money.cash.loans;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;

public class ForgotPassword extends AppCompatActivity {
    //firebase auth object
    private FirebaseAuth mAuth;

    //view objects
    private EditText mEmail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        //admob
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        //initializing objects
        mEmail   = findViewById(R.id.f_email);
        Button resetPassword = findViewById(R.id.reset_password);
        mAuth = FirebaseAuth.getInstance();

        resetPassword.setOnClickListener(view -> {
            if (Internet.getInstance(ForgotPassword.this).isOnline()) {

                // Trimming makes an input of only spaces count as empty: "  " becomes "" and is
                // rejected by the check below.
                String emailAddress = mEmail.getText().toString().trim();

                if(emailAddress.equals("")){
                    Toast.makeText(ForgotPassword.this,"Please enter your registered email ID",Toast.LENGTH_SHORT).show();
                }
                else {
                    // Only emptiness is checked here, so any other malformed address is left to
                    // Firebase to reject.
                    mAuth.sendPasswordResetEmail(emailAddress)
                            .addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    Toast.makeText(ForgotPassword.this, "Password reset email sent", Toast.LENGTH_SHORT).show();
                                    // Calling finish() first still lets the next line open LogIn,
                                    // because finishing only schedules this activity to close.
                                    finish();
                                    startActivity(new Intent(ForgotPassword.this,LogIn.class));
                                }else{
                                    Toast.makeText(ForgotPassword.this,"Error in sending password reset email", Toast.LENGTH_SHORT).show();
                                }
                            });
                }

            }else {
                Toast.makeText(ForgotPassword.this, "Error in connecting to the internet", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
