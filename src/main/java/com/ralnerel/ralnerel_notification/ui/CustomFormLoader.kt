/*
 * Draws a row of nine small dots with one larger dot, and moves the larger dot one step to the
 * right every 100 ms, wrapping back to the left. Attaching the view to a window starts an
 * endlessly repeating BounceAnimation. Each frame of that animation calls invalidate, which leads
 * to onDraw and createDot. Each repeat advances mDotPosition, which createDot reads to pick the
 * larger dot. The colour string is parsed on every draw.
 */
package com.ralnerel.ralnerel_notification.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation

class CustomFormLoader : View {

    private var mDotPosition: Int = 0  //Position of the dot that is animating

    private val mDotRadius = 5  //Non animating dot

    private val mBounceDotRadius = 6    //animating dot
    private val mDotAmount = 9 //amount of dots we want

    /**
     * Parsed by Color.parseColor in every onDraw, so a malformed string throws when drawing rather
     * than when it is set.
     */
    private var drawColor = "#439539"

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val drawPaint = Paint()
        drawPaint.color = Color.parseColor(drawColor)

        createDot(canvas, drawPaint)

    }

    /*******************************************
     * Animation is only called when the view is displayed on the screen
     * */

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    private fun createDot(canvas: Canvas, paint: Paint) {

        for (i in 0 until mDotAmount) {
            // Exactly one index matches mDotPosition, which stays in 0..8, so one dot per frame is
            // drawn larger.
            val isBouncingDot = i == mDotPosition   //This gets the dot that needs to be animated
            if (isBouncingDot) {
                // Dot i is centred at x = 10 + 20 * i, so the dots sit at 10, 30 … 170. Every dot
                // uses y = 6, which keeps all dots on one line inside the 12-pixel height.
                canvas.drawCircle(
                    (10 + 20 * i).toFloat(),
                    mBounceDotRadius.toFloat(),
                    mBounceDotRadius.toFloat(),
                    paint
                )
            } else if (!isBouncingDot) {
                canvas.drawCircle(
                    (10 + 20 * i).toFloat(),
                    mBounceDotRadius.toFloat(),
                    mDotRadius.toFloat(),
                    paint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 9 * 20 = 180 wide. The last dot reaches 170 + 6 = 176, so it fits.
        val widthAmountBullets = mDotAmount * 20  //bullet radius * 2 * amount of bullets + padding
        // Replaces whatever super measured, so the size stays 180 by 12 whatever measure specs the
        // parent passes.
        setMeasuredDimension(widthAmountBullets, mBounceDotRadius * 2)
    }

    //Handles moving the dots from the left to the right, then wraps back to the left
    private fun startAnimation() {
        val animation = BounceAnimation()
        animation.duration = 100
        animation.repeatCount = Animation.INFINITE
        animation.interpolator = LinearInterpolator()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
                // After index 8 it wraps to 0, so one full pass of the dot takes 9 * 100 ms = 900
                // ms.
                mDotPosition++
                if (mDotPosition == mDotAmount) {
                    mDotPosition = 0
                }
            }

            override fun onAnimationEnd(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })
        startAnimation(animation)
    }

    /**
     * Does not redraw by itself; the new colour shows on the next frame the running animation
     * invalidates.
     */
    fun setLoaderColor(color: String) {
        drawColor = color
    }

    private inner class BounceAnimation : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            // The transformation itself changes nothing; the override only forces a redraw on
            // every animation frame.
            invalidate()
        }
    }
}
