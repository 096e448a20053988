/*
 * Fills the router's table for the INFORMATION group with 25 entries: 14 activities, 9 fragments
 * and 2 providers, taken from the gsb1, gsb2 and micro_video packages. The router passes its
 * shared route map to loadInto when this group is first needed. After that it resolves a path by
 * exact, case-sensitive key, so /INFORMATION/settingsactivity would not match
 * /INFORMATION/SettingsActivity, even though each RouteMeta stores the lowercase form.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talvitia.sports.gsb1.HomeInformationFragment;
import com.talvitia.sports.gsb1.MainInformationFragment;
import com.talvitia.sports.gsb1.ui.community.presenter.InfoHttpApiProvider;
import com.talvitia.sports.gsb1.ui.community.presenter.ReportProvider;
import com.talvitia.sports.gsb1.ui.community.view.CommunityHotFragmentNew;
import com.talvitia.sports.gsb1.ui.community.view.CreateMomentActivity;
import com.talvitia.sports.gsb1.ui.community.view.SFootBSActivity;
import com.talvitia.sports.gsb1.ui.detail.AudienceListActivity;
import com.talvitia.sports.gsb1.ui.detail.CompMatchHonorActivity;
import com.talvitia.sports.gsb1.ui.detail.EventDetailActivity;
import com.talvitia.sports.gsb1.ui.detail.FeaturedActivity;
import com.talvitia.sports.gsb1.ui.detail.NTDetailActivityLollipop;
import com.talvitia.sports.gsb1.ui.detail.SettingsActivity;
import com.talvitia.sports.gsb1.ui.home.view.LiveRManLiActivity;
import com.talvitia.sports.gsb1.ui.home.view.SpPwActivity;
import com.talvitia.sports.gsb1.ui.personal.view.community.PersonalPostReleaseFragment;
import com.talvitia.sports.gsb1.ui.personal.view.info.InfoZoneCommentFragment;
import com.talvitia.sports.gsb1.ui.personal.view.info.InfoZonePublishFragment;
import com.talvitia.sports.gsb1.ui.personal.view.info.SystemNotificationActivity;
import com.talvitia.sports.gsb2.view.ui.activity.AnPActivity;
import com.talvitia.sports.gsb2.view.ui.activity.ChannelListActivity;
import com.talvitia.sports.gsb2.view.ui.fragemnt.MaterialPublishFragment;
import com.talvitia.sports.gsb2.view.ui.home.MaterialConsumeFragment;
import com.talvitia.sports.gsb2.view.ui.home.MaterialSubscribeFragment;
import com.talvitia.sports.micro_video.activity.SysMLiActivity;

import java.util.Map;

public class ARouter$$Group$$INFORMATION implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Most keys here repeat the simple class name after /INFORMATION/, so the target can be read
    // straight from the key. The four exceptions are InformationDetailActivity, UserVedioDetail
    // and the two provider keys at the end.
    atlas.put("/INFORMATION/AnPActivity", RouteMeta.build(RouteType.ACTIVITY, AnPActivity.class, "/information/anpactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/ChannelListActivity", RouteMeta.build(RouteType.ACTIVITY, ChannelListActivity.class, "/information/channellistactivity", "information", null, -1, Integer.MIN_VALUE));
    // CommunityHotFragmentNew is a FRAGMENT route. Each navigation returns a fresh instance built
    // through its no-argument constructor, with the postcard's extras as its arguments, so that
    // constructor must exist and be public.
    atlas.put("/INFORMATION/CommunityHotFragmentNew", RouteMeta.build(RouteType.FRAGMENT, CommunityHotFragmentNew.class, "/information/communityhotfragmentnew", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/CompMatchHonorActivity", RouteMeta.build(RouteType.ACTIVITY, CompMatchHonorActivity.class, "/information/compmatchhonoractivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/CreateMomentActivity", RouteMeta.build(RouteType.ACTIVITY, CreateMomentActivity.class, "/information/createmomentactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/EventDetailActivity", RouteMeta.build(RouteType.ACTIVITY, EventDetailActivity.class, "/information/eventdetailactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/FeaturedActivity", RouteMeta.build(RouteType.ACTIVITY, FeaturedActivity.class, "/information/featuredactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/HomeInformationFragment", RouteMeta.build(RouteType.FRAGMENT, HomeInformationFragment.class, "/information/homeinformationfragment", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/InfoZoneCommentFragment", RouteMeta.build(RouteType.FRAGMENT, InfoZoneCommentFragment.class, "/information/infozonecommentfragment", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/InfoZonePublishFragment", RouteMeta.build(RouteType.FRAGMENT, InfoZonePublishFragment.class, "/information/infozonepublishfragment", "information", null, -1, Integer.MIN_VALUE));
    // The key InformationDetailActivity opens AudienceListActivity. The class can move or be
    // renamed without touching callers as long as this line still points at it.
    atlas.put("/INFORMATION/InformationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AudienceListActivity.class, "/information/informationdetailactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/LiveRManLiActivity", RouteMeta.build(RouteType.ACTIVITY, LiveRManLiActivity.class, "/information/livermanliactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/MainInformationFragment", RouteMeta.build(RouteType.FRAGMENT, MainInformationFragment.class, "/information/maininformationfragment", "information", null, -1, Integer.MIN_VALUE));
    // The three Material fragments come from different gsb2 packages, view.ui.home and
    // view.ui.fragemnt. Route keys carry no package, so moving one of these classes changes only
    // its import here.
    atlas.put("/INFORMATION/MaterialConsumeFragment", RouteMeta.build(RouteType.FRAGMENT, MaterialConsumeFragment.class, "/information/materialconsumefragment", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/MaterialPublishFragment", RouteMeta.build(RouteType.FRAGMENT, MaterialPublishFragment.class, "/information/materialpublishfragment", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/MaterialSubscribeFragment", RouteMeta.build(RouteType.FRAGMENT, MaterialSubscribeFragment.class, "/information/materialsubscribefragment", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/NTDetailActivityLollipop", RouteMeta.build(RouteType.ACTIVITY, NTDetailActivityLollipop.class, "/information/ntdetailactivitylollipop", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/PersonalPostReleaseFragment", RouteMeta.build(RouteType.FRAGMENT, PersonalPostReleaseFragment.class, "/information/personalpostreleasefragment", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/SFootBSActivity", RouteMeta.build(RouteType.ACTIVITY, SFootBSActivity.class, "/information/sfootbsactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/SettingsActivity", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/information/settingsactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/SpPwActivity", RouteMeta.build(RouteType.ACTIVITY, SpPwActivity.class, "/information/sppwactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/SystemNotificationActivity", RouteMeta.build(RouteType.ACTIVITY, SystemNotificationActivity.class, "/information/systemnotificationactivity", "information", null, -1, Integer.MIN_VALUE));
    // The key UserVedioDetail opens SysMLiActivity, the only target in this group taken from the
    // micro_video package.
    atlas.put("/INFORMATION/UserVedioDetail", RouteMeta.build(RouteType.ACTIVITY, SysMLiActivity.class, "/information/uservediodetail", "information", null, -1, Integer.MIN_VALUE));
    // PROVIDER routes are not screens. The router creates the class once, calls its init with a
    // context and caches the instance, then hands that same object back on every later request.
    // InfoHttpApiProvider and ReportProvider therefore each live as one instance per process.
    atlas.put("/INFORMATION/info_http_api_provider", RouteMeta.build(RouteType.PROVIDER, InfoHttpApiProvider.class, "/information/info_http_api_provider", "information", null, -1, Integer.MIN_VALUE));
    // Like the key above, this key is lowercase and differs from its class name, so a request for
    // /INFORMATION/ReportProvider finds no entry in this group.
    atlas.put("/INFORMATION/ireport_provider", RouteMeta.build(RouteType.PROVIDER, ReportProvider.class, "/information/ireport_provider", "information", null, -1, Integer.MIN_VALUE));
  }
}
