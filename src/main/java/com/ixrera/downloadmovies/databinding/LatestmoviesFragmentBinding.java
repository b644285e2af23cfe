/*
 * Binds the latestmovies_fragment layout to four typed child views. Each inflate overload builds
 * the view tree unattached, adds it to the parent only when asked, and passes the root to bind.
 * bind looks up the four required children by id in a fixed order and builds the holder only when
 * all of them are found. Otherwise it throws, naming the first absent id. The fields are final and
 * set once in the constructor, so a holder keeps pointing at the views of the tree it was bound
 * to.
 */
package com.ixrera.downloadmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrera.downloadmovies.R;

public final class LatestmoviesFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView LatestFragmentLoading;

    @NonNull
    public final FrameLayout LatestFragmentMovieSearchNointernet;

    @NonNull
    public final RecyclerView LatestFragmentRecycler;

    @NonNull
    public final SwipeRefreshLayout LatestFragmentSwipeRefresh;

    private LatestmoviesFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView LatestFragmentLoading,
            @NonNull FrameLayout LatestFragmentMovieSearchNointernet,
            @NonNull RecyclerView LatestFragmentRecycler,
            @NonNull SwipeRefreshLayout LatestFragmentSwipeRefresh) {
        this.rootView = rootView;
        this.LatestFragmentLoading = LatestFragmentLoading;
        this.LatestFragmentMovieSearchNointernet = LatestFragmentMovieSearchNointernet;
        this.LatestFragmentRecycler = LatestFragmentRecycler;
        this.LatestFragmentSwipeRefresh = LatestFragmentSwipeRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LatestmoviesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LatestmoviesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater build the root's layout params
        // from the parent while leaving attachment to the check below. A true flag with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.latestmovies_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LatestmoviesFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.LatestFragmentLoading;
            // The checks run in this order, so if several views are absent, only the earliest one
            // in this sequence is reported.
            LottieAnimationView LatestFragmentLoading = ViewBindings.findChildViewById(rootView, id);
            if (LatestFragmentLoading == null) {
                break missingId;
            }

            id = R.id.LatestFragment_movie_search_nointernet;
            FrameLayout LatestFragmentMovieSearchNointernet = ViewBindings.findChildViewById(rootView, id);
            if (LatestFragmentMovieSearchNointernet == null) {
                break missingId;
            }

            id = R.id.LatestFragmentRecycler;
            RecyclerView LatestFragmentRecycler = ViewBindings.findChildViewById(rootView, id);
            if (LatestFragmentRecycler == null) {
                break missingId;
            }

            id = R.id.LatestFragmentSwipeRefresh;
            SwipeRefreshLayout LatestFragmentSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (LatestFragmentSwipeRefresh == null) {
                break missingId;
            }

            // This is reached only when all four lookups returned non-null. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new LatestmoviesFragmentBinding((ConstraintLayout) rootView, LatestFragmentLoading,
                    LatestFragmentMovieSearchNointernet, LatestFragmentRecycler, LatestFragmentSwipeRefresh);
        }
        // For example, if only the recycler is absent, the first two checks pass and id is left at
        // R.id.LatestFragmentRecycler. getResourceName then turns it into a
        // package:id/LatestFragmentRecycler string, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
