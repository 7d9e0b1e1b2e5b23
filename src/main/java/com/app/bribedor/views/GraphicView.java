/*
 * A custom view that draws its source bitmap and the user's strokes through viewMatrix, which is
 * fitMatrix (scale to fit, centred) followed by zoomMatrix (the user's pinch and pan). In DRAW
 * mode each touch is mapped through inverseMatrix back to source coordinates before it is added to
 * the current Stroke's path. In ZOOM mode the same touches instead change zoomMatrix.
 * setSourceBitmap and onSizeChanged rebuild the matrices.
 */
package com.app.bribedor.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a source bitmap scaled to fit and lets the user draw strokes on it (DRAW) or zoom and pan
 * it (ZOOM). Strokes are kept in source bitmap coordinates, so getBitmap draws them on a copy of
 * the source at its own size.
 */
public class GraphicView extends View {

    public enum DrawMode {
        DRAW,
        ZOOM
    }

    private static final int DEFAULT_COLOR = Color.RED;
    /**
     * In screen pixels; createPaint turns it into a source-pixel width.
     */
    private static final int DEFAULT_LINE_THICKNESS = 10;
    /**
     * Zoom is measured on top of the fit, so 1 means fitted and the user cannot zoom out below the
     * fit.
     */
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 5f;

    /**
     * Stored in source coordinates and painted in list order.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * The stroke that is receiving moves; it is null between gestures.
     */
    private Stroke currentStroke;

    private Bitmap sourceBitmap;
    /**
     * Filtering smooths the bitmap when it is drawn scaled.
     */
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    // source -> view (fit), then the user's zoom and pan
    private final Matrix fitMatrix = new Matrix();
    /**
     * Applied in view coordinates after the fit.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix viewMatrix = new Matrix();
    /**
     * Maps a touch point back to source coordinates.
     */
    private final Matrix inverseMatrix = new Matrix();
    /**
     * Tracks the scale held in zoomMatrix, so the MIN_ZOOM/MAX_ZOOM clamp can be applied to it.
     */
    private float zoom = 1f;

    private int color = DEFAULT_COLOR;
    private int lineThickness = DEFAULT_LINE_THICKNESS;
    private DrawMode drawMode = DrawMode.DRAW;

    private ScaleGestureDetector scaleDetector;
    private float lastTouchX;
    private float lastTouchY;

    public GraphicView(Context context) {
        super(context);
        init(context);
    }

