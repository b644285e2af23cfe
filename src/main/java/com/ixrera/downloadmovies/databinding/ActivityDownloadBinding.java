/*
 * Binds the download screen layout to typed fields. inflate builds the tree and bind resolves each
 * required child in a fixed order. The included details layout is wrapped in its own binding
 * rather than exposed as a raw view. The first absent id stops binding with a NullPointerException
 * that carries that id's resource name.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixrera.downloadmovies.R;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the included details layout; its views are reached through this object
   * rather than directly from this class.
   */
  @NonNull
  public final DownloadActivityDetailsBinding contents;

  @NonNull
  public final AppBarLayout downloadAppBar;

  @NonNull
  public final CollapsingToolbarLayout downloadToolBar;

  @NonNull
  public final LinearLayout linearads;

  @NonNull
  public final ImageView moviePosterLargeDownlaod;

  @NonNull
  public final TextView movieTitleDownload;

  /**
   * Called only from bind once all six views are found, so no field is ever null.
   */
  private ActivityDownloadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DownloadActivityDetailsBinding contents,
      @NonNull AppBarLayout downloadAppBar,
      @NonNull CollapsingToolbarLayout downloadToolBar, @NonNull LinearLayout linearads,
      @NonNull ImageView moviePosterLargeDownlaod, @NonNull TextView movieTitleDownload) {
    this.rootView = rootView;
    this.contents = contents;
    this.downloadAppBar = downloadAppBar;
    this.downloadToolBar = downloadToolBar;
    this.linearads = linearads;
    this.moviePosterLargeDownlaod = moviePosterLargeDownlaod;
    this.movieTitleDownload = movieTitleDownload;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; parent only supplies layout parameters, and
    // attachment happens below when requested.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The included layout is looked up first, so a layout missing it reports R.id.contents even if
    // later ids are also absent.
    missingId: {
      id = R.id.contents;
      View contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }
      // Hands the included root to DownloadActivityDetailsBinding.bind, which resolves that
      // layout's own children.
      DownloadActivityDetailsBinding binding_contents = DownloadActivityDetailsBinding.bind(contents);

      id = R.id.downloadAppBar;
      AppBarLayout downloadAppBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadAppBar == null) {
        break missingId;
      }

      id = R.id.downloadToolBar;
      CollapsingToolbarLayout downloadToolBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadToolBar == null) {
        break missingId;
      }

      id = R.id.linearads;
      LinearLayout linearads = ViewBindings.findChildViewById(rootView, id);
      if (linearads == null) {
        break missingId;
      }

      id = R.id.moviePosterLargeDownlaod;
      ImageView moviePosterLargeDownlaod = ViewBindings.findChildViewById(rootView, id);
      if (moviePosterLargeDownlaod == null) {
        break missingId;
      }

      id = R.id.movieTitleDownload;
      TextView movieTitleDownload = ViewBindings.findChildViewById(rootView, id);
      if (movieTitleDownload == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CoordinatorLayout.
      return new ActivityDownloadBinding((CoordinatorLayout) rootView, binding_contents,
          downloadAppBar, downloadToolBar, linearads, moviePosterLargeDownlaod,
          movieTitleDownload);
    }
    // id holds the failed lookup; if only movieTitleDownload is missing, the five earlier lookups
    // pass and the name ends in id/movieTitleDownload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
