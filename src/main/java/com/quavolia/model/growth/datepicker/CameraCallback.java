/*
 * Readiness check PhotoPickerHelper consults before its gallery button opens the gallery.
 */
package com.quavolia.model.growth.datepicker;

public interface CameraCallback {
    boolean isReady();
}
