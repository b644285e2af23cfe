/*
 * Shows a three-column grid of movies fetched as JSON from the YTS list endpoint, loading further
 * pages as the user scrolls and reloading page one on swipe-to-refresh. onCreate builds the
 * adapter and starts the first request, and onCreateView wires the grid, the scroll listener and
 * the refresh listener. Every request goes through loadNetworkData, whose response listener parses
 * movies and their torrents into YTSModel objects, updates the page count and then replaces or
 * appends the adapter's items. The scroll listener and both network callbacks share the loading
 * flag and the page counters, so a scroll triggers at most one further page until the previous
 * request answers. Page loads also count toward requesting an AppLovin interstitial.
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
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

public class MixFragment extends Fragment implements MaxAdListener {

    private RecyclerView MixFragRecycler;
    private String searchString;
    private MixFragAdapter mixFragAdapter;
    private List<TorrentModel> torrentModels;
    /**
     * Base query: page requests append "&page=N" to it, while the first load and refreshes use it
     * unchanged.
     */
    private String SearchURL = "https://yts.mx/api/v2/list_movies.json?";
    private String searchStringURL;
    private RequestQueue requestQueue;
    private List<YTSModel> ytsModels;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout frameLayout;
    private LottieAnimationView loadingAnimation;

    /**
     * movieCount and limit come from the latest response's data object, and totalPages is derived
     * from them to stop the scroll listener at the last page. page is the last page requested,
     * starting at 1.
     */
    private int movieCount;
    private int limit;
    int totalPages = 1;
    int page = 1;

    private GridLayoutManager gridLayoutManager;

    /**
     * Scratch fields overwritten for each movie while a response is parsed; only the YTSModel
     * built from them is kept.
     */
    private Integer id;
    private String title;
    private Integer year;
    private Double rating;
    private Integer runtime;
    private String synopsis;
    private String mediumCoverImage;
    private String largeCoverImage;
    private String smallCoverImage;

    /**
     * loading is true while a further page may be requested: the scroll listener clears it when it
     * fires, and either network callback sets it again. adcounter counts page loads since the last
     * interstitial request.
     */
    int totalItemCount, visibleItemCount, pastVisibleItems;
    boolean loading = true;
    int adcounter = 0;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View fragment = inflater.inflate(R.layout.mixmovies_fragment,container,false);

        MixFragRecycler = fragment.findViewById(R.id.MixFragmentRecycler);
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        MixFragRecycler.setLayoutManager(gridLayoutManager);
        MixFragRecycler.setHasFixedSize(true);
        swipeRefreshLayout = fragment.findViewById(R.id.MixFragmentSwipeRefresh);
        frameLayout = fragment.findViewById(R.id.MixFragment_movie_search_nointernet);
        loadingAnimation = fragment.findViewById(R.id.MixFragmentLoading);

        // Selects MAX as the mediation provider and starts SDK initialisation; the completion
        // callback is empty, so nothing here waits on it.
        AppLovinSdk.getInstance(getActivity()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(getActivity(), new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        });
        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", getActivity() );
        // The fragment is its own listener, so onAdLoaded shows an ad as soon as it arrives.
        interstitialAd.setListener(this);

        // Show an interstitial after a random number (1-4) of page loads
        Random random = new Random();
        counter = random.nextInt(4) + 1;


        MixFragRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {



            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = gridLayoutManager.getChildCount();
                totalItemCount = gridLayoutManager.getItemCount();
                pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();

                if (loading){
                    // The end is reached when the first visible position plus the attached child
                    // count covers the item count, e.g. first visible 15 plus 6 children against
                    // 21 items.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount){
                        loading = false;

                        // At the last page nothing is requested, e.g. with totalPages 3 and page
                        // 3, and loading stays false until a later response or error sets it true.
                        if (page < totalPages){

                            // Every counter-th extra page requests an interstitial, then a new
                            // interval is drawn; e.g. with counter 2, the second extra page calls
                            // loadAd and adcounter returns to 0.
                            adcounter++;
                            if (adcounter == counter){
                                adcounter = 0;
                                counter = random.nextInt(4) + 1;
                                interstitialAd.loadAd();
                            }

                            // page is raised before the request, so the URL carries the new
                            // number, e.g. "&page=2" after the first page.
                            page++;
                            loadingAnimation.setVisibility(View.VISIBLE);
                            loadNetworkData(SearchURL+"&page="+page,false);
                        }

                    }
                }

            }
        });

        // The adapter was made in onCreate, which the fragment lifecycle runs before onCreateView.
        MixFragRecycler.setAdapter(mixFragAdapter);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A refresh goes back to page 1 and asks loadNetworkData to replace rather than append
            // the list.
            page = 1;
            loadNetworkData(SearchURL,true);
            swipeRefreshLayout.setRefreshing(true);
        });

        return fragment;
    }

    /**
     * Issues a GET for the given URL and, on success, turns data.movies into YTSModel objects with
     * their TorrentModel lists; isRefreshed chooses whether they replace the adapter's items or
     * are appended. On failure it shows the no-connection frame and hides the grid. Both callbacks
     * stop the refresh spinner and the loading animation and set loading true again.
     */
    private void loadNetworkData(String searchString, boolean isRefreshed) {
        // Holds only this request's movies; each call gets its own list.
        List<YTSModel> ytsModelList = new ArrayList<>();
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, searchString, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                swipeRefreshLayout.setRefreshing(false);

                frameLayout.setVisibility(View.GONE);
                loadingAnimation.setVisibility(View.GONE);
                MixFragRecycler.setVisibility(View.VISIBLE);
                JSONObject jsonObject = null;
                // If data, movie_count or limit is missing, the exception is printed and the
                // fields keep their earlier values; without a data object jsonObject stays null
                // and no movies are parsed.
                try {
                    jsonObject = response.getJSONObject("data");
                    movieCount = jsonObject.getInt("movie_count");
                    limit = jsonObject.getInt("limit");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONArray jsonArray = null;

                try {
                    if (jsonObject != null)
                        jsonArray = jsonObject.getJSONArray("movies");

                    if (jsonArray != null) {
                        // A JSONException in any movie, such as a missing key, ends the loop, but
                        // the movies parsed before it are still delivered below.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            // A fresh torrent list per movie, so each YTSModel holds only its own
                            // torrents.
                            torrentModels = new ArrayList<>();

                            JSONObject movieObject = jsonArray.getJSONObject(i);
                            id = movieObject.getInt("id");
                            title = movieObject.getString("title");
                            year = movieObject.getInt("year");
                            rating = movieObject.getDouble("rating");
                            runtime = movieObject.getInt("runtime");
                            synopsis = movieObject.getString("synopsis");
                            smallCoverImage = movieObject.getString("small_cover_image");
                            mediumCoverImage = movieObject.getString("medium_cover_image");
                            largeCoverImage = movieObject.getString("large_cover_image");
                            JSONArray jsonTorrentArray = movieObject.getJSONArray("torrents");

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

                            for (int j = 0; j < jsonTorrentArray.length(); j++) {

                                JSONObject torrentObject = jsonTorrentArray.getJSONObject(j);
                                String url = torrentObject.getString("url");
                                String hash = torrentObject.getString("hash");
                                String quality = torrentObject.getString("quality");
                                int seed = torrentObject.getInt("seeds");
                                int peer = torrentObject.getInt("peers");
                                String size = torrentObject.getString("size");

                                TorrentModel torrentModel = new TorrentModel();
                                torrentModel.setUrl(url);
                                torrentModel.setHash(hash);
                                torrentModel.setQuality(quality);
                                torrentModel.setSeeds(seed);
                                torrentModel.setPeers(peer);
                                torrentModel.setSize(size);
                                torrentModels.add(torrentModel);
                            }

                            ytsModel.setTorrentModels(torrentModels);
                            ytsModelList.add(ytsModel);


                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Re-arms the scroll listener so it may request the next page.
                loading = true;
                // Ceiling division. With movie_count 45 and limit 20, 45 / 20 = 2, and the
                // remainder 5 adds one, giving 3 pages. Until a limit has been read, the page
                // count stays as it is.
                if (limit != 0) {
                    totalPages = movieCount / limit;
                    if (movieCount % limit != 0) {
                        totalPages++;
                    }
                }

                // A movie_count of 0 is reported with an alert, and the empty list is still passed
                // on to the adapter.
                if (movieCount == 0) {
                    Alerter.create(requireActivity()).setTitle("Search Result").setText("No Movie Found").setBackgroundColorRes(R.color.purple_700).show();
                }

                if (ytsModels != null) {
                    // The first load and refreshes replace the items; scroll pages are appended.
                    if (isRefreshed) {
                        mixFragAdapter.replaceAllItems(ytsModelList);
                    } else {
                        mixFragAdapter.addNewItems(ytsModelList);
                        ytsModels.clear();
                    }

                }
            }
        },new Response.ErrorListener() {

            // loading is re-armed here too, so a later scroll to the end can send another request.
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("TAG", "Error: " + error.getMessage());
                Alerter.create(requireActivity()).setText("Network Error Please Check Your Network").setBackgroundColorRes(R.color.purple_700).show();
                frameLayout.setVisibility(View.VISIBLE);
                loading = true;
                loadingAnimation.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                MixFragRecycler.setVisibility(View.GONE);
            }
        });

        // Each attempt may take up to 60000 ms, with Volley's default retry count and backoff
        // multiplier.
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(60000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        objectRequest.setRetryPolicy(defaultRetryPolicy);
        addToRequestQueue(objectRequest);
        getRequestQueue().getCache().invalidate(searchStringURL,true);
        // The whole response cache is cleared on every call, not just one entry.
        getRequestQueue().getCache().clear();
    }

    /**
     * Creates the queue on first use; requireActivity throws IllegalStateException if the fragment
     * is not attached.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(requireActivity());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the interstitial built in onCreateView; a recreated view builds a new one.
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

        // The adapter is given this list before the first request, whose response reaches it
        // through the adapter.
        ytsModels = new ArrayList<>();
        mixFragAdapter = new MixFragAdapter(getActivity(), ytsModels, (view, position) -> {

        });
        // The first load uses the base URL with isRefreshed true, so its movies replace the
        // adapter's empty contents.
        loadNetworkData(SearchURL,true);
    }

    /**
     * Number of page loads between interstitial requests, redrawn from 1 to 4 after each one.
     */
    int counter;
    private MaxInterstitialAd interstitialAd;
    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (interstitialAd.isReady())
            interstitialAd.showAd();
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        // A failed load is retried at once, with no limit or delay.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }
}
