/*
 * Stand-in for com.badoualy.stepperindicator.StepperIndicator: a row of step circles joined by a
 * line, with the steps up to the current one filled.
 */
package com.badoualy.stepperindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class StepperIndicator extends View {

    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pendingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int currentStep = 0;
    private int stepCount = 2;

    public StepperIndicator(Context context) {
        this(context, null);
    }

    public StepperIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs reach only View here, so this stub takes no step count or colours from XML, while
     * the library's indicator reads them from its stpi_ attributes.
     */
    public StepperIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 10 * density;
        donePaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        donePaint.setStyle(Paint.Style.FILL);
        donePaint.setStrokeWidth(2 * density);
        pendingPaint.setColor(Color.LTGRAY);
        pendingPaint.setStyle(Paint.Style.STROKE);
        pendingPaint.setStrokeWidth(2 * density);
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
        invalidate();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) Math.ceil(2 * radius + donePaint.getStrokeWidth())
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + radius + donePaint.getStrokeWidth();
        float right = getWidth() - getPaddingRight() - radius - donePaint.getStrokeWidth();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float gap = (right - left) / (stepCount - 1);
        for (int step = 0; step < stepCount - 1; step++) {
            Paint linePaint = step < currentStep ? donePaint : pendingPaint;
            canvas.drawLine(left + step * gap + radius, centerY, left + (step + 1) * gap - radius, centerY,
                    linePaint);
        }
        for (int step = 0; step < stepCount; step++) {
            canvas.drawCircle(left + step * gap, centerY, radius, step <= currentStep ? donePaint : pendingPaint);
        }
    }
}
