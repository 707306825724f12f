// Stand-in for MPAndroidChart's PieChart (not served here): the pie chart view the journey screens use.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws one slice per entry, each sweeping its share of the sum of the values, starting at the
 * rotation angle, with an optional hole, centre text, value labels, entry labels and legend. It
 * keeps no selection and handles no touch (rotation by dragging, tap to highlight); the app
 * switches both off.
 */
public class PieChart extends View {

    private PieData data;
    private Legend legend = new Legend();
    private ViewPortHandler viewPortHandler = new ViewPortHandler();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean usePercentValues = false;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private String noDataText = "No chart data available.";
    private float rotationAngle = 270f;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * This stand-in keeps no selection, so clearing it only redraws.
     */
    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    /**
     * The description is ignored and never drawn, whereas MPAndroidChart keeps it and draws its
     * text at the chart's lower right corner.
     */
    public void setDescription(Description desc) {
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    /**
     * The friction is ignored, as nothing here spins; MPAndroidChart uses it to slow a pie that
     * keeps turning after a drag-rotation is let go.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setRotationAngle(float angle) {
        this.rotationAngle = angle % 360f;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        this.entryLabelTextSize = sizeDp;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.setContentRect(getPaddingLeft(), getPaddingTop(),
                w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        RectF content = viewPortHandler.getContentRect();
        float sum = data != null ? data.getYValueSum() : 0f;

        if (sum <= 0f) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(12f * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, content.centerX(), content.centerY(), paint);
            return;
        }

        PieDataSet dataSet = data.getDataSet();
        int count = dataSet.getEntryCount();
        // The legend takes one 16dp row per entry, stacked under the pie, whereas MPAndroidChart's
        // default legend lays its entries out side by side along the bottom and wraps them.
        float legendHeight = legend.isEnabled() ? 16f * density * count : 0f;
        float radius = Math.min(content.width(), content.height() - legendHeight) / 2f
                - dataSet.getSelectionShift() * density;
        if (radius <= 0f) {
            return;
        }
        float centerX = content.centerX();
        float centerY = content.top + (content.height() - legendHeight) / 2f;
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // The gap between slices is taken out of each slice, half on either side.
        float gap = dataSet.getSliceSpace();
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            float sweep = dataSet.getEntryForIndex(i).getY() / sum * 360f;
            if (sweep > 0f) {
                paint.setColor(dataSet.getColor(i));
                canvas.drawArc(oval, angle + gap / 2f, Math.max(sweep - gap, 0f), true, paint);
            }
            angle += sweep;
        }

        float innerRadius = 0f;
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            innerRadius = radius * holeRadius / 100f;
            canvas.drawCircle(centerX, centerY, innerRadius, paint);
            if (drawCenterText && centerText != null && centerText.length() > 0) {
                paint.setColor(Color.BLACK);
                paint.setTextSize(12f * density);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(centerText.toString(), centerX, centerY, paint);
            }
        }

        // Value and entry labels sit halfway across each slice's ring.
        float labelRadius = (radius + innerRadius) / 2f;
        angle = rotationAngle;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            PieEntry entry = dataSet.getEntryForIndex(i);
            float sweep = entry.getY() / sum * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = centerX + labelRadius * (float) Math.cos(middle);
            float y = centerY + labelRadius * (float) Math.sin(middle);
            float value = usePercentValues ? entry.getY() / sum * 100f : entry.getY();
            String text = data.getValueFormatter() != null
                    ? data.getValueFormatter().getFormattedValue(value, entry, 0, viewPortHandler)
                    : String.valueOf(value);
            paint.setColor(data.getValueTextColor());
            paint.setTextSize(data.getValueTextSize() * density);
            canvas.drawText(text, x, y, paint);
            if (drawEntryLabels && entry.getLabel() != null && sweep > 0f) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(entryLabelTextSize * density);
                canvas.drawText(entry.getLabel(), x, y + paint.getTextSize(), paint);
            }
            angle += sweep;
        }

        if (legend.isEnabled()) {
            float size = 10f * density;
            float top = content.bottom - legendHeight;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(size);
            for (int i = 0; i < count; i++) {
                float rowTop = top + i * 16f * density;
                paint.setColor(dataSet.getColor(i));
                canvas.drawRect(content.left, rowTop, content.left + size, rowTop + size, paint);
                String label = dataSet.getEntryForIndex(i).getLabel();
                if (label != null) {
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(label, content.left + 2 * size, rowTop + size, paint);
                }
            }
        }
    }
}
