/*
 * Shows animated movies from the YTS list API, sorted by rating, in a three-column grid that loads
 * further pages on scroll and reloads from page one on swipe-to-refresh. onCreate builds the
 * adapter and requests the first page; onCreateView binds the views, sets up the interstitial ad
 * and adds the scroll listener. Every page goes through loadNetworkData, whose Volley callbacks
 * parse the movies, update the page count and either replace or extend the adapter's list. The
 * loading flag stops the scroll listener from starting another page request until a callback sets
 * it again. Every one to four page loads, an interstitial ad is loaded and then shown once ready.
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
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnimatedFragment extends Fragment implements MaxAdListener {

    private RecyclerView AnimatedFragRecycler;
    private AnimatedFragAdapter animatedFragAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Pages reported by the last response; it stays 1 until a response with a nonzero limit
     * arrives, so no further page is requested before that.
     */
    int totalPages = 1;
    private int movieCount;
    private int limit;
    private String searchString;
    private String searchStringURL;
    private String SearchURL = "https://yts.mx/api/v2/list_movies.json?genre=Animation&sort_by=rating";
    private RequestQueue requestQueue;
    /**
     * Last page requested; the next scroll load asks for page + 1.
     */
    int page = 1;
    boolean loading = true;
    private GridLayoutManager gridLayoutManager;
    int visibleItemCount;
    int totalItemCount;
    int pastVisibleItems;
    /**
     * Starts empty in onCreate and is the first list given to the adapter.
     */
    private List<YTSModel> ytsModels;
    private FrameLayout frameLayout;
    private LottieAnimationView loadingAnimation;
    /**
     * Scratch fields filled for each movie while a response is parsed, then copied into a new
     * YTSModel.
     */
    private String mediumCoverImage,largeCoverImage,smallCoverImage,synopsis,title;
    private Integer id,year,runtime;
    private Double rating;
    /**
     * Replaced by a new list for each movie, so every YTSModel keeps its own torrent list.
     */
    private List<TorrentModel> torrentModels;

    private MaxInterstitialAd interstitialAd;
    /**
     * Number of page loads between ads, drawn from 1 to 4; adcounter counts the page loads since
     * the last ad.
     */
    int counter;
    int adcounter = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.animatedmovies_fragment, container, false);
        AnimatedFragRecycler = rootView.findViewById(R.id.AnimatedFragmentRecycler);
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        AnimatedFragRecycler.setLayoutManager(gridLayoutManager);
        AnimatedFragRecycler.setHasFixedSize(true);
        swipeRefreshLayout = rootView.findViewById(R.id.AnimatedFragmentSwipeRefresh);
        frameLayout = rootView.findViewById(R.id.AnimatedFragment_movie_search_nointernet);
        loadingAnimation = rootView.findViewById(R.id.AnimatedFragmentLoading);

        AppLovinSdk.getInstance(getActivity()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(getActivity(),appLovinSdkConfiguration -> {
        });
        interstitialAd = new MaxInterstitialAd("YOUR_MAX_AD_UNIT_ID",getActivity());
        interstitialAd.setListener(this);

        Random random = new Random();
        // nextInt(4) gives 0 to 3, so counter is 1 to 4.
        counter = random.nextInt((4-1)+1)+1;

        AnimatedFragRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = gridLayoutManager.getChildCount();
                totalItemCount = gridLayoutManager.getItemCount();
                pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();
                if (loading) {
                    // True once the last item is on screen, e.g. 30 items with the first visible
                    // at 21 and 9 visible children gives 30 >= 30.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        // Cleared before the page check, so when page has reached totalPages it
                        // stays false until a later response sets it back.
                        loading = false;
                        if (page < totalPages) {
                            page = page + 1;
                            adcounter = adcounter+1;
                            // When adcounter reaches counter, e.g. on the third page load with
                            // counter 3, the count restarts, a new gap of 1 to 4 is drawn and an
                            // ad is loaded for onAdLoaded to show.
                            if (adcounter == counter){
                                adcounter = 0;
                                counter = random.nextInt((4-1)+1)+1;
                                interstitialAd.loadAd();
                            }
                            loadingAnimation.setVisibility(View.VISIBLE);
                            loadNetworkData(SearchURL + "&page=" + page, false);
                        }
                    }
                }
            }
        });
        // The adapter was built in onCreate, so it already exists when the view is made.
        AnimatedFragRecycler.setAdapter(animatedFragAdapter);
        // Reloading the base URL with refresh true makes the response replace the whole list
        // instead of appending to it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            loadNetworkData(SearchURL, true);
            swipeRefreshLayout.setRefreshing(true);
        });
        return rootView;
    }


    /**
     * Requests one page of movies, and its handlers update the views bound in onCreateView on the
     * main thread, where Volley delivers responses. With refresh true the adapter's list is
     * replaced; with false the page is appended.
     */
    private void loadNetworkData(String url, final boolean refresh) {
        List<YTSModel> ytsModelList = new ArrayList<>();
        JsonObjectRequest searchRequest = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            swipeRefreshLayout.setRefreshing(false);
            frameLayout.setVisibility(View.GONE);
            loadingAnimation.setVisibility(View.GONE);
            AnimatedFragRecycler.setVisibility(View.VISIBLE);
            JSONObject jsonObject = null,jsonSubObject = null;
            // If data, movie_count or limit is missing, movieCount and limit keep the values from
            // the previous response.
            try {
                jsonObject = response.getJSONObject("data");
                movieCount = jsonObject.getInt("movie_count");
                limit = jsonObject.getInt("limit");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONArray moviesArray = null;
            // A missing key in any movie or torrent ends the loop, but the movies parsed before it
            // are still shown.
            try {
                if (jsonObject != null) {
                    moviesArray = jsonObject.getJSONArray("movies");
                }
                if (moviesArray != null) {
                    for (int i=0 ; i<moviesArray.length() ; i++){
                        torrentModels = new ArrayList<>();
                        jsonSubObject = moviesArray.getJSONObject(i);
                        id = jsonSubObject.getInt("id");
                        title = jsonSubObject.getString("title");
                        year = jsonSubObject.getInt("year");
                        rating = jsonSubObject.getDouble("rating");
                        runtime = jsonSubObject.getInt("runtime");
                        synopsis = jsonSubObject.getString("synopsis");
                        smallCoverImage = jsonSubObject.getString("small_cover_image");
                        mediumCoverImage = jsonSubObject.getString("medium_cover_image");
                        largeCoverImage = jsonSubObject.getString("large_cover_image");
                        JSONArray subSubJsonArray = jsonSubObject.getJSONArray("torrents");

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

                        for (int j=0 ; j<subSubJsonArray.length() ; j++){
                            JSONObject subSubSubJsonobject = subSubJsonArray.getJSONObject(j);
                            String url_object = subSubSubJsonobject.getString("url");
                            String hash = subSubSubJsonobject.getString("hash");
                            String quality = subSubSubJsonobject.getString("quality");
                            int seeds = subSubSubJsonobject.getInt("seeds");
                            int peers = subSubSubJsonobject.getInt("peers");
                            String size = subSubSubJsonobject.getString("size");

                            TorrentModel torrentModel = new TorrentModel();
                            torrentModel.setUrl(url_object);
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
            } catch (JSONException e) {
                e.printStackTrace();
            }
            loading = true;
            // Ceiling division: 45 movies with a limit of 20 gives 2 + 1 = 3 pages. Until a limit
            // has been read, the page count stays as it is.
            if (limit != 0) {
                totalPages = movieCount/limit;
                if (movieCount%limit != 0) {
                    totalPages = totalPages + 1;
                }
            }
            // When the reported movie count is zero an alert is shown, but the list is still
            // updated below.
            if (movieCount == 0){
                Alerter.create(requireActivity())
                        .setTitle("Search Result")
                        .setText("No Movie Found")
                        .setBackgroundColorRes(R.color.purple_700)
                        .show();
            }
            // On refresh the adapter's list is replaced by this page's list; otherwise the page is
            // appended to the adapter's current list and ytsModels is cleared.
            if (ytsModels != null) {
                if (refresh) {
                    animatedFragAdapter.replaceAllItems(ytsModelList);
                } else {
                    animatedFragAdapter.addNewItems(ytsModelList);
                    ytsModels.clear();
                }
            }

        }, error -> {
            VolleyLog.d("TAG", "Error: " + error.getMessage());
            Alerter.create(requireActivity())
                    .setText("Network Error Please Check Your Network")
                    .setBackgroundColorRes(R.color.purple_700)
                    .show();
            frameLayout.setVisibility(View.VISIBLE);
            // Resetting loading lets a later scroll ask for a page again, while the no-internet
            // frame takes the grid's place.
            loading = true;
            loadingAnimation.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            AnimatedFragRecycler.setVisibility(View.GONE);
        });
        // A 60-second timeout, with Volley's default retry count and backoff.
        searchRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addToRequestQueue(searchRequest);
        // Empties the queue's cache each time a request is queued, so stored responses are dropped
        // between loads.
        getRequestQueue().getCache().invalidate(searchStringURL,true);
        getRequestQueue().getCache().clear();
    }

    /**
     * Creates the queue on first use from the host activity; requireActivity throws if the
     * fragment is not attached.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(requireActivity());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The interstitial is created in onCreateView, so it is released together with the view.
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
        // The click callback does nothing.
        animatedFragAdapter = new AnimatedFragAdapter(getActivity(), ytsModels, (view, position) -> {
        });
        // The first page is requested before the view exists, and its handlers use the views that
        // onCreateView binds.
        loadNetworkData(SearchURL, true);
    }

    /**
     * Shows the ad as soon as a load started by the scroll listener completes.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        if (interstitialAd.isReady()){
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
        // A failed load is retried at once by loading again.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
