package com.pelmeno.habronretail.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The scroller set up as the report screens do: setRecyclerView, then setViewsToUse with the
 * scroller layout, beside a RecyclerView whose adapter gives bubble texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RecyclerViewFastScrollerTest {

    private static final int ROWS = 500;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private RecyclerViewFastScroller recyclerViewFastScroller;

    static class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("Row " + position);
        }

        @Override
        public int getItemCount() {
            return ROWS;
        }

        @Override
        public String getTextToShowInBubble(int pos) {
            return "R" + pos;
        }
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        recyclerView = new RecyclerView(activity);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RowAdapter());
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerViewFastScroller = new RecyclerViewFastScroller(activity);
        root.addView(recyclerViewFastScroller, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        activity.setContentView(root);

        recyclerViewFastScroller.setRecyclerView(recyclerView);
        recyclerViewFastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        recyclerViewFastScroller.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void draggingTheHandleScrollsTheListAndShowsTheRowText() {
        View handle = recyclerViewFastScroller.findViewById(R.id.fastscroller_handle);
        TextView bubble = recyclerViewFastScroller.findViewById(R.id.fastscroller_bubble);
        float x = handle.getX() + 1;
        int height = recyclerViewFastScroller.getHeight();
        assertEquals(0, layoutManager.findFirstVisibleItemPosition());

        touch(MotionEvent.ACTION_DOWN, x, 10);
        touch(MotionEvent.ACTION_MOVE, x, height / 2f);

        int middle = layoutManager.findFirstVisibleItemPosition();
        assertTrue("first row " + middle, Math.abs(middle - ROWS / 2) <= 2);
        assertEquals("R" + middle, bubble.getText().toString());
        assertEquals(View.VISIBLE, bubble.getVisibility());

        touch(MotionEvent.ACTION_MOVE, x, height - 1);
        touch(MotionEvent.ACTION_UP, x, height - 1);
        assertEquals(ROWS - 1, layoutManager.findLastVisibleItemPosition());
    }

    @Test
    public void scrollingTheListMovesTheHandle() {
        View handle = recyclerViewFastScroller.findViewById(R.id.fastscroller_handle);
        assertEquals(0f, handle.getY(), 0f);

        recyclerView.scrollToPosition(ROWS - 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(recyclerViewFastScroller.getHeight() - handle.getHeight(), handle.getY(), 1f);
    }
}
