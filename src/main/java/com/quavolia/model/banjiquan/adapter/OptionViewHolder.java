/*
 * Caches the title TextView of one option row so OptionsAdapter can reuse it.
 */
package com.quavolia.model.banjiquan.adapter;

import android.widget.TextView;

class OptionViewHolder {
    final OptionsAdapter adapter;
    TextView label;

    OptionViewHolder(OptionsAdapter adapter) {
        this.adapter = adapter;
    }
}
