/*
 * Bottom-sheet style dialog that lists MaterialBuy purchase records in a RecyclerView. The three
 * fields buyList, payType and payDetailAdapter carry data between updateData and setupViews, so
 * data can arrive before or after the views exist. Callers drive it through updateData rather than
 * calling show directly.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb2.model.entity.MaterialBuy;
import com.talvitia.sports.gsb2.view.ui.adapter.MaterialDetailPayDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class MaterialPayDetailDialog extends Dialog{
    /**
     * Starts as an empty list, so setupViews can build an adapter even if updateData was never
     * called.
     */
    protected List<MaterialBuy> buyList=new ArrayList<>();
    private Context context;
    private MaterialDetailPayDetailAdapter payDetailAdapter;
    private String payType;

    public MaterialPayDetailDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;

    }

    protected void setupViews(){
        //关闭按钮
        findViewById(R.id.lm8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView rv=(RecyclerView) findViewById(R.id.p5);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        // Replaces a list a subclass may have nulled, so the adapter is never built on null.
        if(buyList==null){
            buyList=new ArrayList<>();
        }
        payDetailAdapter=new MaterialDetailPayDetailAdapter(buyList);
        // The pay type is forwarded only if updateData supplied one before the first show.
        if(payType!=null){
            payDetailAdapter.setPayType(payType);
        }
        rv.setAdapter(payDetailAdapter);
    }

    /**
     * A null list is ignored and the dialog stays hidden. Before the first show the adapter does
     * not exist yet, so buyList and tc are kept and setupViews hands them over in onCreate.
     */
    public void updateData(List<MaterialBuy> list,String tc){
        if (list==null){
            return;
        }

        buyList=list;
        payType=tc;

        // The adapter exists only after onCreate has run. From then on, new data goes straight
        // into it and the list is redrawn.
        if(payDetailAdapter!=null){
            payDetailAdapter.setPayType(tc);
            payDetailAdapter.setNewData(buyList);
            payDetailAdapter.notifyDataSetChanged();
        }

        // On the first call, show runs onCreate, which reads the fields stored just above.
        this.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wj);

        // Any exception while setting up the window or binding the list is printed and swallowed,
        // so the dialog can appear only partly set up.
        try{
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Bottom gravity, full width, a transparent background and the dialog_bottom animation
            // together make the window slide up from the bottom edge.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawableResource(R.color.transparent); // 设置透明背景
            dialogWindow.setWindowAnimations(R.style.dialog_bottom); // 设置窗口弹出动画

            setupViews();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
