/*
 * Feeds each site's parser a small hand-built list page and detail page laid out the way that
 * parser selects elements, and checks the JSON it returns. rows() supplies one Row per site with
 * {t}, {s}, {h} and {m} placeholders. parse() fills those in, wraps the HTML in html and body
 * tags, and calls site.getParser().parse with a builder and a listener that records error codes.
 * Gson then decodes the returned string into MagneticItemModel lists or a MagneticHashinfoModel. A
 * second test runs every row's empty page on pages 1 and 2 to check the no-result and no-more
 * codes. The first test also requires that the rows cover exactly the parser classes used by
 * SiteType.SITES.
 */
package com.vallavik.seedboxs.site.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallavik.seedboxs.magnet.model.SiteType;
import com.vallavik.seedboxs.search.TorrentSearcher;

import org.jsoup.Jsoup;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Every parser on a small hand-made list page and detail page of its shape, through
 * parse(builder, listener, document) as SearchTask calls it. {t}, {s}, {h} and {m} stand for the
 * title, size, info hash and magnet link; files are "a.iso" of 700 MB.
 */
public class SiteParsersTest {
    /**
     * H is 40 hex characters, the length of a BitTorrent v1 info hash, and M embeds it, so a
     * parser may take the hash from either the link or the magnet. D is an empty div that x()
     * repeats to push the wanted element to the child position a parser selects.
     */
    private static final String T = "Ubuntu 22.04", S = "4.6 GB", H = "0123456789abcdef0123456789abcdef01234567",
            M = "magnet:?xt=urn:btih:" + H, D = "<div></div>";

    /** A list item's magnet and a detail's file list are checked only where the parser hands them on. */
    private static final class Row {
        /**
         * listMagnet false means the list parser is expected to leave the magnet empty and the
         * hash null. files false means the detail's file list is expected to be null.
         */
        final SiteType site;
        final String list, detail;
        final boolean listMagnet, files;
        /**
         * The page used by the empty-page test. It defaults to "", so the body is empty, and only
         * rows whose parser needs its outer structure present replace it.
         */
        String empty = "";

        Row(SiteType site, boolean listMagnet, String list, boolean files, String detail) {
            this.site = site;
            this.list = list;
            this.detail = detail;
            this.listMagnet = listMagnet;
            this.files = files;
        }
    }

    /**
     * Repeats html n times; x(3, D) gives three empty divs in a row.
     */
    private static String x(int n, String html) {
        return String.join("", Collections.nCopies(n, html));
    }

    /**
     * Shared list item for BTFINDER, BTINFO and SITE_3V, with {p} replaced by each site's path
     * prefix before the hash. The trailing empty search-item must not become a result, since
     * exactly one item is expected.
     */
    private static final String WALL_ITEM = "<div id=wall><div class=col-md-8><div class=search-item><div class=item-title>"
            + "<h3><a href='/{p}{h}.html' title='{t}'></a></h3></div><div class=item-bar><span></span><span></span><span><b>{s}"
            + "</b></span><span></span><span><a href='{m}'></a></span></div></div><div class=search-item></div></div></div>";
    /**
     * Shared detail page for BTFINDER and BTINFO, with the magnet as link text and the size inside
     * a cpill span.
     */
    private static final String WALL_DETAIL = "<div id=wall><div class=detail-panel><div></div><div class=detail-panel>"
            + "<div class=panel-body><a>{m}</a></div></div><div></div><div><div class=panel-body><ul><li>a.iso<span class=cpill>"
            + "700MB</span></li></ul></div></div></div></div>";
    /**
     * Opening of MTOOL's list, including a first item "h" that the parser must not count. It is
     * reused by the MTOOL list page and by its empty page.
     */
    private static final String LIST_GROUP = "<ul class=list-group><li class=list-group-item>h</li>";

