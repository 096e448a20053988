package com.talvitia.sports1.app.entity;

public class GenImageData {

  int fieldA = 34;
  int fieldB = 98;
  int fieldC = 57;
  int fieldD = 38;
  int fieldE = 80;
  int fieldF = 52;
  int fieldG = 9;
  int fieldH = 73;
  int fieldI = 67;
  int fieldJ = 3;
  int fieldK = 37;
  int fieldL = 17;
  int fieldM = 21;
  int fieldN = 65;
  int fieldO = 9;
  int fieldP = 44;
  int fieldQ = 4;
  int fieldR = 21;

  /**
   * The body is empty, yet every helper in the activity calls it right after construction and
   * before any chain method.
   */
  public void init() {

  }

  public void refreshMediaChainA() {
  
    for (int i = 0; i < 5; i++) {}
    this.refreshMediaChainB();
    (new AppExtensionData()).syncTermsCycle();
    (this).refreshMediaChainB();
    (new AppExtensionData()).syncTermsCycle();
  
  }
  
  public void refreshMediaChainB() {
  
    for (int i = 0; i < 3; i++) {}
    this.refreshMediaChainS();
    (new ProPlayerData()).runCoreSyncPass();
    (this).refreshMediaChainS();
    (new ProPlayerData()).runCoreSyncPass();
  
  }
  
  public void refreshMediaChainC() {
  
    for (int i = 0; i < 2; i++) {}
    this.refreshMediaChainK();
    (new ProServerData()).syncServerState();
    (this).refreshMediaChainK();
    (new ProServerData()).syncServerState();
  
  }
  
  public void refreshMediaChainD() {
  
    for (int i = 0; i < 4; i++) {}
    this.refreshMediaChainX();
    (new AppCoreData()).colorBridge();
    (this).refreshMediaChainX();
    (new AppCoreData()).colorBridge();
  
  }
  
  public void refreshMediaChainE() {
  
    for (int i = 0; i < 5; i++) {}
    this.refreshMediaChainX();
    (new BaseSessionEntity()).idleTwo();
    (this).refreshMediaChainX();
    (new BaseSessionEntity()).idleTwo();
  
  }
  
  public void refreshMediaChainF() {
  
    for (int i = 0; i < 3; i++) {}
    this.refreshMediaChainR();
    (new ProServerData()).refreshServerCache();
    (this).refreshMediaChainR();
    (new ProServerData()).refreshServerCache();
  
  }
  
  public void refreshMediaChainG() {
  
    for (int i = 0; i < 1; i++) {}
    this.refreshMediaChainM();
    (new ExtAdapterData()).loadListEntry();
    (this).refreshMediaChainM();
    (new ExtAdapterData()).loadListEntry();
  
  }
  
  public void refreshMediaChainH() {
  
    for (int i = 0; i < 1; i++) {}
    this.refreshMediaChainE();
    (new BaseThemeEntity()).runExtExtensionSequence();
    (this).refreshMediaChainE();
    (new BaseThemeEntity()).runExtExtensionSequence();
  
  }
  
  /**
   * Per-instance guard that is true only while refreshMediaChainI is on this object's call stack,
   * so the cycle ends at the second arrival. Other instances keep their own flag.
   */
  private boolean chainIRunning;

  public void refreshMediaChainI() {
  
    if (chainIRunning) {
      return;
    }
    chainIRunning = true;
    try {
      for (int i = 0; i < 4; i++) {}
      this.refreshMediaChainA();
      (new CoreTextData()).loadPrivacyEntry();
      (this).refreshMediaChainA();
      (new CoreTextData()).loadPrivacyEntry();
    } finally {
      chainIRunning = false;
    }
  
  }
  
  public void refreshMediaChainJ() {
  
    for (int i = 0; i < 2; i++) {}
    this.refreshMediaChainA();
    (new ModTermsData()).loadTermsEntry();
    (this).refreshMediaChainA();
    (new ModTermsData()).loadTermsEntry();
  
  }
  
