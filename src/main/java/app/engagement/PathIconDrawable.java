/*
 * Draws stroked line icons from a JSON array of SVG path strings, each given in a 24-unit square
 * and scaled to the drawable's bounds. The paths are parsed once in the constructor, and draw only
 * transforms the canvas and strokes them with one shared paint. Alpha and color filter go to that
 * paint, and the intrinsic size is the square size passed in.
 */
package app.engagement;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.PathParser;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;

public final class PathIconDrawable extends Drawable {
    public final Paint paint;
    public final ArrayList<Path> paths;
    public final int size;

    public PathIconDrawable(JsonArray data, int size, int color) {
        this.paths = new ArrayList<>();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.size = size;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(1.8f);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setColor(color);
        Iterator<JsonElement> it = data.iterator();
        while (it.hasNext()) {
            // Each element must be a string of path data; malformed data fails here, at
            // construction, not at draw time.
            this.paths.add(PathParser.createPathFromPathData(it.next().getAsString()));
        }
    }

	@Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        // With 48×48 bounds the scale is 2, so path point (12,12) lands at left+24, top+24. The
        // 1.8 stroke is scaled too and becomes 3.6 px.
        canvas.scale(getBounds().width() / 24.0f, getBounds().height() / 24.0f);
        Iterator<Path> it = this.paths.iterator();
        while (it.hasNext()) {
            canvas.drawPath(it.next(), this.paint);
        }
        canvas.restore();
    }

	@Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

	@Override
    public void setAlpha(int a) {
        this.paint.setAlpha(a);
    }

	@Override
    public void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
    }

	@Override
    public int getIntrinsicWidth() {
        return this.size;
    }

	@Override
    public int getIntrinsicHeight() {
        return this.size;
    }
}
