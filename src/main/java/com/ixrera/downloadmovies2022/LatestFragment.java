/*
 * Shows movies from the YTS list endpoint in a three-column grid, fetching the next page when the
 * list is scrolled to the end and reloading page one on swipe-to-refresh. onCreate builds the
 * adapter and requests page one. onCreateView wires the grid, scroll listener and refresh.
 * loadNetworkData sends a Volley GET, parses the reply into YTSModel objects, recomputes
 * totalPages and passes the batch to the adapter. The scroll listener clears the loading flag when
 * it asks for a page, and either Volley callback sets it again. A counter loads an interstitial
 * every one to four such page loads, and onAdLoaded shows it.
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

public class LatestFragment extends Fragment implements MaxAdListener{

    /**
     * Page size from the last reply's data object; while it is zero the page count is left alone,
     * so totalPages keeps its starting value of 1.
     */
    private  int limit;
    /**
     * Total matches the API reports; it feeds the page count and triggers the No Movie Found alert
     * when zero.
     */
    private  int movieCount;

    private LottieAnimationView loadingAnimation;

    private GridLayoutManager gridLayoutManager;
    private  SwipeRefreshLayout swipeRefreshLayout;
    private  FrameLayout frameLayout;
    private  String searchString;
    private  String searchStringURL;

    private  List<YTSModel> ytsModels;
    /**
     * Scratch values overwritten for each movie while a reply is parsed, then copied into a new
     * YTSModel; they carry no meaning between replies.
     */
    private  Integer id;
    private  String title;
    private  Integer year;
    private  Double rating;
    private  Integer runtime;
    private  String synopsis;
    private  String smallCoverImage;
    private  String mediumCoverImage;
    private  String largeCoverImage;
    /**
     * Replaced with a new list for every parsed movie, so each YTSModel keeps its own torrents.
     */
    private List<TorrentModel> torrentModels;
    private  RecyclerView LatestFragRecycler;
    private  LatestFragAdapter latestFragAdapter;
    private RequestQueue requestQueue;
    /**
     * Starts at 1, so page < totalPages is false and no scroll paging happens until a reply sets
     * the real count.
     */
    int totalPages=1;
    int page= 1;
    int pastVisibleItems;
    int visibleItemCount;
    int totalItemCount;
    /**
     * True when the scroll listener may request another page; cleared when it starts one, set
     * again by the reply and error callbacks.
     */
    boolean loading=true;
    /**
     * Next pages append &page= and the number, for example &page=3.
     */
    private String SearchURL="https://yts.mx/api/v2/list_movies.json?sort_by=year";
    public LatestFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view  = inflater.inflate(R.layout.latestmovies_fragment, container, false);
        LatestFragRecycler = view.findViewById(R.id.LatestFragmentRecycler);
       gridLayoutManager = new GridLayoutManager(getContext(),3);
        LatestFragRecycler.setLayoutManager(gridLayoutManager);
        LatestFragRecycler.setHasFixedSize(true);
        swipeRefreshLayout =view.findViewById(R.id.LatestFragmentSwipeRefresh);
        frameLayout = view.findViewById(R.id.LatestFragment_movie_search_nointernet);
        loadingAnimation = view.findViewById(R.id.LatestFragmentLoading);

        // The mediation provider is set before initializeSdk runs; the completion callback is
        // empty, so nothing here waits for it.
        AppLovinSdk.getInstance( getActivity() ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( getActivity(), new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );

        // A new interstitial is made each time the view is built and destroyed in onDestroyView;
        // this fragment receives its load callbacks.
        interstitialAd = new MaxInterstitialAd( "YOUR_LATEST_INTERSTITIAL_AD_UNIT_ID", getActivity());
        interstitialAd.setListener( this );

        // Show an interstitial after a random number (1 to 4) of page loads
        Random random =new Random();
        // For example, nextInt returning 2 makes counter 3, so the ad loads on the third
        // scroll-triggered page load.
        counter  = random.nextInt(4);
        counter++;

        LatestFragRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Children laid out plus the first visible position reaching the item count means
                // the last row is on screen.
                visibleItemCount = gridLayoutManager.getChildCount();
                totalItemCount = gridLayoutManager.getItemCount();
                pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();//First Visible item position
                if (loading == true) {
                    // For example, 60 items with 9 children shown from position 51 gives 9 + 51 =
                    // 60, so the next page is requested.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        // Cleared before the request so more scroll events cannot start another
                        // page; on the last page it stays false until a later reply sets it.
                        loading = false;

                        if (page < totalPages) {
                            // adcounter counts page loads since the last ad; when it reaches
                            // counter it resets, a new target of 1 to 4 is drawn and an ad load
                            // starts.
                            adcounter++;
                            if(adcounter==counter)
                            {
                                adcounter=0;
                                counter  = random.nextInt(4);
                                counter++;
                                interstitialAd.loadAd();
                            }
                            // Raised before the request, so the URL asks for the following page,
                            // for example page 2 after the first.
                            page++;
                            loadingAnimation.setVisibility(View.VISIBLE);
                            loadNetworkData(SearchURL + "&page=" + page,false);
                        }
                    }
                }

            }
        });


        // The adapter was built in onCreate, so a recreated view reuses it with its items.
        LatestFragRecycler.setAdapter(latestFragAdapter);
        // Refresh resets paging to page 1 and passes Swipe true, so the reply goes to
        // replaceAllItems.
        swipeRefreshLayout.setOnRefreshListener(()->{
            page = 1;
            loadNetworkData(SearchURL,true);
            swipeRefreshLayout.setRefreshing(true);
        });

        return  view;
    }


    /**
     * Swipe picks the adapter method that receives the parsed batch: replaceAllItems when true,
     * addNewItems when false.
     */
    private  void loadNetworkData(String url, final boolean Swipe)
    {
        List<YTSModel> ytsModelList = new ArrayList<>();

        // making fresh volley request and getting json
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,url
                , null,
                response -> {

                   //removing progress bar after response
                    swipeRefreshLayout.setRefreshing(false);
                    // A reply hides the no-connection view and loading animation and shows the
                    // grid, undoing the error callback.
                    frameLayout.setVisibility(View.GONE);
                    loadingAnimation.setVisibility(View.GONE);
                    LatestFragRecycler.setVisibility(View.VISIBLE);


                    // Parsing json response
                    JSONObject jsonObject=null;

                    // If data is missing, jsonObject stays null and the movie loop is skipped; a
                    // missing count leaves the fields not yet read at their earlier values.
                    try {
                        jsonObject = response.getJSONObject("data");
                        movieCount = jsonObject.getInt("movie_count");
                        limit = jsonObject.getInt("limit");


                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                    // Separate try, so movies still parse when a count fails; a JSONException
                    // partway keeps movies already added and drops the rest.
                    try {
                        JSONArray jsonArray = null;
                        if (jsonObject != null) {
                            // getJSONArray throws when movies is absent, which lands in the catch
                            // below and leaves the batch empty.
                            jsonArray = jsonObject.getJSONArray("movies");
                        }
                        if(jsonArray!=null)
                        for (int i = 0; i < jsonArray.length(); i++) {
                            torrentModels = new ArrayList<>();
                            JSONObject jsonObject_obj = jsonArray.getJSONObject(i);
                            id = jsonObject_obj.getInt("id");
                            title = jsonObject_obj.getString("title");
                            year = jsonObject_obj.getInt("year");
                            rating = jsonObject_obj.getDouble("rating");
                            runtime = jsonObject_obj.getInt("runtime");
                            synopsis = jsonObject_obj.getString("synopsis");
                            smallCoverImage = jsonObject_obj.getString("small_cover_image");
                            mediumCoverImage = jsonObject_obj.getString("medium_cover_image");
                            largeCoverImage = jsonObject_obj.getString("large_cover_image");
                            // A missing torrents array stops parsing here, dropping this and later
                            // movies in the page.
                            JSONArray jsonArray1 = jsonObject_obj.getJSONArray("torrents");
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

                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                String TorrentUrl = jsonObject1.getString("url");
                                String TorrentHash = jsonObject1.getString("hash");
                                String TorrentQuality = jsonObject1.getString("quality");
                                int TorrentSeed = jsonObject1.getInt("seeds");
                                int TorrentPeers = jsonObject1.getInt("peers");
                                String TorrentSize = jsonObject1.getString("size");
                                TorrentModel torrentModel = new TorrentModel();
                                torrentModel.setUrl(TorrentUrl);
                                torrentModel.setHash(TorrentHash);
                                torrentModel.setQuality(TorrentQuality);
                                torrentModel.setSeeds(TorrentSeed);
                                torrentModel.setPeers(TorrentPeers);
                                torrentModel.setSize(TorrentSize);
                                torrentModels.add(torrentModel);

                            }
                            ytsModel.setTorrentModels(torrentModels);
                            ytsModelList.add(ytsModel);

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    loading = true;

                    // Page count rounded up. For example, movie_count 45 with limit 20 gives 2 + 1
                    // = 3 pages. Until a limit has been read, the page count stays as it is.
                    if(limit!=0){
                        totalPages=movieCount/limit;
                        // Round up for a partial last page
                        if(movieCount%limit!=0){
                            totalPages+=1;
                        }
                    }
                    // Also true when the reply lacked movie_count and no earlier reply set it,
                    // since movieCount starts at zero.
                    if(movieCount==0){
                        Alerter.create(requireActivity())
                                .setTitle("Search Result")
                                .setText("No Movie Found")
                                .setBackgroundColorRes(R.color.purple_700)
                                .show();
                    }
                    if(ytsModels!=null){
                        if(Swipe){
                            latestFragAdapter.replaceAllItems(ytsModelList);
                        }
                        else {
                            latestFragAdapter.addNewItems(ytsModelList);
                            ytsModels.clear();
                        }}



                }, error -> {
                    // On failure: log, alert, show the no-connection view in place of the grid and
                    // set loading back so a later scroll can request again.
                    VolleyLog.d("TAG", "Error: " + error.getMessage());
                    Alerter.create(requireActivity())
                            .setText("Network Error Please Check Your Network")
                            .setBackgroundColorRes(R.color.purple_700)
                            .show();
                    frameLayout.setVisibility(View.VISIBLE);
                    loading = true;
                    loadingAnimation.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    LatestFragRecycler.setVisibility(View.GONE);


                });

        // Each attempt may wait up to 60 seconds before Volley retries with its default count and
        // backoff.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addToRequestQueue(jsonObjectRequest);


        getRequestQueue().getCache().invalidate(searchStringURL, true);
        // The queue's whole response cache is emptied after each request is queued.
        getRequestQueue().getCache().clear();


    }

    /**
     * Lazily creates one queue from the activity context; later calls reuse it until onDestroy
     * stops it. requireActivity throws when the fragment is not attached.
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
        // Releases the interstitial made in onCreateView; the next onCreateView makes a fresh one.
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


    /**
     * Creates the list and adapter once per fragment instance and requests page one before any
     * view exists; the reply callback then updates views set up in onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ytsModels = new ArrayList<>();
        latestFragAdapter = new LatestFragAdapter(getActivity(), ytsModels,(view, position) -> {
        });
        loadNetworkData(SearchURL,true);
    }
    /**
     * Interstitial of the current view; counter is the target of page loads between ads, 1 to 4,
     * and adcounter counts toward it.
     */
    private MaxInterstitialAd interstitialAd;
   int counter;
    int adcounter=0;

    /**
     * Shows the ad as soon as it is ready, so a successful load is displayed at once.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
        if(interstitialAd.isReady())
           interstitialAd.showAd();

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Starts another load right away; a later success reaches onAdLoaded and is shown.
        interstitialAd.loadAd();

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
