/*
 * Entry menu behind Main1 that routes to sign-in or to the questions screen; both taps leave this
 * screen open beneath the new one.
 */
package easy.money.cash.loans;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

/**
 * Opened by Main1's start button: log_in opens LogIn and faqs opens Faqs.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Button log_in = findViewById(R.id.log_in);
        Button faqs = findViewById(R.id.faqs);

        // Each Intent names its target class, so a target activity missing from the manifest would
        // fail only when its button is tapped.
        log_in.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, LogIn.class)));
        faqs.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, Faqs.class)));
    }
}
