package com.quavolia.view.pulltorefresh;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Holds a refreshable view; refreshes are started from code (doPullRefreshing) or by a downward drag while the view
 * is at its top, more data is loaded when the subclass reports the end of its content (loadMore()).
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	private final T refreshableView;
	private OnRefreshListener listener;
	private boolean loading;
	private boolean hasMoreData = true;
	private boolean loadMoreEnabled;
	private float downY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Runs during this constructor, before the subclass's own field initializers;
		// createRefreshableView must not depend on them.
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	/** Starts a pull-down refresh after delay ms. */
	public void doPullRefreshing(boolean smooth, long delay) {
		// new Handler() binds to the calling thread's Looper, so call this from a thread that has
		// one, normally the main thread. smooth is not used.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				refresh();
			}
		}, delay);
	}

	private void refresh() {
		// A refresh resets hasMoreData, so a reloaded list can load more again. The listener must
		// be set before any refresh or it throws.
		loading = true;
		hasMoreData = true;
		listener.onPullDownToRefresh(this);
	}

	/** A downward drag past the touch slop, while the refreshable view is at its top and nothing is loading, refreshes once. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !loading && !refreshableView.canScrollVertically(-1)
				&& event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
			downY = Float.MAX_VALUE; // until the next drag
			refresh();
		}
		return super.dispatchTouchEvent(event);
	}

	protected void loadMore() {
		// loading is shared with refreshes, so a load-more never starts while either kind of load
		// is running.
		if (loadMoreEnabled && hasMoreData && !loading) {
			loading = true;
			listener.onPullUpToRefresh(this);
		}
	}

	/**
	 * Both completion calls clear the same flag. The listener must call one of them, or neither
	 * refresh nor load-more runs again.
	 */
	public void onPullDownRefreshComplete() {
		loading = false;
	}

	public void onPullUpRefreshComplete() {
		loading = false;
	}

	/**
	 * false stops loadMore until the next refresh sets it back to true.
	 */
	public void setHasMoreData(boolean hasMoreData) {
		this.hasMoreData = hasMoreData;
	}

	/** Enables loading more data when the end of the content is reached. */
	public void setLoadMoreEnabled(boolean enabled) {
		loadMoreEnabled = enabled;
	}
}
