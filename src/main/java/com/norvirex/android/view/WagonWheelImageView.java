/*
 * Draws a wagon wheel on a circular image view and turns touches into a shot direction, one of
 * eight 45 degree parts, and a distance. Two modes share the centre and most fields. In the first,
 * setDrawDataAll fills runDataList and the per-part totals from stored shot items and sets
 * showRunData, and onDraw then draws every stored line with per-part labels. In the second, once
 * drawReady is set on a first pass, onDraw draws a live line to the point that onTouchEvent stores
 * in endX and endY, and works out its angle, part and percentage. Nothing beyond the base image is
 * drawn until draw is true, and angles run in degrees clockwise from straight up.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.norvirex.norvirex.model.RunWagonModel;
import com.norvirex.norvirex.model.WagonWheelDataItem;
import androidx.core.content.ContextCompat;
import com.microsoft.clarity.logging.AppLogger;
import com.microsoft.clarity.utils.AppUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Circular view that draws a cricket wagon wheel: the ground, its eight parts and the shot lines.
 */
public final class WagonWheelImageView extends CircleImageView {
    public static final Companion Companion = new Companion();

    /**
     * Stored shot lines drawn from the centre while showRunData is set; setDrawDataAll clears and
     * refills it, and clearRunData empties it.
     */
    public final ArrayList<RunWagonModel> runDataList = new ArrayList<>();
    public float[] points;
    /**
     * Live shot end point in view pixels, set by touches or setters; onDraw treats (0, 0) as no
     * shot yet and draws no live line.
     */
    public float endX;
    public float endY;
    public boolean leftBatsman;
    public boolean rightBatsman;
    public boolean edit;
    public boolean showRunData;
    public boolean draw;
    public boolean drawReady;
    /**
     * Part of the live shot, 1 to 8 clockwise from straight up; it stays -1 until onDraw first
     * classifies a point.
     */
    public int part = -1;
    /**
     * Runs of the live shot; together with boundary it picks the line colour and decides whether
     * the end point is pulled inside or pushed beyond the rope.
     */
    public int run;
    public boolean boundary;

    /**
     * When true, part labels show a rounded share of totalRuns; when false, they show the raw
     * value held in each part model.
     */
    public boolean showPercentage = true;
    /**
     * Chooses what setDrawDataAll adds up: runs plus extras per shot when true, or one per shot
     * when false.
     */
    public boolean showPercentageByRuns = true;
    public boolean fieldingWagonWheel;
    /**
     * Eight label models: index 0 is part 1 and index 7 is part 8. Their runs hold either run sums
     * or shot counts, depending on showPercentageByRuns.
     */
    public final ArrayList<RunWagonModel> wagonPartModels = new ArrayList<>();
    /**
     * Denominator for the percentage labels, set only by setDrawDataAll.
     */
    public float totalRuns;

    /**
     * Spoke angles, rebuilt on every setDrawParts call.
     */
    public ArrayList<Double> angleSteps = new ArrayList<>();
    /**
     * Distance of the live end point from the centre as a percentage of centerX, so 100 lies on
     * the horizontal rim. The clamping in onDraw can overwrite it with 90 or 110.
     */
    public double percentage;

    /**
     * Spoke end points, cleared and refilled on every draw. A list passed to setPartsDataList is
     * therefore cleared and filled with spoke points on the next draw.
     */
    public ArrayList<RunWagonModel> partsDataList = new ArrayList<>();


    /**
     * When true, onDraw adds a short vertical line from the centre; any touch event clears it
     * again.
     */
    public boolean wk;

    public float centerX; //Center of wheel in x axis
    public float centerY; //Center of wheel in y axis
    public Paint strokePaint;
    /**
     * Angle of the live shot in degrees, measured clockwise from straight up (0 to 360).
     */
    public double angle;


    /**
     * Instantiates a new wagon wheel view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public WagonWheelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Sets up the shot line's paint and the wheel's centre (the wagon wheel screen calls it again once
     * its layout is set).
     */
    public void initView() {
        // A single paint is shared by the spokes, shot lines and stored lines, so each caller sets
        // its own width and colour before drawing.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.RED);
        strokePaint.setStrokeWidth(3);
        // Integer division, and the width is 0 before layout, so the centre is (0, 0) here until
        // layout or onDraw sets it again.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
    }

