/* Stand-in for the Hyphenate chat SDK (com.hyphenate), spoken over HTTP to the chat service (im-service/). */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/** A group as the chat service returns it; members excludes owner and admins. */
public class EMGroup {
    private String groupId;
    private String groupName;
    private List<String> admins = new ArrayList<>();
    private List<String> members = new ArrayList<>();
    private boolean allMemberMuted;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isAllMemberMuted() {
        return allMemberMuted;
    }

    /** A copy: callers add to it. */
    public List<String> getAdminList() {
        return new ArrayList<>(admins);
    }

    public List<String> getMembers() {
        return new ArrayList<>(members);
    }
}
