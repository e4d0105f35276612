package com.branemex.heyi.ui.main;

import android.content.Intent;

import com.branemex.heyi.ShopTest;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.main.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class HomeJobsTest extends ShopTest {

    private MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = launch(SplashActivity.class, launch);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return follow(splash, MainActivity.class);
    }

    @Test
    public void explore() {
        MainActivity main = start();
        settle();
        settle();
        System.out.println("== home: " + texts(main.getWindow().getDecorView()));
    }
}
