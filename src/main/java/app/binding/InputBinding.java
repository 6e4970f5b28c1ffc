/*
 * Wraps a ConstraintLayout tree that holds an EditText, an ImageView, a nested ConstraintLayout
 * and four TextViews named by corner. Callers either use an inflate overload, which ends in bind,
 * or call bind on a view they already have. bind finds the seven children by id in a fixed order,
 * throws on the first one that is absent, and otherwise passes them all to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout separate from rootView, found by the goodsContainer id.
     */
    @NonNull
    public final ConstraintLayout goodsContainer;

    @NonNull
    public final EditText input;

    @NonNull
    public final ImageView rightView;

    @NonNull
    public final TextView tvDownLeft;

    @NonNull
    public final TextView tvDownRight;

    @NonNull
    public final TextView tvUpLeft;

    @NonNull
    public final TextView tvUpRight;

    /**
     * The parameter order differs from the field order, with input and rightView ahead of
     * goodsContainer; it follows the lookup order in bind, and the call there must keep matching
     * it.
     */
    public InputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText input,
                         @NonNull ImageView rightView, @NonNull ConstraintLayout goodsContainer,
                         @NonNull TextView tvDownLeft, @NonNull TextView tvDownRight,
                         @NonNull TextView tvUpLeft, @NonNull TextView tvUpRight) {
        this.rootView = rootView;
        this.input = input;
        this.rightView = rightView;
        this.goodsContainer = goodsContainer;
        this.tvDownLeft = tvDownLeft;
        this.tvDownRight = tvDownRight;
        this.tvUpLeft = tvUpLeft;
        this.tvUpRight = tvUpRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a view that has no parent; the caller is responsible for adding getRoot to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached, and then added only when attachToParent is true;
        // in that case parent must not be null, because addView is called on it.
        View root = inflater.inflate(2131492911, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // id is updated before each lookup so that, after a break, it holds the id of the child
        // that was not found.
        missingId: {
            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.right_view;
            ImageView rightView = ViewBindings.findChildViewById(rootView, id);
            if (rightView == null) {
                break missingId;
            }

            // This is the only lookup that expects a ConstraintLayout child. If the view under
            // this id has another type, the generic return is cast to ConstraintLayout and fails
            // when it is assigned.
            id = R.id.goodsContainer;
            ConstraintLayout goodsContainer = ViewBindings.findChildViewById(rootView, id);
            if (goodsContainer == null) {
                break missingId;
            }

            id = R.id.tv_down_left;
            TextView tvDownLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvDownLeft == null) {
                break missingId;
            }

            id = R.id.tv_down_right;
            TextView tvDownRight = ViewBindings.findChildViewById(rootView, id);
            if (tvDownRight == null) {
                break missingId;
            }

            id = R.id.tv_up_left;
            TextView tvUpLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvUpLeft == null) {
                break missingId;
            }

            id = R.id.tv_up_right;
            TextView tvUpRight = ViewBindings.findChildViewById(rootView, id);
            if (tvUpRight == null) {
                break missingId;
            }

            // rootView is cast only after all seven children were found, so a root of the wrong
            // type is reported only when the children are all present.
            return new InputBinding((ConstraintLayout) rootView, input, rightView, goodsContainer,
                    tvDownLeft, tvDownRight, tvUpLeft, tvUpRight);
        }
        // Reached only through a break. The resource name of the failed id makes the message point
        // to the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
