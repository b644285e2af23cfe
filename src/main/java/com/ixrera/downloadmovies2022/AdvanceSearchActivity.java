/*
 * Runs a filtered movie search against the list_movies.json API and shows the results as a paged
 * grid, with a banner ad and occasional interstitial ads. A button tap builds searchStringURL from
 * the title box and the four spinners and calls loadNetworkData in replace mode. The scroll
 * listener calls it in append mode with the next page number. The Volley response callback parses
 * the JSON into YTSModel and TorrentModel lists, recomputes totalPages and resets the loading flag
 * that lets the scroll listener fire again.
 */
package com.ixrera.downloadmovies2022;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.ixrera.downloadmovies.databinding.ActivityAdvanceSearchBinding;
import com.ixrera.downloadmovies.databinding.ContentAdvanceSearchActivityBinding;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search screen that adds genre, quality, minimum rating and sort order to the title query of
 * MoviesSearchActivity. Results fill a three-column grid, further pages load as the user scrolls to
 * the end, and interstitial ads are shown between page loads.
 */
public class AdvanceSearchActivity extends AppCompatActivity implements MaxAdListener {

    /**
     * View bindings; content is the nested layout holding the grid and its status views, taken
     * from binding in onCreate.
     */
    private ActivityAdvanceSearchBinding binding;
    private ContentAdvanceSearchActivityBinding content;
    private RequestQueue requestQueue;
    private AdvanceMovieSearchAdapter advanceMovieSearchAdapter;
    private GridLayoutManager gridLayoutManager;

    /**
     * Starts at 1 so the guard page < totalPages blocks any scroll load until a response has set
     * the real page count.
     */
    int totalPages = 1;
    int page = 1;
    /**
     * True while a scroll may start a page load; the scroll listener sets it false, and both the
     * response and error callbacks set it back to true.
     */
    boolean loading = true;
    /**
     * Kept between responses: if a response has no readable data object, these keep the values
     * from the previous response.
     */
    private int movieCount, limit;
    private String SearchURL = "https://yts.mx/api/v2/list_movies.json?query_term=";
    /**
     * Refreshed from the layout manager on every scroll event and read only in the same callback.
     */
    int visibleItemCount, totalItemCount, pastVisibleItems;

    /**
     * The URL of the last search, with its filters; scroll loads add "&page=N" to it.
     */
    private String searchStringURL;

    private MaxInterstitialAd interstitialAd;
    private MaxAdView adView;
    /**
     * Main-looper handler for the delayed first interstitial load; onDestroy clears it so that
     * load cannot run after the ad is destroyed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Counts page loads since the last interstitial request; counter is the random target between
     * 1 and 4.
     */
    int adcounter = 0;
    int counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdvanceSearchBinding.inflate(getLayoutInflater());
        content = binding.advanceContent;
        setContentView(binding.getRoot());

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // The initialization callback is empty, so nothing waits for the SDK before the ads below
        // are created.
        AppLovinSdk.initializeSdk( this, configuration -> {
        } );

        interstitialAd = new MaxInterstitialAd( "YOUR_INTERSTITIAL_AD_UNIT_ID", this );
        interstitialAd.setListener( this );
        // The first interstitial is requested 12 seconds after creation; onAdLoaded shows it as
        // soon as it is ready.
        handler.postDelayed(() -> interstitialAd.loadAd(), 12000);

        adView = new MaxAdView( "YOUR_BANNER_AD_UNIT_ID", this );
        binding.linearads.addView(adView);
        adView.loadAd();

        fillSpinner(binding.spinnerGenre, R.array.genres);
        fillSpinner(binding.spinnerQuality, R.array.qualities);
        fillSpinner(binding.spinnerRating, R.array.ratings);
        fillSpinner(binding.spinnerSortBy, R.array.sort_by);

        gridLayoutManager = new GridLayoutManager( this, 3 );
        content.AdvanceSearchActivityRecycler.setLayoutManager( gridLayoutManager );
        content.AdvanceSearchActivityRecycler.setHasFixedSize( true );
        final Random random = new Random();
        // nextInt(4) gives 0 to 3, so the first interstitial comes after 1 to 4 page loads.
        counter = random.nextInt(4) + 1;

