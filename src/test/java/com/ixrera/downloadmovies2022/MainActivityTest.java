/*
 * Drives the launcher activity under Robolectric against the movie API replacement. Each test
 * starts the replacement and the activity through the launch intent in the manifest. The tests
 * check the screen's parts, every drawer item's resulting intent, and back handling. The static
 * helpers launch and installViewer are also used by other tests to start the app and to make a URL
 * scheme resolvable. Drawer tests step the main looper and the drawer's scroll by hand, because
 * Robolectric does not draw frames on its own.
 */
package com.ixrera.downloadmovies2022;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private Activity activity;
    private DrawerLayout drawer;

    /** Starts the launcher activity that the manifest names, as the launcher does. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is read from the resolved launch intent rather than named here, so the test
        // follows whichever activity the manifest marks as launcher.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Installs an app that opens links of this scheme, as a browser or a torrent client does. */
    static void installViewer(String scheme) {
        Application app = RuntimeEnvironment.getApplication();
        // A made-up component in a package named after the scheme; it only has to exist for the
        // package manager to resolve to.
        ComponentName viewer = new ComponentName("org.example." + scheme, "org.example." + scheme + ".Viewer");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit intents started with startActivity match only filters that carry
        // CATEGORY_DEFAULT, so without it the viewer would never be chosen.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    /**
     * Each test gets its own replacement process and a freshly created launcher activity.
     */
    @Before
    public void setUp() throws Exception {
        MovieApi.start();
        app = RuntimeEnvironment.getApplication();
        activity = launch();
        drawer = activity.findViewById(R.id.myDrawer);
    }

    @After
    public void tearDown() throws Exception {
        MovieApi.stop();
    }

    @Test
    public void launcherShowsDrawerToolbarFourTabsAndBanner() {
        assertTrue(activity instanceof MainActivity);
        assertTrue(activity.findViewById(R.id.myNavigation) instanceof NavigationView);
        assertTrue(activity.findViewById(R.id.myToolbar) instanceof Toolbar);
        TabLayout tabs = activity.findViewById(R.id.mytabLayout);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"LATEST", "POPULAR", "ANIMATED", "MIX"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        LinearLayout banner = activity.findViewById(R.id.linearads);
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);
    }

    /**
     * Opens the drawer, runs the menu item as a tap would, asserts that the drawer closed itself,
     * and returns the intent the item started. It returns null if the item started nothing.
     */
    private Intent pick(int item) {
        drawer.openDrawer(GravityCompat.START);
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        NavigationView navigation = activity.findViewById(R.id.myNavigation);
        navigation.getMenu().performIdentifierAction(item, 0);
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the drawer's slide to its end: the frames that draw it call computeScroll. */
    private void settle() {
        // Sixty 16 ms steps advance about 960 ms, which lets an open or close animation finish
        // before the drawer state is asserted.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void shareAppOffersTheStoreLink() {
        // Sharing is wrapped in a chooser, so the plain-text SEND intent is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = pick(R.id.shareApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("http://play.google.com/store/apps/details?id=com.ixrera.downloadmovies2022",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emailUsWritesAMovieRequest() {
        // Also wrapped in a chooser; the inner intent is HTML with one recipient and a fixed
        // subject.
        Intent chooser = pick(R.id.EmailUs);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/html", send.getType());
        assertEquals("requests@mail.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Movie Request", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void advanceSearchOpensItsScreen() {
        Intent intent = pick(R.id.advancesearch);
        assertEquals(AdvanceSearchActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void rateAppOpensTheMarketPage() {
        // With no resolvable activities checked, the market link is recorded as started even
        // though nothing handles it.
        Intent intent = pick(R.id.RateApp);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.ixrera.downloadmovies2022", intent.getDataString());
    }

    @Test
    public void rateAppFallsBackToTheWebStoreWithoutAStoreApp() {
        installViewer("http");
        // With checkActivities on, starting an intent that no activity resolves throws instead of
        // being recorded. The market link therefore fails, and the next started intent is the web
        // store fallback, which the installed http viewer handles.
        shadowOf(app).checkActivities(true);
        Intent intent = pick(R.id.RateApp);
        assertEquals("http://play.google.com/store/apps/details?id=com.ixrera.downloadmovies2022", intent.getDataString());
    }

    @Test
    public void backClosesAnOpenDrawerAndOtherwiseFinishes() {
        drawer.openDrawer(GravityCompat.START);
        settle();
        activity.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
