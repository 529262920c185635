/*
 * Runs the app from its launcher activity against the local stub server under Robolectric and
 * records where it ends up. start follows the chain of started Activities for at most five hops,
 * letting the main looper run for three seconds before each check. It then writes the final
 * screen's class and visible texts to target/start-screen.txt and a drawing of that screen to
 * start-screen.png. collectTexts walks the view tree depth first and skips every branch that is
 * not visible.
 */
package com.pririnex.daldazo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

/**
 * The start command (build/start.sh): the local server, then the launcher activity under Robolectric,
 * following the Intents it starts; writes the screen it lands on to target/start-screen.txt and .png.
 * Not part of the test run (the pom excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppTestSupport.server();
        android.content.Context context = ApplicationProvider.getApplicationContext();
        // The launcher Intent comes from the package manager, so the run starts at the activity
        // the manifest marks as launcher.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().visible().get();
        // At most five hops, so the loop ends even if screens keep starting other screens.
        for (int hop = 0; hop < 5; hop++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // Intents with no component are skipped until one names a screen or none is left.
            while (next != null && next.getComponent() == null) {
                next = Shadows.shadowOf(activity).getNextStartedActivity(); // the permission request
            }
            // No new screen was started, so the current activity is the landing screen.
            if (next == null) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().visible().get();
        }
        // One more second lets the landing screen settle before it is read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        File dir = new File("target");
        try (PrintWriter out = new PrintWriter(new File(dir, "start-screen.txt"), "UTF-8")) {
            out.println("Server: " + AppTestSupport.server().baseUrl());
            out.println("Screen: " + activity.getClass().getName());
            out.print("Visible texts:" + texts);
            out.println();
        }
        View root = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1x1, because createBitmap rejects a zero width or
        // height, as a view that was never laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(dir, "start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A hidden or gone view ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts are written, each on its own indented line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
