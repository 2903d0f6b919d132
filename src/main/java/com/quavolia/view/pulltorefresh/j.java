package com.quavolia.view.pulltorefresh;

/** OnRefreshListener under its obfuscated name: a is the pull-down, b the pull-up. */
public interface j {
	void a(PullToRefreshBase refreshView);

	void b(PullToRefreshBase refreshView);
}
