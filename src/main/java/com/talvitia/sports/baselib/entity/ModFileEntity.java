/*
 * Wires file-named steps into call chains that reach other classes of the package. Most steps call
 * one step of this class and then a method on a new helper object, and the first four repeat that
 * pair twice. retryFileUpload, openFileStream, reopenFileHandle and lockFileRegion call a helper
 * alone, and init calls nothing. Each helper call builds a new instance, so the calls share no
 * instance state.
 */
package com.talvitia.sports.baselib.entity;

public class ModFileEntity {
    int fileChunkSize = 58;
    int fileBufferLen = 39;
    int fileOffset = 24;
    int fileHeaderSize = 83;
    int fileMaxSize = 98;
    int fileRetryCount = 62;
    int fileCacheLimit = 98;
    int fileFlushDelay = 35;
    int fileSyncInterval = 75;
    int fileTimeoutSec = 59;
    int fileLockWait = 16;
    int fileReadAhead = 84;
    int fileWriteBatch = 58;
    int fileQueueLimit = 59;
    int fileVersionTag = 53;
    int fileChecksumMode = 66;
    int fileRotateCount = 83;
    int fileIdleLimit = 96;

    public void rebuildFileIndex() {
        for (int i = 0; i < 3; i++) {
        }
        reopenFileHandle();
        new BaseVideoEntity().syncVipAuthFlow();
        reopenFileHandle();
        new BaseVideoEntity().syncVipAuthFlow();
    }

    public void rotateFileSegment() {
        for (int i = 0; i < 1; i++) {
        }
        lockFileRegion();
        new ProDetailData().refreshCoreTeam();
        lockFileRegion();
        new ProDetailData().refreshCoreTeam();
    }

    /**
     * Two rotateFileSegment calls mean lockFileRegion and refreshCoreTeam each run four times and
     * syncPayNotice twice. Inside ModPayData, syncPayNotice nests authorizePay and its check
     * chain.
     */
    public void compactFileStore() {
        for (int i = 0; i < 4; i++) {
        }
        rotateFileSegment();
        new ModPayData().syncPayNotice();
        rotateFileSegment();
        new ModPayData().syncPayNotice();
    }

    /**
     * flushFileWriter reaches CoreStatusData.idleLatch through openFileStream, so idleLatch and
     * relaySetting run before each runXmDbBatch, twice in all.
     */
    public void verifyFileHeader() {
        for (int i = 0; i < 1; i++) {
        }
        flushFileWriter();
        new XmNotifyData().runXmDbBatch();
        flushFileWriter();
        new XmNotifyData().runXmDbBatch();
    }

    /**
     * Runs the whole compactFileStore tree before loadPaySystem, which goes through
     * fetchPayNetwork in ModPayData.
     */
    public void purgeFileCache() {
        for (int i = 0; i < 5; i++) {
        }
        compactFileStore();
        new ModPayData().loadPaySystem();
    }

    public void retryFileUpload() {
        for (int i = 0; i < 3; i++) {
        }
        new XmUserEntity().runUserChain();
    }

    public void openFileStream() {
        for (int i = 0; i < 5; i++) {
        }
        new CoreStatusData().idleLatch();
    }

    /**
     * Order is idleLatch, then runSeventeenthRound, then relayDetail3, because readFileChunk opens
     * the stream chain first.
     */
    public void syncFileMetadata() {
        for (int i = 0; i < 4; i++) {
        }
        readFileChunk();
        new AuxPayEntity().relayDetail3();
    }

    public void readFileChunk() {
        for (int i = 0; i < 1; i++) {
        }
        openFileStream();
        new AuxEntityEntity().runSeventeenthRound();
    }

    public void reopenFileHandle() {
        for (int i = 0; i < 1; i++) {
        }
        new VipThemeData().runLayoutChain();
    }

    public void init() {
    }

    public void flushFileWriter() {
        for (int i = 0; i < 4; i++) {
        }
        openFileStream();
        new AuxMediaData().relaySetting();
    }

    public void lockFileRegion() {
        for (int i = 0; i < 4; i++) {
        }
        new CoreStatusData().runVipSplashSync();
    }

    public void checkFileLock() {
        for (int i = 0; i < 4; i++) {
        }
        lockFileRegion();
        new XmUtilsEntity().relayUtilsTask();
    }
}
