/*
 * Shape drawable that draws centered text over its shape and shifts itself sideways to stay inside
 * the visible display frame. LayoutChangeListener supplies anchorX and displayFrame, and
 * computeHorizontalShift turns them into an offset. draw applies that offset together with scale.
 * When adjustShape is set, a bounds change makes createShapeModel rebuild the edge treatment with
 * the opposite, clamped shift. Text measuring and paint state go through a TextDrawableHelper.
 */
package tooltip;

import text.TextDrawableDelegate;
import text.TextDrawableHelper;

import font.FontHolder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import app.tracker.mealpage.CornerTreatment;
import app.tracker.mealpage.EdgeTreatment;
import app.tracker.mealpage.ShapeAppearanceBuilder;
import app.tracker.mealpage.ShapeBase;

public final class TextBadgeDrawable extends ShapeBase implements TextDrawableDelegate {
  // Fields
  public int anchorX;
  public boolean adjustShape;
  public final Context context;
  public final Paint.FontMetrics fontMetrics;
  public int cornerRadius;
  public final Rect displayFrame;
  public int edgeOffset;
  public int horizontalPadding;
  public final LayoutChangeListener layoutListener;
  public int minHeight;
  public int minWidth;
  public CharSequence text;
  public final TextDrawableHelper textHelper;
  public float scaleX;
  public float scaleY;
  public float pivotY;
  public float textAlpha;

  // Constructor
  public TextBadgeDrawable(Context thisContext, int someAttr) {
    super(thisContext, null, 0, someAttr);
    this.fontMetrics = new Paint.FontMetrics();
    this.textHelper = new TextDrawableHelper(this);
    // Kind 0 makes the listener write anchorX and displayFrame back into this drawable.
    this.layoutListener = new LayoutChangeListener(this, 0);
    this.displayFrame = new Rect();
    this.scaleX = 1.0F;
    this.scaleY = 1.0F;
    this.pivotY = 0.5F;
    this.textAlpha = 1.0F;
    this.context = thisContext;
    TextDrawableHelper helper = textHelper;
    TextPaint paint = helper.textPaint;
    paint.density = thisContext.getResources().getDisplayMetrics().density;
    // Center alignment makes the x passed to drawText the text's midpoint, so draw can pass the
    // bounds' centerX.
    paint.setTextAlign(Paint.Align.CENTER);
  }

  // Draw function
  @Override
  public void draw(Canvas canvas) {
    canvas.save();
    float horizontalDelta = this.computeHorizontalShift();
    double diagonal = (double) cornerRadius;
    // Moves the drawing up by (√2 − 1) times cornerRadius; with a radius of 10 that is about −4.14
    // pixels.
    float verticalDelta = (float) -(Math.sqrt(2.0D) * diagonal - (double) cornerRadius);
    // Scaling pivots on the horizontal center and on a point pivotY of the way down the bounds,
    // which is the middle by default.
    canvas.scale(scaleX, scaleY, getBounds().left + 0.5F * getBounds().width(), getBounds().top + pivotY * getBounds().height());
    canvas.translate(horizontalDelta, verticalDelta);
    super.draw(canvas);
    if (this.text != null) {
      Rect rect = this.getBounds();
      float textY = rect.centerY();
      TextDrawableHelper helper = this.textHelper;
      TextPaint textPaint = helper.textPaint;
      Paint.FontMetrics metrics = this.fontMetrics;
      textPaint.getFontMetrics(metrics);
      metrics = this.fontMetrics;
      // Offsetting by half of ascent plus descent centers the glyphs vertically. With ascent −30
      // and descent 8, the baseline lands 11 below centerY.
      textY -= (metrics.descent + metrics.ascent) / 2.0F;
      TextDrawableHelper helper2 = helper;
      // Drawable state, font and textAlpha are applied only when a fontHolder is set; a textAlpha
      // of 1.0 gives alpha 255.
      if (helper2.fontHolder != null) {
        helper2.textPaint.drawableState = this.getState();
        FontHolder fontHolder = helper2.fontHolder;
        fontHolder.applyFont(context, helper2.textPaint, helper2.appearance);
        helper2.textPaint.setAlpha((int) (textAlpha * 255.0F));
      }

      // The baseline is truncated to whole pixels.
      canvas.drawText(this.text, 0, this.text.length(), rect.centerX(), (float) ((int) textY), (Paint) helper2.textPaint);
    }

    // restore undoes the scale and translate so they do not carry over to later drawing on the
    // canvas.
    canvas.restore();
  }

  // Intrinsic width / height
  @Override
  public int getIntrinsicHeight() {
    // The height is at least the text size, and minHeight can raise it further.
    return (int) Math.max(this.textHelper.textPaint.getTextSize(), this.minHeight);
  }

  @Override
  public int getIntrinsicWidth() {
    // Example: padding 8 and text 40 wide give 56, and a minWidth of 60 lifts that to 60.
    float width = 2 * this.horizontalPadding;
    if (this.text != null) {
      TextDrawableHelper helper = this.textHelper;
      width += helper.measureText(this.text.toString());
    }

    return (int) Math.max(width, this.minWidth);
  }

  // Bound change handler
  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // The edge treatment's shift depends on the bounds, so it is rebuilt on every bounds change
    // while adjustShape is on.
    if (this.adjustShape) {
      final ShapeAppearanceBuilder shapeBuilder = drawableState.shapeAppearance.toBuilder();
      shapeBuilder.edgeTreatment = this.createShapeModel();
      this.setShapeAppearanceModel(shapeBuilder.build());
    }
  }

  // Horizontal shift that keeps the drawable inside the display frame
  public float computeHorizontalShift() {
    // Each value is the room left on that side after anchorX and edgeOffset. Overflow on the right
    // takes precedence: a negative right room is returned as a leftward shift. Example: frame
    // right 1080, bounds right 1000, anchorX 100 and edgeOffset 16 give −36. Otherwise a positive
    // left room is returned as a rightward shift, and 0 when the drawable fits.
    int widthFromRightEdge = this.displayFrame.right - this.getBounds().right - this.anchorX - this.edgeOffset;
    int widthFromLeftEdge = this.displayFrame.left - this.getBounds().left - this.anchorX + this.edgeOffset;
    if (widthFromRightEdge < 0) {
      return (float) (this.displayFrame.right - this.getBounds().right - this.anchorX - this.edgeOffset);
    }
    return widthFromLeftEdge <= 0 ? 0.0F : (float) (this.displayFrame.left - this.getBounds().left - this.anchorX + this.edgeOffset);
  }

  // Creating the edge treatment
  public EdgeTreatment createShapeModel() {
    // The shift is opposite in sign to the translation that draw applies.
    float initialShift = -this.computeHorizontalShift();
    double boundsWidth = (double) this.getBounds().width();
    double centeredDistance = (double) this.cornerRadius;
    // Half of the width not taken by √2 times cornerRadius limits the shift in both directions.
    // With width 100 and radius 10 that is about 42.93, so a shift of 60 is clamped to 42.93 while
    // 36 stays 36.
    float spaceOnSide = (float) (boundsWidth - Math.sqrt(2.0D) * centeredDistance) / 2.0F;
    float shift = Math.min(Math.max(initialShift, -spaceOnSide), spaceOnSide);
    return new EdgeTreatment(new CornerTreatment(this.cornerRadius), shift);
  }
}
