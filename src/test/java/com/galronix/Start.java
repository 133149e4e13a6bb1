/*
 * Walks the app's screen chain from the manifest's launcher activity. Each pass builds the
 * activity named by the current intent, prints its visible title and texts, then runs the main
 * looper for three seconds. The intent that activity started becomes the next one to build. The
 * loop stops at the first screen that starts nothing within those three seconds.
 */
package com.galronix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start under Robolectric: opens the manifest's launcher activity, lets the splash
 * delay pass and prints each screen it shows. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, and then the loop body never runs.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the intent keeps any extras it carries for the screen being built.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            print(activity);
            // Three seconds covers the splash delay, which ScreensTest bounds between 2900 and
            // 3000 ms.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        // The cast throws for an activity that is not an AppCompatActivity.
        ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
        if (bar != null && bar.isShowing()) {
            System.out.println("[" + bar.getTitle() + "]");
        }
        // Starting at the content view prints only the layout; the action bar title was already
        // handled above.
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // An invisible or gone view hides its whole subtree, so none of its children are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with text prints and stops there; subclasses such as Button also print their
        // labels. A TextView with no text prints nothing, and because it is not a ViewGroup
        // nothing under it is searched.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
