/*
 * Base for Robolectric tests that drive the real app against a local stub server. Each test starts
 * the server and gets the application and its own PrefStorage. The helpers launch the main screen
 * with an account saved, serve an edited catalogue, wait on the main looper for a condition, fake
 * installed packages, and read queued events, tracker logs and on-screen texts.
 */
package com.talbevio.market;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbevio.market.data.PrefStorage;
import com.talbevio.market.data.entity.Event;
import com.talbevio.market.ui.MainActivity;
import com.talbevio.stubs.ShopServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its manifest joins it, against the server replacement in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String ACCOUNT = "user@example.com";

    protected Application app;
    protected PrefStorage prefStorage;

    @Before
    public void startServer() throws IOException {
        ShopServer.start();
        app = RuntimeEnvironment.getApplication();
        // A PrefStorage over the preferences file named here, used to seed and read stored values
        // such as the account.
        prefStorage = new PrefStorage(app.getSharedPreferences("AirThemePrefs", Context.MODE_PRIVATE), new Gson());
    }

    /**
     * Stopping and restarting puts back the default catalogue after a test that served an edited
     * copy.
     */
    @After
    public void restoreServer() throws IOException {
        ShopServer.stop();
        ShopServer.start();
    }

    protected MainActivity startMain() {
        // The account is saved first, so the activity can find one when it is created.
        prefStorage.saveAccount(ACCOUNT);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Opens home, so that the screens after it find the metadata loaded.
     */
    protected void openHome() throws InterruptedException {
        MainActivity activity = startMain();
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("Aurora"));
    }

    /**
     * Serves a copy of the catalogue in which one text is replaced.
     */
    protected static void serveCatalogue(String text, String replacement) throws IOException {
        // The placeholder image is copied too, so the edited copy serves images just as the stub
        // directory does. String.replace swaps every occurrence of the text, not only the first.
        File dir = Files.createTempDirectory("catalogue").toFile();
        new File(dir, "img").mkdir();
        Files.copy(new File("stubs/img/placeholder.png").toPath(), new File(dir, "img/placeholder.png").toPath());
        String catalogue = new String(Files.readAllBytes(new File("stubs/catalogue.json").toPath()), "UTF-8");
        Files.write(new File(dir, "catalogue.json").toPath(), catalogue.replace(text, replacement).getBytes("UTF-8"));
        ShopServer.stop();
        ShopServer.start(dir);
    }

    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 500 rounds of pending main-thread tasks, each followed by a 20 ms sleep,
        // which is about ten seconds of sleeping in total. The sleep gives background requests
        // time to finish.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checks once more, so a condition that became true in the last round still passes.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * Installs a package with no theme service.
     */
    protected void installPackage(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Registered with the shadow package manager, so the app's installed-package lookups see
        // it.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    protected List<Event.EventType> queuedTypes() {
        List<Event.EventType> types = new ArrayList<>();
        // The types come out in queue order.
        for (Event event : prefStorage.getEventsQueue()) {
            types.add(event.getEventType());
        }
        return types;
    }

    protected static String trackerLog() {
        StringBuilder log = new StringBuilder();
        // ShadowLog captures Log calls; this collects every message under the Tracker tag, one per
        // line.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    /**
     * The texts of the visible text views under a view.
     */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree. Texts come depth first, a parent
        // before its children, and buttons are included because they extend TextView.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }
}