    /**
     * Paints the ground background: the pitch rectangle, the inner ring, the small mark, eight
     * spokes and the optional batsman image, all sized as percentages of the canvas around the
     * current centre.
     */
    private void setDrawParts(Canvas canvas) {

        RectF rectNo = new RectF(centerX - canvas.getWidth() * 3 / 100f, centerY - canvas.getHeight() * 2.5f / 100, centerX + canvas.getWidth() * 3 / 100f, centerY + canvas.getHeight() * 15 / 100f);
        // The inner ring spans 46% of the width and 50% of the height, so it is an ellipse on a
        // non-square canvas.
        RectF oval2 = new RectF(centerX - canvas.getWidth() * 23 / 100f, centerY - canvas.getHeight() * 25 / 100f, centerX + canvas.getWidth() * 23 / 100f, centerY + canvas.getHeight() * 25 / 100f);

        RectF oval3 = new RectF(centerX - canvas.getWidth() * 1 / 100f, centerY - canvas.getHeight() * 10f / 100, centerX + canvas.getWidth() * 1 / 100f, centerY - canvas.getHeight() * 8 / 100f);

        Paint paintGround = new Paint();
        paintGround.setStyle(Paint.Style.STROKE);
        paintGround.setColor(Color.WHITE);


        Paint paintNo = new Paint();
        paintNo.setColor(Color.parseColor("#E1C48A"));

        Paint paintOval3 = new Paint();
        paintOval3.setColor(Color.parseColor("#ffBC00"));

        canvas.drawRect(rectNo, paintNo);
        canvas.drawOval(oval2, paintGround);
        canvas.drawOval(oval3, paintOval3);
        strokePaint.setStrokeWidth(2);
        angleSteps.clear();
        angleSteps.add(45d);
        angleSteps.add(90d);
        angleSteps.add(135d);
        angleSteps.add(180d);
        angleSteps.add(225d);
        angleSteps.add(270d);
        angleSteps.add(315d);
        angleSteps.add(360d);
        partsDataList.clear();
        for (int i = 0, angleStepsSize = angleSteps.size(); i < angleStepsSize; i++) {
            RunWagonModel runWagonModel = new RunWagonModel();
            // Spoke length equals centerX truncated to whole pixels, so spokes reach the rim
            // horizontally.
            int r = (int) (100f * centerX / 100);

            // Subtracting 90 moves 0 degrees to straight up, because screen y grows downward. For
            // example, with centre (200, 200) and step 45, rad is -45 degrees, giving x = 341.4
            // and y = 58.6.
            double rad = (angleSteps.get(i) - 90) * Math.PI / 180;
            float x1 = (float) (centerX + (r * Math.cos(rad)));
            float y1 = (float) (centerY + (r * Math.sin(rad)));

            runWagonModel.setEndX(x1);
            runWagonModel.setEndY(y1);
            partsDataList.add(runWagonModel);
            strokePaint.setColor(Color.LTGRAY);
            canvas.drawLine(centerX, centerY, x1, y1, strokePaint);
        }

        // The bitmap is decoded again on every draw; the right-handed image wins if both flags are
        // set.
        Bitmap batsman = null;
        if (rightBatsman) {
            batsman = BitmapFactory.decodeResource(getResources(), com.norvirex.norvirex.R.drawable.ww_right_batsman);
        } else if (leftBatsman) {
            batsman = BitmapFactory.decodeResource(getResources(), com.norvirex.norvirex.R.drawable.ww_left_batsman);
        }

        if (batsman != null) {
            // The image's top-left corner is placed slightly left of and above the centre, by 2%
            // of the width and 3.5% of the height.
            canvas.drawBitmap(batsman, centerX - canvas.getWidth() * 2f / 100, centerY - canvas.getHeight() * 3.5f / 100, null);
        }

    }

    /**
     * Clears the plotted run lines and redraws the view.
     */
    public void clearRunData() {
        runDataList.clear();
        invalidate();
    }

