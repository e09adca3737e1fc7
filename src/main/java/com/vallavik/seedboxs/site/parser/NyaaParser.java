package com.vallavik.seedboxs.site.parser;

import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.device.StringUtils;
import com.vallavik.seedboxs.search.TorrentSearcher.Builder;
import com.vallavik.seedboxs.search.TorrentSearcher.SwitchProcessListener;
import com.vallavik.seedboxs.site.parser.SiteParser;
import com.vallavik.seedboxs.site.parser.SiteType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 有关网页的解析
 */
public class NyaaParser extends SiteParser {

    /**
     * 网页框架
     * @param param 基本参数
     * @param listener 切换站点接口
     * @param body 网页内容
     * @return 解析结果
     */
    @Override
    public String parse(Builder param, SwitchProcessListener listener, f.a.c.h body) {
        // 解析磁链列表页面
        if (param.getReferer().equals(SiteType.NYAA.getListReferer())) {
            return parseList(param, listener, body);
        }

        // 解析磁链详情页面的内容
        if (param.getReferer().equals(SiteType.NYAA.getDetailReferer())) {
            return parseDetail(param, body);
        }
        return "";
    }

    /**
     * 解析磁链列表列表
     * @param param 基本参数
     * @param listener 切换站点接口
     * @param body 网页内容
     * @return 解析结果
     */
    private String parseList(Builder param, SwitchProcessListener listener, f.a.c.h body) {
        // 去掉第一个header
        f.a.e.c_2 rows = body.f(".table-responsive table tr");
        // Drops the header row so that checkRows and the loop see only data rows. The size check
        // keeps remove(0) from running on an empty result.
        if (rows.size() > 0) {
            rows.remove(0);
        }

        if (!checkRows(param, listener, rows)) {
            return "";
        }


        List<MagneticItemModel> items = new ArrayList<>();
        for (f.a.c.k row : rows) {
            String href = row.f("td:nth-child(2) a").a("href");
            // Greedy .* makes the id everything after the last "view" in the href, e.g.
            // "/view/123" gives "123".
            Pattern pattern = Pattern.compile(".*view/?(.*)");
            Matcher magneticHash = pattern.matcher(href);
            String id = "";
            if (magneticHash.find()) {
                id = magneticHash.group(1);

                String title = row.f("td:nth-child(2) a").a("title");  // 标题

                String date = row.f("td:nth-child(5)").a();  // 时间
                String fileSize = row.f("td:nth-child(4)").a();  // 大小

                // The last link in the third cell is passed on as the magnet link.
                String hash = row.f("td:nth-child(3) a:last-child").a("href");  // 收藏、磁链

                // 完成
                String success = row.f("td:nth-child(6)").a();
                // 正在下载
                String downloading = row.f("td:nth-child(7)").a();

                items.add(createItem(
                        id,
                        title,
                        fileSize,
                        "",
                        date,
                        "",
                        hash,
                        "",
                        success,
                        downloading,
                        param.getLanguage()
                ));
            }
        }

        if (items.size() == 0) return "";
        return ResultEncoder.encode(items);
    }


    /**
     * 详情内容分析
     */
    private String parseDetail(Builder param, f.a.c.h body) {
        String title;
        String href;
        String date;
        String fileSize;
        String magneticHash;
        String sourcetitle;
        ArrayList<f.a.c.k> files;

        // On sukebei pages the info panel is div:nth-child(3), the file list is div:nth-child(5)
        // and the magnet is the footer's last link. Other pages use 1 and 3 and take the footer's
        // second link.
        if (param.getSite().contains("sukebei")) {
            sourcetitle = body.f(".container div:nth-child(3) .panel-heading .panel-title").a(); // 标题
            title = body.f(".container div:nth-child(3) .panel-body div:nth-child(1) .col-md-5:nth-child(4)").a(); // 名称
            date = body.f(".container div:nth-child(3) .panel-body div:nth-child(2) .col-md-5:nth-child(4)").a(); // 时间
            magneticHash = body.f(".container div:nth-child(3) .panel-body div:nth-child(4) .col-md-5:nth-child(2)").a(); // hash
            fileSize = body.f(".container div:nth-child(3) .panel-body div:nth-child(3) .col-md-5:nth-child(4)").a(); // 大小
            href = body.f(".container div:nth-child(3) .panel-footer a:last-child").a("href"); // 磁链
            files = body.f(".container div:nth-child(5) .torrent-file-list li");
        } else {
            sourcetitle = body.f(".container div:nth-child(1) .panel-heading .panel-title").a(); // 标题
            title = body.f(".container div:nth-child(1) .panel-body div:nth-child(1) .col-md-5:nth-child(4)").a(); // 名称
            date = body.f(".container div:nth-child(1) .panel-body div:nth-child(2) .col-md-5:nth-child(4)").a(); // 时间
            magneticHash = body.f(".container div:nth-child(1) .panel-body div:nth-child(4) .col-md-5:nth-child(2)").a(); // hash
            fileSize = body.f(".container div:nth-child(1) .panel-body div:nth-child(3) .col-md-5:nth-child(4)").a(); // 大小
            href = body.f(".container div:nth-child(1) .panel-footer a:nth-child(2)").a("href"); // 磁链
            files = body.f(".container div:nth-child(3) .torrent-file-list li");
        }

        List inners = new ArrayList<>();

        for (f.a.c.k element : files) {
            try {
                String folder = element.f("li .folder").a();
                // Entries with a non-blank .folder are skipped, so only files are listed and
                // counted.
                if (StringUtils.isBlank(folder)) {
                    // The name is the li's first child node. The size is the span text with
                    // parentheses removed, e.g. "(1.5 GiB)" becomes "1.5 GiB".
                    inners.add(createInnerFile(
                            ((f.a.c.s) element.f("li").first().C().get(0)).x(),
                            element.f("span").a().replace(")","").replace("(", "")
                    ));
                }
            } catch (Exception e) {
                // A failing entry is logged and skipped, and the other files are still collected.
                e.printStackTrace();
            }
        }


        // Folder entries are not part of this count.
        int fileCount = inners.size();

        MagneticHashinfoModel model = createHashInfo(
                param.getUrl(),
                param.getCookie(),
                sourcetitle,
                magneticHash,
                fileCount + "",
                title,
                "",
                "",
                href,
                inners,
                "nyaa",
                date,
                fileSize,
                param.getLanguage()
        );

        return ResultEncoder.encode(model);
    }
}
