/*
 * Shows a QR code image with a caption and switches between a large and a small box for a host
 * that drives it through QrCodeViewTarget. showQrCode sets the caption and location at once, then
 * builds the QR bitmap on a background scheduler, first fetching an optional centre icon through
 * Glide, and delivers it on the main scheduler into the image view and the qrBitmap field. showBig
 * and showSmall resize the root, the image view and the caption and set any stored bitmap again.
 * The disposables container holds the running job and is cleared on each new request and on
 * detach.
 */
package com.talvitia.sports.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.QrCodeViewTarget;
import com.talvitia.sports.baselib.databinding.QrCodeDownloadViewBinding;
import com.talvitia.sports.common.utils.UiUtils;
import com.talvitia.sports.utils.QRCodeGenerator;

import app.context.AppHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.rx.MainScheduler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import app.rx.BackgroundScheduler;

public class QrCodeDownloadView extends LinearLayout implements QrCodeViewTarget {


    private QrCodeDownloadViewBinding binding;

    // 大显示的宽高
    private int bigWidth;
    private int bigHeight;
    // 普通显示的宽高
    private int normalWidth;
    private int normalHeight;


    /**
     * Kept only for getLocation; null until showQrCode first runs.
     */
    private String location;
    /**
     * Holds the subscription of the job started by the latest showQrCode; it is cleared, never
     * disposed, so it stays reusable.
     */
    protected CompositeDisposable disposables;
    // 二维码图片
    private Bitmap qrBitmap;

    
    /**
     * Run by every constructor; the four box sizes are converted from dp once here, using the
     * density at that time.
     */
    private void initViews(Context context) {
        binding = QrCodeDownloadViewBinding.inflate(LayoutInflater.from(context), this, true);
        disposables = new CompositeDisposable();
        bigWidth = UiUtils.dpToPxInt(68);
        bigHeight = UiUtils.dpToPxInt(84);
        normalWidth = UiUtils.dpToPxInt(42);
        normalHeight = UiUtils.dpToPxInt(52);
    }


    // 加载中心图标（可为空）并生成二维码，结果通过emitter回传
    private static void createQrCode(String imgUrl, String url, ObservableEmitter<Bitmap> emitter) throws Exception {
        Bitmap logoBitmap = null;
        try {
            try {
                // Blocks the background thread until Glide delivers the icon; a null or empty
                // imgUrl skips the fetch and yields a code without an icon.
                logoBitmap = TextUtils.isEmpty(imgUrl) ? null : Glide.with(AppHolder.getContext()).asBitmap().load(imgUrl).submit().get();
            } catch (Exception logoException) {
                // 图标加载失败时生成不带中心图标的二维码
                logoBitmap = null;
            }

            Bitmap qrCodeBitmap = QRCodeGenerator.generateQRCodeWithLogo(url, logoBitmap, UiUtils.dpToPxInt(61));

            // A null from the generator becomes an error, so the observer gets either one bitmap
            // or one error, and onComplete is never sent.
            if (qrCodeBitmap != null) {
                // The isDisposed checks drop the result of a job already cancelled by a newer
                // showQrCode or by a detach.
                if (!emitter.isDisposed()) {
                    emitter.onNext(qrCodeBitmap);
                }
            } else {

                if (!emitter.isDisposed()) {
                    emitter.onError(new Exception("创建二维码失败"));
                }
            }
        } catch (Exception exception) {

            // A failed QR generation ends here, and no QR is shown.
            if (!emitter.isDisposed()) {
                emitter.onError(exception);
            }
        }
    }

    /**
     * 设置文案与位置，并异步生成带中心图标的二维码。
     *
     * @param url        二维码内容
     * @param centerIcon 中心图标地址
     * @param tip        文案
     * @param location   位置
     */
    public void showQrCode(String url, String centerIcon, String tip, String location) {
        // Caption and location change at once; the image view keeps the previous bitmap until the
        // new one arrives.
        binding.textView.setText(tip);
        this.location = location;

        // Each call cancels the earlier job before starting a new one, so only the latest job
        // sets the image.
        disposables.clear();
        // createQrCode runs on BackgroundScheduler and its result is delivered on MainScheduler,
        // where the image view is updated.
        Observable.<Bitmap>create(emitter -> createQrCode(centerIcon, url, emitter))
                .subscribeOn(BackgroundScheduler.getScheduler())
                .observeOn(MainScheduler.getScheduler())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added as soon as the chain subscribes, so a later clear() can cancel the
                        // job even before it emits.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // Stored so showBig and showSmall can set it again after resizing.
                        qrBitmap = bitmap;
                        if (qrBitmap != null) {
                            binding.imageView.setImageBitmap(qrBitmap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the image view keeps whatever it showed before.
                        Log.e("PCLiveVM", "onError: ", e);

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear() disposes the running job but leaves the container open, so showQrCode still
        // works if the view is attached again.
        disposables.clear();
    }


    @Override
    public void showBig() {
        // 大 68*84 imageView:62 textSize12
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.width = bigWidth;
        layoutParams.height = bigHeight;
        ViewGroup.LayoutParams layoutParams1 = binding.imageView.getLayoutParams();
        // The image view's params are changed in place and take effect in the relayout that
        // setLayoutParams on the root requests below.
        layoutParams1.width = UiUtils.dpToPxInt(62);
        layoutParams1.height = UiUtils.dpToPxInt(62);
        if (qrBitmap != null) {
            binding.imageView.setImageBitmap(qrBitmap);
        }
        binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        binding.getRoot().setLayoutParams(layoutParams);

    }

    @Override
    public void showSmall() {
        // 小 42*52 imageView:38 textSize7
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.width = normalWidth;
        layoutParams.height = normalHeight;
        ViewGroup.LayoutParams layoutParams1 = binding.imageView.getLayoutParams();
        layoutParams1.width = UiUtils.dpToPxInt(38);
        layoutParams1.height = UiUtils.dpToPxInt(38);
        if (qrBitmap != null) {
            binding.imageView.setImageBitmap(qrBitmap);

        }
        binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
        binding.getRoot().setLayoutParams(layoutParams);
    }

    @Override
    public View getView() {
        return this;
    }


    @Override
    public int getBigWidth() {
        return bigWidth;
    }

    @Override
    public int getBigHeight() {
        return bigHeight;
    }

    @Override
    public int getNormalWidth() {
        return normalWidth;
    }

    @Override
    public int getNormalHeight() {
        return normalHeight;
    }

    @Override
    public String getLocation() {
        return location;
    }

    /**
     * All three constructors end in initViews, so each inflation path gets the binding, the
     * disposables and the sizes.
     */
    public QrCodeDownloadView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public QrCodeDownloadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public QrCodeDownloadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
