/*
 * A Gson TypeToken subclass that keeps the List<MagneticTagModel> type past erasure, so Gson can
 * parse a JSON array into it.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import com.android.model.MagneticTagModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class TagListTypeToken extends TypeToken<List<MagneticTagModel>> {
	final HomeSearchActivity activity;

	TagListTypeToken(HomeSearchActivity activity) {
		this.activity = activity;
	}
}
