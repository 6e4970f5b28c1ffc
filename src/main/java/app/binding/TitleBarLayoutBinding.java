/*
 * Binds a ConstraintLayout screen that combines a TopTitleBar, a logo, three banner images, a
 * LinearLayout content area and a nested card with its own binding. The inflate overloads inflate
 * the layout unattached, add it to the parent if asked, and then call bind. bind finds the card
 * first and wraps it with ContentCardBinding.bind, so the card's own checks run before the six
 * remaining lookups. Any id that is absent ends bind with a NullPointerException that names that
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyImageView;
import com.belvovia.common.ui.base.TopTitleBar;

public final class TitleBarLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView bannerOne;

    @NonNull
    public final ImageView bannerThree;

    @NonNull
    public final ImageView bannerTwo;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final EasyImageView logo;

    /**
     * Stored as a nested binding rather than a raw view; the card's child views are reached
     * through this object.
     */
    @NonNull
    public final ContentCardBinding contentCard;

    @NonNull
    public final TopTitleBar topTitleBar;

    /**
     * The constructor takes contentCard already bound, so callers outside bind must build the
     * nested binding themselves before passing it in.
     */
    public TitleBarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ContentCardBinding contentCard,
            @NonNull EasyImageView logo, @NonNull ImageView bannerOne,
            @NonNull ImageView bannerThree, @NonNull ImageView bannerTwo,
            @NonNull LinearLayout layoutContent, @NonNull TopTitleBar topTitleBar) {
        this.rootView = rootView;
        this.bannerOne = bannerOne;
        this.bannerThree = bannerThree;
        this.bannerTwo = bannerTwo;
        this.layoutContent = layoutContent;
        this.logo = logo;
        this.contentCard = contentCard;
        this.topTitleBar = topTitleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching it; attaching is done only through addView
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131492894, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.content_card;
            // The card is fetched as a plain View, because its concrete type is left to
            // ContentCardBinding.
            View contentCard = ViewBindings.findChildViewById(rootView, id);
            if (contentCard == null) {
                break missingId;
            }
            // If ContentCardBinding.bind throws, the later lookups never run, so a problem in the
            // card is reported before a missing logo or banner.
            ContentCardBinding binding_contentCard = ContentCardBinding.bind(contentCard);

            id = R.id.logo;
            EasyImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // Banners are checked in the order one, three, two. When more than one is absent, this
            // order decides which id the exception names: with banner_three and banner_two both
            // absent, it names banner_three.
            id = R.id.banner_one;
            ImageView bannerOne = ViewBindings.findChildViewById(rootView, id);
            if (bannerOne == null) {
                break missingId;
            }

            id = R.id.banner_three;
            ImageView bannerThree = ViewBindings.findChildViewById(rootView, id);
            if (bannerThree == null) {
                break missingId;
            }

            id = R.id.banner_two;
            ImageView bannerTwo = ViewBindings.findChildViewById(rootView, id);
            if (bannerTwo == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.top_title_bar;
            TopTitleBar topTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (topTitleBar == null) {
                break missingId;
            }

            // The cast happens only here, after every child and the nested card were resolved.
            return new TitleBarLayoutBinding((ConstraintLayout) rootView, binding_contentCard, logo,
                    bannerOne, bannerThree, bannerTwo, layoutContent, topTitleBar);
        }
        // id still holds the last lookup, which is the one that failed, so its resource name
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
