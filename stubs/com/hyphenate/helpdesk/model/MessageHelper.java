// Stand-in for the Easemob helpdesk SDK (not served): reads the agent of a local message.
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

public class MessageHelper {
    public static AgentInfo getAgentInfo(Message message) {
        return message.getAgentInfo();
    }
}
