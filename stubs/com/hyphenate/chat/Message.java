// Stand-in for the Easemob helpdesk SDK (not served): a message of the local conversation.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.model.AgentInfo;

public class Message {
    public enum Direct {
        SEND, RECEIVE
    }

    private final Direct direct;
    private final String from;
    private final AgentInfo agentInfo;

    public Message(Direct direct, String from, AgentInfo agentInfo) {
        this.direct = direct;
        this.from = from;
        this.agentInfo = agentInfo;
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }

    public AgentInfo getAgentInfo() {
        return agentInfo;
    }
}
