/*
 * Runs contact sync helpers that call one another in chains. A method runs a sibling helper, then
 * one step on a newly built object of another class, sometimes twice in a row. Each outside object
 * is created for that single call, so nothing it holds is shared between calls. A private counter
 * records how many record steps ran and which one ran last.
 */
package com.talvitia.sports1.app.entity;

public class AppContactData {
    /**
     * Package-private index values with fixed starting numbers; code in the same package can
     * change them per instance.
     */
    int nameIndex = 43;
    int phoneIndex = 89;
    int emailIndex = 97;
    int avatarIndex = 77;
    int groupIndex = 47;
    int nickIndex = 38;
    int addressIndex = 54;
    int birthIndex = 39;
    int noteIndex = 17;
    int tagIndex = 28;
    int starIndex = 13;
    int blockIndex = 77;
    int favIndex = 79;
    int recentIndex = 65;
    int sortIndex = 13;
    int cacheIndex = 71;
    int syncIndex = 59;
    int orderIndex = 40;

    /**
     * Calls refreshAuth twice, and each refreshAuth calls pollContacts once. pollContacts runs two
     * AuxSessionData passes, so one call here gives 4 runComponentChainRounds calls and 2
     * runGenReportPass calls.
     */
    public void refreshContacts() {
        for (int i = 0; i < 5; i++) {}
        refreshAuth();
        new AppLogEntity().syncSessionState();
        refreshAuth();
        new AppLogEntity().syncSessionState();
    }

    public void pollContacts() {
        for (int i = 0; i < 2; i++) {}
        emptyContactsB();
        new AuxSessionData().runComponentChainRounds();
        emptyContactsB();
        new AuxSessionData().runComponentChainRounds();
    }

    /**
     * Each mergeBase runs sessionPing once, so the two mergeBase calls give two
     * ModSessionData.runSessionPass calls and two BaseNetworkEntity chains.
     */
    public void loadGroups() {
        for (int i = 0; i < 5; i++) {}
        mergeBase();
        new GenTermsData().syncReportEntity();
        mergeBase();
        new GenTermsData().syncReportEntity();
    }

    public void flushContactSql() {
        for (int i = 0; i < 5; i++) {}
        refreshAuth();
        new AppSqlEntity().syncPrivacyModel();
    }

    public void emptyContactsA() {
        for (int i = 0; i < 5; i++) {}
    }

    public void emptyContactsB() {
        for (int i = 0; i < 5; i++) {}
    }

    public void emptyContactsC() {
        for (int i = 0; i < 4; i++) {}
    }

    public void checkAuth() {
        for (int i = 0; i < 3; i++) {}
        sessionPing();
        new ModAuthData().runAppExtensionPass();
    }

    public void init() {
    }

    public void syncDeviceContacts() {
        for (int i = 0; i < 2; i++) {}
        loadGroups();
        new CoreDeviceData().callProList();
    }

    public void refreshAuth() {
        for (int i = 0; i < 3; i++) {}
        pollContacts();
        new ModAuthData().runGenReportPass();
    }

    public void mergeBase() {
        for (int i = 0; i < 4; i++) {}
        sessionPing();
        new BaseNetworkEntity().runCoreChain();
    }

    public void sessionPing() {
        for (int i = 0; i < 1; i++) {}
        emptyContactsA();
        new ModSessionData().runSessionPass();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Adds one per step and keeps only the latest name; nothing in this class resets it through a
     * public method.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void syncContactRecord() {
        notePass("syncContactRecord");
    }

    public void syncContacts() {
        notePass("syncContacts");
    }
}
