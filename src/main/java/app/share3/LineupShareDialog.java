/*
 * Renders a match lineup card from FootballBattleArrayShareData, turns it into a PNG and offers it
 * for sharing. onCreate sets the layout and window, then bindViews looks up the card's views,
 * makes a tap on the card's parent dismiss the dialog, and calls bindData. bindData fills the
 * header and sets itemWidth, then lays out both lineups through bindLineups and draws the QR code.
 * After that, captureView renders the card off screen, saveBitmap writes it to external storage,
 * and 200 ms later share hands the file to the system share sheet or a custom share dialog. All of
 * this starts inside onCreate's try block.
 */
package app.share3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.talvitia.sports.baselib.api.data.FootballBattleArrayShareData;
import com.talvitia.sports.baselib.api.data.MatchLineupItemBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.sharesdk.FootballBattleShareDialog;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.utils.ScreenUtils;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.widget.FootballLineupShareView;

import app.context.AppHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.talvitia.sports.baselib.utils.ToastUtils;

import com.talvitia.sports.baselib.utils.DensityUtils;

import share.ShareSettings;
import share.SystemShare;

/**
 * 分享相关
 */
public class LineupShareDialog extends Dialog {

    /**
     * 分享页的View
     */
    private View shareArea;
    private Activity activity;
    private ImageView hostLogo;
    private TextView hostName;
    private TextView league;
    private TextView teamScore;
    private TextView matchTime;
    private ImageView guestLogo;
    private TextView guestName;
    private ImageView qrCodeView;
    private FootballBattleArrayShareData data;
    private TextView hostCoach;
    private TextView hostFormation;
    private TextView guestCoach;
    private TextView guestFormation;
    private FootballLineupShareView hostPitch;
    private FootballLineupShareView guestPitch;
    private FlexboxLayout hostLineupLayout;
    private FlexboxLayout guestLineupLayout;
    private TextView referee;

    /**
     * Width in pixels available to one lineup row: screen width minus 114dp. It is set in bindData
     * before bindLineups divides it by the player count of each row.
     */
    private int itemWidth;
    /**
     * Replaced for every player item, so it holds only the params of the last item added.
     */
    private FlexboxLayout.LayoutParams itemLayoutParams;
    /**
     * Second pair of logo views, loaded with the same host and guest logo URLs as hostLogo and
     * guestLogo.
     */
    private ImageView hostLogoCopy;
    private ImageView guestLogoCopy;
    /**
     * Created on the first non-system share and reused on later calls, so its item listener is
     * attached once.
     */
    private FootballBattleShareDialog shareSheet;

    /**
     * Stores the activity and data only; views are bound in onCreate after the layout is set.
     */
    public LineupShareDialog(@NonNull Activity activity, FootballBattleArrayShareData data) {
        super(activity, R.style.common_dialog);
        this.activity = activity;
        this.data = data;
    }

    /**
     * Measures with EXACTLY specs of the given size, so the result does not depend on the view
     * being shown on screen. The bitmap takes the measured size; for example, 1000x2000 px at
     * ARGB_8888 needs about 8 MB.
     */
    private Bitmap captureView(View view, int width, int height) {
        int w = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

        // 最关键的一步:必须为view指定topLeft和bottomRight,否则实际绘制的View只有一个空壳
        view.measure(w, h);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view
                .getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Fills white first so transparent parts of the view come out white in the saved PNG
        // instead of transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        return bitmap;
    }

