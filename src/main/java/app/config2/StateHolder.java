package app.config2;

/**
 * 统一持有处理
 */
public interface StateHolder {

    /**
     * Implicitly public static final, so every implementer shares this State.
     */
    State holder = State.INSTANCE;

    final class State {

        static final State INSTANCE = new State();

        /**
         * Static fields hold process-wide state. Defaults: enabled true, scale 1, step 0, other
         * flags false.
         */
        private static boolean enabled = true;
        private static boolean shown;
        private static boolean night;
        private static int scale = 1;
        private static boolean wrap;
        private static int step;
        private static boolean loud;

        /**
         * Only INSTANCE can exist.
         */
        private State() {
        }

        public int getScale() {
            return scale;
        }

        public boolean isEnabled() {
            return enabled;
        }

        /** The tennis list's time sort ("t_matchSort_tenis"), which enabled holds. */
        public boolean isDefaultSort() {
            return enabled;
        }

        public void setMatchSortEnabled(boolean matchSort) {
            this.enabled = matchSort;
        }

        public void setLoud(boolean loud) {
            this.loud = loud;
        }

        public void setScale(int scale) {
            this.scale = scale;
        }

        public void setWrap(boolean wrap) {
            this.wrap = wrap;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setNight(boolean night) {
            this.night = night;
        }

        public void setShown(boolean shown) {
            this.shown = shown;
        }

        public void setStep(int step) {
            this.step = step;
        }

        /** Whether the tennis settings screen is in front, which shown holds. */
        public void setForeground(boolean foreground) {
            this.shown = foreground;
        }

        /** The tennis push switch ("t_attBraleRia_tenis"), which wrap holds. */
        public void setBraleRiaEnabled(boolean braleRia) {
            this.wrap = braleRia;
        }

        /** The tennis score voice ("t_scoreVoice_tenis"), which loud holds. */
        public void setScoreVoiceEnabled(boolean scoreVoice) {
            this.loud = scoreVoice;
        }

        /** The tennis score vibration ("t_scoreVibration_tenis"), which night holds. */
        public void setScoreVibrationEnabled(boolean scoreVibration) {
            this.night = scoreVibration;
        }
    }
}
