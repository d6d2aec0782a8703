package com.pelmeno.habronretail.db.models;

import java.io.File;

/**
 * The result of a backup: the zip file written and the message telling how it went.
 */
public class GetBackupDir {

    private File file;
    private String error;

    public GetBackupDir(File file, String error) {
        this.file = file;
        this.error = error;
    }

    public File getFile() {
        return file;
    }

    public String getError() {
        return error;
    }
}
