/*
 * Backs the league and match-library detail screens by sending MatchApi requests and publishing
 * each outcome as a Resource on a public MutableLiveData that the UI observes. Every request
 * method builds an ApiCallback bound to this ViewModel. Success wraps the payload with
 * setSuccess(true). Failure sets an error code and message, and a null payload is sent down the
 * same failure path; an empty message is replaced by a fixed network-error text. Ranking and
 * best-list requests share two LiveData pairs, so an int argument decides whether a result goes to
 * the team stream or the player stream. Follow and league-detail calls identify the caller by user
 * id when logged in, and by device id otherwise.
 */
package com.talvitia.sports.gsb.ui.y.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.api.data.AttentionResultBean;
import com.talvitia.sports.baselib.api.data.LeagueInfo;
import com.talvitia.sports.baselib.api.data.MatchLibBest;
import com.talvitia.sports.baselib.api.data.MatchLibSeason;
import com.talvitia.sports.baselib.api.data.MatchLibSeasonResponse;
import com.talvitia.sports.baselib.api.data.RoundInfoResponse;
import com.talvitia.sports.baselib.api.data.ScheduleMatchResponse;
import com.talvitia.sports.baselib.api.data.TeamArchive;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.manager.UserSession;

import app.config2.NumberFormatter;

import callback.ApiCallback;

import java.util.List;

import resource.Resource;

public class MatchLibDetailVM extends BaseViewModel {
    /**
     * One client used by every request in this ViewModel; it is created with the instance, so each
     * ViewModel holds its own.
     */
    private MatchApi httpApi = new MatchApi();

    /**
     * Ranking-type lists from getBasketballBankBest and getFootballBankBest land here for type 1
     * and in playerArchiveListResult for type 2; success and error share the same stream.
     */
    public MutableLiveData<Resource<List<TeamArchive>>> teamArchiveListResult = new MutableLiveData<>();
    public MutableLiveData<Resource<List<TeamArchive>>> playerArchiveListResult = new MutableLiveData<>();

    /**
     * Best-stat lists from getBasketballStatBest and getFootballStatBest are split by teamType, 1
     * here and 2 in playerBestListResult. Each Resource carries the requested type via setType, so
     * an observer can match a result to the type it asked for.
     */
    public MutableLiveData<Resource<List<MatchLibBest>>> teamBestListResult = new MutableLiveData<>();
    public MutableLiveData<Resource<List<MatchLibBest>>> playerBestListResult = new MutableLiveData<>();

    public MutableLiveData<Resource<List<MatchLibSeason>>> seasonListResult = new MutableLiveData<>();//getSeasonList 返回的data
    public MutableLiveData<Resource<LeagueInfo>> leagueInfoResult = new MutableLiveData<>();
    public MutableLiveData<Resource<RoundInfoResponse>> roundInfoResult = new MutableLiveData<>();//getRoundInfoList 返回的data
    public MutableLiveData<Resource<ScheduleMatchResponse>> scheduleMatchResponseResult = new MutableLiveData<>();//getScheduleMatchList 返回的data
    /**
     * Add and remove outcomes go to separate streams, so an observer of one never receives the
     * other's result.
     */
    public MutableLiveData<Resource<AttentionResultBean>> addLeagueAttentionResult = new MutableLiveData<>();
    public MutableLiveData<Resource<AttentionResultBean>> removeLeagueAttentionResult = new MutableLiveData<>();


    public MatchLibDetailVM(@NonNull Application application) {
        super(application);
    }

