/*
 * Opens the detail screen for a tapped result row, passing its type, item, id and info hash as
 * extras and waiting for a result under request code 1001.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.content.Intent;
import android.view.View;

import com.android.model.MagneticAdItemModel;
import com.android.model.MagneticItemModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallavik.seedboxs.home.adapter.MagneticAdapter;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.magnet.model.SiteType;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.common.util.ui.ToastUtils;

class MagneticItemClickListener implements MagneticAdapter.OnItemClickListener {
	final MagneticSourceFragment fragment;

	MagneticItemClickListener(MagneticSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Taps do nothing while the fragment's searchType equals the MAGNETIC site key; any other
		// type opens the details.
		if (!fragment.searchType.equals(SiteType.MAGNETIC.getKey())) {
			fragment.selectedPosition = position;
			// Adapter items must be MagneticAdItemModel or the cast throws; a row whose magnetic
			// item is null shows the data-error toast instead.
			MagneticItemModel item = ((MagneticAdItemModel) adapter.getItem(position)).getMagneticItem();
			if (null != item) {
				Intent intent = new Intent(fragment.getActivity(), MagneticDetailActivity.class);
				intent.putExtra("SEND_SEARCH_TYPE", item.getType());
				intent.putExtra("SEND_MAGNETIC_ITEM", item);
				intent.putExtra("SEND_SEARCH_ID", item.getId());
				intent.putExtra("SEND_INFO_HASH", item.getInfo_hash());
				fragment.startActivityForResult(intent, 1001);
			} else {
				ToastUtils.show(ResUtils.getString(R.string.data_error));
			}
		}
	}
}
