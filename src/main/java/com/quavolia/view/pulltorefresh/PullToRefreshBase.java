package com.quavolia.view.pulltorefresh;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Holds a refreshable view; refreshes are started from code (a(boolean, long)) or by a downward drag while the view
 * is at its top, more data is loaded when the subclass reports the end of its content (loadMore()). a/b/c/d/e/f are the names most callers use.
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
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public T f() {
		return refreshableView;
	}

	public T getRefreshableView() {
		return f();
	}

	public void a(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		a(listener);
	}

	public void a(final j listener) {
		a(new OnRefreshListener() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				listener.a(refreshView);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				listener.b(refreshView);
			}
		});
	}

	public void setOnRefreshListener(j listener) {
		a(listener);
	}

	/** Starts a pull-down refresh after delay ms. */
	public void a(boolean smooth, long delay) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				refresh();
			}
		}, delay);
	}

	private void refresh() {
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

	public void doPullRefreshing(boolean smooth, long delay) {
		a(smooth, delay);
	}

	public void startRefreshing(boolean smooth, long delay) {
		a(smooth, delay);
	}

	protected void loadMore() {
		if (loadMoreEnabled && hasMoreData && !loading) {
			loading = true;
			listener.onPullUpToRefresh(this);
		}
	}

	/** Pull-down finished. */
	public void d() {
		loading = false;
	}

	public void onPullDownRefreshComplete() {
		d();
	}

	public void onRefreshComplete() {
		d();
	}

	public void stopRefresh() {
		d();
	}

	/** Pull-up finished. */
	public void e() {
		loading = false;
	}

	public void onPullUpRefreshComplete() {
		e();
	}

	public void onLoadMoreComplete() {
		e();
	}

	public void stopLoadMore() {
		e();
	}

	public void c(boolean hasMoreData) {
		this.hasMoreData = hasMoreData;
	}

	public void setHasMoreData(boolean hasMoreData) {
		c(hasMoreData);
	}

	public void setHasMore(boolean hasMoreData) {
		c(hasMoreData);
	}

	/** Enables loading more data when the end of the content is reached. */
	public void b(boolean enabled) {
		loadMoreEnabled = enabled;
	}

	public void setLoadMoreEnabled(boolean enabled) {
		b(enabled);
	}
}
