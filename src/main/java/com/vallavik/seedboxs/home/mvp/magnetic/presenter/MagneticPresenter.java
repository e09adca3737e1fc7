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
 * Presenter that turns a site key from SiteType into one call on the model, so the view never
 * assembles request arguments itself. Each site passes its own base URL, search URL, list or
 * detail URL, parser and key.
 */
public class MagneticPresenter {
    /**
     * Set once in a constructor and never reassigned, so every request from this presenter reports
     * to the same view.
     */
    private MagneticModel model;

    /**
     * The two constructors differ only in the view type handed to MagneticPresenterImpl. The
     * dispatch in both methods below is the same for either view.
     */
    public MagneticPresenter(MagneticDetailView view) {
        model = new MagneticPresenterImpl(view);
    }

    public MagneticPresenter(MagneticResultListView view) {
        model = new MagneticPresenterImpl(view);
    }

    // Looks up the site by its key and requests its result list with the site's sort and
    // category values.
    public void loadMagnet(AgentWeb.CommonBuilder agentWebBuilder, String siteKey, String query, int page, String sort, String category) {
        // A blank category is replaced by the empty string before it reaches requestItems, so the
        // model never sees a blank value other than "".
        if (StringUtils.isBlank(category)) {
            category = "";
        }
        // With a blank key there is nothing to look up. The call returns without requesting
        // anything and without notifying the view.
        if (StringUtils.isBlank(siteKey)) {
            return;
        }
        // Branches are tested in order and the first key that matches wins. A key that matches
        // none of them falls through, and no request is made. A site handled here but not in
        // loadMagneticItem can list results whose details never load.
        if (siteKey.equals(SiteType.SiteF.getKey())) {
            // The site's own getKey() is forwarded rather than siteKey. Since the branch matched
            // with equals, the two strings are equal.
            model.requestItems(agentWebBuilder, 2, SiteType.SiteF.getBaseUrl(), SiteType.SiteF.getSearchUrl(), SiteType.SiteF.getListUrl(), SiteType.SiteF.getParser(), SiteType.SiteF.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteI.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteI.getBaseUrl(), SiteType.SiteI.getSearchUrl(), SiteType.SiteI.getListUrl(), SiteType.SiteI.getParser(), SiteType.SiteI.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.BtfinderSite.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.BtfinderSite.getBaseUrl(), SiteType.BtfinderSite.getSearchUrl(), SiteType.BtfinderSite.getListUrl(), SiteType.BtfinderSite.getParser(), SiteType.BtfinderSite.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.BtdbSite.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.BtdbSite.getBaseUrl(), SiteType.BtdbSite.getSearchUrl(), SiteType.BtdbSite.getListUrl(), SiteType.BtdbSite.getParser(), SiteType.BtdbSite.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteH.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteH.getBaseUrl(), SiteType.SiteH.getSearchUrl(), SiteType.SiteH.getListUrl(), SiteType.SiteH.getParser(), SiteType.SiteH.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteC.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteC.getBaseUrl(), SiteType.SiteC.getSearchUrl(), SiteType.SiteC.getListUrl(), SiteType.SiteC.getParser(), SiteType.SiteC.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteN.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteN.getBaseUrl(), SiteType.SiteN.getSearchUrl(), SiteType.SiteN.getListUrl(), SiteType.SiteN.getParser(), SiteType.SiteN.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.BtinfoSite.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.BtinfoSite.getBaseUrl(), SiteType.BtinfoSite.getSearchUrl(), SiteType.BtinfoSite.getListUrl(), SiteType.BtinfoSite.getParser(), SiteType.BtinfoSite.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.BtyunsouSite.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.BtyunsouSite.getBaseUrl(), SiteType.BtyunsouSite.getSearchUrl(), SiteType.BtyunsouSite.getListUrl(), SiteType.BtyunsouSite.getParser(), SiteType.BtyunsouSite.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.ZhizhuSite.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.ZhizhuSite.getBaseUrl(), SiteType.ZhizhuSite.getSearchUrl(), SiteType.ZhizhuSite.getListUrl(), SiteType.ZhizhuSite.getParser(), SiteType.ZhizhuSite.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteE.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteE.getBaseUrl(), SiteType.SiteE.getSearchUrl(), SiteType.SiteE.getListUrl(), SiteType.SiteE.getParser(), SiteType.SiteE.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteM.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteM.getBaseUrl(), SiteType.SiteM.getSearchUrl(), SiteType.SiteM.getListUrl(), SiteType.SiteM.getParser(), SiteType.SiteM.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteO.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteO.getBaseUrl(), SiteType.SiteO.getSearchUrl(), SiteType.SiteO.getListUrl(), SiteType.SiteO.getParser(), SiteType.SiteO.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteP.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteP.getBaseUrl(), SiteType.SiteP.getSearchUrl(), SiteType.SiteP.getListUrl(), SiteType.SiteP.getParser(), SiteType.SiteP.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.BtsoSite.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.BtsoSite.getBaseUrl(), SiteType.BtsoSite.getSearchUrl(), SiteType.BtsoSite.getListUrl(), SiteType.BtsoSite.getParser(), SiteType.BtsoSite.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteS.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteS.getBaseUrl(), SiteType.SiteS.getSearchUrl(), SiteType.SiteS.getListUrl(), SiteType.SiteS.getParser(), SiteType.SiteS.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteR.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteR.getBaseUrl(), SiteType.SiteR.getSearchUrl(), SiteType.SiteR.getListUrl(), SiteType.SiteR.getParser(), SiteType.SiteR.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteT.getKey())) {
            // SiteT passes 3 as the second argument where most sites pass 2. SiteW and SiteAA also
            // pass 3. loadMagneticItem uses the same value for each of these sites, so one site's
            // list and detail requests agree.
            model.requestItems(agentWebBuilder, 3, SiteType.SiteT.getBaseUrl(), SiteType.SiteT.getSearchUrl(), SiteType.SiteT.getListUrl(), SiteType.SiteT.getParser(), SiteType.SiteT.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteU.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteU.getBaseUrl(), SiteType.SiteU.getSearchUrl(), SiteType.SiteU.getListUrl(), SiteType.SiteU.getParser(), SiteType.SiteU.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteV.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteV.getBaseUrl(), SiteType.SiteV.getSearchUrl(), SiteType.SiteV.getListUrl(), SiteType.SiteV.getParser(), SiteType.SiteV.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteW.getKey())) {
            model.requestItems(agentWebBuilder, 3, SiteType.SiteW.getBaseUrl(), SiteType.SiteW.getSearchUrl(), SiteType.SiteW.getListUrl(), SiteType.SiteW.getParser(), SiteType.SiteW.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteX.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteX.getBaseUrl(), SiteType.SiteX.getSearchUrl(), SiteType.SiteX.getListUrl(), SiteType.SiteX.getParser(), SiteType.SiteX.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteY.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteY.getBaseUrl(), SiteType.SiteY.getSearchUrl(), SiteType.SiteY.getListUrl(), SiteType.SiteY.getParser(), SiteType.SiteY.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteZ.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteZ.getBaseUrl(), SiteType.SiteZ.getSearchUrl(), SiteType.SiteZ.getListUrl(), SiteType.SiteZ.getParser(), SiteType.SiteZ.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteAA.getKey())) {
            model.requestItems(agentWebBuilder, 3, SiteType.SiteAA.getBaseUrl(), SiteType.SiteAA.getSearchUrl(), SiteType.SiteAA.getListUrl(), SiteType.SiteAA.getParser(), SiteType.SiteAA.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteBB.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteBB.getBaseUrl(), SiteType.SiteBB.getSearchUrl(), SiteType.SiteBB.getListUrl(), SiteType.SiteBB.getParser(), SiteType.SiteBB.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.AlicliSite.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.AlicliSite.getBaseUrl(), SiteType.AlicliSite.getSearchUrl(), SiteType.AlicliSite.getListUrl(), SiteType.AlicliSite.getParser(), SiteType.AlicliSite.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteEE.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteEE.getBaseUrl(), SiteType.SiteEE.getSearchUrl(), SiteType.SiteEE.getListUrl(), SiteType.SiteEE.getParser(), SiteType.SiteEE.getKey(), query, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteDD.getKey())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteDD.getBaseUrl(), SiteType.SiteDD.getSearchUrl(), SiteType.SiteDD.getListUrl(), SiteType.SiteDD.getParser(), SiteType.SiteDD.getKey(), query, page, category, sort);
        }
    }

    // Looks up the site by its key and requests the detail of one item.
    public void loadMagneticItem(AgentWeb.CommonBuilder agentWebBuilder, String siteKey, String id, String title, MagneticItemModel itemModel, String infoHash) {
        // Unlike loadMagnet's category, infoHash is not normalised here. It is forwarded exactly as
        // given, blank or not.
        if (StringUtils.isBlank(siteKey)) {
            return;
        }
        // The key order matches loadMagnet except that SiteDD is tested before SiteEE. That order
        // only matters if the two share a key.
        if (siteKey.equals(SiteType.SiteF.getKey())) {
            // Detail requests pass getDetailUrl where list requests pass getListUrl. id, title,
            // itemModel and infoHash are forwarded unchanged.
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteF.getBaseUrl(), SiteType.SiteF.getSearchUrl(), SiteType.SiteF.getDetailUrl(), SiteType.SiteF.getParser(), SiteType.SiteF.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteI.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteI.getBaseUrl(), SiteType.SiteI.getSearchUrl(), SiteType.SiteI.getDetailUrl(), SiteType.SiteI.getParser(), SiteType.SiteI.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.BtfinderSite.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.BtfinderSite.getBaseUrl(), SiteType.BtfinderSite.getSearchUrl(), SiteType.BtfinderSite.getDetailUrl(), SiteType.BtfinderSite.getParser(), SiteType.BtfinderSite.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.BtdbSite.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.BtdbSite.getBaseUrl(), SiteType.BtdbSite.getSearchUrl(), SiteType.BtdbSite.getDetailUrl(), SiteType.BtdbSite.getParser(), SiteType.BtdbSite.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteH.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteH.getBaseUrl(), SiteType.SiteH.getSearchUrl(), SiteType.SiteH.getDetailUrl(), SiteType.SiteH.getParser(), SiteType.SiteH.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteC.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteC.getBaseUrl(), SiteType.SiteC.getSearchUrl(), SiteType.SiteC.getDetailUrl(), SiteType.SiteC.getParser(), SiteType.SiteC.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteN.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteN.getBaseUrl(), SiteType.SiteN.getSearchUrl(), SiteType.SiteN.getDetailUrl(), SiteType.SiteN.getParser(), SiteType.SiteN.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.BtinfoSite.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.BtinfoSite.getBaseUrl(), SiteType.BtinfoSite.getSearchUrl(), SiteType.BtinfoSite.getDetailUrl(), SiteType.BtinfoSite.getParser(), SiteType.BtinfoSite.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.BtyunsouSite.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.BtyunsouSite.getBaseUrl(), SiteType.BtyunsouSite.getSearchUrl(), SiteType.BtyunsouSite.getDetailUrl(), SiteType.BtyunsouSite.getParser(), SiteType.BtyunsouSite.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.ZhizhuSite.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.ZhizhuSite.getBaseUrl(), SiteType.ZhizhuSite.getSearchUrl(), SiteType.ZhizhuSite.getDetailUrl(), SiteType.ZhizhuSite.getParser(), SiteType.ZhizhuSite.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteE.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteE.getBaseUrl(), SiteType.SiteE.getSearchUrl(), SiteType.SiteE.getDetailUrl(), SiteType.SiteE.getParser(), SiteType.SiteE.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteM.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteM.getBaseUrl(), SiteType.SiteM.getSearchUrl(), SiteType.SiteM.getDetailUrl(), SiteType.SiteM.getParser(), SiteType.SiteM.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteO.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteO.getBaseUrl(), SiteType.SiteO.getSearchUrl(), SiteType.SiteO.getDetailUrl(), SiteType.SiteO.getParser(), SiteType.SiteO.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteP.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteP.getBaseUrl(), SiteType.SiteP.getSearchUrl(), SiteType.SiteP.getDetailUrl(), SiteType.SiteP.getParser(), SiteType.SiteP.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.BtsoSite.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.BtsoSite.getBaseUrl(), SiteType.BtsoSite.getSearchUrl(), SiteType.BtsoSite.getDetailUrl(), SiteType.BtsoSite.getParser(), SiteType.BtsoSite.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteS.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteS.getBaseUrl(), SiteType.SiteS.getSearchUrl(), SiteType.SiteS.getDetailUrl(), SiteType.SiteS.getParser(), SiteType.SiteS.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteR.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteR.getBaseUrl(), SiteType.SiteR.getSearchUrl(), SiteType.SiteR.getDetailUrl(), SiteType.SiteR.getParser(), SiteType.SiteR.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteT.getKey())) {
            // SiteT keeps 3 here, as in loadMagnet, and so do SiteW and SiteAA below.
            model.requestDetail(agentWebBuilder, 3, SiteType.SiteT.getBaseUrl(), SiteType.SiteT.getSearchUrl(), SiteType.SiteT.getDetailUrl(), SiteType.SiteT.getParser(), SiteType.SiteT.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteU.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteU.getBaseUrl(), SiteType.SiteU.getSearchUrl(), SiteType.SiteU.getDetailUrl(), SiteType.SiteU.getParser(), SiteType.SiteU.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteV.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteV.getBaseUrl(), SiteType.SiteV.getSearchUrl(), SiteType.SiteV.getDetailUrl(), SiteType.SiteV.getParser(), SiteType.SiteV.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteW.getKey())) {
            model.requestDetail(agentWebBuilder, 3, SiteType.SiteW.getBaseUrl(), SiteType.SiteW.getSearchUrl(), SiteType.SiteW.getDetailUrl(), SiteType.SiteW.getParser(), SiteType.SiteW.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteX.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteX.getBaseUrl(), SiteType.SiteX.getSearchUrl(), SiteType.SiteX.getDetailUrl(), SiteType.SiteX.getParser(), SiteType.SiteX.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteY.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteY.getBaseUrl(), SiteType.SiteY.getSearchUrl(), SiteType.SiteY.getDetailUrl(), SiteType.SiteY.getParser(), SiteType.SiteY.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteZ.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteZ.getBaseUrl(), SiteType.SiteZ.getSearchUrl(), SiteType.SiteZ.getDetailUrl(), SiteType.SiteZ.getParser(), SiteType.SiteZ.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteAA.getKey())) {
            model.requestDetail(agentWebBuilder, 3, SiteType.SiteAA.getBaseUrl(), SiteType.SiteAA.getSearchUrl(), SiteType.SiteAA.getDetailUrl(), SiteType.SiteAA.getParser(), SiteType.SiteAA.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteBB.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteBB.getBaseUrl(), SiteType.SiteBB.getSearchUrl(), SiteType.SiteBB.getDetailUrl(), SiteType.SiteBB.getParser(), SiteType.SiteBB.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.AlicliSite.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.AlicliSite.getBaseUrl(), SiteType.AlicliSite.getSearchUrl(), SiteType.AlicliSite.getDetailUrl(), SiteType.AlicliSite.getParser(), SiteType.AlicliSite.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteDD.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteDD.getBaseUrl(), SiteType.SiteDD.getSearchUrl(), SiteType.SiteDD.getDetailUrl(), SiteType.SiteDD.getParser(), SiteType.SiteDD.getKey(), id, title, itemModel, infoHash);
        } else if (siteKey.equals(SiteType.SiteEE.getKey())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteEE.getBaseUrl(), SiteType.SiteEE.getSearchUrl(), SiteType.SiteEE.getDetailUrl(), SiteType.SiteEE.getParser(), SiteType.SiteEE.getKey(), id, title, itemModel, infoHash);
        }
    }
}
