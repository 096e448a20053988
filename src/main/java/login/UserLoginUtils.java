package login;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvitia.sports.R;

/**
 * The SMS code countdown of the sign-in, binding and password screens, and the icon toast those
 * screens show their checks with. One instance is shared (AuthCodeTimerHolder), so a countdown keeps
 * running while the user moves between those screens; starting a new one cancels the old one.
 * While it runs the get-code view is disabled and shows the seconds left; when it ends (or is reset)
 * the view shows "resend" again and is enabled.
 */
public class UserLoginUtils {

    private static final long COUNT_DOWN_MILLIS = 60_000L;
    private static final long INTERVAL_MILLIS = 1_000L;

    public static final class AuthCodeTimerHolder {
        private static final UserLoginUtils INSTANCE = new UserLoginUtils();

        public static UserLoginUtils getInstance() {
            return INSTANCE;
        }
    }

    public static final class Companion {
        public static UserLoginUtils getInstance() {
            return AuthCodeTimerHolder.getInstance();
        }
    }

    private CountDownTimer timer;
    private TextView codeView;
    private Resources resources;

    /**
     * Starts the countdown on codeView. When focusInput is true, input (the field the user types
     * in next) gets the focus.
     */
    public void startCountdown(TextView codeView, EditText input, Resources resources, boolean focusInput) {
        cancel();
        this.codeView = codeView;
        this.resources = resources;
        if (focusInput && input != null) {
            input.requestFocus();
        }
        if (codeView == null) {
            return;
        }
        codeView.setEnabled(false);
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                timer = null;
                restore(codeView, resources);
            }
        };
        timer.start();
    }

    public void startCountdown(TextView codeView, EditText input, Resources resources) {
        startCountdown(codeView, input, resources, true);
    }

    public void startCountDown(TextView codeView, EditText input, Resources resources) {
        startCountdown(codeView, input, resources, true);
    }

    public void startCountDown(TextView codeView, EditText input, Resources resources, boolean focusInput) {
        startCountdown(codeView, input, resources, focusInput);
    }

    public void startAuthCodeTimer(TextView codeView, EditText input, Resources resources) {
        startCountdown(codeView, input, resources, true);
    }

    public void startAuthCodeTimer(TextView codeView, EditText input, Resources resources, boolean focusInput) {
        startCountdown(codeView, input, resources, focusInput);
    }

    public void startTimer(TextView codeView, EditText input, Resources resources) {
        startCountdown(codeView, input, resources, true);
    }

    /** Stops a running countdown and gives the get-code view back its label and enabled state. */
    public void resetCountdown() {
        TextView view = codeView;
        cancel();
        restore(view, resources);
    }

    public void resetCountDown() {
        resetCountdown();
    }

    public void reset() {
        resetCountdown();
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private static void restore(TextView view, Resources resources) {
        if (view == null) {
            return;
        }
        Resources res = resources != null ? resources : view.getResources();
        view.setText(res.getString(R.string.z2c));
        view.setEnabled(true);
    }

    /** A short toast in the middle of the screen: the icon above the message. */
    public void showToast(LayoutInflater inflater, String message, int iconRes) {
        if (inflater == null || TextUtils.isEmpty(message)) {
            return;
        }
        android.content.Context context = inflater.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        if (iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconRes);
            layout.addView(icon);
        }
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, iconRes != 0 ? padding / 2 : 0, 0, 0);
        layout.addView(text);

        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showTip(LayoutInflater inflater, String message, int iconRes) {
        showToast(inflater, message, iconRes);
    }

    public void showMessage(LayoutInflater inflater, String message, int iconRes) {
        showToast(inflater, message, iconRes);
    }

    public void showDialog(LayoutInflater inflater, String message, int iconRes) {
        showToast(inflater, message, iconRes);
    }
}
