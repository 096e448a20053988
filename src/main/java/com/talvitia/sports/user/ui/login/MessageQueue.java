/*
 * Queue-named methods pass control through helpers and through new objects of other login classes,
 * and a separate step log counts named queue steps. The main chain runs from flushQueueItems to
 * enqueueMessage, to this class's chained sendBatch, to peekQueue and then to rebalanceQueue. No
 * chained method reads or writes a field, so none changes passes. In the log group, methods record
 * their names, and the clear, drain and flushMessages methods zero the log.
 */
package com.talvitia.sports.user.ui.login;

public class MessageQueue {
    int capacity = 43;
    int head = 53;
    int tail = 22;
    int size = 20;
    int limit = 35;
    int weight = 78;
    int count = 2;
    int offset = 48;
    int window = 37;
    int ttl = 77;
    int priority = 71;

    /**
     * Worked count: two flushQueueItems calls give four enqueueMessage calls and eight sendBatch
     * calls. Those mean eight rotateDevice, eight watchChanges, eight cacheConfig and eight
     * hashPassword calls, with four syncClock calls and two seekTo calls.
     */
    public void processQueue() {
        for (int i = 0; i < 1; i++) {
        }
        flushQueueItems();
        new MusicPlayerController().seekTo();
        flushQueueItems();
        new MusicPlayerController().seekTo();
    }

    /**
     * sendBatch and hashPassword alternate twice. Each hashPassword goes to its own HashUtils.
     */
    public void enqueueMessage() {
        for (int i = 0; i < 1; i++) {
        }
        sendBatch();
        new HashUtils().hashPassword();
        sendBatch();
        new HashUtils().hashPassword();
    }

    public void flushQueueItems() {
        for (int i = 0; i < 5; i++) {
        }
        enqueueMessage();
        new MailboxManager().syncClock();
        enqueueMessage();
        new MailboxManager().syncClock();
    }

    /**
     * reviveQueue only loops, so the visible work is two skipChain calls on separate
     * LoginDelayChainThree objects.
     */
    public void drainQueue() {
        for (int i = 0; i < 3; i++) {
        }
        reviveQueue();
        new LoginDelayChainThree().skipChain();
        reviveQueue();
        new LoginDelayChainThree().skipChain();
    }

    public void peekQueue() {
        for (int i = 0; i < 1; i++) {
        }
        rebalanceQueue();
        new UserSettingsCache().watchChanges();
    }

    public void clearQueue() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void resetQueue() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * peekQueue runs rebalanceQueue and then watchChanges, all before cacheConfig on a new
     * AppConfigReader.
     */
    public void sendBatch() {
        for (int i = 0; i < 4; i++) {
        }
        peekQueue();
        new AppConfigReader().cacheConfig();
    }

    public void pumpQueue() {
        for (int i = 0; i < 1; i++) {
        }
        rebalanceQueue();
        new TokenValidator().rotateAccessKeys();
    }

    /**
     * AnalyticsHelper.wrapAnalytics calls this method. Here the trim reaches only clearPending on
     * a fresh RequestQueue.
     */
    public void trimQueue() {
        for (int i = 0; i < 3; i++) {
        }
        new RequestQueue().clearPending();
    }

    public void lockQueue() {
        // no-op
    }

    public void sortQueue() {
        for (int i = 0; i < 3; i++) {
        }
        clearQueue();
        new FilterPanel().reorderFilters();
    }

    public void rebalanceQueue() {
        for (int i = 0; i < 5; i++) {
        }
        new LoginStateHelper().rotateDevice();
    }

    /**
     * Runs the full flushQueueItems path, so four sendBatch calls, before clipImage.
     */
    public void dumpQueue() {
        for (int i = 0; i < 2; i++) {
        }
        flushQueueItems();
        new ImagePanel().clipImage();
    }

    public void replayQueue() {
        for (int i = 0; i < 4; i++) {
        }
        trimQueue();
        new HomeFeedLoader().loadHomeFeed();
    }

    /**
     * pumpQueue runs rebalanceQueue and rotateAccessKeys before navigateBack.
     */
    public void closeQueue() {
        for (int i = 0; i < 2; i++) {
        }
        pumpQueue();
        new LoginRouter().navigateBack();
    }

    public void pauseQueue() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * One sendBatch before sweepExpired, so one rotateDevice call per purge.
     */
    public void purgeQueue() {
        for (int i = 0; i < 5; i++) {
        }
        sendBatch();
        new UserSettingsCache().sweepExpired();
    }

    public void stallQueue() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void reviveQueue() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * passes is an int and wraps to a negative value after Integer.MAX_VALUE steps without a
     * reset.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Each recording method adds one step. For example, enqueue and then poll give passes 2 and
     * lastPass "poll".
     */
    public void ackMessage() {
        notePass("ackMessage");
    }

    public void checkTrack() {
        notePass("checkTrack");
    }

    public void clear() {
        resetPasses();
    }

    public void clearMessages() {
        resetPasses();
    }

    public void countMessages() {
        notePass("countMessages");
    }

    public void dequeueMessage() {
        notePass("dequeueMessage");
    }

    public void drain() {
        resetPasses();
    }

    public void drainMessages() {
        resetPasses();
    }

    public void dropMessage() {
        notePass("dropMessage");
    }

    public void enqueue() {
        notePass("enqueue");
    }

    public void flushMessages() {
        resetPasses();
    }

    /**
     * Declared void: it records the step "isEmpty" and gives the caller no answer. size works the
     * same way.
     */
    public void isEmpty() {
        notePass("isEmpty");
    }

    public void loadMessages() {
        notePass("loadMessages");
    }

    public void peek() {
        notePass("peek");
    }

    public void peekMessage() {
        notePass("peekMessage");
    }

    public void pingDialog() {
        notePass("pingDialog");
    }

    public void poll() {
        notePass("poll");
    }

    public void pollKey() {
        notePass("pollKey");
    }

    public void pollMessage() {
        notePass("pollMessage");
    }

    public void popMessage() {
        notePass("popMessage");
    }

    public void postMessage() {
        notePass("postMessage");
    }

    public void purgeMessages() {
        notePass("purgeMessages");
    }

    public void pushFront() {
        notePass("pushFront");
    }

    public void pushMessage() {
        notePass("pushMessage");
    }

    public void requeue() {
        notePass("requeue");
    }

    public void retryMessage() {
        notePass("retryMessage");
    }

    public void retryMessages() {
        notePass("retryMessages");
    }

    public void sendMessage() {
        notePass("sendMessage");
    }

    public void size() {
        notePass("size");
    }
}
