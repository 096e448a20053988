/*
 * Loads and shapes a match's index data for display. loadData fetches raw JSON through MatchApi
 * together with a mapping function. Inside it, parse walks each company's entry list, maps
 * basketball type ids, deserialises entries with Gson and merges them by bookId into four buckets
 * keyed by KEY_RANG_Q, KEY_O_Z, KEY_DA_X and KEY_JIAO_Q. The result is shared with
 * CreateShortVideoActivity.map and, after sign toggling of type 1/121 slash values, posted to
 * indexData. getBookDataById separately fetches one company's odds and publishes its type 1/121
 * and 3/122 entries to headerMatchIndex.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.CompanyMatchOdd;
import com.talvitia.sports.gsb.data.MatchIndex;
import com.talvitia.sports.gsb.ui.detail.activity.CreateShortVideoActivity;

import app.config.AppConstants;

import app.config2.NumberFormatter;

import app.log.Logger;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import resource.Resource;

import io.reactivex.functions.Function;

public class IndexVM extends BaseViewModel {

    /**
     * Each bucket key maps to its merged list, and all four keys are present whenever parsing
     * returns a map.
     */
    public MutableLiveData<Resource<Map<String, List<MatchIndex>>>> indexData = new MutableLiveData<>();
    /**
     * Holds at most two entries from getBookDataById: the type 1/121 entry first, then the type
     * 3/122 entry.
     */
    public MutableLiveData<List<MatchIndex>> headerMatchIndex = new MutableLiveData<>();

    MatchApi api = new MatchApi();

    /**
     * Bucket keys: 001 collects type ids 1 and 121, 002 ids 2 and 128, 003 ids 3 and 122, and 009
     * ids 9 and 130.
     */
    public static final String KEY_RANG_Q = "001";
    public static final String KEY_O_Z = "002";
    public static final String KEY_DA_X = "003";
    public static final String KEY_JIAO_Q = "009";

    public IndexVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Merges one parsed entry into a bucket when two type ids share a row, matching entries by
     * bookId. For an existing company, the value0/ovalue0 fields are copied when data has
     * matchTypeInp, and the plain value/ovalue fields when it has halfTypeInp, so one row ends up
     * holding both. A company seen for the first time is added as is, except that a type id
     * outside 1, 2, 3 and 9 gets its value0 fields set to "-".
     */
    private void mergeData(List<MatchIndex> list, MatchIndex data, String matchTypeInp, String halfTypeInp) {
        try {
            MatchIndex item = null;
            for (MatchIndex existData : list) {
                if (data.getBookId().equals(existData.getBookId())) {
                    item = existData;
                    break;
                }
            }
            if (item != null) {
                if (matchTypeInp.equals(data.getTypeId())) {
                    item.setValue0ForType1(data.getValue0ForType1());
                    item.setValue0ForType2(data.getValue0ForType2());
                    item.setValue0ForTypeX(data.getValue0ForTypeX());
                    item.setOvalue0(data.getOvalue0());
                    item.setOvalue0Slash(data.getOvalue0Slash());
                    item.setOvalue0Num(data.getOvalue0Num());
                }
                if (halfTypeInp.equals(data.getTypeId())) {
                    item.setValueForType1(data.getValueForType1());
                    item.setValueForType2(data.getValueForType2());
                    item.setValueForTypeX(data.getValueForTypeX());
                    item.setOvalue(data.getOvalue());
                    item.setOvalueNum(data.getOvalueNum());
                    item.setOvalueSlash(data.getOvalueSlash());
                }
                if (!"1".equals(item.getTypeId()) && !"2".equals(item.getTypeId())
                        && !"3".equals(item.getTypeId()) && !"9".equals(item.getTypeId())) {
                    data.setValue0ForType1("-");
                    data.setValue0ForType2("-");
                    data.setValue0ForTypeX("-");
                    data.setOvalue0Slash("-");
                    data.setOvalue0Num("-");
                    data.setOvalue0("-");
                }
            } else {
                // Example: book A first arrives with typeId 121, so it is added with "-" in every
                // value0 field. A later typeId 1 entry for A finds that row and fills the value0
                // fields in.
                if (data != null) {
                    if (!"1".equals(data.getTypeId()) && !"2".equals(data.getTypeId())
                            && !"3".equals(data.getTypeId()) && !"9".equals(data.getTypeId())) {
                        data.setValue0ForType1("-");
                        data.setValue0ForType2("-");
                        data.setValue0ForTypeX("-");
                        data.setOvalue0Slash("-");
                        data.setOvalue0Num("-");
                        data.setOvalue0("-");
                    }
                    list.add(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the response as a JSON array of companies, each with bookName, majorFlag, bookId and
     * a nested entry list under the key AppConstants.basketballPlayerRecentMatchUrl. Each entry
     * receives its company's fields and is routed to a bucket by type id. isNewType selects the
     * two-type merge; otherwise only the main type id is kept per company.
     */
    private Map<String, List<MatchIndex>> parse(String data, boolean isNewType, boolean isBasketBall) {
        Map<String, List<MatchIndex>> map = new HashMap<>();
        List<MatchIndex> rangQ = new ArrayList<>();
        List<MatchIndex> oZ = new ArrayList<>();
        List<MatchIndex> daX = new ArrayList<>();
        List<MatchIndex> jiaoQ = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                if (jsonObject == null) {
                    continue;
                }
                String bookName = jsonObject.optString("bookName");
                // getBoolean throws when majorFlag is missing or not a boolean. The outer catch
                // then ends the whole parse, and buckets filled so far are still returned.
                boolean majorFlag = jsonObject.getBoolean("majorFlag");
                String bookId = jsonObject.optString("bookId");
                JSONArray adCoOResList = jsonObject.optJSONArray(AppConstants.basketballPlayerRecentMatchUrl);
                if (adCoOResList != null) {
                    for (int j = 0; j < adCoOResList.length(); j++) {
                        JSONObject itemObject = adCoOResList.getJSONObject(j);
                        if (itemObject == null) continue;
                        String typeId = itemObject.optString("typeId");
                        if (TextUtils.isEmpty(typeId)) continue;
                        if (isBasketBall) {
                            // Map the alternative type ids onto the standard ones, skip the rest
                            if (typeId.equals("12")) {
                                typeId = "2";
                            } else if (typeId.equals("13")) {
                                typeId = "1";
                            } else if (typeId.equals("14")) {
                                typeId = "3";
                            } else if (typeId.equals("26")) {
                                typeId = "9";
                            } else if (typeId.equals("132")) {
                                typeId = "121";
                            } else if (typeId.equals("133")) {
                                typeId = "128";
                            } else if (typeId.equals("134")) {
                                typeId = "122";
                            } else if (typeId.equals("135")) {
                                typeId = "130";
                            } else {
                                continue;
                            }
                            // Writing the mapped id back into the JSON makes Gson produce a
                            // MatchIndex whose getTypeId is the mapped id, which the bucket
                            // routing and mergeData compare against.
                            itemObject.put("typeId", typeId);
                        } else {
                            // Keep only the supported type ids
                            if (!(typeId.equals("1") || typeId.equals("2") || typeId.equals("3") || typeId.equals("9")
                                    || typeId.equals("121") || typeId.equals("122") || typeId.equals("130")
                                    || typeId.equals("128") || typeId.equals("121"))) {
                                continue;
                            }
                        }
                        // Entries reaching this point carry one of the ids 1, 2, 3, 9, 121, 122,
                        // 128 or 130, so each lands in exactly one bucket below.
                        MatchIndex data1 = new Gson().fromJson(itemObject.toString(), MatchIndex.class);
                        if (data1 == null) {
                            continue;
                        }
                        data1.setBookId(bookId);
                        data1.setBookName(bookName);
                        data1.setMajorFlag(majorFlag);
                        if ("1".equals(typeId) || "121".equals(typeId)) {
                            if (isNewType) {
                                mergeData(rangQ, data1, "1", "121");
                            } else {
                                mergeData(rangQ, data1, "1");
                            }
                        } else if ("2".equals(typeId) || "128".equals(typeId)) {
                            if (isNewType) {
                                mergeData(oZ, data1, "2", "128");
                            } else {
                                mergeData(oZ, data1, "2");
                            }
                        } else if ("3".equals(typeId) || "122".equals(typeId)) {
                            if (isNewType) {
                                mergeData(daX, data1, "3", "122");
                            } else {
                                mergeData(daX, data1, "3");
                            }
                        } else if ("9".equals(typeId) || "130".equals(typeId)) {
                            if (isNewType) {
                                mergeData(jiaoQ, data1, "9", "130");
                            } else {
                                mergeData(jiaoQ, data1, "9");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The four keys are put even after a parse failure, so unparseable input yields four empty
        // lists rather than null.
        map.put(KEY_RANG_Q, rangQ);
        map.put(KEY_O_Z, oZ);
        map.put(KEY_DA_X, daX);
        map.put(KEY_JIAO_Q, jiaoQ);
        return map;
    }

    /**
     * Single-type merge: only entries whose typeId equals typeInp are kept, and the first entry
     * per bookId wins. For example, with typeInp "1" an entry of type 121 is ignored, and a second
     * type 1 entry for the same company is dropped.
     */
    private void mergeData(List<MatchIndex> list, MatchIndex data, String typeInp) {
        if (data != null) {
            if (!data.getTypeId().equals(typeInp)) {
                return;
            }
        }

        boolean has = false;
        for (MatchIndex item : list) {
            if (data.getBookId().equals(item.getBookId())) {
                if (data.getTypeId().equals(typeInp)) {
                    has = true;
                    break;
                }
            }
        }
        if (!has) {
            list.add(data);
        }
    }


    public void getBookDataById(String matchId, String bookId) {
        api.fetchCompanyOdds(matchId, bookId, new ApiCallback<CompanyMatchOdd>(this) {
            @Override
            public void onSuccess(CompanyMatchOdd data) {
                if (data != null) {
                    List<MatchIndex> list = new ArrayList<>();
                    MatchIndex asia = null, macro = null;
                    // When several entries fall into the same group, the last one seen is the one
                    // kept.
                    for (int i = 0; i < data.adCoOWithMatchList.size(); i++) {
                        MatchIndex item = data.adCoOWithMatchList.get(i);

                        if (item.getTypeId().equals("1") || item.getTypeId().equals("121")) {
                            // Slash values of type 1/121 entries go through
                            // NumberFormatter.toggleSign, as loadData does for the same entry
                            // types.
                            item.setOvalueSlash(NumberFormatter.toggleSign(item.getOvalueSlash()));
                            item.setOvalue0Slash(NumberFormatter.toggleSign(item.getOvalue0Slash()));
                            asia = item;
                        } else if (item.getTypeId().equals("3") || item.getTypeId().equals("122")) {
                            macro = item;
                        }
                    }

                    if (asia != null) {
                        list.add(asia);
                    }
                    if (macro != null) {
                        list.add(macro);
                    }

                    // A null response publishes nothing, and onFailed is empty, so
                    // headerMatchIndex keeps its earlier value on failure.
                    headerMatchIndex.setValue(list);
                }

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    public void loadData(String matchId, boolean isNewType, boolean isBasketBall) {
        // The Function turns the raw response into buckets before the callback sees it. Returning
        // null on any exception makes onSuccess call onFailed(-1, ""), which then uses the
        // R.string.ic fallback text.
        api.fetchIndexGroups(matchId, getUserId(), new Function<String, Map<String, List<MatchIndex>>>() {
            @Override
            public Map<String, List<MatchIndex>> apply(String data) throws Exception {
                Map<String, List<MatchIndex>> origin = null;
                try {
                    origin = parse(data, isNewType, isBasketBall);
                    // The same map object is shared with CreateShortVideoActivity, so the sign
                    // toggling below also changes the entries it holds.
                    CreateShortVideoActivity.map = origin;
                    for (String type : origin.keySet()) {
                        for (int i = 0; i < origin.get(type).size(); i++) {
                            MatchIndex matchIndex = origin.get(type).get(i);
                            // parse leaves these values as received, so the toggle is applied once
                            // per type 1/121 entry here.
                            if (matchIndex.getTypeId().equals("1") || matchIndex.getTypeId().equals("121")) {
                                matchIndex.setOvalueSlash(NumberFormatter.toggleSign(matchIndex.getOvalueSlash()));
                                matchIndex.setOvalue0Slash(NumberFormatter.toggleSign(matchIndex.getOvalue0Slash()));
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.error(e);
                    return null;
                }
                return origin;
            }
        }, new ApiCallback<Map<String, List<MatchIndex>>>(this) {
            @Override
            public void onSuccess(Map<String, List<MatchIndex>> data) {
                if (data != null) {
                    Resource<Map<String, List<MatchIndex>>> resource = new Resource<>();
                    resource.setData(data);
                    // postValue is used, which LiveData accepts from any thread.
                    indexData.postValue(resource);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<Map<String, List<MatchIndex>>> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.ic) : msg);
                indexData.postValue(resource);
            }
        });
    }

    /**
     * A uid of 0 is sent as an empty string rather than "0".
     */
    private String getUserId() {
        long uid = UserSession.getUid2();
        return uid == 0 ? "" : String.valueOf(uid);
    }

}
