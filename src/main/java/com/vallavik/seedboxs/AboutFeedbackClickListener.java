/*
 * Click listener that forwards every click to the activity's sendFeedbackEmail, keeping a
 * reference to the activity for as long as the listener is attached.
 */
package com.vallavik.seedboxs;

import android.view.View;

/**
 * Feedback button starts the activity's feedback email.
 */
class AboutFeedbackClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutFeedbackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sendFeedbackEmail();
    }
}
