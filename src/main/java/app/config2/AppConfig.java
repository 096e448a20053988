package app.config2;

/**
 * The football settings of the score pages, held for the whole process in one BookConfig. The
 * stored values are loaded at start (AppInitializer.applyMatchSettings, MMKV "f_*" keys) and the
 * settings screens write the changes into both. The fields below all name that one instance.
 */
public interface AppConfig {

    BookConfig holder = BookConfig.INSTANCE;
    BookConfig instance = BookConfig.INSTANCE;
    BookConfig INSTANCE = BookConfig.INSTANCE;
    BookConfig book = BookConfig.INSTANCE;
    BookConfig bookConfig = BookConfig.INSTANCE;
    BookConfig config = BookConfig.INSTANCE;
    Companion Companion = BookConfig.INSTANCE;

    /**
     * The settings' values. Companion is the type the settings screens use for the same instance.
     */
    class Companion {

        private static final boolean DEFAULT_GOAL_VIBRATION = true;
        private static final boolean DEFAULT_RED_VOICE = true;
        private static final boolean DEFAULT_RED_VIBRATION = true;
        private static final boolean DEFAULT_CORNER_KICK_WARN = true;
        private static final boolean DEFAULT_YELLOW_CARD_WARN = true;

        /** List layout of the score list: 0, 1 or 2. */
        private int scoreModel = 0;
        /** true sorts by time, false by league. */
        private boolean matchSort = true;
        private boolean matchRankShow = false;
        private boolean matchRedYellowShow = true;
        /** Team-name text: 1 simplified, 2 traditional, 3 English. */
        private int language = 1;
        private boolean redCardPopups = true;
        private boolean scoreVoice = true;
        /** true shows the score pop-up on every screen, false only on the score screens. */
        private boolean scorePromptRange = true;
        private boolean cornerKickWarn = DEFAULT_CORNER_KICK_WARN;
        private boolean yellowCardWarn = DEFAULT_YELLOW_CARD_WARN;
        /** Which matches give pop-ups: 0 all, 1 followed only, 2 none. */
        private int matchRemind = 0;
        /** Odds shown in the list, "1" or "2" as the index type. */
        private String indexType = "1";
        private int oddCompanyId = 31;
        private boolean goalVoice = true;
        private boolean goalVibration = DEFAULT_GOAL_VIBRATION;
        private boolean redVoice = DEFAULT_RED_VOICE;
        private boolean redVibration = DEFAULT_RED_VIBRATION;
        private boolean axis = true;
        private boolean attBraleRia = true;
        private boolean dataTracking = true;

        public int getScoreModel() {
            return scoreModel;
        }

        public void setScoreModel(int scoreModel) {
            this.scoreModel = scoreModel;
        }

        public boolean isMatchSort() {
            return matchSort;
        }

        public void setMatchSort(boolean matchSort) {
            this.matchSort = matchSort;
        }

        public boolean isShowAll() {
            return matchSort;
        }

        public boolean isTimeSortEnabled() {
            return matchSort;
        }

        public boolean isSortByTime() {
            return matchSort;
        }

        public boolean isPrimarySortType() {
            return matchSort;
        }

        public boolean isDefaultSortType() {
            return matchSort;
        }

        public boolean isLeagueSort() {
            return matchSort;
        }

        public void setMatchRankShow(boolean matchRankShow) {
            this.matchRankShow = matchRankShow;
        }

        public boolean isShowRank() {
            return matchRankShow;
        }

        public void setMatchRedYellowShow(boolean matchRedYellowShow) {
            this.matchRedYellowShow = matchRedYellowShow;
        }

        public boolean isShowPenalty() {
            return matchRedYellowShow;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public int getTextType() {
            return language;
        }

        public void setRedCardPopups(boolean redCardPopups) {
            this.redCardPopups = redCardPopups;
        }

        public boolean isCardOverlayEnabled() {
            return redCardPopups;
        }

        public void setScoreVoice(boolean scoreVoice) {
            this.scoreVoice = scoreVoice;
        }

        public boolean isNodeSoundEnabled() {
            return scoreVoice;
        }

        public void setScorePromptRange(boolean scorePromptRange) {
            this.scorePromptRange = scorePromptRange;
        }

        public boolean isAlwaysShow() {
            return scorePromptRange;
        }

        public void setCornerKickWarn(boolean cornerKickWarn) {
            this.cornerKickWarn = cornerKickWarn;
        }

        public boolean defaultCornerKickWarn() {
            return DEFAULT_CORNER_KICK_WARN;
        }

        public void setYellowCardWarn(boolean yellowCardWarn) {
            this.yellowCardWarn = yellowCardWarn;
        }

        public boolean defaultYellowCardWarn() {
            return DEFAULT_YELLOW_CARD_WARN;
        }

        public void setMatchRemind(int matchRemind) {
            this.matchRemind = matchRemind;
        }

        public int getDisplayMode() {
            return matchRemind;
        }

        public void setIndexType(String indexType) {
            this.indexType = indexType;
        }

        public void setFootballIndexType(String indexType) {
            this.indexType = indexType;
        }

        public String getOddsType() {
            return indexType;
        }

        public String getValue() {
            return indexType;
        }

        /**
         * The index type as a number; 1 when it is not one.
         */
        public int getLevel() {
            try {
                return Integer.parseInt(indexType);
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        public void setOddCompanyId(int oddCompanyId) {
            this.oddCompanyId = oddCompanyId;
        }

        public int getBookId() {
            return oddCompanyId;
        }

        public void setGoalVoice(boolean goalVoice) {
            this.goalVoice = goalVoice;
        }

        public boolean getGoalVibration() {
            return goalVibration;
        }

        public void setGoalVibration(boolean goalVibration) {
            this.goalVibration = goalVibration;
        }

        public boolean isNodeVibrationEnabled() {
            return goalVibration;
        }

        public boolean defaultGoalVibration() {
            return DEFAULT_GOAL_VIBRATION;
        }

        public boolean getRedVoice() {
            return redVoice;
        }

        public void setRedVoice(boolean redVoice) {
            this.redVoice = redVoice;
        }

        public boolean isRedCardSoundEnabled() {
            return redVoice;
        }

        public boolean defaultRedVoice() {
            return DEFAULT_RED_VOICE;
        }

        public boolean getRedVibration() {
            return redVibration;
        }

        public void setRedVibration(boolean redVibration) {
            this.redVibration = redVibration;
        }

        public boolean defaultRedVibration() {
            return DEFAULT_RED_VIBRATION;
        }

        public void setAxis(boolean axis) {
            this.axis = axis;
        }

        public void setAttBraleRia(boolean attBraleRia) {
            this.attBraleRia = attBraleRia;
        }

        public void setDataTracking(boolean dataTracking) {
            this.dataTracking = dataTracking;
        }

        public void setTrackingEnabled(boolean dataTracking) {
            this.dataTracking = dataTracking;
        }
    }

    final class BookConfig extends Companion {

        static final BookConfig INSTANCE = new BookConfig();

        private BookConfig() {
        }
    }
}
