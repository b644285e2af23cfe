package com.ixrera.downloadmovies2022;

import static com.ixrera.downloadmovies2022.MovieApi.waitFor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn -q test -Dtest=AppHost): the host's part of starting the app.
 * Starts the movie API replacement and the launcher activity under Robolectric against it, lets
 * each tab's first page load, prints each tab's first titles and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void start() throws Exception {
        MovieApi.start();
        Activity activity = MainActivityTest.launch();
        String[] tabs = {"LATEST", "POPULAR", "ANIMATED", "MIX"};
        int[] grids = {R.id.LatestFragmentRecycler, R.id.PopularFragmentRecycler,
                R.id.AnimatedFragmentRecycler, R.id.MixFragmentRecycler};
        for (int i = 0; i < tabs.length; i++) {
            RecyclerView grid = activity.findViewById(grids[i]);
            waitFor(() -> grid.getAdapter().getItemCount() > 0);
            List<String> rows = TabsTest.rows(grid);
            System.out.println(tabs[i] + ": " + rows.size() + " movies, first " + rows.subList(0, Math.min(3, rows.size())));
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/main-screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of the main screen: " + file.getAbsolutePath());
        MovieApi.stop();
    }
}
