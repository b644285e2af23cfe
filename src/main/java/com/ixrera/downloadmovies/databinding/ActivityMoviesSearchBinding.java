/*
 * Binds the movie search screen layout to typed fields. inflate builds the tree and bind resolves
 * ten required children in a fixed order before building the binding with the root cast to
 * CoordinatorLayout. The first absent id ends binding with a NullPointerException naming it, so a
 * returned binding always has every field set.
 */
package com.ixrera.downloadmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrera.downloadmovies.R;

public final class ActivityMoviesSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The field shares its name with its type; in expressions the name means this view.
   */
  @NonNull
  public final AppBarLayout AppBarLayout;

  @NonNull
  public final LinearLayout SearchActivityLinear;

  @NonNull
  public final RecyclerView SearchActivityRecycler;

  @NonNull
  public final TextInputEditText SearchMovieInput;

  @NonNull
  public final TextInputLayout SearchMovieInputLayout;

  @NonNull
  public final FrameLayout activityMovieSearchNointernet;

  @NonNull
  public final TextView homePageText;

  @NonNull
  public final LinearLayout linearads;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final AppCompatButton searchBtn;

  private ActivityMoviesSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout AppBarLayout, @NonNull LinearLayout SearchActivityLinear,
      @NonNull RecyclerView SearchActivityRecycler, @NonNull TextInputEditText SearchMovieInput,
      @NonNull TextInputLayout SearchMovieInputLayout,
      @NonNull FrameLayout activityMovieSearchNointernet, @NonNull TextView homePageText,
      @NonNull LinearLayout linearads, @NonNull LottieAnimationView loading,
      @NonNull AppCompatButton searchBtn) {
    this.rootView = rootView;
    this.AppBarLayout = AppBarLayout;
    this.SearchActivityLinear = SearchActivityLinear;
    this.SearchActivityRecycler = SearchActivityRecycler;
    this.SearchMovieInput = SearchMovieInput;
    this.SearchMovieInputLayout = SearchMovieInputLayout;
    this.activityMovieSearchNointernet = activityMovieSearchNointernet;
    this.homePageText = homePageText;
    this.linearads = linearads;
    this.loading = loading;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoviesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoviesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_movies_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoviesSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block, skipping the return and falling through to the
    // error code below.
    missingId: {
      // The app bar is checked first, so if it and later ids are all missing, only its id is
      // reported.
      id = R.id.AppBarLayout;
      AppBarLayout AppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (AppBarLayout == null) {
        break missingId;
      }

      id = R.id.SearchActivityLinear;
      LinearLayout SearchActivityLinear = ViewBindings.findChildViewById(rootView, id);
      if (SearchActivityLinear == null) {
        break missingId;
      }

      id = R.id.SearchActivityRecycler;
      RecyclerView SearchActivityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (SearchActivityRecycler == null) {
        break missingId;
      }

      id = R.id.SearchMovieInput;
      TextInputEditText SearchMovieInput = ViewBindings.findChildViewById(rootView, id);
      if (SearchMovieInput == null) {
        break missingId;
      }

      id = R.id.SearchMovieInputLayout;
      TextInputLayout SearchMovieInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (SearchMovieInputLayout == null) {
        break missingId;
      }

      // The layout id uses underscores while the field takes the camel-case form, so code refers
      // to activityMovieSearchNointernet.
      id = R.id.activity_movie_search_nointernet;
      FrameLayout activityMovieSearchNointernet = ViewBindings.findChildViewById(rootView, id);
      if (activityMovieSearchNointernet == null) {
        break missingId;
      }

      id = R.id.homePageText;
      TextView homePageText = ViewBindings.findChildViewById(rootView, id);
      if (homePageText == null) {
        break missingId;
      }

      id = R.id.linearads;
      LinearLayout linearads = ViewBindings.findChildViewById(rootView, id);
      if (linearads == null) {
        break missingId;
      }

      id = R.id.loading;
      // Bound as a LottieAnimationView, so the view with this id must be that type or a subclass
      // for later use to work.
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      AppCompatButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      // Reached only after all ten lookups have found their views. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityMoviesSearchBinding((CoordinatorLayout) rootView, AppBarLayout,
          SearchActivityLinear, SearchActivityRecycler, SearchMovieInput, SearchMovieInputLayout,
          activityMovieSearchNointernet, homePageText, linearads, loading, searchBtn);
    }
    // id holds the lookup that failed; if only searchBtn is missing, the nine earlier ones pass
    // and the name ends in id/searchBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
