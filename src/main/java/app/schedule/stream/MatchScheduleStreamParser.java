/*
 * Turns a JSON array of caret-delimited match strings into a MatchScheduleTodayResponse with four
 * match groups and a list of match ids. parseStream calls parseResponse, which reads the group
 * sizes from the last array element, passes each earlier element to parseScheduleItem and files
 * the result in a group by its position. parseScheduleItem splits one match on '^' and hands its
 * nested fields to parsePeriod, parseOds and parseStatsItem, which split further on ',' and '|'.
 * The instance keeps the raw text only until the first parseStream call, so each parser serves a
 * single parse.
 */
package app.schedule.stream;

import android.text.TextUtils;

import app.log.Logger;
import com.talvitia.sports.baselib.utils.ParseUtils;

import com.talvitia.sports.baselib.data.match.MatchOdsBean;
import com.talvitia.sports.baselib.data.match.MatchOdsItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleIncrementBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayResponse;
import com.talvitia.sports.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.talvitia.sports.baselib.data.response.MathScheduleTodayResponseItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class MatchScheduleStreamParser {
    /**
     * Raw JSON array text; parseStream sets it to null once parsing ends, whether or not parsing
     * succeeded.
     */
    private String streamText;

    /**
     * The text is only stored here; nothing is parsed until parseStream is called.
     */
    public MatchScheduleStreamParser(String streamText) {
        this.streamText = streamText;
    }

    /**
     * Returns null when parsing throws before the response is built, for example when the count
     * element has fewer than four '^' fields. Errors inside a single match are caught one level
     * down and do not reach here.
     */
    public MatchScheduleTodayResponse parseStream() {
        MatchScheduleTodayResponse response = null;

        try {
            response = parseResponse(streamText);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error("StringStreamParser", e.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("StringStreamParser", e.toString());
        }

        // Runs after both the success path and the catch blocks, so the text is released every
        // time and a second call has nothing to parse.
        clearStream();
        return response;
    }

    /**
     * Example: the array ["m0","m1","m2","m3","m4","m5","m6","3^2^1^4"] gives size 7, flagA 3,
     * flagB 5, flagC 6, so m0-m2 go to unStarted, m3-m4 to inTheMatch, m5 to stopped and m6 to
     * cancelled.
     */
    private MatchScheduleTodayResponse parseResponse(String streamText) throws JSONException {
        // Collects the ids of every parsed match in array order, across all four groups.
        ArrayList<Integer> matchIdList = new ArrayList<>();

        JSONArray jsonArray = new JSONArray(streamText);
        int jsonArrayLength = jsonArray.length();
        MathScheduleTodayResponseItem unStartedItem = null;
        MathScheduleTodayResponseItem inTheMatchItem = null;
        MathScheduleTodayResponseItem stoppedItem = null;
        MathScheduleTodayResponseItem cancelledItem = null;

        // An empty array skips all parsing, so the response gets four null groups and an empty id
        // list.
        if (jsonArrayLength > 0) {
            // The last element holds the match counts of the four groups.
            int size = jsonArray.length() - 1;
            String sizeContent = jsonArray.getString(size);
            String[] sizeContentArray = ParseUtils.split(sizeContent, "\\^");

            // The four counts are read by fixed position; the group order unStarted, inTheMatch,
            // stopped, cancelled must match the order of the '^' fields.
            int unStartedItemCount = ParseUtils.parseInt(sizeContentArray[0]);
            unStartedItem = createResponseItem(unStartedItemCount);

            int inTheMatchItemCount = ParseUtils.parseInt(sizeContentArray[1]);
            inTheMatchItem = createResponseItem(inTheMatchItemCount);

            int stoppedItemCount = ParseUtils.parseInt(sizeContentArray[2]);
            stoppedItem = createResponseItem(stoppedItemCount);

            int cancelledItemCount = ParseUtils.parseInt(sizeContentArray[3]);
            cancelledItem = createResponseItem(cancelledItemCount);

            // The flags are running totals, so each is the first array index that belongs to the
            // next group.
            int flagA = unStartedItem.getCount();
            int flagB = inTheMatchItem.getCount() + flagA;
            int flagC = stoppedItem.getCount() + flagB;

            // A one-element array holds only the counts, so the groups are returned with their
            // counts but no matches.
            if (size <= 0) {
                MatchScheduleTodayResponse response = new MatchScheduleTodayResponse(unStartedItem, inTheMatchItem, stoppedItem, cancelledItem);
                response.matchIds = matchIdList;
                return response;
            }

            // Stops before the last index because that element is the count row, not a match.
            for (int i = 0; i < size; i++) {
                // Starts as "" so the error log below shows an empty value when getString itself
                // fails.
                String tempStr = "";
                try {
                    tempStr = jsonArray.getString(i);
                    MatchScheduleListItemBean itemBean = parseScheduleItem(tempStr);

                    if (itemBean != null) {
                        // Grouping uses the array index, not how many matches were added, so an
                        // element that fails to parse still uses up its slot and later matches
                        // stay in their own groups.
                        if (i < flagA) {
                            unStartedItem.getMatches().add(itemBean);
                        } else if (i < flagB) {
                            inTheMatchItem.getMatches().add(itemBean);
                        } else if (i < flagC) {
                            stoppedItem.getMatches().add(itemBean);
                        } else {
                            cancelledItem.getMatches().add(itemBean);
                        }

                        // The id is recorded only after the match was placed in a group, so the
                        // list and the groups hold the same matches.
                        int matchId = itemBean.matchId;
                        matchIdList.add(matchId);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error("StringStreamParser", "tempStr=" + tempStr);
                    Logger.error("StringStreamParser", e.toString());
                }
            }
        }

        MatchScheduleTodayResponse response = new MatchScheduleTodayResponse(unStartedItem, inTheMatchItem, stoppedItem, cancelledItem);
        response.matchIds = matchIdList;
        return response;
    }

    /**
     * Each group gets its own new lists, so adding matches to one group never changes another.
     */
    private MathScheduleTodayResponseItem createResponseItem(int count) {
        return new MathScheduleTodayResponseItem(count, new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Fills a list bean from one '^'-separated match string. Fields 1 to 37 are read without a
     * length check, so a string with fewer than 38 fields throws and the caller skips it; from
     * field 38 on, each field is read only if present and otherwise keeps the default set below.
     */
    private MatchScheduleListItemBean parseScheduleItem(String streamStr) {

        MatchScheduleIncrementBean increment = new MatchScheduleIncrementBean();

        // These defaults reach the bean unchanged when streamStr is empty, so such an element
        // still yields a bean with matchId 0.
        int status = -1;
        int matchType = 0;
        String homeTeamName = "";
        String homeTeamLogo = "";
        String leagueName = null;
        String matchIdStr = null;
        int matchId = 0;
        long matchTime = 0L;
        String awayTeamName = "";
        String awayTeamLogo = "";
        String ballArenaName = null;
        String leagueShortName = "";
        String leagueLogo = "";
        String roundNumName = null;
        int updateStatus = 0;
        int homeTeamId = 0;
        int th2 = 0;
        int to2 = 0;
        int ah2 = 0;
        int ao2 = 0;
        int hh2 = 0;
        int ho2 = 0;
        int ballType = 0;
        long startTime = 0L;
        int so2 = 0;
        // Kept only for an empty input string; otherwise field 33 replaces it, with a null field
        // becoming "".
        String clockGame = "0:0";
        String gameProcess = null;
        String state = null;
        int homeTeamRank = 0;
        int awayTeamRank = 0;
        String clearStage = null;
        String matchWeather = null;
        MatchScheduleTodayPeriodBean periodBean = null;
        MatchOdsBean odsBean = null;
        MatchScheduleTodayStatsResponseItemBean statsBean = null;
        int hasVideo = 0;
        int hasLiveBarrage = 0;
        int labelClickType = 0;
        int labelIconType = 0;
        String labels = null;
        String summary = "";
        String labelText = "";

        long updateTimestamp = 0L;

        if (!TextUtils.isEmpty(streamStr)) {
            // Fields of one match are separated by '^'.
            String[] itemArr = ParseUtils.split(streamStr, "\\^");

            if (itemArr != null && itemArr.length > 0) {
                // Fields 0, 4, 6, 7, 11, 14, 17, 18, 21, 22 and 31 are skipped and not read at
                // all.
                homeTeamName = nullToEmpty(itemArr[1]);
                leagueName = itemArr[2];
                matchIdStr = itemArr[3];
                status = ParseUtils.parseInt(itemArr[5]);
                matchType = ParseUtils.parseInt(itemArr[8]);
                matchId = ParseUtils.parseInt(itemArr[9]);
                matchTime = ParseUtils.parseLong(itemArr[10]);
                awayTeamName = nullToEmpty(itemArr[12]);
                ballArenaName = itemArr[13];
                leagueShortName = nullToEmpty(itemArr[15]);
                roundNumName = itemArr[16];
                updateStatus = ParseUtils.parseInt(itemArr[19]);
                homeTeamId = ParseUtils.parseInt(itemArr[20]);

                th2 = ParseUtils.parseInt(itemArr[23]);
                to2 = ParseUtils.parseInt(itemArr[24]);
                ah2 = ParseUtils.parseInt(itemArr[25]);
                ao2 = ParseUtils.parseInt(itemArr[26]);
                hh2 = ParseUtils.parseInt(itemArr[27]);
                ho2 = ParseUtils.parseInt(itemArr[28]);
                ballType = ParseUtils.parseInt(itemArr[29]);
                startTime = ParseUtils.parseLong(itemArr[30]);
                so2 = ParseUtils.parseInt(itemArr[32]);
                clockGame = nullToEmpty(itemArr[33]);

                gameProcess = itemArr[34];
                state = itemArr[35];
                homeTeamRank = ParseUtils.parseInt(itemArr[36]);
                awayTeamRank = ParseUtils.parseInt(itemArr[37]);

                if (itemArr.length > 38) {
                    clearStage = itemArr[38];
                }

                if (itemArr.length > 39) {
                    matchWeather = itemArr[39];
                }

                // Field 40 is skipped; the period data sits at 41 and is decoded according to
                // matchType.
                if (itemArr.length > 41) {
                    String periodStr = itemArr[41];

                    if (!TextUtils.isEmpty(periodStr)) {
                        periodBean = parsePeriod(matchType, periodStr);
                    }
                }

                if (itemArr.length > 42) {
                    String odsStr = itemArr[42];

                    if (!TextUtils.isEmpty(odsStr)) {
                        // A failure inside parseOds is not caught here, so it drops the whole
                        // match in parseResponse.
                        odsBean = parseOds(odsStr);
                    }
                }

                // Stats are only present for match type 1.
                if (matchType == 1 && itemArr.length > 43) {
                    String itemStr = itemArr[43];

                    if (!TextUtils.isEmpty(itemStr)) {
                        statsBean = parseStatsItem(itemStr);
                    }
                }

                if (itemArr.length > 44) {
                    hasVideo = ParseUtils.parseInt(itemArr[44]);
                }

                if (itemArr.length > 45) {
                    hasLiveBarrage = ParseUtils.parseInt(itemArr[45]);
                }

                if (itemArr.length > 46) {
                    labelClickType = ParseUtils.parseInt(itemArr[46]);
                }

                if (itemArr.length > 47) {
                    labelIconType = ParseUtils.parseInt(itemArr[47]);
                }

                if (itemArr.length > 48) {
                    labels = itemArr[48];
                }

                if (itemArr.length > 49) {
                    homeTeamLogo = itemArr[49];
                }

                if (itemArr.length > 50) {
                    awayTeamLogo = itemArr[50];
                }

                if (itemArr.length > 51) {
                    leagueLogo = itemArr[51];
                }

                if (itemArr.length > 52) {
                    summary = itemArr[52];
                }

                if (itemArr.length > 53) {
                    labelText = itemArr[53];
                }

                // Fields 54 to 62 go straight onto the increment bean rather than into the
                // constructor arguments below.
                if (itemArr.length > 54) {
                    increment.isMiddleMatch = ParseUtils.parseInt(itemArr[54]);
                }

                if (itemArr.length > 55) {
                    increment.ballArenaName = itemArr[55];
                }

                if (itemArr.length > 56) {
                    increment.roundCountChineseName = itemArr[56];
                }

                if (itemArr.length > 57) {
                    increment.roundCountTypeChineseName = itemArr[57];
                }

                if (itemArr.length > 58) {
                    increment.upBoutHostName = itemArr[58];
                }

                if (itemArr.length > 59) {
                    increment.upBoutAwayName = itemArr[59];
                }

                if (itemArr.length > 60) {
                    increment.upBoutHostTeamGetScore = itemArr[60];
                }

                if (itemArr.length > 61) {
                    increment.upBoutAwayTeamGetScore = itemArr[61];
                }

                if (itemArr.length > 62) {
                    increment.boutNum = ParseUtils.parseInt(itemArr[62]);
                }

                if (itemArr.length > 63) {
                    // Read as long, so millisecond epoch values are kept.
                    updateTimestamp = ParseUtils.parseLong(itemArr[63]);
                }

                if (itemArr.length > 64) {
                    ParseUtils.parseInt(itemArr[64]);
                }
            }
        }

        // Set outside the length checks, so the increment bean always carries the same id as the
        // list bean, 0 when the string was empty.
        increment.matchId = matchId;
        // The constructor is positional and many slots get fixed 0, "", null or false values;
        // moving an argument shifts every following field, so keep the order exactly when editing.
        MatchScheduleListItemBean listItemBean = new MatchScheduleListItemBean(0, matchType, homeTeamName, homeTeamLogo, leagueName,
                matchId, matchTime, 0, awayTeamName, awayTeamLogo, ballArenaName, 0,
                leagueShortName, leagueLogo, roundNumName, updateStatus, homeTeamId, th2, to2, 0, ah2, ao2, hh2, ho2, ballType, null,
                startTime, matchIdStr, "", "", "", 0L, 0L, homeTeamRank, awayTeamRank, 0,
                clockGame, gameProcess, state, 0, 0, so2, 0, "", 0, 0, clearStage, matchWeather, false, false, 0.0F, 0,
                periodBean, statsBean, odsBean, hasVideo, hasLiveBarrage, labelClickType, labelIconType,
                labels, status, summary, labelText, increment);
        // Assigned after construction because the constructor takes no timestamp argument.
        listItemBean.updateTimestamp = updateTimestamp;
        return listItemBean;
    }

    /**
     * Splits on '|' and reads fields 1 to 6; the pre-increment makes the first read index 1, so
     * field 0 is never used. Example: "x|2|1|0|3|1|4" gives home crimson 2, away crimson 1, away
     * red 0, away yellow 3, home red 1, home yellow 4. Fewer than seven fields throws to the
     * caller.
     */
    private MatchScheduleTodayStatsResponseItemBean parseStatsItem(String oddsStr) {

        int homeTeamCrimson = 0;
        int awayTeamCrimson = 0;
        int awayTeamRedCards = 0;
        int awayTeamYellowCards = 0;
        int homeTeamRedCards = 0;
        int homeTeamYellowCards = 0;

        if (!TextUtils.isEmpty(oddsStr)) {
            String[] itemArr = ParseUtils.split(oddsStr, "\\|");

            if (itemArr != null && itemArr.length > 0) {
                int index = 0;
                homeTeamCrimson = ParseUtils.parseInt(itemArr[++index]);
                awayTeamCrimson = ParseUtils.parseInt(itemArr[++index]);

                awayTeamRedCards = ParseUtils.parseInt(itemArr[++index]);
                awayTeamYellowCards = ParseUtils.parseInt(itemArr[++index]);

                homeTeamRedCards = ParseUtils.parseInt(itemArr[++index]);
                homeTeamYellowCards = ParseUtils.parseInt(itemArr[++index]);
            }
        }

        // The constructor order differs from the read order, with away cards before home cards and
        // crimson values last, so match positions when changing it.
        return new MatchScheduleTodayStatsResponseItemBean(0, awayTeamRedCards, awayTeamYellowCards, homeTeamRedCards,
                homeTeamYellowCards, homeTeamCrimson, awayTeamCrimson);
    }

    /**
     * Reads home and away scores from fields 1 and 2 of a '|' string, skipping field 0; returns
     * null for empty text. A string with fewer than three fields throws, which parsePeriod
     * catches.
     */
    private MatchScheduleTodayPeriodItemBean parsePeriodItem(String text) {

        if (!TextUtils.isEmpty(text)) {
            String[] itemArr = ParseUtils.split(text, "\\|");

            if (itemArr != null && itemArr.length > 0) {
                int index = 0;
                int homeTeamScore = ParseUtils.parseInt(itemArr[++index]);
                int awayTeamScore = ParseUtils.parseInt(itemArr[++index]);
                // Only the two scores come from the text; the other three constructor slots are
                // fixed as 0, 0 and "".
                return new MatchScheduleTodayPeriodItemBean(0, 0, "", homeTeamScore, awayTeamScore);
            }
        }

        return null;
    }

    /**
     * Same layout as parsePeriodItem, fields 1 and 2 after a '|' split, but builds a score bean
     * with just the two values; null for empty text.
     */
    private MatchScheduleTodayPeriodItemScoreBean parsePeriodItemScore(String text) {

        if (!TextUtils.isEmpty(text)) {
            String[] itemArr = ParseUtils.split(text, "\\|");

            if (itemArr != null && itemArr.length > 0) {
                int index = 0;
                int homeTeamCrimson = ParseUtils.parseInt(itemArr[++index]);
                int awayTeamCrimson = ParseUtils.parseInt(itemArr[++index]);
                return new MatchScheduleTodayPeriodItemScoreBean(homeTeamCrimson, awayTeamCrimson);
            }
        }

        return null;
    }

    /**
     * Types 1, 2 and 3 read comma elements 0 to 6 and 15; type 5 also reads 7 to 9 as three more
     * items; any other type leaves every slot null. Elements 10 to 14 are not read for any type.
     */
    private MatchScheduleTodayPeriodBean parsePeriod(int matchType, String periodStr) {

        MatchScheduleTodayPeriodItemBean firstItem = null;
        MatchScheduleTodayPeriodItemBean secondItem = null;
        MatchScheduleTodayPeriodItemBean thirdItem = null;
        MatchScheduleTodayPeriodItemBean fourthItem = null;
        MatchScheduleTodayPeriodItemBean fifthItem = null;
        MatchScheduleTodayPeriodItemBean sixthItem = null;
        MatchScheduleTodayPeriodItemBean seventhItem = null;
        MatchScheduleTodayPeriodItemScoreBean firstScore = null;
        MatchScheduleTodayPeriodItemScoreBean secondScore = null;
        MatchScheduleTodayPeriodItemScoreBean thirdScore = null;
        MatchScheduleTodayPeriodItemScoreBean extraScore = null;

        // Values parsed before a failure are kept; the rest stay null.
        try {
            if (!TextUtils.isEmpty(periodStr)) {
                if (matchType == 1 || matchType == 2 || matchType == 3) {
                    String[] itemArr = ParseUtils.split(periodStr, ",");

                    if (itemArr != null && itemArr.length > 0) {
                        firstItem = parsePeriodItem(itemArr[0]);
                        secondItem = parsePeriodItem(itemArr[1]);
                        thirdItem = parsePeriodItem(itemArr[2]);
                        fourthItem = parsePeriodItem(itemArr[3]);
                        firstScore = parsePeriodItemScore(itemArr[4]);
                        secondScore = parsePeriodItemScore(itemArr[5]);
                        thirdScore = parsePeriodItemScore(itemArr[6]);
                        // Element 15 is optional; with 15 or fewer elements the extra score stays
                        // null instead of throwing.
                        extraScore = itemArr.length > 15 ? parsePeriodItemScore(itemArr[15]) : null;
                    }
                } else if (matchType == 5) {
                    String[] itemArr = ParseUtils.split(periodStr, ",");

                    if (itemArr != null && itemArr.length > 0) {
                        firstItem = parsePeriodItem(itemArr[0]);
                        secondItem = parsePeriodItem(itemArr[1]);
                        thirdItem = parsePeriodItem(itemArr[2]);
                        fourthItem = parsePeriodItem(itemArr[3]);
                        firstScore = parsePeriodItemScore(itemArr[4]);
                        secondScore = parsePeriodItemScore(itemArr[5]);
                        thirdScore = parsePeriodItemScore(itemArr[6]);
                        fifthItem = parsePeriodItem(itemArr[7]);
                        sixthItem = parsePeriodItem(itemArr[8]);
                        seventhItem = parsePeriodItem(itemArr[9]);
                        extraScore = itemArr.length > 15 ? parsePeriodItemScore(itemArr[15]) : null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Arguments go in the constructor's order, not the declaration order above: items fourth
        // to first, then fifth to seventh, then second and third scores, a fixed null, the extra
        // score and finally the first score.
        return new MatchScheduleTodayPeriodBean(fourthItem, thirdItem, secondItem, firstItem, fifthItem, sixthItem, seventhItem,
                secondScore, thirdScore, null, extraScore, firstScore);
    }

    /**
     * Each comma element is parsed separately and placed in one of eight slots by its typeId. A
     * later element with the same typeId replaces an earlier one, unlisted typeIds are dropped,
     * and slots with no matching element stay null.
     */
    private MatchOdsBean parseOds(String oddsStr) {

        MatchOdsItemBean asian = null;
        MatchOdsItemBean europe = null;
        MatchOdsItemBean bigSmall = null;
        MatchOdsItemBean asianInstant = null;
        MatchOdsItemBean europeInstant = null;
        MatchOdsItemBean bigSmallInstant = null;
        MatchOdsItemBean asianFinal = null;
        MatchOdsItemBean europeFinal = null;

        if (!TextUtils.isEmpty(oddsStr)) {
            String[] itemArr = ParseUtils.split(oddsStr, ",");

            if (itemArr != null && itemArr.length > 0) {
                for (String anItemArr : itemArr) {
                    MatchOdsItemBean itemBean = parseOdsItem(anItemArr);

                    if (itemBean != null) {
                        if (itemBean.typeId == 1) {
                            asian = itemBean;
                        } else if (itemBean.typeId == 2) {
                            europe = itemBean;
                        } else if (itemBean.typeId == 3) {
                            bigSmall = itemBean;
                        } else if (itemBean.typeId == 121) {
                            asianInstant = itemBean;
                        } else if (itemBean.typeId == 128) {
                            europeInstant = itemBean;
                        } else if (itemBean.typeId == 122) {
                            bigSmallInstant = itemBean;
                        } else if (itemBean.typeId == 9) {
                            asianFinal = itemBean;
                        } else if (itemBean.typeId == 130) {
                            europeFinal = itemBean;
                        }
                    }
                }
            }
        }

        return new MatchOdsBean(asian, europe, bigSmall, asianInstant, europeInstant, bigSmallInstant, asianFinal, europeFinal);
    }

    /**
     * Reads '|' fields 1 to 13 in order, skipping field 0, with only the two instant side odds and
     * the typeId converted to numbers; the rest stay strings. Field 14, the company id, is
     * optional. Fewer than 14 fields throws past parseOds to the per-match catch.
     */
    private MatchOdsItemBean parseOdsItem(String oddsStr) {

        if (!TextUtils.isEmpty(oddsStr)) {
            String[] itemArr = ParseUtils.split(oddsStr, "\\|");

            if (itemArr != null && itemArr.length > 0) {
                int index = 0;
                String chineseName = itemArr[++index];
                String companyName = itemArr[++index];

                float instantLeftOdd = ParseUtils.parseFloat(itemArr[++index]);
                float instantRightOdd = ParseUtils.parseFloat(itemArr[++index]);

                int typeId = ParseUtils.parseInt(itemArr[++index]);
                String originLeftOdd = itemArr[++index];
                String originDrawOdd = itemArr[++index];
                String originRightOdd = itemArr[++index];
                String originHandicap = itemArr[++index];
                String originBigSmallOdds = itemArr[++index];
                String instantDrawOdd = itemArr[++index];
                String instantHandicap = itemArr[++index];
                String instantBigSmallOdds = itemArr[++index];

                // The pre-increment raises index from 13 to 14 before the comparison, so field 14
                // is read only when the array has at least 15 elements; otherwise the id is "".
                String companyId = itemArr.length > ++index ? itemArr[index] : "";

                // The constructor order does not follow the read order, so check each position
                // against the constructor before moving any argument.
                return new MatchOdsItemBean(chineseName, companyName, originRightOdd, originLeftOdd, originHandicap, originDrawOdd,
                        instantRightOdd, typeId, instantLeftOdd, instantHandicap, instantBigSmallOdds, originBigSmallOdds, instantDrawOdd,
                        companyId);
            }
        }

        return null;
    }

    /**
     * Public, so a caller can also drop the text without parsing; a later parseStream then has no
     * text to work on.
     */
    public void clearStream() {
        streamText = null;
    }

    /**
     * Used for names and the clock, so those fields hold "" instead of null when the split yields
     * a null field.
     */
    public String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
