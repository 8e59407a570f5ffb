/*
 * ListView that works as a vertical ticker, moving up one row at a time on a timer. Subclasses
 * give the row height in dp and, through ScrollUpDataSource, each item's image URL and text; the
 * inner adapter inflates the rows and loads icons with Glide. Callers call setData, then
 * startScroll, and scrollRunnable reposts itself on the shared handler until stopScroll removes
 * it. With two or more items the adapter reports Integer.MAX_VALUE rows and maps each position
 * back by modulo, so the list never runs out.
 */
package com.bridelia.net.view.AutoScrollUpView;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bridelia.net.R;

import java.util.ArrayList;

/**
 * 自动滚动播放
 */
public abstract class BaseAutoScrollUpView<T> extends ListView implements ScrollUpDataSource<T> {
    private int scrollDistance;
    private int itemHeightPx;
    private ArrayList<T> dataList = new ArrayList<>();
    private int dataCount;
    private float textSize = 16;
    private Context context;
    /**
     * -1 marks that no tick has run yet; after that it counts up by one per tick.
     */
    private int currentPosition = -1;
    private AdAdapter adapter = new AdAdapter();
    private OnItemClickListener itemClickListener;
    private long intervalMillis = 1000;
    private Handler handler = new Handler();

    public BaseAutoScrollUpView(Context context) {
        this(context, null);
    }

    public BaseAutoScrollUpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public BaseAutoScrollUpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // The subclass hook runs inside this constructor, before subclass fields are set, so it
        // must return a constant; e.g. 55 dp at density 3.0 gives 165 px.
        this.itemHeightPx = dpToPx(getAdertisementHeight());
        initView();
    }

    private void initView() {
        setDivider(null);
        setFastScrollEnabled(false);
        setDividerHeight(0);
        setEnabled(false);
    }

    private int dpToPx(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest, e.g. 55 dp at density 2.75 is 151.25,
        // giving 151 px.
        return (int) (dpValue * scale + 0.5f);
    }

    private void scrollNext() {
        // On the first tick the scroll distance is 0, so the first row stays put; every later tick
        // moves exactly one row height over 2000 ms.
        if (currentPosition == -1) {
            scrollDistance = 0;
        }else {
            scrollDistance = itemHeightPx;
        }

        smoothScrollBy(scrollDistance, 2000);
        setSelection(currentPosition);
        currentPosition++;
    }

    public void setData(ArrayList<T> dataList) {
        this.dataList.clear();
        // Items are copied into this view's own list, so later changes to the caller's list don't
        // show until setData is called again.
        this.dataList.addAll(dataList);
        // dataCount is the divisor for every position-to-item mapping; an empty list gives 0, but
        // then getCount is also 0 and no row is asked for.
        this.dataCount = this.dataList == null ? 0 : this.dataList.size();
        setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setTimer(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void startScroll() {
        // The first tick always waits a fixed 1000 ms, whatever setTimer set. Each call starts
        // another self-reposting chain, so calling this twice without stopScroll makes ticks come
        // twice as often.
        handler.postDelayed(scrollRunnable, 1000);
    }

    public void stopScroll() {
        handler.removeCallbacks(scrollRunnable);
    }

    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            scrollNext();
            // intervalMillis is read again on each tick, so a setTimer call takes effect from the
            // next repost.
            handler.postDelayed(this, intervalMillis);
        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false keeps the list from ever taking touches from its rows, so taps reach the
        // row click listeners.
        return false;
    }

    private class AdAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            int count = dataList == null ? 0 : dataList.size();
            // One item gives a single row that does not repeat; two or more give an endless count,
            // e.g. with 3 items, position 7 maps to item 7 % 3 = 1.
            return count > 1 ? Integer.MAX_VALUE : count;
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position % dataCount);
        }

        @Override
        public long getItemId(int position) {
            return position % dataCount;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_scrollup_view, null);
                holder.text = (TextView) convertView.findViewById(R.id.tv_tip);
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_tip_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            T item = dataList.get(position % dataCount);
            holder.text.setTextSize(textSize);

            // Each bind starts a new Glide load into the row's icon, so a reused row shows the
            // current item's image.
            Glide.with(context).load(getImageUrl(item)).into(holder.icon);
            holder.text.setText(getText(item));
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the index in the data list, not the huge adapter
                    // position; nothing checks for null, so a listener must be set before rows can
                    // be tapped.
                    itemClickListener.onItemClick(position % dataCount);
                }
            });
            return convertView;
        }
    }

    protected abstract int getAdertisementHeight();

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Stored as the row's tag so reused rows skip findViewById.
     */
    static class ViewHolder {
        TextView text;
        ImageView icon;
    }
}
