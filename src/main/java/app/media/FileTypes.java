package app.media;

import java.util.Arrays;

/**
 * Mime types and path fragments that FileScanner's selections match per category, and the
 * category of a single file.
 */
public class FileTypes {

    public static final String[] EDOCUMENTS = {"application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation"};
    public static final String[] EIMAGES = {"image/jpeg", "image/png", "image/gif", "image/bmp", "image/webp"};
    public static final String[] EVIDEOS = {"video/mp4", "video/3gpp", "video/x-matroska", "video/webm", "video/avi"};
    public static final String[] EAUDIOS = {"audio/mpeg", "audio/aac", "audio/x-wav", "audio/ogg", "audio/flac", "audio/amr"};
    public static final String[] ECOMPRESS = {"application/zip", "application/vnd.rar", "application/x-rar-compressed",
            "application/x-7z-compressed", "application/x-tar", "application/gzip"};
    /**
     * Folders QQ receives files into; FileScanner matches them anywhere in the lowercased path.
     */
    public static final String[] EDBOOKS = {"tencent/qqfile_recv", "tencent/qq_images"};
    public static final String WECHAT_PREFIX = "tencent/MicroMsg";

    /**
     * The FileType code of one file, from its mime type, name and media type, checked in the
     * order APK, image, video, audio, document, archive; anything else is 9 (other).
     */
    public static int getCategory(String mime, String path, int mediaType) {
        if (path != null && path.toLowerCase().endsWith(".apk")) {
            return 1;
        } else if (mediaType == 1 || Arrays.asList(EIMAGES).contains(mime)) {
            return 3;
        } else if (mediaType == 3 || Arrays.asList(EVIDEOS).contains(mime)) {
            return 4;
        } else if (mediaType == 2 || Arrays.asList(EAUDIOS).contains(mime)) {
            return 8;
        } else if ("text/plain".equals(mime) || Arrays.asList(EDOCUMENTS).contains(mime)) {
            return 2;
        } else if (Arrays.asList(ECOMPRESS).contains(mime)) {
            return 5;
        }
        return 9;
    }
}
