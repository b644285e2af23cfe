/*
 * Holds typed references into the content_advance_search_activity layout: a FrameLayout, a
 * RecyclerView, a TextView and a loading animation under a ConstraintLayout root. Callers either
 * inflate the layout or pass an existing view to bind, which resolves the four children in turn.
 * The binding is built only when every child is found. The first child that cannot be found ends
 * the search with a NullPointerException naming its resource, so a partly bound instance never
 * exists.
 */
package com.ixrera.downloadmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrera.downloadmovies.R;

public final class ContentAdvanceSearchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout AdvanceActivityMovieSearchNointernet;

  @NonNull
  public final RecyclerView AdvanceSearchActivityRecycler;

  @NonNull
  public final TextView AdvancehomePageText;

  @NonNull
  public final LottieAnimationView Advanceloading;

  private ContentAdvanceSearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout AdvanceActivityMovieSearchNointernet,
      @NonNull RecyclerView AdvanceSearchActivityRecycler,
      @NonNull TextView AdvancehomePageText, @NonNull LottieAnimationView Advanceloading) {
    this.rootView = rootView;
    this.AdvanceActivityMovieSearchNointernet = AdvanceActivityMovieSearchNointernet;
    this.AdvanceSearchActivityRecycler = AdvanceSearchActivityRecycler;
    this.AdvancehomePageText = AdvancehomePageText;
    this.Advanceloading = Advanceloading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAdvanceSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAdvanceSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attaching is done separately by addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_advance_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAdvanceSearchActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in "id".
    int id;
    // Children are resolved in the order below. If, for example, both the TextView and the loading
    // animation are missing, id still holds R.id.AdvancehomePageText when the block is left, so
    // that is the name reported.
    missingId: {
      id = R.id.AdvanceActivity_movie_search_nointernet;
      FrameLayout AdvanceActivityMovieSearchNointernet = ViewBindings.findChildViewById(rootView, id);
      if (AdvanceActivityMovieSearchNointernet == null) {
        break missingId;
      }

      id = R.id.AdvanceSearchActivityRecycler;
      RecyclerView AdvanceSearchActivityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (AdvanceSearchActivityRecycler == null) {
        break missingId;
      }

      id = R.id.AdvancehomePageText;
      TextView AdvancehomePageText = ViewBindings.findChildViewById(rootView, id);
      if (AdvancehomePageText == null) {
        break missingId;
      }

      id = R.id.Advanceloading;
      LottieAnimationView Advanceloading = ViewBindings.findChildViewById(rootView, id);
      if (Advanceloading == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout but has every child fails here with a ClassCastException rather than the
      // missing-view error.
      return new ContentAdvanceSearchActivityBinding((ConstraintLayout) rootView,
          AdvanceActivityMovieSearchNointernet, AdvanceSearchActivityRecycler, AdvancehomePageText,
          Advanceloading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
