/*
 * Builds EventBusParser instances and fills them with the key-to-bean registrations for one sport.
 * createSportParser fixes the sport id the parser will accept. registerConfigs then adds per-match
 * configs that post on the single-mode send keys and carry the given match filter, while
 * registerStatusConfigs adds configs with no match filter that post on the plain send keys.
 * Because the first registration of a key wins, running either register method twice on one parser
 * leaves the first configs in place; later calls return 1.
 */
package app.sports.parser;

import com.talvitia.sports.common.im.entity.BaseballAllScore;
import com.talvitia.sports.common.im.entity.BaseballScore;
import com.talvitia.sports.common.im.entity.BasketballScore;
import com.talvitia.sports.common.im.entity.BasketballStatic;
import com.talvitia.sports.common.im.entity.EventPhraseBean;
import com.talvitia.sports.common.im.entity.FootballScore;
import com.talvitia.sports.common.im.entity.FootballStatisticsSoccer;
import com.talvitia.sports.common.im.entity.OdsBean;
import com.talvitia.sports.common.im.entity.Phrase;
import com.talvitia.sports.common.im.entity.PsScore;
import com.talvitia.sports.common.im.entity.PsStatus;
import com.talvitia.sports.common.im.entity.SingleNodeBean;
import com.talvitia.sports.common.im.entity.TennisMatchScore;
import com.talvitia.sports.common.im.entity.TennisStat;
import com.talvitia.sports.common.im.entity.TennisballScore;
import com.talvitia.sports.common.im.entity.ThermalMapSoccer;

/**
 * 创建各种地方时候使用的 Parser 工厂类
 */
public class ParserFactory {
    public static MessageParser createParser(int sportType, int matchId) {
        MessageParser parser = createSportParser(sportType);
        // The match id given here is copied into each config registerConfigs adds, except the
        // statusCode configs.
        registerConfigs(parser, sportType, matchId);

        return parser;
    }

    /**
     * Accepts football messages for any match and registers only the score and soccerScoreStatic
     * keys, with plain rather than single send keys.
     */
    public static MessageParser createFootballParser() {
        MessageParser parser = createSportParser(1);
        parser.registerParser("score", ParserConfigBuilder.create().setKey("score").setSportType(1)
                .setSendKey(SportKeys.soccerKey("score")).setParserClass(PsScore.class));
        // Together with AbstractParser.checkSoccerStatic, this registration also lets football
        // messages that carry redCards, cornerKicks or yellowCards at the top level reach this
        // config as a whole.
        parser.registerParser("soccerScoreStatic", ParserConfigBuilder.create().setKey("soccerScoreStatic").setSportType(1)
                .setSendKey(SportKeys.soccerKey("soccerScoreStatic")).setParserClass(FootballScore.class));

        return parser;
    }

    public static MessageParser createStatusParser(int sportType) {
        MessageParser parser = createSportParser(sportType);
        // The configs get no match id and so keep 0, which lets messages for every match of the
        // sport through.
        registerStatusConfigs(parser, sportType);

        return parser;
    }

    public static MessageParser createSportParser(int sportType) {
        EventBusParser parser = new EventBusParser();
        // Any sport type not listed below, for example 4, falls back to 1. Such a parser then
        // accepts only messages whose sport id is 1.
        int expectedSportId = 1;

        switch (sportType) {
            case 2:
                expectedSportId = 2;
                break;
            case 101:
                expectedSportId = 101;
                break;
            case 102:
                expectedSportId = 102;
                break;
            case 103:
                expectedSportId = 103;
                break;
            case 104:
                expectedSportId = 104;
                break;
            case 3:
                expectedSportId = 3;
                break;
            case 5:
                expectedSportId = 5;
                break;
        }

        parser.setExpectedSportId(expectedSportId);

        return parser;
    }

