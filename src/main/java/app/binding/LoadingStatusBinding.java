/*
 * Maps a layout with a ConstraintLayout root to four typed children: a frame, an icon image, a
 * progress bar and a text view. inflate creates the tree from an integer layout id and returns
 * bind's result, and bind can also wrap a tree inflated elsewhere. bind throws
 * NullPointerException naming the first missing child, so any instance it returns has all four
 * references set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView textView;

  public LoadingStatusBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameView,
      @NonNull ImageView iconView, @NonNull ProgressBar progressView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.frameView = frameView;
    this.iconView = iconView;
    this.progressView = progressView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflated root as the return value. Attaching, when requested,
    // is done by the explicit addView, so bind still receives that root; this needs a non-null
    // parent.
    View root = inflater.inflate(2131493120, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported when more than one child is missing: frameView
      // first, textView last.
      id = 2131296602;
      FrameLayout frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = 2131296746;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131297515;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = 2131297910;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LoadingStatusBinding((ConstraintLayout) rootView, frameView, iconView,
          progressView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
