/*
 * Enumerates the file categories of the main view. Each has a numeric type code, a display name,
 * an icon resource and a file count that starts at zero and can be changed. getTypeKey maps the
 * numeric code to a string key, so callers can get the key from a constant's code alone.
 */
package app.clean.model;

import com.fm.filemanager.R;

import java.io.Serializable;

public enum  FileType implements Serializable {

    APK(1, "安装包", R.mipmap.main_func_apk, 0),
    DOC(2, "文档", R.mipmap.main_func_doc, 0),
    IMAGE(3, "图片", R.mipmap.main_func_image, 0),
    VIDEO(4, "视频", R.mipmap.main_func_video, 0),
    COMPRESS_FILE(5, "压缩包", R.mipmap.main_func_compress, 0),
    QQ_FILE(6, "QQ文件", R.mipmap.main_func_qq, 0),
    WECHAT_FILE(7, "微信文件", R.mipmap.main_func_wechat, 0),
    MUSIC(8, "音频", R.mipmap.main_func_music, 0),
    OTHER(9, "其他", R.mipmap.main_func_other, 0),
    SDCARD(0x10, "手机存储", R.mipmap.main_func_sdcard, 0);

    private int type; // 类型
    private String funcName; //类型的名称
    private int iconId; // 图标的资源
    /**
     * This is the only non-fixed field of each constant.
     */
    private int fileCount; // 文件的个数

    FileType(int type, String funcName, int iconId, int fileCount){
        this.type = type;
        this.funcName = funcName;
        this.iconId = iconId;
        this.fileCount = fileCount;
    }

    public int getFileCount() {
        return fileCount;
    }

    /**
     * Enum constants are single shared instances, so this count is seen by every user of the
     * constant for the life of the process.
     */
    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public String getFuncName() {
        return funcName;
    }

    public int getIconId() {
        return iconId;
    }

    public int getType() {
        return type;
    }

    /**
     * Switches on the numeric code, not on the constant. SDCARD uses 0x10, which is 16 and not 10,
     * and has its own case. Every declared constant's code is listed, so the null default is not
     * reached by them.
     */
    public String getTypeKey() {
        switch (type) {
            case 0x01:
                return "apk";
            case 0x02:
                return "doc";
            case 0x03:
                return "image";
            case 0x04:
                return "video";
            case 0x05:
                return "compressFile";
            case 0x06:
                return "qqFile";
            case 0x07:
                return "weChatFile";
            case 0x08:
                return "music";
            case 0x09:
                return "other";
            case 0x10:
                return "sdcard";
            default:
                return null;
        }
    }
}
