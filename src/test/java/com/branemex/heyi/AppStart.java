/*
 * Runs a full Robolectric start of the app. It resolves the package's launch intent, checks that
 * the intent targets SplashActivity, starts it, and follows it to MainActivity. It then waits for
 * home text that comes from the server. For each bottom tab it clicks, lets requests settle, and
 * records the visible texts and a PNG through show. Native graphics mode and fixed qualifiers make
 * every screenshot render at the same size.
 */
package com.branemex.heyi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.main.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The start (README): the stand-in shop server runs, the manifest's launcher activity starts
 * through the application class, the app goes on to its main screen; each bottom tab is tapped,
 * its texts printed and a screenshot saved under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-hdpi")
public class AppStart extends ShopTest {

    @Test
    public void startShowsMainScreenAndEachTab() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("launcher activity", launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = launch(SplashActivity.class, launch);
        // Advances the main looper two seconds so that any delayed step of the splash runs before
        // follow checks which activity it started.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        MainActivity main = follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());

        ViewGroup tabs = main.findViewById(R.id.magic_indicator);
        waitUntil("home filled from the server", () -> onScreen(main, "女装专区"));
        show(main, "home");
        String[] names = {"home", "classification", "cart", "my"};
        // The loop starts at 1 because the home tab is already showing; afterwards tab 0 is
        // clicked to leave the app on home.
        for (int i = 1; i < names.length; i++) {
            click(tabView(tabs, i));
            settle();
            show(main, names[i]);
        }
        click(tabView(tabs, 0));
        settle();
    }

    private static View tabView(ViewGroup indicator, int index) {
        View v = indicator;
        // MagicIndicator > CommonNavigator > the row of title views
        while (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 1) v = ((ViewGroup) v).getChildAt(0);
        return ((ViewGroup) v).getChildAt(index);
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + ": " + texts(root));
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // File names come from the tab name, so each run overwrites the previous run's
        // screenshots.
        File out = new File("target/app-start-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   screenshot " + out.getAbsolutePath());
    }
}
