/*
 * Binds the downloads_avalible layout: a LinearLayout root holding four parallel groups of views,
 * one each for the 1080p, 2160p, 3d and 720p variants. Each group has the same six views, a
 * copy-url button, a download button, a quality CardView and TextViews for peers, seeds and size,
 * giving 24 typed fields. bind resolves all 24 by id in one pass and constructs the binding only
 * if every lookup succeeds. The first absent view aborts the pass with a NullPointerException
 * carrying its resource name.
 */
package com.ixrera.downloadmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrera.downloadmovies.R;

public final class DownloadsAvalibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are grouped by role and, within each role, ordered 1080p, 2160p, 3d, 720p. The same
   * order governs the constructor parameters and the lookups, so adding a variant means adding a
   * field, a parameter, an assignment and a lookup for every role.
   */
  @NonNull
  public final AppCompatButton CopyUrlBtn1080p;

  @NonNull
  public final AppCompatButton CopyUrlBtn2160p;

  @NonNull
  public final AppCompatButton CopyUrlBtn3d;

  @NonNull
  public final AppCompatButton CopyUrlBtn720p;

  @NonNull
  public final AppCompatButton downloadBtn1080p;

  @NonNull
  public final AppCompatButton downloadBtn2160p;

  @NonNull
  public final AppCompatButton downloadBtn3d;

  @NonNull
  public final AppCompatButton downloadBtn720p;

  @NonNull
  public final TextView moviePeers1080p;

  @NonNull
  public final TextView moviePeers2160p;

  @NonNull
  public final TextView moviePeers3d;

  @NonNull
  public final TextView moviePeers720p;

  @NonNull
  public final CardView movieQuality1080p;

  @NonNull
  public final CardView movieQuality2160p;

  @NonNull
  public final CardView movieQuality3d;

  @NonNull
  public final CardView movieQuality720p;

  @NonNull
  public final TextView movieSeeds1080p;

  @NonNull
  public final TextView movieSeeds2160p;

  @NonNull
  public final TextView movieSeeds3d;

  @NonNull
  public final TextView movieSeeds720p;

  @NonNull
  public final TextView movieSize1080p;

  @NonNull
  public final TextView movieSize2160p;

  @NonNull
  public final TextView movieSize3d;

  @NonNull
  public final TextView movieSize720p;

  /**
   * The constructor takes the 24 views by position, and many share a type. Swapping two same-typed
   * arguments, such as moviePeers3d and moviePeers720p, would still compile, so the argument order
   * in bind must match this list exactly.
   */
  private DownloadsAvalibleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton CopyUrlBtn1080p, @NonNull AppCompatButton CopyUrlBtn2160p,
      @NonNull AppCompatButton CopyUrlBtn3d, @NonNull AppCompatButton CopyUrlBtn720p,
      @NonNull AppCompatButton downloadBtn1080p, @NonNull AppCompatButton downloadBtn2160p,
      @NonNull AppCompatButton downloadBtn3d, @NonNull AppCompatButton downloadBtn720p,
      @NonNull TextView moviePeers1080p, @NonNull TextView moviePeers2160p,
      @NonNull TextView moviePeers3d, @NonNull TextView moviePeers720p,
      @NonNull CardView movieQuality1080p, @NonNull CardView movieQuality2160p,
      @NonNull CardView movieQuality3d, @NonNull CardView movieQuality720p,
      @NonNull TextView movieSeeds1080p, @NonNull TextView movieSeeds2160p,
      @NonNull TextView movieSeeds3d, @NonNull TextView movieSeeds720p,
      @NonNull TextView movieSize1080p, @NonNull TextView movieSize2160p,
      @NonNull TextView movieSize3d, @NonNull TextView movieSize720p) {
    this.rootView = rootView;
    this.CopyUrlBtn1080p = CopyUrlBtn1080p;
    this.CopyUrlBtn2160p = CopyUrlBtn2160p;
    this.CopyUrlBtn3d = CopyUrlBtn3d;
    this.CopyUrlBtn720p = CopyUrlBtn720p;
    this.downloadBtn1080p = downloadBtn1080p;
    this.downloadBtn2160p = downloadBtn2160p;
    this.downloadBtn3d = downloadBtn3d;
    this.downloadBtn720p = downloadBtn720p;
    this.moviePeers1080p = moviePeers1080p;
    this.moviePeers2160p = moviePeers2160p;
    this.moviePeers3d = moviePeers3d;
    this.moviePeers720p = moviePeers720p;
    this.movieQuality1080p = movieQuality1080p;
    this.movieQuality2160p = movieQuality2160p;
    this.movieQuality3d = movieQuality3d;
    this.movieQuality720p = movieQuality720p;
    this.movieSeeds1080p = movieSeeds1080p;
    this.movieSeeds2160p = movieSeeds2160p;
    this.movieSeeds3d = movieSeeds3d;
    this.movieSeeds720p = movieSeeds720p;
    this.movieSize1080p = movieSize1080p;
    this.movieSize2160p = movieSize2160p;
    this.movieSize3d = movieSize3d;
    this.movieSize720p = movieSize720p;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadsAvalibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadsAvalibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind receives the LinearLayout root rather than the
    // parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.downloads_avalible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadsAvalibleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in "id".
    int id;
    // Lookups go role by role, then variant by variant, and the reported id is the first missing
    // one in that sequence. If every 720p view is absent, the error names CopyUrlBtn720p, because
    // copy buttons are checked before download buttons, peers, quality cards, seeds and sizes.
    missingId: {
      id = R.id.CopyUrlBtn1080p;
      AppCompatButton CopyUrlBtn1080p = ViewBindings.findChildViewById(rootView, id);
      if (CopyUrlBtn1080p == null) {
        break missingId;
      }

      id = R.id.CopyUrlBtn2160p;
      AppCompatButton CopyUrlBtn2160p = ViewBindings.findChildViewById(rootView, id);
      if (CopyUrlBtn2160p == null) {
        break missingId;
      }

      id = R.id.CopyUrlBtn3d;
      AppCompatButton CopyUrlBtn3d = ViewBindings.findChildViewById(rootView, id);
      if (CopyUrlBtn3d == null) {
        break missingId;
      }

      id = R.id.CopyUrlBtn720p;
      AppCompatButton CopyUrlBtn720p = ViewBindings.findChildViewById(rootView, id);
      if (CopyUrlBtn720p == null) {
        break missingId;
      }

      // Download buttons follow the four copy buttons, so reaching this point means all copy
      // buttons were found.
      id = R.id.downloadBtn1080p;
      AppCompatButton downloadBtn1080p = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn1080p == null) {
        break missingId;
      }

      id = R.id.downloadBtn2160p;
      AppCompatButton downloadBtn2160p = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn2160p == null) {
        break missingId;
      }

      id = R.id.downloadBtn3d;
      AppCompatButton downloadBtn3d = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn3d == null) {
        break missingId;
      }

      id = R.id.downloadBtn720p;
      AppCompatButton downloadBtn720p = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn720p == null) {
        break missingId;
      }

      // Peers TextViews come next. A missing moviePeers3d, with all eight buttons present, gives a
      // message ending in id/moviePeers3d.
      id = R.id.moviePeers1080p;
      TextView moviePeers1080p = ViewBindings.findChildViewById(rootView, id);
      if (moviePeers1080p == null) {
        break missingId;
      }

      id = R.id.moviePeers2160p;
      TextView moviePeers2160p = ViewBindings.findChildViewById(rootView, id);
      if (moviePeers2160p == null) {
        break missingId;
      }

      id = R.id.moviePeers3d;
      TextView moviePeers3d = ViewBindings.findChildViewById(rootView, id);
      if (moviePeers3d == null) {
        break missingId;
      }

      id = R.id.moviePeers720p;
      TextView moviePeers720p = ViewBindings.findChildViewById(rootView, id);
      if (moviePeers720p == null) {
        break missingId;
      }

      // Quality CardViews are looked up by id like the rest. If the view with that id has a
      // different type, the implicit cast on assignment throws a ClassCastException rather than
      // the missing-view error.
      id = R.id.movieQuality1080p;
      CardView movieQuality1080p = ViewBindings.findChildViewById(rootView, id);
      if (movieQuality1080p == null) {
        break missingId;
      }

      id = R.id.movieQuality2160p;
      CardView movieQuality2160p = ViewBindings.findChildViewById(rootView, id);
      if (movieQuality2160p == null) {
        break missingId;
      }

      id = R.id.movieQuality3d;
      CardView movieQuality3d = ViewBindings.findChildViewById(rootView, id);
      if (movieQuality3d == null) {
        break missingId;
      }

      id = R.id.movieQuality720p;
      CardView movieQuality720p = ViewBindings.findChildViewById(rootView, id);
      if (movieQuality720p == null) {
        break missingId;
      }

      // Seeds TextViews are checked after the cards, so 16 successful lookups come before this
      // block.
      id = R.id.movieSeeds1080p;
      TextView movieSeeds1080p = ViewBindings.findChildViewById(rootView, id);
      if (movieSeeds1080p == null) {
        break missingId;
      }

      id = R.id.movieSeeds2160p;
      TextView movieSeeds2160p = ViewBindings.findChildViewById(rootView, id);
      if (movieSeeds2160p == null) {
        break missingId;
      }

      id = R.id.movieSeeds3d;
      TextView movieSeeds3d = ViewBindings.findChildViewById(rootView, id);
      if (movieSeeds3d == null) {
        break missingId;
      }

      id = R.id.movieSeeds720p;
      TextView movieSeeds720p = ViewBindings.findChildViewById(rootView, id);
      if (movieSeeds720p == null) {
        break missingId;
      }

      // Size TextViews form the last group, and movieSize720p is the final lookup, so the binding
      // is built only after 24 non-null results in a row.
      id = R.id.movieSize1080p;
      TextView movieSize1080p = ViewBindings.findChildViewById(rootView, id);
      if (movieSize1080p == null) {
        break missingId;
      }

      id = R.id.movieSize2160p;
      TextView movieSize2160p = ViewBindings.findChildViewById(rootView, id);
      if (movieSize2160p == null) {
        break missingId;
      }

      id = R.id.movieSize3d;
      TextView movieSize3d = ViewBindings.findChildViewById(rootView, id);
      if (movieSize3d == null) {
        break missingId;
      }

      id = R.id.movieSize720p;
      TextView movieSize720p = ViewBindings.findChildViewById(rootView, id);
      if (movieSize720p == null) {
        break missingId;
      }

      // The root is cast last, after all children are found, so a root that is not a LinearLayout
      // fails here with a ClassCastException even when every child exists.
      return new DownloadsAvalibleBinding((LinearLayout) rootView, CopyUrlBtn1080p, CopyUrlBtn2160p,
          CopyUrlBtn3d, CopyUrlBtn720p, downloadBtn1080p, downloadBtn2160p, downloadBtn3d,
          downloadBtn720p, moviePeers1080p, moviePeers2160p, moviePeers3d, moviePeers720p,
          movieQuality1080p, movieQuality2160p, movieQuality3d, movieQuality720p, movieSeeds1080p,
          movieSeeds2160p, movieSeeds3d, movieSeeds720p, movieSize1080p, movieSize2160p,
          movieSize3d, movieSize720p);
    }
    // Resolves the id left by the failing lookup to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
