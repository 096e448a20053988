/*
 * Builds a screen whose layout and widgets are found by resource name at run time, so any name
 * that does not resolve yields 0 and that widget is treated as absent. On creation it shows the
 * "scene" extra, runs eleven helper routines in a fixed order, and wires an action button and a
 * retry button. The action button reads the input widgets, shows a summary with a progress view,
 * and saves type, mode and time to a private preferences file named after the class. After a
 * random delay on a worker thread, the main thread resets the status. onResume reads the same
 * three keys back into the status view.
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class BaseOrderStyleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 加载布局
        int layoutId = getResources().getIdentifier("base_activity_order_style", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has this name; the screen is then left without
        // content, every later findViewById yields null, and the null checks below skip all view
        // work.
        if(layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseOrderStyleActivity", "Layout not found: base_activity_order_style");
        }
        
        // 处理Intent
        String scene = null;
        if(getIntent() != null) {
            // The extra is optional, and a null scene is shown and logged as "default".
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseOrderStyleActivity", "BaseOrderStyleActivity created, scene=" + (scene != null ? scene : "default"));
        
        // The eleven helpers run once here, before any view lookup. Each one builds its own
        // objects and returns nothing, so only this call order is fixed.
        syncMessageMediaEntity();
        createChatSessionList();
        createApiLayoutCache();
        createHelpAdapterList();
        syncMessageGroupList();
        processPluginCommonInfo();
        buildFilterLayoutList();
        createFileLogData();
        setupGraphThemeConfig();
        startNetworkScoreDetail();
        bindMediaMatchConfig();
        

        
        // 查找View组件
        int actionId=getResources().getIdentifier("btn_action","id",getPackageName()),_statusId=getResources().getIdentifier("tv_status","id",getPackageName()),
            progressId=getResources().getIdentifier("progress_loading","id",getPackageName()),
            _inputId=getResources().getIdentifier("et_input","id",getPackageName()),
            _cbId=getResources().getIdentifier("cb_enable","id",getPackageName()),
            retryId=getResources().getIdentifier("btn_retry","id",getPackageName()),
            spinnerId=getResources().getIdentifier("sp_type","id",getPackageName()),
            _rgId=getResources().getIdentifier("rg_mode","id",getPackageName()),
            rbA=getResources().getIdentifier("rb_a","id",getPackageName()),
            rbB=getResources().getIdentifier("rb_b","id",getPackageName());
        // The same variable holds first the action button and then the retry button; each listener
        // is attached before the variable is reused.
        View button;
        // Each widget is looked up only when its name resolved, so a missing id gives a null
        // reference rather than a lookup with id 0.
        final TextView statusView=_statusId!=0?(TextView)findViewById(_statusId):null;
        final android.view.View progressView=progressId!=0?findViewById(progressId):null;
        final EditText inputView=_inputId!=0?(EditText)findViewById(_inputId):null;
        final CheckBox enableBox=_cbId!=0?(CheckBox)findViewById(_cbId):null;
        final Spinner typeSpinner=spinnerId!=0?(Spinner)findViewById(spinnerId):null;
        final RadioGroup modeGroup=_rgId!=0?(RadioGroup)findViewById(_rgId):null;
        final Handler mainHandler=new Handler(Looper.getMainLooper());
        // The file name and the keys last_type, last_mode and last_action_ts must match those read
        // in onResume, or the summary there falls back to "idle".
        final SharedPreferences sp=getSharedPreferences("BaseOrderStyleActivity",Context.MODE_PRIVATE);
        
        // 从Intent获取传递的数据
        if(statusView!=null){
            // onResume runs after onCreate and sets this same view again, so the scene text is
            // replaced as soon as the screen resumes.
            statusView.setText((scene!=null?scene:"default"));
        }
        
        // 初始化Spinner
        if(typeSpinner!=null){
            // The three fixed choices are the only values that can reach last_type, apart from
            // "none" when no spinner or selection exists.
            ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        
        if(actionId!=0){
            button=findViewById(actionId);
            if(button!=null){
                // These final copies are the references the anonymous listener captures; any of
                // them may be null, and each use inside checks for that.
                final EditText et=inputView;final CheckBox cb=enableBox;
                final Spinner spType=typeSpinner;final RadioGroup rg=modeGroup;
                final TextView tv=statusView;final android.view.View progress=progressView;
                View.OnClickListener actionListener=new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        // Reads every widget with a default when it is absent: text "", enable
                        // false, type "none" and mode "none". It then runs one helper, writes the
                        // summary, shows progress, saves type, mode and the current time with
                        // apply(), which writes in the background, and starts the delay thread.
                        // Any exception is logged rather than thrown.
                        try{
                            String text=et!=null?et.getText().toString():"";
                            boolean enable=cb!=null&&cb.isChecked();
                            String type=spType!=null&&spType.getSelectedItem()!=null?spType.getSelectedItem().toString():"none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, which
                            // matches neither rb_a nor rb_b and so gives mode "none".
                            int id=rg!=null?rg.getCheckedRadioButtonId():-1;
                            // If the checked id equals the id resolved for rb_b, mode is "B". If
                            // both names failed to resolve, both ids are 0 and cannot match -1 or
                            // a real id, so mode stays "none".
                            String mode=id==rbA?"A":(id==rbB?"B":"none");
                            
                            // 根据选择调用不同的处理
                            if(enable){
                                // A checked box runs the same helper that onResume runs; an
                                // unchecked or missing box runs the helper that retry uses.
                                syncMessageMediaEntity();
                            } else {
                                createChatSessionList();
                            }
                            
                            // 更新UI
                            if(tv!=null){
                                // For example, input "x", box checked, spinner on "beta" and rb_a
                                // checked give "Action: x enable=true type=beta mode=A".
                                tv.setText("Action: "+text+" enable="+enable+" type="+type+" mode="+mode);
                            }
                            
                            // 显示进度
                            if(progress!=null){
                                progress.setVisibility(android.view.View.VISIBLE);
                            }
                            
                            // 保存状态
                            sp.edit().putString("last_type",type).putString("last_mode",mode).putLong("last_action_ts",System.currentTimeMillis()).apply();
                            
                            // 模拟处理
                            new Thread(new Runnable(){
                                @Override
                                public void run(){
                                    try{
                                        // Math.random() is in [0,1), so the product lies in
                                        // [0,400) and truncates to 0..399, giving a delay of 200
                                        // to 599 ms.
                                        int d=200+(int)(Math.random()*400);
                                        Thread.sleep(d);
                                    }catch(InterruptedException e){}
                                    // This post still happens after an interrupted sleep, because
                                    // the interrupt is swallowed above. Views may only be touched
                                    // on the main thread, so the reset goes through the
                                    // main-looper Handler rather than running on this worker.
                                    mainHandler.post(new Runnable(){
                                        @Override
                                        public void run(){
                                            if(tv!=null){
                                                // Each click starts its own thread. With fast
                                                // repeated clicks, the first thread to finish resets
                                                // the text and hides progress while later ones are
                                                // still waiting.
                                                tv.setText("BaseOrderStyleActivity ready");
                                            }
                                            if(progress!=null){
                                                progress.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        }catch(Exception e){
                            Log.w("BaseOrderStyleActivity","Action failed: "+e.getMessage());
                        }
                    }
                };
                button.setOnClickListener(actionListener);
            }
        }
        
        if(retryId!=0){
            button=findViewById(retryId);
            if(button!=null){
                final TextView tv=statusView;
                View.OnClickListener retryListener=new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        try{
                            // Retry only reruns the helper also used for an unchecked action. It
                            // leaves the preferences and the progress view as they are.
                            createChatSessionList();
                            if(tv!=null){
                                tv.setText("Retry");
                            }
                        }catch(Exception e){
                            Log.w("BaseOrderStyleActivity","Retry failed: "+e.getMessage());
                        }
                    }
                };
                button.setOnClickListener(retryListener);
            }
        }
    }
    
    /**
     * Runs after onCreate and on every return to the screen, so the status always ends up showing
     * the saved state rather than the scene.
     */
    @Override
    protected void onResume(){
        super.onResume();
        try{
            syncMessageMediaEntity();
            
            SharedPreferences sp=getSharedPreferences("BaseOrderStyleActivity",Context.MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved. For example, after an action with
            // "beta" and mode A the text becomes "last=<epoch ms> type=beta mode=A", and before
            // any action it is "idle".
            long ts=sp.getLong("last_action_ts",0L);
            String t=sp.getString("last_type","");
            String m=sp.getString("last_mode","");
            TextView tv=null;
            // The status view is looked up again here, because onCreate keeps it only in a local.
            int sid=getResources().getIdentifier("tv_status","id",getPackageName());
            if(sid!=0) tv=(TextView)findViewById(sid);
            if(tv!=null){
                tv.setText(ts>0?("last="+ts+" type="+t+" mode="+m):"idle");
            }
        }catch(Exception e){
            Log.w("BaseOrderStyleActivity","onResume action failed: "+e.getMessage());
        }
    }
    /**
     * Like every helper below, it creates new instances, calls init() on both before any other
     * call, then a fixed series of methods. Nothing is returned or kept, so repeated calls share
     * no state through this class.
     */
    private void bindMediaMatchConfig(){BaseFeedbackEntity obj_BaseFeedbackEntity=new BaseFeedbackEntity();GenChatEntity obj_GenChatEntity=new GenChatEntity();obj_BaseFeedbackEntity.init();obj_GenChatEntity.init();obj_BaseFeedbackEntity.resetGridData();obj_BaseFeedbackEntity.flushModelData();obj_BaseFeedbackEntity.tickFive();obj_BaseFeedbackEntity.loadImageData();obj_GenChatEntity.runDeviceBatch();obj_GenChatEntity.idleTickE();obj_GenChatEntity.runModelRelay();obj_GenChatEntity.idleTickD();}
    private void buildFilterLayoutList(){ProMatchEntity obj_ProMatchEntity=new ProMatchEntity();GenChatEntity obj_GenChatEntity=new GenChatEntity();obj_ProMatchEntity.init();obj_GenChatEntity.init();obj_ProMatchEntity.syncEditData();obj_ProMatchEntity.syncSettingData();obj_ProMatchEntity.idleDeviceStep();obj_GenChatEntity.runSettingRelay();obj_GenChatEntity.runNetworkBatch();obj_GenChatEntity.runAdapterBatch();}
    private void createApiLayoutCache(){ProModelData obj_ProModelData=new ProModelData();GenChatEntity obj_GenChatEntity=new GenChatEntity();obj_ProModelData.init();obj_GenChatEntity.init();obj_ProModelData.runAdapterDataCycle();obj_ProModelData.runImageCycle();obj_ProModelData.runStyleCycle();obj_ProModelData.runProSettingCycle();obj_ProModelData.runStyleAdapterCycle();obj_ProModelData.runListCycle();obj_GenChatEntity.runNotifyBatch();obj_GenChatEntity.runSettingImageRelay();obj_GenChatEntity.runAdapterBatch();obj_GenChatEntity.idleTickH();}
    /**
     * Called from onCreate, from the action button when the box is unchecked, and from retry, each
     * time with new objects.
     */
    private void createChatSessionList(){ProMatchEntity obj_ProMatchEntity=new ProMatchEntity();GenChatEntity obj_GenChatEntity=new GenChatEntity();obj_ProMatchEntity.init();obj_GenChatEntity.init();obj_ProMatchEntity.refreshSettingsState();obj_ProMatchEntity.syncModelData();obj_ProMatchEntity.syncChatState();obj_GenChatEntity.runHelperRelay();obj_GenChatEntity.runNotifyBatch();}
    private void createFileLogData(){ModContactEntity obj_ModContactEntity=new ModContactEntity();GenChatEntity obj_GenChatEntity=new GenChatEntity();obj_ModContactEntity.init();obj_GenChatEntity.init();obj_ModContactEntity.refreshAppImage();obj_ModContactEntity.recurseProProfile();obj_ModContactEntity.loadGenHelperData();obj_GenChatEntity.runModelRelay();obj_GenChatEntity.runImageRelay();obj_GenChatEntity.idleTickD();obj_GenChatEntity.idleTickC();}
    private void createHelpAdapterList(){ExtProfileEntity obj_ExtProfileEntity=new ExtProfileEntity();GenChatEntity obj_GenChatEntity=new GenChatEntity();obj_ExtProfileEntity.init();obj_GenChatEntity.init();obj_ExtProfileEntity.idleWaitTiny();obj_ExtProfileEntity.applySettingData();obj_ExtProfileEntity.idleWaitMedium();obj_ExtProfileEntity.syncChatSession();obj_GenChatEntity.runPayBatch();obj_GenChatEntity.idleTickE();obj_GenChatEntity.runCameraBatch();obj_GenChatEntity.runHelperBatch();}
    private void processPluginCommonInfo(){ProModelData obj_ProModelData=new ProModelData();GenChatEntity obj_GenChatEntity=new GenChatEntity();obj_ProModelData.init();obj_GenChatEntity.init();obj_ProModelData.runClientCycle();obj_ProModelData.runJsonSettingsCycle();obj_ProModelData.idleCycle();obj_ProModelData.runImageListCycle();obj_GenChatEntity.runModelRelay();obj_GenChatEntity.runSettingImageRelay();obj_GenChatEntity.runChatRelay();}
    private void setupGraphThemeConfig(){VipEditEntity obj_VipEditEntity=new VipEditEntity();GenChatEntity obj_GenChatEntity=new GenChatEntity();obj_VipEditEntity.init();obj_GenChatEntity.init();obj_VipEditEntity.syncViewTwice();obj_VipEditEntity.syncModelOnce();obj_VipEditEntity.idleBurst();obj_GenChatEntity.runModelRelay();obj_GenChatEntity.runProfileBatch();obj_GenChatEntity.idleTickD();}
    private void startNetworkScoreDetail(){ProProfileData obj_ProProfileData=new ProProfileData();GenChatEntity obj_GenChatEntity=new GenChatEntity();obj_ProProfileData.init();obj_GenChatEntity.init();obj_ProProfileData.cycleChartUpdate();obj_ProProfileData.spinFiveTimes();obj_ProProfileData.pauseBriefly();obj_ProProfileData.syncClientCycle();obj_ProProfileData.loadImageData();obj_GenChatEntity.runNotifyBatch();obj_GenChatEntity.idleTickG();obj_GenChatEntity.runProfileBatch();obj_GenChatEntity.runBaseRelay();}
    private void syncMessageGroupList(){GenNotifyEntity obj_GenNotifyEntity=new GenNotifyEntity();GenChatEntity obj_GenChatEntity=new GenChatEntity();obj_GenNotifyEntity.init();obj_GenChatEntity.init();obj_GenNotifyEntity.listLoop();obj_GenNotifyEntity.applyNotifyStep();obj_GenNotifyEntity.triggerCameraRoute();obj_GenNotifyEntity.emptyTick();obj_GenChatEntity.runChatRelay();obj_GenChatEntity.idleTickA();obj_GenChatEntity.idleTickF();obj_GenChatEntity.runPayBatch();}
    /**
     * Called from onCreate, from onResume and from the action button when the box is checked, so
     * it runs at least twice when the screen first appears.
     */
    private void syncMessageMediaEntity(){ProSettingEntity obj_ProSettingEntity=new ProSettingEntity();GenChatEntity obj_GenChatEntity=new GenChatEntity();obj_ProSettingEntity.init();obj_GenChatEntity.init();obj_ProSettingEntity.pauseFiveLoops();obj_ProSettingEntity.refreshDeviceOnce();obj_ProSettingEntity.idleOnce();obj_ProSettingEntity.refreshSplashTwice();obj_GenChatEntity.idleTickH();obj_GenChatEntity.idleTickD();obj_GenChatEntity.idleTickE();}

}
