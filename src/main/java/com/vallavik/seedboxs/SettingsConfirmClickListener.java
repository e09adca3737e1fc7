package com.vallavik.seedboxs;

import android.view.View;

import com.vallavik.seedboxs.util.PreferenceUtils;
import com.vallavik.seedboxs.common.util.ui.ToastUtils;
import com.vallavik.seedboxs.common.widget.dialog.InputDialog;

class SettingsConfirmClickListener implements View.OnClickListener {
    final SettingsActivity activity;
    final InputDialog dialog;

    SettingsConfirmClickListener(SettingsActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the dialog closes even when the input is not a number.
        this.dialog.dismiss();

        try {
            String input = this.dialog.getNameText();
            // Only an input that parses as an int is shown, kept for the next opening and
            // persisted. Otherwise the parse error message is shown as a toast.
            int count = Integer.parseInt(input);
            this.activity.keywordCountView.setText(input);
            this.activity.keywordCount = count;
            PreferenceUtils.putInt("SAVE_SEARCH_KEYWORDS_COUNT", count);
        } catch (NumberFormatException e) {
            ToastUtils.show(e.getMessage());
        }

    }
}
