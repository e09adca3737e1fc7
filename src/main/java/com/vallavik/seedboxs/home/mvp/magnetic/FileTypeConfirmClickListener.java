/*
 * Applies the file-type filter chosen in a dialog: it closes the dialog, turns the adapter's
 * selected type into a category value for the fragment's search type, stores it on the fragment
 * and reloads.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

import com.android.model.FileTypeModel;
import com.vallavik.seedboxs.dialog.BaseDialog;
import com.vallavik.seedboxs.home.adapter.FilterFileTypeAdapter;
import com.vallavik.seedboxs.magnet.SearchHelper;

class FileTypeConfirmClickListener implements View.OnClickListener {
    final MagneticSourceFragment fragment;
    final BaseDialog dialog;
    final FilterFileTypeAdapter adapter;

    FileTypeConfirmClickListener(final MagneticSourceFragment magneticSourceFragment, final BaseDialog baseDialog, final FilterFileTypeAdapter filterFileTypeAdapter) {
        this.fragment = magneticSourceFragment;
        this.dialog = baseDialog;
        this.adapter = filterFileTypeAdapter;
    }

    @Override
    public void onClick(final View view) {
        // The dialog closes first, so the reload runs with the dialog already gone.
        this.dialog.dismiss();
        final FileTypeModel fileTypeModel = this.adapter.getSelectedType();
        this.fragment.fileType = SearchHelper.categoryParam(this.fragment.searchType, fileTypeModel.getName());
        // Runs only after fileType holds the new category, so the reload uses the chosen filter.
        this.fragment.reload();
    }
}
