/*
 * Shows the activity's date picker under the fragment tag "Datepickerdialog" through its fragment
 * manager, so the picker field must already be created.
 */
package com.vallavik.seedboxs;

import android.view.View;

class HistoryDatePickerListener implements View.OnClickListener {
    final HistoryActivity activity;

    HistoryDatePickerListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.datePicker.show(activity.getFragmentManager(), "Datepickerdialog");
    }
}
