package auth;

/**
 * What a third-party sign-in hands back: the platform type, the authorisation code and token,
 * and the user's name and avatar where the platform gives them. The server resolves the code to
 * the platform user, so the code is what is sent as the open id.
 */
public class AuthResult {
    private int platform;
    private String code;
    private String token;
    private String avatar;
    private String nickName;

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpenId() {
        return code;
    }

    public String getAccessToken() {
        return token;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }
}
