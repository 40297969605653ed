/*
 * Robolectric tests that fill ContactUs and EmailUs the same way and compare their field errors
 * and toasts, so either form drifting from the other fails.
 */
package easy.money.cash.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;

/** ContactUs and EmailUs share one form and its rules; each is checked on its own. */
public class ContactFormsTest extends Screens {

    @Test
    public void contactUsReceivesAGoodMessage() {
        receivesAGoodMessage(start(ContactUs.class));
    }

    @Test
    public void emailUsReceivesAGoodMessage() {
        receivesAGoodMessage(start(EmailUs.class));
    }

    @Test
    public void formsRefuseMissingOrShortInput() {
        // Both forms are started before the loop; each toast read is simply the latest one shown
        // by either form.
        for (Activity form : new Activity[] {start(ContactUs.class), start(EmailUs.class)}) {
            tap(form, R.id.submit);
            assertEquals("Enter Mobile Number", error(form, R.id.mobile_number));
            assertEquals("Enter Message", error(form, R.id.message));
            assertEquals("please fill any empty fields!", toast());

            // Nine digits are refused as too short even with a message present;
            // receivesAGoodMessage shows that ten are accepted.
            type(form, R.id.mobile_number, "123456789");
            type(form, R.id.message, "Call me");
            tap(form, R.id.submit);
            assertEquals("Please enter the correct Mobile Number", error(form, R.id.mobile_number));
            assertEquals("please fill any empty fields!", toast());
        }
    }

    @Test
    public void formsAnswerOfflineWithoutCheckingFields() {
        goOffline();
        for (Activity form : new Activity[] {start(ContactUs.class), start(EmailUs.class)}) {
            // Tapped with empty fields, yet the null error shows the connection check runs before
            // any field check.
            tap(form, R.id.submit);
            assertEquals("Error in connecting to the internet", toast());
            assertNull(error(form, R.id.mobile_number));
        }
    }

    private static void receivesAGoodMessage(Activity form) {
        // Ten digits: 0123456789 passes where 123456789 in formsRefuseMissingOrShortInput fails.
        type(form, R.id.mobile_number, "0123456789");
        type(form, R.id.message, "I would like a loan");
        tap(form, R.id.submit);
        assertNull(error(form, R.id.mobile_number));
        assertEquals("Your message has been received", toast());
    }
}
