/*
 * Stores a title TextView, an icon ImageView and a subtitle TextView as final fields. They are set
 * once, in constructor order, after the root and a fixed 0 and null go to BindingBase.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.BindingBase;

public abstract class TextImageBinding extends BindingBase 
{

  public final TextView titleText;
  public final ImageView iconImage;
  public final TextView subtitleText;

  public TextImageBinding(@androidx.annotation.NonNull View root
,android.widget.TextView titleText
,android.widget.ImageView iconImage
,android.widget.TextView subtitleText) 
  {
    
    super(root, 0, null);
    this.titleText=titleText;
    this.iconImage=iconImage;
    this.subtitleText=subtitleText;
  }

}
