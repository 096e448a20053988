package com.talvitia.sports.gsb1.ui.community.bean;

import java.io.File;

/**
 * One part of a video cut up for upload: the part's file and its number (from 1).
 */
public class DepartFile {

    private final File file;
    private final int partNumber;

    public DepartFile(File file, int partNumber) {
        this.file = file;
        this.partNumber = partNumber;
    }

    public File getFile() {
        return file;
    }

    public int getPartNumber() {
        return partNumber;
    }
}
