// Stand-in for the photo editor library's engine (brush drawing and filters are a renderer): text, emoji and images are added as plain views over the source, brush strokes are not drawn, and saving draws the canvas view into a bitmap.
package app.deli.com.snapble.ui.editorphoto.lib.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.deli.com.snapble.ui.editorphoto.lib.editor.shape.ShapeBuilder;

import java.util.ArrayList;
import java.util.List;

public class PhotoEditor {
    private final Context context;
    private final PhotoEditorView parentView;
    private final List<View> addedViews = new ArrayList<>();
    private OnPhotoEditorListener listener;
    private boolean brushDrawingMode;
    private ShapeBuilder shapeBuilder;

    private PhotoEditor(Builder builder) {
        this.context = builder.context;
        this.parentView = builder.parentView;
    }

    public void setOnPhotoEditorListener(OnPhotoEditorListener listener) {
        this.listener = listener;
    }

    public void setBrushDrawingMode(boolean brushDrawingMode) {
        this.brushDrawingMode = brushDrawingMode;
    }

    public void setShape(ShapeBuilder shapeBuilder) {
        this.shapeBuilder = shapeBuilder;
    }

    public void addImage(Bitmap bitmap) {
        ImageView image = new ImageView(context);
        image.setImageBitmap(bitmap);
        addView(image, ViewType.IMAGE);
    }

    public void addEmoji(String emoji) {
        TextView text = new TextView(context);
        text.setText(emoji);
        text.setTextSize(56f);
        addView(text, ViewType.EMOJI);
    }

    public void addText(String text, TextStyleBuilder style) {
        TextView view = new TextView(context);
        view.setText(text);
        if (style != null) view.setTextColor(style.textColor);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onEditTextChangeListener(v, view.getText().toString(), view.getCurrentTextColor());
        });
        addView(view, ViewType.TEXT);
    }

    public void editText(View view, String text, TextStyleBuilder style) {
        if (view instanceof TextView && addedViews.contains(view)) {
            ((TextView) view).setText(text);
            if (style != null) ((TextView) view).setTextColor(style.textColor);
        }
    }

    /**
     * An empty body in this stub; in the photo editor library it hides the selection frame and
     * close button around each added view, and this stub never creates either.
     */
    public void clearHelperBox() {
    }

    public void saveAsBitmap(OnSaveBitmap onSaveBitmap) {
        try {
            int width = Math.max(parentView.getWidth(), 1);
            int height = Math.max(parentView.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            parentView.draw(new Canvas(bitmap));
            onSaveBitmap.onBitmapReady(bitmap);
        } catch (Exception e) {
            onSaveBitmap.onFailure(e);
        }
    }

    private void addView(View view, ViewType type) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentView.addView(view, params);
        addedViews.add(view);
        if (listener != null) listener.onAddViewListener(type, addedViews.size());
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView parentView;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.parentView = photoEditorView;
        }

        /**
         * The flag is ignored in this stub; in the photo editor library it lets added text be
         * resized with a pinch.
         */
        public Builder setPinchTextScalable(boolean pinchTextScalable) {
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
