/*
 * Binds the views of the animatedmovies_fragment layout to typed fields, so callers reach the
 * loading animation, the FrameLayout, the RecyclerView and the SwipeRefreshLayout without repeated
 * lookups. Either inflate overload builds a view tree and hands it to bind. bind finds each
 * required child by id and calls the private constructor only after all four are found, so any
 * instance holds every view. A missing child stops the search at the first gap and throws with
 * that view's resource name. A root that is not a ConstraintLayout fails at the cast instead.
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

public final class AnimatedmoviesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView AnimatedFragmentLoading;

  @NonNull
  public final FrameLayout AnimatedFragmentMovieSearchNointernet;

  @NonNull
  public final RecyclerView AnimatedFragmentRecycler;

  @NonNull
  public final SwipeRefreshLayout AnimatedFragmentSwipeRefresh;

  private AnimatedmoviesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView AnimatedFragmentLoading,
      @NonNull FrameLayout AnimatedFragmentMovieSearchNointernet,
      @NonNull RecyclerView AnimatedFragmentRecycler,
      @NonNull SwipeRefreshLayout AnimatedFragmentSwipeRefresh) {
    this.rootView = rootView;
    this.AnimatedFragmentLoading = AnimatedFragmentLoading;
    this.AnimatedFragmentMovieSearchNointernet = AnimatedFragmentMovieSearchNointernet;
    this.AnimatedFragmentRecycler = AnimatedFragmentRecycler;
    this.AnimatedFragmentSwipeRefresh = AnimatedFragmentSwipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedmoviesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedmoviesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view the layout's own root
    // rather than the parent, which is what bind needs, while the parent still supplies layout
    // params. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.animatedmovies_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedmoviesFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in "id".
    int id;
    // The labeled block sends every failed lookup to one error path. Lookups run in the order
    // below, so when several children are absent the error names the earliest one: a missing
    // loading view is reported even if the recycler is missing too.
    missingId: {
      id = R.id.AnimatedFragmentLoading;
      LottieAnimationView AnimatedFragmentLoading = ViewBindings.findChildViewById(rootView, id);
      if (AnimatedFragmentLoading == null) {
        break missingId;
      }

      id = R.id.AnimatedFragment_movie_search_nointernet;
      FrameLayout AnimatedFragmentMovieSearchNointernet = ViewBindings.findChildViewById(rootView, id);
      if (AnimatedFragmentMovieSearchNointernet == null) {
        break missingId;
      }

      id = R.id.AnimatedFragmentRecycler;
      RecyclerView AnimatedFragmentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (AnimatedFragmentRecycler == null) {
        break missingId;
      }

      id = R.id.AnimatedFragmentSwipeRefresh;
      SwipeRefreshLayout AnimatedFragmentSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (AnimatedFragmentSwipeRefresh == null) {
        break missingId;
      }

      return new AnimatedmoviesFragmentBinding((ConstraintLayout) rootView, AnimatedFragmentLoading,
          AnimatedFragmentMovieSearchNointernet, AnimatedFragmentRecycler,
          AnimatedFragmentSwipeRefresh);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing recycler
    // gives a message ending in id/AnimatedFragmentRecycler rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
