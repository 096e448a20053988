/*
 * Loads the user's own book list and the full letter-grouped book list from MatchApi, marks
 * entries whose upper-cased cnName is in a static ban list, and posts each result or error as a
 * Resource on its LiveData. getMyBook and resetBook also keep a Gson deep copy of the loaded list
 * in rawData, which is filled on a background thread; hasChange compares a caller's list against
 * that copy by position and bookId. saveCompany converts selected entries into ComitBookBeans and
 * reports the server reply on saveCompanyData. The remaining public helpers work on lists the
 * caller holds.
 */
package com.talvitia.sports.gsb.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.baselib.api.MatchApi;
import com.talvitia.sports.baselib.api.entity.ComitBookBean;
import com.talvitia.sports.baselib.api.entity.ComitBookReqBody;
import com.talvitia.sports.baselib.api.entity.CusDataBean;
import com.talvitia.sports.baselib.api.entity.CusResDataBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.common.baserx.RxAsyncHelper;
import com.talvitia.sports.common.baserx.SubThreadTask;
import com.talvitia.sports.gsb.R;

import app.config.AppConstants;

import callback.ApiCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import resource.Resource;

import app.config2.TextHelper;

public class CompanyVM extends BaseViewModel {
    /**
     * Upper-cased once when the class loads; fixData upper-cases cnName before the lookup, so
     * matching ignores case.
     */
    private static List<String> books = new ArrayList<>();

    static {
        books.add(AppConstants.BANNED_BOOK_1.toUpperCase());
        books.add(AppConstants.BANNED_BOOK_2.toUpperCase());
        books.add(AppConstants.BANNED_BOOK_3.toUpperCase());
        books.add(AppConstants.BANNED_BOOK_4.toUpperCase());
        books.add(AppConstants.BANNED_BOOK_5.toUpperCase());
    }
    private MatchApi httpApi = new MatchApi();
    public MutableLiveData<Resource<List<CusDataBean>>> myBookData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<CusDataBean>>> companyData = new MutableLiveData<>();
    public MutableLiveData<Resource<String>> saveCompanyData = new MutableLiveData<>();
    /**
     * Snapshot of the last list from getMyBook or resetBook. A non-empty list arrives
     * asynchronously, so until the copy finishes this still holds the previous value. A failed
     * load sets it to null at once.
     */
    private List<CusDataBean> rawData;

    public CompanyVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Sets selected on every non-null item of the rawData parameter (not the field) to whether its
     * bookId occurs anywhere in newData. Each item is a linear search, so the cost is size of
     * rawData times size of newData.
     */
    public void compare(List<CusDataBean> newData, List<CusDataBean> rawData) {
        if (rawData != null) {
            for (CusDataBean item : rawData) {
                if (item != null) {
                    boolean has = getIndexById(item.getBookId(), newData) > -1;

                    item.setSelected(has);
                }
            }
        }
    }

