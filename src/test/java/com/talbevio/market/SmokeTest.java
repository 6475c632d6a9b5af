package com.talbevio.market;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import com.talbevio.market.ui.MainActivity;
import com.talbevio.stubs.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void home() throws Exception {
        ShadowLog.stream = System.out;
        ShopServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("AirThemePrefs", Context.MODE_PRIVATE).edit().putString("account", "a@b.c").commit();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 200; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        dump(c.get().getWindow().getDecorView(), "");
    }
    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getVisibility()==View.VISIBLE?"":"hidden ") + (v instanceof TextView ? ((TextView) v).getText() : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
}
