/*
 * Draws a spectrum as vertical bars filled by a vertical gradient, over four horizontal axes that
 * split a dB range, with optional dB labels on the left and marker lines at the first peak's
 * start, maximum and end frequencies. Setting analysis stores its spectrum, which needs the drawn
 * width from onSizeChanged to size the bars; whichever comes second does that calculation. onDraw
 * draws labels, then axes, then markers, then bars, so later items paint over earlier ones.
 */
package com.solraria.contidriveeurope.ui.frequency.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.solraria.contidriveeurope.R
import com.solraria.contidriveeurope.core.audio.fft.model.Analysis
import com.solraria.contidriveeurope.core.audio.fft.model.SpectrumValue
import kotlin.math.roundToInt

class SpectrumView(context: Context, attr: AttributeSet) : View(context, attr) {

    private val axisPaint: Paint
    private val spectrumPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
    }
    private val dbUnit: String = context.getString(R.string.unit_db)
    /**
     * Share of the view width given to the bars, from the spectrumWidthPerc attribute; onDraw
     * splits the rest evenly as margins on both sides.
     */
    private val spectrumWidthPercentage: Float

    private val textPaint: Paint

    private var barWidth: Float? = null

    /**
     * Non-null only when labels are shown, and then it holds the pixel width of the max-value
     * label. That width is the right edge of the labels and the start of the axes, bars and
     * markers. It is only set in init; later changes just remeasure it and never switch labels on
     * or off.
     */
    private var decibelNumbersOffset: Float? = null
        set(value) {
            if (field != value) {
                value?.let {
                    require(it > 0)
                }
                field = value
                invalidate()
            }
        }

    /**
     * Bar width is the drawn width divided by the number of values, for example 950 px over 95
     * values gives 10 px bars. It is also the stroke width, so each line fills its slot.
     */
    private var spectrum: List<SpectrumValue>? = null
        set(value) {
            field = value
            if (field != null && spectrumWidth != null) {
                barWidth = spectrumWidth!! / field!!.size
                spectrumPaint.strokeWidth = barWidth!!
            }
        }

    var analysis: Analysis? = null
        set(value) {
            field = value
            spectrum = analysis?.spectrum
            invalidate()
        }

    var minMaxDb: Pair<Float, Float> = DEFAULT_MIN to DEFAULT_MAX
        set(value) {
            field = value
            // The label offset follows the widest label, the one of the max value.
            decibelNumbersOffset = decibelNumbersOffset?.let { calculateDecibelNumberOffset(formatWithDb(value.second.toInt())) }
            invalidate()
        }

    // Label values of the two middle axes, counted from the bottom axis
    private val decibelNumberLowerMiddle: Int
        get() = (minMaxDb.first + (minMaxDb.second - minMaxDb.first) * (1 - HORIZONTAL_AXIS_LOW_POSITION)).roundToInt()

    /**
     * Axes sit at fractions of the height from the top, so each label is min plus range times one
     * minus that fraction: for 30 to 100 dB the lower middle is 30 + 70 × 0.34 ≈ 54 and this one
     * 30 + 70 × 0.67 ≈ 77.
     */
    private val decibelNumberUpperMiddle: Int
        get() = (minMaxDb.first + (minMaxDb.second - minMaxDb.first) * (1 - HORIZONTAL_AXIS_HIGH_POSITION)).roundToInt()

    /**
     * Null until the first onSizeChanged; onDraw skips bars and markers until then.
     */
    private var spectrumWidth: Float? = null
    private var spectrumHeight: Int = 0

    /**
     * textPaint is created first because calculateDecibelNumberOffset measures with it. The typed
     * array is recycled only after every attribute has been read.
     */
    init {
        textPaint = Paint().apply {
            color = Color.GRAY
            style = Paint.Style.FILL_AND_STROKE
            textSize = DECIBEL_NUMBER_TEXT_SIZE
            textAlign = Paint.Align.RIGHT
        }

        val typedArray = context.theme.obtainStyledAttributes(
            attr,
            R.styleable.SpectrumView, 0, 0
        )
        val min = typedArray.getFloat(R.styleable.SpectrumView_min, DEFAULT_MIN)
        val max = typedArray.getFloat(R.styleable.SpectrumView_max, DEFAULT_MAX)

        if (typedArray.getBoolean(R.styleable.SpectrumView_showDecibelNumbers, false)) {
            decibelNumbersOffset = calculateDecibelNumberOffset(formatWithDb(max.toInt()))
        }

        minMaxDb = min to max

        axisPaint = Paint().apply {
            style = Paint.Style.STROKE
            color = typedArray.getColor(R.styleable.SpectrumView_axisColor, DEFAULT_AXIS_COLOR)
            strokeWidth = typedArray.getDimension(R.styleable.SpectrumView_axisSize, DEFAULT_AXIS_SIZE)
        }

        spectrumWidthPercentage =
            typedArray.getFloat(R.styleable.SpectrumView_spectrumWidthPerc, DEFAULT_WIDTH_PERCENTAGE)
        typedArray.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A 1000 px wide view at 0.95 gives 950 px of bars, leaving 25 px on each side.
        spectrumWidth = w * spectrumWidthPercentage
        spectrum?.let {
            barWidth = spectrumWidth!! / it.size
            spectrumPaint.strokeWidth = barWidth!!
        }

        // Stops are evenly spaced and end at 1: for three colours they are 1/3, 2/3 and 1, so the
        // first colour's stop lies a third of the way down, not at the top.
        val gradientArray = mutableListOf<Float>()
        val gradientStep = 1f / DEFAULT_SPECTRUM_COLOR.size
        DEFAULT_SPECTRUM_COLOR.forEach { _ ->
            gradientArray += (gradientStep * (gradientArray.size + 1))
        }

        // The gradient spans the full view height, so a bar pixel's colour depends on its y
        // position, not on the bar's length.
        spectrumPaint.shader = LinearGradient(
            0f, 0f, 0f, h.toFloat(),
            DEFAULT_SPECTRUM_COLOR,
            gradientArray.toFloatArray(),
            Shader.TileMode.MIRROR
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Leaves the padding constant free above and below, so a 315 px tall view gives 285 px.
        spectrumHeight =
            (height - (EXTRA_TOP_OFFSET_AFTER_ONLY_FOR_AXIS_VIEW * 2))

        // The top axis moves down by half the stroke so the whole line stays inside the area, and
        // the others move up by half a stroke. With 285 px and a 3 px stroke, the axes land near
        // 16.5, 107.6, 201.6 and 298.5.
        val yPositionFirstAxis =
            axisPaint.strokeWidth / 2 + EXTRA_TOP_OFFSET_AFTER_ONLY_FOR_AXIS_VIEW
        val yPositionSecondAxis =
            spectrumHeight * HORIZONTAL_AXIS_HIGH_POSITION - (axisPaint.strokeWidth / 2) + EXTRA_TOP_OFFSET_AFTER_ONLY_FOR_AXIS_VIEW
        val yPositionThirdAxis =
            spectrumHeight * HORIZONTAL_AXIS_LOW_POSITION - (axisPaint.strokeWidth / 2) + EXTRA_TOP_OFFSET_AFTER_ONLY_FOR_AXIS_VIEW
        val yPositionFourthAxis =
            spectrumHeight - (axisPaint.strokeWidth / 2) + EXTRA_TOP_OFFSET_AFTER_ONLY_FOR_AXIS_VIEW

        if (decibelNumbersOffset != null) {
            drawAllTextForDecibel(
                canvas,
                yPositionFirstAxis,
                yPositionSecondAxis,
                yPositionThirdAxis,
                yPositionFourthAxis
            )
        }

        drawAllAxis(
            canvas,
            yPositionFirstAxis,
            yPositionSecondAxis,
            yPositionThirdAxis,
            yPositionFourthAxis
        )

        val spectrumRef = spectrum
        val spectrumWidthRef = spectrumWidth
        if (spectrumRef != null && spectrumWidthRef != null) {
            val sideXShift = (width.toFloat() - spectrumWidthRef) / 2

            // Markers use only the first peak. Start and end are optional, while the maximum
            // marker is drawn whenever this branch runs.
            val mainPeak = analysis!!.peak[0]
            mainPeak.peakStartFrequency?.let {
                drawFrequencyLimit(canvas, sideXShift, it.frequency)
            }

            drawFrequencyLimit(canvas, sideXShift, mainPeak.maxPositionFrequency.frequency)

            mainPeak.peakEndFrequency?.let {
                drawFrequencyLimit(canvas, sideXShift, it.frequency)
            }

            for (index in spectrumRef.indices) {
                // Scales the value between min and max to pixels: 65 dB in a 30 to 100 range over
                // 285 px gives 142.5 px. Values at or below min draw no bar.
                val height =
                    (((spectrumRef[index].db - minMaxDb.first) / (minMaxDb.second - minMaxDb.first)) * spectrumHeight)

                if (height > 0) {
                    // Each bar is a vertical line centred in its slot, rising from the bottom of
                    // the area by its height.
                    canvas.drawLine(
                        sideXShift + (decibelNumbersOffset
                            ?: 0f) + ((index) * barWidth!!) + barWidth!! / 2,
                        spectrumHeight + EXTRA_TOP_OFFSET_AFTER_ONLY_FOR_AXIS_VIEW.toFloat(),
                        sideXShift + (decibelNumbersOffset
                            ?: 0f) + ((index) * barWidth!!) + barWidth!! / 2,
                        spectrumHeight - height.toFloat() + EXTRA_TOP_OFFSET_AFTER_ONLY_FOR_AXIS_VIEW.toFloat(),
                        spectrumPaint
                    )
                }
            }
        }
    }

    private fun drawAllTextForDecibel(
        canvas: Canvas,
        yPositionFirstAxis: Float,
        yPositionSecondAxis: Float,
        yPositionThirdAxis: Float,
        yPositionFourthAxis: Float
    ) {
        // Labels from top to bottom follow the axes: max, upper middle, lower middle, min. Max and
        // min are truncated to whole dB.
        drawTextForDecibel(canvas, formatWithDb(minMaxDb.second.toInt()), yPositionFirstAxis)
        drawTextForDecibel(canvas, formatWithDb(decibelNumberUpperMiddle), yPositionSecondAxis)
        drawTextForDecibel(canvas, formatWithDb(decibelNumberLowerMiddle), yPositionThirdAxis)
        drawTextForDecibel(canvas, formatWithDb(minMaxDb.first.toInt()), yPositionFourthAxis)
    }

    private fun drawAllAxis(
        canvas: Canvas,
        yPositionFirstAxis: Float,
        yPositionSecondAxis: Float,
        yPositionThirdAxis: Float,
        yPositionFourthAxis: Float
    ) {
        drawAxis(canvas, yPositionFirstAxis)
        drawAxis(canvas, yPositionSecondAxis)
        drawAxis(canvas, yPositionThirdAxis)
        drawAxis(canvas, yPositionFourthAxis)
    }

    /**
     * Returns the pixel width of the text's bounds at the label text size.
     */
    private fun calculateDecibelNumberOffset(text: String): Float {
        val bounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, bounds)
        return bounds.width().toFloat()
    }

    private fun drawTextForDecibel(
        canvas: Canvas,
        text: String,
        yPosition: Float
    ) {
        // The text is right-aligned, so it ends at the offset, and its baseline sits 8 px below
        // the axis line.
        canvas.drawText(
            text,
            decibelNumbersOffset!!,
            yPosition + DECIBEL_NUMBER_OFFSET_TO_LINE,
            textPaint
        )
    }

    private fun drawAxis(canvas: Canvas, yPosition: Float) {
        // With labels, the axis starts 10 px past the label edge so it clears the text; without
        // them it spans the full width.
        canvas.drawLine(
            decibelNumbersOffset?.let { it + MEASURE_AXIS_DISTANCE_TO_LETTERS } ?: 0f,
            yPosition,
            canvas.width.toFloat(),
            yPosition,
            axisPaint
        )
    }

    private fun drawFrequencyLimit(
        canvas: Canvas,
        xShift: Float,
        frequency: Double
    ) {
        // Treats the values as evenly spaced and turns a frequency into a fractional bar index.
        // With 0 to 1000 Hz over 100 values each step is 10 Hz, so 250 Hz gives index 25 and an x
        // of 25 bar widths. Unlike the bars, the markers do not get the half-bar shift.
        val spectrumRef = spectrum!!
        val maxFrequency = spectrumRef.last().frequency
        val minFrequency = spectrumRef.first().frequency

        val frequencyDiff = (maxFrequency - minFrequency) / spectrumRef.size

        val frequencyIndex = (frequency - minFrequency) / frequencyDiff

        canvas.drawLine(
            xShift + (decibelNumbersOffset
                ?: 0f) + (frequencyIndex * barWidth!!).toFloat(),
            EXTRA_TOP_OFFSET_AFTER_ONLY_FOR_AXIS_VIEW.toFloat(),
            xShift + (decibelNumbersOffset
                ?: 0f) + (frequencyIndex * barWidth!!).toFloat(),
            spectrumHeight + EXTRA_TOP_OFFSET_AFTER_ONLY_FOR_AXIS_VIEW.toFloat(),
            axisPaint
        )
    }

    /**
     * Appends the unit string from resources to the whole number.
     */
    private fun formatWithDb(value: Int) = value.toString() + dbUnit

    companion object {
        /**
         * Gradient colours, listed from the top of the view to the bottom.
         */
        private val DEFAULT_SPECTRUM_COLOR =
            intArrayOf(0xFFFF2D37.toInt(), 0xFFFFAB00.toInt(), 0xFF64DD17.toInt())
        private const val DEFAULT_WIDTH_PERCENTAGE = 0.95f

        private const val DECIBEL_NUMBER_TEXT_SIZE = 30f
        private const val DECIBEL_NUMBER_OFFSET_TO_LINE = 8f
        private const val MEASURE_AXIS_DISTANCE_TO_LETTERS = 10f

        /**
         * Fractions of the drawing height, measured from the top, where the two middle axes sit.
         */
        private const val HORIZONTAL_AXIS_HIGH_POSITION = 0.33f
        private const val HORIZONTAL_AXIS_LOW_POSITION = 0.66f

        private const val DEFAULT_AXIS_COLOR = 0xFFCDCDCD.toInt()
        private const val DEFAULT_AXIS_SIZE = 3f

        private const val DEFAULT_MIN = 30f
        private const val DEFAULT_MAX = 100f

        // Padding above and below the drawing area
        private const val EXTRA_TOP_OFFSET_AFTER_ONLY_FOR_AXIS_VIEW = 15
    }
}
