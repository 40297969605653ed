/*
 * Robolectric tests that drive LogIn, Register1 and ForgotPassword through their fields and
 * buttons, then check which screen opens and which toast or field error appears. Accounts come
 * either through Register1 or straight from register, and each tap waits long enough for
 * completion listeners to have run.
 */
package easy.money.cash.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Register, sign in and reset. The sign-in service keeps its accounts and current user for the
 * whole test run: each test has its own addresses, and what a LogIn opened at once for a user
 * signed in by an earlier test is cleared before its taps.
 */
public class AccountTest extends Screens {

    private static Activity logIn() {
        Activity logIn = start(LogIn.class);
        // Without this, assertOpens would read the start-up jump to Main2Activity first and
        // assertOpensNothing would fail.
        shadowOf(logIn).clearNextStartedActivities();
        return logIn;
    }

    private static Activity logIn(String email, String password) {
        Activity logIn = logIn();
        type(logIn, R.id.email, email);
        type(logIn, R.id.password, password);
        tap(logIn, R.id.signin);
        return logIn;
    }

    /**
     * Skips Register1; the new account also becomes the current user, so a LogIn started
     * afterwards moves on by itself.
     */
    private static void register(String email, String password) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password);
    }

    @Test
    public void registerLinkOpensRegister1WhichCreatesTheAccount() {
        // A controller is kept instead of start(), so this same LogIn can be stopped now and
        // restarted at the end.
        ActivityController<LogIn> controller = Robolectric.buildActivity(LogIn.class).setup();
        Activity logIn = controller.get();
        shadowOf(logIn).clearNextStartedActivities();
        tap(logIn, R.id.sign);
        assertOpens(logIn, Register1.class);
        controller.pause().stop();

        Activity register = start(Register1.class);
        type(register, R.id.email, "new.borrower@example.com");
        type(register, R.id.password, "secret1");
        tap(register, R.id.register);
        assertOpens(register, Main2Activity.class);
        assertTrue(register.isFinishing());

        // Same address again: the service refuses it, and Register1 shows the exception text and
        // opens nothing.
        Activity again = start(Register1.class);
        type(again, R.id.email, "new.borrower@example.com");
        type(again, R.id.password, "other");
        tap(again, R.id.register);
        assertOpensNothing(again);
        assertEquals("This email address already has an account.", toast());

        // The stopped LogIn must open Main2Activity on restart, because Register1's sign-up made
        // the new user current.
        controller.restart();
        assertOpens(logIn, Main2Activity.class);
    }

    @Test
    public void register1RefusesAnEmptyField() {
        Activity register = start(Register1.class);
        type(register, R.id.email, "no.password@example.com");
        tap(register, R.id.register);
        assertEquals("please fill any empty fields!", toast());
        assertOpensNothing(register);
    }

    @Test
    public void signInWithTheRegisteredPasswordOpensMain2Activity() {
        register("signer@example.com", "pass123");
        Activity logIn = logIn("signer@example.com", "pass123");
        assertOpens(logIn, Main2Activity.class);
        // getNextStartedActivity consumes the intent it returns, so this proves the sign-in opened
        // exactly one screen.
        assertOpensNothing(logIn);
        assertTrue(logIn.isFinishing());

        // A longer top-level domain checks that the email format test does not refuse it.
        register("long.domain@example.online", "pass123");
        assertOpens(logIn("long.domain@example.online", "pass123"), Main2Activity.class);
    }

    @Test
    public void failedSignInSaysWhetherTheEmailIsRegistered() {
        register("forgetful@example.com", "right");
        // The padded address still finds the registered account, and the expected wording differs
        // from the service's own failure text, so LogIn words its message by whether the address
        // is registered.
        Activity logIn = logIn(" forgetful@example.com ", "wrong");
        assertEquals("Incorrect password.", toast());
        assertOpensNothing(logIn);

        logIn("stranger@example.com", "whatever");
        assertEquals("your email is not registered, kindly sign up.", toast());
    }

    @Test
    public void logInRefusesEmptyAndMalformedFields() {
        // Empty fields get an error on each field plus a toast; a malformed address gets its own
        // error and the same toast.
        Activity logIn = logIn("", "");
        assertEquals("Enter Email!", error(logIn, R.id.email));
        assertEquals("Enter Password!", error(logIn, R.id.password));
        assertEquals("please fill any empty fields!", toast());

        logIn = logIn("not-an-email", "pass123");
        assertEquals("Please enter a valid Email Id", error(logIn, R.id.email));
        assertEquals("please fill any empty fields!", toast());
        assertOpensNothing(logIn);
    }

    /**
     * Uses start, not logIn, because the jump that logIn clears is exactly what is checked here.
     */
    @Test
    public void signedInUserGoesOnFromLogInAtOnce() {
        register("returning@example.com", "pass123");
        Activity logIn = start(LogIn.class);
        assertOpens(logIn, Main2Activity.class);
        assertTrue(logIn.isFinishing());
    }

    @Test
    public void forgottenPasswordSendsAResetToARegisteredEmail() {
        register("reset.me@example.com", "old");
        Activity logIn = logIn();
        tap(logIn, R.id.forgotten_password);
        assertOpens(logIn, ForgotPassword.class);

        Activity reset = start(ForgotPassword.class);
        type(reset, R.id.f_email, " reset.me@example.com ");
        tap(reset, R.id.reset_password);
        assertEquals("Password reset email sent", toast());
        assertOpens(reset, LogIn.class);
        assertTrue(reset.isFinishing());
    }

    @Test
    public void resetRefusesAnEmptyOrUnknownEmail() {
        Activity reset = start(ForgotPassword.class);
        // Only spaces counts as empty; an unknown address then makes the reset task fail, and the
        // screen stays open.
        type(reset, R.id.f_email, "   ");
        tap(reset, R.id.reset_password);
        assertEquals("Please enter your registered email ID", toast());

        type(reset, R.id.f_email, "nobody@example.com");
        tap(reset, R.id.reset_password);
        assertEquals("Error in sending password reset email", toast());
        assertOpensNothing(reset);
        assertFalse(reset.isFinishing());
    }

    @Test
    public void offlineSignInAndResetOnlySayTheConnectionFailed() {
        // With no active network Internet.isOnline returns false, and both screens answer with the
        // same connection toast.
        goOffline();
        Activity logIn = logIn("offline@example.com", "pass123");
        assertEquals("Error in connecting to the internet", toast());
        assertOpensNothing(logIn);

        Activity reset = start(ForgotPassword.class);
        type(reset, R.id.f_email, "offline@example.com");
        tap(reset, R.id.reset_password);
        assertEquals("Error in connecting to the internet", toast());
    }
}
