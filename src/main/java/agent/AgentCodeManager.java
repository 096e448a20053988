package agent;

import app.user.UserApi;

/**
 * Reports this install's agent (the channel it came through) to the agent access log, as the
 * login screen does after a login.
 */
public class AgentCodeManager {

    private static final AgentCodeManager INSTANCE = new AgentCodeManager();

    public static AgentCodeManager getInstance() {
        return INSTANCE;
    }

    public void upload() {
        new UserApi().reportAgentAccess();
    }
}