    /**
     * One row per site, in no required order; each row's HTML keeps only the elements its parser
     * walks to.
     */
    private static List<Row> rows() {
        List<Row> rows = new ArrayList<>();
        rows.add(new Row(SiteType.ALICLI, false, "<div class=content><div class=list-box><dl class=list-con><dt>"
                + "<a href='/t/{h}'>{t}</a></dt><dd class=option>" + x(6, "<span></span>") + "<span><b>{s}</b></span></dd>"
                + "</dl></div></div>", true, "<div class=torrent><div class=detail><p class=magnet><a href='{m}'></a></p>"
                + "<div class=filelist><p><span class=filename>a.iso</span><span class=size>700MB</span></p></div></div></div>"));
        rows.add(new Row(SiteType.BTDB, true, "<div class=search-ret-list><div class=search-ret-item><h2 class=item-title>"
                + "<a href='/torrent/{h}.html' title='{t}'></a></h2><div class=item-meta-info><span></span><span>{s}</span>"
                + "<a href='{m}'></a></div></div></div>", true, "<dl class=torrent-meta-info>" + x(4, "<dd></dd>")
                + "<dd><a href='{m}'></a></dd></dl><table class=torrent-file-list><tr><td class=file-name>a.iso</td>"
                + "<td class=file-size>700MB</td></tr></table>"));
        // Only the path prefix differs between these three rows, so a change to WALL_ITEM affects
        // all three sites.
        rows.add(new Row(SiteType.BTFINDER, true, WALL_ITEM.replace("{p}", "hash/"), true, WALL_DETAIL));
        rows.add(new Row(SiteType.BTINFO, true, WALL_ITEM.replace("{p}", "btinfo-"), true, WALL_DETAIL));
        rows.add(new Row(SiteType.SITE_3V, true, WALL_ITEM.replace("{p}", "wiki/"), true, "<div id=wall><h2>{t}</h2>"
                + "<div class=col-md-8>" + x(3, D) + "<div class=detail-panel><div class=panel-body><a>{m}</a></div></div>"
                + "<div class=panel-body><ul><li>a.iso<span>700MB</span></li></ul></div></div></div>"));
        rows.add(new Row(SiteType.BTSO, true, "<div class=container><div class=data-list><div class=row></div>"
                + "<div class=row><a href='/magnet/detail/hash/{h}' title='{t}'></a><div>{s}</div></div></div></div>", true,
                "<div class=container><h3>{t}</h3><textarea id=magnetLink>{m}</textarea>" + x(9, D) + "<div class=data-list>"
                + "<div></div><div class=row><div>a.iso</div><div>700MB</div></div></div></div>"));
        rows.add(new Row(SiteType.TORRENTKITTY, true, "<table id=archiveResult><tr><th></th></tr><tr><td class=name>{t}</td>"
                + "<td class=size>{s}</td><td class=action><a href='/information/{h}'></a><a href='{m}'></a></td></tr></table>",
                true, "<div id=main><div class=wrapper><p></p><p></p><p></p><div><textarea>{m}</textarea></div>"
                + "<table id=torrentDetail><tr><th></th></tr><tr><td class=name>a.iso</td><td class=size>700MB</td></tr>"
                + "</table></div></div>"));
        rows.add(new Row(SiteType.BTYUNSOU, true, "<div class=search-list><ul class=media-list><li class=media>"
                + "<div class=media-body><a class=title href='/{h}.html'>{t}</a><div class=media-more>" + x(5, "<span></span>")
                + "<span>{s}</span></div></div></li></ul></div>", true, "<textarea id=magnetLink>{m}</textarea>"
                + "<div class=tor-info-left><table><tr><td>a.iso</td><td>700MB</td></tr></table></div>"));
        rows.add(new Row(SiteType.CILI, true, "<ul class=mlist><li><div class=T1><a href='/torrent/{h}'>{t}</a></div>"
                + "<dl class=BotInfo><dt><span>{s}</span></dt></dl><div class=dInfo><a href='{m}'></a></div></li></ul>", true,
                "<div class=T2>{t}</div><dl class=BotInfo>" + x(5, "<p>a：1</p>") + "<p><a href='{m}'></a></p></dl>"
                + "<ul class=flist><li>a.iso<span>700MB</span></li></ul>"));
        rows.add(new Row(SiteType.EXTREMETORRENT, true, "<table id=results><tr><td><a href='/torrent/{h}'>{t}</a><a></a><a></a>"
                + "<a href='{m}'></a></td><td>{s}</td></tr></table>", true, "<div class=container><div class=columns>"
                + "<div class=column><div class=columns><div><div><a></a><a href='{m}'></a></div></div><div><div></div><div>"
                + "<div><table><tr><td>a.iso</td><td>700MB</td></tr></table></div></div></div></div></div></div></div>"));
        rows.add(new Row(SiteType.SEEDPEER, false, "<div id=content><table class=table2><tr><th></th></tr><tr><td>"
                + "<div class=tt-name><a href='/torrent/{h}'>{t}</a></div></td><td></td><td>{s}</td></tr></table></div>", true,
                "<div id=content>" + x(12, D) + "<div><div class=dltorrent><a href='{m}'></a></div></div>"
                + "<div class=fileline>a.iso - 700MB</div></div>"));
        // MTOOL has no detail page here (detail null skips the detail checks) and no size in its
        // list, which is why the expected size for it is "".
        Row mtool = new Row(SiteType.MTOOL, true, LIST_GROUP + "<li class=list-group-item>{t}<a href='{m}'></a></li></ul>",
                false, null);
        // The empty page keeps the leading item, so the parser must see a list with only that item
        // as having no results.
        mtool.empty = LIST_GROUP + "</ul>";
        rows.add(mtool);
        rows.add(new Row(SiteType.SITE_3K, true, "<table class=table><tr><td><div class=x-item><a class=title href='/v/{h}'>{t}"
                + "</a><div class=tail>收录时间:d文件大小:{s}活跃热度:1最后活跃:d<a class=title href='{m}'></a></div></div>"
                + "</td></tr></table>", true, "<div class=container><table>" + x(4, "<tr><td></td></tr>")
                + "<tr><td>{m}</td></tr></table><div class=files><ul><li>a.iso 700 MB</li></ul></div></div>"));
        // The file line "a.iso[700MB]" holds both name and size in one text node.
        rows.add(new Row(SiteType.MGNET, true, "<section class='main-container container-bt container-other'><div>"
                + "<div class='col-md-8 col-sm-6'><div><div><table><tr><td class=torrent_name><a href='/monova-org/{h}'>{t}"
                + "</a> <b></b>x</td><td>{s}</td></tr></table></div></div></div></div></section>", true,
                "<a id=download-file href='{m}'></a><div class=files-box><ul><li></li><li>a.iso[700MB]</li></ul></div>"));
        rows.add(new Row(SiteType.NYAA, true, "<div class=table-responsive><table><tr><th></th></tr><tr><td></td><td>"
                + "<a href='/view/{h}' title='{t}'></a></td><td><a href='{m}'></a></td><td>{s}</td></tr></table></div>", true,
                "<div class=container><div><div class=panel-footer><a></a><a href='{m}'></a></div></div><div></div><div>"
                + "<ul class=torrent-file-list><li><a class=folder>d</a></li><li>a.iso<span>(700MB)</span></li></ul></div></div>"));
        // TorrentFunk's list item sits in the middle of three grey_bar3 divs, and its detail page
        // offers a magnet but no files.
        Row torrentFunk = new Row(SiteType.TORRENTFUNK, false, "<div id=main_wrapper><div class=inner_container><div class=grey_bar3>"
                + "</div><div class=grey_bar3><p><a href='/view/{h}/x'>{t}</a></p>" + x(3, "<span></span>") + "<span>{s}"
                + "</span></div><div class=grey_bar3></div></div></div>", false, "<div id=main_wrapper><div class=inner_container>"
                + x(10, D) + x(2, "<div><p>1</p></div>") + "<div><p><a href='{m}'></a></p></div>" + x(5, "<div><p>1</p></div>")
                + "</div></div>");
        // Two grey_bar3 divs with nothing in them give the parser its outer structure but no item.
        torrentFunk.empty = "<div id=main_wrapper><div class=inner_container>" + x(2, "<div class=grey_bar3></div>") + "</div></div>";
        rows.add(torrentFunk);
        rows.add(new Row(SiteType.IDOPE, false, "<div class=panel-default><table><tr><td><div><a href='/torrent/{h}'>{t}</a>"
                + "</div></td><td></td><td>{s}</td></tr></table></div>", true, "<table class=table-condensed><tr><th><div><h4>"
                + "<a href='{m}'></a></h4></div></th></tr></table><div id=technical><div class=table-responsive><p></p><table>"
                + "<tr><td></td><td>a.iso</td><td>700MB</td></tr></table></div></div>"));
        // The list size is cut out of the "Uploaded d, Size {s}, x" description text; the detail
        // page has a magnet but no file list.
        rows.add(new Row(SiteType.PIRATE_BAY, true, "<table id=searchResult><tr><td></td><td><div class=detName>"
                + "<a href='/torrent/7/x' title='{t}'></a></div><a href='{m}'></a><font class=detDesc>Uploaded d, Size {s}, x"
                + "</font></td></tr></table>", false, "<div id=title>{t}</div><div id=details><dl class=col1>" + x(3, "<dd></dd>")
                + "<dd><a>1</a></dd><dd></dd><dd>{s} (1 B)</dd></dl><dl class=col2></dl></div><div id=detailsframe>"
                + "<div class=download><a href='{m}'></a></div></div>"));
        rows.add(new Row(SiteType.SITE_3K8, true, "<table class=table><tr><td><div class=x-item><div><a href='/hash/{h}'>{t}</a>"
                + "</div><div class=tail><span></span><b>{s}</b></div></div></td></tr></table>", true, "<div class=detail-list>"
                + "<h4>{t}</h4>" + x(7, "<div><div></div><div>1</div></div>") + "<div><div><a href='{m}'></a></div></div></div>"
                + "<div class=files><ul><li>a.iso 700 MB</li></ul></div>"));
        // Fourteen filler divs come before the result table; EZTV's detail page yields only the
        // magnet, with files false.
        rows.add(new Row(SiteType.EZTV, true, "<div id=header_holder>" + x(14, D) + "<table><tr class=forum_header_border>"
                + "<td></td><td><a href='/ep/{h}' title='{t}'></a></td><td><a href='{m}'></a></td><td>{s}</td></tr></table></div>",
                false, x(11, D) + "<table><tr><td></td></tr><tr><td><table><tr><td></td><td><table><tr><td><div>"
                + "<a href='{m}'></a></div></td></tr></table></td></tr></table></td></tr></table>"));
        rows.add(new Row(SiteType.ETTV, false, "<div id=root><div class=container><div></div><div><div class=table-container>"
                + "<table class=table><tr><td><a href='/details/{h}'>{t}</a></td><td></td><td>{s}</td></tr></table></div></div>"
                + "</div></div>", true, "<div id=root><div><main><div><div><div class='columns is-gapless'>"
                + "<div class='column is-one-third torrent-details-actions'><p></p><p></p><p><a href='{m}'></a></p></div></div>"
                + x(11, D) + "<div><table><tr><td>a.iso</td><td>700MB</td></tr></table></div></div></div></main></div></div>"));
        rows.add(new Row(SiteType.TOP500, false, "<div id=wrapperInner><div class=mainpart><table><tr><td><table><tr><td><table>"
                + "<tr><td><div class=torrentname><div><a href='/t/{h}'>{t}</a></div></div></td><td>{s}</td></tr></table></td>"
                + "</tr></table></td></tr></table></div></div>", true, "<div class=torrentMediaInfo><div class=sharingWidgetBox>"
                + "<div><a href='{m}'></a></div></div></div><ul id=torrent_files><li>a.iso(700MB)</li></ul>"));
        // Same row shape that SiteSearchTest hands to showSource for this site.
        rows.add(new Row(SiteType.TORRENTS, false, "<table><tr class=lista2><td></td><td><a href='/torrent/{h}'>{t}</a></td>"
                + "<td></td><td>{s}</td></tr></table>", true, "<div class=content-rounded><table class=lista-rounded><tr><td>"
                + "</td></tr><tr><td><div><table><tr><td><a href='{m}'></a></td></tr></table></div></td></tr></table></div>"
                + "<div id=files><table><tr><th></th></tr><tr><td>a.iso</td><td>700MB</td></tr></table></div>"));
        rows.add(new Row(SiteType.ZHIZHU, true, "<table class=table><tr><td><div class=item-title><h5>"
                + "<a href='/cililianjie/{h}' title='{t}'></a></h5></div><div class=tail><b></b><b></b><b></b><span>{s}</span>"
                + "<a class=\"title\" href=\"{m}\"><span class=\"i\"></span></a></div></td></tr></table>", true,
                "<div class=container><table>" + x(7, "<tr><td></td></tr>") + "<tr><td><a href='{m}'></a></td></tr></table>"
                + "<ul class=files><li>a.iso 700 MB</li></ul></div>"));
        return rows;
    }

