/*
 * Robolectric tests that screens with no logic start and stay open, and that the two menu screens
 * open their targets.
 */
package easy.money.cash.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;

public class StaticScreensTest extends Screens {

    @Test
    public void staticScreensOpenWithTheirLayouts() {
        Class<?>[] screens = {Fb.class, Ig.class, LoanHistory.class, Status1.class, Faqs.class};
        for (Class<?> screen : screens) {
            Activity activity = start(screen.asSubclass(Activity.class));
            assertFalse(activity.isFinishing());
            // One child under the content frame shows setContentView inflated a single root
            // layout.
            assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        }
    }

    @Test
    public void mainActivityOpensLogInAndFaqs() {
        Activity main = start(MainActivity.class);
        // The same screen is tapped twice; each assertOpens consumes the intent it read, so the
        // second sees only the Faqs one.
        tap(main, R.id.log_in);
        assertOpens(main, LogIn.class);
        tap(main, R.id.faqs);
        assertOpens(main, Faqs.class);
    }

    @Test
    public void main2ActivityOpensLimitAndLoanHistory() {
        Activity home = start(Main2Activity.class);
        tap(home, R.id.limit);
        assertOpens(home, Limit.class);
        tap(home, R.id.loan_history);
        assertOpens(home, LoanHistory.class);
    }
}
