/*
 * Shows a three-column grid of movies sorted by rating, fetched page by page as JSON through
 * Volley and turned into YTSModel objects, each carrying its own TorrentModel list. onCreate
 * builds the adapter and starts the first request. onCreateView wires the grid, the
 * swipe-to-refresh gesture and a scroll listener that asks for the next page once the last item is
 * in view. All three paths go through loadNetworkData, whose response handler updates the shared
 * paging fields (movieCount, limit, totalPages, page) and the loading flag that keeps the scroll
 * listener from starting another page while one is pending. Every few page loads an interstitial
 * ad is requested and then shown from the ad callbacks this fragment implements.
 */
package com.ixrera.downloadmovies2022;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopularFragment extends Fragment implements MaxAdListener {
    private RecyclerView PopularFragRecycler;
    private GridLayoutManager gridLayoutManager;
    private PopularFragAdapter popularFragAdapter;
    private RequestQueue requestQueue;
    private FrameLayout frameLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LottieAnimationView loadingAnimation;
    /**
     * The list handed to the adapter in onCreate; a response reaches the adapter only when this
     * list exists.
     */
    private List<YTSModel> ytsModels;
    /**
     * Reassigned for every parsed movie, so each YTSModel keeps its own torrent list rather than
     * sharing one.
     */
    private List<TorrentModel> torrentModels;
    private String searchString, searchStringURL;
    /**
     * Scratch holders for the movie being parsed; each pass of the loop overwrites them before
     * copying them into a new YTSModel.
     */
    private Integer id,year,runtime;
    private Double rating;
    private String title,synopsis,smallCoverImage,mediumCoverImage,largeCoverImage;

    /**
     * Both are read from each response's data object and keep their previous values when a
     * response lacks them.
     */
    private int movieCount, limit;
    /**
     * page is the last page requested and totalPages the count from the last response; since both
     * start at 1, scrolling loads nothing until a response raises totalPages.
     */
    int totalPages = 1, page=1;

    /**
     * True while the scroll listener may start a page load; cleared when the end is reached and
     * set again only by a response or an error.
     */
    boolean loading = true;
    int visibleItemCount, totalItemCount, pastVisibleItems;
    /**
     * Scroll loads append "&page=N" to this base query, while the first load and a refresh send it
     * unchanged with page set to 1.
     */
    private String SearchURL = "https://yts.mx/api/v2/list_movies.json?sort_by=rating";

    private MaxInterstitialAd interstitialAd;
    /**
     * Page loads counted since the last ad request; an ad is requested when this reaches counter.
     */
    int adcounter =0;
    int counter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popularmovies_fragment,container,false);
        PopularFragRecycler = view.findViewById(R.id.PopularFragmentRecycler);
        gridLayoutManager = new GridLayoutManager(getContext(),3);
        PopularFragRecycler.setLayoutManager(gridLayoutManager);
        PopularFragRecycler.setHasFixedSize(true);

        swipeRefreshLayout = view.findViewById(R.id.PopularFragmentSwipeRefresh);
        frameLayout = view.findViewById(R.id.PopularFragment_movie_search_nointernet);
        loadingAnimation = view.findViewById(R.id.PopularFragmentLoading);

        // The SDK is started with an empty completion callback, so nothing here waits for it
        // before an ad is loaded.
        AppLovinSdk.getInstance( getActivity() ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( getActivity(), new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );

        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", getActivity() );
        // Registers this fragment for the ad callbacks, so onAdLoaded below can show the ad.
        interstitialAd.setListener( this);
        // an interstitial is shown after a random 1..4 page loads
       Random random  = new Random();
        counter = random.nextInt(4)+1;

        PopularFragRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = gridLayoutManager.getChildCount();
                totalItemCount = gridLayoutManager.getItemCount();
                pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();
                if (loading) {
                    // For example, with 30 items, 9 on screen and the first visible at position
                    // 21, 9 + 21 >= 30 triggers a load.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        // Cleared before the page check, so on the last page the flag stays false
                        // and scrolling starts no further loads until a refresh response sets it
                        // back.
                        loading = false;
                        if (page < totalPages) {
                            adcounter += 1;
                            // With counter at 3, the third page load since the last ad requests an
                            // ad and draws a new target.
                            if(adcounter == counter){
                                adcounter = 0;
                                counter = random.nextInt(4)+1;
                                interstitialAd.loadAd();
                            }
                            // Incremented before the request so the URL carries the new page
                            // number, e.g. page 2 becomes "&page=2".
                            page = page + 1;
                            loadingAnimation.setVisibility(View.VISIBLE);
                            loadNetworkData(SearchURL +"&page=" + page, false);
                        }
                    }
                }
            }
        });


        // The adapter already exists here because onCreate runs before onCreateView.
        PopularFragRecycler.setAdapter(popularFragAdapter);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A refresh restarts paging and passes swipe as true, so the results go to
            // replaceAllItems instead of being appended.
            page = 1;
            loadNetworkData(SearchURL, true);
            swipeRefreshLayout.setRefreshing(true);
        });

        return view;
    }

    /**
     * Fetches one page and hands its movies to the adapter, through replaceAllItems when swipe is
     * true and through addNewItems otherwise; on failure it shows the no-internet frame and hides
     * the grid.
     */
    private void loadNetworkData(String url, boolean swipe){

        // A fresh list for each request, so the adapter receives only this response's movies.
        List<YTSModel> ytsModelList = new ArrayList<>();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            swipeRefreshLayout.setRefreshing(false);
            // On success the offline frame and spinner are hidden and the grid is shown again,
            // undoing a previous error.
            frameLayout.setVisibility(View.GONE);
            loadingAnimation.setVisibility(View.GONE);
            PopularFragRecycler.setVisibility(View.VISIBLE);
            JSONObject jsonObject = null;

            try {
                // If "data" is missing, jsonObject stays null and the movie parsing below is
                // skipped; if only a count is missing, movies are still parsed.
                jsonObject = response.getJSONObject("data");
                movieCount = jsonObject.getInt("movie_count");
                limit = jsonObject.getInt("limit");
            }catch (JSONException e){
                e.printStackTrace();
            }

            try {
                JSONArray movieArray = null;
                if (jsonObject != null) {
                    movieArray = jsonObject.getJSONArray("movies");
                }
                if (movieArray!= null) {
                    // A JSONException on any movie or torrent ends the whole loop, but movies
                    // added before it are still delivered.
                    for (int i = 0; i < movieArray.length(); i++) {
                        torrentModels = new ArrayList<>();
                        JSONObject movieObject = movieArray.getJSONObject(i);
                        id = movieObject.getInt("id");
                        title = movieObject.getString("title");
                        year = movieObject.getInt("year");
                        rating = movieObject.getDouble("rating");
                        runtime = movieObject.getInt("runtime");
                        synopsis = movieObject.getString("synopsis");
                        smallCoverImage = movieObject.getString("small_cover_image");
                        mediumCoverImage = movieObject.getString("medium_cover_image");
                        largeCoverImage = movieObject.getString("large_cover_image");

                        JSONArray torrentArray = movieObject.getJSONArray("torrents");

                        YTSModel ytsModel = new YTSModel();
                        ytsModel.setId(id);
                        ytsModel.setTitle(title);
                        ytsModel.setYear(year);
                        ytsModel.setRating(rating);
                        ytsModel.setRuntime(runtime);
                        ytsModel.setSynopsis(synopsis);
                        ytsModel.setMediumCoverImage(mediumCoverImage);
                        ytsModel.setLargeCoverImage(largeCoverImage);
                        ytsModel.setSmallCoverImage(smallCoverImage);

                        for(int j =0; j<torrentArray.length(); j++){
                            JSONObject torrentObject = torrentArray.getJSONObject(j);
                            String url1 = torrentObject.getString("url");
                            String hash = torrentObject.getString("hash");
                            String quality = torrentObject.getString("quality");
                            int seeds = torrentObject.getInt("seeds");
                            int peers = torrentObject.getInt("peers");
                            String size = torrentObject.getString("size");

                            TorrentModel torrentModel = new TorrentModel();
                            torrentModel.setUrl(url1);
                            torrentModel.setHash(hash);
                            torrentModel.setQuality(quality);
                            torrentModel.setSeeds(seeds);
                            torrentModel.setPeers(peers);
                            torrentModel.setSize(size);
                            torrentModels.add(torrentModel);
                        }

                        ytsModel.setTorrentModels(torrentModels);

                        ytsModelList.add(ytsModel);
                    }
                }
            } catch (JSONException e) {e.printStackTrace();}

            // Re-enables scroll loading now that this page has arrived.
            loading = true;
            // Ceiling division. For example, 45 movies with a limit of 20 gives 3 pages, while 40
            // with 20 gives 2. Until a limit has been read, the page count stays as it is.
            if(limit != 0){
                if(movieCount % limit == 0){
                    totalPages = movieCount/limit;
                }else{
                    totalPages = (movieCount/limit)+1;
                }
            }

            // Uses the count from this response, or the previous one if it could not be read.
            if(movieCount ==0){
                Alerter.create(requireActivity())
                        .setTitle("Search Result")
                        .setText("No Movie Found")
                        .setBackgroundColorRes(R.color.purple_700)
                        .show();
            }

            if(ytsModels != null){
                // After an append, ytsModels is cleared; replacing leaves it as the adapter left
                // it.
                if(swipe){
                    popularFragAdapter.replaceAllItems(ytsModelList);
                }else{
                    popularFragAdapter.addNewItems(ytsModelList);
                    ytsModels.clear();
                }
            }

        }, volleyError -> {
            VolleyLog.d("TAG", "Error: " + volleyError.getMessage());
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the error arrives.
            Alerter.create(requireActivity())
                    .setText("Network Error Please Check Your Network")
                    .setBackgroundColorRes(R.color.purple_700)
                    .show();
            frameLayout.setVisibility(View.VISIBLE);
            // Loading is re-enabled so the next scroll to the end tries again; page has already
            // been incremented, so that retry requests the following page.
            loading = true;
            loadingAnimation.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            PopularFragRecycler.setVisibility(View.GONE);
        });

        // 60-second timeout per attempt, with Volley's default retry count and backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addToRequestQueue(jsonObjectRequest);
        getRequestQueue().getCache().invalidate(searchStringURL, true);
        getRequestQueue().getCache().clear();
    }

    /**
     * Creates the queue on first use; requireActivity makes this throw if the fragment is not
     * attached.
     */
    public RequestQueue getRequestQueue()
    {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(requireActivity());
        }
        return requestQueue;
    }

    public<T> void addToRequestQueue(Request<T> req)
    {
        getRequestQueue().add(req);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the interstitial with the view; onCreateView makes a new one if the view is
        // created again.
        interstitialAd.destroy();
    }

    /**
     * Drops the requests still pending, whose answers would reach a detached fragment, and stops
     * the queue's threads.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.cancelAll(request -> true);
            requestQueue.stop();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ytsModels = new ArrayList<>();
        // The click handler is empty, so taps on grid items do nothing here.
        popularFragAdapter = new PopularFragAdapter(getActivity(), ytsModels, (view, position) -> {

        });

        // The first load passes swipe as true, so it goes through replaceAllItems like a refresh.
        loadNetworkData(SearchURL, true);
    }


    @Override
    public void onAdLoaded(MaxAd ad) {
        // An ad is shown as soon as it finishes loading, provided the SDK reports it ready.
        if(interstitialAd.isReady()){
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
        // Requests another ad right away, so each load failure starts a new attempt.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