    @Test
    public void everyParserReadsItsListAndDetailPage() {
        Gson gson = new Gson();
        Set<Class<?>> parsers = new HashSet<>();
        // Errors are collected per row and shared by the list and detail parses, so one unexpected
        // onError in either fails that row.
        for (Row row : rows()) {
            String name = row.site.getKey();
            List<String> errors = new ArrayList<>();
            // Records each parser class that a row exercises; the set is compared with the classes
            // SiteType.SITES uses after the loop.
            parsers.add(row.site.getParser().getClass());
            // parse returns the parser's JSON text; on a list page that is an array of items.
            List<MagneticItemModel> items = gson.fromJson(parse(row.site, SiteType.LIST, 1, row.list, errors),
                    new TypeToken<List<MagneticItemModel>>() { }.getType());
            assertEquals(name, 1, items.size());
            MagneticItemModel item = items.get(0);
            // Builds "title|size|magnet|hash|type". For a listMagnet row this is "Ubuntu 22.04|4.6
            // GB|magnet:?xt=urn:btih:0123…|0123…|<key>". Without listMagnet it is "Ubuntu
            // 22.04|4.6 GB||null|<key>": an empty magnet and a null hash. The item's type must
            // equal the site key.
            assertEquals(name, T + "|" + (row.site == SiteType.MTOOL ? "" : S) + "|" + (row.listMagnet ? M + "|" + H : "|null")
                    + "|" + name, item.getTitle() + "|" + item.getFileSize().trim() + "|" + item.getMagnetic_url() + "|"
                    + item.getInfo_hash() + "|" + item.getType());
            if (row.detail != null) {
                MagneticHashinfoModel detail = gson.fromJson(parse(row.site, SiteType.DETAIL, 1, row.detail, errors),
                        MagneticHashinfoModel.class);
                // The builder's item id is H, and the detail must give both the full magnet M and
                // the hash H.
                assertEquals(name, M + "|" + H, detail.getMagneticUrl() + "|" + detail.getInfo_hash());
                if (row.files) {
                    assertEquals(name, 1, detail.getFileList().size());
                    // Pages write the file line differently ("a.iso 700 MB", "a.iso[700MB]",
                    // "a.iso(700MB)", separate cells), but the trimmed name and size must always
                    // join to "a.iso 700MB".
                    assertEquals(name, "a.iso 700MB", detail.getFileList().get(0).getName().trim() + " "
                            + detail.getFileList().get(0).getSize().trim());
                } else {
                    assertNull(name, detail.getFileList());
                }
            }
            // No onError call is allowed on valid pages, for the list or the detail parse.
            assertEquals(name, "[]", errors.toString());
        }
        Set<Class<?>> used = new HashSet<>();
        for (SiteType site : SiteType.SITES) {
            used.add(site.getParser().getClass());
        }
        // Set equality fails both when a parser used by SiteType.SITES has no row and when a row
        // uses a parser that SITES does not use.
        assertEquals(used, parsers);
    }

