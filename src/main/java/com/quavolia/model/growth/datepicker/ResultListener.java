/*
 * Callback interface delivering one string, named path, to its implementer.
 */
package com.quavolia.model.growth.datepicker;

public interface ResultListener {

	void onResult(String path);
}
