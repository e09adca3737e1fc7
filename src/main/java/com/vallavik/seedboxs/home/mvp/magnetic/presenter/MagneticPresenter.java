/*
 * Routes search and detail requests for one magnet site to a MagneticModel. Each public method
 * compares the caller's site key with the keys of a fixed set of SiteType constants and stops at
 * the first equal one. It then forwards that constant's base URL, search engine, page type, parser
 * and key, together with the caller's own arguments, to requestItems or requestDetail. The model
 * is a MagneticPresenterImpl built around whichever view the constructor received, and it is the
 * only state the class keeps. A blank key, or a key that matches no branch, produces no request
 * and no error.
 */
package com.vallavik.seedboxs.home.mvp.magnetic.presenter;

import com.android.model.MagneticItemModel;
import com.just.agentweb.AgentWeb;
import com.vallavik.seedboxs.device.StringUtils;
import com.vallavik.seedboxs.magnet.model.SiteType;
import com.vallavik.seedboxs.home.mvp.magnetic.model.MagneticModel;
import com.vallavik.seedboxs.home.mvp.magnetic.presenter2.MagneticPresenterImpl;
import com.vallavik.seedboxs.home.mvp.magnetic.view.MagneticDetailView;
import com.vallavik.seedboxs.home.mvp.magnetic.view.MagneticResultListView;

/**
 * Holds no per-site data of its own. Every site value is read from SiteType at call time, so
 * changing a constant's URL, page type or parser takes effect on the next call without touching
 * this class.
 */
public class MagneticPresenter {
    /**
     * Assigned in both constructors and read by every request. Because each constructor assigns it
     * and nothing here reassigns it, every presenter keeps the one model it was built with.
     */
    private MagneticModel model;

    /**
     * The view is handed straight to MagneticPresenterImpl and not kept here, so this class never
     * calls the view itself. The two constructors differ only in parameter type, so a call with a
     * bare null argument is ambiguous between them and does not compile without a cast.
     */
    public MagneticPresenter(MagneticDetailView view) {
        // Only members visible on the MagneticModel type can be reached through the field. This
        // class uses only requestItems and requestDetail.
        model = new MagneticPresenterImpl(view);
    }

    /**
     * Same wiring as the detail constructor, but for the result-list view. Which view the model is
     * built with depends only on which overload the caller chose.
     */
    public MagneticPresenter(MagneticResultListView view) {
        model = new MagneticPresenterImpl(view);
    }

