package com.vallavik.seedboxs.home.mvp.magnetic.presenter;

import com.android.model.MagneticItemModel;
import com.just.agentweb.AgentWeb;
import com.vallavik.seedboxs.device.StringUtils;
import com.vallavik.seedboxs.magnet.model.SiteType;
import com.vallavik.seedboxs.home.mvp.magnetic.model.MagneticModel;
import com.vallavik.seedboxs.home.mvp.magnetic.presenter2.MagneticPresenterImpl;
import com.vallavik.seedboxs.home.mvp.magnetic.view.MagneticDetailView;
import com.vallavik.seedboxs.home.mvp.magnetic.view.MagneticDetailView2;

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

    public MagneticPresenter(MagneticDetailView2 view) {
        model = new MagneticPresenterImpl(view);
    }

    // Looks up the site by its key and requests its result list with the site's sort and
    // category values.
    public void loadMagnet(AgentWeb.CommonBuilder agentWebBuilder, String siteKey, String param, int page, String sort, String category) {
        // A blank category is replaced by the empty string before it reaches requestItems, so the
        // model never sees a blank value other than "".
        if (StringUtils.isBlank(category)) {
            category = "";
        }
        // With a blank key there is nothing to look up. The call returns without requesting
        // anything and without notifying the view.
        if (StringUtils.isBlank(siteKey) || StringUtils.isBlank(siteKey)) {
            return;
        }
        // Branches are tested in order and the first key that matches wins. A key that matches
        // none of them falls through, and no request is made. A site handled here but not in
        // loadMagneticItem can list results whose details never load.
        if (siteKey.equals(SiteType.SiteF.getName())) {
            // The site's own getKey() is forwarded rather than siteKey. Since the branch matched
            // with equals, the two strings are equal.
            model.requestItems(agentWebBuilder, 2, SiteType.SiteF.getEngine(), SiteType.SiteF.getParser(), SiteType.SiteF.getListReferer(), SiteType.SiteF.getRootUrl(), SiteType.SiteF.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteI.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteI.getEngine(), SiteType.SiteI.getParser(), SiteType.SiteI.getListReferer(), SiteType.SiteI.getRootUrl(), SiteType.SiteI.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.BtfinderSite.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.BtfinderSite.getEngine(), SiteType.BtfinderSite.getParser(), SiteType.BtfinderSite.getListReferer(), SiteType.BtfinderSite.getRootUrl(), SiteType.BtfinderSite.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.BtdbSite.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.BtdbSite.getEngine(), SiteType.BtdbSite.getParser(), SiteType.BtdbSite.getListReferer(), SiteType.BtdbSite.getRootUrl(), SiteType.BtdbSite.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteH.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteH.getEngine(), SiteType.SiteH.getParser(), SiteType.SiteH.getListReferer(), SiteType.SiteH.getRootUrl(), SiteType.SiteH.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteC.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteC.getEngine(), SiteType.SiteC.getParser(), SiteType.SiteC.getListReferer(), SiteType.SiteC.getRootUrl(), SiteType.SiteC.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteN.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteN.getEngine(), SiteType.SiteN.getParser(), SiteType.SiteN.getListReferer(), SiteType.SiteN.getRootUrl(), SiteType.SiteN.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.BtinfoSite.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.BtinfoSite.getEngine(), SiteType.BtinfoSite.getParser(), SiteType.BtinfoSite.getListReferer(), SiteType.BtinfoSite.getRootUrl(), SiteType.BtinfoSite.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.BtyunsouSite.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.BtyunsouSite.getEngine(), SiteType.BtyunsouSite.getParser(), SiteType.BtyunsouSite.getListReferer(), SiteType.BtyunsouSite.getRootUrl(), SiteType.BtyunsouSite.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.ZhizhuSite.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.ZhizhuSite.getEngine(), SiteType.ZhizhuSite.getParser(), SiteType.ZhizhuSite.getListReferer(), SiteType.ZhizhuSite.getRootUrl(), SiteType.ZhizhuSite.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteE.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteE.getEngine(), SiteType.SiteE.getParser(), SiteType.SiteE.getListReferer(), SiteType.SiteE.getRootUrl(), SiteType.SiteE.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteM.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteM.getEngine(), SiteType.SiteM.getParser(), SiteType.SiteM.getListReferer(), SiteType.SiteM.getRootUrl(), SiteType.SiteM.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteO.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteO.getEngine(), SiteType.SiteO.getParser(), SiteType.SiteO.getListReferer(), SiteType.SiteO.getRootUrl(), SiteType.SiteO.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteP.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteP.getEngine(), SiteType.SiteP.getParser(), SiteType.SiteP.getListReferer(), SiteType.SiteP.getRootUrl(), SiteType.SiteP.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.BtsoSite.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.BtsoSite.getEngine(), SiteType.BtsoSite.getParser(), SiteType.BtsoSite.getListReferer(), SiteType.BtsoSite.getRootUrl(), SiteType.BtsoSite.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteM.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteM.getEngine(), SiteType.SiteM.getParser(), SiteType.SiteM.getListReferer(), SiteType.SiteM.getRootUrl(), SiteType.SiteM.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteS.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteS.getEngine(), SiteType.SiteS.getParser(), SiteType.SiteS.getListReferer(), SiteType.SiteS.getRootUrl(), SiteType.SiteS.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteR.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteR.getEngine(), SiteType.SiteR.getParser(), SiteType.SiteR.getListReferer(), SiteType.SiteR.getRootUrl(), SiteType.SiteR.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteT.getName())) {
            // SiteT passes 3 as the second argument where most sites pass 2. SiteW and SiteAA also
            // pass 3. loadMagneticItem uses the same value for each of these sites, so one site's
            // list and detail requests agree.
            model.requestItems(agentWebBuilder, 3, SiteType.SiteT.getEngine(), SiteType.SiteT.getParser(), SiteType.SiteT.getListReferer(), SiteType.SiteT.getRootUrl(), SiteType.SiteT.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteU.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteU.getEngine(), SiteType.SiteU.getParser(), SiteType.SiteU.getListReferer(), SiteType.SiteU.getRootUrl(), SiteType.SiteU.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteV.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteV.getEngine(), SiteType.SiteV.getParser(), SiteType.SiteV.getListReferer(), SiteType.SiteV.getRootUrl(), SiteType.SiteV.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteW.getName())) {
            model.requestItems(agentWebBuilder, 3, SiteType.SiteW.getEngine(), SiteType.SiteW.getParser(), SiteType.SiteW.getListReferer(), SiteType.SiteW.getRootUrl(), SiteType.SiteW.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteX.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteX.getEngine(), SiteType.SiteX.getParser(), SiteType.SiteX.getListReferer(), SiteType.SiteX.getRootUrl(), SiteType.SiteX.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteY.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteY.getEngine(), SiteType.SiteY.getParser(), SiteType.SiteY.getListReferer(), SiteType.SiteY.getRootUrl(), SiteType.SiteY.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteZ.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteZ.getEngine(), SiteType.SiteZ.getParser(), SiteType.SiteZ.getListReferer(), SiteType.SiteZ.getRootUrl(), SiteType.SiteZ.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteAA.getName())) {
            model.requestItems(agentWebBuilder, 3, SiteType.SiteAA.getEngine(), SiteType.SiteAA.getParser(), SiteType.SiteAA.getListReferer(), SiteType.SiteAA.getRootUrl(), SiteType.SiteAA.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteBB.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteBB.getEngine(), SiteType.SiteBB.getParser(), SiteType.SiteBB.getListReferer(), SiteType.SiteBB.getRootUrl(), SiteType.SiteBB.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.AlicliSite.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.AlicliSite.getEngine(), SiteType.AlicliSite.getParser(), SiteType.AlicliSite.getListReferer(), SiteType.AlicliSite.getRootUrl(), SiteType.AlicliSite.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteEE.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteEE.getEngine(), SiteType.SiteEE.getParser(), SiteType.SiteEE.getListReferer(), SiteType.SiteEE.getRootUrl(), SiteType.SiteEE.getName(), param, page, category, sort);
        } else if (siteKey.equals(SiteType.SiteDD.getName())) {
            model.requestItems(agentWebBuilder, 2, SiteType.SiteDD.getEngine(), SiteType.SiteDD.getParser(), SiteType.SiteDD.getListReferer(), SiteType.SiteDD.getRootUrl(), SiteType.SiteDD.getName(), param, page, category, sort);
        }
    }

    // Looks up the site by its key and requests the detail of one item.
    public void loadMagneticItem(AgentWeb.CommonBuilder agentWebBuilder, String siteKey, String url, String title, MagneticItemModel itemModel, String category) {
        // Unlike loadMagnet, category is not normalised here. It is forwarded exactly as given,
        // blank or not.
        if (StringUtils.isBlank(siteKey)) {
            return;
        }
        // The key order matches loadMagnet except that SiteDD is tested before SiteEE. That order
        // only matters if the two share a key.
        if (siteKey.equals(SiteType.SiteF.getName())) {
            // Detail requests pass getDetailUrl where list requests pass getListUrl. url, title,
            // itemModel and category are forwarded unchanged.
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteF.getEngine(), SiteType.SiteF.getParser(), SiteType.SiteF.getDetailReferer(), SiteType.SiteF.getRootUrl(), SiteType.SiteF.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteI.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteI.getEngine(), SiteType.SiteI.getParser(), SiteType.SiteI.getDetailReferer(), SiteType.SiteI.getRootUrl(), SiteType.SiteI.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.BtfinderSite.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.BtfinderSite.getEngine(), SiteType.BtfinderSite.getParser(), SiteType.BtfinderSite.getDetailReferer(), SiteType.BtfinderSite.getRootUrl(), SiteType.BtfinderSite.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.BtdbSite.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.BtdbSite.getEngine(), SiteType.BtdbSite.getParser(), SiteType.BtdbSite.getDetailReferer(), SiteType.BtdbSite.getRootUrl(), SiteType.BtdbSite.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteH.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteH.getEngine(), SiteType.SiteH.getParser(), SiteType.SiteH.getDetailReferer(), SiteType.SiteH.getRootUrl(), SiteType.SiteH.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteC.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteC.getEngine(), SiteType.SiteC.getParser(), SiteType.SiteC.getDetailReferer(), SiteType.SiteC.getRootUrl(), SiteType.SiteC.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteN.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteN.getEngine(), SiteType.SiteN.getParser(), SiteType.SiteN.getDetailReferer(), SiteType.SiteN.getRootUrl(), SiteType.SiteN.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.BtinfoSite.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.BtinfoSite.getEngine(), SiteType.BtinfoSite.getParser(), SiteType.BtinfoSite.getDetailReferer(), SiteType.BtinfoSite.getRootUrl(), SiteType.BtinfoSite.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.BtyunsouSite.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.BtyunsouSite.getEngine(), SiteType.BtyunsouSite.getParser(), SiteType.BtyunsouSite.getDetailReferer(), SiteType.BtyunsouSite.getRootUrl(), SiteType.BtyunsouSite.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.ZhizhuSite.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.ZhizhuSite.getEngine(), SiteType.ZhizhuSite.getParser(), SiteType.ZhizhuSite.getDetailReferer(), SiteType.ZhizhuSite.getRootUrl(), SiteType.ZhizhuSite.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteE.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteE.getEngine(), SiteType.SiteE.getParser(), SiteType.SiteE.getDetailReferer(), SiteType.SiteE.getRootUrl(), SiteType.SiteE.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteM.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteM.getEngine(), SiteType.SiteM.getParser(), SiteType.SiteM.getDetailReferer(), SiteType.SiteM.getRootUrl(), SiteType.SiteM.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteO.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteO.getEngine(), SiteType.SiteO.getParser(), SiteType.SiteO.getDetailReferer(), SiteType.SiteO.getRootUrl(), SiteType.SiteO.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteP.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteP.getEngine(), SiteType.SiteP.getParser(), SiteType.SiteP.getDetailReferer(), SiteType.SiteP.getRootUrl(), SiteType.SiteP.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.BtsoSite.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.BtsoSite.getEngine(), SiteType.BtsoSite.getParser(), SiteType.BtsoSite.getDetailReferer(), SiteType.BtsoSite.getRootUrl(), SiteType.BtsoSite.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteS.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteS.getEngine(), SiteType.SiteS.getParser(), SiteType.SiteS.getDetailReferer(), SiteType.SiteS.getRootUrl(), SiteType.SiteS.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteR.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteR.getEngine(), SiteType.SiteR.getParser(), SiteType.SiteR.getDetailReferer(), SiteType.SiteR.getRootUrl(), SiteType.SiteR.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteT.getName())) {
            // SiteT keeps 3 here, as in loadMagnet, and so do SiteW and SiteAA below.
            model.requestDetail(agentWebBuilder, 3, SiteType.SiteT.getEngine(), SiteType.SiteT.getParser(), SiteType.SiteT.getDetailReferer(), SiteType.SiteT.getRootUrl(), SiteType.SiteT.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteU.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteU.getEngine(), SiteType.SiteU.getParser(), SiteType.SiteU.getDetailReferer(), SiteType.SiteU.getRootUrl(), SiteType.SiteU.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteV.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteV.getEngine(), SiteType.SiteV.getParser(), SiteType.SiteV.getDetailReferer(), SiteType.SiteV.getRootUrl(), SiteType.SiteV.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteW.getName())) {
            model.requestDetail(agentWebBuilder, 3, SiteType.SiteW.getEngine(), SiteType.SiteW.getParser(), SiteType.SiteW.getDetailReferer(), SiteType.SiteW.getRootUrl(), SiteType.SiteW.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteX.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteX.getEngine(), SiteType.SiteX.getParser(), SiteType.SiteX.getDetailReferer(), SiteType.SiteX.getRootUrl(), SiteType.SiteX.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteY.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteY.getEngine(), SiteType.SiteY.getParser(), SiteType.SiteY.getDetailReferer(), SiteType.SiteY.getRootUrl(), SiteType.SiteY.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteZ.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteZ.getEngine(), SiteType.SiteZ.getParser(), SiteType.SiteZ.getDetailReferer(), SiteType.SiteZ.getRootUrl(), SiteType.SiteZ.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteAA.getName())) {
            model.requestDetail(agentWebBuilder, 3, SiteType.SiteAA.getEngine(), SiteType.SiteAA.getParser(), SiteType.SiteAA.getDetailReferer(), SiteType.SiteAA.getRootUrl(), SiteType.SiteAA.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteBB.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteBB.getEngine(), SiteType.SiteBB.getParser(), SiteType.SiteBB.getDetailReferer(), SiteType.SiteBB.getRootUrl(), SiteType.SiteBB.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.AlicliSite.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.AlicliSite.getEngine(), SiteType.AlicliSite.getParser(), SiteType.AlicliSite.getDetailReferer(), SiteType.AlicliSite.getRootUrl(), SiteType.AlicliSite.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteDD.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteDD.getEngine(), SiteType.SiteDD.getParser(), SiteType.SiteDD.getDetailReferer(), SiteType.SiteDD.getRootUrl(), SiteType.SiteDD.getName(), url, title, itemModel, category);
        } else if (siteKey.equals(SiteType.SiteEE.getName())) {
            model.requestDetail(agentWebBuilder, 2, SiteType.SiteEE.getEngine(), SiteType.SiteEE.getParser(), SiteType.SiteEE.getDetailReferer(), SiteType.SiteEE.getRootUrl(), SiteType.SiteEE.getName(), url, title, itemModel, category);
        }
    }
}
