package com.vallavik.seedboxs.site.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavik.seedboxs.magnet.model.SiteType;
import com.vallavik.seedboxs.search.TorrentSearcher;

import org.jsoup.Jsoup;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import torrentsites.TorrentSitesServer;

/**
 * Every site's parser on the stand-in's list page for "ubuntu" and on the detail page of its first
 * result, reached through the URL the site's engine builds from the list result's id.
 */
public class SiteParsersTest {
    private static final String FIRST = "ubuntu-22.04.4-desktop-amd64.iso";
    private static String base;

    @BeforeClass
    public static void startSites() throws Exception {
        base = TorrentSitesServer.start(0);
    }

    @AfterClass
    public static void stopSites() {
        TorrentSitesServer.stop();
    }

    @Test
    public void everyParserReadsItsListAndDetailPage() throws Exception {
        Gson gson = new Gson();
        for (SiteType site : SiteType.SITES) {
            String name = site.getKey();
            List<String> errors = new ArrayList<>();
            TorrentSearcher.Builder builder = TorrentSearcher.newBuilder().setReferer(SiteType.LIST)
                    .setSite(TorrentSitesServer.rootUrl(base, name)).setQuery("ubuntu").setPages(1).setLanguage(name);
            String json = site.getParser().parse(builder, listener(errors), Jsoup.connect(site.getSearchUrl().buildUrl(builder)).get());
            List<MagneticItemModel> items = gson.fromJson(json, new TypeToken<List<MagneticItemModel>>() { }.getType());
            assertEquals(name, 3, items.size());
            MagneticItemModel item = items.get(0);
            assertEquals(name, FIRST, item.getTitle());
            assertEquals(name, name, item.getType());
            if (name.equals("Mtool")) {
                assertTrue(item.getMagnetic_url().startsWith("magnet:?xt=urn:btih:"));
                continue;
            }
            assertEquals(name, "4.6 GB", item.getFileSize().trim());

            builder.setReferer(SiteType.DETAIL).setCookie(item.getId()).setCategory(item.getInfo_hash());
            json = site.getParser().parse(builder, listener(errors), Jsoup.connect(site.getSearchUrl().buildUrl(builder)).get());
            MagneticHashinfoModel detail = gson.fromJson(json, MagneticHashinfoModel.class);
            assertTrue(name + " " + detail.getMagneticUrl(), detail.getMagneticUrl().toLowerCase().startsWith("magnet:?xt=urn:btih:"));
            assertEquals(name, 40, detail.getInfo_hash().length());
            if (detail.getFileList() != null) {
                assertEquals(name, FIRST, detail.getFileList().get(0).getName());
            }
            assertTrue(name + errors, errors.isEmpty());
        }
    }

    @Test
    public void emptyAndPastTheEndPagesReportNoResultAndNoMore() throws Exception {
        for (SiteType site : SiteType.SITES) {
            for (int page = 1; page <= 3; page += 2) {
                List<String> errors = new ArrayList<>();
                TorrentSearcher.Builder builder = TorrentSearcher.newBuilder().setReferer(SiteType.LIST)
                        .setSite(TorrentSitesServer.rootUrl(base, site.getKey())).setQuery(page == 1 ? "nothing" : "ubuntu")
                        .setPages(page).setLanguage(site.getKey());
                String json = site.getParser().parse(builder, listener(errors), Jsoup.connect(site.getSearchUrl().buildUrl(builder)).get());
                assertEquals(site.getKey(), "", json);
                assertEquals(site.getKey(), page == 1 ? "[510]" : "[530]", errors.toString());
            }
        }
    }

    private static TorrentSearcher.SwitchProcessListener listener(List<String> errors) {
        return new TorrentSearcher.SwitchProcessListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(int code, String message) {
                errors.add(String.valueOf(code));
            }

            @Override
            public void onSuccess(String result) {
            }
        };
    }
}