    // Looks up the site by its key and requests its result list with the site's sort and
    // category values.
    public void loadMagnet(AgentWeb.CommonBuilder agentWebBuilder, String siteKey, String query, int page, String sort, String category) {
        // Whatever StringUtils.isBlank reports as blank is replaced by an empty string, so
        // requestItems receives "" instead of the blank value. The assignment changes only the
        // local parameter, never the caller's variable.
        if (StringUtils.isBlank(category)) {
            category = "";
        }
        // Checked before any branch because every branch calls siteKey.equals. With a blank key
        // the method returns without calling the model, so nothing is requested for this call.
        if (StringUtils.isBlank(siteKey)) {
            return;
        }
        // Branches are tested top to bottom with case-sensitive String.equals, and the first equal
        // key wins. For example, a siteKey equal to SiteType.NYAA.getKey() fails the first five
        // tests and triggers one requestItems call with 2 and NYAA's values. A new site needs a
        // branch here and a matching branch in loadMagneticItem, otherwise one of its two request
        // kinds is silently skipped.
        if (siteKey.equals(SiteType.SITE_3K8.getKey())) {
            // Argument order for every list branch: builder, the integer 2 or 3, base URL, search
            // engine, list page type, parser, key, then query, page, category and sort. This
            // method's own parameters put sort before category, but requestItems receives category
            // before sort, so keep that order when copying a branch. query and page are forwarded
            // unchanged, including a zero or negative page.
            model.requestItems(agentWebBuilder, 2, SiteType.SITE_3K8.getBaseUrl(), SiteType.SITE_3K8.getSearchEngine(), SiteType.SITE_3K8.getListPageType(), SiteType.SITE_3K8.getParser(), SiteType.SITE_3K8.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SITE_3K.getKey())) {
            // SITE_3K8 is tested before SITE_3K, but equals is an exact match. Neither key can
            // capture the other unless both constants return the same key.
            model.requestItems(agentWebBuilder, 2, SiteType.SITE_3K.getBaseUrl(), SiteType.SITE_3K.getSearchEngine(), SiteType.SITE_3K.getListPageType(), SiteType.SITE_3K.getParser(), SiteType.SITE_3K.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.BTFINDER.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.BTFINDER.getBaseUrl(), SiteType.BTFINDER.getSearchEngine(), SiteType.BTFINDER.getListPageType(), SiteType.BTFINDER.getParser(), SiteType.BTFINDER.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.BTDB.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.BTDB.getBaseUrl(), SiteType.BTDB.getSearchEngine(), SiteType.BTDB.getListPageType(), SiteType.BTDB.getParser(), SiteType.BTDB.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.CILI.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.CILI.getBaseUrl(), SiteType.CILI.getSearchEngine(), SiteType.CILI.getListPageType(), SiteType.CILI.getParser(), SiteType.CILI.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.NYAA.getKey())) {
            // Each branch must take all five site values from the same constant. A copied branch
            // that still names the previous site in one argument would mix two sites' URL, page
            // type or parser without any compile error.
            model.requestItems(agentWebBuilder, 2, SiteType.NYAA.getBaseUrl(), SiteType.NYAA.getSearchEngine(), SiteType.NYAA.getListPageType(), SiteType.NYAA.getParser(), SiteType.NYAA.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SITE_3V.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SITE_3V.getBaseUrl(), SiteType.SITE_3V.getSearchEngine(), SiteType.SITE_3V.getListPageType(), SiteType.SITE_3V.getParser(), SiteType.SITE_3V.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.BTINFO.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.BTINFO.getBaseUrl(), SiteType.BTINFO.getSearchEngine(), SiteType.BTINFO.getListPageType(), SiteType.BTINFO.getParser(), SiteType.BTINFO.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.BTYUNSOU.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.BTYUNSOU.getBaseUrl(), SiteType.BTYUNSOU.getSearchEngine(), SiteType.BTYUNSOU.getListPageType(), SiteType.BTYUNSOU.getParser(), SiteType.BTYUNSOU.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.ZHIZHU.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.ZHIZHU.getBaseUrl(), SiteType.ZHIZHU.getSearchEngine(), SiteType.ZHIZHU.getListPageType(), SiteType.ZHIZHU.getParser(), SiteType.ZHIZHU.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SKRBTDX.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SKRBTDX.getBaseUrl(), SiteType.SKRBTDX.getSearchEngine(), SiteType.SKRBTDX.getListPageType(), SiteType.SKRBTDX.getParser(), SiteType.SKRBTDX.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.MTOOL.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.MTOOL.getBaseUrl(), SiteType.MTOOL.getSearchEngine(), SiteType.MTOOL.getListPageType(), SiteType.MTOOL.getParser(), SiteType.MTOOL.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.MGNET.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.MGNET.getBaseUrl(), SiteType.MGNET.getSearchEngine(), SiteType.MGNET.getListPageType(), SiteType.MGNET.getParser(), SiteType.MGNET.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.IDOPE.getKey())) {
            // IDOPE is the fourteenth of twenty-nine tests, so its key is compared only after
            // thirteen failed equals calls. The number of getKey comparisons grows with a branch's
            // position in the chain.
            model.requestItems(agentWebBuilder, 2, SiteType.IDOPE.getBaseUrl(), SiteType.IDOPE.getSearchEngine(), SiteType.IDOPE.getListPageType(), SiteType.IDOPE.getParser(), SiteType.IDOPE.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.BTSO.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.BTSO.getBaseUrl(), SiteType.BTSO.getSearchEngine(), SiteType.BTSO.getListPageType(), SiteType.BTSO.getParser(), SiteType.BTSO.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.PIRATE_BAY.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.PIRATE_BAY.getBaseUrl(), SiteType.PIRATE_BAY.getSearchEngine(), SiteType.PIRATE_BAY.getListPageType(), SiteType.PIRATE_BAY.getParser(), SiteType.PIRATE_BAY.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.TOP500.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.TOP500.getBaseUrl(), SiteType.TOP500.getSearchEngine(), SiteType.TOP500.getListPageType(), SiteType.TOP500.getParser(), SiteType.TOP500.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.BTDIGG.getKey())) {
            // BTDIGG passes 3 as the second argument where most sites pass 2. TORRENTS and
            // TORRENT_PROJECT also pass 3. loadMagneticItem uses the same value for each of these
            // sites, so one site's list and detail requests agree.
            model.requestItems(agentWebBuilder, 3, SiteType.BTDIGG.getBaseUrl(), SiteType.BTDIGG.getSearchEngine(), SiteType.BTDIGG.getListPageType(), SiteType.BTDIGG.getParser(), SiteType.BTDIGG.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SEEDPEER.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SEEDPEER.getBaseUrl(), SiteType.SEEDPEER.getSearchEngine(), SiteType.SEEDPEER.getListPageType(), SiteType.SEEDPEER.getParser(), SiteType.SEEDPEER.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.TORRENTKITTY.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.TORRENTKITTY.getBaseUrl(), SiteType.TORRENTKITTY.getSearchEngine(), SiteType.TORRENTKITTY.getListPageType(), SiteType.TORRENTKITTY.getParser(), SiteType.TORRENTKITTY.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.TORRENTS.getKey())) {
            model.requestItems(agentWebBuilder, 3, SiteType.TORRENTS.getBaseUrl(), SiteType.TORRENTS.getSearchEngine(), SiteType.TORRENTS.getListPageType(), SiteType.TORRENTS.getParser(), SiteType.TORRENTS.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.EZTV.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.EZTV.getBaseUrl(), SiteType.EZTV.getSearchEngine(), SiteType.EZTV.getListPageType(), SiteType.EZTV.getParser(), SiteType.EZTV.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.EXTREMETORRENT.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.EXTREMETORRENT.getBaseUrl(), SiteType.EXTREMETORRENT.getSearchEngine(), SiteType.EXTREMETORRENT.getListPageType(), SiteType.EXTREMETORRENT.getParser(), SiteType.EXTREMETORRENT.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.ETTV.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.ETTV.getBaseUrl(), SiteType.ETTV.getSearchEngine(), SiteType.ETTV.getListPageType(), SiteType.ETTV.getParser(), SiteType.ETTV.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.TORRENT_PROJECT.getKey())) {
            model.requestItems(agentWebBuilder, 3, SiteType.TORRENT_PROJECT.getBaseUrl(), SiteType.TORRENT_PROJECT.getSearchEngine(), SiteType.TORRENT_PROJECT.getListPageType(), SiteType.TORRENT_PROJECT.getParser(), SiteType.TORRENT_PROJECT.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.MAGNETZ.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.MAGNETZ.getBaseUrl(), SiteType.MAGNETZ.getSearchEngine(), SiteType.MAGNETZ.getListPageType(), SiteType.MAGNETZ.getParser(), SiteType.MAGNETZ.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.ALICLI.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.ALICLI.getBaseUrl(), SiteType.ALICLI.getSearchEngine(), SiteType.ALICLI.getListPageType(), SiteType.ALICLI.getParser(), SiteType.ALICLI.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.TORRENTFUNK.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.TORRENTFUNK.getBaseUrl(), SiteType.TORRENTFUNK.getSearchEngine(), SiteType.TORRENTFUNK.getListPageType(), SiteType.TORRENTFUNK.getParser(), SiteType.TORRENTFUNK.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.BTSOW.getKey())) {
            // Last list branch. If siteKey equals none of the keys above, control reaches the end
            // of the method with no request, no log and no exception, so here an unknown key
            // behaves exactly like a blank one.
            model.requestItems(agentWebBuilder, 2, SiteType.BTSOW.getBaseUrl(), SiteType.BTSOW.getSearchEngine(), SiteType.BTSOW.getListPageType(), SiteType.BTSOW.getParser(), SiteType.BTSOW.getKey(), query, page, category, sort);
        }
    }

