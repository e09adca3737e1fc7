/*
 * Shows the details of one magnet link as a header, a content row and its file list, loaded from
 * the history or favourite store or from a search source through MagneticPresenter, as chosen by
 * the search type in the launching intent. MyDetailView and MyHashinfoView receive the result,
 * store it in hashinfo, reset the shared retry counter and call showDetail, which builds the
 * RecyclerView rows; failed loads are retried up to three times. A separate favourite lookup keyed
 * by the info hash drives the favourite button's icon.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.model.DefaultDownloadModel;
import com.android.model.MagneticDetailModel;
import com.android.model.MagneticFileModel;
import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.android.model.UserFavModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.app.feature.history.view.HashinfoView;
import com.vallavik.seedboxs.magnet.MagnetClients;
import com.vallavik.seedboxs.device.LocaleUtils;
import com.vallavik.seedboxs.device.StringUtils;
import com.vallavik.seedboxs.util.PreferenceUtils;
import com.vallavik.seedboxs.common.util.ui.ActivityUtils;
import com.vallavik.seedboxs.common.util.ui.ErrorHandler;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.common.widget.dialog.ConfirmDialog;
import com.vallavik.seedboxs.common.widget.dialog.ProgressDialog;
import com.vallavik.seedboxs.core.base.activity.BaseActivity;
import com.vallavik.seedboxs.core.view.status.StatusView;
import com.vallavik.seedboxs.history.store.HistoryStoreImpl;
import com.vallavik.seedboxs.home.adapter.MagneticDetailAdapter;
import com.vallavik.seedboxs.home.mvp.magnetic.presenter.MagneticPresenter;
import com.vallavik.seedboxs.home.mvp.magnetic.view.MagneticDetailView;
import com.vallavik.seedboxs.user.fav.mvp.presenter.UserFavLoader;
import com.vallavik.seedboxs.user.fav.mvp.view.UserFavDeleteListener;
import com.vallavik.seedboxs.user.fav.mvp.view.UserFavDetailView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MagneticDetailActivity extends BaseActivity {
  /**
   * Null until the first successful load; the onLoading callbacks show the loading view only while
   * it is still null, so a reload after content has appeared does not blank the screen.
   */
  MagneticHashinfoModel hashinfo;
  Toolbar toolbar;
  RelativeLayout rl_magnetic_detail;
  RecyclerView rv_magnetic_detail;
  FloatingActionButton fab_magnetic_copy_magneticurl;
  FloatingActionButton fab_magnetic_user_fav;
  FloatingActionButton fab_magnetic_open_network;
  FloatingActionButton fab_magnetic_other_download;
  FloatingActionButton fab_magnetic_share;
  RelativeLayout rl_default_download;
  ImageView iv_default_download_icon;

  DefaultDownloadModel defaultDownload;

  private MagneticDetailAdapter adapter;

  private Gson gson;
  /**
   * Whether the hash is currently a favourite; the lookup, add and remove callbacks each set it
   * from their outcome.
   */
  boolean isFav = false;
  private boolean showFavButton = true;

  private StatusView statusView;
  private MagneticItemModel magneticItem;
  private String searchId;
  private String searchType;
  private MagneticPresenter hashinfoPresenter;

  private UserFavLoader userFavPresenter;
  private HistoryStoreImpl historyStore;
  String infoHash;
  private boolean isLoading = false;
  /**
   * Shared by both load callbacks: each error increments it and each success resets it to 0.
   */
  private int retryCount = 0;

  private AgentWeb.CommonBuilder agentWebBuilder;

  private ConfirmDialog loadingDialog;
  private ProgressDialog progressDialog;

  UserFavLoader addFavPresenter;
  UserFavLoader deleteFavPresenter;

  @Override public int getLayoutId() {
    return R.layout.activity_magnetic_detail;
  }

  @Override public void initData(Bundle savedInstanceState) {
    isLoading = false;
    gson = new Gson();
    // Must be present, since loadMagnetic switches on it and a switch on a null String throws
    // NullPointerException.
    searchType = getIntent().getStringExtra("SEND_SEARCH_TYPE");
    infoHash = getIntent().getStringExtra("SEND_INFO_HASH");
    // Defaults to true, so the favourite button shows unless the launcher passes false.
    showFavButton = getIntent().getBooleanExtra("SEND_IS_SHOW_FAV", true);
    defaultDownload =
        PreferenceUtils.getObject("SAVE_DEFAULT_MAGNETIC_DOWNLOAD_APP", DefaultDownloadModel.class);
    // Null when no default download app has been saved; the icon then keeps whatever the layout
    // gives it.
    if(defaultDownload!=null){
      // One particular client's icon gets a 1dp inset on every side before it is shown.
      if (defaultDownload.getPackageName().equals("com.utorrent.client")) {
        int padding = ResUtils.dp2px(1.0F);
        iv_default_download_icon.setPadding(padding, padding, padding, padding);
      }
      iv_default_download_icon.setImageDrawable(MagnetClients.getAppIcon(defaultDownload.getPackageName()));
    }

    // Three separate loaders, each with its own callback, so remove, add and lookup results update
    // isFav independently.
    deleteFavPresenter = new UserFavLoader(new MyDeleteUserFavView());
    addFavPresenter = new UserFavLoader(new MyAddUserFavView());
    userFavPresenter = new UserFavLoader(new MyUserFavDetail());
    historyStore = new HistoryStoreImpl(new MyHashinfoView());
    initAdapter();
    loadMagnetic();
    // Without an info hash in the intent, the favourite lookup waits until showDetail reads the
    // hash from the loaded model.
    if (!StringUtils.isBlank(infoHash)) {
      userFavPresenter.loadDetail(infoHash);
    }
  }

  /**
   * Records the result of removing a favourite: success means it is no longer one, while a failure
   * leaves it marked as one; the icon is not changed here.
   */
  class MyDeleteUserFavView implements UserFavDeleteListener {
    @Override
    public void onSuccess(String msg) {
      isFav = false;
    }

    @Override
    public void error(int resultCode, String msg) {
      isFav = true;
    }

    @Override
    public void onLoading() {

    }
  }

  /**
   * Records the result of adding a favourite, the mirror of the remove callback; the icon is
   * likewise left alone.
   */
  class MyAddUserFavView implements UserFavDetailView {
    @Override
    public void onSuccess(UserFavModel model) {
      isFav = true;
    }

    @Override
    public void error(int resultCode, String msg) {
      isFav = false;
    }

    @Override
    public void onLoading() {

    }
  }

  private void initAdapter() {
    adapter = new MagneticDetailAdapter(new ArrayList<MagneticDetailModel>(), this);
    adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
    rv_magnetic_detail.setLayoutManager(new LinearLayoutManager(this));
    rv_magnetic_detail.setAdapter(adapter);
  }

  /**
   * Answer to the favourite lookup: a returned model means the hash is a favourite, any error
   * counts as not one, and both set the flag and the icon.
   */
  class MyUserFavDetail implements UserFavDetailView {

    @Override public void onSuccess(UserFavModel userFavModel) {
      isFav = true;
      updateFavIcon(true);
    }

    @Override public void onLoading() {
    }

    @Override public void error(int resultCode, String msg) {
      isFav = false;
      updateFavIcon(false);
    }
  }

  /**
   * The favourite button's state, as the favourite click listener sets it.
   */
  final void setFavoriteState(boolean isFavMagnetic) {
    // Goes through updateFavIcon, so when the favourite button is disabled it is hidden instead of
    // given an icon.
    updateFavIcon(isFavMagnetic);
  }

  private void updateFavIcon(boolean isFavMagnetic) {
    if (showFavButton) {
      if (isFavMagnetic) {
        fab_magnetic_user_fav.setImageResource(R.drawable.icon_vector_home_fav);
      } else {
        fab_magnetic_user_fav.setImageResource(R.drawable.icon_vector_unfav);
      }
    } else {
      fab_magnetic_user_fav.setVisibility(View.GONE);
    }
  }

  final void loadMagnetic() {
    switch (searchType) {
      // History and favourite records come from the history store and arrive through
      // MyHashinfoView.
      case "magnetic_history":
        historyStore.loadHashinfo(infoHash);
        break;
      case "magnetic_yyp":
        historyStore.loadFavHashinfo(infoHash);
        break;
      default:
        // Any other type is a search result: its id and the tapped item are read from the intent
        // and fetched through MagneticPresenter, which also needs agentWebBuilder to have been set
        // in initView.
        searchId = getIntent().getStringExtra("SEND_SEARCH_ID");
        magneticItem = getIntent().getParcelableExtra("SEND_MAGNETIC_ITEM");
        hashinfoPresenter = new MagneticPresenter(new MyDetailView());
        hashinfoPresenter.loadMagneticItem(agentWebBuilder, searchType, searchId, "", magneticItem, infoHash);
        break;
    }
  }

  class MyDetailView implements MagneticDetailView {
    @Override
    public void onSuccess(MagneticHashinfoModel model) {
      retryCount = 0;
      hashinfo = model;
      statusView.showContent();
      if (StringUtils.isBlank(hashinfo.getCreateTime())) {
        hashinfo.setCreateTime(magneticItem.getCreateDate());
      }
      showDetail();
    }

    @Override public void onLoading() {
      if (hashinfo == null) statusView.showLoading();
    }

    @Override public void error(int resultCode, String msg) {
      retryCount++;
      // Worked through: errors one to three each call loadMagnetic again and the fourth passes the
      // code to ErrorHandler, so a load gets four attempts before the error view appears.
      if (retryCount > 3) {
        ErrorHandler.handle(resultCode, statusView);
      } else {
        loadMagnetic();
      }
    }
  }

  class MyHashinfoView implements HashinfoView {
    @Override
    public void onSuccess(MagneticHashinfoModel model) {
      retryCount = 0;
      List<MagneticFileModel> file_list = model.getFileList();
      // History records may hold their files only as a JSON string, which is then parsed with Gson
      // into MagneticFileModel objects; if file_list_info is null Gson returns null and showDetail
      // adds no file rows.
      if (file_list == null || file_list.size() == 0) {
        String file_list_info = model.getFile_list_info();
        Type listType = new FileListTypeToken(this).getType();
        List<MagneticFileModel> files = gson.fromJson(file_list_info, listType);
        model.setFileList(files);
      }
      hashinfo = model;
      statusView.showContent();
      // no search item is passed for history and server records
      if (StringUtils.isBlank(hashinfo.getCreateTime()) && magneticItem != null) {
        hashinfo.setCreateTime(magneticItem.getCreateDate());
      }
      showDetail();
    }

    @Override public void onLoading() {
      if (hashinfo == null) statusView.showLoading();
    }

    @Override public void error(int resultCode, String msg) {
      retryCount++;
      // Same limit as MyDetailView, counted on the same shared counter.
      if (retryCount > 3) {
        ErrorHandler.handle(resultCode, statusView);
      } else {
        loadMagnetic();
      }
    }
  }

  @Override public void initView(Bundle savedInstanceState) {
    ActivityUtils.initWindow(this);
    // The web builder's parent FrameLayout is not added to this activity's layout; the builder is
    // only handed to the presenter for search-type loads.
    agentWebBuilder =
        AgentWeb.with(this).setAgentWebParent(new FrameLayout(this),
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator();
    loadingDialog = new ConfirmDialog(this);
    if (LocaleUtils.isEnglish()) {
      loadingDialog.setMessage(ResUtils.getString(R.string.enter_googleplay));
    } else {
      loadingDialog.setMessage(ResUtils.getString(R.string.flud_download));
    }
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(ResUtils.getString(R.string.flud_download));
    progressDialog.setMax(100);

    StatusView.Builder builder = StatusView.newBuilder(this);
    builder.setDefaultViews();
    builder.setReloadCallback(new MagneticDetailCallback(this));
    statusView = builder.build();
    // Adding at index getChildCount() places the status view last, so the RelativeLayout draws it
    // above the RecyclerView.
    rl_magnetic_detail.addView(statusView.getView(), rl_magnetic_detail.getChildCount());
  }

  @Override public void initListener(Bundle savedInstanceState) {
    fab_magnetic_share.setOnClickListener(new DetailShareClickListener(this));
    toolbar.setNavigationOnClickListener(new DetailBackClickListener(this));
    fab_magnetic_copy_magneticurl.setOnClickListener(new DetailCopyClickListener(this));
    fab_magnetic_open_network.setOnClickListener(new DetailOpenBrowserClickListener(this));
    fab_magnetic_other_download.setOnClickListener(new DetailMoreClickListener(this));
    fab_magnetic_user_fav.setOnClickListener(new DetailFavoriteClickListener(this));
  }

  private void showDetail() {
    // Only a showDetail call made while no hash is known takes it from the model and starts the
    // favourite lookup; once infoHash is set this branch is skipped.
    if (StringUtils.isBlank(infoHash)) {
      infoHash = hashinfo.getInfo_hash();
      userFavPresenter.loadDetail(infoHash);
    }
    fab_magnetic_copy_magneticurl.setVisibility(View.VISIBLE);
    rl_default_download.setVisibility(View.VISIBLE);
    fab_magnetic_share.setVisibility(View.VISIBLE);
    fab_magnetic_open_network.setVisibility(View.VISIBLE);
    if (showFavButton) {
      fab_magnetic_user_fav.setVisibility(View.VISIBLE);
    } else {
      fab_magnetic_user_fav.setVisibility(View.GONE);
    }
    // Rows are appended to the adapter's existing list, which initAdapter created empty, rather
    // than replacing it.
    List<MagneticDetailModel> data = adapter.getData();
    // Row order: HEADER first, then CONTENT or CONTENT_US, then FILETITLE and one FILELIST row per
    // file.
    data.add(new MagneticDetailModel(MagneticDetailModel.HEADER, hashinfo));
    // getSeeders() must be non-null here. The value "-1" selects row type CONTENT instead of
    // CONTENT_US.
    if (hashinfo.getSeeders().equals("-1")) {
      data.add(new MagneticDetailModel(MagneticDetailModel.CONTENT, hashinfo));
    } else {
      data.add(new MagneticDetailModel(MagneticDetailModel.CONTENT_US, hashinfo));
    }
    // Without a file list, neither the FILETITLE row nor any file rows are added.
    if (hashinfo.getFileList() != null) {
      // For example, a model with three files yields six rows: HEADER, CONTENT or CONTENT_US,
      // FILETITLE and three FILELIST rows.
      data.add(new MagneticDetailModel(MagneticDetailModel.FILETITLE, hashinfo));
      for (MagneticFileModel file : hashinfo.getFileList()) {
        data.add(new MagneticDetailModel(MagneticDetailModel.FILELIST, file));
      }
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onBackPressed() {
    // The result code is set before super.onBackPressed finishes the activity, since a result set
    // after finishing does not reach the caller.
    setResult(120);
    super.onBackPressed();
  }
}
