/*
 * Drives Main2Activity under Robolectric. Each test builds a fresh activity with a SIM country set
 * on the shadow telephony service. It then checks the country-code field, the greeting and ad
 * dialogs, the banners, the send checks and the menu actions through the intents, dialogs and
 * toasts the activity leaves behind. Started intents are read from the application's shadow, which
 * hands each one out once, so a read sees only what started since the last one. The launch counter
 * decides between the greeting and the interstitial, so tests preset it before launching to reach
 * the later-launch path.
 */
package com.alrorel.quickwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrorel.directmessage.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    /**
     * A new Application comes with each test instance; the counter and the telephony shadow are
     * reached through it, so what a test sets here is what launch() sees.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so the default SIM is gb, which the activity turns into the +44 code
     * and the United Kingdom greeting; a test may call setSim again before launch() to override
     * it.
     */
    @Before
    public void setSimCountry() {
        setSim("gb");
    }

    private void setSim(String iso) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(iso);
    }

    private Main2Activity launch() {
        // setup() takes the activity through create, start and resume to visible, so startup
        // dialogs and views already exist when this returns.
        return Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    private static String text(Main2Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static void type(Main2Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The cast throws when the newest dialog is a plain Dialog such as the interstitial, so
     * later-launch tests check the type themselves instead of calling this.
     */
    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Each call launches its own activity and runs startup again; the result is null when the menu
     * item started nothing.
     */
    private Intent select(int item) {
        Main2Activity activity = launch();
        shadowOf(activity).clickMenuItem(item);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void launchFillsCountryCodeFromSimAndCountsLaunch() {
        Main2Activity activity = launch();
        assertEquals("+44", text(activity, R.id.et_country_code));
        assertEquals("", text(activity, R.id.et_mobile));
        // A first launch leaves the count at 1, which is what later launches need in order to skip
        // the greeting.
        assertEquals(1, MessageCounter.create(activity).getCount());
    }

    @Test
    public void firstLaunchGreetsAndContinueClosesIt() {
        launch();
        AlertDialog dialog = latestAlert();
        assertTrue(text(dialog, android.R.id.message).startsWith("Hi User from United Kingdom\n\nThank You for Downloading WP Direct"));
        assertEquals("WP Direct", text(dialog, android.support.v7.appcompat.R.id.alertTitle));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets work that the click posted to the main looper run before the dialog's state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void laterLaunchShowsInterstitialAndNoGreeting() {
        // Presetting the count through app makes this launch a later one: no greeting, and the
        // only dialog shown is a plain one, not an AlertDialog.
        MessageCounter.create(app).setCount(1);
        launch();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bannersShowWhenLoaded() {
        Main2Activity activity = launch();
        // Each banner becomes visible only after its listener hears the load, which the AdView
        // stub posts to the main looper rather than calling at once.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView2).getVisibility());
    }

    @Test
    public void sendChecksFieldsThenOpensWhatsapp() {
        Main2Activity activity = launch();
        View send = activity.findViewById(R.id.btn_send);
        type(activity, R.id.et_country_code, "");
        send.performClick();
        assertEquals("Invalid Country Code", ((EditText) activity.findViewById(R.id.et_country_code)).getError().toString());
        type(activity, R.id.et_country_code, "+44 ");
        type(activity, R.id.et_mobile, "7700");
        send.performClick();
        assertEquals("Invalid Mobile Number", ((EditText) activity.findViewById(R.id.et_mobile)).getError().toString());
        // Started intents are consumed when read, so null here shows that neither rejected
        // attempt, empty code nor 4-digit number, started anything.
        assertNull(shadowOf(app).getNextStartedActivity());

        type(activity, R.id.et_mobile, "7700900123");
        type(activity, R.id.et_message, "Hi there");
        send.performClick();
        // Worked case: the code "+44 " loses its plus and trailing space, giving 44, which is
        // joined with 7700900123 to make 447700900123; the space in "Hi there" is encoded as +.
        assertEquals(Uri.parse("whatsapp://send?phone=447700900123&text=Hi+there"), shadowOf(app).getNextStartedActivity().getData());
        // After a send the number and message are cleared, but the country code keeps exactly what
        // was typed, trailing space included.
        assertEquals("", text(activity, R.id.et_mobile));
        assertEquals("", text(activity, R.id.et_message));
        assertEquals("+44 ", text(activity, R.id.et_country_code));

        // With activity checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException; no whatsapp handler is registered, so the activity must fall
        // back to the toast.
        shadowOf(app).checkActivities(true);
        type(activity, R.id.et_mobile, "7700900123");
        send.performClick();
        assertEquals("Whatsapp not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsStoreLink() {
        Intent intent = select(R.id.btn_share);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals("Share App Invitation", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.alrorel.directmessage"));
    }

    @Test
    public void rateOpensStoreAppElseStorePage() {
        Intent intent = select(R.id.rate);
        // Checks are off by default, so the market intent is recorded even though nothing could
        // open it.
        assertEquals(Uri.parse("market://details?id=com.alrorel.directmessage"), intent.getData());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_MULTIPLE_TASK) != 0);

        Uri page = Uri.parse("http://play.google.com/store/apps/details?id=com.alrorel.directmessage");
        // Now only the web page resolves, so the market attempt fails and the activity falls back
        // to the http store URL.
        shadowOf(app).checkActivities(true);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), new ResolveInfo());
        assertEquals(page, select(R.id.rate).getData());
    }

    @Test
    public void privacyOpensPolicy() {
        Intent intent = select(R.id.privacy);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://www.devstudio.example/wpdirect/privacypolicy.php"), intent.getData());
    }

    @Test
    public void aboutShowsDialog() {
        // The first-launch greeting is also up, so this reads the about dialog only because it is
        // the newest; the returned intent is ignored.
        select(R.id.about);
        assertTrue(text(latestAlert(), android.R.id.message).startsWith("WP Direct is an app"));
    }

    @Test
    public void countryMissingFromFileLeavesCodeEmptyAndGreetsWithoutIt() {
        // This overrides the gb set before the test. zz is not found, so getTelecomCode gives
        // null, the code field stays empty and the greeting drops the " from <country>" part.
        setSim("zz");
        assertNull(AppUtils.getTelecomCode(app));
        assertEquals("", text(launch(), R.id.et_country_code));
        assertTrue(text(latestAlert(), android.R.id.message).startsWith("Hi User\n\nThank You"));
    }
}
