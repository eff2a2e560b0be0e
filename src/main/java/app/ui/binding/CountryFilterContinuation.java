package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import databinding.BindingBase;

/**
 * Views of the country chooser row: back, the flag and the country and language texts.
 */
public abstract class CountryFilterContinuation extends BindingBase {

    public final ImageView back;
    public final TextView tvCountry;
    public final TextView tvTitle;
    public final ImageView imgFlag;
    public final TextView tvLanguage;
    public final LinearLayout layoutCountry;

    public CountryFilterContinuation(View root, ImageView back, TextView tvCountry, TextView tvTitle, ImageView imgFlag, TextView tvLanguage, LinearLayout layoutCountry) {
        super(root, 0, null);
        this.back = back;
        this.tvCountry = tvCountry;
        this.tvTitle = tvTitle;
        this.imgFlag = imgFlag;
        this.tvLanguage = tvLanguage;
        this.layoutCountry = layoutCountry;
    }
}
