/*
 * The panel is built entirely in code. Each swatch and slider reports straight to properties,
 * which is set through setPropertiesChangeListener and may be null. The sheet stores no chosen
 * value itself, and a re-created sheet has no listener until one is set again.
 */
package app.deli.com.snapble.ui.editorphoto.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Brush settings: a row of colours, then opacity (0..255) and size (0..100) sliders. Every change
 * goes straight to the Properties listener.
 */
class EditorBrushBottomSheet : BottomSheetDialogFragment() {

    interface Properties {
        fun onColorChanged(colorCode: Int)
        fun onOpacityChanged(opacity: Int)
        fun onShapeSizeChanged(shapeSize: Int)
    }

    private var properties: Properties? = null

    fun setPropertiesChangeListener(properties: Properties?) {
        this.properties = properties
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Swatch size in pixels from 36dp. Example: at density 2 it is 72 px, with 18 px gaps and
        // 36 px padding.
        val size = (36 * context.resources.displayMetrics.density).toInt()
        val colors = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            listOf(Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA).forEach { color ->
                addView(View(context).apply {
                    setBackgroundColor(color)
                    // Each swatch captures its own colour value.
                    setOnClickListener { properties?.onColorChanged(color) }
                }, LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 4 })
            }
        }
        // The start progress is set before the listener is attached, so it is never reported.
        // Afterwards every change is reported, whether it comes from the user or not.
        fun slider(max: Int, start: Int, onChange: (Int) -> Unit) = SeekBar(context).apply {
            this.max = max
            progress = start
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = onChange(progress)
                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(size / 2, size / 2, size / 2, size / 2)
            addView(colors)
            // Opacity starts at 255 and size at 25. Until a slider moves, the listener's own
            // values stand.
            addView(slider(255, 255) { properties?.onOpacityChanged(it) })
            addView(slider(100, 25) { properties?.onShapeSizeChanged(it) })
        }
    }
}