    private void bindViews() {
        hostLogo = findViewById(R.id.rq);
        hostName = findViewById(R.id.rm);
        league = findViewById(R.id.re);
        teamScore = findViewById(R.id.leo);
        matchTime = findViewById(R.id.m);
        guestLogo = findViewById(R.id.r8);
        guestName = findViewById(R.id.rs);
        qrCodeView = findViewById(R.id.ln8);
        hostCoach = findViewById(R.id.log);
        hostFormation = findViewById(R.id.lov);
        guestCoach = findViewById(R.id.lnp);
        guestFormation = findViewById(R.id.lnt);
        hostPitch = findViewById(R.id.lnl);
        guestPitch = findViewById(R.id.lnq);
        hostLineupLayout = findViewById(R.id.lnb);
        guestLineupLayout = findViewById(R.id.ln1);
        referee = findViewById(R.id.lnm);
        hostLogoCopy = findViewById(R.id.ln2);
        guestLogoCopy = findViewById(R.id.lnj);


        // shareArea is both the capture target in bindData and the anchor for the close listener
        // set on its parent.
        shareArea = findViewById(R.id.ljf);
        // 这里点击关闭
        ((View) shareArea.getParent()).setOnClickListener(this::onCloseClick);
        // Must run after every findViewById above, since bindData writes into these fields and
        // captures shareArea.
        bindData();
    }

    /**
     * Asks the media scanner to index the saved image so it appears in gallery apps; does nothing
     * when the file or activity is null.
     */
    private void scanMediaFile(File file) {
        if (file == null || activity == null) {
            return;
        }
        Uri uri = Uri.fromFile(file);
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        activity.sendBroadcast(scanIntent);
    }

    /**
     * Writes into a folder named "dq" under the external storage root, creating only that last
     * folder level. Returns null on any exception, which makes bindData skip sharing.
     */
    private File saveBitmap(Bitmap bitmap) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
            String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "dq";
            File f = new File(path);
            if (!f.exists()) {
                f.mkdir();
            }
            // The name has second precision, so two saves within the same second produce the same
            // name and the later one replaces the earlier file.
            File file = new File(f, "image_" + df.format(new Date()) + ".png");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Missing coach names show "-" and missing formations show the label followed by "-". Each
     * side's list is sorted by ascending position, and the separate position-0 player is bound to
     * the pitch view. Rows are built only when the formation contains "-".
     */
    private void bindLineups(FootballBattleArrayShareData data) {
        String hostCoachName = data.getHostCoachName();
        String hostFormation = data.getHostFormation();
        String guestCoachName = data.getGuestCoachName();
        String guestFormation = data.getGuestFormation();
        this.hostCoach.setText(TextUtils.isEmpty(hostCoachName) ? "-" : ("" + hostCoachName));
        this.hostFormation.setText(TextUtils.isEmpty(hostFormation)
                ? "阵型：-" : ("阵型：" + hostFormation));
        this.guestCoach.setText(TextUtils.isEmpty(guestCoachName) ? "-" : ("" + guestCoachName));
        this.guestFormation.setText(TextUtils.isEmpty(guestFormation)
                ? "阵型：-" : ("阵型：" + guestFormation));

        List<MatchLineupItemBean> hostList = data.getHostList();
        if (hostList != null && !hostList.isEmpty()) {
            Collections.sort(hostList, LineupShareDialog::compareHostByPosition);
            MatchLineupItemBean host0 = data.getHostPos0();
            hostPitch.bind(host0, true);
            hostPitch.setVisibility(View.VISIBLE);
            hostLineupLayout.removeAllViews();
            // For example, formation "4-3-3" gives three rows of 4, 3 and 3 items, each
            // dp2px(160)/3 tall and itemWidth/4, itemWidth/3 and itemWidth/3 wide. Items are taken
            // from the sorted list in order, so the list must hold at least 10 entries or get
            // throws.
            if (!TextUtils.isEmpty(hostFormation) && hostFormation.contains("-")) {
                String[] tmp = hostFormation.split("-");
                int length = tmp.length;
                int[] formationPars = new int[length];
                for (int i = 0; i < tmp.length; i++) {
                    String name = tmp[i];
                    // A non-numeric segment throws NumberFormatException, and a "0" segment throws
                    // ArithmeticException at the width division below. Either exception reaches
                    // the try block in onCreate and stops the rest of bindData, including the
                    // capture.
                    formationPars[i] = Integer.parseInt(name);
                }
                int idx = 0;
                for (int i = 0; i < length; i++) {
                    int parCount = formationPars[i];
                    int itemWidth = this.itemWidth / parCount;
                    int itemHeight = DensityUtils.dp2px(160.0f) / length;
                    for (int j = 0; j < parCount; j++) {
                        // idx runs across all rows, so each row starts right after the players
                        // used by the rows before it.
                        MatchLineupItemBean shareData = hostList.get(idx);
                        idx++;
                        FootballLineupShareView itemView = new FootballLineupShareView(this.activity);
                        itemView.bind(shareData,true);
                        itemLayoutParams = new FlexboxLayout.LayoutParams(itemWidth, itemHeight);
                        itemView.setLayoutParams(itemLayoutParams);
                        hostLineupLayout.addView(itemView);
                    }
                }
            }
        }

        List<MatchLineupItemBean> guestList = data.getGuestList();
        if (guestList != null && !guestList.isEmpty()) {
            // Same layout as the host side, using the guest list and guest formation and passing
            // false to bind.
            Collections.sort(guestList, LineupShareDialog::compareGuestByPosition);
            MatchLineupItemBean guest0 = data.getGuestPos0();
            guestPitch.bind(guest0, false);
            guestPitch.setVisibility(View.VISIBLE);
            guestLineupLayout.removeAllViews();
            if (!TextUtils.isEmpty(guestFormation) && guestFormation.contains("-")) {
                String[] tmp = guestFormation.split("-");
                int length = tmp.length;
                int[] formationPars = new int[length];
                for (int i = 0; i < tmp.length; i++) {
                    String name = tmp[i];
                    formationPars[i] = Integer.parseInt(name);
                }
                int idx = 0;
                for (int i = 0; i < length; i++) {
                    int parCount = formationPars[i];
                    int itemWidth = this.itemWidth / parCount;
                    int itemHeight = DensityUtils.dp2px(160.0f) / length;
                    for (int j = 0; j < parCount; j++) {
                        MatchLineupItemBean shareData = guestList.get(idx);
                        idx++;
                        FootballLineupShareView itemView = new FootballLineupShareView(this.activity);
                        itemView.bind(shareData,false);
                        itemLayoutParams = new FlexboxLayout.LayoutParams(itemWidth, itemHeight);
                        itemView.setLayoutParams(itemLayoutParams);
                        guestLineupLayout.addView(itemView);
                    }
                }
            }
        }
    }

