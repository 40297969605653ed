/*
 * Home screen after sign-in with two buttons, each starting another screen on top; this screen is
 * not finished, so it stays beneath what it opens.
 */
package easy.money.cash.loans;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

/**
 * The signed-in home, reached from LogIn and Register1: limit opens Limit and loan_history opens
 * LoanHistory.
 */
public class Main2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // These lookups need activity_main2 inflated by the line above; before it they would
        // return null and setOnClickListener would throw.
        Button limit = findViewById(R.id.limit);
        Button loan_history = findViewById(R.id.loan_history);

        limit.setOnClickListener(v -> startActivity(new Intent(Main2Activity.this, Limit.class)));
        loan_history.setOnClickListener(v -> startActivity(new Intent(Main2Activity.this, LoanHistory.class)));
    }
}
