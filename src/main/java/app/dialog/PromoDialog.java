/*
 * Shows a full-width, centred promotional dialog that the back key and outside touches cannot
 * close, and passes its two button clicks to an optional PromoListener. onCreate sets the content
 * view and window attributes, then calls setupViews, which finds the child views, sizes the
 * background image from the screen width, fades in the confirm text and wires the click handlers.
 * The dialog never dismisses itself, so the listener must do it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.utils.ScreenUtils;

public class PromoDialog extends Dialog {

	/**
	 * Read at click time, so it may be set before or after show(); while it is null, both buttons
	 * do nothing.
	 */
	private PromoListener listener;

	/**
	 * Must run after setContentView, since every findViewById here would otherwise return null.
	 */
	private void setupViews() {
		ImageView cancel = findViewById(R.id.lp);
		TextView confirm = findViewById(R.id.po);

		AlphaAnimation aa = new AlphaAnimation(0, 1);
		aa.setDuration(1000);
		confirm.startAnimation(aa);

		ImageView bg = findViewById(R.id.s);
		int bgWidth = ScreenUtils.getScreenWidth(getContext());
		// Multiplying before the integer division keeps the ratio exact enough; for a 1080 px wide
		// screen, 866 * 1080 / 750 = 1247 px, with the fraction dropped.
		int bgHeight = 866 * bgWidth / 750; //示例图尺寸的比例
		ViewGroup.LayoutParams params = bg.getLayoutParams();
		params.height = bgHeight;
		params.width = bgWidth;
		bg.setLayoutParams(params);
		ImageLoader.loadResourceId(getContext(), R.drawable.zjz, bg);

		confirm.setOnClickListener(this::onConfirmClick);
		cancel.setOnClickListener(this::onCancelClick);
	}

	private void onConfirmClick(View view) {
		if (listener != null) {
			listener.onConfirm();
		}
	}

	private void onCancelClick(View view) {
		if (listener != null) {
			listener.cancel();
		}
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.su);
		// Any exception during window or view setup is only printed, so the dialog can still
		// appear without sizing or click handlers.
		try {
			setCanceledOnTouchOutside(false);
			Window win = getWindow();
			WindowManager.LayoutParams wl = win.getAttributes();
			wl.gravity = Gravity.CENTER;
			wl.width = ViewGroup.LayoutParams.MATCH_PARENT;

			//这里设置返回键和点击其他区域无效
			setCancelable(false);
			win.setAttributes(wl);
			setupViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PromoDialog(@NonNull Context context) {
		super(context, R.style.common_dialog);
	}

	public void setListener(PromoListener listener) {
		this.listener = listener;
	}

	public interface PromoListener {
		void onConfirm();

		void cancel();
	}
}