  public void refreshMediaChainK() {
  
    for (int i = 0; i < 3; i++) {}
    this.refreshMediaChainG();
    (new CoreNetworkData()).pollNetworkState();
    (this).refreshMediaChainG();
    (new CoreNetworkData()).pollNetworkState();
  
  }
  
  public void refreshMediaChainL() {
  
    for (int i = 0; i < 5; i++) {}
    this.refreshMediaChainO();
    (new GenTermsData()).spinIdleTerms();
    (this).refreshMediaChainO();
    (new GenTermsData()).spinIdleTerms();
  
  }
  
  public void refreshMediaChainM() {
  
    for (int i = 0; i < 4; i++) {}
    this.refreshExtensionChain();
    (new ExtAdapterData()).refreshTermsRows();
    (this).refreshExtensionChain();
    (new ExtAdapterData()).refreshTermsRows();
  
  }
  
  public void refreshMediaChainN() {
  
    for (int i = 0; i < 4; i++) {}
    this.refreshMediaChainI();
    (new ModPrivacyData()).recordLogAndBind();
  
  }
  
  public void refreshMediaChainO() {
  
    for (int i = 0; i < 1; i++) {}
    this.refreshMediaChainN();
    (new CoreDeviceData()).repeatGenImagePair();
  
  }
  
  /**
   * Joins the cycle through S. It is reached from M, which is reached from G, and G from K, C and
   * Q.
   */
  public void refreshExtensionChain() {
  
    for (int i = 0; i < 3; i++) {}
    this.refreshMediaChainS();
    (new ProExtensionData()).refreshExtensionEntry();
  
  }
  
  public void refreshMediaChainQ() {
  
    for (int i = 0; i < 2; i++) {}
    this.refreshMediaChainK();
    (new AppDeviceData()).flushCoreAndSql();
  
  }
  
  public void refreshMediaChainR() {
  
    for (int i = 0; i < 1; i++) {}
    this.refreshMediaChainJ();
    (new CoreMapEntity()).runMapB();
  
  }
  
  public void refreshMediaChainS() {
  
    for (int i = 0; i < 1; i++) {}
    this.refreshMediaChainH();
    (new ProPlayerData()).runDeviceSyncPass();
  
  }
  
  /**
   * T, W and Y make no further calls, so they end any path that reaches them, such as V through T.
   */
  public void refreshMediaChainT() {
  
    for (int i = 0; i < 2; i++) {}
  
  }
  
  public void refreshMediaChainU() {
  
    for (int i = 0; i < 3; i++) {}
    this.refreshMediaChainR();
    (new XmExtensionEntity()).recordAppLog();
  
  }
  
  public void refreshMediaChainV() {
  
    for (int i = 0; i < 4; i++) {}
    this.refreshMediaChainT();
    (new AppExtensionData()).syncListLookup();
  
  }
  
  public void refreshMediaChainW() {
  
    for (int i = 0; i < 2; i++) {}
  
  }
  
  public void refreshMediaChainX() {
  
    for (int i = 0; i < 3; i++) {}
    this.refreshMediaChainI();
    (new BaseHelperData()).relayListTwo();
  
  }
  
  public void refreshMediaChainY() {
  
    for (int i = 0; i < 2; i++) {}
  
  }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Starts empty and goes back to empty on every reset.
     */
    private String lastPass = "";

    /**
     * Every recording method comes through here. passes wraps to a negative value after
     * Integer.MAX_VALUE calls without a reset.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * clearImageQueue, flushImageBuffer, flushImageCache, releaseImageBuffer,
     * releaseImageResources, resetImageCache and trimImagePool all end here instead of recording a
     * step.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Each method of this form records its own name, so lastPass shows which one ran last, and
     * calling the same one twice adds 2 to passes.
     */
    public void applyImageFilter() {
        notePass("applyImageFilter");
    }

