/*
 * Runs ImageUploader.uploadFiles on the thread that ImageUploader.upload creates, so the network
 * call stays off the caller's thread.
 */
package com.quavolia.model.growth.remote;

import java.util.List;

class UploadRunnable implements Runnable {
    final ImageUploader uploader;
    private final List files;

    UploadRunnable(ImageUploader imageUploader, List list) {
        uploader = imageUploader;
        files = list;
    }

    @Override
    public void run() {
        uploader.uploadFiles(files);
    }
}