    /**
     * Null data shows a toast and returns, so nothing is captured or shared.
     */
    private void bindData() {
        if (data == null) {
            ToastUtils.show(com.talvitia.sports.baselib.utils.AppUtils.getString2(R.string.i4));
            return;
        }
        int dimension = (int) AppUtils.getDimension2(R.dimen.dp_100);
        ImageLoader.loadSizedMipmap(this.activity, data.getHostLogo(), hostLogo,
                dimension, dimension);
        hostName.setText(data.getHostName());
        String leagueText = data.getLeague() + data.getRound();
        league.setText(leagueText);
        String hostTeamScore = data.getHostTeamScore();
        String guestTeamScore = data.getGuestTeamScore();
        String scoreText;
        // "VS" is shown only when both scores are empty; otherwise each is parsed, so "2" and "1"
        // give "2-1".
        if (TextUtils.isEmpty(hostTeamScore) && TextUtils.isEmpty(guestTeamScore)) {
            scoreText = "VS";
        } else {
            int port = com.talvitia.sports.baselib.utils.ParseUtils.parseInt(hostTeamScore);
            int away = com.talvitia.sports.baselib.utils.ParseUtils.parseInt(guestTeamScore);
            scoreText = (port + "-" + away);
        }
        teamScore.setText(scoreText);
        String timeText = DateUtils.formatTimestamp(data.getTime(), "MM-dd HH:mm");
        matchTime.setText(ValueUtils.nonNullString(timeText));
        ImageLoader.loadSizedMipmap(this.activity, data.getGuestLogo(), guestLogo, dimension,
                dimension);
        guestName.setText(data.getGuestName());
        ImageLoader.loadSizedMipmap(this.activity, data.getHostLogo(), hostLogoCopy,
                dimension, dimension);
        ImageLoader.loadSizedMipmap(this.activity, data.getGuestLogo(), guestLogoCopy,
                dimension, dimension);
        String refereeName = data.getRefereeName();
        referee.setVisibility(TextUtils.isEmpty(refereeName) ? View.GONE : View.VISIBLE);
        referee.setText(refereeName);
        // Must be set before bindLineups, which divides it for each row.
        itemWidth = com.talvitia.sports.utils.ScreenUtils.getScreenWidth(
                AppHolder.getContext()) - DisplayUtils.dpToPx(114.0F);

        bindLineups(data);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // inScaled false decodes the launcher icon at its stored pixel size instead of scaling it
        // to screen density. The icon is then passed as the logo to CodeUtils.createImage at a
        // 72dp square size.
        opts.inScaled = false;
        Bitmap logo = BitmapFactory.decodeResource(this.activity.getResources(),
                R.mipmap.ic_launcher, opts);
        int qrCodeSize = (int) AppUtils.getDimension2(R.dimen.dp_72);
        qrCodeView.setImageBitmap(com.uuzuche.lib_zxing.activity.CodeUtils.createImage(
                data.getAppDownloadUrl(), qrCodeSize, qrCodeSize, logo));

        // Capture size is screen width minus 76dp by 710dp, and the bitmap has exactly these pixel
        // dimensions.
        final int width = com.talvitia.sports.utils.ScreenUtils.getScreenWidth(
                AppHolder.getContext()) - (int) (activity.getResources().getDimension(R.dimen.dp_76));
        final int height = DensityUtils.dp2px(710.0F);
        // Capture and save run synchronously here, inside onCreate.
        final File file = saveBitmap(captureView(shareArea, width, height));

        // Sharing waits 200 ms and runs only if the file was written; a null result from
        // saveBitmap skips it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (file != null && file.exists()) {
                    share(file);
                }
            }
        }, 200L);
    }

    /**
     * ShareSettings chooses between the platform chooser and the custom share sheet.
     */
    private void share(final File file) {
        if (ShareSettings.getInstance().isSystemShare()) {
            SystemShare.shareImage(activity, "分享到", file);
        } else {
            if (shareSheet == null) {
                shareSheet = new FootballBattleShareDialog(activity, file.getAbsolutePath());
                shareSheet.setOnItemClickListener(new FootballBattleShareDialog.FootballShareItemListener() {
                    @Override
                    public void onItemClick(int id) {
                        // Only item id 6 is handled here: the file is scanned into media, this
                        // dialog is dismissed and a toast is shown.
                        if (6 == id) {
                            scanMediaFile(file);
                            dismiss();
                            ToastUtils.show(AppUtils.getString2(R.string.ik));
                        }
                    }
                });
            }
            shareSheet.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, whose findViewById calls would otherwise return
        // null.
        setContentView(R.layout.zl3);

        try {
            setCanceledOnTouchOutside(true);
            Window dialogWindow = this.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            dialogWindow.setBackgroundDrawableResource(R.color.transparent);
            dialogWindow.setWindowAnimations(R.style.dialog_bottom);
            // Any exception from view lookup, binding, capture or saving is printed, and the share
            // step does not run.
            bindViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Sorts by ascending position, and Integer.compare avoids the overflow that subtraction could
     * cause. Both comparators have identical bodies.
     */
    private static int compareHostByPosition(MatchLineupItemBean o1, MatchLineupItemBean o2) {
        return Integer.compare(o1.getPosition(), o2.getPosition());
    }

    private static int compareGuestByPosition(MatchLineupItemBean o1, MatchLineupItemBean o2) {
        return Integer.compare(o1.getPosition(), o2.getPosition());
    }
}
