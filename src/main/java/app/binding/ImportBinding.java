/*
 * Binds an already inflated ConstraintLayout tree to twenty-one typed child references: six
 * EasyConstraintLayout containers, eight ImageViews and seven TextViews. This binding has no
 * inflate method, so the caller must inflate the layout and pass its root to bind. bind looks up
 * each child by id and stops at the first one that is absent. Otherwise it passes all of them to
 * the constructor, and every field is final.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyConstraintLayout;

public final class ImportBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Six containers, one for each layout_* id; none of them is the root view.
     */
    @NonNull
    public final EasyConstraintLayout layoutFive;

    @NonNull
    public final EasyConstraintLayout layoutFour;

    @NonNull
    public final EasyConstraintLayout layoutOne;

    @NonNull
    public final EasyConstraintLayout layoutSix;

    @NonNull
    public final EasyConstraintLayout layoutThree;

    @NonNull
    public final EasyConstraintLayout layoutTwo;

    /**
     * Eight ImageViews; neither the field order nor the lookup order in bind follows the numbers
     * in their names.
     */
    @NonNull
    public final ImageView rightOne;

    @NonNull
    public final ImageView rightSeven;

    @NonNull
    public final ImageView rightThree;

    @NonNull
    public final ImageView rightTwo;

    @NonNull
    public final ImageView rightFive;

    @NonNull
    public final ImageView rightSix;

    @NonNull
    public final ImageView rightFour;

    @NonNull
    public final ImageView rightEight;

    /**
     * Seven TextViews found under the tv_* ids; there is a tv_seven but no layout_seven, so the
     * text and container groups do not pair one to one.
     */
    @NonNull
    public final TextView tvFive;

    @NonNull
    public final TextView tvFour;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvSix;

    @NonNull
    public final TextView tvSeven;

    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvTwo;

    /**
     * The argument order must match the call in bind exactly. Many arguments share a type, so
     * swapping two of the same type still compiles but stores the wrong view in a field.
     */
    public ImportBinding(@NonNull ConstraintLayout rootView, @NonNull EasyConstraintLayout layoutFive,
            @NonNull EasyConstraintLayout layoutFour, @NonNull EasyConstraintLayout layoutOne,
            @NonNull EasyConstraintLayout layoutSix, @NonNull EasyConstraintLayout layoutThree,
            @NonNull EasyConstraintLayout layoutTwo, @NonNull ImageView rightOne,
            @NonNull ImageView rightSeven, @NonNull ImageView rightThree, @NonNull ImageView rightTwo,
            @NonNull ImageView rightFive, @NonNull ImageView rightSix,
            @NonNull ImageView rightFour, @NonNull ImageView rightEight, @NonNull TextView tvFive,
            @NonNull TextView tvFour, @NonNull TextView tvOne, @NonNull TextView tvSix,
            @NonNull TextView tvSeven, @NonNull TextView tvThree, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.layoutFive = layoutFive;
        this.layoutFour = layoutFour;
        this.layoutOne = layoutOne;
        this.layoutSix = layoutSix;
        this.layoutThree = layoutThree;
        this.layoutTwo = layoutTwo;
        this.rightOne = rightOne;
        this.rightSeven = rightSeven;
        this.rightThree = rightThree;
        this.rightTwo = rightTwo;
        this.rightFive = rightFive;
        this.rightSix = rightSix;
        this.rightFour = rightFour;
        this.rightEight = rightEight;
        this.tvFive = tvFive;
        this.tvFour = tvFour;
        this.tvOne = tvOne;
        this.tvSix = tvSix;
        this.tvSeven = tvSeven;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the outer view, never one of the layout_* containers.
        return rootView;
    }

    @NonNull
    public static ImportBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // The labeled block lets each failed lookup leave through a single break. id is set again
        // before each lookup, so after the break it still identifies the one that failed.
        missingId: {
            // findChildViewById searches the views below rootView, not rootView itself, so each id
            // must belong to a descendant.
            id = R.id.layout_five;
            EasyConstraintLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
            if (layoutFive == null) {
                break missingId;
            }

            id = R.id.layout_four;
            EasyConstraintLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
            if (layoutFour == null) {
                break missingId;
            }

            id = R.id.layout_one;
            EasyConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.layout_six;
            EasyConstraintLayout layoutSix = ViewBindings.findChildViewById(rootView, id);
            if (layoutSix == null) {
                break missingId;
            }

            id = R.id.layout_three;
            EasyConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }

            id = R.id.layout_two;
            EasyConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            // ImageView lookups start here. For example, if right_three is absent, right_one and
            // right_seven have already been found, but the method still throws and names
            // right_three.
            id = R.id.right_one;
            ImageView rightOne = ViewBindings.findChildViewById(rootView, id);
            if (rightOne == null) {
                break missingId;
            }

            id = R.id.right_seven;
            ImageView rightSeven = ViewBindings.findChildViewById(rootView, id);
            if (rightSeven == null) {
                break missingId;
            }

            id = R.id.right_three;
            ImageView rightThree = ViewBindings.findChildViewById(rootView, id);
            if (rightThree == null) {
                break missingId;
            }

            id = R.id.right_two;
            ImageView rightTwo = ViewBindings.findChildViewById(rootView, id);
            if (rightTwo == null) {
                break missingId;
            }

            id = R.id.right_five;
            ImageView rightFive = ViewBindings.findChildViewById(rootView, id);
            if (rightFive == null) {
                break missingId;
            }

            id = R.id.right_six;
            ImageView rightSix = ViewBindings.findChildViewById(rootView, id);
            if (rightSix == null) {
                break missingId;
            }

            id = R.id.right_four;
            ImageView rightFour = ViewBindings.findChildViewById(rootView, id);
            if (rightFour == null) {
                break missingId;
            }

            id = R.id.right_eight;
            ImageView rightEight = ViewBindings.findChildViewById(rootView, id);
            if (rightEight == null) {
                break missingId;
            }

            // TextView lookups come last, so a layout missing both a container and a text view
            // reports the container.
            id = R.id.tv_five;
            TextView tvFive = ViewBindings.findChildViewById(rootView, id);
            if (tvFive == null) {
                break missingId;
            }

            id = R.id.tv_four;
            TextView tvFour = ViewBindings.findChildViewById(rootView, id);
            if (tvFour == null) {
                break missingId;
            }

            id = R.id.tv_one;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_six;
            TextView tvSix = ViewBindings.findChildViewById(rootView, id);
            if (tvSix == null) {
                break missingId;
            }

            id = R.id.tv_seven;
            TextView tvSeven = ViewBindings.findChildViewById(rootView, id);
            if (tvSeven == null) {
                break missingId;
            }

            id = R.id.tv_three;
            TextView tvThree = ViewBindings.findChildViewById(rootView, id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            // This is the only place rootView's type is checked. A root that is not a
            // ConstraintLayout fails with ClassCastException only after all twenty-one children
            // were found.
            return new ImportBinding((ConstraintLayout) rootView, layoutFive, layoutFour, layoutOne,
                    layoutSix, layoutThree, layoutTwo, rightOne, rightSeven, rightThree, rightTwo,
                    rightFive, rightSix, rightFour, rightEight, tvFive, tvFour, tvOne, tvSix,
                    tvSeven, tvThree, tvTwo);
        }
        // The id left by the failed lookup is turned into its resource name for the exception
        // message, so the error shows which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