    //添加关注
    public void addLeagueAttention(String tournamentId, int type) {
        // A logged-in user is identified by the uid turned into a string, and an anonymous user by
        // the device id, so the request is still sent without a login.
        String devId = UserSession.isLoggedIn() ? String.valueOf(UserSession.getUid2()) : AppUtils.getDeviceId32();
        httpApi.addFollowTournament(tournamentId, devId, type, new ApiCallback<AttentionResultBean>(this) {
            @Override
            public void onSuccess(AttentionResultBean data) {
                // A null body counts as a failure: onFailed(-1, "") runs, the empty message is
                // replaced, and observers get code -1 with the fallback text.
                if (data == null) {
                    onFailed(-1, "");
                    return;
                }
                Resource resource = new Resource();
                resource.setData(data);
                resource.setSuccess(true);
                addLeagueAttentionResult.setValue(resource);
            }

            @Override
            public void onFailed(int i, String s) {
                Resource<AttentionResultBean> resource = new Resource();
                // TextUtils.isEmpty is true for both null and "", so either case becomes the fixed
                // network-error text and any non-empty server message is kept.
                resource.setError(i, TextUtils.isEmpty(s) ? "网络异常,请稍后再试" : s);
                addLeagueAttentionResult.setValue(resource);
            }
        });
    }

    //取消关注
    public void removeLeagueAttention(String tournamentId, int type) {
        // Uses the same identity rule as addLeagueAttention, so add and remove send the same
        // follower id for the same session.
        String devId = UserSession.isLoggedIn() ? String.valueOf(UserSession.getUid2()) : AppUtils.getDeviceId32();
        httpApi.removeFollowTournament(tournamentId, devId, type, new ApiCallback<AttentionResultBean>(this) {
            @Override
            public void onSuccess(AttentionResultBean data) {
                if (data == null) {
                    onFailed(-1, "");
                    return;
                }
                Resource resource = new Resource();
                resource.setData(data);
                resource.setSuccess(true);
                removeLeagueAttentionResult.setValue(resource);
            }

            @Override
            public void onFailed(int i, String s) {
                Resource<AttentionResultBean> resource = new Resource();
                resource.setError(i, TextUtils.isEmpty(s) ? "网络异常,请稍后再试" : s);
                removeLeagueAttentionResult.setValue(resource);
            }
        });
    }

    //榜单数据
    public void getArchiveList(int type, int categ) {
        // categ 1 goes to the football request and 2 to the basketball one; any other value sends
        // nothing and leaves every LiveData unchanged.
        if (categ == 1) {
            getFootballBankBest(type);
        } else if (categ == 2) {
            getBasketballBankBest(type);
        }
    }

