package app.engagement;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

public final class MaxHeightScrollView extends ScrollView {
	public final int maxHeight;

    public MaxHeightScrollView(Context context, int maxHeightPx) {
        super(context);
        maxHeight = maxHeightPx;
		setClipToPadding(false);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // The height is clamped to the smaller of maxHeight and the parent's size, EXACTLY under
        // an EXACTLY spec and AT_MOST otherwise: parent AT_MOST 400 with maxHeight 600 measures
        // AT_MOST 400. An UNSPECIFIED parent gives AT_MOST maxHeight.
        boolean limit = View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY;
        int cap = View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.UNSPECIFIED ? Math.min(maxHeight, View.MeasureSpec.getSize(heightSpec)) : maxHeight;
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(cap, limit ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
    }
}
