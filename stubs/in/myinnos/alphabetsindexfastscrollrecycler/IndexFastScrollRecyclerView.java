/*
 * Stand-in for in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView
 * (AlphabetIndex-Fast-Scroll-RecyclerView), which no registry here serves: a RecyclerView with an
 * index bar down its right edge listing the sections of its adapter (a SectionIndexer); touching a
 * section scrolls the list to it and shows the section's letter large in the middle.
 */
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {

    private boolean indexBarVisible = true;
    private boolean highlightTextVisible = true;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint previewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private int currentSection = -1;
    private boolean touching = false;

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        barPaint.setColor(Color.BLACK);
        barPaint.setAlpha(64);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sp(12f));
        highlightPaint.setColor(Color.BLUE);
        highlightPaint.setTextAlign(Paint.Align.CENTER);
        highlightPaint.setTextSize(sp(12f));
        previewPaint.setColor(Color.BLACK);
        previewPaint.setTextAlign(Paint.Align.CENTER);
        previewPaint.setTextSize(sp(50f));
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private Object[] sections() {
        if (getAdapter() instanceof SectionIndexer) {
            Object[] sections = ((SectionIndexer) getAdapter()).getSections();
            return sections == null ? new Object[0] : sections;
        }
        return new Object[0];
    }

    /** Shows or hides the index bar. */
    public void setIndexBarVisibility(boolean shown) {
        indexBarVisible = shown;
        invalidate();
    }

    /** The bar's colour, as a colour string ("#RRGGBB"). */
    public void setIndexBarColor(String color) {
        int alpha = barPaint.getAlpha();
        barPaint.setColor(Color.parseColor(color));
        barPaint.setAlpha(alpha);
        invalidate();
    }

    public void setIndexBarTextColor(String color) {
        textPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    /** Whether the touched section's letter is drawn in the highlight colour. */
    public void setIndexBarHighLightTextVisibility(boolean shown) {
        highlightTextVisible = shown;
        invalidate();
    }

    public void setIndexbarHighLightTextColor(String color) {
        highlightPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (!indexBarVisible || sections.length == 0) {
            return;
        }
        float margin = dp(5f);
        float width = dp(20f);
        barRect.set(getWidth() - margin - width, margin, getWidth() - margin, getHeight() - margin);
        canvas.drawRoundRect(barRect, dp(5f), dp(5f), barPaint);
        float step = barRect.height() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            Paint paint = highlightTextVisible && touching && i == currentSection ? highlightPaint : textPaint;
            float y = barRect.top + step * i + step / 2f + paint.getTextSize() / 3f;
            canvas.drawText(String.valueOf(sections[i]), barRect.centerX(), y, paint);
        }
        if (touching && currentSection >= 0 && currentSection < sections.length) {
            canvas.drawText(String.valueOf(sections[currentSection]), getWidth() / 2f, getHeight() / 2f, previewPaint);
        }
    }

    private int sectionAt(float y) {
        Object[] sections = sections();
        if (sections.length == 0 || barRect.height() <= 0f) {
            return -1;
        }
        int index = (int) ((y - barRect.top) / (barRect.height() / sections.length));
        return Math.max(0, Math.min(sections.length - 1, index));
    }

    private void scrollToSection(int section) {
        if (section < 0 || !(getAdapter() instanceof SectionIndexer)) {
            return;
        }
        int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
        if (position < 0) {
            return;
        }
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (indexBarVisible && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && sections().length > 0 && barRect.contains(ev.getX(), ev.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (indexBarVisible && sections().length > 0) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (barRect.contains(ev.getX(), ev.getY())) {
                        touching = true;
                        currentSection = sectionAt(ev.getY());
                        scrollToSection(currentSection);
                        invalidate();
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touching) {
                        currentSection = sectionAt(ev.getY());
                        scrollToSection(currentSection);
                        invalidate();
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (touching) {
                        touching = false;
                        currentSection = -1;
                        invalidate();
                        return true;
                    }
                    break;
                default:
            }
        }
        return super.onTouchEvent(ev);
    }
}