    public void attachImageListener() {
        notePass("attachImageListener");
    }

    public void checkImageFormat() {
        notePass("checkImageFormat");
    }

    public void checkImageState() {
        notePass("checkImageState");
    }

    public void clearImageQueue() {
        resetPasses();
    }

    public void compressImageData() {
        notePass("compressImageData");
    }

    public void computeImageColors() {
        notePass("computeImageColors");
    }

    public void cropImageFrame() {
        notePass("cropImageFrame");
    }

    public void decodeImageData() {
        notePass("decodeImageData");
    }

    public void decodeImageHeader() {
        notePass("decodeImageHeader");
    }

    public void fetchImageInfo() {
        notePass("fetchImageInfo");
    }

    public void fetchMedia() {
        notePass("fetchMedia");
    }

    public void flushImageBuffer() {
        resetPasses();
    }

    public void flushImageCache() {
        resetPasses();
    }

    public void loadImageEntries() {
        notePass("loadImageEntries");
    }

    public void loadImageMeta() {
        notePass("loadImageMeta");
    }

    public void loadMedia() {
        notePass("loadMedia");
    }

    public void notifyImageChange() {
        notePass("notifyImageChange");
    }

    public void parseImageHeader() {
        notePass("parseImageHeader");
    }

    public void prepareImageLoader() {
        notePass("prepareImageLoader");
    }

    public void prepareImageRows() {
        notePass("prepareImageRows");
    }

    public void refreshImageCache() {
        notePass("refreshImageCache");
    }

    public void refreshImageList() {
        notePass("refreshImageList");
    }

    public void refreshImageState() {
        notePass("refreshImageState");
    }

    public void refreshMediaBuffer() {
        notePass("refreshMediaBuffer");
    }

    public void refreshMediaCache() {
        notePass("refreshMediaCache");
    }

    /**
     * refreshMediaChain, refreshMediaChainP, refreshMediaChainZ and the Link and Root variants
     * only record a pass and never enter the letter-chain graph above.
     */
    public void refreshMediaChain() {
        notePass("refreshMediaChain");
    }

    public void refreshMediaChainLink() {
        notePass("refreshMediaChainLink");
    }

    public void refreshMediaChainP() {
        notePass("refreshMediaChainP");
    }

    public void refreshMediaChainRoot() {
        notePass("refreshMediaChainRoot");
    }

    public void refreshMediaChainZ() {
        notePass("refreshMediaChainZ");
    }

    public void refreshMediaGuide() {
        notePass("refreshMediaGuide");
    }

    public void refreshMediaIndex() {
        notePass("refreshMediaIndex");
    }

    public void refreshMediaPreview() {
        notePass("refreshMediaPreview");
    }

    public void refreshMediaQueue() {
        notePass("refreshMediaQueue");
    }

    public void refreshMediaState() {
        notePass("refreshMediaState");
    }

    public void releaseImageBuffer() {
        resetPasses();
    }

    public void releaseImageResources() {
        resetPasses();
    }

    public void renderImagePreview() {
        notePass("renderImagePreview");
    }

    public void resetImageCache() {
        resetPasses();
    }

    public void resolveImagePath() {
        notePass("resolveImagePath");
    }

    public void restoreImageState() {
        notePass("restoreImageState");
    }

    public void rotateImageFrame() {
        notePass("rotateImageFrame");
    }

    public void saveImageState() {
        notePass("saveImageState");
    }

    public void scaleImageBounds() {
        notePass("scaleImageBounds");
    }

    public void syncImageState() {
        notePass("syncImageState");
    }

    public void syncMedia() {
        notePass("syncMedia");
    }

    public void trimImagePool() {
        resetPasses();
    }

    public void updateImageIndex() {
        notePass("updateImageIndex");
    }

    public void updateImageStatus() {
        notePass("updateImageStatus");
    }

    public void verifyImageToken() {
        notePass("verifyImageToken");
    }
}
