/*
 * Drives the junk-clean card on the main screen. It shows either a cleaned state with today's
 * cleaned size or a pending state with the junk size. Taps on its tiles open clean screens and log
 * an analytics event. When no junk size is stored and storage permission is granted, refreshState
 * starts a scan whose findings add up to a running total. That total goes to a SizeTicker, whose
 * update listener writes it into sizeText. initViews must run before refreshState, because
 * refreshState and the ticker touch the views it looks up.
 */
package app.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.b.common.util.SizeFormatter;
import com.b.common.util.SizeTicker;
import com.fm.filemanager.R;
import com.fm.filemanager.module.category.CategoryFilesActivity;
import com.kunyu.lib.app_proxy.app.AppProxy;
import com.mf.mainfunctions.modules.junkclean.JunkCleanActivity;
import com.mf.mainfunctions.modules.picturecompress.gallery.GalleryActivity;
import com.mf.mainfunctions.modules.wxjunkclean.WxJunkCleanActivity;

import app.analytics.Analytics;
import app.clean.model.FileType;
import app.cleanstats.SizeCalculator;
import app.features.FeatureSwitch;
import app.holderbase.BaseHolder;
import app.junk.JunkManager;
import app.junkmodel.ProcessInfo;
import app.junkscan.JunkScanListener;
import app.junkscanner.JunkScanner;
import app.util.ActivityLauncher;
import app.util.PermissionUtils;

import java.util.List;

public class JunkCleanHolder extends BaseHolder implements View.OnClickListener {

    private TextView stateText;
    private TextView descText;
    private TextView sizeText;
    private Button cleanButton;
    private RelativeLayout weChatLayout;
    private RelativeLayout videoLayout;
    private RelativeLayout imageLayout;
    private RelativeLayout cleanTopLayout;
    private ImageView cleanedIcon;

    /**
     * Receives running junk totals and calls back with sizes to display. It is stopped when a
     * stored junk size is shown directly.
     */
    private final SizeTicker sizeTicker = new SizeTicker();
    private final JunkScanner scanner;

    public JunkCleanHolder(View itemView) {
        super(itemView);

        sizeTicker.setUpdateListener(new SizeTicker.UpdateListener() {
            @Override
            public void onUpdate(long size) {
                // This runs on every ticker update and writes the short-format size. It needs
                // sizeText to be bound by initViews first.
                sizeText.setText(SizeFormatter.formatShortSize(AppProxy.getContext(), size));
            }
        });

        JunkScanListener listener = new JunkScanListener() {
            // Running sum of junk bytes found in the current scan. It is reset when the scan
            // reports its result, so the next scan starts from zero.
            long total = 0;

            @Override
            public void onJunkFound(String path, long size) {
                // Each find adds to the total and pushes the new sum to the ticker. For example,
                // finds of 300 and 200 bytes push 300, then 500.
                updateSize(total += size);
            }

            @Override
            public void onScanResult(List<ProcessInfo> pids) {
                total = 0;
            }

            @Override
            public void onScanProgress(int count) {
            }
        };

        // The scanner is built once with the listener above, and every refreshState that needs a
        // size reuses it.
        JunkScanner.ScannerBuilder builder = JunkScanner.newBuilder(AppProxy.getContext());
        builder.setListener(listener);
        scanner = builder.build();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews(View rootView) {
        stateText = rootView.findViewById(R.id.txt_state);
        descText = rootView.findViewById(R.id.txt_desc);
        sizeText = rootView.findViewById(R.id.txt_size);
        cleanButton = rootView.findViewById(R.id.btn_clean);
        cleanTopLayout = rootView.findViewById(R.id.rl_clean_top);
        cleanedIcon = rootView.findViewById(R.id.img_cleaned);

        weChatLayout = rootView.findViewById(R.id.we_chat_wrapper);
        videoLayout = rootView.findViewById(R.id.video_wrapper);
        imageLayout = rootView.findViewById(R.id.image_wrapper);

        weChatLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        imageLayout.setOnClickListener(this);
        cleanTopLayout.setOnClickListener(this);
    }

    public void refreshState() {
        // With switch 1 on, the card shows the cleaned state: primary colours, today's cleaned
        // size, a selected button and the cleaned icon, with the size text hidden.
        if(FeatureSwitch.isEnabled(1)) {
            stateText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            descText.setTextColor(ContextCompat.getColor(context, R.color.fm_sub_font_color));

            descText.setText(R.string.fm_your_habit_good);
            stateText.setText(AppProxy.getContext().getString(R.string.fm_today_clean_size, SizeFormatter.formatSize(context, SizeCalculator.getCleanedSize())));

            sizeText.setVisibility(View.GONE);
            cleanButton.setSelected(true);
            cleanedIcon.setVisibility(View.VISIBLE);
        } else {
            cleanButton.setSelected(false);
            cleanedIcon.setVisibility(View.GONE);
            sizeText.setVisibility(View.VISIBLE);

            descText.setText(R.string.fm_your_phone_be_slowed);
            stateText.setText(R.string.fm_junk_wait_for_cleaning);
            stateText.setTextColor(ContextCompat.getColor(context, R.color.fm_junk_red));
            descText.setTextColor(ContextCompat.getColor(context, R.color.fm_junk_red));

            // A size of zero or less means nothing is stored. In that case the code scans if
            // storage permission is granted, and otherwise asks for a click. A positive size is
            // shown at once.
            long junkSize = JunkManager.getInstance().getJunkSize();
            if(junkSize <= 0) {
                if(PermissionUtils.hasPermissions(AppProxy.getContext(),
                        PermissionUtils.STORAGE_PERMISSIONS)) {
                    scanner.scan();
                } else {
                    sizeText.setText(R.string.fm_click_to_clean);
                }
            } else {
                // The ticker is stopped before the stored size is written, so ticker updates do
                // not replace it.
                sizeTicker.stop();
                sizeText.setText(SizeFormatter.formatShortSize(AppProxy.getContext(), junkSize));
            }
        }
    }

    private void updateSize(long size) {
        sizeTicker.update(size);
    }

    @Override
    public void onClick(View v) {
        // Each tile opens its own screen and logs mainCleanCardClicked with a Name tag. Other view
        // ids are ignored.
        if(v.getId() == R.id.we_chat_wrapper) {
            context.startActivity(new Intent(context, WxJunkCleanActivity.class));
            Analytics.logEvent("mainCleanCardClicked", "Name=WeChat");
        } else if(v.getId() == R.id.video_wrapper) {
            Intent intent = new Intent(context, CategoryFilesActivity.class);
            // The video tile reuses the category file list, chosen by the FileType extra.
            intent.putExtra("intentMainFunc", FileType.VIDEO);
            context.startActivity(intent);
            Analytics.logEvent("mainCleanCardClicked", "Name=VideoClean");
        } else if(v.getId() == R.id.image_wrapper) {
            context.startActivity(new Intent(context, GalleryActivity.class));
            Analytics.logEvent("mainCleanCardClicked", "Name=picCompressed");
        } else if(v.getId() == R.id.rl_clean_top) {
            // This cast requires the holder's context to be an Activity, or it throws.
            ActivityLauncher.launch(JunkCleanActivity.class, (Activity)context);
            Analytics.logEvent("mainCleanCardClicked", "Name=JunkClean");
        }
    }
}
