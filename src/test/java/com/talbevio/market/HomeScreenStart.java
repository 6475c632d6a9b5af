/*
 * Runs the whole start-up in one pass. ShopServer starts, MainActivity is set up, and the account
 * picker it opens is answered. The main looper is then pumped until the content layout shows a
 * price. The printed helper walks the visible view tree: called silently it is that price check,
 * and with printing on it dumps the texts. The decor view is then drawn into a bitmap of its own
 * size.
 */
package com.talbevio.market;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbevio.market.ui.MainActivity;
import com.talbevio.stubs.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, with Robolectric as the Android host: brings up the server replacement,
 * launches MainActivity through the manifest, answers the account chooser the way the system
 * would, then prints the home screen's visible texts and analytics hits and writes it to
 * target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenStart {

    @Test
    public void start() throws Exception {
        ShopServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ShadowActivity shadowActivity = shadowOf(activity);
        // The chooser intent is taken from the activity's started-for-result queue so the reply
        // can be matched to it.
        Intent chooser = shadowActivity.getNextStartedActivityForResult().intent;
        shadowActivity.receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "user@example.com"));

        View content = activity.findViewById(R.id.layoutContent);
        // Polls at most 500 times with a 20 ms sleep each, roughly ten seconds plus idle time. It
        // stops early once the layout is visible and holds a text starting with "$". If that never
        // happens the loop simply runs out and the test carries on.
        for (int i = 0; i < 500 && (content.getVisibility() != View.VISIBLE || !printed(content, false)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View screen = activity.getWindow().getDecorView();
        printed(screen, true);
        for (ShadowLog.LogItem hit : ShadowLog.getLogsForTag("Tracker")) {
            System.out.println("Analytics hit: " + hit.msg);
        }

        // Width and height come from the laid-out decor view; Bitmap.createBitmap throws if either
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/home.png");
        ShopServer.stop();
    }

    /**
     * Whether a theme's price shows among the visible texts; prints them when asked.
     */
    private static boolean printed(View view, boolean print) {
        // A hidden view ends the walk for its whole subtree, so texts under a GONE or INVISIBLE
        // parent are neither printed nor counted.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        boolean price = false;
        // Empty texts are skipped. For example, "$1.99" sets price to true, while "Free" leaves it
        // false.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            price = text.startsWith("$");
            if (print) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The non-short-circuit |= keeps visiting children after a price is found, so
                // print mode still lists every visible text.
                price |= printed(((ViewGroup) view).getChildAt(i), print);
            }
        }
        return price;
    }
}
