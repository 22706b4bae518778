/*
 * Robolectric tests of LudoMainActivity: the intent each menu button starts, the back-press exit
 * dialog, the update prompt driven by the launching intent's extras, the permission request and
 * the rate dialog on a later launch. Dialogs are fetched from ShadowDialog and ShadowAlertDialog,
 * which return the most recently shown one, so each check reads the dialog that the last action
 * opened.
 */
package game.ludo.ludogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Ludo main menu: its buttons, the exit dialog, the update prompt, the permission request and
 * the rate dialog of AppRater.
 */
@RunWith(RobolectricTestRunner.class)
public class LudoMainMenuTest {

    static final String MARKET = "market://details?id=game.ludo.ludogame";
    /**
     * These are the five permissions the screen asks for; missingPermissionsAreRequested expects
     * exactly this count.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_WALLPAPER,
            Manifest.permission.SET_WALLPAPER_HINTS};

    /**
     * Granted before every test, so only the test that denies them sees the request.
     */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    @Test
    public void buttonsOpenTheirScreens() {
        LudoMainActivity activity = Robolectric.buildActivity(LudoMainActivity.class).setup().get();
        // The shadow records started intents in order, and each getNextStartedActivity takes the
        // one started by the preceding click.
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.btnLudoMultiplayer).performClick();
        assertEquals(LudoMainSubActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnLudoVsComp).performClick();
        assertEquals(LudoMainSubCompActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnSnkLad).performClick();
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // More apps views the address held in the moreapp string resource rather than the store
        // page.
        activity.findViewById(R.id.btn_more_app).performClick();
        Intent more = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(activity.getString(R.string.moreapp), more.getDataString());
    }

    @Test
    public void backOpensExitDialog() {
        LudoMainActivity activity = Robolectric.buildActivity(LudoMainActivity.class).setup().get();

        // Back opens the exit dialog instead of leaving; each of the three rounds clicks one
        // button on a fresh dialog.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btncancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnrate).performClick();
        // Rate views the store page of this app's package.
        assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnexit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updatePromptShowsOnlyForANewerVersion() {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // The installed versionCode is set to 5, and msg carries the offered version: 3 is older
        // and shows nothing, while 999 is newer and shows the prompt.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionCode = 5;
        Intent older = new Intent(RuntimeEnvironment.getApplication(), LudoMainActivity.class)
                .putExtra("title", "1").putExtra("msg", "3");
        Robolectric.buildActivity(LudoMainActivity.class, older).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LudoMainActivity.class)
                .putExtra("title", "1").putExtra("msg", "999");
        LudoMainActivity activity = Robolectric.buildActivity(LudoMainActivity.class, intent).setup().get();

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Update Later", prompt.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals("Update", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog runs the button's listener and then its dismiss through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        // Update leads to the same store page as the rate buttons.
        assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void missingPermissionsAreRequested() {
        // With all five permissions denied, the screen requests them together under request code
        // 1.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        LudoMainActivity activity = Robolectric.buildActivity(LudoMainActivity.class).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(5, request.requestedPermissions.length);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
    }

    @Test
    public void thirdLaunchShowsRateDialog() {
        // The launch count carries across activity instances within the test, so the first two
        // builds show no dialog and the third does.
        Robolectric.buildActivity(LudoMainActivity.class).setup();
        Robolectric.buildActivity(LudoMainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        LudoMainActivity third = Robolectric.buildActivity(LudoMainActivity.class).setup().get();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Its rate button closes the rate dialog and views the store page from the third screen.
        rate.findViewById(R.id.btnrate).performClick();
        assertFalse(rate.isShowing());
        assertEquals(MARKET, shadowOf(third).getNextStartedActivity().getDataString());
    }
}
