/*
 * Binds the mixmovies_fragment layout to four typed child views under a ConstraintLayout root.
 * Both inflate overloads build the tree without attaching it, attach it only when asked, and then
 * delegate to bind. bind resolves each required child by id. It builds the holder only if every
 * lookup succeeds and otherwise throws with the name of the first missing id. The holder stores no
 * other state, and its fields are final, so it stays tied to the tree passed to bind.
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

public final class MixmoviesFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView MixFragmentLoading;

    @NonNull
    public final FrameLayout MixFragmentMovieSearchNointernet;

    @NonNull
    public final RecyclerView MixFragmentRecycler;

    @NonNull
    public final SwipeRefreshLayout MixFragmentSwipeRefresh;

    private MixmoviesFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView MixFragmentLoading,
            @NonNull FrameLayout MixFragmentMovieSearchNointernet,
            @NonNull RecyclerView MixFragmentRecycler,
            @NonNull SwipeRefreshLayout MixFragmentSwipeRefresh) {
        this.rootView = rootView;
        this.MixFragmentLoading = MixFragmentLoading;
        this.MixFragmentMovieSearchNointernet = MixFragmentMovieSearchNointernet;
        this.MixFragmentRecycler = MixFragmentRecycler;
        this.MixFragmentSwipeRefresh = MixFragmentSwipeRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MixmoviesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MixmoviesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still uses the parent to build the root's layout params. The
        // actual attaching is the explicit addView, which throws if a true flag comes with a null
        // parent.
        View root = inflater.inflate(R.layout.mixmovies_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MixmoviesFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.MixFragmentLoading;
            // The lookups are ordered, so when more than one view is absent, the error names only
            // the first of them in this sequence.
            LottieAnimationView MixFragmentLoading = ViewBindings.findChildViewById(rootView, id);
            if (MixFragmentLoading == null) {
                break missingId;
            }

            id = R.id.MixFragment_movie_search_nointernet;
            FrameLayout MixFragmentMovieSearchNointernet = ViewBindings.findChildViewById(rootView, id);
            if (MixFragmentMovieSearchNointernet == null) {
                break missingId;
            }

            id = R.id.MixFragmentRecycler;
            RecyclerView MixFragmentRecycler = ViewBindings.findChildViewById(rootView, id);
            if (MixFragmentRecycler == null) {
                break missingId;
            }

            id = R.id.MixFragmentSwipeRefresh;
            SwipeRefreshLayout MixFragmentSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (MixFragmentSwipeRefresh == null) {
                break missingId;
            }

            // This is reached only after all four lookups returned non-null. The root must be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new MixmoviesFragmentBinding((ConstraintLayout) rootView, MixFragmentLoading,
                    MixFragmentMovieSearchNointernet, MixFragmentRecycler, MixFragmentSwipeRefresh);
        }
        // For example, if the swipe refresh view alone is missing, the first three checks pass and
        // id ends at R.id.MixFragmentSwipeRefresh. The message then ends with that resource's full
        // package:id/MixFragmentSwipeRefresh name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
