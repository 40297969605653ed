package easy.money.cash.loans;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A static screen that only inflates activity_status1, with no ads or listeners.
 */
public class Status1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status1);
    }
}