        content.AdvanceSearchActivityRecycler.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled( recyclerView, dx, dy );
                visibleItemCount = gridLayoutManager.getChildCount();
                totalItemCount = gridLayoutManager.getItemCount();
                pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();
                // Once the last item is on screen, the next page of the last search is appended.
                if (loading && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                    loading = false;
                    // On the last page nothing is requested and loading stays false, so scroll
                    // loads stop until a new search's response resets it.
                    if (page < totalPages) {
                        adcounter++;
                        // With counter 3, the third page load requests an interstitial, then the
                        // count restarts toward a new random target.
                        if (adcounter == counter) {
                            adcounter = 0;
                            counter = random.nextInt(4) + 1;
                            interstitialAd.loadAd();
                        }
                        page++;
                        // The progress view is hidden again by whichever callback answers the
                        // request.
                        content.Advanceloading.setVisibility( View.VISIBLE );
                        loadNetworkData( searchStringURL + "&page=" + page, false );
                    }
                }
            }
        } );

        // The adapter starts empty, and its click callback does nothing.
        advanceMovieSearchAdapter = new AdvanceMovieSearchAdapter( this, new ArrayList<>(), (view, position) -> {
        } );
        // Every search replaces the list and restarts paging at page 1.
        binding.AdvanceSearchBtn.setOnClickListener( view -> {
            // Only the title is percent-encoded; the spinner values are added as their toString
            // text.
            searchStringURL = SearchURL + Uri.encode( binding.AdvanceSearchMovieInput.getText().toString() )
                    + "&genre=" + binding.spinnerGenre.getSelectedItem()
                    + "&quality=" + binding.spinnerQuality.getSelectedItem()
                    + "&minimum_rating=" + binding.spinnerRating.getSelectedItem()
                    + "&sort_by=" + binding.spinnerSortBy.getSelectedItem();
            totalPages = 1;
            page = 1;
            // Page 1 takes no page parameter, so the plain URL is used.
            loadNetworkData( searchStringURL, true );
        } );

        // The adapter is attached after the scroll listener and button are set up, still before
        // any request can answer.
        content.AdvanceSearchActivityRecycler.setAdapter( advanceMovieSearchAdapter );
    }

    /**
     * Shows the values of a string array with the white item text of the search header.
     */
    private void fillSpinner(Spinner spinner, int arrayRes) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource( this, arrayRes, R.layout.textcolorforspinner );
        adapter.setDropDownViewResource( R.layout.designforspinner );
        spinner.setAdapter( adapter );
    }

    /**
     * ReplaceItems true swaps the adapter's whole list for the parsed movies; false appends them
     * after the current ones.
     */
    private void loadNetworkData(String URL, boolean ReplaceItems) {
        // A new list for each request, filled only inside that request's response callback.
        List<YTSModel> ytsModelList = new ArrayList<>();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest( Request.Method.GET, URL, null, response -> {
            // A successful answer clears the network-error view and spinner and shows the grid,
            // even when it holds no movies.
            content.AdvanceActivityMovieSearchNointernet.setVisibility( View.GONE );
            content.Advanceloading.setVisibility( View.GONE );
            content.AdvanceSearchActivityRecycler.setVisibility( View.VISIBLE );
            content.AdvancehomePageText.setVisibility( View.GONE );
            JSONObject jsonObject = null;
            JSONArray jsonArray = null;
            try {
                jsonObject = response.getJSONObject( "data" );
                movieCount = jsonObject.getInt( "movie_count" );
                limit = jsonObject.getInt( "limit" );
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A JSONException part way through the array ends parsing; movies read before it are
            // still shown. A movie without a torrents array is dropped along with every movie
            // after it.
            try {
                if (jsonObject != null) {
                    jsonArray = jsonObject.getJSONArray( "movies" );
                }
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        List<TorrentModel> torrentModels = new ArrayList<>();
                        JSONObject jsonObjectyts = jsonArray.getJSONObject( i );
                        YTSModel ytsModel = new YTSModel();
                        ytsModel.setId( jsonObjectyts.getInt( "id" ) );
                        ytsModel.setTitle( jsonObjectyts.getString( "title" ) );
                        ytsModel.setYear( jsonObjectyts.getInt( "year" ) );
                        ytsModel.setRating( jsonObjectyts.getDouble( "rating" ) );
                        ytsModel.setRuntime( jsonObjectyts.getInt( "runtime" ) );
                        ytsModel.setSynopsis( jsonObjectyts.getString( "synopsis" ) );
                        ytsModel.setSmallCoverImage( jsonObjectyts.getString( "small_cover_image" ) );
                        ytsModel.setMediumCoverImage( jsonObjectyts.getString( "medium_cover_image" ) );
                        ytsModel.setLargeCoverImage( jsonObjectyts.getString( "large_cover_image" ) );
                        JSONArray torrentsArray = jsonObjectyts.getJSONArray( "torrents" );
                        for (int j = 0; j < torrentsArray.length(); j++) {
                            JSONObject jsonObjectTorrent = torrentsArray.getJSONObject( j );
                            TorrentModel torrentModel = new TorrentModel();
                            torrentModel.setUrl( jsonObjectTorrent.getString( "url" ) );
                            torrentModel.setHash( jsonObjectTorrent.getString( "hash" ) );
                            torrentModel.setQuality( jsonObjectTorrent.getString( "quality" ) );
                            torrentModel.setSeeds( jsonObjectTorrent.getInt( "seeds" ) );
                            torrentModel.setPeers( jsonObjectTorrent.getInt( "peers" ) );
                            torrentModel.setSize( jsonObjectTorrent.getString( "size" ) );
                            torrentModels.add( torrentModel );
                        }
                        ytsModel.setTorrentModels( torrentModels );
                        ytsModelList.add( ytsModel );
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Set before the adapter update so the next scroll to the end can request another
            // page.
            loading = true;
            // Ceiling division: 45 movies with limit 20 give 3 pages. Until a limit has been read,
            // the page count stays as it is.
            if (limit != 0) {
                totalPages = movieCount / limit;
                if (movieCount % limit != 0) {
                    totalPages += 1;
                }
            }
            if (ReplaceItems) {
                advanceMovieSearchAdapter.replaceAllItems( ytsModelList );
            } else {
                advanceMovieSearchAdapter.addNewItems( ytsModelList );
            }
            // A zero count shows the start text and an alert; the grid is still updated, so a
            // replace search empties it.
            if (movieCount == 0) {
                content.AdvancehomePageText.setVisibility( View.VISIBLE );
                Alerter.create( AdvanceSearchActivity.this )
                        .setTitle( "Search Result" )
                        .setText( "No Movie Found" )
                        .setBackgroundColorRes( R.color.purple_700 )
                        .show();
            }
        }, error -> {
            // A failure resets loading and shows the network-error view in place of the grid; the
            // page counter is not rolled back.
            VolleyLog.d( "TAG", "Error: " + error.getMessage() );
            Alerter.create( AdvanceSearchActivity.this )
                    .setText( "Network Error Please Check Your Network" )
                    .setBackgroundColorRes( R.color.purple_700 )
                    .show();
            content.AdvanceActivityMovieSearchNointernet.setVisibility( View.VISIBLE );
            loading = true;
            content.AdvancehomePageText.setVisibility( View.GONE );
            content.Advanceloading.setVisibility( View.GONE );
            content.AdvanceSearchActivityRecycler.setVisibility( View.GONE );
        } );
        // 60-second timeout, one retry, backoff multiplier 1.0.
        jsonObjectRequest.setRetryPolicy( new DefaultRetryPolicy( 60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT ) );
        addToRequestQueue( jsonObjectRequest );
        // The queue's cache is emptied each time a request is added.
        getRequestQueue().getCache().clear();
    }

    /**
     * Creates the Volley queue on the first request and reuses it for the activity's lifetime.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue( this );
        }
        return requestQueue;
    }

    /**
     * Generic so any Volley request type can be queued through the one lazily built queue.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add( req );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending 12-second ad load before the ad objects it would use are destroyed.
        handler.removeCallbacksAndMessages( null );
        interstitialAd.destroy();
        adView.destroy();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // An ad is shown only when the SDK reports it ready; otherwise the loaded callback does
        // nothing.
        if ( interstitialAd.isReady() ) {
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
        // Requests a new ad at once after a failure.
        interstitialAd.loadAd();
    }

    /**
     * No new load is requested here, unlike onAdLoadFailed, so the next interstitial waits for the
     * paging count.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
