/*
 * Binds one movie_items_row layout to seven typed child views under a ConstraintLayout root. The
 * inflate overloads create the tree, attach it to a parent only when asked, and pass the root to
 * bind. bind looks each child up by id in a fixed order and constructs the holder only when all
 * seven are present. Any absent child stops the lookups and produces an exception naming that id.
 * Callers then read the public final fields directly instead of searching the tree again.
 */
package com.ixrera.downloadmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrera.downloadmovies.R;

public final class MovieItemsRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardMovie;

    @NonNull
    public final LinearLayout dividerDetailSection;

    @NonNull
    public final ImageView moviePoster;

    @NonNull
    public final TextView movieRating;

    @NonNull
    public final TextView movieTitle;

    @NonNull
    public final TextView movieYear;

    @NonNull
    public final LinearLayout viewgroup;

    private MovieItemsRowBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardMovie,
            @NonNull LinearLayout dividerDetailSection, @NonNull ImageView moviePoster,
            @NonNull TextView movieRating, @NonNull TextView movieTitle,
            @NonNull TextView movieYear, @NonNull LinearLayout viewgroup) {
        this.rootView = rootView;
        this.cardMovie = cardMovie;
        this.dividerDetailSection = dividerDetailSection;
        this.moviePoster = moviePoster;
        this.movieRating = movieRating;
        this.movieTitle = movieTitle;
        this.movieYear = movieYear;
        this.viewgroup = viewgroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MovieItemsRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to build layout params from, so the
        // root's layout_ attributes are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MovieItemsRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false even with a parent, so the parent only shapes the layout params. The
        // explicit addView below attaches, and it fails on a null parent.
        View root = inflater.inflate(R.layout.movie_items_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MovieItemsRowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.cardMovie;
            // Each step overwrites id before searching, so a break carries out the id of the view
            // that was not found, and later steps are skipped.
            CardView cardMovie = ViewBindings.findChildViewById(rootView, id);
            if (cardMovie == null) {
                break missingId;
            }

            id = R.id.dividerDetailSection;
            LinearLayout dividerDetailSection = ViewBindings.findChildViewById(rootView, id);
            if (dividerDetailSection == null) {
                break missingId;
            }

            id = R.id.moviePoster;
            ImageView moviePoster = ViewBindings.findChildViewById(rootView, id);
            if (moviePoster == null) {
                break missingId;
            }

            id = R.id.movieRating;
            TextView movieRating = ViewBindings.findChildViewById(rootView, id);
            if (movieRating == null) {
                break missingId;
            }

            id = R.id.movieTitle;
            TextView movieTitle = ViewBindings.findChildViewById(rootView, id);
            if (movieTitle == null) {
                break missingId;
            }

            id = R.id.movieYear;
            TextView movieYear = ViewBindings.findChildViewById(rootView, id);
            if (movieYear == null) {
                break missingId;
            }

            id = R.id.viewgroup;
            LinearLayout viewgroup = ViewBindings.findChildViewById(rootView, id);
            if (viewgroup == null) {
                break missingId;
            }

            // This is reached only after all seven lookups returned non-null. The root itself must
            // be a ConstraintLayout, or the cast throws.
            return new MovieItemsRowBinding((ConstraintLayout) rootView, cardMovie,
                    dividerDetailSection, moviePoster, movieRating, movieTitle, movieYear,
                    viewgroup);
        }
        // For example, if moviePoster and movieYear are both absent, the third check breaks first.
        // The message therefore names only moviePoster, and movieYear is never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
