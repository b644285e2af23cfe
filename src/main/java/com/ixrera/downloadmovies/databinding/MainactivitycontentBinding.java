/*
 * Binds the mainactivitycontent layout, whose root is a CoordinatorLayout, to four typed child
 * views. The inflate overloads build the tree unattached, add it to the parent only on request,
 * and then call bind. bind resolves linearads, myToolbar, mytabLayout and myviewPagerFragments by
 * id and throws as soon as one is absent.
 */
package com.ixrera.downloadmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixrera.downloadmovies.R;

public final class MainactivitycontentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout linearads;

    @NonNull
    public final Toolbar myToolbar;

    @NonNull
    public final TabLayout mytabLayout;

    @NonNull
    public final ViewPager2 myviewPagerFragments;

    private MainactivitycontentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout linearads, @NonNull Toolbar myToolbar,
            @NonNull TabLayout mytabLayout, @NonNull ViewPager2 myviewPagerFragments) {
        this.rootView = rootView;
        this.linearads = linearads;
        this.myToolbar = myToolbar;
        this.mytabLayout = mytabLayout;
        this.myviewPagerFragments = myviewPagerFragments;
    }

    /**
     * Returns the root captured at bind time, the same instance on every call.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainactivitycontentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainactivitycontentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the parent only supplies layout params. When attachToParent is
        // true, the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.mainactivitycontent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainactivitycontentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.linearads;
            // The lookups go in declaration order and each one assigns id before searching, so a
            // break leaves id on the view that was not found.
            LinearLayout linearads = ViewBindings.findChildViewById(rootView, id);
            if (linearads == null) {
                break missingId;
            }

            id = R.id.myToolbar;
            Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
            if (myToolbar == null) {
                break missingId;
            }

            id = R.id.mytabLayout;
            TabLayout mytabLayout = ViewBindings.findChildViewById(rootView, id);
            if (mytabLayout == null) {
                break missingId;
            }

            id = R.id.myviewPagerFragments;
            ViewPager2 myviewPagerFragments = ViewBindings.findChildViewById(rootView, id);
            if (myviewPagerFragments == null) {
                break missingId;
            }

            // This is reached only when all four views exist. The root must really be a
            // CoordinatorLayout or the cast throws.
            return new MainactivitycontentBinding((CoordinatorLayout) rootView, linearads, myToolbar,
                    mytabLayout, myviewPagerFragments);
        }
        // For example, a layout lacking only the tab layout passes the first two checks and fails
        // at the third, so the message names the mytabLayout resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
