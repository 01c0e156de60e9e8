// Stand-in for DotsIndicator (org.byters.dotsindicator): one dot per page of a RecyclerView, the shown page filled.
package org.byters.dotsindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ViewDotsIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;

    public ViewDotsIndicator(Context context) {
        this(context, null);
    }

    public ViewDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Follows the list: the dot of the first fully shown item is the selected one. */
    public void init(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (rv.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                    int position = lm.findFirstCompletelyVisibleItemPosition();
                    if (position == RecyclerView.NO_POSITION) position = lm.findFirstVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION) updateData(count, position);
                }
            }
        });
    }

    public void updateData(int count, int selected) {
        this.count = count;
        this.selected = Math.max(0, Math.min(selected, count - 1));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) return;
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float x = (getWidth() - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
