/* Stand-in for PatternLockView (com.andrognito.patternlockview), written for this app over View touch and Canvas. */
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A 3x3 grid of dots. Dragging a finger across it joins each dot it passes into the pattern; the
 * listeners hear the start, each new dot, the finished pattern on lift, and a clear.
 */
public class PatternLockView extends View {
    /**
     * The grid is fixed at 3x3 here, while the library reads its dot count from the dotCount
     * attribute.
     */
    private static final int SIZE = 3;
    /** View mode set by the app after a draw: 2 paints the pattern as wrong, others as correct. */
    private static final int MODE_WRONG = 2;

    private static final int COLOR_DOT = Color.parseColor("#9E9E9E");
    private static final int COLOR_CORRECT = Color.parseColor("#2196F3");
    private static final int COLOR_WRONG = Color.parseColor("#F44336");

    /** One dot of the grid; its id is row * 3 + column. */
    public static final class Dot {
        private static final Dot[] ALL = new Dot[SIZE * SIZE];

        static {
            for (int i = 0; i < ALL.length; i++) {
                ALL[i] = new Dot(i / SIZE, i % SIZE);
            }
        }

        final int row;
        final int column;

        private Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        static Dot of(int row, int column) {
            return ALL[row * SIZE + column];
        }

        public int getId() {
            return row * SIZE + column;
        }

        @Override
        public String toString() {
            return "Dot(" + row + "," + column + ")";
        }
    }

    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int viewMode;
    private boolean drawing;
    private float touchX;
    private float touchY;

    public PatternLockView(Context context) {
        this(context, null);
    }

    /**
     * attrs goes only to View. None of the library's styled attributes (dot sizes, path width,
     * normal, correct and wrong colours) are read, so the sizes and the three colours above are
     * fixed.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeWidth(dp(3));
    }

    /** Adds a listener for the pattern being drawn. */
    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    /** Clears the pattern and tells the listeners. */
    public void clearPattern() {
        pattern.clear();
        drawing = false;
        viewMode = 0;
        invalidate();
        for (PatternLockViewListener listener : listeners) {
            listener.onCleared();
        }
    }

    /** How the drawn pattern is shown: 2 = wrong, 0 = correct. */
    public void setViewMode(int mode) {
        viewMode = mode;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) dp(240);
        int width = resolveSize(preferred, widthMeasureSpec);
        int height = resolveSize(preferred, heightMeasureSpec);
        // Square unless the parent fixes both sides.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY
                || MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            width = height = Math.min(width, height);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                pattern.clear();
                viewMode = 0;
                drawing = true;
                touchX = event.getX();
                touchY = event.getY();
                trackTo(touchX, touchY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!drawing) {
                    return false;
                }
                for (int i = 0; i < event.getHistorySize(); i++) {
                    trackTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                trackTo(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!drawing) {
                    return false;
                }
                trackTo(event.getX(), event.getY());
                drawing = false;
                invalidate();
                if (!pattern.isEmpty()) {
                    List<Dot> done = snapshot();
                    for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
                        listener.onComplete(done);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (drawing) {
                    clearPattern();
                }
                return true;
            default:
                return drawing;
        }
    }

    /** Follows the finger from the last point to (x, y) in small steps, so no dot is skipped. */
    private void trackTo(float x, float y) {
        float step = Math.max(1f, hitRadius() / 2);
        float dx = x - touchX;
        float dy = y - touchY;
        int steps = Math.max(1, (int) Math.ceil(Math.hypot(dx, dy) / step));
        for (int i = 1; i <= steps; i++) {
            Dot dot = hitDot(touchX + dx * i / steps, touchY + dy * i / steps);
            if (dot != null && !pattern.contains(dot)) {
                addDot(dot);
            }
        }
        touchX = x;
        touchY = y;
    }

    private void addDot(Dot dot) {
        if (pattern.isEmpty()) {
            for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
                listener.onStarted();
            }
        } else {
            // A dot lying halfway between the last dot and this one is passed over: it joins too.
            Dot last = pattern.get(pattern.size() - 1);
            int dRow = dot.row - last.row;
            int dColumn = dot.column - last.column;
            if (dRow % 2 == 0 && dColumn % 2 == 0) {
                Dot middle = Dot.of(last.row + dRow / 2, last.column + dColumn / 2);
                if (!pattern.contains(middle)) {
                    pattern.add(middle);
                }
            }
        }
        pattern.add(dot);
        List<Dot> progress = snapshot();
        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
            listener.onProgress(progress);
        }
    }

    private List<Dot> snapshot() {
        return Collections.unmodifiableList(new ArrayList<>(pattern));
    }

    private Dot hitDot(float x, float y) {
        float radius = hitRadius();
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                if (Math.hypot(x - centerX(column), y - centerY(row)) <= radius) {
                    return Dot.of(row, column);
                }
            }
        }
        return null;
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellWidth() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellHeight() * (row + 0.5f);
    }

    private float hitRadius() {
        return Math.min(cellWidth(), cellHeight()) * 0.35f;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = viewMode == MODE_WRONG ? COLOR_WRONG : COLOR_CORRECT;
        if (!pattern.isEmpty()) {
            path.rewind();
            for (int i = 0; i < pattern.size(); i++) {
                Dot dot = pattern.get(i);
                if (i == 0) {
                    path.moveTo(centerX(dot.column), centerY(dot.row));
                } else {
                    path.lineTo(centerX(dot.column), centerY(dot.row));
                }
            }
            if (drawing) {
                path.lineTo(touchX, touchY);
            }
            pathPaint.setColor(color);
            canvas.drawPath(path, pathPaint);
        }
        float small = dp(6);
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                boolean chosen = pattern.contains(Dot.of(row, column));
                dotPaint.setColor(chosen ? color : COLOR_DOT);
                canvas.drawCircle(centerX(column), centerY(row), chosen ? small * 1.6f : small, dotPaint);
            }
        }
    }
}
