/*
 * Shows one movie's details and, for each of four qualities, the size, seeds, peers and a magnet
 * link, all read from the launching intent. onCreate binds the views and sets up banner and
 * interstitial ads. It then calls getTorrentQualitiesAvalible, which fills the card of each
 * quality it finds and stores that quality's magnet string in a download field. The download and
 * copy buttons later read those fields. Download buttons pass the link to startMagnetUri, which
 * starts an external viewer or, when nothing can handle a magnet URI, opens a dialog offering a
 * store page. Any interstitial that finishes loading is shown at once by onAdLoaded; a shared
 * main-thread Handler delays some loads and is cleared in onDestroy.
 */
package com.ixrera.downloadmovies2022;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.safedk.android.utils.Logger;
import com.tapadoo.alerter.Alerter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements MaxAdListener so the interstitial created in onCreate reports its load and display
 * events to this activity.
 */
public class DownloadActivity extends AppCompatActivity implements MaxAdListener {
    /**
     * Each flag is set once the first torrent of its quality has been shown, so later torrents of
     * the same quality are skipped.
     */
    boolean MovieQuality720p = false;
    boolean MovieQuality1080p = false;
    boolean MovieQuality3D = false;
    boolean MovieQuality2160p = false;
    /**
     * Quality cards that getTorrentQualitiesAvalible makes visible when a torrent of that quality
     * is present.
     */
    CardView movieQuality2160p, movieQuality720p, movieQuality1080p, movieQuality3dp;
    TextView moiveRating, movieRuntime, movieYear, movieTitleDownload, movieSynopsis;
    TextView movieSize720p, movieSize1080p, movieSize3d, movieSize2160p;
    TextView movieSeeds720p, movieSeeds1080p, movieSeeds3d, movieSeeds2160p;
    TextView moviePeers720p, moviePeers1080p, moviePeers3d, moviePeers2160p;
    AppCompatButton
            downloadBtn720p, downloadBtn1080p, downloadBtn3d, downloadBtn2160p;
    AppCompatButton
            copyUrl720p, copyUrl1080p, copyUrl3d, copyUrl2160p;
    AppCompatButton yesBtn, noBtn;
    ImageView largePoster;
    List<TorrentModel> torrentModelList;
    TorrentModel torrentModel;
    Dialog noClientDialog;
    /**
     * Magnet links per quality. Each stays null when the intent holds no torrent of that quality
     * or when buildMagnet threw for it.
     */
    String download720, download1080, download3d, download2160;
    MaxInterstitialAd interstitialAd;
    MaxAdView adView;
    /**
     * Runs the delayed interstitial loads; onDestroy drops those still waiting.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // The mediation provider is set before initialization. The initialization callback is
        // empty, so the ad loads below do not wait for it.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );
        interstitialAd = new MaxInterstitialAd( "YOUR_INTERSTITIAL_AD_UNIT_ID", this );
        // With this activity as listener, every successful load reaches onAdLoaded, which shows
        // the ad immediately.
        interstitialAd.setListener( this );
        // Load the first ad
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 10000 ms (10 s) after onCreate.
                interstitialAd.loadAd();
            }
        },10000);

        adView = new MaxAdView( "YOUR_BANNER_AD_UNIT_ID", this );

        // The banner is added as a child of the linearads container before it starts loading.
        LinearLayout rootView = findViewById( R.id.linearads );
        rootView.addView( adView );

        // Load the ad
        adView.loadAd();

        // Built once and reused by openNoClientDialog. Touches outside the dialog do not close it.
        noClientDialog = new Dialog(this);
        noClientDialog.setContentView(R.layout.client_dialog);
        noClientDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        noClientDialog.setCanceledOnTouchOutside(false);

        largePoster = findViewById(R.id.moviePosterLargeDownlaod);
        movieQuality720p = findViewById(R.id.movieQuality720p);
        movieQuality1080p = findViewById(R.id.movieQuality1080p);
        movieQuality3dp = findViewById(R.id.movieQuality3d);
        movieQuality2160p = findViewById(R.id.movieQuality2160p);

        movieTitleDownload = findViewById(R.id.movieTitleDownload);
        movieSynopsis = findViewById(R.id.synopsisMovie);

        moiveRating = findViewById(R.id.ratingTxt);
        movieRuntime = findViewById(R.id.runtimeTxt);
        movieYear = findViewById(R.id.yearTxt);

        movieSize720p = findViewById(R.id.movieSize720p);
        movieSize1080p = findViewById(R.id.movieSize1080p);
        movieSize3d = findViewById(R.id.movieSize3d);
        movieSize2160p = findViewById(R.id.movieSize2160p);

        movieSeeds720p = findViewById(R.id.movieSeeds720p);
        movieSeeds1080p = findViewById(R.id.movieSeeds1080p);
        movieSeeds3d = findViewById(R.id.movieSeeds3d);
        movieSeeds2160p = findViewById(R.id.movieSeeds2160p);

        moviePeers720p = findViewById(R.id.moviePeers720p);
        moviePeers1080p = findViewById(R.id.moviePeers1080p);
        moviePeers3d = findViewById(R.id.moviePeers3d);
        moviePeers2160p = findViewById(R.id.moviePeers2160p);

        downloadBtn720p = findViewById(R.id.downloadBtn720p);
        downloadBtn1080p = findViewById(R.id.downloadBtn1080p);
        downloadBtn3d = findViewById(R.id.downloadBtn3d);
        downloadBtn2160p = findViewById(R.id.downloadBtn2160p);

        copyUrl720p = findViewById(R.id.CopyUrlBtn720p);
        copyUrl1080p = findViewById(R.id.CopyUrlBtn1080p);
        copyUrl3d = findViewById(R.id.CopyUrlBtn3d);
        copyUrl2160p = findViewById(R.id.CopyUrlBtn2160p);

        // Must come after every findViewById above, because it writes into those views.
        getTorrentQualitiesAvalible();

        // Schedules another interstitial load 50000 ms (50 s) after the click, then hands the
        // magnet link to an external app.
        downloadBtn720p.setOnClickListener(v -> {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.loadAd();
                }
            },50000);

            startMagnetUri(download720, this);
        });

        downloadBtn1080p.setOnClickListener(v -> {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.loadAd();
                }
            },50000);
            startMagnetUri(download1080, this);

        });

        downloadBtn3d.setOnClickListener(v -> {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.loadAd();
                }
            },50000);
            startMagnetUri(download3d, this);
        });

        downloadBtn2160p.setOnClickListener(v -> {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.loadAd();
                }
            },50000);
            startMagnetUri(download2160, this);
        });

        // Copies the 720p magnet to the clipboard and shows a banner alert. Unlike the other three
        // copy buttons, it starts no interstitial load.
        copyUrl720p.setOnClickListener(v -> {
            copyURL(download720);
            Alerter.create(this)
                    .setTitle("Link Copied")
                    .setText("Magnet URL")
                    .setBackgroundColorRes(R.color.purple_500)
                    .show();
        });


        copyUrl1080p.setOnClickListener(v -> {
            copyURL(download1080);
            // Loads an interstitial at once, with no delay; onAdLoaded shows it when ready.
            interstitialAd.loadAd();
            Alerter.create(this)
                    .setTitle("Link Copied")
                    .setText("Magnet URL")
                    .setBackgroundColorRes(R.color.purple_500)
                    .show();
        });

        copyUrl3d.setOnClickListener(v -> {
            copyURL(download3d);
            interstitialAd.loadAd();
            Alerter.create(this)
                    .setTitle("Link Copied")
                    .setText("Magnet URL")
                    .setBackgroundColorRes(R.color.purple_500)
                    .show();
        });

        copyUrl2160p.setOnClickListener(v -> {
            copyURL(download2160);
            interstitialAd.loadAd();
            Alerter.create(this)
                    .setTitle("Link Copied")
                    .setText("Magnet URL")
                    .setBackgroundColorRes(R.color.purple_500)
                    .show();
        });


    }

    /**
     * Reads TorrentSize torrents stored under the keys Torrent0 … Torrent{size-1}, plus the
     * movie's text fields, from the intent. When TorrentSize is absent, size is 0 and the loop
     * never runs, so neither the poster nor any text field is set.
     */
    private void getTorrentQualitiesAvalible() {
        torrentModelList = new ArrayList<TorrentModel>();
        Intent intent = getIntent();
        int size = intent.getIntExtra("TorrentSize", 0);
        String RunTime = intent.getStringExtra("RunTime");
        String Year = intent.getStringExtra("Year");
        String Rating = intent.getStringExtra("Rating");
        String Title = intent.getStringExtra("Name");
        String Synopsis = intent.getStringExtra("Synopsis");
        String ImgUrl = intent.getStringExtra("Poster");

        for (int i = 0; i < size; i++) {
            // Each parcel is added and then read back by index i, so list index i matches the
            // extra's suffix i.
            torrentModel = intent.getParcelableExtra("Torrent" + i);
            torrentModelList.add(torrentModel);
            String currentTorrentUrl = torrentModelList.get(i).getUrl();
            String currentTorrentQuality = torrentModelList.get(i).getQuality();
            String currentHash = torrentModelList.get(i).getHash();
            int currentSeeds = torrentModelList.get(i).getSeeds();
            int currentPeers = torrentModelList.get(i).getPeers();
            String currentSize = torrentModelList.get(i).getSize();
            // Only the first torrent of each quality is shown
            switch (currentTorrentQuality) {
                // Qualities are matched exactly and case-sensitively. Any other value, such as
                // "480p", changes nothing. For torrents 720p, 1080p, 720p, only the first 720p
                // fills its card.
                case "1080p":
                    if (!MovieQuality1080p) {
                        MovieQuality1080p = true;
                        movieQuality1080p.setVisibility(View.VISIBLE);
                        movieSize1080p.setText(currentSize);
                        moviePeers1080p.setText(currentPeers + "");
                        movieSeeds1080p.setText(currentSeeds + "");
                        // If encoding fails, the stack trace is printed and download1080 keeps its
                        // previous value, which starts out null.
                        try {
                            download1080 = buildMagnet(currentHash, Title);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "720p":
                    if (!MovieQuality720p) {
                        MovieQuality720p = true;

                        movieQuality720p.setVisibility(View.VISIBLE);
                        movieSize720p.setText(currentSize);
                        moviePeers720p.setText(currentPeers + "");
                        movieSeeds720p.setText(currentSeeds + "");
                        try {
                            download720 = buildMagnet(currentHash, Title);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "3D":
                    if (!MovieQuality3D) {
                        MovieQuality3D = true;
                        movieQuality3dp.setVisibility(View.VISIBLE);
                        movieSize3d.setText(currentSize);
                        moviePeers3d.setText(currentPeers + "");
                        movieSeeds3d.setText(currentSeeds + "");
                        try {
                            download3d = buildMagnet(currentHash, Title);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "2160p":
                    if (!MovieQuality2160p) {
                        MovieQuality2160p = true;
                        movieQuality2160p.setVisibility(View.VISIBLE);
                        movieSize2160p.setText(currentSize);
                        moviePeers2160p.setText(currentPeers + "");
                        movieSeeds2160p.setText(currentSeeds + "");
                        try {
                            download2160 = buildMagnet(currentHash, Title);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
            // Runs once per torrent with the same values each time. The runtime gets " m"
            // appended, so "120" shows as "120 m".
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_placeholder).centerCrop().error(R.drawable.ic_placeholder);
            Glide.with(this).load(ImgUrl).transition(DrawableTransitionOptions.withCrossFade()).apply(requestOptions).into(largePoster);
            movieTitleDownload.setText(Title);
            movieRuntime.setText(RunTime + " m");
            moiveRating.setText(Rating);
            movieSynopsis.setText(Synopsis);
            movieYear.setText(Year);
        }
    }

    /**
     * Puts the string on the system clipboard as plain text labelled "URL", replacing the current
     * primary clip.
     */
    public void copyURL(String url) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("URL", url);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Shows the dialog, then looks up its buttons and attaches listeners on every call; each call
     * replaces the listeners set before. Yes opens a store page through openBrowser; No only
     * closes the dialog.
     */
    private void openNoClientDialog() {
        noClientDialog.show();
        yesBtn = noClientDialog.findViewById(R.id.noclientYesBtn);
        noBtn = noClientDialog.findViewById(R.id.noclientNoBtn);

        yesBtn.setOnClickListener(v -> {
            openBrowser("https://play.google.com/store/apps/details?id=com.utorrent.client", this);
        });

        noBtn.setOnClickListener(v -> {
            noClientDialog.dismiss();
        });

    }

    /**
     * Builds magnet:?xt=urn:btih:<hash>&dn=<title> followed by one &tr= parameter per tracker. The
     * hash is appended unencoded. The title and trackers are URL-encoded as UTF-8, with "+" turned
     * into "%20" because URLEncoder writes spaces as "+"; the title "Up 2009" becomes "Up%202009".
     */
    public String buildMagnet(String hash, String title) throws UnsupportedEncodingException {
        String magnet = "magnet:?xt=urn:btih:";
        magnet += hash;
        magnet += "&dn=";

        String encodedString = URLEncoder.encode(title, "utf-8").replace("+", "%20");

        magnet += encodedString;
        String[] trackers = {"udp://open.demonii.com:1337/announce",
                "udp://tracker.openbittorrent.com:80",
                "udp://tracker.coppersurfer.tk:6969",
                "udp://glotorrents.pw:6969/announce",
                "udp://tracker.opentrackr.org:1337/announce",
                "udp://torrent.gresille.org:80/announce",
                "udp://p4p.arenabg.com:1337",
                "udp://tracker.leechers-paradise.org:6969",
                "udp://torrent.gresille.org:80/announce",
                "udp://tracker.internetwarriors.net:1337"
        };
        String trackersToAppend = "";
        // Each array entry becomes its own &tr= parameter, in array order.
        for (String tracker : trackers) {
            trackersToAppend += "&tr=";
            trackersToAppend += URLEncoder.encode(tracker, "utf-8").replace("+", "%20");
        }
        Log.e("TAG Magnet", "after tracker encode = " + trackersToAppend);
        Log.e("TAG Magnet", "final magnetic url  = " + magnet + trackersToAppend);
        return magnet + trackersToAppend;
    }

    public void openBrowser(String url, Context context) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        logAndStartActivity(context, intent);
    }

    public void startMagnetUri(String url, Context context) {
        // Acts only on strings starting with "magnet:"; any other string is only logged.
        if (url.startsWith("magnet:")) {
            Log.e("TAG", "url starts with magnet");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // queryIntentActivities with flags 0 lists the activities able to view this URI. When
            // none exist, the dialog is shown instead of calling startActivity, which would throw
            // ActivityNotFoundException.
            if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                logAndStartActivity(context, intent);
                Log.e("TAG", "yes act to handle");
            } else {
                openNoClientDialog();
                Log.e("TAG", "No act to handle");
            }
        } else {
            Log.e("TAG", "url does not starts with magnet");
        }
    }

    @Override
    public void onBackPressed() {
        // Releases the interstitial before the default back handling finishes the activity.
        interstitialAd.destroy();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending delayed load, so none runs against the interstitial destroyed on
        // the next line.
        handler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
        adView.destroy();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Shows the ad as soon as a load completes, so each loadAd call in this class can end with
        // an interstitial on screen.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void logAndStartActivity(Context context, Intent intent) {
        // The log line is written before the null check, so a null intent is logged but not
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Failed loads are ignored. A new load comes only from the delayed posts or from button
     * clicks.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    /**
     * Display, click and hide events need no action here.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }
}
