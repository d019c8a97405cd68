/*
 * Draws a round clean button: ripple rings, a sub-colour disc under a fading main-colour disc, a
 * rotating fan image, a one-time scan sweep, and a white centre disc with a shadow. startScan()
 * turns on the scan, which redraws itself every 5 ms until it passes 720 degrees. It then fires
 * the rotate-start listener, starts a fade of mainAlpha so the sub colour shows through, and makes
 * onDraw invalidate itself every frame. After that the fan speeds up each frame and ripples keep
 * spawning. Sizes are lazy, so they are fixed from the width and height at first access.
 */
package com.wx.widget.view.cleanbutton

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import com.wx.widget.R
import java.util.concurrent.CopyOnWriteArrayList

class RotateFanCleanView(context: Context, attrs: AttributeSet) : View(context, attrs) {
  /**
   * advanceSweep adds 2 on each read, so scan steps are 3, 5, 7… degrees. After n frames
   * scanDegree is n²+2n, which first reaches 720 at frame 26 (728).
   */
  private var sweepStep = 1f
  private var rotateStartListener: OnRotateStartListener? = null
  private var colorChangedListener: OnColorChangedListener? = null
  private var fanDegree = 0f
  var scanDegree = 0f
  private var speed = 2f
  private var scanning = false
  private var scanFinished = false
  private val paint by lazy { Paint().apply { color = mainColor
    isAntiAlias = true } }
  //主色与副色可取的颜色
  private val blueColor = Color.parseColor("#158DFF")
  private val orangeColor = Color.parseColor("#FDAC03")
  private val redColor = Color.parseColor("#F05220")
  //新波纹的间距为padding除以此值
  private var ringDivisor = 4
  private var slowing = false
  private var mainColor = blueColor
  private var subColor = orangeColor
  private var mainAlpha = 255
  private var ringDuration = 800L
  private var animator: ValueAnimator? = null
  private val fanDrawable by lazy { ResourcesCompat.getDrawable(resources, R.mipmap.image_fan, null) }
  private val scanDrawable by lazy { ResourcesCompat.getDrawable(resources, R.mipmap.image_scan, null) }
  private val rings = CopyOnWriteArrayList<Ripple>()
  private val interpolator by lazy { LinearInterpolator() }
  private val maxRadius: Float by lazy { width * 1.0f / 2 }
  private val minRadius: Float by lazy { centerRadius }
  /**
   * With a width of 500, padding is 80, centerRadius is 170 and maxRadius is 250, so ripples
   * travel 80 px.
   */
  private val padding: Float by lazy { width * 0.16f }
  private val centerRadius: Float by lazy { width * 0.5f - padding }
  private val centerX by lazy { width * 1.0f / 2 }
  private val centerY by lazy { height * 1.0f / 2 }
  private val maxAlpha by lazy { 50 }
  private val advanceSweep: Float
    get() {
      sweepStep += 2
      return sweepStep
    }

  /**
   * Read once per frame by drawFan after the scan. Speed climbs 0.2 per frame from 2 to the cap of
   * 13. At the cap, both colours become red and the colour listener fires again on every later
   * frame.
   */
  private val nextSpeed: Float
    get() {
      when {
        slowing -> speed = (speed - 0.2f).coerceAtLeast(2f)
        else -> {
          speed += 0.2f
          if (speed >= 13f) {
            speed = 13f
            subColor = redColor
            mainColor = subColor
            colorChangedListener?.onColorChanged(mainColor)
          }
        }
      }
      return speed
    }

