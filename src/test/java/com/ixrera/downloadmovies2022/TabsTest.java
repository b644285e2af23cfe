/*
 * Checks the main activity's four tab grids against MovieApi: each tab's first page, paging on
 * scroll until the last page, pull-to-refresh, a failed load, answers without movies, and answers
 * that arrive after the activity is gone. rows and expected are package-level helpers that
 * SearchTest also uses, so the grid and the API's JSON are both reduced to "title year rating"
 * strings in the same way. tearDown stops MovieApi after every test; each test starts it, or sets
 * a canned answer, before it launches the activity.
 */
package com.ixrera.downloadmovies2022;

import static com.ixrera.downloadmovies2022.MovieApi.shows;
import static com.ixrera.downloadmovies2022.MovieApi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * Set by each test; grid, tab and refresh look up their views in it.
     */
    private Activity activity;

    @After
    public void tearDown() throws Exception {
        MovieApi.stop();
    }

    private RecyclerView grid(int id) {
        return activity.findViewById(id);
    }

    /** Each row of the grid as "title year rating", bound through the grid's own adapter. */
    static List<String> rows(RecyclerView grid) {
        RecyclerView.Adapter adapter = grid.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows are bound into fresh holders instead of being read from the screen, so rows
            // that are not laid out still count; view type 0 is passed for every position.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(holder, i);
            // For example, a bound row showing Harbor Lights, 2019 and 5.7 gives "Harbor Lights
            // 2019 5.7".
            rows.add(text(holder.itemView, R.id.movieTitle) + " " + text(holder.itemView, R.id.movieYear)
                    + " " + text(holder.itemView, R.id.movieRating));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static List<String> expected(JSONArray movies) throws Exception {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < movies.length(); i++) {
            JSONObject movie = movies.getJSONObject(i);
            // getDouble turns a whole-number rating into, for example, 7.0, so a screen row must
            // show 7.0 for the two strings to match.
            rows.add(movie.getString("title") + " " + movie.getInt("year") + " " + movie.getDouble("rating"));
        }
        return rows;
    }

    /**
     * Returns the first attached fragment of the type; if there is none, the test fails with the
     * type's simple name.
     */
    private <T extends Fragment> T tab(Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Pull-to-refresh, as the swipe gesture ends: the layout calls its listener. */
    private void refresh(int id) throws Exception {
        SwipeRefreshLayout layout = activity.findViewById(id);
        // setRefreshing does not call the listener, so the layout's private mListener is read and
        // called directly; if a library lacks that field, this line throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * A further page must exist, because the wait ends only when the count rises above its value
     * before the scroll.
     */
    private static void scrollToEnd(RecyclerView grid) throws Exception {
        int before = grid.getAdapter().getItemCount();
        grid.scrollToPosition(before - 1);
        waitFor(() -> grid.getAdapter().getItemCount() > before);
    }

    @Test
    public void eachTabShowsItsQueryInTheApiOrder() throws Exception {
        MovieApi.start();
        activity = MainActivityTest.launch();
        int[] grids = {R.id.LatestFragmentRecycler, R.id.PopularFragmentRecycler,
                R.id.AnimatedFragmentRecycler, R.id.MixFragmentRecycler};
        // The two arrays run in parallel, so index i pairs a tab's grid with its query, and the
        // Mix tab's query is empty.
        String[] queries = {"sort_by=year", "sort_by=rating", "genre=Animation&sort_by=rating", ""};
        for (int i = 0; i < grids.length; i++) {
            RecyclerView grid = grid(grids[i]);
            waitFor(() -> grid.getAdapter().getItemCount() > 0);
            // The query is the assert message, so a failure names the tab's query.
            assertEquals(queries[i], expected(MovieApi.movies(queries[i])), rows(grid));
        }
    }

    @Test
    public void scrollingAppendsPagesUntilTheLastAndRefreshStartsAgain() throws Exception {
        MovieApi.start();
        activity = MainActivityTest.launch();
        RecyclerView grid = grid(R.id.LatestFragmentRecycler);
        waitFor(() -> grid.getAdapter().getItemCount() == 20);
        scrollToEnd(grid);
        List<String> two = new ArrayList<>(expected(MovieApi.movies("sort_by=year")));
        two.addAll(expected(MovieApi.movies("sort_by=year&page=2")));
        assertEquals(two, rows(grid));
        scrollToEnd(grid);
        // Two scrolls after page 1 give 45 rows, so page 3 held 5 and was the last.
        assertEquals(45, grid.getAdapter().getItemCount());
        grid.scrollToPosition(44);
        waitFor(() -> true);
        // Scrolling to the last row again must not load a page 4: page stays 3 and the count stays
        // 45.
        assertEquals(3, tab(LatestFragment.class).page);
        assertEquals(45, grid.getAdapter().getItemCount());

        // The refresh starts over at page 1 with 20 rows, and paging again must give the same
        // first two pages.
        refresh(R.id.LatestFragmentSwipeRefresh);
        waitFor(() -> grid.getAdapter().getItemCount() == 20);
        assertEquals(expected(MovieApi.movies("sort_by=year")), rows(grid));
        scrollToEnd(grid);
        assertEquals(two, rows(grid));
    }

    @Test
    public void aFailedLoadShowsTheNoInternetFrameUntilARefreshSucceeds() throws Exception {
        MovieApi.start();
        // Started and then stopped, so the tabs load with the API down.
        MovieApi.stop();
        activity = MainActivityTest.launch();
        View frame = activity.findViewById(R.id.PopularFragment_movie_search_nointernet);
        waitFor(() -> frame.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, grid(R.id.PopularFragmentRecycler).getVisibility());
        assertTrue(shows(activity.getWindow().getDecorView(), "Network Error Please Check Your Network"));

        MovieApi.start();
        // After the restart, only the Popular tab is refreshed and checked, and its grid must come
        // back with the sort_by=rating rows.
        refresh(R.id.PopularFragmentSwipeRefresh);
        RecyclerView grid = grid(R.id.PopularFragmentRecycler);
        waitFor(() -> grid.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(expected(MovieApi.movies("sort_by=rating")), rows(grid));
    }

    @Test
    public void anEmptyAnswerShowsNoMovieFound() throws Exception {
        File empty = File.createTempFile("movies", ".json");
        // A temporary file holding an empty JSON array is handed to start.
        Files.write(empty.toPath(), "[]".getBytes());
        MovieApi.start(empty.getPath());
        activity = MainActivityTest.launch();
        waitFor(() -> shows(activity.getWindow().getDecorView(), "No Movie Found"));
        assertEquals(0, grid(R.id.MixFragmentRecycler).getAdapter().getItemCount());
    }

    @Test
    public void anAnswerWithoutDataShowsNoMovieFound() throws Exception {
        MovieApi.answer("{\"status\":\"error\"}", new CountDownLatch(0));
        activity = MainActivityTest.launch();
        waitFor(() -> shows(activity.getWindow().getDecorView(), "No Movie Found"));
        for (int id : new int[] {R.id.LatestFragmentRecycler, R.id.PopularFragmentRecycler,
                R.id.AnimatedFragmentRecycler, R.id.MixFragmentRecycler}) {
            // Each grid must become visible and hold no items.
            waitFor(() -> grid(id).getVisibility() == View.VISIBLE);
            assertEquals(0, grid(id).getAdapter().getItemCount());
        }
    }

    @Test
    public void answersArrivingAfterTheScreenClosedChangeNothing() throws Exception {
        CountDownLatch gate = new CountDownLatch(1);
        // The count-1 gate is released only after the activity is destroyed.
        MovieApi.answer("{\"status\":\"ok\",\"data\":{\"movie_count\":0,\"limit\":20}}", gate);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // All four requests, one for each tab, must have been asked before the activity closes.
        waitFor(() -> MovieApi.asked() == 4);
        // The activity is paused, stopped and destroyed before the gate opens.
        controller.pause().stop().destroy();
        gate.countDown();
        // There is no assertion: the test passes if the late answers cause no failure during about
        // one second of wall-clock waiting.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
