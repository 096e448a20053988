package app.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.baseapp.BaseApplication;

import app.context.AppConfig;

import java.util.ArrayList;

/**
 * Opens the match pages, the wallet and the login screen, and builds the tab fragments of the
 * e-sports match pages (each gets the page's MatchInfo).
 * <p>
 * A match page is chosen by sport (1 football, 2 basketball, 3 baseball, 5 tennis) through the
 * application's AppConfig and gets "matchId" and, when given, "tabName" (the tab to show first,
 * for example "直播"). An e-sports page is chosen by game (1 LOL, 2 DOTA2, 3 CS:GO, 4 King of
 * Glory) through its ARouter path and gets "matchId" and "battleId" as text.
 */
public class MatchRouter {

    private static final String PATH_WALLET = "/USER/WalletActivity";
    private static final String PATH_LOGIN = "/USER/LoginRegisterActivity";
    private static final String PATH_TOURNAMENT = "/E_MATCH/ROUTER_GAME_DETAIL";

    public static void openMatchTab(Context context, int matchId, int sportType, String tabName) {
        startMatchPage(context, matchId, sportType, tabName);
    }

    /** The same with the match id as text (the match library lists carry it so); not a number opens match 0. */
    public static void openMatchTab(Context context, String matchId, int sportType, String tabName) {
        startMatchPage(context, ParseUtils.parseInt(matchId), sportType, tabName);
    }

    public static void openMatchTabDefault(Context context, int matchId, int sportType) {
        startMatchPage(context, matchId, sportType, null);
    }

    public static void openMatchDetail(Context context, int matchId, int sportType) {
        startMatchPage(context, matchId, sportType, null);
    }

    public static void openMatchDetail(Context context, int matchId, int sportType, String tabName) {
        startMatchPage(context, matchId, sportType, tabName);
    }

    public static void startMatchDetail(Context context, int matchId, int sportType) {
        startMatchPage(context, matchId, sportType, null);
    }

    /**
     * Opens an e-sports match page. The pages choose their own first tab, so hasLive does not
     * change what opens.
     */
    public static void openMatchDetail(Context context, int gameId, String matchId, String battleId, boolean hasLive) {
        String path = esportDetailPath(gameId);
        if (context == null || path == null || TextUtils.isEmpty(matchId)) return;
        ARouter.getInstance().build(path)
                .withString("matchId", matchId)
                .withString("battleId", battleId)
                .navigation(context);
    }

    /**
     * Opens the e-sports match page of a floating-window item; extra holds the item's game id.
     */
    public static void openDetailPage(Context context, String matchId, String extra) {
        int gameId;
        try {
            gameId = Integer.parseInt(extra);
        } catch (NumberFormatException e) {
            return;
        }
        openMatchDetail(context, gameId, matchId, "", false);
    }

    /**
     * Opens the wallet recharge page.
     */
    public static void openWallet(Activity activity) {
        if (activity == null) return;
        ARouter.getInstance().build(PATH_WALLET).navigation(activity);
    }

    public static void openLogin(Activity activity) {
        if (activity == null) return;
        ARouter.getInstance().build(PATH_LOGIN).navigation(activity);
    }

    /**
     * Opens an e-sports tournament page (/E_MATCH/ROUTER_GAME_DETAIL) with the tournament id,
     * its game, whether the user follows it, and the list the follow change is saved into.
     */
    public static void openTournament(Context context, long leagueId, int sportId, boolean isFollow,
                                      ArrayList<? extends Parcelable> matchLibs) {
        if (context == null) return;
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("matchLibs", matchLibs == null ? null : new ArrayList<Parcelable>(matchLibs));
        // with(Bundle) replaces the postcard's extras, so it comes before the other values.
        ARouter.getInstance().build(PATH_TOURNAMENT)
                .with(extras)
                .withLong("leagueId", leagueId)
                .withInt("sportId", sportId)
                .withBoolean("isFollow", isFollow)
                .navigation(context);
    }

    /**
     * The e-sports entry of the data library. No page of its own for it is present in the app,
     * so this does nothing.
     */
    public static void openESport(Activity activity) {
    }

    /**
     * The ticket (球票) page these buttons stood for is not part of the app, so this does nothing.
     */
    public static void noOp(Activity activity) {
    }

    public static Fragment esportOdsFragment(Parcelable matchInfo) {
        return esportFragment("/E_MATCH/EMATCH_ODS_FRAGMENT", matchInfo);
    }

    public static Fragment kogDataFragment(Parcelable matchInfo) {
        return esportFragment("/E_MATCH/KOG_DATA_FRAGMENT", matchInfo);
    }

    public static Fragment kogLeagueFragment(Parcelable matchInfo) {
        return esportFragment("/E_MATCH/KOG_LEAGUE_FRAGMENT", matchInfo);
    }

    public static Fragment csgoLeagueFragment(Parcelable matchInfo) {
        return esportFragment("/E_MATCH/CSGO_LEAGUE_FRAGMENT", matchInfo);
    }

    public static Fragment lolLeagueFragment(Parcelable matchInfo) {
        return esportFragment("/E_MATCH/LOL_LEAGUE_FRAGMENT", matchInfo);
    }

    public static Fragment dotaLeagueFragment(Parcelable matchInfo) {
        return esportFragment("/E_MATCH/DOTA_LEAGUE_FRAGMENT", matchInfo);
    }

    private static void startMatchPage(Context context, int matchId, int sportType, String tabName) {
        if (context == null) return;
        AppConfig config = BaseApplication.getInstance().getAppConfig();
        String className;
        switch (sportType) {
            case 2:
                className = config.getUnRegClassName();
                break;
            case 3:
                className = config.getDataAnalyticsClassName();
                break;
            case 5:
                className = config.getShortVideoFeedClassName();
                break;
            default:
                className = config.getTSetClassName();
                break;
        }
        Intent intent = new Intent().setClassName(context, className);
        intent.putExtra("matchId", matchId);
        if (!TextUtils.isEmpty(tabName)) {
            intent.putExtra("tabName", tabName);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String esportDetailPath(int gameId) {
        switch (gameId) {
            case 1:
                return "/E_MATCH/LOL_DETAIL_ACTIVITY";
            case 2:
                return "/E_MATCH/DOTA_DETAIL_ACTIVITY";
            case 3:
                return "/E_MATCH/CS_DETAIL_ACTIVITY";
            case 4:
                return "/E_MATCH/KOG_DETAIL_ACTIVITY";
            default:
                return null;
        }
    }

    /**
     * ARouter creates the fragment; the arguments are set here, under the key the e-sports
     * fragments read ("MATCH_INFO").
     */
    private static Fragment esportFragment(String path, Parcelable matchInfo) {
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", matchInfo);
        fragment.setArguments(bundle);
        return fragment;
    }
}