    /**
     * Draws the live line to endX/endY with the run colour. Four or six without boundary, and any
     * other run, fall through to the last colour.
     */
    public void drawShotLine(Canvas canvas) {
        strokePaint.setStrokeWidth(3);
        if (run == 0) {
            strokePaint.setColor(Color.parseColor("#ffffff"));
        } else if (run == 1) {
            strokePaint.setColor(Color.parseColor("#00719c"));
        } else if (run == 4 && boundary) {
            strokePaint.setColor(Color.parseColor("#ad56a4"));
        } else if (run == 6 && boundary) {
            strokePaint.setColor(Color.parseColor("#e04b35"));
        } else {
            strokePaint.setColor(Color.parseColor("#e5b344"));
        }
        canvas.drawLine(centerX, centerY, endX, endY, strokePaint);
    }

    /**
     * Draws a fixed line straight up from the centre, 9% of the canvas height long, coloured by
     * the same run rules as drawShotLine.
     */
    public void drawVerticalLine(Canvas canvas) {
        strokePaint.setStrokeWidth(3);
        if (run == 0) {
            strokePaint.setColor(Color.parseColor("#ffffff"));
        } else if (run == 1) {
            strokePaint.setColor(Color.parseColor("#00719c"));
        } else if (run == 4 && boundary) {
            strokePaint.setColor(Color.parseColor("#ad56a4"));
        } else if (run == 6 && boundary) {
            strokePaint.setColor(Color.parseColor("#e04b35"));
        } else {
            strokePaint.setColor(Color.parseColor("#e5b344"));
        }
        canvas.drawLine(centerX, centerY, centerX, centerY - canvas.getHeight() * 9f / 100, strokePaint);
    }

    // Angle in degrees between sides a and b (opposite side c), by the law of cosines.
    public double angleFromSides(double a, double b, double c) {
        // The result is the angle between sides a and b. A zero a or b divides by zero, and a
        // ratio outside -1 to 1 makes acos return NaN.
        return (Math.acos((Math.pow(a, 2) + Math.pow(b, 2) - Math.pow(c, 2)) / (2 * a * b)) * 180) / Math.PI;
    }


