/*
 * Binds the item_bought_order row, a LinearLayout with a copy button, a refund image and four text
 * views for amount, order id, pay channel and pay time, to typed fields. inflate creates the view
 * and optionally attaches it, then bind checks the six children in declaration order and fails on
 * the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belvovia.app_real.R;

public final class ItemBoughtOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final ImageView ivRefund;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPayChannel;

  @NonNull
  public final TextView tvPayTime;

  /**
   * Private: only bind builds instances, after all six lookups have succeeded, so every field is
   * non-null.
   */
  private ItemBoughtOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopy, @NonNull ImageView ivRefund, @NonNull TextView tvAmount, @NonNull TextView tvOrderId, @NonNull TextView tvPayChannel, @NonNull TextView tvPayTime) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.ivRefund = ivRefund;
    this.tvAmount = tvAmount;
    this.tvOrderId = tvOrderId;
    this.tvPayChannel = tvPayChannel;
    this.tvPayTime = tvPayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoughtOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoughtOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent still shapes the layout params, which a row placed in a
    // list such as a RecyclerView needs; parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_bought_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoughtOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error with id naming that
    // view; if btnCopy and ivRefund exist but tvAmount does not, the last three are never looked
    // up and the message names tvAmount.
    missingId: {
      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.ivRefund;
      ImageView ivRefund = ViewBindings.findChildViewById(rootView, id);
      if (ivRefund == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvPayChannel;
      TextView tvPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayChannel == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a LinearLayout or the cast
      // throws.
      return new ItemBoughtOrderBinding((LinearLayout) rootView, btnCopy, ivRefund, tvAmount, tvOrderId, tvPayChannel, tvPayTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
