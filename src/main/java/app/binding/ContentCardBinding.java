/*
 * Binds an already inflated view tree with a ConstraintLayout root to typed fields for an image
 * view, a linear layout and two text views. Only bind is offered, so the caller inflates the
 * layout elsewhere and passes its root in. bind looks up each child, casts the root and stores all
 * four references.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.tools.R;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyTextView;

public final class ContentCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EasyImageView easyImageView;

  @NonNull
  public final EasyLinearLayout easyView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final EasyTextView textView7;

  public ContentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull EasyImageView easyImageView, @NonNull EasyLinearLayout easyView,
      @NonNull TextView textView6, @NonNull EasyTextView textView7) {
    this.rootView = rootView;
    this.easyImageView = easyImageView;
    this.easyView = easyView;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // These integer ids and the R.id constant below must match ids in the inflated tree;
      // otherwise the lookup returns null and bind throws.
      id = 2131296749;
      EasyImageView easyImageView = ViewBindings.findChildViewById(rootView, id);
      if (easyImageView == null) {
        break missingId;
      }

      id = 2131297368;
      EasyLinearLayout easyView = ViewBindings.findChildViewById(rootView, id);
      if (easyView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // textView6 is a plain TextView, while textView7 must be the custom text view type. A view
      // of the wrong type at either id throws ClassCastException on assignment.
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131298538;
      EasyTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      return new ContentCardBinding((ConstraintLayout) rootView, easyImageView, easyView,
          textView6, textView7);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
