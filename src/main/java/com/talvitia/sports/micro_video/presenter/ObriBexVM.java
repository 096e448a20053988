/*
 * Backs the video player screen. It sends follow, favorite, like, view-count and delete requests
 * for single videos, downloads a video to external storage, and loads the next page of videos.
 * Each action method maps an ApiResponse onto the caller's HttpCallback: code 200 gives a success
 * string, and any other code becomes onFailed(-1, server message). setParams decides where pages
 * come from. When its map sets from to "2", load fetches that author's personal list using the
 * map's authorId and type; otherwise it fetches the main feed and, after page 1, sends the ids
 * already held by the RecyclerView given through setRecyclerView.
 */
package com.talvitia.sports.micro_video.presenter;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import obribex.ObriBexApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.micro_video.bean.ObriBex;

import app.feed.FeedParams;
import callback.ApiCallback;
import callback.DownloadCallback;
import http.HttpCallback;
import callback.ResultCallback;
import response.ApiResponse;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ObriBexVM extends LoadMoreVM<ObriBex> {
    private ObriBexApi api = new ObriBexApi();
    private RecyclerView recyclerView;
    /**
     * The map last passed to setParams, kept so that load can copy authorId and type from it. It
     * is a different map from the fresh one that getParams returns.
     */
    private Map<String, String> params;
    /**
     * Source tag read from the params by FeedParams.getFrom. Only "2" switches load to the
     * personal list.
     */
    private String from;

    public ObriBexVM(@NonNull Application application) {
        super(application);
    }

    /**
     * isAttention is the current state, so true sends unfollow and false sends follow. favorite
     * and like invert their flag in the same way.
     */
    public void attention(boolean isAttention, String authorId, HttpCallback<String> callback) {
        if (isAttention) {
            api.unfollow(authorId, new ApiCallback<ApiResponse>(this) {
                @Override
                public void onSuccess(ApiResponse data) {
                    if (200 == data.getCode()) {
                        callback.onSuccess(AppUtils.getString2(R.string.rw));
                    } else {
                        // This calls the anonymous class's own onFailed, so a non-200 reply
                        // reaches the caller as error code -1 with the server's message.
                        onFailed(-1, data.getMsg());
                    }
                }

                @Override
                public void onFailed(int errorCode, String error) {
                    callback.onFailed(errorCode, error);
                }
            });
        } else {
            api.follow(authorId, new ApiCallback<ApiResponse>(this) {
                @Override
                public void onSuccess(ApiResponse data) {
                    if (200 == data.getCode()) {
                        callback.onSuccess(AppUtils.getString2(R.string.t3));
                    } else {
                        onFailed(-1, data.getMsg());
                    }
                }

                @Override
                public void onFailed(int errorCode, String error) {
                    callback.onFailed(errorCode, error);
                }
            });
        }
    }

    public void favorite(boolean isFavorite, String videoId, HttpCallback<String> callback) {
        if (isFavorite) {
            api.unfavorite(videoId, new ResultCallback<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse data) {
                    if (200 == data.getCode()) {
                        callback.onSuccess(AppUtils.getString2(R.string.rw));
                    } else {
                        // As in the other branches, a non-200 code is routed through this
                        // callback's own onFailed to the caller.
                        onFailed(-1, data.getMsg());
                    }
                }

                @Override
                public void onFailed(int errorCode, String error) {
                    callback.onFailed(errorCode, error);
                }
            });
        } else {
            api.favorite(videoId, new ApiCallback<ApiResponse>(this) {
                @Override
                public void onSuccess(ApiResponse data) {
                    if (200 == data.getCode()) {
                        callback.onSuccess(AppUtils.getString2(R.string.rz));
                    } else {
                        onFailed(-1, data.getMsg());
                    }
                }

                @Override
                public void onFailed(int errorCode, String error) {
                    callback.onFailed(errorCode, error);
                }
            });
        }
    }

    public void like(String videoId, boolean like, HttpCallback<String> callback) {
        if (like) {
            api.unlike(videoId, new ResultCallback<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse data) {
                    if (200 == data.getCode()) {
                        callback.onSuccess(AppUtils.getString2(R.string.rw));
                    } else {
                        onFailed(-1, data.getMsg());
                    }
                }

                @Override
                public void onFailed(int errorCode, String error) {
                    callback.onFailed(errorCode, error);
                }
            });
        } else {
            api.like(videoId, new ApiCallback<ApiResponse>(this) {
                @Override
                public void onSuccess(ApiResponse data) {
                    if (200 == data.getCode()) {
                        callback.onSuccess(AppUtils.getString2(R.string.bz));
                    } else {
                        onFailed(-1, data.getMsg());
                    }
                }

                @Override
                public void onFailed(int errorCode, String error) {
                    callback.onFailed(errorCode, error);
                }
            });
        }
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();
        // Needs both a stored params map and from equal to "2". If either is missing, load falls
        // through to the feed branch, for example after setParams(null).
        if (null != this.params && "2".equals(from)) {
            // Copies only authorId and type from the stored map onto the fresh paging params.
            params.put("authorId", this.params.get("authorId"));
            params.put("type", this.params.get("type"));
            api.getPersonalVideos(params, getScopeCallback());
        } else {
            // The feed branch matches ObriBexHomeVM.load: page 1 sends an empty id array, and
            // later pages send every id in the adapter.
            JSONArray videoArray = new JSONArray();
            // on later pages, send the ids of the videos already in the list
            if (pageNum > 1) {
                try {
                    if (null != recyclerView) {
                        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                        if (null != adapter) {
                            List<ObriBex> data = adapter.getData();
                            if (null != data && !data.isEmpty()) {
                                for (ObriBex v : data) {
                                    videoArray.put(v.getId());
                                }
                            }
                        }
                    }
                } catch (Exception exception) {
                    // A failure while reading the adapter is printed, and the request is still
                    // sent with the ids gathered so far.
                    exception.printStackTrace();
                }
            }
            api.getVideoPage(getParams(), videoArray, getScopeCallback());
        }
    }

    /**
     * Builds the target path under the dq folder of the external storage root and hands the
     * download to api.downloadVideo, which reports to callback. If building the path or starting
     * the download throws, the exception is printed and nothing reports to callback from here.
     */
    public void save(Context con, String videoUrl, DownloadCallback<String> callback) {
        try {
            // The file name is local time to the millisecond, so saves made within the same second
            // get different paths.
            DateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS");
            String path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + File.separator + "dq" + File.separator + format.format(new Date()) + ".mp4";
            api.downloadVideo(videoUrl, path, callback);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Reads page number, page size, the load-more flag, the reset flag and from out of the map
     * through FeedParams. A null map clears the stored map but keeps the earlier paging settings
     * and from value.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
        if (params != null) {
            setPageNum(FeedParams.getPageNum(params));
            setPageSize(FeedParams.getPageSize(params));
            setEnableLoadMore(FeedParams.isLoadMoreEnabled(params));
            setReset(FeedParams.isReset(params));
            from = FeedParams.getFrom(params);
        }
    }

    /**
     * On success it reports an empty string rather than a message.
     */
    public void addScanCount(String videoId, HttpCallback<String> callback) {
        api.recordView(videoId, new ApiCallback<ApiResponse>(this) {
            @Override
            public void onSuccess(ApiResponse data) {
                if (200 == data.getCode()) {
                    callback.onSuccess("");
                } else {
                    onFailed(-1, data.getMsg());
                }
            }

            @Override
            public void onFailed(int errorCode, String error) {
                callback.onFailed(errorCode, error);
            }
        });
    }

    /**
     * Deletes the video itself. ObriBexReleasePresenter.delete only removes a like or a
     * favorite.
     */
    public void delete(String videoId, HttpCallback<String> callback) {
        api.deleteVideo(videoId, new ApiCallback<ApiResponse>(this) {
            @Override
            public void onSuccess(ApiResponse data) {
                if (200 == data.getCode()) {
                    callback.onSuccess(AppUtils.getString2(R.string.u2));
                } else {
                    onFailed(-1, data.getMsg());
                }
            }

            @Override
            public void onFailed(int errorCode, String error) {
                callback.onFailed(errorCode, error);
            }
        });
    }

    /**
     * Without this call, feed pages after the first send an empty id array.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
