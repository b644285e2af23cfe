/*
 * Hosts four movie tabs in a ViewPager2 under a toolbar with a navigation drawer and search menu,
 * plus a banner and a delayed interstitial. onCreate binds the views, initializes the ad SDK, adds
 * and loads the banner, builds the pager, schedules an interstitial load 20 seconds later on a
 * main-thread Handler and links the drawer toggle to the toolbar. Drawer items share the app, send
 * a request email, open advanced search or open the store page; the toolbar search item opens the
 * search screen. Every launch goes through logAndStartActivity. onDestroy clears pending handler
 * posts and destroys both ad objects.
 */
package com.ixrera.downloadmovies2022;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.safedk.android.utils.Logger;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, MaxAdListener {
    private DrawerLayout drawerLayout;
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private NavigationView homeNavigation;
    private Toolbar gradiantToolbar;
    private ActionBarDrawerToggle actionBarDrawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        gradiantToolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(gradiantToolbar);
        drawerLayout = findViewById(R.id.myDrawer);
        homeNavigation= findViewById(R.id.myNavigation);
        tabLayout = findViewById(R.id.mytabLayout);
        viewPager = findViewById(R.id.myviewPagerFragments);

        // Mediation provider set before initialization; the completion callback is empty, so
        // nothing here waits for it.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );

        interstitialAd = new MaxInterstitialAd( "YOUR_MAIN_INTERSTITIAL_AD_UNIT_ID", this );
        interstitialAd.setListener( this );

        // The banner is added into the linearads container and starts loading immediately.
        adView = new MaxAdView( "YOUR_BANNER_AD_UNIT_ID", this );
        LinearLayout activityMainLayout = findViewById(R.id.linearads);

        // Add banner size view to screen
        activityMainLayout.addView(adView );
        adView.loadAd();


        setupViewPager();


        // Loads the interstitial 20 seconds after creation; onAdLoaded then shows it. onDestroy
        // removes the post so it cannot run afterwards.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Action to be performed after the delay
               interstitialAd.loadAd();
            }
        }, 20000);

       // Links the drawer to the toolbar's navigation button; syncState below sets the icon to the
       // drawer's current state.
       actionBarDrawerToggle = new ActionBarDrawerToggle(this,drawerLayout,gradiantToolbar
        ,R.string.Opended,R.string.CLosed);

       drawerLayout.addDrawerListener(actionBarDrawerToggle);

      actionBarDrawerToggle.syncState();

    }
    MainViewPager mainViewPager;
    /**
     * Insertion order fixes tab positions: 0 LATEST, 1 POPULAR, 2 ANIMATED, 3 MIX.
     */
    private void setupViewPager() {
                 FragmentManager fragmentManager = getSupportFragmentManager();
                 mainViewPager = new MainViewPager(fragmentManager,getLifecycle());
                 mainViewPager.InsertFramgments(new LatestFragment(),"LATEST");
                 mainViewPager.InsertFramgments(new PopularFragment(),"POPULAR");
                 mainViewPager.InsertFramgments(new AnimatedFragment(),"ANIMATED");
                 mainViewPager.InsertFramgments(new MixFragment(),"MIX");
                 viewPager.setAdapter(mainViewPager);
               // The mediator labels tabs by position with its own text and does not read the
               // titles stored in the adapter, so both must stay in the same order.
               new TabLayoutMediator(tabLayout,viewPager,(tab, position) -> {
                       if(position==0)
                           tab.setText("LATEST");
                       else if(position==1)
                           tab.setText("POPULAR");
                       else if(position==2)
                           tab.setText("ANIMATED");
                       else if(position==3)
                           tab.setText("MIX");
                       }).attach();
        // With four pages, a limit of 4 keeps every page within the retained range, so switching
        // tabs does not rebuild their views.
        viewPager.setOffscreenPageLimit(4);
        homeNavigation.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.searchmovies,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open drawer; otherwise finishAffinity finishes this activity and
        // those below it in the task sharing its affinity.
        if(drawerLayout.isDrawerOpen(GravityCompat.START)){
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        else {

            finishAffinity();

        }
    }
    /**
     * Each drawer item closes the drawer before launching; true is returned for any id.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()){

            case R.id.shareApp:
                drawerLayout.closeDrawer(GravityCompat.START);
                // Plain-text share of the app's store page, built from the package name.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
                logAndStartActivity(this, Intent.createChooser(intent,"Share By"));
                break;

            case R.id.EmailUs:
                drawerLayout.closeDrawer(GravityCompat.START);
                // Prefills recipient and subject and lets the user pick a mail app from a chooser.
                Intent intentEmail = new Intent(android.content.Intent.ACTION_SEND);
                intentEmail.setType("text/html");
                intentEmail.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"requests@mail.example"});
                intentEmail.putExtra(android.content.Intent.EXTRA_SUBJECT, "Movie Request");

                logAndStartActivity(this, Intent.createChooser(intentEmail, "Send Request"));
                break;

            case R.id.advancesearch:
                drawerLayout.closeDrawer(GravityCompat.START);
                Intent intent1 = new Intent(this,AdvanceSearchActivity.class);
                logAndStartActivity(this, intent1);
                break;

            case R.id.RateApp:
                drawerLayout.closeDrawer(GravityCompat.START);
                // Tries the market scheme first; if no app handles it, startActivity throws
                // ActivityNotFoundException and the web page opens instead.
                try {
                    logAndStartActivity(this, new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    logAndStartActivity(this, new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
        }


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the search item acts, yet true is returned for every item without calling super.
        if(item.getItemId()==R.id.searchMovies){
            logAndStartActivity(this, new Intent(this,MoviesSearchActivity.class));
        }
        return true;
    }
    private MaxInterstitialAd interstitialAd;
    private MaxAdView adView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, including the delayed ad load.
        handler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
        adView.destroy();
    }


    /**
     * Shows the interstitial as soon as a load succeeds.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
        if(interstitialAd.isReady())
            interstitialAd.showAd();

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Starts another load right away after a failure.
        interstitialAd.loadAd();

    }

    // Logs the call and starts the activity unless the intent is null
    public static void logAndStartActivity(MainActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/ixrera/downloadmovies2022/MainActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Exceptions from startActivity are not caught here; the RateApp case relies on this to
        // fall back.
        activity.startActivity(intent);
    }

    /**
     * This and the remaining callbacks are required by MaxAdListener and have empty bodies.
     */
    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
