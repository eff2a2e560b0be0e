/*
 * Keeps typed, final references to the views of one inflated layout, so callers need no lookups:
 * three ImageViews, seven LinearLayouts, a MaterialCardView, a DependencyContainer and a caption
 * TextView. The constructor passes the root to BindingBase with 0 and null and stores each view it
 * is given. CardItemBindingImpl finds the views and calls that constructor. The getters at the end
 * return the same objects under the settings screen's names, so a field and its getter always give
 * the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import databinding.BindingBase;
import included.DependencyContainer;

public abstract class CardItemBinding extends BindingBase {
    /**
     * Many arguments share a type, so a swapped pair in the caller still compiles. The order here
     * must match the order in which CardItemBindingImpl passes its slots.
     */
    public CardItemBinding(View root, ImageView leftIcon, ImageView rightIcon, LinearLayout topLayout, MaterialCardView cardView, DependencyContainer cardIndicator, LinearLayout contentLayout, LinearLayout buttonLayout, LinearLayout actionLayout, LinearLayout rowLayout, LinearLayout columnLayout, LinearLayout footerLayout, ImageView iconView, TextView captionText) {
        super(root, 0, null);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topLayout = topLayout;
        this.cardView = cardView;
        this.cardIndicator = cardIndicator;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.actionLayout = actionLayout;
        this.rowLayout = rowLayout;
        this.columnLayout = columnLayout;
        this.footerLayout = footerLayout;
        this.iconView = iconView;
        this.captionText = captionText;
    }

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout topLayout;
    public final MaterialCardView cardView;
    /**
     * Null when CardItemBindingImpl found no view in slot 2, so check it before use.
     */
    public final DependencyContainer cardIndicator;
    public final LinearLayout contentLayout;
    public final LinearLayout buttonLayout;
    public final LinearLayout actionLayout;
    public final LinearLayout rowLayout;
    public final LinearLayout columnLayout;
    public final LinearLayout footerLayout;
    public final ImageView iconView;
    public final TextView captionText;

    // The settings screen's names of its views (fragment_setting; each id sorts where the name does).

    public ImageView getBack() {
        // Returns the stored field as it is, null included; no lookup happens on the call.
        return leftIcon;
    }

    public ImageView getFacebook() {
        return rightIcon;
    }

    public LinearLayout getFeedback() {
        return topLayout;
    }

    public LinearLayout getLanguage() {
        return contentLayout;
    }

    public LinearLayout getNotificationSetting() {
        return buttonLayout;
    }

    public LinearLayout getPrivacyPolicy() {
        return actionLayout;
    }

    public LinearLayout getRate() {
        return rowLayout;
    }

    public LinearLayout getShare() {
        return columnLayout;
    }

    public LinearLayout getTermsOfUse() {
        return footerLayout;
    }

    public ImageView getTiktok() {
        return iconView;
    }
}
