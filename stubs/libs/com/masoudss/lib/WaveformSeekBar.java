// Stand-in for WaveformSeekBar (masoudss): draws the sample as bars, those before the progress
// (0..100) in the progress colour; a touch (when enabled) moves the progress.
package com.masoudss.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WaveformSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private float waveWidth = 5f;
    private float waveGap = 2f;
    private float waveMinHeight = 5f;
    private float waveCornerRadius = 2f;
    private WaveGravity waveGravity = WaveGravity.CENTER;
    private int waveBackgroundColor = 0xFFCCCCCC;
    private int waveProgressColor = 0xFF3F51B5;
    private int[] sample;
    private SeekBarOnProgressChanged onProgressChanged;

    public WaveformSeekBar(Context context) {
        super(context);
    }

    /**
     * The attributes only go to View here, so wave settings written in XML are ignored and the
     * fields keep their defaults, unlike the library, which reads its wave attributes from attrs.
     */
    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() { return progress; }

    public void setProgress(int progress) { changeProgress(progress, false); }

    public float getWaveWidth() { return waveWidth; }

    public void setWaveWidth(float waveWidth) { this.waveWidth = waveWidth; invalidate(); }

    public float getWaveGap() { return waveGap; }

    public void setWaveGap(float waveGap) { this.waveGap = waveGap; invalidate(); }

    public float getWaveMinHeight() { return waveMinHeight; }

    public void setWaveMinHeight(float waveMinHeight) { this.waveMinHeight = waveMinHeight; invalidate(); }

    public float getWaveCornerRadius() { return waveCornerRadius; }

    public void setWaveCornerRadius(float waveCornerRadius) { this.waveCornerRadius = waveCornerRadius; invalidate(); }

    public WaveGravity getWaveGravity() { return waveGravity; }

    public void setWaveGravity(WaveGravity waveGravity) { this.waveGravity = waveGravity; invalidate(); }

    public int getWaveBackgroundColor() { return waveBackgroundColor; }

    public void setWaveBackgroundColor(int color) { waveBackgroundColor = color; invalidate(); }

    public int getWaveProgressColor() { return waveProgressColor; }

    public void setWaveProgressColor(int color) { waveProgressColor = color; invalidate(); }

    public int[] getSample() { return sample; }

    public void setSample(int[] sample) { this.sample = sample; invalidate(); }

    public SeekBarOnProgressChanged getOnProgressChanged() { return onProgressChanged; }

    public void setOnProgressChanged(SeekBarOnProgressChanged listener) { onProgressChanged = listener; }

    private void changeProgress(int value, boolean fromUser) {
        progress = Math.max(0, Math.min(100, value));
        invalidate();
        if (onProgressChanged != null) onProgressChanged.onProgressChanged(this, progress, fromUser);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = waveWidth + waveGap;
        if (sample == null || sample.length == 0 || step <= 0f) return;
        int max = 1;
        for (int v : sample) max = Math.max(max, v);
        int usable = getWidth() - getPaddingLeft() - getPaddingRight();
        float room = getHeight() - getPaddingTop() - getPaddingBottom();
        int bars = (int) (usable / step);
        float progressX = getPaddingLeft() + usable * progress / 100f;
        for (int i = 0; i < bars; i++) {
            int value = sample[(int) Math.min(sample.length - 1, (long) i * sample.length / bars)];
            float barHeight = Math.min(room, Math.max(waveMinHeight, room * value / max));
            float left = getPaddingLeft() + i * step;
            float top = waveGravity == WaveGravity.TOP ? getPaddingTop()
                    : waveGravity == WaveGravity.BOTTOM ? getPaddingTop() + room - barHeight
                    : getPaddingTop() + (room - barHeight) / 2;
            rect.set(left, top, left + waveWidth, top + barHeight);
            paint.setColor(left < progressX ? waveProgressColor : waveBackgroundColor);
            canvas.drawRoundRect(rect, waveCornerRadius, waveCornerRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            int usable = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
            int value = Math.max(0, Math.min(100, (int) ((event.getX() - getPaddingLeft()) * 100 / usable)));
            if (value != progress) changeProgress(value, true);
        }
        return true;
    }
}
