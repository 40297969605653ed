/*
 * Robolectric tests of the loan flow from Limit through four Application screens to Last: each
 * step refuses an empty field, then accepts a valid value and moves on; Application1 bounds the
 * phone length, the status links open Status1 and Last offers a rating dialog.
 */
package easy.money.cash.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoanTest extends Screens {

    @Test
    public void applicationStepsLeadFromLimitToLast() {
        Activity limit = start(Limit.class);
        tap(limit, R.id.proceed);
        assertOpens(limit, Application1.class);

        // Each row holds screen, field id, valid input, button id and next screen; the loop casts
        // the entries back to those types.
        Object[][] steps = {
                {Application1.class, R.id.phone, "0123456789", R.id.next, Application2.class},
                {Application2.class, R.id.p, "School fees", R.id.next, Application3.class},
                {Application3.class, R.id.repayment, "6 months", R.id.next, Application4.class},
                {Application4.class, R.id.amount, "500", R.id.proceed, Last.class},
        };
        for (Object[] step : steps) {
            // Each step is started fresh, since Robolectric records an intent without starting its
            // activity.
            Activity form = start(((Class<?>) step[0]).asSubclass(Activity.class));
            int field = (Integer) step[1];
            int button = (Integer) step[3];
            tap(form, button);
            // Any error text passes; only its presence is checked, together with the shared toast.
            assertNotNull(error(form, field));
            assertEquals("please fill any empty fields!", toast());
            assertOpensNothing(form);

            type(form, field, (String) step[2]);
            tap(form, button);
            assertOpens(form, (Class<?>) step[4]);
        }
    }

    @Test
    public void application1TakesTenToThirteenCharacters() {
        Activity form = start(Application1.class);
        // 9 and 14 characters are refused and 13 accepted; the ten-digit phone in the steps table
        // covers the lower end.
        for (String phone : new String[] {"123456789", "12345678901234"}) {
            type(form, R.id.phone, phone);
            tap(form, R.id.next);
            assertEquals("Please enter a valid Phone Number", error(form, R.id.phone));
            assertOpensNothing(form);
        }
        type(form, R.id.phone, "1234567890123");
        tap(form, R.id.next);
        assertOpens(form, Application2.class);
    }

    @Test
    public void statusLinksOpenStatus1() {
        Class<?>[] steps = {Application1.class, Application2.class, Application3.class, Application4.class};
        for (Class<?> step : steps) {
            Activity form = start(step.asSubclass(Activity.class));
            // Every Application step has a cls link, while Last reaches the same target through
            // cb.
            tap(form, R.id.cls);
            assertOpens(form, Status1.class);
        }
        Activity last = start(Last.class);
        tap(last, R.id.cb);
        assertOpens(last, Status1.class);
    }

    @Test
    public void rateUsOpensTheRateDialog() {
        Activity last = start(Last.class);
        tap(last, R.id.rate_us);
        // The rating dialog is found as the latest AlertDialog shown, so this tap must be what
        // opened it.
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        assertEquals("Rate this app", shadowOf(rate).getTitle());
    }
}
