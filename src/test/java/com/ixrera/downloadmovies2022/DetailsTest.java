/*
 * Checks the details screen for one movie, reached as a user would reach it: from a tap in the
 * Popular tab of the launcher, against the movie API replacement. Each test gets a freshly started
 * replacement and activity. The tests cover the movie's fields, which quality cards are shown,
 * handing the magnet link to a torrent client, the dialog shown when no client is installed, and
 * copying the link.
 */
package com.ixrera.downloadmovies2022;

import static com.ixrera.downloadmovies2022.MovieApi.shows;
import static com.ixrera.downloadmovies2022.MovieApi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Iron Orchard has two 720p torrents, a 1080p and a 2160p one, and no 3D. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    /**
     * Only the start of the link is compared. The value ends at an open "&tr=", and the tracker
     * list goes on after it.
     */
    private static final String MAGNET = "magnet:?xt=urn:btih:2A4B96BC19676B3B667F3E0D208195387740A216"
            + "&dn=Iron%20Orchard&tr=udp%3A%2F%2Fopen.demonii.com%3A1337%2Fannounce&tr=";
    private Application app;
    private Activity details;

    /**
     * Takes the grid position of Iron Orchard to be its index in the replacement's answer for
     * sort_by=rating, so the tab and that query must list movies in the same order.
     */
    @Before
    public void tapIronOrchardInThePopularTab() throws Exception {
        MovieApi.start();
        app = RuntimeEnvironment.getApplication();
        Activity main = MainActivityTest.launch();
        RecyclerView grid = main.findViewById(R.id.PopularFragmentRecycler);
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        JSONArray movies = MovieApi.movies("sort_by=rating");
        int found = 0;
        // If the title is absent, getJSONObject runs past the end of the array and throws, which
        // fails setup rather than looping forever.
        while (!movies.getJSONObject(found).getString("title").equals("Iron Orchard")) {
            found++;
        }
        int position = found;
        // A view holder exists only once its row is laid out, so the test scrolls and then waits
        // for layout before clicking.
        grid.scrollToPosition(position);
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Robolectric records the started intent instead of opening the activity, so the test
        // builds DownloadActivity from that same intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), intent.getComponent().getClassName());
        details = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Stops the replacement process so the next test starts its own on a new port.
        MovieApi.stop();
    }

    private String text(int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /**
     * Checks the displayed formats: the year and rating as plain numbers and the runtime with an "
     * m" suffix. The 3D card is hidden because the movie has no 3D torrent.
     */
    @Test
    public void showsTheMovieAndOneCardForEachQualityItHas() {
        assertEquals("Iron Orchard", text(R.id.movieTitleDownload));
        assertEquals("2013", text(R.id.yearTxt));
        assertEquals("6.2", text(R.id.ratingTxt));
        assertEquals("160 m", text(R.id.runtimeTxt));
        assertEquals("Iron Orchard: a action and sci-fi story.", text(R.id.synopsisMovie));
        assertEquals(View.VISIBLE, details.findViewById(R.id.movieQuality720p).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.movieQuality1080p).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.movieQuality2160p).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.movieQuality3d).getVisibility());
        assertEquals("1.07 GB", text(R.id.movieSize720p));
        assertEquals("556", text(R.id.movieSeeds720p));
        assertEquals("31", text(R.id.moviePeers720p));
        // Joins the three 2160p fields with spaces so that one assertion checks size, seeds and
        // peers together.
        assertEquals("4.29 GB 270 161", text(R.id.movieSize2160p) + " " + text(R.id.movieSeeds2160p)
                + " " + text(R.id.moviePeers2160p));
    }

    @Test
    public void downloadHandsTheMagnetLinkToATorrentClient() {
        // Registers an activity for the magnet scheme so the download intent resolves to a client
        // instead of opening the no-client dialog.
        MainActivityTest.installViewer("magnet");
        details.findViewById(R.id.downloadBtn720p).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString(), intent.getDataString().startsWith(MAGNET));
    }

    /**
     * No viewer is installed here, so the 1080p download finds no handler and shows the dialog.
     */
    @Test
    public void withoutAClientTheDialogOffersTheStoreOrCloses() {
        details.findViewById(R.id.downloadBtn1080p).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The Yes button opens the store page of a client; No only dismisses the dialog.
        dialog.findViewById(R.id.noclientYesBtn).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.utorrent.client",
                shadowOf(app).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.noclientNoBtn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void copyPutsTheMagnetLinkOnTheClipboard() {
        details.findViewById(R.id.CopyUrlBtn720p).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith(MAGNET));
        // The confirmation counts only if a visible TextView in the window shows the text.
        assertTrue(shows(details.getWindow().getDecorView(), "Link Copied"));
    }
}