    /**
     * Returns the first matching position. It returns -1 for a null or empty bookId, a null list,
     * or no match; for bookId "7" in ids [5, 7, 7] it returns 1.
     */
    public int getIndexById(String bookId, List<CusDataBean> list) {
        int index = -1;
        if (!TextUtils.isEmpty(bookId) && list != null) {
            for (int i = 0; i < list.size(); i++) {
                CusDataBean item = list.get(i);
                if (item != null && bookId.equals(item.getBookId())) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    public int getSelectedCount(List<CusDataBean> list) {
        int count = 0;
        if (list != null) {
            for (CusDataBean item : list) {
                if (item != null && item.isSelected()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Null or empty data always counts as unchanged, even when rawData has items. With a null
     * snapshot, any non-empty list counts as changed. Otherwise only bookId order is checked:
     * snapshot ids [A, B] against [B, A] differs at index 0 and gives true, while the same ids in
     * the same order give false even if top or selected flags differ.
     */
    public boolean hasChange(List<CusDataBean> data) {
        boolean hasChanged = false;

        if (data != null && !data.isEmpty()) {
            if (this.rawData == null) {
                hasChanged = true;
            } else if (this.rawData.size() != data.size()) {
                hasChanged = true;
            } else {
                for (int i = 0; i < data.size(); i++) {
                    CusDataBean item1 = this.rawData.get(i);
                    CusDataBean item2 = data.get(i);

                    // A pair with either side null is skipped, and so is a snapshot item whose
                    // bookId is empty.
                    if (item1 != null && item2 != null) {
                        if (!TextUtils.isEmpty(item1.getBookId()) && !item1.getBookId().equals(item2.getBookId())) {
                            hasChanged = true;
                            break;
                        }
                    }
                }
            }
        }
        return hasChanged;
    }

    /**
     * Sends nothing and posts nothing when selectedData is null or empty. Entries are sent in list
     * order, so the caller should sort first if the server relies on the order.
     */
    public void saveCompany(List<CusDataBean> selectedData) {
        if (selectedData != null && selectedData.size() != 0) {
            ComitBookReqBody cloneData = new ComitBookReqBody();
            // This local list shadows the static ban list within this method.
            List<ComitBookBean> books = new ArrayList<>();
            for (CusDataBean row : selectedData) {
                boolean isSuperlocal = row.isTop();
                String orderCode = row.getBookId();
                ComitBookBean item = new ComitBookBean();
                item.setTop(isSuperlocal);
                // A null bookId is sent as the value TextHelper.orEmpty gives, and the row is not
                // dropped.
                item.setBookId(TextHelper.orEmpty(orderCode));
                item.setAddTime(row.getAddTime());
                item.setIsDefault(row.getIsDefault());
                books.add(item);
            }

            cloneData.setComitBookList(books);
            httpApi.updateUserBooks(cloneData, new ApiCallback<String>(this) {


                @Override
                public void onSuccess(String data) {
                    Resource<String> res = new Resource<>();
                    res.setData(data);

                    saveCompanyData.setValue(res);
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    Resource<String> res = new Resource<>();
                    // An empty server message is replaced by a string resource, so observers
                    // always receive some error text.
                    res.setError(errCode, TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.ic) : errMsg);

                    saveCompanyData.setValue(res);
                }
            });
        }
    }

    /**
     * Deep-copies one item by a Gson round trip on a worker thread and hands the copy to consumer.
     * Null input returns without calling consumer. If the round trip fails or yields null,
     * consumer gets a fresh empty CusDataBean instead of null.
     */
    public void cloneObject(CusDataBean data, ResultConsumer<CusDataBean> consumer) {
        if (data == null) return;
        RxAsyncHelper.runAsync(new SubThreadTask<CusDataBean>() {
            @Override
            public CusDataBean onSubThread() {
                CusDataBean data2 = null;
                try {
                    Gson gson = new Gson();
                    String json = gson.toJson(data);
                    data2 = gson.fromJson(json, CusDataBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (data2 == null) {
                    data2 = new CusDataBean();
                }
                return data2;
            }

        }, consumer);
    }

    /**
     * Unlike getMyBook, this leaves rawData unchanged, so hasChange is unaffected by the full
     * list.
     */
    public void getCompany() {
        httpApi.fetchMyBooks(new ApiCallback<CusResDataBean>(this) {
            @Override
            public void onSuccess(final CusResDataBean res) {
                // The response must be non-null: getFormatData reads every group from it without a
                // check.
                List<CusDataBean> data = getFormatData(res);
                fixData(data);

                Resource<List<CusDataBean>> resource = new Resource<>();
                resource.setData(data);
                companyData.setValue(resource);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<List<CusDataBean>> resource = new Resource<>();
                resource.setError(errCode, TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.ic) : errMsg);
                companyData.setValue(resource);
            }
        });
    }

    /**
     * A non-empty list is deep-copied through JSON on a worker thread, so later edits the UI makes
     * to the shown items do not reach the snapshot. A null or empty list is stored directly and
     * synchronously.
     */
    private void copyData(List<CusDataBean> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            RxAsyncHelper.runAsync(new SubThreadTask<List<CusDataBean>>() {
                @Override
                public List<CusDataBean> onSubThread() {
                    List<CusDataBean> data = new ArrayList<>();
                    try {
                        Gson gson = new Gson();
                        String json = gson.toJson(dataList);
                        Type type = new TypeToken<List<CusDataBean>>() {
                        }.getType();
                        data = gson.fromJson(json, type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return ValueUtils.nonNullList(data);
                }
            }, new ResultConsumer<List<CusDataBean>>() {
                @Override
                public void accept(@NonNull List<CusDataBean> data) {
                    rawData = data;
                }
            });
        } else {
            rawData = dataList;
        }
    }

    public void getMyBook() {
        httpApi.fetchUserBooks(new ApiCallback<List<CusDataBean>>(this) {
            @Override
            public void onSuccess(final List<CusDataBean> data) {
                // Ban flags are set before observers see the list and before copyData runs, so the
                // snapshot carries them too.
                fixData(data);

                Resource<List<CusDataBean>> resource = new Resource<>();
                resource.setData(data);
                myBookData.setValue(resource);

                // Copying after posting means that, for a short time, rawData still holds the
                // previous snapshot.
                copyData(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<List<CusDataBean>> resource = new Resource<>();
                resource.setError(errCode, TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.ic) : errMsg);
                myBookData.setValue(resource);

                copyData(null);
            }
        });
    }

    public void resetBook() {
        httpApi.resetUserBooks(new ApiCallback<List<CusDataBean>>(this) {
            @Override
            public void onSuccess(final List<CusDataBean> res) {
                fixData(res);

                Resource<List<CusDataBean>> resource = new Resource<>();
                resource.setData(res);
                // Both a reset and a plain load post to myBookData; the TRUE extra lets observers
                // tell a reset result apart.
                resource.setExtra(Boolean.TRUE);
                myBookData.setValue(resource);

                copyData(res);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<List<CusDataBean>> resource = new Resource<>();
                resource.setError(errCode, TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.ic) : errMsg);
                myBookData.setValue(resource);

                copyData(null);
            }
        });
    }

    /**
     * Sorts dataList in place; a null list is not guarded. Example: A(top, topTime 100), B(top,
     * topTime 200), C(isDefault 1, sortNum 5) and D(isDefault 0, sortNum 1) sort as B, A, C, D.
     * isDefault values other than 0 and 1, such as 2 against 1, fall through to the sortNum
     * comparison.
     */
    public void sortDataList(List<CusDataBean> dataList) {
        Collections.sort(dataList, new Comparator<CusDataBean>() {
            @Override
            public int compare(CusDataBean row, CusDataBean other) {
                // 置顶排最前面
                if (row.isTop() && !other.isTop()) {
                    return -1;
                } else if (!row.isTop() && other.isTop()) {
                    return 1;
                }
                else if (!row.isTop() && !other.isTop()) {
                    // 按default排序
                    if (row.getIsDefault() == 1 && other.getIsDefault() == 0) {
                        return -1;
                    } else if (row.getIsDefault() == 0 && other.getIsDefault() == 1) {
                        return 1;
                    } else {
                        if (row.getSortNum() < other.getSortNum()) {
                            return -1;
                        } else if (row.getSortNum() > other.getSortNum()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                } else if (row.isTop() && other.isTop()) {
                    // 都是置顶的，按置顶时间倒序
                    if (row.getTopTime() < other.getTopTime()) {
                        return 1;
                    } else if (row.getTopTime() > other.getTopTime()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
                return 0;
            }
        });
    }

    /**
     * Static because it reads only the static list. A null cnName leaves ban false.
     */
    private static void fixData(List<CusDataBean> data) {
        if (data != null) {
            for (CusDataBean item : data) {
                if (item != null) {
                    item.setBan(item.getCnName() != null && books.contains(item.getCnName().toUpperCase()));
                }
            }
        }
    }

    /**
     * Concatenates the groups in the fixed order "#" and then A to Z; absent or empty groups add
     * nothing. The items are the response's own objects, changed in place.
     */
    private List<CusDataBean> getFormatData(final CusResDataBean res) {
        List<CusDataBean> rawList = new ArrayList<>();

        addResData("#", rawList, res.getNumberLeadList());
        addResData("A", rawList, res.getA());
        addResData("B", rawList, res.getB());
        addResData("C", rawList, res.getC());
        addResData("D", rawList, res.getD());
        addResData("E", rawList, res.getE());
        addResData("F", rawList, res.getF());
        addResData("G", rawList, res.getG());
        addResData("H", rawList, res.getH());
        addResData("I", rawList, res.getI());
        addResData("J", rawList, res.getJ());
        addResData("K", rawList, res.getK());
        addResData("L", rawList, res.getL());
        addResData("M", rawList, res.getM());
        addResData("N", rawList, res.getN());
        addResData("O", rawList, res.getO());
        addResData("P", rawList, res.getP());
        addResData("Q", rawList, res.getQ());
        addResData("R", rawList, res.getR());
        addResData("S", rawList, res.getS());
        addResData("T", rawList, res.getT());
        addResData("U", rawList, res.getU());
        addResData("V", rawList, res.getV());
        addResData("W", rawList, res.getW());
        addResData("X", rawList, res.getX());
        addResData("Y", rawList, res.getY());
        addResData("Z", rawList, res.getZ());

        return rawList;
    }

    /**
     * Only the middle item of each group gets the header letter and all others get "". For an even
     * count the lower middle is used: size 4 gives index 1, size 5 gives 2, size 1 gives 0. The
     * group's final item is marked last. A null item in the list would throw.
     */
    private void addResData(String headLetter, List<CusDataBean> dataList, List<CusDataBean> list) {
        if (list != null && list.size() > 0) {
            int size = list.size();
            int half = size % 2 == 0 ? size / 2 - 1 : (size - 1) / 2;
            for (int i = 0; i < list.size(); i++) {
                CusDataBean data = list.get(i);
                if (i == half) {
                    data.setHeadLetter(headLetter);
                } else {
                    data.setHeadLetter("");
                }
                data.setLast(size - 1 == i);
                dataList.add(data);
            }
        }
    }

}
