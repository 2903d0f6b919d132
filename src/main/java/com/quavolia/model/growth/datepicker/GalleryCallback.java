/*
 * Readiness check GalleryPickerHelper consults before its gallery button opens the gallery.
 */
package com.quavolia.model.growth.datepicker;

public interface GalleryCallback {
    boolean isReady();
}
