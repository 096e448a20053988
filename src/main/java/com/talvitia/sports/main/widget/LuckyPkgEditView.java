/*
 * Builds a form that collects an amount, a count, a sub-type toggle and a live-room or fans
 * choice, and on publish packs them into LuckyPkgParams for the listener as action 4. Text
 * watchers strip leading zeros on each edit and run validateAmount or validateCount, which show a
 * toast and return false against the 20000 amount cap and the 100 or 1000 count caps. The two
 * choices live in view state: the selected flag of subTypeView and a Boolean tag on typeLabel.
 * setSubTypeText and updateTypeUi redraw the labels from that state. resetForm runs at
 * construction and on show(true), and restores empty inputs, the normal sub-type and the live-room
 * type.
 */
package com.talvitia.sports.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.data.live.data.entity.LuckyPkgParams;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.main.R;

import app.config.AppConstants;

import span.SpanUtils;

import com.talvitia.sports.baselib.utils.ToastUtils;

import activities.register.LuckyPkgController;

public class LuckyPkgEditView extends FrameLayout {

    private EditText amountInput;// 金额编辑
    private EditText countInput;// 个数编辑
    private ImageView closeIcon;// 关闭
    private TextView subTypeView;// 子类型
    private TextView publishButton;// 发布
    private ViewGroup typeSelector;// 选择类型
    private ImageView arrowIcon;// 箭头
    private ViewGroup typeOptions;// 选择值
    private TextView typeLabel;// 类型文本
    private ViewGroup liveOption;// 主播间
    private ViewGroup fansOption;// 粉丝
    private ImageView liveIcon;// 主播间 icon
    private TextView liveLabel;// 主播间文本
    private ImageView fansIcon;// 粉丝 icon
    private TextView fansLabel;// fans 文本

    /**
     * Receives action code 0 from the close icon and code 4 with LuckyPkgParams from publish; it
     * may be null, so each click checks it before calling.
     */
    private LuckyPkgController.LuckyPkgActionListener listener;

    public LuckyPkgEditView(@NonNull Context context) {
        super(context);
        // initViews must run before bindListeners, because every listener is attached to a field
        // that initViews assigns.
        initViews(context);
        bindListeners();
    }

