/*
 * Reports Google Analytics screen views and theme events through one injected Tracker. Screen
 * methods set the tracker's screen name and then send a screen-view hit. Events that belong to a
 * fixed screen instead override the screen name on that single hit. Theme hits describe the theme
 * as an ecommerce Product built by generateProduct. Some hits also carry custom dimensions for
 * list type or scroll position.
 */
package com.talbevio.market.utils;

import android.content.Context;

import com.talbevio.market.data.entity.Theme;
import com.talbevio.market.data.entity.ThemeType;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import javax.inject.Inject;

public class TrackingHelper {

    private static final String TAG = TrackingHelper.class.getSimpleName();

    //=========================================== Screens ==============================================
    private static final String SCREEN_HOME = "Home";
    private static final String SCREEN_THEMES_LIST = "ThemesList";
    private static final String SCREEN_MY_APPS_LIST = "MyAppsList";
    private static final String SCREEN_APP_DETAILS = "AppDetails";
    private static final String SCREEN_SCREENSHOTS_GALLERY = "ScreenshotsGallery";

    //============================================ Events ================================================
    private static final String EVENT_CATEGORY_THEME = "ThemeEvents";

    /**
     * Custom dimension indices are 1-based and must match the dimensions defined in the Analytics
     * property; scroll position is always sent as decimal text.
     */
    private static final int DIMENSION_LIST_TYPE = 1;
    private static final int DIMENSION_SCROLL_POSITION = 2;
    /**
     * Raw hit parameter for the screen name. Setting it on a builder changes only that hit and
     * leaves the tracker's own screen name as it was.
     */
    private static final String FIELD_SCREEN_NAME = "&cd";

    //============================================ class ==================================================

    private final Tracker googleTracker;

    /**
     * Called by the generated adapter with the Tracker resolved from the object graph.
     */
    @Inject
    public TrackingHelper(final Tracker googleTracker) {
        this.googleTracker = googleTracker;
    }

