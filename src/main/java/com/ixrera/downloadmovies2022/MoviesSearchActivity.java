/*
 * Searches a movie listing API by title and shows the results in a three-column grid, loading
 * further pages as the user scrolls to the end. The search button builds the base query URL,
 * resets paging and calls loadNetworkData to replace the list, and the scroll listener calls the
 * same method to append the next page. The fields page, totalPages and loading are shared between
 * these paths: a response or error sets loading back to true and recomputes totalPages, which
 * decides whether the next scroll sends a request. Interstitial ads are requested once after a
 * delay and then every few page loads, and each is shown as soon as it loads.
 */
package com.ixrera.downloadmovies2022;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.material.textfield.TextInputLayout;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoviesSearchActivity extends AppCompatActivity implements MaxAdListener {

    private Button searchBtn;
    private TextInputLayout searchTxt;
    private RequestQueue requestQueue;
    private RecyclerView movieSearchRecycler;
    private FrameLayout frameLayout;
    private MovieSearchAdapter movieSearchAdapter;
    private TextView homePageText;
    private GridLayoutManager gridLayoutManager;
    private List<YTSModel> ytsModels;

    /**
     * Number of result pages for the current query, recomputed from each response; while it is 1,
     * page < totalPages is false, so scrolling sends no page request.
     */
    int totalPages = 1;
    int page = 1;
    /**
     * Gate for the scroll listener. It is cleared when the end of the list is reached and set
     * again only when a response or error arrives, so scrolling does not send a second page
     * request while one is pending.
     */
    boolean loading = true;
    /**
     * Read from the last parsed response; they keep their previous values if a response lacks
     * them.
     */
    private int movieCount, limit;
    private String SearchURL = "https://yts.mx/api/v2/list_movies.json?query_term=";
    int visibleItemCount, totalItemCount, pastVisibleItems;

    private String searchString;

    private LottieAnimationView loadingAnimation;
    private List<TorrentModel> torrentModels;

    /**
     * Scratch fields overwritten for each movie while parsing, so they hold only the latest movie
     * parsed.
     */
    private Integer runtime;
    private Double rating;
    private Integer year;
    private String synopsis;
    private String smallCoverImage;
    private String mediumCoverImage;
    private String largeCoverImage;
    private String title;
    private Integer id;

    /**
     * Base URL of the latest search without a page parameter; the scroll listener adds &page=N to
     * it.
     */
    private String searchStringURL;

    private MaxInterstitialAd interstitialAd;
    private MaxAdView adView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * adcounter counts page loads since the last interstitial request; counter is the target at
     * which the next one is requested.
     */
    int adcounter = 0;
    int counter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_search);

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, configuration -> {
        } );

        interstitialAd = new MaxInterstitialAd( "YOUR_INTERSTITIAL_AD_UNIT_ID", this );
        interstitialAd.setListener( this );
        // The first interstitial is requested 12 seconds after creation, and onAdLoaded shows it
        // once it is ready; onDestroy removes this callback if it has not run yet.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, 12000);

        // Create the ad view and load our ad.
        adView = new MaxAdView( "YOUR_BANNER_AD_UNIT_ID", this );

        LinearLayout linearLayout= findViewById(R.id.linearads);
        linearLayout.addView(adView);

        // Show the ad.

        adView.loadAd();

        searchTxt = findViewById( R.id.SearchMovieInputLayout );
        homePageText = findViewById( R.id.homePageText );
        movieSearchRecycler = findViewById( R.id.SearchActivityRecycler );
        gridLayoutManager = new GridLayoutManager( this, 3 );
        movieSearchRecycler.setLayoutManager( gridLayoutManager );
        movieSearchRecycler.setHasFixedSize( true );
        frameLayout = findViewById( R.id.activity_movie_search_nointernet );
        loadingAnimation = findViewById( R.id.loading );
        searchBtn = findViewById( R.id.searchBtn );
        final Random random = new Random();
        // nextInt(4) yields 0 to 3, so the target is 1 to 4 page loads.
        counter = random.nextInt(4) + 1;

        movieSearchRecycler.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled( recyclerView, dx, dy );
                visibleItemCount = gridLayoutManager.getChildCount();
                totalItemCount = gridLayoutManager.getItemCount();
                pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();
                if (loading) {
                    // True once the last item is on screen: for example, 9 visible children
                    // starting at position 51 reach a total of 60 items.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        // Cleared even when no further page exists, so after the last page this
                        // check stays off until a response or error sets loading again.
                        loading = false;
                        if (page < totalPages) {
                            adcounter++;
                            // Each time the count reaches the random target, an interstitial is
                            // requested and a new target is drawn, so ads come every 1 to 4 page
                            // loads.
                            if (adcounter==counter){
                                adcounter=0;
                                counter = random.nextInt(4) + 1;
                                interstitialAd.loadAd();
                            }
                            page++;
                            loadingAnimation.setVisibility( View.VISIBLE );
                            // Appends to the list instead of replacing it, using the URL of the
                            // last search.
                            loadNetworkData( searchStringURL + "&page=" + page,false );
                        }

                    }
                }
            }
        } );

        ytsModels = new ArrayList<>();
        // The item click callback passed here does nothing.
        movieSearchAdapter = new MovieSearchAdapter( MoviesSearchActivity.this, ytsModels, (view, position) -> {
        } );
        searchBtn.setOnClickListener( view -> {
            if (!TextUtils.isEmpty( searchTxt.getEditText().getText().toString() )) {
                // URL-encoded so that spaces and symbols survive as a query parameter value.
                searchString = Uri.encode( searchTxt.getEditText().getText().toString() );
                // The request runs asynchronously, and Volley delivers the response on the main
                // thread after this handler returns, so the resets below happen before the
                // response recomputes totalPages.
                loadNetworkData( SearchURL + searchString,true );
                searchStringURL=SearchURL + searchString;
                totalPages = 1;
                page = 1;

            } else {
                // An empty field sends a query of two quote characters, and paging restarts on it.
                loadNetworkData( SearchURL + "\"\"",true );
                searchStringURL = SearchURL + "\"\"";
                totalPages = 1;
                page = 1;
            }
        } );

        movieSearchRecycler.setAdapter( movieSearchAdapter );

    }

    /**
     * Sends a GET for URL and, on success, parses each movie and its torrents into models and
     * hands them to the adapter: it replaces the list when ReplaceItems is true and appends when
     * false. On failure it shows a network alert and the no-connection view. Both outcomes set
     * loading back to true.
     */
    private void loadNetworkData(String URL,boolean ReplaceItems) {
        // Built fresh on each call and filled only inside the response callback.
        List<YTSModel> ytsModelList = new ArrayList<>();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest( Request.Method.GET, URL, null, response -> {
            frameLayout.setVisibility( View.GONE );
            loadingAnimation.setVisibility( View.GONE );
            movieSearchRecycler.setVisibility( View.VISIBLE );
            homePageText.setVisibility( View.GONE );
            JSONObject jsonObject = null;
            JSONArray jsonArray = null;
            // If data, movie_count or limit is missing, the exception is printed, and movieCount
            // and limit keep the values from the previous response.
            try {
                jsonObject = response.getJSONObject( "data" );
                movieCount = jsonObject.getInt( "movie_count" );
                limit = jsonObject.getInt( "limit" );
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A missing movies array, which getJSONArray reports by throwing, leaves the list
            // empty. A bad field in any movie stops parsing there, keeping the movies already
            // added.
            try {
                if (jsonObject != null) {
                    jsonArray = jsonObject.getJSONArray( "movies" );
                }
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // A new list for each movie, so each model gets only its own torrents.
                        torrentModels = new ArrayList<>();

                        JSONObject jsonObjectyts = jsonArray.getJSONObject( i );
                        id = jsonObjectyts.getInt( "id" );
                        title = jsonObjectyts.getString( "title" );
                        year = jsonObjectyts.getInt( "year" );
                        rating = jsonObjectyts.getDouble( "rating" );
                        runtime = jsonObjectyts.getInt( "runtime" );
                        synopsis = jsonObjectyts.getString( "synopsis" );
                        smallCoverImage = jsonObjectyts.getString( "small_cover_image" );
                        mediumCoverImage = jsonObjectyts.getString( "medium_cover_image" );
                        largeCoverImage = jsonObjectyts.getString( "large_cover_image" );

                        JSONArray torrentsArray = jsonObjectyts.getJSONArray( "torrents" );
                        YTSModel ytsModel = new YTSModel();
                        ytsModel.setId( id );
                        ytsModel.setTitle( title );
                        ytsModel.setYear( year );
                        ytsModel.setRating( rating );
                        ytsModel.setRuntime( runtime );
                        ytsModel.setSynopsis( synopsis );
                        ytsModel.setMediumCoverImage( mediumCoverImage );
                        ytsModel.setLargeCoverImage( largeCoverImage );
                        ytsModel.setSmallCoverImage( smallCoverImage );
                        for (int j = 0; j < torrentsArray.length(); j++) {
                            JSONObject jsonObjectTorrent = torrentsArray.getJSONObject( j );
                            String url = jsonObjectTorrent.getString( "url" );
                            String hash = jsonObjectTorrent.getString( "hash" );
                            String quality = jsonObjectTorrent.getString( "quality" );
                            int seeds = jsonObjectTorrent.getInt( "seeds" );
                            int peers = jsonObjectTorrent.getInt( "peers" );
                            String size = jsonObjectTorrent.getString( "size" );
                            TorrentModel torrentModel = new TorrentModel();
                            torrentModel.setUrl( url );
                            torrentModel.setHash( hash );
                            torrentModel.setQuality( quality );
                            torrentModel.setSeeds( seeds );
                            torrentModel.setPeers( peers );
                            torrentModel.setSize( size );
                            torrentModels.add( torrentModel );
                        }
                        ytsModel.setTorrentModels( torrentModels );
                        ytsModelList.add( ytsModel );
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            loading = true;
            // Ceiling division: 45 movies with limit 20 give 2, plus 1 for the remainder, so 3
            // pages. Until a limit has been read, the page count stays as it is.
            if (limit != 0) {
                totalPages = movieCount / limit;
                if (movieCount % limit != 0) {
                    totalPages += 1;
                }
            }
            // Zero results show the home text and a no-result alert; the adapter still receives
            // the empty list below.
            if (movieCount == 0) {
                homePageText.setVisibility( View.VISIBLE );
                Alerter.create( MoviesSearchActivity.this)
                        .setTitle("Search Result")
                        .setText("No Movie Found")
                        .setBackgroundColorRes(R.color.purple_700)
                        .show();
            }
            if (ytsModels != null) {
                // A new search replaces the shown list; a page reached by scrolling is appended to
                // it.
                if (ReplaceItems){
                    movieSearchAdapter.replaceAllItems(ytsModelList);
                }else {
                    movieSearchAdapter.addNewItems( ytsModelList );
                    ytsModels.clear();
                }
            }
        }, error -> {
            VolleyLog.d( "TAG", "Error: " + error.getMessage() );
            Alerter.create( MoviesSearchActivity.this)
                    .setText("Network Error"+" "+"Please Check Your Network")
                    .setBackgroundColorRes(R.color.purple_700)
                    .show();
            // The no-connection view replaces the grid, and loading is reset so scrolling can
            // request a page again.
            frameLayout.setVisibility( View.VISIBLE );
            loading = true;
            homePageText.setVisibility( View.GONE );
            loadingAnimation.setVisibility( View.GONE );
            movieSearchRecycler.setVisibility( View.GONE );
        } );
        // 60 second timeout per attempt, with Volley's default retry count and backoff multiplier.
        jsonObjectRequest.setRetryPolicy( new DefaultRetryPolicy( 60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT ) );
        addToRequestQueue( jsonObjectRequest );
        // On a button search, searchStringURL is assigned only after this method returns, so this
        // invalidates the previous search's base URL; the clear call then empties the whole cache.
        getRequestQueue().getCache().invalidate( searchStringURL, true );
        getRequestQueue().getCache().clear();
    }

    /**
     * Creates the queue on first use and reuses it for every request of this activity.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue( this );
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add( req );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed interstitial load so that it cannot run after the ads are
        // destroyed.
        handler.removeCallbacksAndMessages( null );
        interstitialAd.destroy();
        adView.destroy();
    }



    @Override
    public void onAdLoaded(MaxAd ad) {
        if ( interstitialAd.isReady() )
        {
            interstitialAd.showAd();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
