/*
 * Stores the twenty-nine views of a form screen as public final fields set once in the
 * constructor: one EditText, one FrameLayout, three ImageViews, two LinearLayouts and twenty-two
 * TextViews. Parameter names do not match the fields they fill, so which field receives which view
 * is decided only by position in the argument list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.BindingBase;

public abstract class AbstractFormBinding extends BindingBase {
    public final EditText inputField;
    public final FrameLayout contentFrame;
    public final ImageView arrowImage;
    public final ImageView thumbImage;
    public final ImageView badgeImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView statusText;
    public final TextView countText;
    public final TextView footerText;
    public final TextView amountText;
    public final TextView dateText;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final TextView summaryText;
    public final TextView valueText;
    public final TextView tagText;
    public final TextView detailText;
    public final TextView hintText;
    public final TextView buttonText;
    public final TextView linkText;
    public final TextView noteText;
    public final TextView labelText;
    public final TextView supportText;
    public final TextView actionText;
    public final TextView captionText;
    public final TextView unitText;
    public final TextView headerText;

    /**
     * Mapping is purely positional. The first argument, tvTotal0, becomes titleText. The fourth,
     * tvTotal1, becomes priceText, and tvCount2 becomes headerText. Twenty-two arguments are
     * TextViews, so reordering two of them at a call site compiles and silently swaps the fields
     * they land in.
     */
    public AbstractFormBinding(View root, TextView tvTotal0, ImageView image0, TextView tvTitle, TextView tvTotal1, TextView tvCap, TextView tvTitle1, FrameLayout frameLayout0, EditText editText0, TextView tvTitle2, ImageView image1, TextView tvCount1, ImageView image2, TextView tvTitle3, LinearLayout layout0, LinearLayout layout1, TextView tvCount2, TextView tvTitle4, TextView tvTitle5, TextView tvTitle6, TextView tvCount3, TextView tvCount4, TextView tvCount5, TextView tvCount6, TextView tvTitle7, TextView tvCount7, TextView tvTitle8, TextView tvCount8, TextView tvCount9, TextView tvTotal2) {
        super(root, 0, null);
        titleText = tvTotal0;
        thumbImage = image0;
        subtitleText = tvTitle;
        priceText = tvTotal1;
        // tvCap lands in dateText, not captionText. captionText is filled from tvCount7 further
        // down.
        dateText = tvCap;
        statusText = tvTitle1;
        contentFrame = frameLayout0;
        inputField = editText0;
        amountText = tvTitle2;
        badgeImage = image1;
        countText = tvCount1;
        arrowImage = image2;
        footerText = tvTitle3;
        topLayout = layout0;
        bottomLayout = layout1;
        headerText = tvCount2;
        detailText = tvTitle4;
        noteText = tvTitle5;
        hintText = tvTitle6;
        labelText = tvCount3;
        valueText = tvCount4;
        unitText = tvCount5;
        tagText = tvCount6;
        summaryText = tvTitle7;
        captionText = tvCount7;
        supportText = tvTitle8;
        buttonText = tvCount8;
        linkText = tvCount9;
        actionText = tvTotal2;
    }
}
