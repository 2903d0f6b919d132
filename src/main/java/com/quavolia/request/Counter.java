/*
 * next() returns a copy with count one higher and leaves the receiver as it was. count starts at
 * 1.
 */
package com.quavolia.request;

public class Counter {
	public int count = 1;
	public String label;

	public Counter next() {
		Counter next = copy();
		next.count++;
		return next;
	}

	public Counter copy() {
		Counter copy = new Counter();
		copy.count = count;
		copy.label = label;
		return copy;
	}
}