    /**
     *
     * @param parser    Parser will be register parsers.
     * @param sportType Sport type, e.g. 1 for football.
     * @param matchId   Assign specify matchId enable by id > 0, enable all id when matchId = 0.
     */
    public static void registerConfigs(MessageParser parser, int sportType, int matchId) {
        // A null parser is skipped without effect.
        if (null == parser) {
            return;
        }

        String key;

        switch (sportType) {
            // The default branch handles every sport type other than 2, 3 and 5, including the
            // esports ids, so createParser with 101 gets these football keys even though the
            // parser accepts only sport id 101.
            default:
                // Send keys come from SportKeys.soccerSingleKey. Here it maps score to
                // score_football_single and status to status_football_single.
                parser.registerParser("score", ParserConfigBuilder.create().setKey("score").setSportType(sportType)
                        .setSendKey(SportKeys.soccerSingleKey("score")).setParserClass(PsScore.class).setMatchId(matchId));
                parser.registerParser("status", ParserConfigBuilder.create().setKey("status").setSportType(sportType)
                        .setSendKey(SportKeys.soccerSingleKey("status")).setParserClass(PsStatus.class).setMatchId(matchId));
                parser.registerParser("soccerScoreStatic", ParserConfigBuilder.create().setKey("soccerScoreStatic").setSportType(sportType)
                        .setSendKey(SportKeys.soccerSingleKey("soccerScoreStatic")).setParserClass(FootballScore.class).setMatchId(matchId));

                // The odds entry's JSON key is the shared default prefix from SportKeys, and its
                // bean class is OdsBean. Each sport branch registers it under that same value.
                key = SportKeys.FootballKeys.keyPrefix;
                parser.registerParser(key, ParserConfigBuilder.create().setKey(key).setSportType(sportType)
                        .setSendKey(SportKeys.soccerSingleKey(key)).setParserClass(OdsBean.class).setMatchId(matchId));
                parser.registerParser("statisticsSoccer", ParserConfigBuilder.create().setKey("statisticsSoccer").setSportType(sportType)
                        .setSendKey(SportKeys.soccerSingleKey("statisticsSoccer")).setParserClass(FootballStatisticsSoccer.class).setMatchId(matchId));
                parser.registerParser("thermalMapSoccer", ParserConfigBuilder.create().setKey("thermalMapSoccer").setSportType(sportType)
                        .setSendKey(SportKeys.soccerSingleKey("thermalMapSoccer")).setParserClass(ThermalMapSoccer.class).setMatchId(matchId));
                parser.registerParser("eventPhrase", ParserConfigBuilder.create().setKey("eventPhrase").setSportType(sportType)
                        .setSendKey(SportKeys.soccerSingleKey("eventPhrase")).setParserClass(EventPhraseBean.class).setMatchId(matchId));
                // bookId is converted to String. AbstractParser hands over the nested object, so a
                // plain string value arrives as null and EventBusParser drops it.
                parser.registerParser("bookId", ParserConfigBuilder.create().setKey("bookId").setSportType(sportType)
                        .setSendKey(SportKeys.soccerSingleKey("bookId")).setParserClass(String.class).setMatchId(matchId));
                break;
            // Basketball keys use basketballSingleKey, which maps score to score_basketball_single
            // and matchScoreBasketball to matchScoreBasketball_single.
            case 2:
                parser.registerParser("score", ParserConfigBuilder.create().setKey("score").setSportType(sportType)
                        .setSendKey(SportKeys.basketballSingleKey("score")).setParserClass(PsScore.class).setMatchId(matchId));
                parser.registerParser("status", ParserConfigBuilder.create().setKey("status").setSportType(sportType)
                        .setSendKey(SportKeys.basketballSingleKey("status")).setParserClass(PsStatus.class).setMatchId(matchId));
                parser.registerParser("matchScoreBasketball", ParserConfigBuilder.create().setKey("matchScoreBasketball").setSportType(sportType)
                        .setSendKey(SportKeys.basketballSingleKey("matchScoreBasketball")).setParserClass(BasketballScore.class).setMatchId(matchId));
                // basketballStatic maps to the same send key in single and plain mode, so it
                // shares a channel with any plain-mode subscriber.
                parser.registerParser("basketballStatic", ParserConfigBuilder.create().setKey("basketballStatic").setSportType(sportType)
                        .setSendKey(SportKeys.basketballSingleKey("basketballStatic")).setParserClass(BasketballStatic.class).setMatchId(matchId));

                key = SportKeys.BasketballKeys.keyPrefix;
                parser.registerParser(key, ParserConfigBuilder.create().setKey(key).setSportType(sportType)
                        .setSendKey(SportKeys.basketballSingleKey(key)).setParserClass(OdsBean.class).setMatchId(matchId));
                parser.registerParser("phrase", ParserConfigBuilder.create().setKey("phrase").setSportType(sportType)
                        .setSendKey(SportKeys.basketballSingleKey("phrase")).setParserClass(Phrase.class).setMatchId(matchId));
                parser.registerParser("bookId", ParserConfigBuilder.create().setKey("bookId").setSportType(sportType)
                        .setSendKey(SportKeys.basketballSingleKey("bookId")).setParserClass(String.class).setMatchId(matchId));
                // statusCode configs have no match filter, and because their class is
                // SingleNodeBean, AbstractParser hands them the whole message rather than a nested
                // value.
                parser.registerParser("statusCode", ParserConfigBuilder.create().setKey("statusCode").setSportType(sportType)
                        .setSendKey(SportKeys.basketballSingleKey("statusCode")).setParserClass(SingleNodeBean.class));
                break;
            // Baseball uses baseballScore instead of score as its JSON key; in single mode it
            // posts on score_baseball_single.
            case 3:
                parser.registerParser("baseballScore", ParserConfigBuilder.create().setKey("baseballScore").setSportType(sportType)
                        .setSendKey(SportKeys.baseballSingleKey("baseballScore")).setParserClass(BaseballScore.class).setMatchId(matchId));
                parser.registerParser("status", ParserConfigBuilder.create().setKey("status").setSportType(sportType)
                        .setSendKey(SportKeys.baseballSingleKey("status")).setParserClass(PsStatus.class).setMatchId(matchId));
                parser.registerParser("matchScoreBaseball", ParserConfigBuilder.create().setKey("matchScoreBaseball").setSportType(sportType)
                        .setSendKey(SportKeys.baseballSingleKey("matchScoreBaseball")).setParserClass(BaseballAllScore.class).setMatchId(matchId));

                key = SportKeys.BaseballKeys.keyPrefix;
                parser.registerParser(key, ParserConfigBuilder.create().setKey(key).setSportType(sportType)
                        .setSendKey(SportKeys.baseballSingleKey(key)).setParserClass(OdsBean.class).setMatchId(matchId));
                parser.registerParser("bookId", ParserConfigBuilder.create().setKey("bookId").setSportType(sportType)
                        .setSendKey(SportKeys.baseballSingleKey("bookId")).setParserClass(String.class).setMatchId(matchId));
                // Like basketball, the baseball statusCode config accepts every match and receives
                // the full message.
                parser.registerParser("statusCode", ParserConfigBuilder.create().setKey("statusCode").setSportType(sportType)
                        .setSendKey(SportKeys.baseballSingleKey("statusCode")).setParserClass(SingleNodeBean.class));
                break;
            // Tennis scores come under tennisScore, which posts on score_tennisball_single, while
            // tennisStat keeps the same send key in both modes.
            case 5:
                parser.registerParser("tennisScore", ParserConfigBuilder.create().setKey("tennisScore").setSportType(sportType)
                        .setSendKey(SportKeys.tennisSingleKey("tennisScore")).setParserClass(TennisballScore.class).setMatchId(matchId));
                parser.registerParser("status", ParserConfigBuilder.create().setKey("status").setSportType(sportType)
                        .setSendKey(SportKeys.tennisSingleKey("status")).setParserClass(PsStatus.class).setMatchId(matchId));
                parser.registerParser("matchScoreTennis", ParserConfigBuilder.create().setKey("matchScoreTennis").setSportType(sportType)
                        .setSendKey(SportKeys.tennisSingleKey("matchScoreTennis")).setParserClass(TennisMatchScore.class).setMatchId(matchId));

                key = SportKeys.TennisKeys.keyPrefix;
                parser.registerParser(key, ParserConfigBuilder.create().setKey(key).setSportType(sportType)
                        .setSendKey(SportKeys.tennisSingleKey(key)).setParserClass(OdsBean.class).setMatchId(matchId));
                parser.registerParser("tennisStat", ParserConfigBuilder.create().setKey("tennisStat").setSportType(sportType)
                        .setSendKey(SportKeys.tennisSingleKey("tennisStat")).setParserClass(TennisStat.class).setMatchId(matchId));
                parser.registerParser("bookId", ParserConfigBuilder.create().setKey("bookId").setSportType(sportType)
                        .setSendKey(SportKeys.tennisSingleKey("bookId")).setParserClass(String.class).setMatchId(matchId));
                // The tennis statusCode config also has no match filter and is sent the whole
                // message.
                parser.registerParser("statusCode", ParserConfigBuilder.create().setKey("statusCode").setSportType(sportType)
                        .setSendKey(SportKeys.tennisSingleKey("statusCode")).setParserClass(SingleNodeBean.class));
                break;
        }
    }