    @Override
    public void onDraw(final Canvas canvas) {

        super.onDraw(canvas);
        // Until setDraw(true) or setDrawDataAll, only the base image is drawn.
        if (!draw) {
            return;
        }
        // The centre is taken from the canvas on every pass, overriding the values from initView.
        centerX = canvas.getWidth() / 2;
        centerY = canvas.getHeight() / 2;
        setDrawParts(canvas);
        strokePaint.setStrokeWidth(3);

        if (wk) {
            drawVerticalLine(canvas);
        }
        if (edit) {
            drawShotLine(canvas);
            // Edit mode draws the live line only once; later redraws need setEdit(true) again.
            edit = false;
        }
        if (showRunData) {
            for (int i = 0, runDataListSize = runDataList.size(); i < runDataListSize; i++) {
                RunWagonModel data = runDataList.get(i);
                // Each stored model carries its own colour, chosen in setDrawDataAll.
                strokePaint.setColor(data.getColor());

                canvas.drawLine(centerX, centerY, data.getEndX(), data.getEndY(), strokePaint);
            }
            if (!fieldingWagonWheel) {
                for (int i = 0, wagonPartModelsSize = wagonPartModels.size(); i < wagonPartModelsSize; i++) {
                    Paint textPaint;
                    // The list is sorted by RunWagonModel's own ordering at every step of the
                    // loop, so index i always refers to the sorted order. The first two entries
                    // after sorting get the larger highlighted text.
                    Collections.sort(wagonPartModels);
                    if (i < 2) {
                        textPaint = createTextPaint(com.norvirex.norvirex.R.color.orange_light, AppUtils.convertDpToPixel(getContext(), 18), getContext().getString(com.norvirex.norvirex.R.string.font_sourcesans_pro_semibold));
                    } else {
                        // Model colours here are colour resource ids, which createTextPaint
                        // resolves.
                        textPaint = createTextPaint(wagonPartModels.get(i).getColor(), AppUtils.convertDpToPixel(getContext(), 16), getContext().getString(com.norvirex.norvirex.R.string.font_sourcesans_pro_semibold));
                    }
                    if (wagonPartModels.get(i).getRuns() > 0) {
                        if (showPercentage) {
                            // Share of the total, rounded half up. For example, 37 of 120 runs
                            // gives 30.83, which is printed as 31%.
                            canvas.drawText((int) roundHalfUp((wagonPartModels.get(i).getRuns() / totalRuns) * 100) + "%", wagonPartModels.get(i).getEndX(), wagonPartModels.get(i).getEndY(), textPaint);
                        } else {
                            canvas.drawText(String.valueOf(wagonPartModels.get(i).getRuns()), wagonPartModels.get(i).getEndX(), wagonPartModels.get(i).getEndY(), textPaint);
                        }
                    }
                }
            }
        } else if (drawReady) {
            // (0, 0) means no point has been set yet, so only the ground is shown.
            if (endX == 0 && endY == 0) {
                return;
            }
            if (run == 0) {
                strokePaint.setColor(Color.parseColor("#ffffff"));
            } else if (run == 1) {
                strokePaint.setColor(Color.parseColor("#00719c"));
            } else if (run == 4 && boundary) {
                strokePaint.setColor(Color.parseColor("#ad56a4"));
            } else if (run == 6 && boundary) {
                strokePaint.setColor(Color.parseColor("#e04b35"));
            } else {
                strokePaint.setColor(Color.parseColor("#e5b344"));
            }
            String startXY = "startX " + centerX + "  startY " + centerY;
            System.out.println(startXY);

            String endXY = "endX " + endX + "  endY " + endY;
            System.out.println(endXY);

            // Angle is measured clockwise from straight up; each part covers 45 degrees.
            if (endX > centerX && endY < centerY) {
                double sideA = Math.sqrt(((centerX - endX) * (centerX - endX)) + ((centerY - endY) * (centerY - endY)));
                double sideB = centerY - endY;
                double sideC = endX - centerX;
                angle = angleFromSides(sideA, sideB, sideC);
                percentage = (sideA * 100) / centerX;
                part = angle < 45 ? 1 : 2;
                String angleS1 = "angle = " + angle;
                System.out.println(angleS1);
                String percentageS1 = "percentage = " + percentage;
                System.out.println(percentageS1);
            } else if (endX > centerX && endY > centerY) {
                double sideA = Math.sqrt(((centerX - endX) * (centerX - endX)) + ((endY - centerY) * (endY - centerY)));
                double sideB = endX - centerX;
                double sideC = endY - centerY;
                angle = 90 + angleFromSides(sideA, sideB, sideC);
                percentage = (sideA * 100) / centerX;
                part = angle < 135 ? 3 : 4;
                String angleS1 = "angle = " + angle;
                System.out.println(angleS1);
                String percentageS1 = "percentage = " + percentage;
                System.out.println(percentageS1);
            } else if (endX > centerX && endY == centerY) {
                double sideA = Math.sqrt(((centerX - endX) * (centerX - endX)) + ((endY - centerY) * (endY - centerY)));
                angle = 90 ;
                part = 2;
                percentage = (sideA * 100) / centerX;
                String angleS1 = "angle = " + angle;
                System.out.println(angleS1);
                String percentageS1 = "percentage = " + percentage;
                System.out.println(percentageS1);
            } else if (endX == centerX && endY > centerY) {
                double sideA = Math.sqrt(((centerX - endX) * (centerX - endX)) + ((endY - centerY) * (endY - centerY)));
                angle = 180;
                part = 4;
                percentage = (sideA * 100) / centerX;
                String angleS1 = "angle = " + angle;
                System.out.println(angleS1);
                String percentageS1 = "percentage = " + percentage;
                System.out.println(percentageS1);
            } else if (endX < centerX && endY > centerY) {
                System.out.println("3");
                double sideA = Math.sqrt(((centerX - endX) * (centerX - endX)) + ((endY - centerY) * (endY - centerY)));
                double sideB = endY - centerY;
                double sideC = centerX - endX;
                angle = 180 + angleFromSides(sideA, sideB, sideC);
                part = angle < 225 ? 5 : 6;
                percentage = (sideA * 100) / centerX;


                String angleS1 = "angle = " + angle;
                System.out.println(angleS1);
                String percentageS1 = "percentage = " + percentage;
                System.out.println(percentageS1);

            } else if (endX < centerX && endY < centerY) {
                System.out.println("4");
                double sideA = Math.sqrt(((centerX - endX) * (centerX - endX)) + ((endY - centerY) * (endY - centerY)));
                double sideB = centerX - endX;
                double sideC = centerY - endY;
                angle = 270 + angleFromSides(sideA, sideB, sideC);
                part = angle < 315 ? 7 : 8;
                percentage = (sideA * 100) / centerX;
                String angleS1 = "angle = " + angle;
                System.out.println(angleS1);
                String percentageS1 = "percentage = " + percentage;
                System.out.println(percentageS1);
            } else if (endX == centerX && endY < centerY) {
                double sideA = Math.sqrt(((centerX - endX) * (centerX - endX)) + ((endY - centerY) * (endY - centerY)));
                angle = 360;
                percentage = (sideA * 100) / centerX;
                part = 8;
                String angleS1 = "angle = " + angle;
                System.out.println(angleS1);
                String percentageS1 = "percentage = " + percentage;
                System.out.println(percentageS1);
            } else if (endX < centerX && endY == centerY) {
                double sideA = Math.sqrt(((centerX - endX) * (centerX - endX)) + ((endY - centerY) * (endY - centerY)));
                angle = 270;
                percentage = (sideA * 100) / centerX;
                part = 7;
                String angleS1 = "angle = " + angle;
                System.out.println(angleS1);
                String percentageS1 = "percentage = " + percentage;
                System.out.println(percentageS1);
            }
            // Keep non-boundary shots inside the rope and boundary shots beyond it.
            if (percentage > 99 && run < 4) {
                percentage = 90;

                float closeToRadius = (int) (percentage * centerX / 100);
                double rad1 = (angle - 90) * Math.PI / 180;
                float x1 = (float) (centerX + (closeToRadius * Math.cos(rad1)));
                float y1 = (float) (centerY + (closeToRadius * Math.sin(rad1)));
                String endXY1 = "endX -2 " + (float) x1 + "  endY -2 " + (float) y1;
                System.out.println(endXY1);
                String percentageS1 = "percentage = -2 " + percentage;
                System.out.println(percentageS1);
                canvas.drawLine(centerX, centerY, x1, y1, strokePaint);
            } else if (percentage < 100 && run >= 4 && boundary) {
                percentage = 110;

                float closeToRadius = (int) (percentage * centerX / 100);
                double rad1 = (angle - 90) * Math.PI / 180;
                float x1 = (float) (centerX + (closeToRadius * Math.cos(rad1)));
                float y1 = (float) (centerY + (closeToRadius * Math.sin(rad1)));
                String endXY1 = "endX -2  " + (float) x1 + "  endY -2 " + (float) y1;
                System.out.println(endXY1);
                String percentageS1 = "percentage = -2 " + percentage;
                System.out.println(percentageS1);
                canvas.drawLine(centerX, centerY, x1, y1, strokePaint);
            } else if (percentage > 99 && run >= 4 && !boundary) {
                percentage = 90;
                float closeToRadius = (int) (percentage * centerX / 100);
                double rad1 = (angle - 90) * Math.PI / 180;
                float x1 = (float) (centerX + (closeToRadius * Math.cos(rad1)));
                float y1 = (float) (centerY + (closeToRadius * Math.sin(rad1)));
                String endXY1 = "endX -2 " + (float) x1 + "  endY -2 " + (float) y1;
                System.out.println(endXY1);
                String percentageS1 = "percentage = -2 " + percentage;
                System.out.println(percentageS1);
                canvas.drawLine(centerX, centerY, x1, y1, strokePaint);
            } else {
                canvas.drawLine(centerX, centerY, endX, endY, strokePaint);
            }
            System.out.println(part);
            // Shades the part just computed; part may still be -1 here if no point has been
            // classified.
            drawSectorHighlight(canvas, part);

        } else {
            drawReady = true;
        }
    }


