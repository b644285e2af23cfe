/*
 * Wraps the client_dialog layout, a CardView root with two AppCompatButton children, in a binding
 * with one field per view. inflate builds the tree, and bind checks that both buttons exist before
 * constructing. If either is missing, bind throws with that button's resource name.
 */
package com.ixrera.downloadmovies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrera.downloadmovies.R;

public final class ClientDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardNoClient;

  @NonNull
  public final AppCompatButton noclientNoBtn;

  @NonNull
  public final AppCompatButton noclientYesBtn;

  private ClientDialogBinding(@NonNull CardView rootView, @NonNull CardView cardNoClient,
      @NonNull AppCompatButton noclientNoBtn, @NonNull AppCompatButton noclientYesBtn) {
    this.rootView = rootView;
    this.cardNoClient = cardNoClient;
    this.noclientNoBtn = noclientNoBtn;
    this.noclientYesBtn = noclientYesBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated CardView itself. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.client_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in "id".
    int id;
    missingId: {
      // The root is reused as cardNoClient instead of being searched for, so cardNoClient and
      // getRoot() return the same object. A root of any other type fails here with a
      // ClassCastException before any button lookup.
      CardView cardNoClient = (CardView) rootView;

      // The no button is checked before the yes button, so when both are absent the message names
      // noclientNoBtn.
      id = R.id.noclientNoBtn;
      AppCompatButton noclientNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (noclientNoBtn == null) {
        break missingId;
      }

      id = R.id.noclientYesBtn;
      AppCompatButton noclientYesBtn = ViewBindings.findChildViewById(rootView, id);
      if (noclientYesBtn == null) {
        break missingId;
      }

      return new ClientDialogBinding((CardView) rootView, cardNoClient, noclientNoBtn,
          noclientYesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