    /**
     * 注册 Parser
     *
     * @param parser    Parser
     * @param sportType 体育类型
     */
    public static void registerStatusConfigs(MessageParser parser, int sportType) {
        // A null parser is skipped here as well.
        if (null == parser) {
            return;
        }

        String key;

        switch (sportType) {
            // The default branch covers football and every unlisted sport type. It registers only
            // status, eventPhrase and the odds entry, on plain send keys such as status_football.
            default:
                parser.registerParser("status", ParserConfigBuilder.create().setKey("status").setSportType(sportType)
                        .setSendKey(SportKeys.soccerKey("status")).setParserClass(PsStatus.class));
                parser.registerParser("eventPhrase", ParserConfigBuilder.create().setKey("eventPhrase").setSportType(sportType)
                        .setSendKey(SportKeys.soccerKey("eventPhrase")).setParserClass(EventPhraseBean.class));
                key = SportKeys.FootballKeys.keyPrefix;
                parser.registerParser(key, ParserConfigBuilder.create().setKey(key).setSportType(sportType)
                        .setSendKey(SportKeys.soccerKey(key)).setParserClass(OdsBean.class));
                break;
            // Basketball in plain mode posts score on score_basketball and status on
            // status_basketball.
            case 2:
                parser.registerParser("score", ParserConfigBuilder.create().setKey("score").setSportType(sportType)
                        .setSendKey(SportKeys.basketballKey("score")).setParserClass(PsScore.class));
                parser.registerParser("status", ParserConfigBuilder.create().setKey("status").setSportType(sportType)
                        .setSendKey(SportKeys.basketballKey("status")).setParserClass(PsStatus.class));
                parser.registerParser("matchScoreBasketball", ParserConfigBuilder.create().setKey("matchScoreBasketball").setSportType(sportType)
                        .setSendKey(SportKeys.basketballKey("matchScoreBasketball")).setParserClass(BasketballScore.class));

                key = SportKeys.BasketballKeys.keyPrefix;
                parser.registerParser(key, ParserConfigBuilder.create().setKey(key).setSportType(sportType)
                        .setSendKey(SportKeys.basketballKey(key)).setParserClass(OdsBean.class));
                // Only the football branch leaves out statusCode; basketball, baseball and tennis
                // all register it.
                parser.registerParser("statusCode", ParserConfigBuilder.create().setKey("statusCode").setSportType(sportType)
                        .setSendKey(SportKeys.basketballKey("statusCode")).setParserClass(SingleNodeBean.class));
                break;
            // Baseball in plain mode posts baseballScore on baseballScore and status on
            // status_baseball.
            case 3:
                parser.registerParser("baseballScore", ParserConfigBuilder.create().setKey("baseballScore").setSportType(sportType)
                        .setSendKey(SportKeys.baseballKey("baseballScore")).setParserClass(BaseballScore.class));
                parser.registerParser("status", ParserConfigBuilder.create().setKey("status").setSportType(sportType)
                        .setSendKey(SportKeys.baseballKey("status")).setParserClass(PsStatus.class));
                parser.registerParser("matchScoreBaseball", ParserConfigBuilder.create().setKey("matchScoreBaseball").setSportType(sportType)
                        .setSendKey(SportKeys.baseballKey("matchScoreBaseball")).setParserClass(BaseballAllScore.class));

                key = SportKeys.BaseballKeys.keyPrefix;
                parser.registerParser(key, ParserConfigBuilder.create().setKey(key).setSportType(sportType)
                        .setSendKey(SportKeys.baseballKey(key)).setParserClass(OdsBean.class));
                parser.registerParser("statusCode", ParserConfigBuilder.create().setKey("statusCode").setSportType(sportType)
                        .setSendKey(SportKeys.baseballKey("statusCode")).setParserClass(SingleNodeBean.class));
                break;
            // Tennis in plain mode posts tennisScore on tennisScore and status on
            // status_tennisball.
            case 5:
                parser.registerParser("tennisScore", ParserConfigBuilder.create().setKey("tennisScore").setSportType(sportType)
                        .setSendKey(SportKeys.tennisKey("tennisScore")).setParserClass(TennisballScore.class));
                parser.registerParser("status", ParserConfigBuilder.create().setKey("status").setSportType(sportType)
                        .setSendKey(SportKeys.tennisKey("status")).setParserClass(PsStatus.class));
                parser.registerParser("matchScoreTennis", ParserConfigBuilder.create().setKey("matchScoreTennis").setSportType(sportType)
                        .setSendKey(SportKeys.tennisKey("matchScoreTennis")).setParserClass(TennisMatchScore.class));

                key = SportKeys.TennisKeys.keyPrefix;
                parser.registerParser(key, ParserConfigBuilder.create().setKey(key).setSportType(sportType)
                        .setSendKey(SportKeys.tennisKey(key)).setParserClass(OdsBean.class));
                parser.registerParser("statusCode", ParserConfigBuilder.create().setKey("statusCode").setSportType(sportType)
                        .setSendKey(SportKeys.tennisKey("statusCode")).setParserClass(SingleNodeBean.class));
                break;
            // Each esports id registers only events, and all four map it to the same send key,
            // esportScore. The String class is never used for conversion here, because
            // AbstractParser sends these sport ids through dispatchRaw.
            case 101:
                parser.registerParser("events", ParserConfigBuilder.create().setKey("events").setSportType(sportType)
                        .setSendKey(SportKeys.esports101Key("events")).setParserClass(String.class));
                break;
            case 102:
                parser.registerParser("events", ParserConfigBuilder.create().setKey("events").setSportType(sportType)
                        .setSendKey(SportKeys.esports102Key("events")).setParserClass(String.class));
                break;
            case 103:
                parser.registerParser("events", ParserConfigBuilder.create().setKey("events").setSportType(sportType)
                        .setSendKey(SportKeys.esports103Key("events")).setParserClass(String.class));
                break;
            case 104:
                parser.registerParser("events", ParserConfigBuilder.create().setKey("events").setSportType(sportType)
                        .setSendKey(SportKeys.esports104Key("events")).setParserClass(String.class));
                break;
        }
    }
}
