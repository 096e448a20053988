/*
 * Holds an instant-messaging login result: an activeType code, a user id and a list of TokenDTO
 * entries, each pairing an imType with a token string. The toString of NimToken embeds the list,
 * whose text comes from TokenDTO.toString.
 */
package com.talvitia.sports.common.data.bean;

import java.util.List;

/**
 * FileName: NimToken
 *
 */
public class NimToken {

    private int activeType;
    private String userId;
    private List<TokenDTO> tokenList;

    public int getActiveType() {
        return activeType;
    }

    public String getUserId() {
        return userId;
    }

    public List<TokenDTO> getTokenList() {
        return tokenList;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTokenList(List<TokenDTO> tokenList) {
        this.tokenList = tokenList;
    }

    @Override
    public String toString() {
        return "NimToken{" + "activeType=" + activeType + ", userId='" + userId + '\'' + ", tokenList=" + tokenList + '}';
    }

    /**
     * Nothing here stops two entries from sharing an imType, so a lookup by imType has to decide
     * which match to use.
     */
    public static class TokenDTO {

        private int imType;
        private String token;

        public int getImType() {
            return imType;
        }

        public String getToken() {
            return token;
        }

        public void setImType(int imType) {
            this.imType = imType;
        }

        public void setToken(String token) {
            this.token = token;
        }

        @Override
        public String toString() {
            return "TokenDTO{" + "imType=" + imType + ", token='" + token + '\'' + '}';
        }
    }
}
