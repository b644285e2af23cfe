/*
 * Drives the title search and advanced search screens under Robolectric against MovieApi, which
 * setUp starts before each test and tearDown stops after it. Each test opens a screen from the
 * main activity, through the options menu or the navigation drawer, and then calls search, which
 * types a query, clicks the button and waits for an adapter change or an alert text. Results are
 * compared as "title year rating" strings built by TabsTest.rows from the grid, against strings
 * that TabsTest.expected or catalogue build from MovieApi's own data.
 */
package com.ixrera.downloadmovies2022;

import static com.ixrera.downloadmovies2022.MovieApi.shows;
import static com.ixrera.downloadmovies2022.MovieApi.waitFor;
import static com.ixrera.downloadmovies2022.TabsTest.expected;
import static com.ixrera.downloadmovies2022.TabsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private Application app;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        MovieApi.start();
        app = RuntimeEnvironment.getApplication();
        // Every test starts from this launched main activity; openSearch and openAdvanceSearch
        // read the intents it starts.
        main = MainActivityTest.launch();
    }

    @After
    public void tearDown() throws Exception {
        MovieApi.stop();
    }

    private Activity openSearch() {
        shadowOf(main).clickMenuItem(R.id.searchMovies);
        // The menu click only records an intent in the shadow application, so the screen is built
        // here from that intent, and setup takes it through create, start and resume so its views
        // exist.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MoviesSearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MoviesSearchActivity.class, intent).setup().get();
    }

    private Activity openAdvanceSearch() {
        NavigationView navigation = main.findViewById(R.id.myNavigation);
        // Runs the drawer item's action without a touch event or an open drawer.
        navigation.getMenu().performIdentifierAction(R.id.advancesearch, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AdvanceSearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AdvanceSearchActivity.class, intent).setup().get();
    }

    /** Searches and waits for the answer: new items in the grid, or the given alert. */
    private static void search(Activity screen, String query, int button, int grid, String alert) throws Exception {
        RecyclerView.Adapter results = ((RecyclerView) screen.findViewById(grid)).getAdapter();
        // The flag sits in an array so the anonymous observer can set it.
        boolean[] changed = {false};
        // Only onChanged is overridden, and the default item-range methods do nothing, so only a
        // whole-data change notice ends the wait.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        };
        // Registered before the click, so a change made during the click itself is not missed.
        results.registerAdapterDataObserver(observer);
        ((TextInputLayout) screen.findViewById(button == R.id.searchBtn ? R.id.SearchMovieInputLayout
                : R.id.AdvanceSearchMovieInputLayout)).getEditText().setText(query);
        screen.findViewById(button).performClick();
        // With no alert expected the flag decides; otherwise only the alert text does, so a grid
        // change alone does not end the wait.
        waitFor(() -> alert == null ? changed[0] : shows(screen.getWindow().getDecorView(), alert));
        // Each call registers a fresh observer on the same adapter, so it is removed here to stop
        // observers from piling up.
        results.unregisterAdapterDataObserver(observer);
    }

    /**
     * The value must equal one of the spinner's entries, since getPosition gives -1 for any other.
     */
    private static void choose(Activity screen, int spinner, String value) {
        Spinner choice = screen.findViewById(spinner);
        choice.setSelection(((ArrayAdapter<CharSequence>) choice.getAdapter()).getPosition(value));
    }

    @Test
    public void searchFindsByTitleWordsAndOpensTheTappedMovie() throws Exception {
        Activity screen = openSearch();
        RecyclerView grid = screen.findViewById(R.id.SearchActivityRecycler);
        // The lower-case query is expected to find both titles that contain Harbor, in this order.
        search(screen, "harbor", R.id.searchBtn, R.id.SearchActivityRecycler, null);
        assertEquals(Arrays.asList("Harbor Lights 2019 5.7", "The Silent Harbor 2008 4.8"), rows(grid));
        // A title that holds a plus sign must come back as the only match.
        search(screen, "Moth + Lantern", R.id.searchBtn, R.id.SearchActivityRecycler, null);
        assertEquals(Arrays.asList("Moth + Lantern 2020 5.7"), rows(grid));
        search(screen, "Silent Harbor", R.id.searchBtn, R.id.SearchActivityRecycler, null);
        // The click needs a laid-out holder, and findViewHolderForAdapterPosition gives null until
        // row 0 is on screen, which can come after the count change that search waited for.
        waitFor(() -> grid.getAdapter().getItemCount() == 1 && grid.findViewHolderForAdapterPosition(0) != null);
        assertEquals(Arrays.asList("The Silent Harbor 2008 4.8"), rows(grid));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap records an intent to DownloadActivity, and its Name extra must carry the tapped
        // title.
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("The Silent Harbor", details.getStringExtra("Name"));
    }

    @Test
    public void anEmptyFieldOrNoMatchEndsInTheHomeTextAndNoMovieFound() throws Exception {
        Activity screen = openSearch();
        View home = screen.findViewById(R.id.homePageText);
        // An empty field gets the No Movie Found alert and leaves the home text showing.
        search(screen, "", R.id.searchBtn, R.id.SearchActivityRecycler, "No Movie Found");
        assertEquals(View.VISIBLE, home.getVisibility());
        search(screen, "harbor", R.id.searchBtn, R.id.SearchActivityRecycler, null);
        assertEquals(View.GONE, home.getVisibility());
        // The first No Movie Found banner must be gone before the next wait looks for it again, so
        // 5 s of main-looper time are run, past delayed removals such as Alerter's 3000 ms one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        search(screen, "no such film", R.id.searchBtn, R.id.SearchActivityRecycler, "No Movie Found");
        assertEquals(View.VISIBLE, home.getVisibility());
        // A search with no match must also empty the grid instead of keeping the harbor rows.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.SearchActivityRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void scrollingSearchResultsToTheEndAppendsTheNextPage() throws Exception {
        Activity screen = openSearch();
        RecyclerView grid = screen.findViewById(R.id.SearchActivityRecycler);
        search(screen, "e", R.id.searchBtn, R.id.SearchActivityRecycler, null);
        // One page holds 20 movies.
        assertEquals(20, grid.getAdapter().getItemCount());
        // Bringing the last row into view makes the screen ask for page 2.
        grid.scrollToPosition(19);
        waitFor(() -> grid.getAdapter().getItemCount() == 40);
        // The expected rows are page 1 followed by page 2, so 20 + 20 = 40 rows.
        List<String> two = new ArrayList<>(expected(MovieApi.movies("query_term=e")));
        two.addAll(expected(MovieApi.movies("query_term=e&page=2")));
        assertEquals(two, rows(grid));
    }

    @Test
    public void aNewSearchWhileAPageLoadsShowsOnlyItsOwnResults() throws Exception {
        MoviesSearchActivity screen = (MoviesSearchActivity) openSearch();
        RecyclerView grid = screen.findViewById(R.id.SearchActivityRecycler);
        search(screen, "e", R.id.searchBtn, R.id.SearchActivityRecycler, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Scrolling far past the end asks for page 2 of the "e" results.
        grid.scrollBy(0, 100_000);
        assertEquals(false, screen.loading);
        // Real time passes here, not looper time, before the new search is typed.
        Thread.sleep(1000);
        ((TextInputLayout) screen.findViewById(R.id.SearchMovieInputLayout)).getEditText().setText("harbor");
        screen.findViewById(R.id.searchBtn).performClick();
        // The click goes without search, and the wait ends on the first count that neither page 1
        // alone (20) nor pages 1 and 2 together (40) would give; the rows must then be only the
        // two harbor titles.
        waitFor(() -> grid.getAdapter().getItemCount() != 20 && grid.getAdapter().getItemCount() != 40);
        assertEquals(Arrays.asList("Harbor Lights 2019 5.7", "The Silent Harbor 2008 4.8"), rows(grid));
    }

    /** The catalogue's movies that pass the filter, as rows, best rated first. */
    private static List<String> catalogue(String genre, double minimum, String quality) throws Exception {
        JSONArray all = MovieApi.catalogue();
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject movie = all.getJSONObject(i);
            // Matching the quoted name inside the array's JSON text keeps Drama from matching any
            // longer genre name that merely contains it.
            String genres = movie.getJSONArray("genres").toString();
            // org.json writes this text without spaces, so a quality is matched as the exact text
            // "quality":"3D".
            String qualities = movie.getJSONArray("torrents").toString();
            // A null genre or quality means no filter on that field, and the rating bound is
            // inclusive, so 5.0 passes a minimum of 5.
            if ((genre == null || genres.contains('"' + genre + '"')) && movie.getDouble("rating") >= minimum
                    && (quality == null || qualities.contains("\"quality\":\"" + quality + '"'))) {
                found.add(movie);
            }
        }
        // List.sort is stable, so equal ratings keep catalogue order; for example, ratings 5.7,
        // 4.8 and 7.1 with a minimum of 5 become 7.1, 5.7.
        found.sort(Comparator.comparingDouble((JSONObject movie) -> movie.optDouble("rating")).reversed());
        return expected(new JSONArray(found));
    }

    @Test
    public void advanceSearchFiltersByGenreRatingAndQualityInTheChosenOrder() throws Exception {
        Activity screen = openAdvanceSearch();
        RecyclerView grid = screen.findViewById(R.id.AdvanceSearchActivityRecycler);
        View home = screen.findViewById(R.id.AdvancehomePageText);
        // Before any spinner is changed, a title search must give the same single row as on the
        // plain screen.
        search(screen, "Moth + Lantern", R.id.AdvanceSearchBtn, R.id.AdvanceSearchActivityRecycler, null);
        assertEquals(Arrays.asList("Moth + Lantern 2020 5.7"), rows(grid));
        choose(screen, R.id.spinnerGenre, "Drama");
        choose(screen, R.id.spinnerRating, "5");
        choose(screen, R.id.spinnerSortBy, "rating");
        // An empty field still gives results here, because the filters alone select the movies,
        // best rated first since sort is set to rating.
        search(screen, "", R.id.AdvanceSearchBtn, R.id.AdvanceSearchActivityRecycler, null);
        assertEquals(catalogue("Drama", 5, null), rows(grid));
        assertEquals(View.GONE, home.getVisibility());

        // Spinner choices carry over between searches, so sort stays rating; All is expected to
        // drop the genre filter, hence the null genre passed to catalogue.
        choose(screen, R.id.spinnerGenre, "All");
        choose(screen, R.id.spinnerRating, "7");
        choose(screen, R.id.spinnerQuality, "3D");
        search(screen, "", R.id.AdvanceSearchBtn, R.id.AdvanceSearchActivityRecycler, null);
        assertEquals(catalogue(null, 7, "3D"), rows(grid));

        // Quality stays 3D from before, and Western with at least 9 is expected to match nothing.
        choose(screen, R.id.spinnerGenre, "Western");
        choose(screen, R.id.spinnerRating, "9");
        search(screen, "", R.id.AdvanceSearchBtn, R.id.AdvanceSearchActivityRecycler, "No Movie Found");
        assertEquals(View.VISIBLE, home.getVisibility());
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void withTheApiStoppedBothSearchScreensShowNoInternet() throws Exception {
        // Stopped before either screen opens, so both searches run with the API down.
        MovieApi.stop();
        Activity screen = openSearch();
        search(screen, "harbor", R.id.searchBtn, R.id.SearchActivityRecycler, "Network Error Please Check Your Network");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_movie_search_nointernet).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.SearchActivityRecycler).getVisibility());

        Activity advance = openAdvanceSearch();
        // shows looks only in this activity's own decor view, so a banner left on the first screen
        // cannot end this wait.
        search(advance, "harbor", R.id.AdvanceSearchBtn, R.id.AdvanceSearchActivityRecycler,
                "Network Error Please Check Your Network");
        assertEquals(View.VISIBLE, advance.findViewById(R.id.AdvanceActivity_movie_search_nointernet).getVisibility());
        assertEquals(View.GONE, advance.findViewById(R.id.AdvanceSearchActivityRecycler).getVisibility());
    }

    @Test
    public void anAnswerWithoutDataEndsInNoMovieFoundOnBothSearchScreens() throws Exception {
        // The answer has a status but no data, and the latch starts at zero, unlike the count-1
        // gate that TabsTest releases by hand.
        MovieApi.answer("{\"status\":\"error\"}", new CountDownLatch(0));
        Activity screen = openSearch();
        // Both screens must treat this answer as no result, not as a network error.
        search(screen, "harbor", R.id.searchBtn, R.id.SearchActivityRecycler, "No Movie Found");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.homePageText).getVisibility());
        Activity advance = openAdvanceSearch();
        search(advance, "harbor", R.id.AdvanceSearchBtn, R.id.AdvanceSearchActivityRecycler, "No Movie Found");
        assertEquals(View.VISIBLE, advance.findViewById(R.id.AdvancehomePageText).getVisibility());
    }
}
