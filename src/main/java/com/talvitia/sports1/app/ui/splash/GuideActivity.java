/*
 * Shows a three-page swipeable guide of full-screen images, then hands off to ULogActivity.
 * onCreate builds one ImageView per page into the images list, which a PagerAdapter serves by
 * position, and registers the activity as the pager's page-change listener. The scroll and
 * selection callbacks swap which of the two indicator dots looks current. Near and on the last
 * page, they hide the dots and show the next-step button. Tapping that button or the third image
 * calls complete, which starts ULogActivity and finishes the guide.
 */
package com.talvitia.sports1.app.ui.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvitia.sports.R;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports1.app.ui.main.ULogActivity;

import java.util.ArrayList;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {
    private static final String TAG = "GuideActivity";
    private ViewPager guidePager;
    private ImageView guideNextStep;
    private View guideIndicatorlayout;
    private View guideIndicatorOne;
    private View guideIndicatorTwo;
    /**
     * The list index matches the pager position; each page is one view built once in onCreate, and
     * the adapter reuses it.
     */
    private ArrayList<ImageView> images = new ArrayList<>();

    public GuideActivity() {
    }

    @Override
    @SuppressLint({"SourceLockedOrientationActivity"})
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.zk);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Below API 26 orientation is locked to portrait. From API 28, short-edges cutout mode lets
        // the full-screen image reach into the cutout area. API 26 and 27 get neither.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams p = this.getWindow().getAttributes();
            p.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            this.getWindow().setAttributes(p);
        }

        this.guideNextStep = (ImageView) this.findViewById(R.id.l3);
        this.guidePager = (ViewPager) this.findViewById(R.id.ls);
        this.guideIndicatorlayout = this.findViewById(R.id.lc);
        this.guideIndicatorOne = this.findViewById(R.id.l5);
        this.guideIndicatorTwo = this.findViewById(R.id.ld);
        // The array needs at least three entries, one per page, or the indexing below throws.
        Integer[] guideImages = DensityUtils.ViewStyleHelper.getGuideImages();
        ImageView iv = new ImageView(this);
        iv.setBackgroundColor(this.getResources().getColor(R.color.white));
        iv.setImageResource(guideImages[0]);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        this.images.add(iv);
        iv = new ImageView(this);
        iv.setBackgroundColor(this.getResources().getColor(R.color.white));
        iv.setImageResource(guideImages[1]);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        this.images.add(iv);
        iv = new ImageView(this);
        iv.setBackgroundColor(this.getResources().getColor(R.color.white));
        iv.setImageResource(guideImages[2]);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // Only the last page responds to a tap, which gives a second way to finish besides the
        // next-step button.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuideActivity.this.complete();
            }
        });
        this.images.add(iv);
        this.guidePager.setAdapter(new PagerAdapter() {
            @Override
            @NonNull
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The view itself is returned as the page key, which is why isViewFromObject can
                // compare by identity.
                container.addView((View) GuideActivity.this.images.get(position));
                GuideActivity.this.images.get(position).setLayoutParams(new ViewPager.LayoutParams());
                return GuideActivity.this.images.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the stored view lets the pager add it again when it instantiates that
                // position later.
                container.removeView((View) GuideActivity.this.images.get(position));
            }

            @Override
            public int getCount() {
                return GuideActivity.this.images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        this.guidePager.addOnPageChangeListener(this);
        this.guideNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuideActivity.this.complete();
            }
        });
    }

    /**
     * Both the next-step button and the third image lead here.
     */
    private void complete() {
        Intent intent = new Intent(this.getBaseContext(), ULogActivity.class);
        // finish() then drops the guide so back cannot return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a drag, position is the left page. Between pages 1 and 2, past 80% the button
        // shows and the dots hide; below that the dots stay and the button is hidden.
        if (position == 2) {
            this.guideNextStep.setVisibility(View.VISIBLE);
        } else if (position == 1 && positionOffsetPixels > 0) {
            if ((double) positionOffset > 0.8D) {
                this.guideNextStep.setVisibility(View.VISIBLE);
                this.guideIndicatorlayout.setVisibility(View.INVISIBLE);
            } else if ((double) positionOffset < 0.2D) {
                this.guideNextStep.setVisibility(View.INVISIBLE);
                this.guideIndicatorlayout.setVisibility(View.VISIBLE);
            } else {
                this.guideNextStep.setVisibility(View.INVISIBLE);
                this.guideIndicatorlayout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onPageSelected(int position) {
        // Two dots cover pages 0 and 1, and page 2 hides them instead. When swiping back from page
        // 2, case 1 only swaps the dot backgrounds; it is onPageScrolled, once the offset drops to
        // 0.8 or below, that shows the dots again and hides the button.
        switch (position) {
            case 0:
                this.switchBtnImage(this.guideIndicatorOne, this.guideIndicatorTwo);
                break;
            case 1:
                this.switchBtnImage(this.guideIndicatorTwo, this.guideIndicatorOne);
                break;
            case 2:
                this.guideIndicatorlayout.setVisibility(View.INVISIBLE);
                this.guideNextStep.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The first argument gets drawable ny and the second gets nw, so the argument order decides
     * which dot looks current.
     */
    private void switchBtnImage(View on, View off) {
        on.setBackgroundResource(R.drawable.ny);
        off.setBackgroundResource(R.drawable.nw);
    }

    /**
     * Resizes the next-step button, the dot row's bottom margin and three dot views according to
     * how far the screen height differs from 1675.
     */
    private void adjustUI() {
        int defaultHeight = 1675;
        int screenHeight = DensityUtils.ViewStyleHelper.getScreenHeight();
        int newHeight = screenHeight - defaultHeight;
        ViewGroup.MarginLayoutParams view = (ViewGroup.MarginLayoutParams) this.findViewById(R.id.l3).getLayoutParams();
        // Example: a screen height of 2166 gives newHeight 491, so the margin is 41 + 491 * 14.5 /
        // 491 = 55.5 before scaling. A height of 1675 leaves it at 41, and shorter screens go
        // below 41.
        view.bottomMargin = (int) this.computeSize(41.0F, newHeight, 491, 14.5F);
        view.height = (int) this.computeSize(24.0F, newHeight, 491, 4.0F);
        view.width = (int) this.computeSize(72.0F, newHeight, 491, 12.0F);
        ImageView view1 = (ImageView) this.findViewById(R.id.l3);
        ViewGroup.MarginLayoutParams view2 = (ViewGroup.MarginLayoutParams) this.findViewById(R.id.lc).getLayoutParams();
        view2.bottomMargin = (int) this.computeSize(17.7F, newHeight, 491, 4.7F);
        ViewGroup.LayoutParams view3 = this.findViewById(R.id.l5).getLayoutParams();
        // All three dot views share this size, and the ld view also uses it as its start and end
        // margins.
        int size = (int) this.computeSize(7.4F, newHeight, 491, 2.2F);
        view3.width = size;
        view3.height = size;
        view2 = (ViewGroup.MarginLayoutParams) this.findViewById(R.id.ld).getLayoutParams();

        // If the relative-margin setters throw, the same spacing falls back to left and right
        // margins.
        try {
            view2.width = size;
            view2.height = size;
            view2.setMarginStart(size);
            view2.setMarginEnd(size);
        } catch (Exception e) {
            e.printStackTrace();
            view2.leftMargin = size;
            view2.rightMargin = size;
        }

        view3 = this.findViewById(R.id.lh).getLayoutParams();
        view3.width = size;
        view3.height = size;
    }

    /**
     * The result is linear in newHeight: h0 at a height of 1675, growing by m for every 491 above
     * it; the total then goes through scaleSize.
     */
    private float computeSize(float h0, int newHeight, int h1, float m) {
        return DensityUtils.ViewStyleHelper.scaleSize(h0 + (float) newHeight * m / (float) h1);
    }
}
