/*
 * Drives the banner strip shown above a live room: it loads advertising banners from
 * AdvertisingVM, appends a lucky-box entry when LuckyBoxController reports a group, and feeds the
 * combined list to CommonBannerView. Each banner whose transit is "1" or "2" gets a dialog
 * presenter keyed by relate type and transit. These presenters are rebuilt on every successful
 * load, reusing the ones whose key survives and destroying the rest. Clicking a transit "2" banner
 * selects its presenter, and the LiveDialogPresenter calls this class receives go to that
 * presenter, or to a no-op one when none is selected.
 */
package activities.register;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.data.live.data.entity.LiveActivitiesParam;
import com.talvitia.sports.baselib.data.live.data.entity.LuckyBoxGroup;
import com.talvitia.sports.common.utils.BannerJumpHandler;
import com.talvitia.sports.gsb2.widget.CommonBannerView;
import com.talvitia.sports.main.R;
import com.talvitia.sports.main.vm.AdvertisingVM;
import resource.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LiveBannerController implements LiveDialogPresenter {

    private FragmentActivity activity;
    private LiveActivitiesParam params;
    private RelativeLayout container;
    private CommonBannerView<CommonBannerInfo> bannerView;
    private ImageView closeButton;
    /**
     * Advertising entries from the last successful load, followed by a lucky-box entry when
     * luckyBoxGroup is set.
     */
    private List<CommonBannerInfo> banners = new ArrayList<>();
    private LuckyBoxController listener;
    private AdvertisingVM viewModel;
    private LuckyBoxGroup luckyBoxGroup;
    private boolean chatTabSelected;
    private boolean anchorTabSelected;
    /**
     * Starts as the chat tab label; setupBanner runs from the constructor, so it always sees this
     * initial value, while onCloseClick reads the current one to pick which closed flag to set.
     */
    private String tabName = "聊天";
    /**
     * Fallback target when no banner presenter is selected, so the forwarded show, hidden and
     * destroy calls never reach null.
     */
    private LiveDialogPresenter defaultPresenter = new NoopLiveDialogPresenter();
    /**
     * True until the first successful advertising result is processed; it is passed to each
     * LoginGiftDialog created, so only presenters made from that first result receive true.
     */
    private boolean firstLoad;
    private LiveDialogPresenter currentPresenter;
    /**
     * Presenters keyed by buildPresenterKey; updatePresenters replaces this map with a new one on
     * each successful load.
     */
    private Map<String, LiveDialogPresenter> presenters = new HashMap<>();

    public LiveBannerController(FragmentActivity activity,
                                AdvertisingVM viewModel,
                                RelativeLayout container,
                                LiveActivitiesParam params,
                                LuckyBoxController listener) {
        this.activity = activity;
        this.listener = listener;
        bannerView = container.findViewById(R.id.z26);
        closeButton = container.findViewById(R.id.z2x);
        bannerView.setDelayTime(3000);
        this.params = params;
        this.container = container;
        this.viewModel = viewModel;
        firstLoad = true;
        // Observation is set up before setupBanner asks for data, so the result of that first
        // request is seen.
        observeAdvertising();
        setupBanner();
    }


    private void observeAdvertising() {
        viewModel.advertisingData.observe(activity, new Observer<Resource<List<CommonBannerInfo>>>() {
            @Override
            public void onChanged(Resource<List<CommonBannerInfo>> listResource) {
                if (listResource == null || activity == null || activity.isFinishing()) {
                    return;
                }
                if (bannerView == null) {
                    return;
                }

                // Only successful results are applied; any other result leaves the current banners
                // and presenters untouched. The close button is shown when at least one
                // advertising banner arrived and is not hidden again here on an empty result.
                if (listResource.isSuccess()) {
                    banners.clear();
                    banners.addAll(listResource.getData());
                    if (banners.size() > 0) {
                        closeButton.setVisibility(View.VISIBLE);
                    }
                    // The lucky-box entry is appended after the list is cleared and refilled, so
                    // it sits after the advertising items; presenters are then rebuilt from the
                    // combined list.
                    addLuckyBoxBanner();
                    bannerView.setData(banners);
                    updatePresenters();
                    firstLoad = false;
                }

            }

        });

        // Click and close listeners are set once here, whether or not any data ever arrives.
        bannerView.setListener((info, position) -> onBannerClick(info, position));
        closeButton.setOnClickListener(view -> onCloseClick(view));

    }

    private LiveDialogPresenter getActivePresenter() {
        return currentPresenter == null ? defaultPresenter : currentPresenter;
    }

    /**
     * Keys look like relate type "5" with transit "2" giving "5_2"; a null info gives "_", and a
     * null field becomes the text "null" through string concatenation.
     */
    private String buildPresenterKey(CommonBannerInfo info) {
        String relateId = "";
        String transit = "";
        if (info != null) {
            relateId = info.getRelateType();
            transit = info.getTransit();
        }
        return relateId + "_" + transit;
    }

    /**
     * With an empty list every presenter is destroyed and the default is selected. Otherwise
     * transit "2" maps to LoginGiftDialog and "1" to ActivitiesInviteDialog; the first banner for
     * a key wins, and an existing presenter with the same key is moved into the new map instead of
     * being recreated. Whatever is left in the old map is then destroyed, and if it was selected,
     * selection falls back to the default.
     */
    private void updatePresenters() {
        if (banners == null || banners.isEmpty()) {
            if (presenters != null && !presenters.isEmpty()) {
                Collection<LiveDialogPresenter> collection = presenters.values();
                if (collection == null || collection.isEmpty()) {
                    return;
                }

                for (LiveDialogPresenter presenter : collection) {
                    presenter.onDestroy();
                }
                presenters.clear();
                currentPresenter = defaultPresenter;
                return;
            }
            return;
        }

        int size = banners.size();
        Map<String, LiveDialogPresenter> items = new HashMap<>();
        for (int i = 0; i < size; i++) {
            CommonBannerInfo info = banners.get(i);
            if (info == null) {
                continue;
            }
            String transit = info.getTransit();
            // Transit "0" banners open through BannerJumpHandler on click and need no presenter;
            // values other than "0", "1" and "2" get none either.
            if ("0".equals(transit)) {
                continue;
            }
            String key = buildPresenterKey(info);
            if ("2".equals(transit)) {
                LiveDialogPresenter presenter = items.get(key);
                if (presenter != null) {
                    continue;
                }
                presenter = presenters.get(key);
                if (presenter == null) {
                    presenter = new LoginGiftDialog(activity, params.getAnchorId(), info,
                            firstLoad);
                } else {
                    // Taking the reused presenter out of the old map keeps it out of the destroy
                    // pass below.
                    presenters.remove(key);
                }
                items.put(key, presenter);
            } else if ("1".equals(transit)) {
                LiveDialogPresenter presenter = items.get(key);
                if (presenter != null) {
                    continue;
                }
                presenter = presenters.get(key);
                if (presenter == null) {
                    presenter = new ActivitiesInviteDialog(activity, info);
                } else {
                    presenters.remove(key);
                }
                items.put(key, presenter);
            }
        }
        if (presenters != null && !presenters.isEmpty()) {
            Collection<LiveDialogPresenter> collection = presenters.values();
            if (collection != null && !collection.isEmpty()) {
                for (LiveDialogPresenter presenter : collection) {
                    // Presenters already carried into items are skipped, a second guard beside the
                    // removal above.
                    if (presenter == null || items.containsValue(presenter)) {
                        continue;
                    }
                    //切换到默认presenter
                    if (currentPresenter != null && currentPresenter == presenter) {
                        currentPresenter = defaultPresenter;
                    }
                    presenter.onDestroy();
                }
            }
        }
        presenters = items;
    }

    /**
     * Configures the banner widget, requests advertising on the chat tab, then registers for
     * lucky-box group changes and asks LuckyBoxController for a refresh; without a listener the
     * lucky-box part is skipped.
     */
    private void setupBanner() {
        bannerView.setPageTransformer(null);
        bannerView.setUnSelectRes(-1);
        bannerView.setSelectRes(-1);
        bannerView.setDelayTime(3000);
        bannerView.setCurrentType(2);
        bannerView.setLeftRightMargin(0);
        if ("聊天".equals(tabName)) {
            viewModel.getAdvertising();
        }
        if (listener == null) {
            return;
        }
        listener.setGroupListener(info -> onLuckyBoxChanged(info));
        listener.refreshBoxList();
    }

    private void onBannerClick(CommonBannerInfo info, int position) {
        // A lucky-box entry is recognised by its group and calls LuckyBoxController.onResume.
        // Other banners route by transit: empty or "0" open through BannerJumpHandler, "2" shows
        // the matching presenter, and "1" or any other value does nothing on click.
        if (info.getLuckyBoxGroup() != null) {
            listener.onResume();
        } else {
            String transit = info.getTransit();
            if (TextUtils.isEmpty(transit) || transit.equals("0")) {
                BannerJumpHandler.handleBannerClick(activity, info);
            } else if (transit.equals("2")) {
                String key = buildPresenterKey(info);
                // If no presenter exists for the key, the no-op presenter is selected, so show has
                // no visible effect.
                selectPresenter(key);
                show();
            }
        }
    }

    /**
     * Records the tab on which the strip was closed, stops looping and hides the whole container;
     * nothing in this class makes it visible again.
     */
    private void onCloseClick(View view) {
        if ("聊天".equals(tabName)) {
            chatTabSelected = true;
        } else if ("主播".equals(tabName)) {
            anchorTabSelected = true;
        }
        bannerView.setBannerCanLoop(false);
        container.setVisibility(View.GONE);
    }

    /**
     * When a group is already shown, its entry is swapped and the view refreshed at once. For the
     * first group, advertising is requested again and the entry appended; the next successful load
     * re-adds it after refilling the list.
     */
    private void onLuckyBoxChanged(LuckyBoxGroup group) {
        if (luckyBoxGroup != null) {
            removeLuckyBoxBanner();
            luckyBoxGroup = group;
            addLuckyBoxBanner();
            refreshBanners();
        } else {
            luckyBoxGroup = group;
            viewModel.getAdvertising();
            addLuckyBoxBanner();
        }
    }

    private void selectPresenter(String key) {
        LiveDialogPresenter dialogPresenter = presenters.get(key);
        if (dialogPresenter == null) {
            currentPresenter = defaultPresenter;
        } else {
            currentPresenter = dialogPresenter;
        }
    }

    /**
     * Each visibility change, shown or hidden, requests advertising again, then passes the flag to
     * every presenter in the map, not only the selected one.
     */
    @Override
    public void onVisibleChanged(final boolean isVisibleToUser) {
        if (viewModel != null) {
            viewModel.getAdvertising();
        }
        if (presenters == null || presenters.isEmpty()) {
            return;
        }
        for (Map.Entry<String, LiveDialogPresenter> entry : presenters.entrySet()) {
            if (entry == null) {
                continue;
            }
            if (entry.getValue() != null) {
                entry.getValue().onVisibleChanged(isVisibleToUser);
            }
        }
    }

    /**
     * With no group it does nothing. It does not refresh the view; callers use setData or
     * refreshBanners afterwards.
     */
    public void addLuckyBoxBanner() {
        if (luckyBoxGroup != null) {
            CommonBannerInfo info = new CommonBannerInfo();
            info.setLuckyBoxGroup(luckyBoxGroup);
            banners.add(info);
        }
    }

    /**
     * Removes only the first banner carrying a lucky-box group, then stops.
     */
    public void removeLuckyBoxBanner() {
        Iterator<CommonBannerInfo> iterable = banners.iterator();
        while (iterable.hasNext()) {
            CommonBannerInfo info = iterable.next();
            if (info.getLuckyBoxGroup() != null) {
                iterable.remove();
                break;
            }
        }
    }

    /**
     * Destroys and forgets all presenters but leaves currentPresenter as it was.
     */
    public void destroyPresenters() {
        if (presenters != null && !presenters.isEmpty()) {
            Collection<LiveDialogPresenter> collection = presenters.values();
            if (collection == null || collection.isEmpty()) {
                return;
            }

            for (LiveDialogPresenter presenter : collection) {
                presenter.onDestroy();
            }

            presenters.clear();
        }
    }

    public void setTabName(String tab) {
        this.tabName = tab;
    }

    public void refreshBanners(){
        bannerView.setData(banners);
    }

    @Override
    public void show() {
        getActivePresenter().show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        getActivePresenter().onHiddenChanged(hidden);
    }

    /**
     * Only the selected presenter, or the no-op one, is destroyed here; destroyPresenters handles
     * the whole map.
     */
    @Override
    public void onDestroy() {
        getActivePresenter().onDestroy();
    }

    public boolean isAnchorTabSelected() {
        return anchorTabSelected;
    }

    public boolean isChatTabSelected() {
        return chatTabSelected;
    }
}
