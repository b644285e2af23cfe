/*
 * Binds the download_activity_details layout, rooted in a NestedScrollView, to fields for its
 * ImageViews, LinearLayout rows and TextViews. bind looks up ten children by id and stops at the
 * first one absent, reporting that id's resource name. Otherwise it builds an instance through the
 * private constructor, so every field is non-null once an object exists. The root is held twice,
 * as rootView and as nestedScrollViewDownloadActivity.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrera.downloadmovies.R;

public final class DownloadActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView duration;

  @NonNull
  public final LinearLayout durationLinear;

  /**
   * Same object as the root returned by getRoot(), not a separate child view.
   */
  @NonNull
  public final NestedScrollView nestedScrollViewDownloadActivity;

  @NonNull
  public final ImageView rating;

  @NonNull
  public final LinearLayout ratingLinear;

  @NonNull
  public final TextView ratingTxt;

  @NonNull
  public final ImageView release;

  @NonNull
  public final LinearLayout releaseDateLinear;

  @NonNull
  public final TextView runtimeTxt;

  @NonNull
  public final TextView synopsisMovie;

  @NonNull
  public final TextView yearTxt;

  private DownloadActivityDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView duration, @NonNull LinearLayout durationLinear,
      @NonNull NestedScrollView nestedScrollViewDownloadActivity, @NonNull ImageView rating,
      @NonNull LinearLayout ratingLinear, @NonNull TextView ratingTxt, @NonNull ImageView release,
      @NonNull LinearLayout releaseDateLinear, @NonNull TextView runtimeTxt,
      @NonNull TextView synopsisMovie, @NonNull TextView yearTxt) {
    this.rootView = rootView;
    this.duration = duration;
    this.durationLinear = durationLinear;
    this.nestedScrollViewDownloadActivity = nestedScrollViewDownloadActivity;
    this.rating = rating;
    this.ratingLinear = ratingLinear;
    this.ratingTxt = ratingTxt;
    this.release = release;
    this.releaseDateLinear = releaseDateLinear;
    this.runtimeTxt = runtimeTxt;
    this.synopsisMovie = synopsisMovie;
    this.yearTxt = yearTxt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the NestedScrollView itself. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.download_activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadActivityDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in "id".
    int id;
    // Lookups run duration, durationLinear, rating, ratingLinear, ratingTxt, release,
    // releaseDateLinear, runtimeTxt, synopsisMovie, yearTxt. If duration and yearTxt are both
    // missing, only duration is reported.
    missingId: {
      id = R.id.duration;
      ImageView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationLinear;
      LinearLayout durationLinear = ViewBindings.findChildViewById(rootView, id);
      if (durationLinear == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so this step can't raise the
      // missing-view error and leaves id at R.id.durationLinear. A root that is not a
      // NestedScrollView fails here with a ClassCastException, after the first two lookups have
      // already succeeded.
      NestedScrollView nestedScrollViewDownloadActivity = (NestedScrollView) rootView;

      id = R.id.rating;
      ImageView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingLinear;
      LinearLayout ratingLinear = ViewBindings.findChildViewById(rootView, id);
      if (ratingLinear == null) {
        break missingId;
      }

      id = R.id.ratingTxt;
      TextView ratingTxt = ViewBindings.findChildViewById(rootView, id);
      if (ratingTxt == null) {
        break missingId;
      }

      id = R.id.release;
      ImageView release = ViewBindings.findChildViewById(rootView, id);
      if (release == null) {
        break missingId;
      }

      id = R.id.releaseDateLinear;
      LinearLayout releaseDateLinear = ViewBindings.findChildViewById(rootView, id);
      if (releaseDateLinear == null) {
        break missingId;
      }

      id = R.id.runtimeTxt;
      TextView runtimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (runtimeTxt == null) {
        break missingId;
      }

      id = R.id.synopsisMovie;
      TextView synopsisMovie = ViewBindings.findChildViewById(rootView, id);
      if (synopsisMovie == null) {
        break missingId;
      }

      id = R.id.yearTxt;
      TextView yearTxt = ViewBindings.findChildViewById(rootView, id);
      if (yearTxt == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as rootView and once as
      // nestedScrollViewDownloadActivity. Both come from the same view, so the two fields always
      // refer to one object.
      return new DownloadActivityDetailsBinding((NestedScrollView) rootView, duration, durationLinear,
          nestedScrollViewDownloadActivity, rating, ratingLinear, ratingTxt, release,
          releaseDateLinear, runtimeTxt, synopsisMovie, yearTxt);
    }
    // Names the last id assigned. With duration, durationLinear, rating and ratingLinear present
    // but ratingTxt absent, the message ends in id/ratingTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
