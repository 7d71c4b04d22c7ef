/*
 * Gives each group callback overridden here an empty default body, so a class can implement this
 * and override only the group events it cares about. None of the defaults read their arguments or
 * touch shared state, so any event that is not overridden is dropped.
 */
package com.pelretec.ui.listener;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.chat.EMMucSharedFile;

import java.util.List;

public  interface MyEMGroupChangeListener extends EMGroupChangeListener {
    @Override
    default void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {

    }

    /**
     * Invitation outcomes (received, accepted, declined) are separate no-op callbacks, so handling
     * one does not cover the others.
     */
    @Override
    default void onInvitationAccepted(String groupId, String invitee, String reason) {

    }

    @Override
    default void onInvitationDeclined(String groupId, String invitee, String reason) {

    }

    @Override
    default void onUserRemoved(String groupId, String groupName) {

    }

    @Override
    default void onGroupDestroyed(String groupId, String groupName) {

    }

    @Override
    default void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {

    }

    /**
     * Delivers the group, the muted member ids and muteExpire together; the default ignores all
     * three.
     */
    @Override
    default void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {

    }

    @Override
    default void onMuteListRemoved(String groupId, List<String> mutes) {

    }

    @Override
    default void onAdminAdded(String groupId, String administrator) {

    }

    @Override
    default void onAdminRemoved(String groupId, String administrator) {

    }

    @Override
    default void onOwnerChanged(String groupId, String newOwner, String oldOwner) {

    }

    @Override
    default void onMemberJoined(String groupId, String member) {

    }

    @Override
    default void onMemberExited(String groupId, String member) {

    }

    @Override
    default void onAnnouncementChanged(String groupId, String announcement) {

    }

    @Override
    default void onSharedFileAdded(String groupId, EMMucSharedFile sharedFile) {

    }

    @Override
    default void onSharedFileDeleted(String groupId, String fileId) {

    }

    /**
     * Reports the whole group's mute flag, separate from the per-member mute list callbacks above.
     */
    @Override
    default void onAllMemberMuteStateChanged(String groupId, boolean isMuted) {

    }

    @Override
    default void onWhiteListAdded(String groupId, List<String> whitelist) {

    }

    @Override
    default void onWhiteListRemoved(String groupId, List<String> whitelist) {

    }

    /**
     * Join requests use the same received/accepted/declined split as invitations, and all three do
     * nothing by default.
     */
    @Override
    default void onRequestToJoinReceived(String groupId, String groupName, String applicant, String reason) {

    }

    @Override
    default void onRequestToJoinAccepted(String groupId, String groupName, String accepter) {

    }

    @Override
    default void onRequestToJoinDeclined(String groupId, String groupName, String accepter, String reason) {

    }
}
