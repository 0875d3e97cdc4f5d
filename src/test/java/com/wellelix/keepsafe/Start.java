/*
 * Launches whichever activity the manifest names as the launcher, under Robolectric, and prints
 * the visible view tree to standard output. start asks the package manager for the launch intent,
 * loads the target class by name, builds it with that same intent, and lets one second of
 * main-looper time pass so delayed posts run. print then walks the content view depth first,
 * adding two spaces of indent per level.
 */
package com.wellelix.keepsafe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as its launcher does, in Robolectric, and prints what the screen shows.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs tasks posted up to one second ahead, so content that appears after a short delay is
        // printed too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("\n=== " + activity.getTitle() + " (" + launcher.getSimpleName() + ") ===");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // This also catches subclasses such as Button and EditText, which print their text and,
        // when a hint is set, that hint as well.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(indent + view.getClass().getSimpleName() + ": \"" + text.getText()
                    + "\"" + (text.getHint() != null ? " (hint: " + text.getHint() + ")" : ""));
        } else if (!(view instanceof ViewGroup)) {
            // Containers are not printed themselves, only their children one level deeper, so the
            // output lists leaves only.
            System.out.println(indent + view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
