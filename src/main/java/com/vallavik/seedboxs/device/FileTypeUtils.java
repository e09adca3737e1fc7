/*
 * Classifies a name by testing it against fixed dot-separated extension lists for video, image,
 * music, document, package and software. Both public methods lower-case the input, drop spaces,
 * then try the matchers in that order and stop at the first non-empty result. getFileType can
 * return a specific name such as "pdf" or "apk" and returns "" when nothing matches.
 * getFileCategory returns only category names and falls back to "other". Each matcher is a
 * substring test against its list, so a bare extension such as "mp4" matches the video list.
 */
package com.vallavik.seedboxs.device;

/**
 * 文件类型工具类
 */
public abstract class FileTypeUtils {

    private static String matchVideo(String str) {
        String suffixes = ".avi.mp4.rmvb.m2ts.wmv.mkv.flv.qmv.rm.mov.vob.asf.3gp.mpg.mpeg.m4v.f4v.";
        if (suffixes.contains(str))
            return "video";
        return "";
    }

    private static String matchImage(String str) {
        String suffixes = ".jpg.bmp.jpeg.png.gif.tiff.";
        if (suffixes.contains(str))
            return "image";
        return "";
    }

    private static String matchDocument(String str) {
        // Exact names are checked before the list, so pdf, txt and ppt return their own name
        // rather than the broader "document".
        if (str.equals("pdf")) return "pdf";
        if (str.equals("txt")) return "txt";
        if (str.equals("ppt")) return "ppt";


        String suffixes = ".pdf.isz.chm.txt.epub.bc!.doc.ppt.";
        if (suffixes.contains(str))
            return "document";
        return "";
    }

    /**
     * Uses the same list as matchDocument but without the exact-name shortcuts, so getFileCategory
     * gets "document" even for pdf.
     */
    private static String matchDocumentSuffix(String str) {
        String suffixes = ".pdf.isz.chm.txt.epub.bc!.doc.ppt.";
        if (suffixes.contains(str))
            return "document";
        return "";
    }

    private static String matchMusic(String str) {
        String suffixes = ".mp3.ape.wav.dts.mdf.flac.";
        if (suffixes.contains(str))
            return "music";
        return "";
    }

    private static String matchPackage(String str) {
        // Only zip gets its own name; rar, 7z and the others fall through to "package".
        if (str.equals("zip")) return "zip";
        String suffixes = ".zip.rar.7z.tar.gz.iso.dmg.pkg.";
        if (suffixes.contains(str))
            return "package";
        return "";
    }

    private static String matchPackageSuffix(String str) {
        String suffixes = ".zip.rar.7z.tar.gz.iso.dmg.pkg.";
        if (suffixes.contains(str))
            return "package";
        return "";
    }

    private static String matchSoftware(String str) {
        // exe and apk return their own name; app and msi return only "software".
        if (str.equals("exe")) return "exe";
        if (str.equals("apk")) return "apk";
        String suffixes = ".exe.app.msi.apk.";
        if (suffixes.contains(str))
            return "software";
        return "";
    }

    private static String matchSoftwareSuffix(String str) {
        String suffixes = ".exe.app.msi.apk.";
        if (suffixes.contains(str))
            return "software";
        return "";
    }

    /**
     * 根据文件名返回文件类型
     * @return 空字符串代表不匹配
     */
    public static String getFileType(String fullFileName) {
        // Lower-casing first means "MP4" and "mp4" give the same result.
        fullFileName = fullFileName.toLowerCase().replace(" ", "");
        String fileType = "";
        if (StringUtils.isBlank(fullFileName))
            return fileType;
        // Order matters: a name found in more than one list gets the category of the earlier
        // matcher.
        fileType = matchVideo(fullFileName);
        if (!StringUtils.isBlank(fileType))
            return fileType;
        fileType = matchImage(fullFileName);
        if (!StringUtils.isBlank(fileType))
            return fileType;
        fileType = matchMusic(fullFileName);
        if (!StringUtils.isBlank(fileType))
            return fileType;
        fileType = matchDocument(fullFileName);
        if (!StringUtils.isBlank(fileType))
            return fileType;
        fileType = matchPackage(fullFileName);
        if (!StringUtils.isBlank(fileType))
            return fileType;
        fileType = matchSoftware(fullFileName);
        if (!StringUtils.isBlank(fileType))
            return fileType;

        return fileType;
    }

    /**
     * Runs the same chain as getFileType but with the suffix-only matchers, so results are limited
     * to the six categories or "other". A blank name also yields "other".
     */
    public static String getFileCategory(String fullFileName) {
        fullFileName = fullFileName.toLowerCase().replace(" ", "");
        String fileType = "";
        if (StringUtils.isBlank(fullFileName))
            return "other";
        fileType = matchVideo(fullFileName);
        if (!StringUtils.isBlank(fileType))
            return fileType;
        fileType = matchImage(fullFileName);
        if (!StringUtils.isBlank(fileType))
            return fileType;
        fileType = matchMusic(fullFileName);
        if (!StringUtils.isBlank(fileType))
            return fileType;
        fileType = matchDocumentSuffix(fullFileName);
        if (!StringUtils.isBlank(fileType))
            return fileType;
        fileType = matchPackageSuffix(fullFileName);
        if (!StringUtils.isBlank(fileType))
            return fileType;
        fileType = matchSoftwareSuffix(fullFileName);
        if (!StringUtils.isBlank(fileType))
            return fileType;
        return "other";
    }
}