    @Test
    public void emptyAndPastTheEndPagesReportNoResultAndNoMore() {
        for (Row row : rows()) {
            for (int page = 1; page <= 2; page++) {
                List<String> errors = new ArrayList<>();
                // On an empty page every parser returns "" instead of an empty JSON array, and
                // reports the reason through onError.
                assertEquals(row.site.getKey(), "", parse(row.site, SiteType.LIST, page, row.empty, errors));
                // 510 (no result) on page 1 and 530 (no more) on page 2, so the page number set on
                // the builder picks the code.
                assertEquals(row.site.getKey(), page == 1 ? "[510]" : "[530]", errors.toString());
            }
        }
        // a list with no item at all, not even the leading one
        List<String> errors = new ArrayList<>();
        // Without even the leading item, MTOOL must still report 510 rather than fail.
        assertEquals("", parse(SiteType.MTOOL, SiteType.LIST, 1, "<ul class=list-group></ul>", errors));
        assertEquals("[510]", errors.toString());
    }

    private static String parse(SiteType site, String pageType, int page, String body, List<String> errors) {
        // The loopback base URL and the item id H are only what the builder carries; the HTML
        // arrives already parsed, so nothing here makes a network request.
        TorrentSearcher.Builder builder = TorrentSearcher.newBuilder().setPageType(pageType).setBaseUrl("http://127.0.0.1/")
                .setPage(page).setSiteKey(site.getKey()).setItemId(H);
        // {m} is replaced last, and since M contains no placeholder the order of the four
        // replacements does not change the result.
        String html = body.replace("{t}", T).replace("{s}", S).replace("{h}", H).replace("{m}", M);
        // The listener keeps only error codes; success is read from parse's return value rather
        // than from onSuccess.
        return site.getParser().parse(builder, new TorrentSearcher.SwitchProcessListener() {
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
        }, Jsoup.parse("<html><body>" + html + "</body></html>"));
    }
}
