/*
 * Holds typed references to the children of a layout with a ConstraintLayout root: three frame
 * layouts, an image, a progress bar and a text view. inflate builds the layout from an integer
 * layout id and passes the root to bind. bind finds each child by id and throws
 * NullPointerException naming the first one missing. Otherwise it casts the root and calls the
 * constructor, and getRoot returns that root.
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

public final class LoadingFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressView;

  /**
   * textView8 and textView10 are FrameLayout fields, so the views at their ids must be
   * FrameLayouts or subclasses, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final FrameLayout textView10;

  public LoadingFrameBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameView,
      @NonNull ImageView imageView, @NonNull ProgressBar progressView,
      @NonNull FrameLayout textView8, @NonNull TextView textView9,
      @NonNull FrameLayout textView10) {
    this.rootView = rootView;
    this.frameView = frameView;
    this.imageView = imageView;
    this.progressView = progressView;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root rather than the parent. The parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(2131492910, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFrameBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = 2131296602;
      FrameLayout frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = 2131296762;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297515;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = 2131297720;
      FrameLayout textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = 2131297910;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = 2131298594;
      FrameLayout textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      return new LoadingFrameBinding((ConstraintLayout) rootView, frameView, imageView,
          progressView, textView8, textView9, textView10);
    }
    // Example: if frameView, imageView and progressView are found but the view at the fourth id is
    // absent, id still holds that fourth id. The message then names textView8's view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
