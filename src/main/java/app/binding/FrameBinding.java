/*
 * Holds typed references to a layout whose root is a ConstraintLayout with a FrameLayout child
 * found under the top_frame id. Both inflate overloads end in bind, which finds that child and
 * builds the instance. The root view is stored twice: once as rootView, which getRoot returns, and
 * once as root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout topFrame;

    public FrameBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
            @NonNull FrameLayout topFrame) {
        this.rootView = rootView;
        this.root = root;
        this.topFrame = topFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated unattached, and is added to the parent only when asked;
        // parent may be null only when attachToParent is false, because addView is called on it.
        View root = inflater.inflate(2131492899, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        // The root view itself doubles as the "root" child.
        int id;
        missingId: {
            // The cast requires the root to be a ConstraintLayout; any other view type fails here
            // with ClassCastException before the child lookup.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.top_frame;
            FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
            if (topFrame == null) {
                break missingId;
            }

            return new FrameBinding((ConstraintLayout) rootView, root, topFrame);
        }
        // Reached only through the break; id still holds the lookup that failed, so the message
        // names that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
