/*
 * Two small state machines share one list. The header (mode) goes from done to pull to release on
 * a downward drag from the top, and to refreshing when the finger lifts. The footer (state) goes
 * from idle to loading when load-more starts. Each one blocks the other: touch pulls are ignored
 * while either is busy, and auto-load waits while a refresh runs. The caller ends each by calling
 * stopRefresh or stopLoadMore once its data has arrived, and until then the state stays busy. The
 * footer appears only after a call that runs the public init.
 */
package com.zaldetec.very.wallet.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-to-refresh (a header row, always present, so item positions start at 1)
 * and load-more (a footer row, present while load-more is on; tapped, or reached by scrolling when
 * auto-load is on).
 * <p>
 * The refresh callback is an {@link OnCompleteListener}, the load-more callback an
 * {@link OnRefreshListener}. Callers name the same setting in several ways; each name below is
 * kept as an alias.
 */
public class SingleLayoutListView extends ListView implements AbsListView.OnScrollListener {

	/** Header states (mode). */
	private static final int HEADER_DONE = 0;
	private static final int HEADER_PULL = 1;
	private static final int HEADER_RELEASE = 3;
	private static final int HEADER_REFRESHING = 2;
	/** Footer states (state). */
	private static final int FOOTER_IDLE = 0;
	private static final int FOOTER_LOADING = 1;

	/** Pull distance (px, after halving) past which releasing refreshes. */
	private static final int PULL_THRESHOLD = 80;

	/** Load-more on. */
	boolean loadEnabled;
	/** Pull-to-refresh on (FooterClickListener reads it under this name). */
	boolean hasMoreData;
	/** Footer state: 1 while loading more. */
	int state = FOOTER_IDLE;
	/** Header state: 2 while refreshing. */
	int mode = HEADER_DONE;

	/**
	 * Auto-load, and the jump to the top after a refresh, are on unless turned off.
	 */
	private boolean autoLoadMore = true;
	private boolean moveToFirstAfterRefresh = true;

	private OnCompleteListener refreshListener;
	private OnRefreshListener loadMoreListener;

	private LinearLayout headerView;
	private TextView headerText;
	private TextView footerView;
	/**
	 * Tracks whether footerView is in the list, so init never adds it twice or removes it when it
	 * is absent.
	 */
	private boolean footerAdded;

	/**
	 * The Y where the current pull started, or -1 while no pull is being tracked.
	 */
	private float startY = -1;

	public SingleLayoutListView(Context context) {
		super(context);
		init(context);
	}

