/*
 * Holds the server's reply about a nickname change, a prompt string and a flag, both mapped by
 * Gson and exposed through plain getters and setters.
 */
package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

public class UserNameAlterData {
    @SerializedName("updateNicknamePrompt")
    private String updateNicknamePrompt;
    @SerializedName("updatedNickname")
    private boolean                   updatedNickname;
    public String getUpdateNicknamePrompt() {
        return updateNicknamePrompt;
    }
    public boolean isUpdatedNickname() {
        return updatedNickname;
    }
    public void setUpdateNicknamePrompt(String updateNicknamePrompt) {
        this.updateNicknamePrompt = updateNicknamePrompt;
    }
    public void setUpdatedNickname(boolean updatedNickname) {
        this.updatedNickname = updatedNickname;
    }
}