    private void bindListeners() {

        amountInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The "0" hint is hidden while the field has focus and comes back only if the
                // field is left empty, so an untouched field still shows a zero placeholder.
                if (hasFocus) {
                    amountInput.setHint("");
                } else {
                    if (TextUtils.isEmpty(amountInput.getText().toString())) {
                        amountInput.setHint("0");
                    }
                }
            }
        });

        amountInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // One leading zero is stripped per pass; setText fires this watcher again, so
                // "007" becomes "07" and then "7", and a lone "0" becomes empty. The equals check
                // stops the loop once nothing changes.
                String result = amountInput.getText().toString();
                String r = trimLeadingZeros(result);
                if (!result.equals(r)) {// 不相等 设置数值
                    amountInput.setText(r);
                }

                // 文本长度不小于5时,校验数值
                if (r.length() >= 5) {
                    // A value of four characters or fewer is at most 9999, so it can never exceed
                    // the 20000 cap; checking only from five characters up avoids toasts while the
                    // user is still typing.
                    validateAmount();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        countInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    countInput.setHint("");
                } else {
                    if (TextUtils.isEmpty(countInput.getText().toString())) {
                        countInput.setHint("0");
                    }
                }
            }
        });

        countInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String result = countInput.getText().toString();
                // Uses the same zero-stripping loop as the amount field, so "05" settles to "5".
                String r = trimLeadingZeros(result);
                if (!result.equals(r)) {// 不相等 设置数值
                    countInput.setText(r);
                }

                // 文本长度大于0,校验数值
                if (r.length() > 0) {
                    // Checked on every non-empty edit against whatever amount is entered at that
                    // moment, so the 100 or 1000 limit follows the current amount.
                    validateCount();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Code 0 is the close action shared with the other panels' close icons.
                    listener.onAction(0);
                }
            }
        });

        // 切换子类型
        subTypeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected flag is the sub-type itself; publish reads it as 1 when selected
                // and 0 otherwise, and setSubTypeText rewrites the label to match.
                subTypeView.setSelected(!subTypeView.isSelected());
                setSubTypeText(subTypeView);
            }
        });

        // 选择类型
        typeSelector.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the options list: when selected, the arrow turns 180 degrees and the
                // options show; a second click reverses both.
                typeSelector.setSelected(!typeSelector.isSelected());
                if (typeSelector.isSelected()) {
                    arrowIcon.setRotation(180);
                    typeOptions.setVisibility(VISIBLE);
                } else {
                    arrowIcon.setRotation(0);
                    typeOptions.setVisibility(GONE);
                }
            }
        });

        // 主播间
        liveOption.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false tag means the live-room type; performClick on the selector toggles it
                // back off, which hides the options list after a choice.
                typeLabel.setTag(false);
                updateTypeUi();
                typeSelector.performClick();
            }
        });

        // 粉丝
        fansOption.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true tag marks the fans type, which isFansType reads when publishing.
                typeLabel.setTag(true);
                updateTypeUi();
                typeSelector.performClick();
            }
        });

        // 发布
        publishButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The || short-circuits, so validateCount runs only if the amount passes and at
                // most one toast appears per click.
                if (!validateAmount() || !validateCount()) {
                    return;
                }

                if (listener != null) {
                    LuckyPkgParams params = new LuckyPkgParams();
                    // The values go in as ints from the raw text; the sub-type and type choices
                    // become 1 or 0.
                    params.setMount(ParseUtils.parseInt(amountInput.getText().toString()));
                    params.setNum(ParseUtils.parseInt(countInput.getText().toString()));
                    params.setSubType(subTypeView.isSelected() ? 1 : 0);
                    params.setType(isFansType() ? 1 : 0);
                    listener.onActionWithParams(4, params);
                }
            }
        });

    }

    // 校验金额
    private boolean validateAmount() {
        // Empty text fails with a "please enter" toast. Otherwise the text is parsed as a double
        // and must not exceed 20000: 20000 passes, 20001 fails.
        String result = amountInput.getText().toString();
        if (TextUtils.isEmpty(result)) {
            ToastUtils.show("请输入" + AppConstants.COIN_UNIT + "金额!");
            return false;
        }

        double amountVal = ParseUtils.parseDouble(result);
        // 金额上限 20,000
        if (amountVal > 20000) {
            ToastUtils.show(AppConstants.COIN_UNIT + "金额单次最高20000球钻");
            return false;
        }

        return true;
    }

    // 校验总个数
    private boolean validateCount() {
        String result = countInput.getText().toString();
        if (TextUtils.isEmpty(result)) {
            ToastUtils.show("请输入" + AppConstants.COIN_UNIT + "个数!");
            return false;
        }

        // The count limit depends on the amount: amount 9 with count 150 fails the first rule, and
        // amount 10 with count 1001 fails the second, while amount 10 with count 150 passes.
        double countVal = ParseUtils.parseDouble(result);
        double amountVal = ParseUtils.parseDouble(amountInput.getText().toString());

        // 按总金额限制个数
        if (amountVal < 10 && countVal > 100) {
            ToastUtils.show(AppConstants.COIN_UNIT + "总球钻小于10时，最多设置100个" + AppConstants.COIN_UNIT);
            return false;
        }

        if (amountVal >= 10 && countVal > 1000) {
            ToastUtils.show(AppConstants.COIN_UNIT + "总球钻大于等于10时，最多设置1000个" + AppConstants.COIN_UNIT);
            return false;
        }

        return true;
    }

    private void initViews(Context context) {
        // Inflating with this as the root attaches the layout directly to this FrameLayout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.gl, this);

        amountInput = rootView.findViewById(R.id.zsy);
        countInput = rootView.findViewById(R.id.zs7); //编辑个数
        closeIcon = rootView.findViewById(R.id.lp);
        subTypeView = rootView.findViewById(R.id.zsg);  // 运气类型
        typeSelector = rootView.findViewById(R.id.z02);  // 选择类型
        arrowIcon = rootView.findViewById(R.id.z0l); // 箭头
        typeOptions = rootView.findViewById(R.id.z01);  //类型父节点
        typeLabel = rootView.findViewById(R.id.z0j); //类型 文本
        liveOption = rootView.findViewById(R.id.z0q); // 主播间
        fansOption = rootView.findViewById(R.id.z0t); // 粉丝间
        liveIcon = rootView.findViewById(R.id.z0m);
        liveLabel = findViewById(R.id.z0p);
        fansIcon = rootView.findViewById(R.id.z08);
        fansLabel = findViewById(R.id.z0s);
        publishButton = rootView.findViewById(R.id.eg);

        TextView amountDesc = rootView.findViewById(R.id.mj);
        // Each label is built from AppConstants.COIN_UNIT at runtime instead of fixed layout text.
        amountDesc.setText(AppConstants.COIN_UNIT + "个数");

        TextView subTypeDesc = rootView.findViewById(R.id.zsv);
        subTypeDesc.setText(AppConstants.COIN_UNIT + "类型");

        TextView tipView = rootView.findViewById(R.id.z0b);
        tipView.setText("单个" + AppConstants.COIN_UNIT + "不能超过20,000球钻");

        typeLabel.setText("直播间" + AppConstants.COIN_UNIT);
        liveLabel.setText("直播间" + AppConstants.COIN_UNIT);
        publishButton.setText("立即发" + AppConstants.COIN_UNIT);
        fansLabel.setText("粉丝" + AppConstants.COIN_UNIT);

        // Runs before bindListeners attaches the watchers, so clearing the fields here fires no
        // validation.
        resetForm();
    }

    // 重置表单
    private void resetForm() {
        // When called later from show(true), clearing fires the watchers with empty text; both
        // skip validation at length 0, so no toast appears.
        amountInput.getEditableText().clear();
        countInput.getEditableText().clear();
        amountInput.setHint("0");
        countInput.setHint("0");
        subTypeView.setSelected(false);
        setSubTypeText(subTypeView);
        typeSelector.setSelected(false);
        typeOptions.setVisibility(GONE);
        // The tag must be set before updateTypeUi, which reads it to pick the live-room highlight
        // as the default.
        typeLabel.setTag(false);
        updateTypeUi();
        // Dropping focus keeps the "0" hints visible after a reset, since the focus listener hides
        // them only while a field is focused.
        amountInput.clearFocus();
        countInput.clearFocus();
    }

    public LuckyPkgEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        bindListeners();
    }

    public LuckyPkgEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        bindListeners();
    }

    // 设置子类型切换文本
    private void setSubTypeText(TextView tv) {
        // The selected state shows the luck-type wording and offers normal as the other choice;
        // the other state does the reverse. Only the offered option is coloured.
        SpannableStringBuilder amountSpanBuilder = new SpannableStringBuilder();
        if (tv.isSelected()) {
            amountSpanBuilder
                    .append("当前为运气" + AppConstants.COIN_UNIT + "，改为")
                    .append(SpanUtils.colorText("普通" + AppConstants.COIN_UNIT, Color.parseColor("#fde5af")));
        } else {
            amountSpanBuilder
                    .append("当前为普通" + AppConstants.COIN_UNIT + "，改为")
                    .append(SpanUtils.colorText("运气" + AppConstants.COIN_UNIT, Color.parseColor("#fde5af")));
        }
        tv.setText(amountSpanBuilder);
    }

    private String trimLeadingZeros(String result) {
        // Empty or null input is returned unchanged.
        if (TextUtils.isEmpty(result)) {
            return result;
        }

        if (result.startsWith("0")) {
            // A lone "0" becomes empty so that the "0" hint shows instead of a typed zero.
            if (result.equals("0")) {
                return "";
            }
            // Removes the first character, which is the zero just checked.
            result = TextTruncateUtils.substringRange(result, 1, result.length());
            trimLeadingZeros(result);
        }

        return result;
    }

    // 是否粉丝类型
    private boolean isFansType() {
        // Only a Boolean true tag counts as fans; a null tag, a tag of another type or false all
        // mean the live-room type.
        return (typeLabel.getTag() != null && typeLabel.getTag() instanceof Boolean && (Boolean) typeLabel.getTag());
    }

    // 更新ui
    private void updateTypeUi() {
        // Exactly one option's icon and label pair is marked selected, and the header text is set
        // to the chosen type.
        if (isFansType()) {
            typeLabel.setText("粉丝" + AppConstants.COIN_UNIT);
            liveIcon.setSelected(false);
            liveLabel.setSelected(false);
            fansIcon.setSelected(true);
            fansLabel.setSelected(true);
        } else {
            typeLabel.setText("直播间" + AppConstants.COIN_UNIT);
            liveIcon.setSelected(true);
            liveLabel.setSelected(true);
            fansIcon.setSelected(false);
            fansLabel.setSelected(false);
        }
    }

    /**
     * With isClear false, the previous inputs and choices are kept and the view is only made
     * visible.
     */
    public void show(boolean isClear) {
        if (isClear) {
            resetForm();
        }
        setVisibility(View.VISIBLE);
    }

    public void setOnViewClickListener(LuckyPkgController.LuckyPkgActionListener listener) {
        this.listener = listener;
    }
}
