/*
 * Lists the advanced tools. Each pairs a display name, an icon resource, the Activity class for
 * the tool and a short type string. All fields are final, so each constant's data is fixed and is
 * read through the getters.
 */
package app.clean.model;

import com.fm.filemanager.R;
import com.mf.mainfunctions.modules.antivirus.AntiVirusActivity;
import com.mf.mainfunctions.modules.battery.BatterySaverActivity;
import com.mf.mainfunctions.modules.boost.PhoneBoostActivity;
import com.mf.mainfunctions.modules.cpucooler.CpuCoolerActivity;
import com.mf.mainfunctions.modules.notifyorg.NotifyOriActivity;
import com.mf.mainfunctions.modules.picturecompress.gallery.GalleryActivity;

public enum ToolModule {
    PIC_COMPRESS("图片压缩", R.mipmap.advancedpage_icon_piccompressed, GalleryActivity.class, "picCompressed"),
    PHONE_BOOST("内存加速", R.mipmap.advancedpage_icon_boost, PhoneBoostActivity.class, "Boost"),
    NOTIFY_MANAGER("通知管理", R.mipmap.advancedpage_icon_notiorganier, NotifyOriActivity.class, "Noits"),
    BATTERY_SAVER("超级省电", R.mipmap.advancedpage_icon_battery, BatterySaverActivity.class, "Battery"),
    ANTI_VIRUS("病毒查杀", R.mipmap.advancedpage_icon_antivirus, AntiVirusActivity.class, "AntiVirus"),
    CPU_COOLER("手机降温", R.mipmap.advancedpage_icon_cpu, CpuCoolerActivity.class, "CPU");

    private final int iconId;
    private final String toolsName;
    private final Class<?> targetClass;
    /**
     * A short key per tool. The keys do not follow the constant names; for example, CPU_COOLER
     * uses "CPU".
     */
    private final String typeStr;

    /**
     * Parameters come in the order name, icon, class, type string. Every constant above passes its
     * arguments in that order, which differs from the field declaration order.
     */
    ToolModule(String toolsName, int iconId, Class<?> targetClass, String typeStr){
        this.toolsName = toolsName;
        this.iconId = iconId;
        this.targetClass = targetClass;
        this.typeStr = typeStr;
    }

    public int getIconId() {
        return iconId;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public String getToolsName() {
        return toolsName;
    }

    public String getTypeStr() {
        return typeStr;
    }
}
