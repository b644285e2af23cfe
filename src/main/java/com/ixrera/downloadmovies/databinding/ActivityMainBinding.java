/*
 * Binds the main screen layout, whose root is a drawer containing a navigation view, to typed
 * fields. inflate builds the tree, and bind casts the root and looks up the one required child. If
 * that child is absent, bind throws a NullPointerException naming its id.
 */
package com.ixrera.downloadmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.ixrera.downloadmovies.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, exposed a second time under its drawer name.
   */
  @NonNull
  public final DrawerLayout myDrawer;

  @NonNull
  public final NavigationView myNavigation;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout myDrawer,
      @NonNull NavigationView myNavigation) {
    this.rootView = rootView;
    this.myDrawer = myDrawer;
    this.myNavigation = myNavigation;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root view itself is the drawer.
    DrawerLayout myDrawer = (DrawerLayout) rootView;

    // The cast above runs before this block, so a root that is not a DrawerLayout fails with
    // ClassCastException before any id is checked.
    int id;
    missingId: {
      id = R.id.myNavigation;
      NavigationView myNavigation = ViewBindings.findChildViewById(rootView, id);
      if (myNavigation == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, myDrawer, myNavigation);
    }
    // id can only be R.id.myNavigation here, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
