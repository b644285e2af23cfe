/*
 * Binds the popularmovies_fragment layout to four typed child views below a ConstraintLayout root.
 * The two inflate overloads inflate without attaching, add the root to the parent only when
 * requested, and then hand it to bind. bind resolves the children by id one after another and
 * creates the holder only when none is missing. Otherwise it throws an exception carrying the
 * resource name of the first absent id. Each field is final and assigned once, so the holder
 * always reflects the one tree it was bound to.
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

public final class PopularmoviesFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView PopularFragmentLoading;

    @NonNull
    public final FrameLayout PopularFragmentMovieSearchNointernet;

    @NonNull
    public final RecyclerView PopularFragmentRecycler;

    @NonNull
    public final SwipeRefreshLayout PopularFragmentSwipeRefresh;

    private PopularmoviesFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView PopularFragmentLoading,
            @NonNull FrameLayout PopularFragmentMovieSearchNointernet,
            @NonNull RecyclerView PopularFragmentRecycler,
            @NonNull SwipeRefreshLayout PopularFragmentSwipeRefresh) {
        this.rootView = rootView;
        this.PopularFragmentLoading = PopularFragmentLoading;
        this.PopularFragmentMovieSearchNointernet = PopularFragmentMovieSearchNointernet;
        this.PopularFragmentRecycler = PopularFragmentRecycler;
        this.PopularFragmentSwipeRefresh = PopularFragmentSwipeRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopularmoviesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater builds no layout params for the root, so its layout_
        // attributes take effect only once some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopularmoviesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here because attach is false. Attachment
        // happens in the explicit addView, which throws if attachToParent is true but the parent
        // is null.
        View root = inflater.inflate(R.layout.popularmovies_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopularmoviesFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.PopularFragmentLoading;
            // The checks run in a fixed order, so with several views absent, the reported id is
            // whichever comes first in this sequence.
            LottieAnimationView PopularFragmentLoading = ViewBindings.findChildViewById(rootView, id);
            if (PopularFragmentLoading == null) {
                break missingId;
            }

            id = R.id.PopularFragment_movie_search_nointernet;
            FrameLayout PopularFragmentMovieSearchNointernet = ViewBindings.findChildViewById(rootView, id);
            if (PopularFragmentMovieSearchNointernet == null) {
                break missingId;
            }

            id = R.id.PopularFragmentRecycler;
            RecyclerView PopularFragmentRecycler = ViewBindings.findChildViewById(rootView, id);
            if (PopularFragmentRecycler == null) {
                break missingId;
            }

            id = R.id.PopularFragmentSwipeRefresh;
            SwipeRefreshLayout PopularFragmentSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (PopularFragmentSwipeRefresh == null) {
                break missingId;
            }

            // This is reached only when all four lookups found a view. A root that is not a
            // ConstraintLayout makes the cast throw ClassCastException.
            return new PopularmoviesFragmentBinding((ConstraintLayout) rootView, PopularFragmentLoading,
                    PopularFragmentMovieSearchNointernet, PopularFragmentRecycler, PopularFragmentSwipeRefresh);
        }
        // For example, if only PopularFragment_movie_search_nointernet is missing, the first check
        // passes and the second breaks. The message is then built from that id's full
        // package:id/PopularFragment_movie_search_nointernet name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
