/*
 * Robolectric tests of the launcher screen Main1: the package's launch intent targets it, its five
 * buttons are labelled and shown, and each opens its screen only after the three-second wait,
 * which leaving Main1 cancels.
 */
package easy.money.cash.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class LauncherTest extends Screens {
    /**
     * Index i here matches the labels in launcherOpensMain1WithItsFiveButtons and the screens in
     * eachButtonOpensItsScreenAfterThreeSeconds.
     */
    private static final int[] BUTTONS = {R.id.start, R.id.contact_us, R.id.email_us, R.id.fb, R.id.insta};

    @Test
    public void launcherOpensMain1WithItsFiveButtons() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Main1.class.getName(), launch.getComponent().getClassName());

        Activity main1 = start(Main1.class);
        String[] words = {"Start", "Contact us", "Email us", "Facebook", "Instagram"};
        for (int i = 0; i < BUTTONS.length; i++) {
            Button button = main1.findViewById(BUTTONS[i]);
            assertEquals(words[i], button.getText().toString());
            assertTrue(button.isShown());
        }
    }

    @Test
    public void eachButtonOpensItsScreenAfterThreeSeconds() {
        Activity main1 = start(Main1.class);
        Class<?>[] screens = {MainActivity.class, ContactUs.class, EmailUs.class, Fb.class, Ig.class};
        for (int i = 0; i < BUTTONS.length; i++) {
            // tap waits the 3 s, so the intent exists by assertOpens; the same Main1 is reused
            // because each assertOpens consumes the intent it read.
            tap(main1, BUTTONS[i]);
            assertOpens(main1, screens[i]);
        }
    }

    @Test
    public void leavingMain1DuringTheWaitClosesTheDialogAndOpensNothing() {
        ActivityController<Main1> controller = Robolectric.buildActivity(Main1.class).setup();
        Activity main1 = controller.get();
        // performClick alone, not tap, so Main1 is destroyed while the wait is still running.
        main1.findViewById(R.id.start).performClick();
        controller.pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Letting the full 3 s pass after destroy proves the delayed start was dropped, not merely
        // late.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertOpensNothing(main1);
    }
}
