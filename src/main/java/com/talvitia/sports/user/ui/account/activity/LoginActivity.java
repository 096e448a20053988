/*
 * Despite its name, this screen only shows a fixed set of rules for live-stream bullet comments in
 * one TextView. initView binds the views, initData builds the styled text, and bindEvent makes the
 * title bar close the screen. The rule text is an intro paragraph, eight numbered rules styled by
 * getSpannableString, and a closing paragraph. initData writes into tvRule, so it relies on
 * initView having run first.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.user.R;

import skin.ColorUtils2;

public class LoginActivity extends SystemBarActivity {

    private CommonTitleBar commonTitleBar;
    private TextView tvRule;


    @Override
    protected void initData() {
        // Only the numbered rules pass through getSpannableString, so the intro and closing
        // paragraphs keep the TextView's default style.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("    为维护良好的弹幕氛围，让观众有更好的观看体验，我们将对弹幕内容作出如下规定， 望大家严格遵守，共创和谐文明的直播氛围。\n");
        // Each rule begins and ends with a newline, so together with the previous line's trailing
        // newline a blank line separates consecutive entries.
        builder.append(getSpannableString("\n1、严禁发送广告类弹幕；\n"));
        builder.append(getSpannableString("\n2、严禁发送涉政、反动言论类弹幕；\n"));
        builder.append(getSpannableString("\n3、严禁发送引战、人身攻击、嘲讽特定人群或者地域歧视类弹幕；\n"));
        builder.append(getSpannableString("\n4、严禁利用特殊文字、符号等恶意刷屏；\n"));
        builder.append(getSpannableString("\n5、严禁发送恶意抹黑平台及宣传其他平台或主播类弹幕；\n"));
        builder.append(getSpannableString("\n6、严禁假冒蓝鲸官方工作人员发送弹幕；\n"));
        builder.append(getSpannableString("\n7、严禁宣传淫秽色情及其他违反相关法律法规规定内容的弹幕；\n"));
        builder.append(getSpannableString("\n8、严禁通过弹幕传播国家、网站及重要人物的不实信息和新闻。\n"));
        builder.append("\n对于违反上诉规定的弹幕内容，管理员将根据情节严重对账号进行封禁处理，望大家相互监督，积极举报，共同建立一个纯净文明的直播平台。");
        tvRule.setText(builder);
    }

    /**
     * Applies bold and a skin color, resolved through ColorUtils2 for this activity, across the
     * whole string from 0 to text.length(). SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
     * edge unstyled, so appending the result to the builder does not leak the style onto
     * neighbouring text.
     */
    private SpannableString getSpannableString(String text) {
        SpannableString spannableString = new SpannableString(text);
        // 设置粗体
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils2.getColor(this, R.color.skin_2C2A29_E5FFFFFF)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    protected void initView() {
        // Both views must be found here before initData and bindEvent use them.
        commonTitleBar = (CommonTitleBar) findViewById(R.id.lf);
        tvRule = (TextView) findViewById(R.id.syt);
    }

    @Override
    protected void bindEvent() {
        //标题栏
        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Title bar actions 1 and 2 both close the screen; any other action value is
                // ignored.
                if (action == 2 || action == 1) {
                    finish();
                }

            }
        });
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.z5g;
    }


    /**
     * Static entry point; the screen reads no extras, so a plain explicit intent is enough.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }
}
