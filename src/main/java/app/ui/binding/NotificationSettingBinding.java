package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import databinding.BindingBase;

/**
 * Views of the notification settings screen: back, the switch images of each reminder and their labels.
 */
public abstract class NotificationSettingBinding extends BindingBase {

    public final ImageView back;
    public final ImageView switchBreakfast;
    public final ImageView switchBreakfastSnack;
    public final ImageView switchLunch;
    public final ImageView switchAfternoonSnack;
    public final ImageView switchDinner;
    public final ImageView switchEveningSnack;
    public final ImageView switchWater;
    public final ImageView switchAll;
    public final ImageView iconBreakfast;
    public final ImageView iconLunch;
    public final ImageView iconDinner;
    public final TextView tvBreakfast;
    public final TextView tvLunch;
    public final TextView tvDinner;
    public final TextView tvSnack;
    public final TextView tvWater;
    public final TextView tvAll;

    public NotificationSettingBinding(View root, ImageView back, ImageView switchBreakfast, ImageView switchBreakfastSnack, ImageView switchLunch, ImageView switchAfternoonSnack, ImageView switchDinner, ImageView switchEveningSnack, ImageView switchWater, ImageView switchAll, ImageView iconBreakfast, ImageView iconLunch, ImageView iconDinner, TextView tvBreakfast, TextView tvLunch, TextView tvDinner, TextView tvSnack, TextView tvWater, TextView tvAll) {
        super(root, 0, null);
        this.back = back;
        this.switchBreakfast = switchBreakfast;
        this.switchBreakfastSnack = switchBreakfastSnack;
        this.switchLunch = switchLunch;
        this.switchAfternoonSnack = switchAfternoonSnack;
        this.switchDinner = switchDinner;
        this.switchEveningSnack = switchEveningSnack;
        this.switchWater = switchWater;
        this.switchAll = switchAll;
        this.iconBreakfast = iconBreakfast;
        this.iconLunch = iconLunch;
        this.iconDinner = iconDinner;
        this.tvBreakfast = tvBreakfast;
        this.tvLunch = tvLunch;
        this.tvDinner = tvDinner;
        this.tvSnack = tvSnack;
        this.tvWater = tvWater;
        this.tvAll = tvAll;
    }

    // The notification settings screen's names of its views (fragment_notification_setting): the
    // master switch and its disabled note, each reminder's switch and its disabled look, and the
    // five reminder labels. Each switch id sorts where its name does.

    public ImageView getSwitchDisableNotification() {
        return switchEveningSnack;
    }

    public ImageView getSwitchBreakfastNotification() {
        return switchBreakfast;
    }

    public ImageView getSwitchDisableBreakfastNotification() {
        return switchLunch;
    }

    public ImageView getSwitchLunchNotification() {
        return iconBreakfast;
    }

    public ImageView getSwitchDisableLunchNotification() {
        return switchDinner;
    }

    public ImageView getSwitchSnackNotification() {
        return iconLunch;
    }

    public ImageView getSwitchDisableSnackNotification() {
        return switchWater;
    }

    public ImageView getSwitchDinnerNotification() {
        return switchBreakfastSnack;
    }

    public ImageView getSwitchDisableDinnerNotification() {
        return switchAfternoonSnack;
    }

    public ImageView getSwitchWaterNotification() {
        return iconDinner;
    }

    public ImageView getSwitchDisableWaterNotification() {
        return switchAll;
    }

    public TextView getTitleDisableNotification() {
        return tvBreakfast;
    }

    public TextView getBio() {
        return tvLunch;
    }

    public TextView getPace() {
        return tvDinner;
    }

    public TextView getGender() {
        return tvSnack;
    }

    public TextView getAge() {
        return tvWater;
    }

    public TextView getAboutText() {
        return tvAll;
    }
}
