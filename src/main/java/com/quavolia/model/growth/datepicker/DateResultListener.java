/*
 * Receives the picked date as a string already formatted by DateUtils.formatDate.
 */
package com.quavolia.model.growth.datepicker;

public interface DateResultListener {

    void onDateResult(String queryDate);
}