    /**
     * Function when user touch on screen then it pass x and y coordinates on which user touch.
     *
     * @param event The motion event.
     * @return True if the event was handled, false otherwise.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Press-down is ignored; only movement and lift update the end point, so the line follows
        // the finger.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                endX = event.getX();
                endY = event.getY();
                invalidate();

                break;
            case MotionEvent.ACTION_UP:
                AppLogger.log(" ACTION_UP INSIDE");
                endX = event.getX();
                endY = event.getY();
                invalidate();
                break;

        }
        // Any touch event clears the vertical line drawn for wk.
        wk = false;
        // Returning true for every action keeps the move and up events of the gesture coming to
        // this view.
        return true;
    }

    /**
     * textColor must be a colour resource id, because ContextCompat resolves it. The typeface is
     * loaded from the assets path on each call.
     */
    public Paint createTextPaint(int textColor, float textSize, String typefaceName) {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), typefaceName);
        Paint textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(getContext(), textColor));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(tf);
        textPaint.setTextSize(textSize);
        textPaint.setShadowLayer(4, 2, 2, Color.BLACK);
        return textPaint;
    }

    /**
     * Shades the 45 degree wedge of one part, cut from the oval that fills the whole canvas.
     * Canvas arcs start at 3 o'clock, so a part's start is its wheel angle minus 90: part 1 (0 to
     * 45 from up) becomes 270. Any type outside 1 to 8 keeps start 0, which shades the same wedge
     * as part 3.
     */
    public void drawSectorHighlight(Canvas canvas, int type) {
        Paint paint = new Paint();
        //set the line width
        paint.setStrokeWidth(2);

        //semi-transparent fill, no anti-alias
        paint.setColor(Color.parseColor("#4D000000"));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);


        //Get a rectangle Object which will be used to draw the arc
        RectF rect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        int startAngle = 0;
        //Start angle of the 45 degree sector for the given part
        switch (type) {
            case 1:
                startAngle = 270;
                break;
            case 2:
                startAngle = 315;
                break;
            case 3:
                startAngle = 360;
                break;
            case 4:
                startAngle = 45;
                break;
            case 5:
                startAngle = 90;
                break;
            case 6:
                startAngle = 135;
                break;
            case 7:
                startAngle = 180;
                break;
            case 8:
                startAngle = 225;
                break;
        }
        canvas.drawArc(rect, startAngle, 45, true, paint);
    }

    public void setRightBatsman(boolean rightBatsman) {
        this.rightBatsman = rightBatsman;
    }

    public void setLeftBatsman(boolean leftBatsman) {
        this.leftBatsman = leftBatsman;
    }

    /**
     * Copies the boxed values into a primitive array and switches to the stored-data mode.
     */
    public void setPoints(final ArrayList<Float> points) {
        this.points = new float[points.size()];
        for (int i = 0, pointsSize = points.size(); i < pointsSize; i++) {
            this.points[i] = points.get(i);
        }
        showRunData = true;
        invalidate();
    }

    public double getAngle() {
        return angle;
    }

    public float getEndX() {
        return endX;
    }

    public float getEndY() {
        return endY;
    }

    public int getPart() {
        return part;
    }

    public ArrayList<RunWagonModel> getPartsDataList() {
        return partsDataList;
    }

    public double getPercentage() {
        return percentage;
    }

    public int getRun() {
        return run;
    }

    public float roundHalfUp(float d) {
        // BigDecimal is built from the float's exact binary value before rounding, so 2.5 becomes
        // 3 and 2.49 becomes 2.
        BigDecimal bd = new BigDecimal(d);
        bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public void setBoundary(boolean boundary) {
        this.boundary = boundary;
    }

    public void setDraw(boolean draw) {
        this.draw = draw;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setEndX(float endX) {
        this.endX = endX;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }

    public void setFieldingWagonWheel(boolean fieldingWagonWheel) {
        this.fieldingWagonWheel = fieldingWagonWheel;
    }

    public void setIsShowPercentage(boolean showPercentage) {
        this.showPercentage = showPercentage;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public void setPartsDataList(ArrayList<RunWagonModel> partsDataList) {
        this.partsDataList = partsDataList;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public void setShowPercentageByRuns(boolean showPercentageByRuns) {
        this.showPercentageByRuns = showPercentageByRuns;
    }

    public void setWK(boolean wk) {
        this.wk = wk;
    }

    // X (or Y) coordinate of the point at the given percentage of the radius and angle, 0 degrees pointing up.
    public float computeWheelCoordinate(float scale, double angle, boolean isX) {

        // Radius is a percentage of centerX, truncated to whole pixels. For example, with scale
        // 80, centerX 200 and angle 23, the radius is 160 and the point is about (262.5, 52.7).
        float closeToRadius = (int) (scale * centerX / 100);
        double rad = (angle - 90) * Math.PI / 180;
        float x1 = (float) (centerX + (closeToRadius * Math.cos(rad)));
        float y1 = (float) (centerY + (closeToRadius * Math.sin(rad)));
        return isX ? x1 : y1;
    }

    /**
     * Rebuilds the eight label models with zero runs and a colour resource id. Their positions
     * come from centerX and centerY at the moment of the call, and later recentring in onDraw does
     * not move them.
     */
    public void resetWagonParts() {

        wagonPartModels.clear();

        // Label positions of the eight parts, at 80% of the radius inside each sector
        wagonPartModels.add(new RunWagonModel(computeWheelCoordinate(80, 23, true), computeWheelCoordinate(80, 23, false), 0, com.norvirex.norvirex.R.color.white_60_opacity));
        wagonPartModels.add(new RunWagonModel(computeWheelCoordinate(80, 68, true), computeWheelCoordinate(80, 68, false), 0, com.norvirex.norvirex.R.color.white_60_opacity));
        wagonPartModels.add(new RunWagonModel(computeWheelCoordinate(80, 113, true), computeWheelCoordinate(80, 113, false), 0, com.norvirex.norvirex.R.color.white_60_opacity));
        wagonPartModels.add(new RunWagonModel(computeWheelCoordinate(80, 158, true), computeWheelCoordinate(80, 158, false), 0, com.norvirex.norvirex.R.color.white_60_opacity));
        wagonPartModels.add(new RunWagonModel(computeWheelCoordinate(80, 203, true), computeWheelCoordinate(80, 203, false), 0, com.norvirex.norvirex.R.color.white_60_opacity));
        wagonPartModels.add(new RunWagonModel(computeWheelCoordinate(80, 248, true), computeWheelCoordinate(80, 248, false), 0, com.norvirex.norvirex.R.color.white_60_opacity));
        wagonPartModels.add(new RunWagonModel(computeWheelCoordinate(80, 293, true), computeWheelCoordinate(80, 293, false), 0, com.norvirex.norvirex.R.color.white_60_opacity));
        wagonPartModels.add(new RunWagonModel(computeWheelCoordinate(80, 338, true), computeWheelCoordinate(80, 338, false), 0, com.norvirex.norvirex.R.color.white_60_opacity));
    }

    /**
     * Loads stored shots: resets the totals and labels, then turns each item into a coloured line
     * end and adds it to its part's label total. The flags are set so the next draw uses the
     * stored-data mode.
     */
    public void setDrawDataAll(List<WagonWheelDataItem> dataItemList) {

        totalRuns = 0f;
        runDataList.clear();
        resetWagonParts();
        invalidate();
        draw = true;
        showRunData = true;
        ArrayList<Float> points = new ArrayList<>();
        for (int i = 0, dataItemListSize = dataItemList.size(); i < dataItemListSize; i++) {
            WagonWheelDataItem wagonWheelDataItem = dataItemList.get(i);
            if (showPercentageByRuns) {
                totalRuns = totalRuns + (wagonWheelDataItem.getRun() + wagonWheelDataItem.getExtraRun());
                if (!AppUtils.isEmptyString(wagonWheelDataItem.getWagonPart())) {
                    // A part string of 1 to 7 maps to its index minus one, 8 or more maps to 7,
                    // and anything below 1 maps to 0. For example, "3" gives 2 and "12" gives 7.
                    // Text that is not a number throws NumberFormatException.
                    int wp = Integer.parseInt(wagonWheelDataItem.getWagonPart()) < 8 ? Integer.parseInt(wagonWheelDataItem.getWagonPart()) - 1 : 7;
                    if (wp < 0) {
                        wp = 0;
                    }
                    wagonPartModels.get(wp).setRuns(wagonPartModels.get(wp).getRuns() + (wagonWheelDataItem.getRun() + wagonWheelDataItem.getExtraRun()));
                }
            } else {
                // Count mode uses the number of shots as the denominator, so each item adds 1 to
                // its part.
                totalRuns = dataItemList.size();
                if (!AppUtils.isEmptyString(wagonWheelDataItem.getWagonPart())) {
                    int wp = Integer.parseInt(wagonWheelDataItem.getWagonPart()) < 8 ? Integer.parseInt(wagonWheelDataItem.getWagonPart()) - 1 : 7;
                    if (wp < 0) {
                        wp = 0;
                    }
                    wagonPartModels.get(wp).setRuns(wagonPartModels.get(wp).getRuns() + 1);
                }
            }

            RunWagonModel runWagonModel = new RunWagonModel();
            // An empty percentage gives radius 0, so the line ends at the centre. An empty degree
            // value gives 0 radians, which points right.
            int r = !AppUtils.isEmptyString(wagonWheelDataItem.getWagonPercentage()) ? (int) (Double.parseDouble(wagonWheelDataItem.getWagonPercentage()) * centerX / 100) : 0;
            double rad = !AppUtils.isEmptyString(wagonWheelDataItem.getWagonDegrees()) ? (Double.parseDouble(wagonWheelDataItem.getWagonDegrees()) - 90) * Math.PI / 180 : 0;
            float x1 = (float) (centerX + (r * Math.cos(rad)));
            float y1 = (float) (centerY + (r * Math.sin(rad)));
            points.add(centerX);
            points.add(centerY);
            points.add(x1);
            points.add(y1);
            runWagonModel.setEndX(x1);
            runWagonModel.setEndY(y1);


            if (fieldingWagonWheel) {
                // In the fielding wheel, the first positive id among the three player ids sets the
                // colour. The catch case and the fallback share the same colour.
                if ((wagonWheelDataItem.getDcPlayerId() != null ? wagonWheelDataItem.getDcPlayerId() : 0) > 0) {
                    runWagonModel.setColor(Color.parseColor("#00719c"));
                } else if ((wagonWheelDataItem.getRmPlayerId() != null ? wagonWheelDataItem.getRmPlayerId() : 0) > 0) {
                    runWagonModel.setColor(Color.parseColor("#ad56a4"));
                } else if ((wagonWheelDataItem.getRsPlayerId() != null ? wagonWheelDataItem.getRsPlayerId() : 0) > 0) {
                    runWagonModel.setColor(Color.parseColor("#e04b35"));
                } else if (wagonWheelDataItem.isBrilliantCatch() != null && wagonWheelDataItem.isBrilliantCatch() == 1) {
                    runWagonModel.setColor(Color.parseColor("#e5b344"));
                } else {
                    runWagonModel.setColor(Color.parseColor("#e5b344"));
                }
                runDataList.add(runWagonModel);
            } else {
                // Batting colours are checked in this order: out, six boundary, four boundary,
                // single (one run or one extra), dot ball, boundary extras of 4 or 6, then a
                // default.
                if (wagonWheelDataItem.isOut() != null && wagonWheelDataItem.isOut() == 1) {
                    runWagonModel.setColor(Color.parseColor("#f37338"));
                } else if (wagonWheelDataItem.getRun() != null && wagonWheelDataItem.getRun() == 6 && wagonWheelDataItem.isBoundary() != null && wagonWheelDataItem.isBoundary() == 1) {
                    runWagonModel.setColor(Color.parseColor("#e04b35"));
                } else if (wagonWheelDataItem.getRun() != null && wagonWheelDataItem.getRun() == 4 && wagonWheelDataItem.isBoundary() != null && wagonWheelDataItem.isBoundary() == 1) {
                    runWagonModel.setColor(Color.parseColor("#ad56a4"));
                } else if ((wagonWheelDataItem.getRun() != null && wagonWheelDataItem.getRun() == 1) || (wagonWheelDataItem.getExtraRun() != null && wagonWheelDataItem.getExtraRun() == 1)) {
                    runWagonModel.setColor(Color.parseColor("#00719c"));
                } else if (wagonWheelDataItem.getRun() != null && wagonWheelDataItem.getRun() == 0 && wagonWheelDataItem.isBoundary() != null && wagonWheelDataItem.isBoundary() == 0 && wagonWheelDataItem.getExtraRun() != null && wagonWheelDataItem.getExtraRun() == 0) {
                    runWagonModel.setColor(Color.parseColor("#ffffff"));
                } else if (wagonWheelDataItem.isBoundary() != null && wagonWheelDataItem.isBoundary() == 1 && wagonWheelDataItem.getExtraRun() != null && wagonWheelDataItem.getExtraRun() == 4) {
                    runWagonModel.setColor(Color.parseColor("#ad56a4"));
                } else if (wagonWheelDataItem.isBoundary() != null && wagonWheelDataItem.isBoundary() == 1 && wagonWheelDataItem.getExtraRun() != null && wagonWheelDataItem.getExtraRun() == 6) {
                    runWagonModel.setColor(Color.parseColor("#e04b35"));
                } else {
                    runWagonModel.setColor(Color.parseColor("#e5b344"));
                }

                runDataList.add(runWagonModel);
            }
        }
        showRunData = true;
        invalidate();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
