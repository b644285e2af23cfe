/*
 * Binds the advanced-search screen layout to typed fields, so callers reach its views without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child by id, wraps the included content layout in its own binding, and hands
 * all results to the private constructor. The fields are final and hold the views found in that
 * one tree, so a binding stays tied to the root it was built from. If the layout lacks any
 * expected id, bind throws a NullPointerException naming that id instead of returning a partial
 * binding.
 */
package com.ixrera.downloadmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrera.downloadmovies.R;

public final class ActivityAdvanceSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout AdvanceSearchActivityLinear;

  @NonNull
  public final AppCompatButton AdvanceSearchBtn;

  @NonNull
  public final TextInputEditText AdvanceSearchMovieInput;

  @NonNull
  public final TextInputLayout AdvanceSearchMovieInputLayout;

  @NonNull
  public final LinearLayout LinearGenreContainer;

  @NonNull
  public final LinearLayout LinearRatingContainer;

  @NonNull
  public final LinearLayout LinearSortByContainer;

  /**
   * Holds the binding built from the included content view, not the view itself, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final ContentAdvanceSearchActivityBinding advanceContent;

  @NonNull
  public final AppBarLayout advanceSearchAppBar;

  @NonNull
  public final CollapsingToolbarLayout advanceSearchToolBar;

  @NonNull
  public final LinearLayout linearQualityContainer;

  @NonNull
  public final LinearLayout linearads;

  @NonNull
  public final Spinner spinnerGenre;

  @NonNull
  public final Spinner spinnerQuality;

  @NonNull
  public final Spinner spinnerRating;

  @NonNull
  public final Spinner spinnerSortBy;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is a non-null view
   * from the same tree.
   */
  private ActivityAdvanceSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout AdvanceSearchActivityLinear, @NonNull AppCompatButton AdvanceSearchBtn,
      @NonNull TextInputEditText AdvanceSearchMovieInput,
      @NonNull TextInputLayout AdvanceSearchMovieInputLayout,
      @NonNull LinearLayout LinearGenreContainer,
      @NonNull LinearLayout LinearRatingContainer, @NonNull LinearLayout LinearSortByContainer,
      @NonNull ContentAdvanceSearchActivityBinding advanceContent,
      @NonNull AppBarLayout advanceSearchAppBar,
      @NonNull CollapsingToolbarLayout advanceSearchToolBar,
      @NonNull LinearLayout linearQualityContainer, @NonNull LinearLayout linearads,
      @NonNull Spinner spinnerGenre, @NonNull Spinner spinnerQuality, @NonNull Spinner spinnerRating,
      @NonNull Spinner spinnerSortBy) {
    this.rootView = rootView;
    this.AdvanceSearchActivityLinear = AdvanceSearchActivityLinear;
    this.AdvanceSearchBtn = AdvanceSearchBtn;
    this.AdvanceSearchMovieInput = AdvanceSearchMovieInput;
    this.AdvanceSearchMovieInputLayout = AdvanceSearchMovieInputLayout;
    this.LinearGenreContainer = LinearGenreContainer;
    this.LinearRatingContainer = LinearRatingContainer;
    this.LinearSortByContainer = LinearSortByContainer;
    this.advanceContent = advanceContent;
    this.advanceSearchAppBar = advanceSearchAppBar;
    this.advanceSearchToolBar = advanceSearchToolBar;
    this.linearQualityContainer = linearQualityContainer;
    this.linearads = linearads;
    this.spinnerGenre = spinnerGenre;
    this.spinnerQuality = spinnerQuality;
    this.spinnerRating = spinnerRating;
    this.spinnerSortBy = spinnerSortBy;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvanceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself. The parent is still used to
    // build layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_advance_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call fail with a NullPointerException,
      // so a parent is required whenever attaching.
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the same views that now sit
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAdvanceSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup below breaks out of this labeled block, which skips the return and
    // reaches the error code after the block.
    missingId: {
      id = R.id.AdvanceSearchActivityLinear;
      // Lookups run in this fixed order, so when several ids are missing only the first one
      // reached is reported.
      LinearLayout AdvanceSearchActivityLinear = ViewBindings.findChildViewById(rootView, id);
      if (AdvanceSearchActivityLinear == null) {
        break missingId;
      }

      id = R.id.AdvanceSearchBtn;
      AppCompatButton AdvanceSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (AdvanceSearchBtn == null) {
        break missingId;
      }

      id = R.id.AdvanceSearchMovieInput;
      TextInputEditText AdvanceSearchMovieInput = ViewBindings.findChildViewById(rootView, id);
      if (AdvanceSearchMovieInput == null) {
        break missingId;
      }

      id = R.id.AdvanceSearchMovieInputLayout;
      TextInputLayout AdvanceSearchMovieInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (AdvanceSearchMovieInputLayout == null) {
        break missingId;
      }

      id = R.id.LinearGenreContainer;
      LinearLayout LinearGenreContainer = ViewBindings.findChildViewById(rootView, id);
      if (LinearGenreContainer == null) {
        break missingId;
      }

      id = R.id.LinearRatingContainer;
      LinearLayout LinearRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (LinearRatingContainer == null) {
        break missingId;
      }

      id = R.id.LinearSortByContainer;
      LinearLayout LinearSortByContainer = ViewBindings.findChildViewById(rootView, id);
      if (LinearSortByContainer == null) {
        break missingId;
      }

      id = R.id.advanceContent;
      // Fetched as a plain View because it is the root of an included layout, which is then handed
      // to that layout's own bind.
      View advanceContent = ViewBindings.findChildViewById(rootView, id);
      if (advanceContent == null) {
        break missingId;
      }
      // Finding this included layout's children is left to ContentAdvanceSearchActivityBinding, so
      // a failure at this step comes from that binding's bind and not from this block's error
      // path.
      ContentAdvanceSearchActivityBinding binding_advanceContent = ContentAdvanceSearchActivityBinding.bind(advanceContent);

      id = R.id.advanceSearchAppBar;
      AppBarLayout advanceSearchAppBar = ViewBindings.findChildViewById(rootView, id);
      if (advanceSearchAppBar == null) {
        break missingId;
      }

      id = R.id.advanceSearchToolBar;
      CollapsingToolbarLayout advanceSearchToolBar = ViewBindings.findChildViewById(rootView, id);
      if (advanceSearchToolBar == null) {
        break missingId;
      }

      id = R.id.linearQualityContainer;
      LinearLayout linearQualityContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearQualityContainer == null) {
        break missingId;
      }

      id = R.id.linearads;
      LinearLayout linearads = ViewBindings.findChildViewById(rootView, id);
      if (linearads == null) {
        break missingId;
      }

      id = R.id.spinnerGenre;
      Spinner spinnerGenre = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGenre == null) {
        break missingId;
      }

      id = R.id.spinnerQuality;
      Spinner spinnerQuality = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQuality == null) {
        break missingId;
      }

      id = R.id.spinnerRating;
      Spinner spinnerRating = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRating == null) {
        break missingId;
      }

      id = R.id.spinnerSortBy;
      Spinner spinnerSortBy = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSortBy == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have found their views. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityAdvanceSearchBinding((CoordinatorLayout) rootView,
          AdvanceSearchActivityLinear, AdvanceSearchBtn, AdvanceSearchMovieInput,
          AdvanceSearchMovieInputLayout, LinearGenreContainer, LinearRatingContainer,
          LinearSortByContainer, binding_advanceContent, advanceSearchAppBar, advanceSearchToolBar,
          linearQualityContainer, linearads, spinnerGenre, spinnerQuality, spinnerRating,
          spinnerSortBy);
    }
    // id still holds the lookup that failed. For example, if only spinnerRating is absent, the
    // fourteen lookups before it pass, the break leaves id at R.id.spinnerRating, and the resource
    // name ends in id/spinnerRating.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception takes the place of a null return, so callers never receive a binding with
    // absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
