/*
 * Image-named methods chain helper calls with calls on new objects of other login classes, and a
 * step log counts named panel steps. scaleImage records "crop" and tintImage records "tint", so
 * they, together with cropImage and rotateImage, which reach scaleImage, are the chained paths
 * that change passes. The other chained methods run loops with empty bodies and touch no field.
 * hidePanel is the one method that clears the log.
 */
package com.talvitia.sports.user.ui.login;

public class ImagePanel {
    int widthPx = 93;
    int heightPx = 30;
    int quality = 86;
    int rotation = 18;
    int scaleFactor = 68;
    int opacity = 68;
    int paddingPx = 75;
    int cornerPx = 92;
    int brightness = 20;
    int contrast = 60;
    int saturation = 81;
    int gamma = 12;
    int sharpness = 2;
    int offsetX = 55;
    int offsetY = 61;
    int zoomLevel = 17;
    int cacheSize = 4;
    int maxDimension = 78;

    /**
     * Two loadImage calls give four fitImage calls and four openConfig calls, plus four
     * readSavedCredentials calls and two restartSessionFlow calls.
     */
    public void renderImage() {
        for (int i = 0; i < 2; i++) {
        }
        loadImage();
        new LoginFlowHub().restartSessionFlow();
        loadImage();
        new LoginFlowHub().restartSessionFlow();
    }

    public void loadImage() {
        for (int i = 0; i < 4; i++) {
        }
        fitImage();
        new LoginFlowHub().readSavedCredentials();
        fitImage();
        new LoginFlowHub().readSavedCredentials();
    }

    /**
     * Two scaleImage calls add two steps. On a fresh object, cropImage leaves passes at 2 and
     * lastPass at "crop", between two routeSession calls.
     */
    public void cropImage() {
        for (int i = 0; i < 3; i++) {
        }
        scaleImage();
        new SessionRouter().routeSession();
        scaleImage();
        new SessionRouter().routeSession();
    }

    /**
     * Calling crop here is what ties the chained group to the step log: crop records one step
     * before advanceChain runs.
     */
    public void scaleImage() {
        for (int i = 0; i < 2; i++) {
        }
        crop();
        new LoginDelayChainFive().advanceChain();
    }

    public void fitImage() {
        for (int i = 0; i < 1; i++) {
        }
        clipImage();
        new AppConfigReader().openConfig();
    }

    public void clipImage() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void drawImage() {
        for (int i = 0; i < 1; i++) {
        }
        renderImage();
        new TokenValidator().cancelPendingRequests();
    }

    public void paintImage() {
        for (int i = 0; i < 5; i++) {
        }
        loadImage();
        new ViewBinder().scrollToTop();
    }

    /**
     * Records "tint" before bufferContact, so one call adds exactly one step to the log.
     */
    public void tintImage() {
        for (int i = 0; i < 5; i++) {
        }
        tint();
        new ContactBuffer().bufferContact();
    }

    public void blurImage() {
        // no-op
    }

    public void sharpenImage() {
        for (int i = 0; i < 2; i++) {
        }
        fitImage();
        new ViewBinder().mapKeys();
    }

    /**
     * Goes through cropImage, so each call adds two "crop" steps before verifyEmailAddress.
     */
    public void rotateImage() {
        for (int i = 0; i < 3; i++) {
        }
        cropImage();
        new LoginFlowRouter().verifyEmailAddress();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * passes is an int and wraps to a negative value after Integer.MAX_VALUE steps without
     * hidePanel.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void crop() {
        notePass("crop");
    }

    public void drawPanel() {
        notePass("drawPanel");
    }

    public void fadePanel() {
        notePass("fadePanel");
    }

    /**
     * This is the one method here that zeroes the log. After it runs, a following cropImage brings
     * passes back to 2.
     */
    public void hidePanel() {
        resetPasses();
    }

    public void load() {
        notePass("load");
    }

    public void loadPanel() {
        notePass("loadPanel");
    }

    public void loadThumbnail() {
        notePass("loadThumbnail");
    }

    public void measurePanel() {
        notePass("measurePanel");
    }

    public void render() {
        notePass("render");
    }

    public void renderSlides() {
        notePass("renderSlides");
    }

    public void resizePanel() {
        notePass("resizePanel");
    }

    public void rotate() {
        notePass("rotate");
    }

    public void rotatePanel() {
        notePass("rotatePanel");
    }

    public void save() {
        notePass("save");
    }

    public void saveImage() {
        notePass("saveImage");
    }

    public void scale() {
        notePass("scale");
    }

    public void tint() {
        notePass("tint");
    }

    public void tintPanel() {
        notePass("tintPanel");
    }

    public void zoom() {
        notePass("zoom");
    }
}