    //榜单最佳类型
    public void getBasketballBankBest(int type) {
        // The request handle is passed to onScopeStart here, while the follow, schedule, round,
        // league and season calls do not pass theirs.
        onScopeStart(httpApi.fetchBasketballBestTypes(type, new ApiCallback<List<TeamArchive>>(this) {
            @Override
            public void onSuccess(List<TeamArchive> list) {
                if (list == null) {
                    onFailed(-1, "");
                    return;
                }
                Resource resource = new Resource();
                resource.setData(list);
                resource.setSuccess(true);
                // type picks the stream, 1 for team and 2 for player; any other value drops the
                // result and notifies nobody, on both the success and the failure path.
                if (type == 1) {
                    teamArchiveListResult.setValue(resource);
                } else if (type == 2) {
                    playerArchiveListResult.setValue(resource);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                Resource<List<TeamArchive>> resource = new Resource();
                resource.setError(i, TextUtils.isEmpty(s) ? "网络异常,请稍后再试" : s);
                if (type == 1) {
                    teamArchiveListResult.setValue(resource);
                } else if (type == 2) {
                    playerArchiveListResult.setValue(resource);
                }
            }
        }));
    }

    //榜单最佳类型
    public void getFootballBankBest(int type) {
        // Mirrors getBasketballBankBest against the soccer endpoint, with the same null handling
        // and type routing.
        onScopeStart(httpApi.fetchSoccerBestTypes(type, new ApiCallback<List<TeamArchive>>(this) {
            @Override
            public void onSuccess(List<TeamArchive> list) {
                if (list == null) {
                    onFailed(-1, "");
                    return;
                }
                Resource resource = new Resource();
                resource.setData(list);
                resource.setSuccess(true);
                if (type == 1) {
                    teamArchiveListResult.setValue(resource);
                } else if (type == 2) {
                    playerArchiveListResult.setValue(resource);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                Resource<List<TeamArchive>> resource = new Resource();
                resource.setError(i, TextUtils.isEmpty(s) ? "网络异常,请稍后再试" : s);
                if (type == 1) {
                    teamArchiveListResult.setValue(resource);
                } else if (type == 2) {
                    playerArchiveListResult.setValue(resource);
                }
            }
        }));
    }

    //篮球统计类最佳
    public void getBasketballStatBest(String id, int type, int teamType) {
        onScopeStart(httpApi.fetchBasketballBestStats(id, type, teamType, new ApiCallback<List<MatchLibBest>>(this) {
            @Override
            public void onSuccess(List<MatchLibBest> list) {
                if (list == null) {
                    onFailed(-1, "");
                    return;
                }
                Resource resource = new Resource();
                resource.setData(list);
                resource.setSuccess(true);
                // The requested stat type travels in the Resource on both paths; for example, type
                // 5 with teamType 2 reaches playerBestListResult tagged 5.
                resource.setType(type);
                // Here teamType, not type, selects the stream; values other than 1 or 2 publish
                // nothing.
                if (teamType == 1) {
                    teamBestListResult.setValue(resource);
                } else if (teamType == 2) {
                    playerBestListResult.setValue(resource);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                Resource<List<MatchLibBest>> resource = new Resource();
                resource.setError(i, TextUtils.isEmpty(s) ? "网络异常,请稍后再试" : s);
                resource.setType(type);
                if (teamType == 1) {
                    teamBestListResult.setValue(resource);
                } else if (teamType == 2) {
                    playerBestListResult.setValue(resource);
                }
            }
        }));
    }

    //足球类最佳-上部切换 type的数据
    public void getFootballBestList(String id, int teamType, int subType, int enventType, int type) {
        // Arguments are reordered on the way through: teamType becomes the callee's type (stored
        // with setType), enventType becomes its teamType (which picks the team or player stream),
        // and type becomes type2.
        getFootballStatBest(id, teamType, enventType, type);
    }

    //足球统计类最佳
    public void getFootballStatBest(String id, int type, int teamType, int type2) {
        // Handles results the same way as getBasketballStatBest; type2 is only passed to the
        // request, type tags the Resource, and teamType picks the stream.
        onScopeStart(httpApi.fetchSoccerBestStat(id, type, teamType, type2, new ApiCallback<List<MatchLibBest>>(this) {
            @Override
            public void onSuccess(List<MatchLibBest> list) {
                if (list == null) {
                    onFailed(-1, "");
                    return;
                }
                Resource resource = new Resource();
                resource.setData(list);
                resource.setSuccess(true);
                resource.setType(type);
                if (teamType == 1) {
                    teamBestListResult.setValue(resource);
                } else if (teamType == 2) {
                    playerBestListResult.setValue(resource);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                Resource<List<MatchLibBest>> resource = new Resource();
                resource.setError(i, TextUtils.isEmpty(s) ? "网络异常,请稍后再试" : s);
                resource.setType(type);
                if (teamType == 1) {
                    teamBestListResult.setValue(resource);
                } else if (teamType == 2) {
                    playerBestListResult.setValue(resource);
                }
            }
        }));
    }

    //赛季详情页面-联赛详情页底部切换 赛程数据
    public void getScheduleMatchList(String tournamentId, String season, String mode, String stage, int order) {
        httpApi.fetchScheduleMatches(tournamentId, season, mode, stage, order, new ApiCallback<ScheduleMatchResponse>(this) {
            @Override
            public void onSuccess(ScheduleMatchResponse responses) {
                if (responses == null) {
                    // A null response reports code -1 with its own non-empty message, so the
                    // network-error fallback is not used here.
                    onFailed(-1, "暂无数据");
                    return;
                }
                // Flips the sign text of each match's asiaRate2ndStr in place before publishing.
                // The null check in the loop condition lets a response without matches pass
                // through unchanged, and the size is read again on each pass.
                for (int i = 0; responses.getMatches() != null && i < responses.getMatches().size(); i++) {
                    responses.getMatches().get(i).setAsiaRate2ndStr(NumberFormatter.toggleSign(responses.getMatches().get(i).getAsiaRate2ndStr()));
                }
                Resource resource = new Resource();
                resource.setData(responses);
                resource.setSuccess(true);
                scheduleMatchResponseResult.setValue(resource);
            }

            @Override
            public void onFailed(int i, String s) {
                Resource<ScheduleMatchResponse> result = new Resource();
                result.setError(i, TextUtils.isEmpty(s) ? "网络异常,请稍后再试" : s);
                scheduleMatchResponseResult.setValue(result);
            }
        });
    }

    //赛季详情页面-联赛详情页底部切换 赛程+的筛选数据
    public void getRoundInfoList(String tournamentId, int stage) {
        // stage is an int here, while getScheduleMatchList takes it as a String; both go straight
        // to the request.
        httpApi.fetchRoundSelect(tournamentId, stage, new ApiCallback<RoundInfoResponse>(this) {
            @Override
            public void onSuccess(RoundInfoResponse response) {
                if (response == null) {
                    onFailed(-1, "暂无数据");
                    return;
                }
                Resource resource = new Resource();
                resource.setData(response);
                resource.setSuccess(true);
                roundInfoResult.setValue(resource);
            }

            @Override
            public void onFailed(int i, String s) {
                Resource<RoundInfoResponse> result = new Resource();
                result.setError(i, TextUtils.isEmpty(s) ? "网络异常,请稍后再试" : s);
                roundInfoResult.setValue(result);
            }
        });
    }

    //联赛详情页面
    public void getLeagueDetail(String tournamentId) {
        // Sends the same user-or-device id as the follow calls, so the league info is requested
        // for the same follower.
        String devId = UserSession.isLoggedIn() ? String.valueOf(UserSession.getUid2()) : AppUtils.getDeviceId32();
        httpApi.fetchLeagueInfo(tournamentId, devId, new ApiCallback<LeagueInfo>(this) {
            @Override
            public void onSuccess(LeagueInfo leagueInfo) {
                if (leagueInfo == null) {
                    onFailed(-1, "");
                    return;
                }
                Resource resource = new Resource();
                resource.setData(leagueInfo);
                resource.setSuccess(true);
                leagueInfoResult.setValue(resource);
            }

            @Override
            public void onFailed(int i, String s) {
                Resource<LeagueInfo> result = new Resource();
                result.setError(i, TextUtils.isEmpty(s) ? "网络异常,请稍后再试" : s);
                leagueInfoResult.setValue(result);
            }
        });
    }

    //联赛详情页面-上下切换
    public void getSeasonList(String tournamentId) {
        httpApi.fetchSeasons(tournamentId, new ApiCallback<MatchLibSeasonResponse>(this) {
            @Override
            public void onSuccess(MatchLibSeasonResponse response) {
                // Both the response and its season list must be non-null; if either is null, the
                // failure path publishes code -1 with the fallback text. An empty but non-null
                // list still counts as success.
                if (response != null && response.getSeasons() != null) {
                    Resource<List<MatchLibSeason>> resource = new Resource();
                    List<MatchLibSeason> list = response.getSeasons();
                    resource.setData(response.getSeasons());
                    resource.setSuccess(true);
                    seasonListResult.setValue(resource);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int i, String s) {
                Resource<List<MatchLibSeason>> result = new Resource();
                result.setError(i, TextUtils.isEmpty(s) ? "网络异常,请稍后再试" : s);
                seasonListResult.setValue(result);
            }
        });
    }

}
