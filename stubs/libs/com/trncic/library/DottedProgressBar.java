/*
 * Stand-in for com.trncic.library.DottedProgressBar: a row of dots in which one dot after the other
 * is shown active, moved on by a Handler once startProgress() is called.
 */
package com.trncic.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class DottedProgressBar extends View {
    private static final long STEP_MILLIS = 300;

    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float dotSpacing;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int activeDot = 0;
    private boolean isInProgress = false;

    private final Runnable nextDot = new Runnable() {
        @Override
        public void run() {
            int dotCount = getDotCount();
            activeDot = dotCount > 0 ? (activeDot + 1) % dotCount : 0;
            invalidate();
            handler.postDelayed(this, STEP_MILLIS);
        }
    };

    public DottedProgressBar(Context context) {
        this(context, null);
    }

    public DottedProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DottedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attrs are not read here: dot size, spacing, the two colours and the 300 ms step are
        // fixed, whereas the library takes its active and inactive dot drawables, dotSize, spacing
        // and jumpingSpeed from the layout's attributes.
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = 10 * density;
        dotSpacing = 8 * density;
        activePaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        inactivePaint.setColor(Color.LTGRAY);
    }

    public void startProgress() {
        isInProgress = true;
        handler.removeCallbacks(nextDot);
        handler.postDelayed(nextDot, STEP_MILLIS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInProgress) {
            handler.removeCallbacks(nextDot);
            handler.postDelayed(nextDot, STEP_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextDot);
        super.onDetachedFromWindow();
    }

    /**
     * As many dots as fit in the width.
     */
    private int getDotCount() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return (int) ((width + dotSpacing) / (dotSize + dotSpacing));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) Math.ceil(dotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int dotCount = getDotCount();
        float radius = dotSize / 2;
        float rowWidth = dotCount * dotSize + (dotCount - 1) * dotSpacing;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int dot = 0; dot < dotCount; dot++) {
            canvas.drawCircle(left + dot * (dotSize + dotSpacing) + radius, centerY, radius,
                    dot == activeDot ? activePaint : inactivePaint);
        }
    }
}