	public SingleLayoutListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SingleLayoutListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Runs for every constructor; the header row is always added, while the footer is added later,
	 * only by the public init.
	 */
	private void init(Context context) {
		headerView = new LinearLayout(context);
		headerView.setGravity(Gravity.CENTER);
		headerText = new TextView(context);
		headerText.setGravity(Gravity.CENTER);
		headerText.setPadding(0, 20, 0, 20);
		headerText.setTextColor(Color.DKGRAY);
		headerText.setText("下拉刷新");
		// The hidden text leaves the header row with no height, so nothing shows until a pull.
		headerText.setVisibility(View.GONE);
		headerView.addView(headerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// Added as not selectable; once a header is present, ListView's adapter count and
		// positions include this row.
		addHeaderView(headerView, null, false);

		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setPadding(0, 24, 0, 24);
		footerView.setTextColor(Color.DKGRAY);
		footerView.setText("加载更多");
		footerView.setOnClickListener(new FooterClickListener(this));

		// Set through super, with this class as its own scroll listener; a later
		// setOnScrollListener call would replace it and stop auto-load.
		super.setOnScrollListener(this);
	}

	/** Adds or removes the footer as load-more is on or off. */
	public void init() {
		// It also resets the footer to idle, so changing this setting ends any load in progress.
		if (loadEnabled && !footerAdded) {
			addFooterView(footerView, null, false);
			footerAdded = true;
		} else if (!loadEnabled && footerAdded) {
			removeFooterView(footerView);
			footerAdded = false;
		}
		resetFooter();
	}

	/**
	 * Alias of init; the setting methods below that share a meaning likewise all pass to one
	 * method.
	 */
	public void applySettings() {
		init();
	}

	// ---- settings, under each caller's name ----

	public void setCanLoadMore(boolean enabled) {
		// Every load-more alias ends here, and the footer is added or removed immediately.
		loadEnabled = enabled;
		init();
	}

	public void setLoadMoreEnabled(boolean enabled) {
		setCanLoadMore(enabled);
	}

	public void setFooterEnabled(boolean enabled) {
		setCanLoadMore(enabled);
	}

	public void setPushUpEnabled(boolean enabled) {
		setCanLoadMore(enabled);
	}

	public void setCanRefresh(boolean enabled) {
		// Takes effect at the next touch; no view changes here.
		hasMoreData = enabled;
	}

	public void setRefreshEnabled(boolean enabled) {
		setCanRefresh(enabled);
	}

	public void setHeaderEnabled(boolean enabled) {
		setCanRefresh(enabled);
	}

	public void setPullDownEnabled(boolean enabled) {
		setCanRefresh(enabled);
	}

	public void setAutoLoadMore(boolean enabled) {
		autoLoadMore = enabled;
	}

	public void setAutoLoadEnabled(boolean enabled) {
		setAutoLoadMore(enabled);
	}

	public void setMoveToFirstItemAfterRefresh(boolean enabled) {
		moveToFirstAfterRefresh = enabled;
	}

	public void setScrollToTopAfterRefresh(boolean enabled) {
		setMoveToFirstItemAfterRefresh(enabled);
	}

	public void setScrollToTopEnabled(boolean enabled) {
		setMoveToFirstItemAfterRefresh(enabled);
	}

	/**
	 * Plain aliases of setAdapter.
	 */
	public void setListAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	public void bindAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	// ---- callbacks ----

	public void setOnRefreshListener(OnCompleteListener listener) {
		refreshListener = listener;
	}

	/** An OnRefreshListener is a load-more callback, wherever it is handed in. */
	public void setOnRefreshListener(OnRefreshListener listener) {
		loadMoreListener = listener;
	}

	public void setRefreshCallback(OnRefreshListener listener) {
		loadMoreListener = listener;
	}

	public void setOnLoadListener(OnRefreshListener listener) {
		loadMoreListener = listener;
	}

	public void setOnLoadMoreListener(OnRefreshListener listener) {
		loadMoreListener = listener;
	}

	// ---- refresh ----

	/** Shows the refreshing header and asks the refresh callback for fresh data. */
	public void pull2RefreshManually() {
		// Does not check hasMoreData, so a refresh can be started from code even with pulling off.
		// The refreshing mode blocks pulls and auto-load until stopRefresh runs.
		mode = HEADER_REFRESHING;
		showHeader("正在刷新...");
		if (refreshListener != null) {
			// onComplete is the refresh request here, and the caller answers it with stopRefresh.
			refreshListener.onComplete();
		}
	}

	public void pullToRefresh() {
		pull2RefreshManually();
	}

	/** Ends a refresh: hides the header, optionally back to the first row. */
	public void stopRefresh() {
		mode = HEADER_DONE;
		headerText.setText("下拉刷新");
		// Undoes the padding that a pull added to the header.
		headerText.setPadding(0, 20, 0, 20);
		headerText.setVisibility(View.GONE);
		if (moveToFirstAfterRefresh) {
			// Position 0 is the header row.
			setSelection(0);
		}
	}

	public void onRefreshComplete() {
		stopRefresh();
	}

	public void collapseHeader() {
		stopRefresh();
	}

	private void showHeader(String text) {
		headerText.setText(text);
		headerText.setVisibility(View.VISIBLE);
	}

	// ---- load more ----

	/** Puts the footer into its loading state. */
	static void prepareLoadMore(SingleLayoutListView listView) {
		// Static and package-private, so it is called with the list passed in. It only changes the
		// footer; loadMore makes the actual request.
		listView.state = FOOTER_LOADING;
		listView.footerView.setText("正在加载...");
	}

	/**
	 * Requests more data without checking any state; autoLoad does those checks before calling it.
	 */
	void loadMore() {
		if (loadMoreListener != null) {
			loadMoreListener.onRefresh();
		}
	}

	public void stopLoadMore() {
		resetFooter();
	}

	public void onLoadMoreComplete() {
		resetFooter();
	}

	/** Back to the idle footer. */
	public void resetFooter() {
		state = FOOTER_IDLE;
		footerView.setText("加载更多");
	}

	// ---- touch and scroll ----

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Pull handling runs only when pulling is on and neither refresh nor load-more is busy.
		// The event always reaches super, so normal scrolling continues.
		if (hasMoreData && mode != HEADER_REFRESHING && state != FOOTER_LOADING) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A pull can only start while the first row (the header) is visible.
				startY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				// If the finger started lower in the list, tracking begins at the moment the top
				// comes into view.
				if (startY < 0 && getFirstVisiblePosition() == 0) {
					startY = event.getY();
				}
				if (startY >= 0) {
					// Halved so the header moves at half the finger's speed. Example: a 200px drag
					// gives 100, past the threshold of 80, so release mode with a top padding of
					// 120. A 100px drag gives 50, pull mode with a padding of 70. The padding
					// stops growing at 20 + 160.
					int distance = (int) (event.getY() - startY) / 2;
					if (distance > 0) {
						mode = distance > PULL_THRESHOLD ? HEADER_RELEASE : HEADER_PULL;
						showHeader(mode == HEADER_RELEASE ? "松开刷新" : "下拉刷新");
						headerText.setPadding(0, 20 + Math.min(distance, PULL_THRESHOLD * 2), 0, 20);
					} else if (mode != HEADER_DONE) {
						// Dragging back above the start point hides the header again.
						stopRefresh();
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				startY = -1;
				// Only a real lift in release mode starts a refresh; a pull that did not pass the
				// threshold just hides the header.
				if (mode == HEADER_RELEASE && event.getAction() == MotionEvent.ACTION_UP) {
					headerText.setPadding(0, 20, 0, 20);
					pull2RefreshManually();
				} else if (mode == HEADER_PULL) {
					mode = HEADER_DONE;
					headerText.setVisibility(View.GONE);
				}
				break;
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The adapter count includes the header and footer rows, so count - 1 is the footer when
		// it has been added. Auto-load starts when scrolling stops with that row on screen.
		if (scrollState == SCROLL_STATE_IDLE && getAdapter() != null
				&& getLastVisiblePosition() == getAdapter().getCount() - 1) {
			autoLoad();
		}
	}

	/**
	 * Required by OnScrollListener; nothing is done on each scroll frame.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	private void autoLoad() {
		// Every condition must hold, so a second trigger during a load does nothing until
		// stopLoadMore resets the state.
		if (loadEnabled && autoLoadMore && footerAdded && state != FOOTER_LOADING && mode != HEADER_REFRESHING) {
			prepareLoadMore(this);
			loadMore();
		}
	}
}
