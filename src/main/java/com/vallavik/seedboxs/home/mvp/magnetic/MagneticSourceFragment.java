/*
 * Shows the magnet search results of one site, whose key and query come from the fragment
 * arguments, in a paged list with a floating menu of sort and filter actions. initData issues the
 * first page-one request, trims the menu to what that site supports, and builds the list adapter.
 * The presenter reports back through the inner MyMagneticSourceSearchView: onSuccess appends each
 * page to the adapter and to allItems, and error retries page one before mapping the code to the
 * status view or the load-more footer. onFabClicked, setSearchText and setPendingText all end in
 * reload, which empties the list and resets page to 1 before asking for page 1 again. Scrolling to
 * the end calls onLoadMoreRequested, which asks for the next page with the current sort key and
 * file type.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.model.FileTypeModel;
import com.android.model.MagneticAdItemModel;
import com.android.model.MagneticItemModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.clans.fab.Label;
import com.just.agentweb.AgentWeb;
import com.vallavik.seedboxs.device.StringUtils;
import com.vallavik.seedboxs.common.util.ui.ErrorHandler;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.core.base.fragment.BaseFragment;
import com.vallavik.seedboxs.core.view.other.MySwipeRefreshLayout;
import com.vallavik.seedboxs.core.view.status.StatusView;
import com.vallavik.seedboxs.dialog.BaseDialog;
import com.vallavik.seedboxs.home.adapter.BulkCopyAdapter;
import com.vallavik.seedboxs.home.adapter.FilterFileTypeAdapter;
import com.vallavik.seedboxs.home.adapter.MagneticAdapter;
import com.vallavik.seedboxs.home.mvp.magnetic.presenter.MagneticPresenter;
import com.vallavik.seedboxs.home.mvp.magnetic.view.MagneticResultListView;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.magnet.contract.SearchPage;
import com.vallavik.seedboxs.magnet.contract.SourcePage;
import com.vallavik.seedboxs.magnet.model.SiteType;
import com.vallavik.seedboxs.magnet.SearchHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the page's search and source contract and as the adapter's load-more listener, so the
 * adapter calls back into onLoadMoreRequested when the list is scrolled to its end.
 */