  @SuppressLint("DrawAllocation")
  override fun onDraw(canvas: Canvas) {
    paint.run {
      style = Paint.Style.FILL
      drawRipples(canvas)
      alpha = 255
      color = subColor
      canvas.drawCircle(centerX, centerY, centerRadius, this)
      color = mainColor
      alpha = mainAlpha
      canvas.drawCircle(centerX, centerY, centerRadius, this)
      alpha = 255
      drawFan(canvas)
      drawScan(canvas)
      // The shadow is tinted with the current main colour. It is cleared right after the white
      // disc so the ripples and discs of the next frame are drawn without it.
      setShadowLayer(20f, -4f, 5f, mainColor)
      color = Color.WHITE
      canvas.drawCircle(centerX, centerY, 0.7f * centerRadius, this)
      setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
      color = mainColor
      // Once the scan is done this keeps the view redrawing continuously, which drives the fan
      // spin and the ripples.
      if (scanFinished) invalidate()
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val h = MeasureSpec.getSize(heightMeasureSpec)
    val w = MeasureSpec.getSize(widthMeasureSpec)
    // Forces a square: it uses the width if it is nonzero, otherwise the height.
    if (w > 0) setMeasuredDimension(w, w)
    else if (h > 0) setMeasuredDimension(h, h)
    else setMeasuredDimension(w, h)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    rings.add(Ripple())
  }

  fun setOnColorChangedListener(listener: OnColorChangedListener) {
    colorChangedListener = listener
  }

  fun setOnRotateStartListener(listener: OnRotateStartListener) {
    rotateStartListener = listener
  }

  fun startScan() { scanning = true; invalidate() }

  private fun drawScan(canvas: Canvas) {
    if (!scanning) return
    if (scanFinished) return
    canvas.run {
      val saveCount = save()
      translate(centerX, centerY)
      scanDrawable?.setBounds(-centerRadius.toInt(), -centerRadius.toInt(), centerRadius.toInt(), centerRadius.toInt())
      rotate(scanDegree, 0f, 0f)
      scanDegree += advanceSweep
      // 720 means two full turns. Once scanFinished is set, drawScan returns early, so the
      // listener and startFadeOut run once.
      if (scanDegree >= 720) {
        scanFinished = true
        rotateStartListener?.onRotateStart()
      }
      scanDrawable?.draw(canvas)
      restoreToCount(saveCount)
      if (scanFinished) startFadeOut() else postInvalidateDelayed(5)
    }
  }

  private fun startFadeOut() {
    animator?.cancel()
    animator = ValueAnimator.ofInt(255, 0)
        .apply {
          startDelay = 500
          addUpdateListener {
            mainAlpha = it.animatedValue as Int
            // From here on this fires on every update until the animation ends, so the listener
            // receives repeated calls with the same colour.
            if (mainAlpha < 150) {
              mainColor = subColor
              colorChangedListener?.onColorChanged(mainColor)
            }
          }
          duration = 1200
          start()
        }
  }

  private fun drawRipples(canvas: Canvas) {
    if (!scanFinished) return
    if (rings.size == 0) {
      rings.add(Ripple())
    }
    rings.forEach { ripple ->
      val radius = ripple.radius
      if (radius < maxRadius) {
        paint.alpha = ripple.alpha
        canvas.drawCircle(centerX, centerY, radius, paint)
      } else {
        // Removing inside forEach is allowed because CopyOnWriteArrayList iterates over a
        // snapshot.
        rings.remove(ripple)
      }
    }
    // A new ring is added only once the newest ring has grown more than padding/ringDivisor past
    // minRadius. With padding 80 that is 20 px, about every 200 ms over an 800 ms, 80 px travel.
    if (rings.size != 0 && !(rings[rings.size - 1].radius - minRadius > padding / ringDivisor)) return
    // No new rings while mainAlpha is in the middle of the fade (81–199).
    if (mainAlpha in 0..80 || mainAlpha in 200..255) {
      rings.add(Ripple())
    }
  }

  private fun drawFan(canvas: Canvas) {
    canvas.run {
      val saveCount = save()
      translate(centerX, centerY)
      fanDrawable?.setBounds(-centerRadius.toInt(), -centerRadius.toInt(), centerRadius.toInt(), centerRadius.toInt())
      rotate(fanDegree, 0f, 0f)
      if (scanFinished) {
        val degreeTemp = fanDegree
        val speed = nextSpeed
        if (fanDegree > 360) fanDegree = 360f
        fanDegree = degreeTemp + speed
      }
      fanDrawable?.draw(canvas)
      restoreToCount(saveCount)
    }
  }

  inner class Ripple {
    private var startTime = System.currentTimeMillis()
    /**
     * Grows linearly with elapsed time. Past ringDuration it exceeds maxRadius, and drawRipples
     * then drops the ring.
     */
    val radius: Float
      get() {
        val percent = (System.currentTimeMillis() - startTime) * 1.0f / ringDuration
        val fraction = interpolator.getInterpolation(percent)
        return minRadius + fraction * (maxRadius - minRadius)
      }

    /**
     * Falls linearly from maxAlpha (50) at minRadius to 0 at maxRadius. It is clamped at 0 for any
     * overshoot.
     */
    val alpha: Int
      get() {
        val percent = (radius - minRadius) / (maxRadius - minRadius)
        val temp = maxAlpha - interpolator.getInterpolation(percent) * maxAlpha
        return if (temp > 0) temp.toInt() else 0
      }
  }

  interface OnRotateStartListener {
    fun onRotateStart()
  }

  interface OnColorChangedListener {
    fun onColorChanged(@ColorInt color: Int)
  }
}
