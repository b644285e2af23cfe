/*
 * Wraps a textcolorforspinner layout whose root view is itself a TextView, so the holder has no
 * child fields and bind only null-checks and casts the root. Both inflate overloads end in bind.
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

public final class TextcolorforspinnerBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private TextcolorforspinnerBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextcolorforspinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextcolorforspinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the parent only supplies layout params. A true flag with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.textcolorforspinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextcolorforspinnerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is the only type check, so any non-TextView root throws ClassCastException
        // here.
        return new TextcolorforspinnerBinding((TextView) rootView);
    }
}