public class MagneticSourceFragment extends BaseFragment implements SearchPage, SourcePage, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Pull-to-refresh wrapper. Every outcome handled in MyMagneticSourceSearchView except the 530
     * and 520 codes stops its spinner.
     */
    MySwipeRefreshLayout wrl_home_search;

    RelativeLayout rl_home_search;

    MagneticPresenter presenter;

    RecyclerView rv_home_search;

    FloatingActionMenu fam_home_search;

    FloatingActionButton fab_home_search_top,fab_home_search_sort_relevance, fab_home_search_sort_hot, fab_home_search_sort_createtime, fab_home_search_sort_filesize, fab_home_search_sort_seeders, fab_home_search_sort_leechers, fab_home_search_sort_best, fab_home_search_file_type, fab_home_search_bulk_copy;

    /**
     * The most recent page delivered to onSuccess. It is null from a reload until the next
     * success, which both onLoading and onLoadMoreRequested test.
     */
    List<MagneticItemModel> items;
    /**
     * Every item delivered since the last reload or clearList, across all pages. It is the data
     * source of the bulk-copy dialog.
     */
    private List<MagneticItemModel> allItems;
    private MagneticAdapter adapter;
    /**
     * fileType starts null and is sent with reload and load-more requests, while the first request
     * from initData sends an empty string instead. sortKey is a site-specific parameter produced
     * by SearchHelper.sortParam.
     */
    String fileType, sortKey, searchType, searchText;
    private StatusView statusView;

    AgentWeb.CommonBuilder agentWebBuilder;
    /**
     * One-based number of the page requested last. It is reset to 1 by reload and clearList and
     * advanced only in onLoadMoreRequested.
     */
    private int page = 1;
    /**
     * Set on error code 520 and cleared only by a successful load of a page past the first. While
     * set, onLoadMoreRequested asks for the same page again instead of advancing.
     */
    private boolean loadMoreFailed = false;
    /**
     * Query handed over by setPendingText. initData uses it in place of the argument text while
     * useArgumentText is false.
     */
    private String pendingText;
    /**
     * Made false by setPendingText and made true again in onDestroy, so a recreated fragment reads
     * its arguments unless new text is handed over.
     */
    private boolean useArgumentText = true;
    /**
     * Row to refresh when onActivityResult sees result code 120. The value -1 means no row.
     */
    int selectedPosition = -1;
    /**
     * Count of consecutive failed page-one loads. onSuccess resets it to 0.
     */
    private int retryCount=0;
    /**
     * This page's file types: the defaults less those its site has not.
     */
    private final List<FileTypeModel> fileTypes = new ArrayList<>(FileTypeModel.DEFAULT_FILETYPE_LIST);
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The builder is kept and passed to every loadMagnet call. Its parent is a new FrameLayout
        // that this code never adds to the screen.
        agentWebBuilder = AgentWeb.with(getActivity())
                .setAgentWebParent(new FrameLayout(getContext()), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator();
        ((Label) fab_home_search_sort_createtime.getTag(R.id.fab_label)).setTextAppearance(getActivity(), R.style.TextBoldStyle);
        ((Label) fab_home_search_sort_filesize.getTag(R.id.fab_label)).setTextAppearance(getActivity(), R.style.TextBoldStyle);
        ((Label) fab_home_search_sort_hot.getTag(R.id.fab_label)).setTextAppearance(getActivity(), R.style.TextBoldStyle);
        ((Label) fab_home_search_sort_relevance.getTag(R.id.fab_label)).setTextAppearance(getActivity(), R.style.TextBoldStyle);
        ((Label) fab_home_search_top.getTag(R.id.fab_label)).setTextAppearance(getActivity(), R.style.TextBoldStyle);
        ((Label) fab_home_search_sort_seeders.getTag(R.id.fab_label)).setTextAppearance(getActivity(), R.style.TextBoldStyle);
        ((Label) fab_home_search_sort_leechers.getTag(R.id.fab_label)).setTextAppearance(getActivity(), R.style.TextBoldStyle);
        ((Label) fab_home_search_bulk_copy.getTag(R.id.fab_label)).setTextAppearance(getActivity(), R.style.TextBoldStyle);
        ((Label) fab_home_search_sort_best.getTag(R.id.fab_label)).setTextAppearance(getActivity(), R.style.TextBoldStyle);
        ((Label) fab_home_search_file_type.getTag(R.id.fab_label)).setTextAppearance(getActivity(), R.style.TextBoldStyle);
        // Makes the menu button visible without animation. reload shows it again with animation.
        fam_home_search.showMenuButton(false);
        StatusView.Builder builder=StatusView.newBuilder(getContext());
        builder.setDefaultViews();
        // The status view's reload callback receives the fragment so it can start a new load.
        builder.setReloadCallback(new RetryLoadListener(this));
        statusView=builder.build();
        // Inserting at the current child count puts the status view last, so it draws above the
        // list inside the layout.
        rl_home_search.addView(statusView.getView(),rl_home_search.getChildCount());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Resets the selection on every data init so a stale row index from an earlier instance is
        // not refreshed.
        selectedPosition = -1;
        allItems=new ArrayList<>();
        // The presenter delivers its results to the inner view object, which writes straight into
        // this fragment's fields.
        presenter = new MagneticPresenter(new MyMagneticSourceSearchView());
        searchType = getArguments().getString("SEND_SEARCH_TYPE", "");
        searchText = getArguments().getString("SEND_SEARCH_TEXT", "");
        // setPendingText called before the view exists leaves useArgumentText false, so the
        // handed-over text wins over the argument text.
        if (!useArgumentText) {
            searchText = pendingText;
        }
        // The initial sort comes from the relevance label, mapped by the same helper that
        // onFabClicked applies to a tapped button's label.
        sortKey = SearchHelper.sortParam(searchType, ResUtils.getString(R.string.relevance));
        // The first request is always page 1 with an empty file type, whatever fileType holds.
        presenter.loadMagnet(agentWebBuilder,searchType, searchText, 1, sortKey,"");
        initFabMenu();
        setupAdapter();
    }

    private void setupAdapter() {
        // The adapter starts with no data. Rows arrive only through addData in onSuccess.
        adapter = new MagneticAdapter(null, getActivity());
        // Rows slide in from the bottom as they are added.
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // Marks loading as ended with the footer hidden, so no load-more footer shows before the
        // first page arrives.
        adapter.loadMoreEnd(true);
        // Binding the listener to the RecyclerView makes the adapter call onLoadMoreRequested when
        // the user scrolls to the end.
        adapter.setOnLoadMoreListener(this, rv_home_search);
        rv_home_search.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_home_search.setAdapter(adapter);
        // Row taps go to a listener that holds the fragment.
        adapter.setItemClickListener(new MagneticItemClickListener(this));
    }

    private void initFabMenu() {
        // Each branch removes the menu buttons its site cannot serve, and some also drop entries
        // from this page's fileTypes. A searchType that matches no branch keeps every button and
        // every file type. For example, IDOPE loses only the relevance and hot buttons, and its
        // file-type dialog no longer offers ZIP, BOOKS or OTHER.
        if (searchType.equals(SiteType.BTYUNSOU.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_seeders);
            fam_home_search.removeMenuButton(fab_home_search_sort_leechers);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.SITE_3K8.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_seeders);
            fam_home_search.removeMenuButton(fab_home_search_sort_leechers);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.SITE_3K.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_seeders);
            fam_home_search.removeMenuButton(fab_home_search_sort_leechers);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.BTFINDER.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_seeders);
            fam_home_search.removeMenuButton(fab_home_search_sort_leechers);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.BTDB.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_seeders);
            fam_home_search.removeMenuButton(fab_home_search_sort_leechers);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            // This removes the entry from this page's copy of the default list, which its
            // file-type dialog shows; other pages keep their own.
            fileTypes.remove(FileTypeModel.GAMES);
        } else if (searchType.equals(SiteType.CILI.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_seeders);
            fam_home_search.removeMenuButton(fab_home_search_sort_leechers);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.NYAA.getKey())) {
            // NYAA is one of the five sites without bulk copy, along with EXTREMETORRENT, ETTV,
            // TORRENT_PROJECT and ALICLI.
            fam_home_search.removeMenuButton(fab_home_search_bulk_copy);
            fam_home_search.removeMenuButton(fab_home_search_sort_seeders);
            fam_home_search.removeMenuButton(fab_home_search_sort_leechers);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fileTypes.remove(FileTypeModel.GAMES);
        } else if (searchType.equals(SiteType.SITE_3V.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_seeders);
            fam_home_search.removeMenuButton(fab_home_search_sort_leechers);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.BTINFO.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_seeders);
            fam_home_search.removeMenuButton(fab_home_search_sort_leechers);
            fam_home_search.removeMenuButton(fab_home_search_sort_relevance);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.ZHIZHU.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_seeders);
            fam_home_search.removeMenuButton(fab_home_search_sort_leechers);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            fileTypes.remove(FileTypeModel.GAMES);
        } else if (searchType.equals(SiteType.SKRBTDX.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_seeders);
            fam_home_search.removeMenuButton(fab_home_search_sort_leechers);
            fam_home_search.removeMenuButton(fab_home_search_sort_relevance);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.IDOPE.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_relevance);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            fileTypes.remove(FileTypeModel.ZIP);
            fileTypes.remove(FileTypeModel.BOOKS);
            fileTypes.remove(FileTypeModel.OTHER);
        } else if (searchType.equals(SiteType.BTSO.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_relevance);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_sort_leechers);
            fileTypes.remove(FileTypeModel.ZIP);
        } else if (searchType.equals(SiteType.MTOOL.getKey())) {
            // MTOOL, MGNET, PIRATE_BAY, TOP500, BTDIGG and TORRENTKITTY remove all eight sort and
            // file-type buttons, leaving only scroll-to-top and bulk copy.
            fam_home_search.removeMenuButton(fab_home_search_sort_relevance);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_sort_leechers);
            fam_home_search.removeMenuButton(fab_home_search_sort_seeders);
            fam_home_search.removeMenuButton(fab_home_search_sort_createtime);
            fam_home_search.removeMenuButton(fab_home_search_sort_filesize);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.MGNET.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_relevance);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_sort_leechers);
            fam_home_search.removeMenuButton(fab_home_search_sort_seeders);
            fam_home_search.removeMenuButton(fab_home_search_sort_createtime);
            fam_home_search.removeMenuButton(fab_home_search_sort_filesize);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.PIRATE_BAY.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_relevance);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_sort_leechers);
            fam_home_search.removeMenuButton(fab_home_search_sort_seeders);
            fam_home_search.removeMenuButton(fab_home_search_sort_createtime);
            fam_home_search.removeMenuButton(fab_home_search_sort_filesize);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.TOP500.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_relevance);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_sort_leechers);
            fam_home_search.removeMenuButton(fab_home_search_sort_seeders);
            fam_home_search.removeMenuButton(fab_home_search_sort_createtime);
            fam_home_search.removeMenuButton(fab_home_search_sort_filesize);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.BTDIGG.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_relevance);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_sort_leechers);
            fam_home_search.removeMenuButton(fab_home_search_sort_seeders);
            fam_home_search.removeMenuButton(fab_home_search_sort_createtime);
            fam_home_search.removeMenuButton(fab_home_search_sort_filesize);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.SEEDPEER.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_relevance);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
        } else if (searchType.equals(SiteType.TORRENTKITTY.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_relevance);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_sort_leechers);
            fam_home_search.removeMenuButton(fab_home_search_sort_seeders);
            fam_home_search.removeMenuButton(fab_home_search_sort_createtime);
            fam_home_search.removeMenuButton(fab_home_search_sort_filesize);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.TORRENTS.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_relevance);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            fam_home_search.removeMenuButton(fab_home_search_sort_leechers);
            fam_home_search.removeMenuButton(fab_home_search_sort_seeders);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.EZTV.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_relevance);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_sort_filesize);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.EXTREMETORRENT.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_bulk_copy);
            fam_home_search.removeMenuButton(fab_home_search_sort_relevance);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.ETTV.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_bulk_copy);
            fam_home_search.removeMenuButton(fab_home_search_sort_relevance);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.TORRENT_PROJECT.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_bulk_copy);
            fam_home_search.removeMenuButton(fab_home_search_sort_relevance);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.MAGNETZ.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_relevance);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.ALICLI.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_bulk_copy);
            fam_home_search.removeMenuButton(fab_home_search_sort_relevance);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fam_home_search.removeMenuButton(fab_home_search_file_type);
        } else if (searchType.equals(SiteType.TORRENTFUNK.getKey())) {

            fam_home_search.removeMenuButton(fab_home_search_sort_seeders);
            fam_home_search.removeMenuButton(fab_home_search_sort_leechers);
            fam_home_search.removeMenuButton(fab_home_search_sort_best);
            fileTypes.remove(FileTypeModel.GAMES);
        } else if (searchType.equals(SiteType.BTSOW.getKey())) {
            fam_home_search.removeMenuButton(fab_home_search_sort_relevance);
            fam_home_search.removeMenuButton(fab_home_search_sort_hot);
            fileTypes.remove(FileTypeModel.GAMES);
        }
        // Runs for every site, after the buttons are trimmed, so the menu icon gets its toggle
        // animation.
        playIconAnimation();
    }


    final void clearList() {
        // Hides the list and empties both lists with page set back to 1. Unlike reload, it leaves
        // items untouched and sends no new request. The 510 error path calls it.
        rv_home_search.setVisibility(View.GONE);
        page = 1;
        allItems.clear();
        // The adapter may not exist yet when this runs.
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Each listener receives the fragment and drives it through its package-level methods.
        rv_home_search.addOnScrollListener(new MagneticScrollListener(this));
        wrl_home_search.setOnRefreshListener(new MagneticRefreshListener(this));
        fab_home_search_file_type.setOnClickListener(new MagneticFileTypeClickListener(this));
        fab_home_search_bulk_copy.setOnClickListener(new MagneticBulkCopyClickListener(this));
        fab_home_search_top.setOnClickListener(new MagneticScrollTopClickListener(this));
        fab_home_search_sort_hot.setOnClickListener(new MagneticSortHotClickListener(this));
        fab_home_search_sort_createtime.setOnClickListener(new MagneticSortCreateTimeClickListener(this));
        fab_home_search_sort_filesize.setOnClickListener(new FilesizeSortClickListener(this));
        fab_home_search_sort_relevance.setOnClickListener(new RelevanceSortClickListener(this));
        fab_home_search_sort_best.setOnClickListener(new BestSortClickListener(this));
        fab_home_search_sort_seeders.setOnClickListener(new SeedersSortClickListener(this));
        fab_home_search_sort_leechers.setOnClickListener(new LeechersSortClickListener(this));
    }


    final void showFileTypeDialog() {
        // The models are the shared static ones, so check states set here persist on them between
        // dialogs.
        for (FileTypeModel model : fileTypes) {
            // When no file type has been applied yet, the check states are left as they are, so
            // the dialog shows whatever the shared models last held.
            if (!StringUtils.isBlank(fileType)) {
                if (fileType.equals(model.getName())) {
                    model.setCheck(true);
                } else {
                    model.setCheck(false);
                }
            }
        }
        // Lists this page's trimmed fileTypes, so removals made in initFabMenu are absent from the
        // dialog.
        FilterFileTypeAdapter adapter = new FilterFileTypeAdapter(R.layout.item_bulk_copy, fileTypes);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        BaseDialog dialog = new BaseDialog(getActivity());
        dialog.setTitle(ResUtils.getString(R.string.filetype));
        dialog.setAdapter(adapter);
        dialog.setCancelable(true);
        dialog.setLayoutManager(new LinearLayoutManager(getActivity()));
        dialog.setNegativeButton(ResUtils.getString(android.R.string.cancel), new DismissDialogClickListener(this,dialog));
        // The apply listener gets the adapter so it can read the checked entry back from it.
        dialog.setPositiveButton(ResUtils.getString(R.string.apply), new FileTypeConfirmClickListener(this,dialog,adapter));
        dialog.show();
    }


    final void showBulkCopyDialog() {
        // The dialog lists allItems, that is, every result loaded since the last reload.
        BulkCopyAdapter adapter = new BulkCopyAdapter(R.layout.item_bulk_copy, allItems);
        // Rows slide in from the bottom, as in the file-type dialog.
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        BaseDialog dialog = new BaseDialog(getActivity());
        dialog.setTitle(ResUtils.getString(R.string.bulk_copy));
        dialog.setAdapter(adapter);
        dialog.setCancelable(true);
        dialog.setLayoutManager(new LinearLayoutManager(getActivity()));
        dialog.setNegativeButton(ResUtils.getString(android.R.string.cancel), new CloseDialogClickListener(this,dialog));
        // The dismiss listener receives the adapter so it can act on the rows' state when the
        // dialog closes.
        dialog.setOnDismissListener(new BulkCopyDismissListener(this,adapter));
        // The select-all checkbox works on the same adapter as the copy button.
        dialog.setCheckBox(ResUtils.getString(R.string.select_all), new CheckAllChangeListener(this,adapter));
        // Copy receives both the adapter, to read the selected rows, and the dialog.
        dialog.setPositiveButton(ResUtils.getString(android.R.string.copy), new CopyMagneticUrlListener(this,adapter,dialog));
        dialog.show();
    }

    void onFabClicked(View view) {
        // The view is assumed to be one of the menu's FloatingActionButtons, because its label
        // text picks the sort.
        FloatingActionButton fab = (FloatingActionButton) view;
        fab.setEnabled(false);
        // The tapped button's label is mapped to the site's sort parameter. For example, a hot
        // button on a site that keeps it yields that site's hot key.
        sortKey = SearchHelper.sortParam(searchType, fab.getLabelText());
        reload();
    }

    final void reload() {
        // The null checks let reload run from setSearchText or setPendingText before the view or
        // the presenter exist.
        if (fam_home_search != null) {
            fam_home_search.showMenuButton(true);
        }
        // Clearing items makes onLoading show the full-page loader again and makes
        // onLoadMoreRequested ignore scroll events until page 1 arrives.
        items = null;
        if (rv_home_search != null) {
            rv_home_search.setVisibility(View.GONE);
            rv_home_search.scrollToPosition(0);
        }
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        // loadMoreFailed and retryCount are not reset here. Only a successful load resets them.
        page = 1;
        allItems.clear();
        if (null != presenter) {
            // A reload always asks for page 1 with the current sort key and file type.
            presenter.loadMagnet(agentWebBuilder,searchType, searchText, 1, sortKey, fileType);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // TOP500 results are treated as a single page, so load-more ends at once.
        if (searchType.equals(SiteType.TOP500.getKey())) {
            adapter.loadMoreEnd();
            return;
        }
        // For ALICLI, a first page with fewer than 75 items is taken to be the whole result set.
        if (searchType.equals(SiteType.ALICLI.getKey()) && page == 1 && items.size() < 75) {
            adapter.loadMoreEnd();
            return;
        }
        // A null items means a reload is in flight, so the request is ignored. An empty last page
        // means there are no more results.
        if (items != null) {
            if (items.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                // After a 520 failure the page is not advanced, so the retry asks for the same
                // page. For example, page 2 fails, the next request asks for page 2 again, its
                // success clears the flag, and the following scroll asks for page 3.
                if (!loadMoreFailed) {
                    page++;
                }
                // Later pages carry the current sort key and file type, so paging stays consistent
                // with the sort and filter that were last applied.
                presenter.loadMagnet(agentWebBuilder,searchType, searchText, page, sortKey, fileType);
            }
        }
    }

    public void setPendingText(String text) {
        // Recording the text first covers both cases. It is applied immediately if the view
        // exists; otherwise initData reads it.
        useArgumentText = false;
        pendingText = text;
        // viewCreated comes from BaseFragment and is true once the view exists.
        if (viewCreated) {
            searchText = text;
            reload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next initData on a recreated fragment falls back to the argument text unless
        // setPendingText is called again.
        useArgumentText = true;
    }

    public void setSearchText(String text) {
        // Reloads only when the query changes. Passing the current text does nothing.
        if (!text.equals(searchText)) {
            searchText = text;
            reload();
        }
    }

    private void playIconAnimation() {
        // The menu icon shrinks to 20% and grows back, giving a pulse each time the menu toggles.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(fam_home_search.getMenuIconView(), "scaleX", 1.0f, 0.2f);
        ObjectAnimator scaleOutY = ObjectAnimator.ofFloat(fam_home_search.getMenuIconView(), "scaleY", 1.0f, 0.2f);
        ObjectAnimator scaleInX = ObjectAnimator.ofFloat(fam_home_search.getMenuIconView(), "scaleX", 0.2f, 1.0f);
        ObjectAnimator scaleInY = ObjectAnimator.ofFloat(fam_home_search.getMenuIconView(), "scaleY", 0.2f, 1.0f);
        // The shrink phase takes 50 ms and the grow phase 150 ms. The grow phase starts after
        // scaleOutX finishes, so a toggle lasts about 200 ms.
        scaleOutX.setDuration(50);
        scaleOutY.setDuration(50);
        scaleInX.setDuration(150);
        scaleInY.setDuration(150);
        // The listener sits on the grow phase only, so it fires at the point where the icon is
        // back to full size.
        scaleInX.addListener(new FilterIconAnimListener(this));
        set.play(scaleOutX).with(scaleOutY);
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        // The overshoot tension of 2 makes the icon grow slightly past full size before settling
        // at 1.0.
        set.setInterpolator(new OvershootInterpolator(2));
        // The menu plays this set whenever its icon toggles, so nothing here starts it directly.
        fam_home_search.setIconToggleAnimatorSet(set);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 120 causes a refresh, and only of the row at selectedPosition.
        if (resultCode == 120) {
            adapter.notifyItemChanged(selectedPosition);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The presenter's callback target. As an inner class it reads and writes the fragment's page,
     * items, allItems, loadMoreFailed and retryCount directly.
     */
    class MyMagneticSourceSearchView implements MagneticResultListView {

        /**
         * Load failures funnel through here. Page-one errors are retried first, and the counter is
         * reset only in onSuccess. Once three retries have failed, every later page-one error
         * goes straight to the switch until a load succeeds.
         */
        @Override
        public void error(final int code, String msg) {
            // The first page is retried up to three times before the error is shown.
            if (page == 1) {
                // For example, the first three page-one failures each resend page 1 with the same
                // sort and file type, and the fourth reaches the switch.
                retryCount++;
                if(retryCount<=3){
                    presenter.loadMagnet(agentWebBuilder,searchType, searchText,1,sortKey,fileType);
                    return;
                }
            }
            // Codes 530 and 520 only touch the load-more footer, while 510 and every other code
            // stop the refresh and show the error status. A page-one failure lands here only after
            // its retries are used up.
            switch (code) {
                case 510:
                    // For 510 the list is also emptied and page reset to 1 before the error is
                    // shown.
                    clearList();
                    wrl_home_search.setRefreshing(false);
                    ErrorHandler.handle(code, statusView);
                    break;
                case 530:
                    adapter.loadMoreEnd();
                    break;
                case 520:
                    // The footer shows the failure, and the flag makes the next load-more repeat
                    // the same page.
                    adapter.loadMoreFail();
                    loadMoreFailed = true;
                    break;
                // Unrecognised codes hide the list but keep its data, so a later successful page
                // adds to it.
                default:
                    wrl_home_search.setRefreshing(false);
                    rv_home_search.setVisibility(View.GONE);
                    ErrorHandler.handle(code, statusView);
                    break;
            }
        }

        @Override
        public void onLoading() {
            // The full-page loader appears only before the first page after a reload, so load-more
            // requests never cover a visible list.
            if (items == null) {
                statusView.showLoading();
            }
        }

        @Override
        public void onSuccess(List<MagneticItemModel> items) {
            // Any success, even for a later page, resets the page-one retry count.
            retryCount=0;
            // The parameter has the same name as the field, so the qualified form is needed to
            // store it.
            MagneticSourceFragment.this.items = items;
            // allItems accumulates every page delivered since the last reload. The bulk-copy
            // dialog lists exactly this list.
            allItems.addAll(MagneticSourceFragment.this.items);
            wrl_home_search.setRefreshing(false);
            statusView.showContent();
            fam_home_search.setVisibility(View.VISIBLE);
            rv_home_search.setVisibility(View.VISIBLE);
            // Only a later page clears loadMoreFailed, because only load-more requests set it
            // through code 520.
            if (page > 1)
                loadMoreFailed = false;
            // Each result is wrapped in an adapter row of type DATA before being appended.
            ArrayList data = new ArrayList<>();
            // Each result is wrapped as a DATA row, the row type the adapter holds.
            for (int i = 0; i < items.size(); i++) {
                MagneticItemModel item = items.get(i);
                data.add(new MagneticAdItemModel(MagneticAdItemModel.DATA,item));
            }
            adapter.setKeyword(searchText);
            if (adapter != null) {
                // addData appends, so page 1 relies on reload or clearList having emptied the
                // adapter first. loadMoreComplete then lets the next scroll to the end trigger
                // another request.
                adapter.addData(data);
                adapter.loadMoreComplete();
            }
        }
    }
}