    public GraphicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Example: zoom 4 and factor 1.5 gives 6, which is clamped to 5. The factor then
                // becomes 5/4 = 1.25, so the matrix scale and zoom still agree.
                float newZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom * factor));
                factor = newZoom / zoom;
                zoom = newZoom;
                // Scaling about the focus point keeps the spot under the fingers fixed.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                updateMatrix();
                return true;
            }
        });
    }

    public int getDefaultColor() {
        return DEFAULT_COLOR;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineThickness(int lineThickness) {
        this.lineThickness = lineThickness;
    }

    /**
     * Resets zoom and pan but keeps the strokes, which stay at the same source coordinates on the
     * new bitmap.
     */
    public void setSourceBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        zoomMatrix.reset();
        zoom = 1f;
        updateFitMatrix();
        invalidate();
    }

    public DrawMode getDrawMode() {
        return drawMode;
    }

    public void setDrawMode(DrawMode drawMode) {
        this.drawMode = drawMode;
    }

    /**
     * Also true after a single tap, since every DOWN adds a stroke.
     */
    public boolean isHasDrawing() {
        return !strokes.isEmpty();
    }

    /**
     * The source with the strokes drawn on it, at the source's size. Without a source, the strokes
     * on a white bitmap of the view's size.
     */
    public Bitmap getBitmap() {
        Bitmap result;
        if (sourceBitmap != null) {
            // A mutable copy lets the canvas draw on it, and the source is not changed. The
            // strokes are already in source coordinates, so no matrix is needed.
            result = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            // Before layout the width and height are 0, and createBitmap rejects a zero size,
            // hence the minimum of 1.
            result = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            result.eraseColor(Color.WHITE);
        }
        Canvas canvas = new Canvas(result);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        return result;
    }

    public void cleanPage() {
        strokes.clear();
        currentStroke = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size. Until the first layout gives a width, fitMatrix stays
        // identity.
        updateFitMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // One matrix draws both the bitmap and the strokes, so they stay aligned at any zoom.
        canvas.concat(viewMatrix);
        if (sourceBitmap != null) {
            canvas.drawBitmap(sourceBitmap, 0, 0, bitmapPaint);
        }
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No strokes are made while in ZOOM mode.
        if (drawMode == DrawMode.ZOOM) {
            scaleDetector.onTouchEvent(event);
            handlePan(event);
        } else {
            handleDraw(event);
        }
        // Always returns true, so the view keeps receiving the rest of a gesture after DOWN.
        return true;
    }

    private void handleDraw(MotionEvent event) {
        float[] point = {event.getX(), event.getY()};
        // Example: a 2000x1000 source in a 1000x1000 view fits at scale 0.5 with a y offset of
        // 250. With no zoom, a touch at (100, 300) maps to (200, 100).
        inverseMatrix.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentStroke = new Stroke(createPaint());
                currentStroke.path.moveTo(point[0], point[1]);
                // a tap alone leaves a dot
                currentStroke.path.lineTo(point[0] + 0.1f, point[1]);
                strokes.add(currentStroke);
                break;
            case MotionEvent.ACTION_MOVE:
                // A MOVE can arrive with no stroke, for example after cleanPage is called
                // mid-gesture.
                if (currentStroke != null) {
                    currentStroke.path.lineTo(point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only ends the stroke; it stays in strokes.
                currentStroke = null;
                break;
        }
        invalidate();
    }

    private void handlePan(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // a two-finger gesture zooms only
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    // The translation is in view pixels and is applied after the scale, so the
                    // image follows the finger at any zoom.
                    zoomMatrix.postTranslate(event.getX() - lastTouchX, event.getY() - lastTouchY);
                    updateMatrix();
                }
                // Updated even when not panning, so the first single-finger move after a pinch
                // does not jump.
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // continue panning from the finger that stays down
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastTouchX = event.getX(index);
                lastTouchY = event.getY(index);
                break;
        }
    }

    /**
     * The width is divided by the current scale, so a stroke looks as thick as chosen on screen.
     */
    private Paint createPaint() {
        float[] values = new float[9];
        viewMatrix.getValues(values);
        // With no rotation, MSCALE_X is the fit scale times zoom. A scale of 0 or below falls back
        // to 1 to avoid dividing by zero.
        float scale = values[Matrix.MSCALE_X] > 0 ? values[Matrix.MSCALE_X] : 1f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Example: scale 0.5 and thickness 10 give a width of 20 source pixels, which shows as 10
        // on screen. The width is fixed when the stroke starts, so later zooming changes how thick
        // it looks.
        paint.setStrokeWidth(lineThickness / scale);
        return paint;
    }

    private void updateFitMatrix() {
        fitMatrix.reset();
        if (sourceBitmap != null && getWidth() > 0 && getHeight() > 0) {
            RectF src = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            // CENTER keeps the aspect ratio and centres the bitmap on the axis with spare room.
            fitMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        updateMatrix();
    }

    private void updateMatrix() {
        viewMatrix.set(fitMatrix);
        viewMatrix.postConcat(zoomMatrix);
        // Recomputed after every change, so handleDraw always maps touches through the current
        // zoom and pan.
        viewMatrix.invert(inverseMatrix);
        invalidate();
    }

    /**
     * Each stroke keeps its own Paint, so later color or thickness changes leave earlier strokes
     * unchanged.
     */
    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }
}
