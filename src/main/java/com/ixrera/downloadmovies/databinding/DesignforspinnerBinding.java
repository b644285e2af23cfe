/*
 * Wraps the designforspinner layout, whose whole tree is one TextView, so the binding has no child
 * fields and getRoot() is the only view it exposes.
 */
package com.ixrera.downloadmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrera.downloadmovies.R;

public final class DesignforspinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DesignforspinnerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignforspinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignforspinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.designforspinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignforspinnerBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only guard against a null root. A non-null
    // root that is not a TextView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DesignforspinnerBinding((TextView) rootView);
  }
}