    /**
     * setScreenName comes before send because the tracker keeps that name and attaches it to this
     * hit and to every later hit until it is changed.
     */
    public void screenMainPage() {
        googleTracker.setScreenName(SCREEN_HOME);
        googleTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void screenListings(final Context c, final ThemeType themeType) {
        googleTracker.setScreenName(SCREEN_THEMES_LIST);

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        // The dimension value is the type's name as resolved through the given Context, not a
        // fixed key, and themeType must not be null.
        builder.setCustomDimension(DIMENSION_LIST_TYPE, themeType.getTranslatedName(c));

        googleTracker.send(builder.build());
    }

    public void screenMyAppsList() {
        googleTracker.setScreenName(SCREEN_MY_APPS_LIST);

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();

        googleTracker.send(builder.build());
    }


    public void screenAppDetails(final Theme theme) {
        googleTracker.setScreenName(SCREEN_APP_DETAILS);

        Product product = generateProduct(theme);

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();

        // Attaching the theme as a product ties the detail screen view to that theme's id and
        // name.
        builder.addProduct(product);
        googleTracker.send(builder.build());
    }

    public void screenScreenshotsGallery() {
        googleTracker.setScreenName(SCREEN_SCREENSHOTS_GALLERY);

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();

        googleTracker.send(builder.build());
    }


    //========================= Events =============================================================

    Product generateProduct(final Theme theme) {
        // Only the id (as a string) and the name are set, with no price, category or quantity; for
        // example, a theme with id 42 becomes product id "42".
        final Product product = new Product();

        product.setId(String.valueOf(theme.getId()));
        product.setName(theme.getName());

        return product;
    }

    public void eventViewTheme(final Theme theme) {

        //TODO do we need to send "dimension1" too?
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder(EVENT_CATEGORY_THEME, "ViewTheme");
        // Uses the label and no product, so this event is reported under whatever screen name the
        // tracker last received.
        eventBuilder.setLabel(theme.getName());

        googleTracker.send(eventBuilder.build());
    }

    public void eventClickThemeInstall(final Theme theme) {

        Product product = generateProduct(theme);

        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder(EVENT_CATEGORY_THEME, "ClickInstall");

        eventBuilder.addProduct(product);
        // The product action reuses the event action string, which links the attached product to
        // this click.
        eventBuilder.setProductAction(new ProductAction("ClickInstall"));

        googleTracker.send(eventBuilder.build());
    }

    public void eventClickThemeApply(final Theme theme) {
        Product product = generateProduct(theme);

        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder(EVENT_CATEGORY_THEME, "ClickApply");

        eventBuilder.addProduct(product);
        eventBuilder.setProductAction(new ProductAction("ClickApply"));

        googleTracker.send(eventBuilder.build());
    }

    /**
     * The position is sent twice, as the event value and as dimension text; position 3 gives value
     * 3 and dimension 2 = "3". The hit counts as AppDetails whatever the tracker's current screen
     * is.
     */
    public void eventThemeSwipeScreenShots(final Theme theme, final int position) {
        Product product = generateProduct(theme);

        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder(EVENT_CATEGORY_THEME, "SwipeScreenshots");

        eventBuilder.setValue(position);
        eventBuilder.addProduct(product);
        eventBuilder.setProductAction(new ProductAction("SwipeScreenshots"));
        // set the scroll position dimension
        eventBuilder.setCustomDimension(DIMENSION_SCROLL_POSITION, String.valueOf(position));
        // set the screen name to "AppDetails"
        eventBuilder.set(FIELD_SCREEN_NAME, SCREEN_APP_DETAILS);

        googleTracker.send(eventBuilder.build());
    }

    /**
     * Same form as the install and apply events: the product plus a matching product action, with
     * no label or value.
     */
    public void eventThemeShowFullScreenShots(final Theme theme, final String screenshotFile) {
        Product product = generateProduct(theme);

        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder(EVENT_CATEGORY_THEME, "ShowFullScreenshot");

        eventBuilder.addProduct(product);
        eventBuilder.setProductAction(new ProductAction("ShowFullScreenshot"));

        googleTracker.send(eventBuilder.build());
    }

    /**
     * Takes a name rather than a Theme, so no product is attached. maxPosition becomes both value
     * and dimension, and the hit is credited to the screenshots gallery.
     */
    public void eventThemeSwipeScreenShotsFull(final String themeName, final int maxPosition) {
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder(EVENT_CATEGORY_THEME, "SwipeScreenshotsFull");
        eventBuilder.setLabel(themeName);
        eventBuilder.setValue(maxPosition);
        eventBuilder.setCustomDimension(DIMENSION_SCROLL_POSITION, String.valueOf(maxPosition));
        eventBuilder.set(FIELD_SCREEN_NAME, SCREEN_SCREENSHOTS_GALLERY);

        googleTracker.send(eventBuilder.build());
    }

    /**
     * Reports scroll depth credited to the themes list screen, regardless of the last
     * setScreenName call.
     */
    public void eventItemsScrolled(final int position) {
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder(EVENT_CATEGORY_THEME, "ScrollCategoryList");

        eventBuilder.setValue(position);
        eventBuilder.setCustomDimension(DIMENSION_SCROLL_POSITION, String.valueOf(position));
        eventBuilder.set(FIELD_SCREEN_NAME, SCREEN_THEMES_LIST);

        googleTracker.send(eventBuilder.build());
    }

    /**
     * The yes and no events differ only in their action string; neither carries a label, value or
     * product.
     */
    public void eventContinueThemeInstallYes() {
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder(EVENT_CATEGORY_THEME, "ContinueToThemeYes");
        googleTracker.send(eventBuilder.build());
    }

    public void eventContinueThemeInstallNo() {
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder(EVENT_CATEGORY_THEME, "ContinueToThemeNo");
        googleTracker.send(eventBuilder.build());
    }

}
