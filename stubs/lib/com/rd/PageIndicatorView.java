// Stand-in for PageIndicatorView (com.rd): a row of dots, the selected page's dot filled.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {
  private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float radius;
  private final float spacing;
  private int count;
  private int selection;

  public PageIndicatorView(Context context) {
    this(context, null);
  }

  public PageIndicatorView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // XML attributes are not read here, so radius, spacing and colours are fixed, whereas the
    // library takes them from its piv_ attributes.
    float density = getResources().getDisplayMetrics().density;
    radius = 3 * density;
    spacing = 8 * density;
    selectedPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
    unselectedPaint.setColor(Color.rgb(0xCC, 0xCC, 0xCC));
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    if (count < 0 || this.count == count) {
      return;
    }
    this.count = count;
    selection = Math.min(selection, Math.max(count - 1, 0));
    requestLayout();
    invalidate();
  }

  public int getSelection() {
    return selection;
  }

  /** A position outside 0 until count is clamped into it. */
  public void setSelection(int position) {
    int clamped = Math.max(0, Math.min(position, count - 1));
    if (selection != clamped) {
      selection = clamped;
      invalidate();
    }
  }

  /** Takes the count from the pager's adapter and follows its page selections. */
  public void setViewPager(@NonNull ViewPager pager) {
    setCount(pager.getAdapter() == null ? 0 : pager.getAdapter().getCount());
    setSelection(pager.getCurrentItem());
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        setSelection(position);
      }
    });
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = (int) (count * 2 * radius + Math.max(count - 1, 0) * spacing) + getPaddingLeft() + getPaddingRight();
    int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float total = count * 2 * radius + Math.max(count - 1, 0) * spacing;
    float x = (getWidth() - total) / 2 + radius;
    float y = getHeight() / 2f;
    for (int i = 0; i < count; i++) {
      canvas.drawCircle(x, y, radius, i == selection ? selectedPaint : unselectedPaint);
      x += 2 * radius + spacing;
    }
  }
}
