/*
 * Registration screen whose work all happens in the register listener: it reads and trims both
 * fields at tap time, stops on an empty one, and otherwise waits for the account task before
 * leaving or reporting failure.
 */
package easy.money.cash.loans;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Creates a Firebase account from the typed email and password, then opens Main2Activity. An empty
 * field is refused before Firebase is called.
 */
public class Register1 extends AppCompatActivity {
    EditText email, password;
    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register1);

        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        Button register = findViewById(R.id.register);
        mAuth = FirebaseAuth.getInstance();

        register.setOnClickListener(v -> {
            // Trimming first means a field of only spaces counts as empty, and spaces around the
            // password are dropped before it is stored.
            String Email = email.getText().toString().trim();
            String Password = password.getText().toString().trim();
            if (Email.length() == 0 || Password.length() == 0) {
                Toast.makeText(Register1.this, "please fill any empty fields!", Toast.LENGTH_SHORT).show();
            } else {
                mAuth.createUserWithEmailAndPassword(Email, Password).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        startActivity(new Intent(Register1.this, Main2Activity.class));
                        // Finishing takes the form off the back stack, so Back from the home
                        // screen does not return to it.
                        finish();
                    } else {
                        // The toast shows the exception's own message; a second sign-up with the
                        // same address shows "This email address already has an account."
                        Toast.makeText(Register1.this, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