    // Looks up the site by its key and requests the detail of one item.
    public void loadMagneticItem(AgentWeb.CommonBuilder agentWebBuilder, String siteKey, String id, String title, MagneticItemModel itemModel, String infoHash) {
        // Unlike loadMagnet's category, infoHash is not normalised here. It is forwarded exactly as
        // given, blank or not.
        if (StringUtils.isBlank(siteKey)) {
            // Same early return as in loadMagnet. id, title, itemModel and infoHash are not
            // checked at all, so a null id or itemModel is passed straight to requestDetail.
            return;
        }
        // The key order matches loadMagnet except that BTSOW is tested before TORRENTFUNK. That
        // order only matters if the two share a key.
        if (siteKey.equals(SiteType.SITE_3K8.getKey())) {
            // Detail requests pass getDetailPageType where list requests pass getListPageType. id,
            // title, itemModel and infoHash are forwarded unchanged.
            model.requestDetail(agentWebBuilder, 2, SiteType.SITE_3K8.getBaseUrl(), SiteType.SITE_3K8.getSearchEngine(), SiteType.SITE_3K8.getDetailPageType(), SiteType.SITE_3K8.getParser(), SiteType.SITE_3K8.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SITE_3K.getKey())) {
            // Each detail branch passes the same base URL, search engine and getParser() value as
            // the matching list branch, so a site's list and detail requests share one parser
            // value. Only the page-type argument differs between the two.
            model.requestDetail(agentWebBuilder, 2, SiteType.SITE_3K.getBaseUrl(), SiteType.SITE_3K.getSearchEngine(), SiteType.SITE_3K.getDetailPageType(), SiteType.SITE_3K.getParser(), SiteType.SITE_3K.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.BTFINDER.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.BTFINDER.getBaseUrl(), SiteType.BTFINDER.getSearchEngine(), SiteType.BTFINDER.getDetailPageType(), SiteType.BTFINDER.getParser(), SiteType.BTFINDER.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.BTDB.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.BTDB.getBaseUrl(), SiteType.BTDB.getSearchEngine(), SiteType.BTDB.getDetailPageType(), SiteType.BTDB.getParser(), SiteType.BTDB.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.CILI.getKey())) {
            // Worked example: for a siteKey equal to SiteType.CILI.getKey(), the fifth test
            // matches. requestDetail then receives the builder, 2, CILI's base URL, search engine,
            // detail page type, parser and key, and finally the caller's id, title, itemModel and
            // infoHash in that order.
            model.requestDetail(agentWebBuilder, 2, SiteType.CILI.getBaseUrl(), SiteType.CILI.getSearchEngine(), SiteType.CILI.getDetailPageType(), SiteType.CILI.getParser(), SiteType.CILI.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.NYAA.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.NYAA.getBaseUrl(), SiteType.NYAA.getSearchEngine(), SiteType.NYAA.getDetailPageType(), SiteType.NYAA.getParser(), SiteType.NYAA.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SITE_3V.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SITE_3V.getBaseUrl(), SiteType.SITE_3V.getSearchEngine(), SiteType.SITE_3V.getDetailPageType(), SiteType.SITE_3V.getParser(), SiteType.SITE_3V.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.BTINFO.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.BTINFO.getBaseUrl(), SiteType.BTINFO.getSearchEngine(), SiteType.BTINFO.getDetailPageType(), SiteType.BTINFO.getParser(), SiteType.BTINFO.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.BTYUNSOU.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.BTYUNSOU.getBaseUrl(), SiteType.BTYUNSOU.getSearchEngine(), SiteType.BTYUNSOU.getDetailPageType(), SiteType.BTYUNSOU.getParser(), SiteType.BTYUNSOU.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.ZHIZHU.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.ZHIZHU.getBaseUrl(), SiteType.ZHIZHU.getSearchEngine(), SiteType.ZHIZHU.getDetailPageType(), SiteType.ZHIZHU.getParser(), SiteType.ZHIZHU.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SKRBTDX.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SKRBTDX.getBaseUrl(), SiteType.SKRBTDX.getSearchEngine(), SiteType.SKRBTDX.getDetailPageType(), SiteType.SKRBTDX.getParser(), SiteType.SKRBTDX.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.MTOOL.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.MTOOL.getBaseUrl(), SiteType.MTOOL.getSearchEngine(), SiteType.MTOOL.getDetailPageType(), SiteType.MTOOL.getParser(), SiteType.MTOOL.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.MGNET.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.MGNET.getBaseUrl(), SiteType.MGNET.getSearchEngine(), SiteType.MGNET.getDetailPageType(), SiteType.MGNET.getParser(), SiteType.MGNET.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.IDOPE.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.IDOPE.getBaseUrl(), SiteType.IDOPE.getSearchEngine(), SiteType.IDOPE.getDetailPageType(), SiteType.IDOPE.getParser(), SiteType.IDOPE.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.BTSO.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.BTSO.getBaseUrl(), SiteType.BTSO.getSearchEngine(), SiteType.BTSO.getDetailPageType(), SiteType.BTSO.getParser(), SiteType.BTSO.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.PIRATE_BAY.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.PIRATE_BAY.getBaseUrl(), SiteType.PIRATE_BAY.getSearchEngine(), SiteType.PIRATE_BAY.getDetailPageType(), SiteType.PIRATE_BAY.getParser(), SiteType.PIRATE_BAY.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.TOP500.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.TOP500.getBaseUrl(), SiteType.TOP500.getSearchEngine(), SiteType.TOP500.getDetailPageType(), SiteType.TOP500.getParser(), SiteType.TOP500.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.BTDIGG.getKey())) {
            // BTDIGG keeps 3 here, as in loadMagnet, and so do TORRENTS and TORRENT_PROJECT below.
            model.requestDetail(agentWebBuilder, 3, SiteType.BTDIGG.getBaseUrl(), SiteType.BTDIGG.getSearchEngine(), SiteType.BTDIGG.getDetailPageType(), SiteType.BTDIGG.getParser(), SiteType.BTDIGG.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SEEDPEER.getKey())) {
            // The integer chosen for a site must be changed in both methods together. A site whose
            // list branch passes 3 while its detail branch passes 2 would no longer have matching
            // list and detail requests.
            model.requestDetail(agentWebBuilder, 2, SiteType.SEEDPEER.getBaseUrl(), SiteType.SEEDPEER.getSearchEngine(), SiteType.SEEDPEER.getDetailPageType(), SiteType.SEEDPEER.getParser(), SiteType.SEEDPEER.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.TORRENTKITTY.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.TORRENTKITTY.getBaseUrl(), SiteType.TORRENTKITTY.getSearchEngine(), SiteType.TORRENTKITTY.getDetailPageType(), SiteType.TORRENTKITTY.getParser(), SiteType.TORRENTKITTY.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.TORRENTS.getKey())) {
            model.requestDetail(agentWebBuilder, 3, SiteType.TORRENTS.getBaseUrl(), SiteType.TORRENTS.getSearchEngine(), SiteType.TORRENTS.getDetailPageType(), SiteType.TORRENTS.getParser(), SiteType.TORRENTS.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.EZTV.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.EZTV.getBaseUrl(), SiteType.EZTV.getSearchEngine(), SiteType.EZTV.getDetailPageType(), SiteType.EZTV.getParser(), SiteType.EZTV.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.EXTREMETORRENT.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.EXTREMETORRENT.getBaseUrl(), SiteType.EXTREMETORRENT.getSearchEngine(), SiteType.EXTREMETORRENT.getDetailPageType(), SiteType.EXTREMETORRENT.getParser(), SiteType.EXTREMETORRENT.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.ETTV.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.ETTV.getBaseUrl(), SiteType.ETTV.getSearchEngine(), SiteType.ETTV.getDetailPageType(), SiteType.ETTV.getParser(), SiteType.ETTV.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.TORRENT_PROJECT.getKey())) {
            model.requestDetail(agentWebBuilder, 3, SiteType.TORRENT_PROJECT.getBaseUrl(), SiteType.TORRENT_PROJECT.getSearchEngine(), SiteType.TORRENT_PROJECT.getDetailPageType(), SiteType.TORRENT_PROJECT.getParser(), SiteType.TORRENT_PROJECT.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.MAGNETZ.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.MAGNETZ.getBaseUrl(), SiteType.MAGNETZ.getSearchEngine(), SiteType.MAGNETZ.getDetailPageType(), SiteType.MAGNETZ.getParser(), SiteType.MAGNETZ.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.ALICLI.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.ALICLI.getBaseUrl(), SiteType.ALICLI.getSearchEngine(), SiteType.ALICLI.getDetailPageType(), SiteType.ALICLI.getParser(), SiteType.ALICLI.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.BTSOW.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.BTSOW.getBaseUrl(), SiteType.BTSOW.getSearchEngine(), SiteType.BTSOW.getDetailPageType(), SiteType.BTSOW.getParser(), SiteType.BTSOW.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.TORRENTFUNK.getKey())) {
            // Last detail branch. An unmatched key returns without a request, as in loadMagnet. In
            // whichever branch runs, the forwarded key always equals siteKey, because a branch is
            // entered only when the two are equal.
            model.requestDetail(agentWebBuilder, 2, SiteType.TORRENTFUNK.getBaseUrl(), SiteType.TORRENTFUNK.getSearchEngine(), SiteType.TORRENTFUNK.getDetailPageType(), SiteType.TORRENTFUNK.getParser(), SiteType.TORRENTFUNK.getKey(), id, title, itemModel, infoHash);
        }
    }
}
