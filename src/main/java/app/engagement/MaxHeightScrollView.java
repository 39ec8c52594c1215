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
        // Under an EXACTLY spec the height is clamped to maxHeight. Otherwise it is AT_MOST
        // maxHeight and the parent's size is ignored: parent AT_MOST 400 with maxHeight 600
        // measures AT_MOST 600.
        boolean limit = View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY;
        int cap = limit ? Math.min(maxHeight, View.MeasureSpec.getSize(heightSpec)) : maxHeight;
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(cap, limit ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
    }
}
