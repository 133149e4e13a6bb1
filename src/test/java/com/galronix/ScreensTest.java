/*
 * Robolectric tests that drive the app's screens (Splash, Inicio, MainActivity and the ten list
 * screens Main2Activity to Main11Activity) and check what each one starts, shows or finishes. The
 * helper network sets what the shadow ConnectivityManager reports for Wi-Fi and mobile before a
 * screen is built. The helper started reads which activity a screen launched. started takes each
 * intent off Robolectric's queue as it reads it, so every click is checked right after it happens
 * and in the order the clicks are made.
 */
package com.galronix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galronix.extras.Main10Activity;
import com.galronix.extras.Main11Activity;
import com.galronix.extras.Main2Activity;
import com.galronix.extras.Main3Activity;
import com.galronix.extras.Main4Activity;
import com.galronix.extras.Main5Activity;
import com.galronix.extras.Main6Activity;
import com.galronix.extras.Main7Activity;
import com.galronix.extras.Main8Activity;
import com.galronix.extras.Main9Activity;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Compared to the toast text with equals, so every character, including the line break, must
     * match what the screens show.
     */
    static final String OFFLINE = "No tiene conexión a internet\nHabilite conexión a Wi-Fi o Datos Móviles para continuar";

    /**
     * Indexes pair with EXTRAS: LINES[i] must open EXTRAS.get(i), e.g. line1 opens Main2Activity
     * and line10 opens Main11Activity, so both lists need ten entries in the same order.
     */
    static final int[] LINES = {R.id.line1, R.id.line2, R.id.line3, R.id.line4, R.id.line5,
            R.id.line6, R.id.line7, R.id.line8, R.id.line9, R.id.line10};

    static final List<Class<? extends Activity>> EXTRAS = Arrays.asList(Main2Activity.class,
            Main3Activity.class, Main4Activity.class, Main5Activity.class, Main6Activity.class,
            Main7Activity.class, Main8Activity.class, Main9Activity.class, Main10Activity.class,
            Main11Activity.class);

    /** Sets what Wi-Fi and mobile data report. */
    static void network(NetworkInfo.State wifi, NetworkInfo.State mobile) {
        // Each State passed in needs a DetailedState constant of the same name for valueOf;
        // CONNECTED, DISCONNECTED and CONNECTING have one, while UNKNOWN has none and would throw
        // IllegalArgumentException.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Arguments are the detailed state, the network type, subtype 0, available true and the
        // coarse state.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.valueOf(wifi.name()), ConnectivityManager.TYPE_WIFI, 0, true, wifi));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.valueOf(mobile.name()), ConnectivityManager.TYPE_MOBILE, 0, true, mobile));
    }

    static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the
        // following launch or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashShowsAMessageThenOpensInicio() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        assertFalse(splash.getSupportActionBar().isShowing());
        String shown = splash.messageView.getText().toString();
        boolean known = false;
        // Any of the seven strings c0 to c6 is accepted; the loop ORs one equals test per string,
        // so the test passes whichever message the splash picked.
        for (int id : new int[]{R.string.c0, R.string.c1, R.string.c2, R.string.c3, R.string.c4, R.string.c5, R.string.c6}) {
            known |= splash.getString(id).equals(shown);
        }
        assertTrue(shown, known);

        // Together these two steps bound the splash delay: nothing is started by 2900 ms, and
        // Inicio is started by 3000 ms, so the delay is more than 2900 ms and at most 3000 ms.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(started(splash));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(Inicio.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void inicioShowsTheHighScoreInitializesAdsAndOpensEachScreen() {
        MobileAdsSettingManager ads = MobileAdsSettingManager.getInstance();
        // Clearing both flags puts the settings manager in its not-started state, so the checks
        // below see initialization run through Inicio.
        ads.isInitializing = false;
        ads.isInitialized = false;
        // commit writes synchronously, so the score is stored before setupActivity runs Inicio's
        // onCreate, where the 7 must already be readable.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("HIGHSCORE", 7).commit();
        Inicio inicio = Robolectric.setupActivity(Inicio.class);
        assertFalse(inicio.getSupportActionBar().isShowing());
        assertEquals("Tu puntuación máxima es: 7", ((TextView) inicio.findViewById(R.id.textView5)).getText().toString());
        // The screen's listener was queued and told once initialization completed.
        assertTrue(ads.isInitialized);
        assertFalse(ads.isInitializing);
        // An empty list means the queued listener was removed after being called, not merely
        // added.
        assertTrue(ads.listeners.isEmpty());

        inicio.findViewById(R.id.button4).performClick();
        assertEquals(MainActivity.class.getName(), started(inicio));
        inicio.findViewById(R.id.button5).performClick();
        assertEquals(Practica.class.getName(), started(inicio));

        inicio.findViewById(R.id.button6).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title view uses AppCompat's alertTitle id because the dialog is androidx.appcompat's
        // AlertDialog; the message uses the platform id.
        assertEquals(inicio.getString(R.string.pdp), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(inicio.getString(R.string.pdpt), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(inicio.getString(R.string.entendido), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Not cancelable, so only the positive button can close this dialog.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's click only posts the dismissal to the main looper, so the looper must run
        // before isShowing turns false.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inicioShowsZeroWithNoSavedScore() {
        Inicio inicio = Robolectric.setupActivity(Inicio.class);
        // With no HIGHSCORE key saved, the screen shows 0.
        assertEquals("Tu puntuación máxima es: 0", ((TextView) inicio.findViewById(R.id.textView5)).getText().toString());
    }

    @Test
    public void mainActivityMenuOpensTheListsAndHomeOpensInicio() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ActionBar bar = main.getSupportActionBar();
        assertEquals("100 Palabras en Inglés", bar.getTitle().toString());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        for (int i = 0; i < LINES.length; i++) {
            // clickMenuItem returns true only when the activity handled the item, so an unhandled
            // line fails here before started is checked.
            assertTrue(shadowOf(main).clickMenuItem(LINES[i]));
            assertEquals(EXTRAS.get(i).getName(), started(main));
        }
        // The two up paths differ: the home menu item starts Inicio and keeps MainActivity open,
        // while onSupportNavigateUp finishes it.
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertEquals(Inicio.class.getName(), started(main));
        assertFalse(main.isFinishing());
        main.onSupportNavigateUp();
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachListOpensItsSiblingsAndHomeOpensMainActivity() {
        for (int n = 0; n < EXTRAS.size(); n++) {
            AppCompatActivity list = (AppCompatActivity) Robolectric.setupActivity(EXTRAS.get(n));
            assertTrue((list.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            for (int i = 0; i < LINES.length; i++) {
                shadowOf(list).clickMenuItem(LINES[i]);
                // A list's own line starts nothing; e.g. for Main4Activity (n = 2), line3 gives
                // null while line1 opens Main2Activity.
                assertEquals(list + " line" + (i + 1), i == n ? null : EXTRAS.get(i).getName(), started(list));
            }
            shadowOf(list).clickMenuItem(android.R.id.home);
            assertEquals(MainActivity.class.getName(), started(list));
            assertFalse(list.isFinishing());
            // Main2Activity goes back; the others open MainActivity.
            list.onSupportNavigateUp();
            // For n = 0 nothing is started and the screen finishes; for every other n MainActivity
            // is started and the screen stays open.
            assertEquals(n == 0 ? null : MainActivity.class.getName(), started(list));
            assertEquals(n == 0, list.isFinishing());
        }
        Main2Activity main2 = Robolectric.setupActivity(Main2Activity.class);
        assertEquals("100 Palabras en Inglés", main2.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void screensCloseOfflineOnlyWhenMobileReportsDisconnected() {
        // Arrays.asList gives a fixed-size list whose add throws UnsupportedOperationException, so
        // a copy is needed before adding MainActivity.
        List<Class<? extends Activity>> screens = new java.util.ArrayList<>(EXTRAS);
        screens.add(MainActivity.class);
        for (Class<? extends Activity> screen : screens) {
            // Across the three cases only both networks reporting DISCONNECTED closes the screen.
            // Wi-Fi DISCONNECTED with mobile CONNECTING keeps it open, and so does Wi-Fi CONNECTED
            // with mobile DISCONNECTED.
            network(NetworkInfo.State.DISCONNECTED, NetworkInfo.State.CONNECTING);
            // Resetting drops the previous screen's offline toast, so the null check sees only
            // toasts from this screen.
            ShadowToast.reset();
            assertFalse(screen.getName(), Robolectric.setupActivity(screen).isFinishing());
            assertNull(ShadowToast.getLatestToast());

            network(NetworkInfo.State.CONNECTED, NetworkInfo.State.DISCONNECTED);
            assertFalse(screen.getName(), Robolectric.setupActivity(screen).isFinishing());

            network(NetworkInfo.State.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
            assertTrue(screen.getName(), Robolectric.setupActivity(screen).isFinishing());
            assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        }
    }
}
